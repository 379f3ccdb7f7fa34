/*
 * Built the same way as ServiceProxy, but implements no interface from this package.
 */
package app.billing.ipc;

import android.os.IBinder;

public final class ServiceStub extends com.google.android.gms.internal.play_billing.RemoteProxy {
    public ServiceStub(IBinder binder, String descriptor, int transactionCode) {
        super(binder, descriptor, transactionCode);
    }
}
