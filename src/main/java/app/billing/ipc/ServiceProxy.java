/*
 * Passes a binder, descriptor and transaction code to RemoteProxy, and is typed as ResultService.
 */
package app.billing.ipc;

import android.os.IBinder;

public final class ServiceProxy extends com.google.android.gms.internal.play_billing.RemoteProxy implements ResultService {
    public ServiceProxy(IBinder binder, String descriptor, int transactionCode) {
        super(binder, descriptor, transactionCode);
    }
}
