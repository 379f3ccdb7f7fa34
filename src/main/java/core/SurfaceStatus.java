/*
 * Tracks whether a surface is closed and how many users hold it. terminationFuture is completed
 * when the surface is closed while nobody is using it. Each construction increments the shared
 * counters and logs them.
 */
package core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import logging.LogUtil;

/** A deferrable surface: it terminates once closed and no longer in use. */
public class SurfaceStatus {
    /**
     * These counters are shared by every instance, and each constructor increments both of them.
     */
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public SurfaceStatus() {
        logCounts("Surface created", USED_COUNT.incrementAndGet(), TOTAL_COUNT.incrementAndGet());
    }

    public void close() {
        synchronized (lock) {
            // A second close returns here, so closing and the termination check run at most once.
            if (closed) {
                return;
            }
            closed = true;
            // While useCount is above zero, closing leaves terminationFuture pending.
            if (useCount == 0) {
                terminationFuture.complete(null);
            }
        }
    }

    public void logCounts(String message, int used, int total) {
        LogUtil.debug("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
