package registry;

/** The capture request in flight and the callback waiting on it. */
public class RequestState {
    public Object request;
    public Object pendingCallback;
}
