package plugin;

/** Receives the outcome of a capture. */
public interface ResultCallback {
    void onSuccess(Object value);

    void onError(Throwable error);
}
