/*
 * Holds the Dispatcher callback that receives ActivityTask instances one call at a time.
 */
package activity;

public class DialogHost {
    public interface Dispatcher {
        void dispatch(ActivityTask task);
    }

    public final Dispatcher dispatcher;

    public DialogHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
