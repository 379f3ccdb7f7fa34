package network;

public class TransformRunnable implements Runnable {
    public final TransformHolder holder;
    public final Object value;
    public final int kind;

    public TransformRunnable(TransformHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    /** Kind 1: hands the new value to the holder's observer. */
    @Override
    public void run() {
        holder.observer.accept(value);
    }
}
