/*
 * Keeps a set of capture callback entries. Removing an entry that is not in the set does nothing.
 */
package core;

import java.util.HashSet;
import java.util.Set;

public class CameraControl {
    public final Set<CaptureCallbackEntry> callbacks = new HashSet<>();

    public void remove(CaptureCallbackEntry entry) {
        callbacks.remove(entry);
    }
}
