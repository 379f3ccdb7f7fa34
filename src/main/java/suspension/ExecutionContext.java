package suspension;

/** A coroutine's context; one that is also an UncaughtExceptionHandler gets its unhandled failures. */
public interface ExecutionContext {
}
