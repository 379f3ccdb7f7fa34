/*
 * Holds one camera state table and one device manager, both created together with the factory.
 */
package device;

import registry.CameraStateTable;

public class CameraFactory {
    public final CameraStateTable stateTable = new CameraStateTable();
    public final DeviceManager deviceManager = new DeviceManager();
}
