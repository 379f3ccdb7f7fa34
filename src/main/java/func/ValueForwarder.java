package func;

import androidx.lifecycle.D_2;

import live.SourceMediator;

/** Sets each value it gets on the mediator. */
public class ValueForwarder implements D_2 {
    public final SourceMediator mediator;

    public ValueForwarder(SourceMediator mediator, int kind) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        mediator.value = value;
    }
}
