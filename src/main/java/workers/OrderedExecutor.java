package workers;

import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order. */
public interface OrderedExecutor extends Executor {
}
