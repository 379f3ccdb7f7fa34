package core;

import androidx.lifecycle.D_2;

import func.ValueForwarder;

public class ObserverAdapter implements D_2 {
    public final ValueForwarder forwarder;

    public ObserverAdapter(ValueForwarder forwarder, int kind) {
        this.forwarder = forwarder;
    }

    @Override
    public void onChanged(Object value) {
        forwarder.onChanged(value);
    }
}
