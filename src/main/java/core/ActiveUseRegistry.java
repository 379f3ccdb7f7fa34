package core;

import concurrent.CompleterCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;

/** Cameras in use; releaseCompleter completes releaseFuture when the last one is released. */
public class ActiveUseRegistry {
    public final Object lock = new Object();
    public final Set<CameraHandle> active = new HashSet<>();
    public CompleterCallback releaseCompleter;
    public Future<?> releaseFuture;
}
