/*
 * Binder interface for three connection notifications: connected, disconnected, service died.
 */
package app.billing.ipc;

import android.os.IInterface;

public interface ConnectionEvents extends IInterface {

    void onConnected();

    void onDisconnected();

    void onServiceDied();
}
