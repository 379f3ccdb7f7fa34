/*
 * Closes each kept device in list order and then empties the list.
 */
package device;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open camera devices. */
public class DeviceManager {
    public final List<AutoCloseable> devices = new ArrayList<>();

    public void closeAll() throws Exception {
        // If any close throws, the loop stops and the list is left uncleared.
        for (AutoCloseable device : devices) {
            device.close();
        }
        devices.clear();
    }
}
