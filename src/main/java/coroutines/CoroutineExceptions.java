package coroutines;

import suspension.ExecutionContext;

public final class CoroutineExceptions {
    /** Hands an unhandled failure to the context when it is a handler, else to the thread's handler. */
    public static void handle(Throwable e, ExecutionContext context) {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = t.getUncaughtExceptionHandler();
        if (context instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) context;
        }
        handler.uncaughtException(t, e);
    }
}
