/*
 * Precondition checks that throw IllegalStateException when an atomic flag differs from the
 * expected value, or when the caller is not running on the given thread.
 */
package threading;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncUtil {
    public static void checkFlag(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) throw new IllegalStateException("Expected state " + expected);
    }

    public static void checkThread(Thread thread) {
        if (thread != Thread.currentThread()) throw new IllegalStateException("Not on thread " + thread);
    }
}
