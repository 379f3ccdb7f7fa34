/*
 * Adapts a ValueForwarder to LiveData's Observer. Each change is passed straight through, so the
 * mediator receives every observed value.
 */
package core;

import androidx.lifecycle.Observer;

import func.ValueForwarder;

public class ObserverAdapter implements Observer {
    public final ValueForwarder forwarder;

    public ObserverAdapter(ValueForwarder forwarder, int kind) {
        this.forwarder = forwarder;
    }

    @Override
    public void onChanged(Object value) {
        forwarder.onChanged(value);
    }
}
