/*
 * Binder interface with a single argument-free completion notification, onComplete.
 */
package app.billing.ipc;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {

    void onComplete();
}
