package S5;

/** Handles one decoded message and answers through the reply. */
public interface b_2 {
    void a(Object obj, io.sentry.internal.debugmeta.c_2 reply);
}
