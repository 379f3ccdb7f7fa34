package S5;

/** Handles one decoded message and answers through the reply. */
public interface MessageHandler {
    void onMessage(Object message, io.sentry.internal.debugmeta.c_2 reply);
}
