package func;

import androidx.lifecycle.Observer;

import live.SourceMediator;

/** Sets each value it gets on the mediator. */
public class ValueForwarder implements Observer {
    public final SourceMediator mediator;

    public ValueForwarder(SourceMediator mediator, int kind) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        mediator.value = value;
    }
}
