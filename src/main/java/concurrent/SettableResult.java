package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future its owner completes; listeners run on their executor once it is done. */
public class SettableResult<V> extends CompletableFuture<V> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
