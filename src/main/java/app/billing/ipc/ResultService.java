/*
 * Binder interface that carries a cancel request and delivers a StatusResult.
 */
package app.billing.ipc;

import android.os.IInterface;

public interface ResultService extends IInterface {
    void cancel();

    void onStatusResult(StatusResult statusResult);
}
