package activity;

public class DialogHost {
    public interface Dispatcher {
        void dispatch(ActivityTask task);
    }

    public static int nextRequestId;
    public final Dispatcher dispatcher;

    public DialogHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
