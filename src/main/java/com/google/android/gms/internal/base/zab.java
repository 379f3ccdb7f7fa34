/*
 * A Binder that is its own IInterface: the constructor attaches itself under the given descriptor,
 * asBinder returns itself, and onTransact checks incoming calls before passing them on to a2.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    public zab(String str) {
        attachInterface(this, str);
    }

    public boolean a2(int i, Parcel parcel, Parcel parcel2) {
        throw null;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last call transaction go to the framework first.
        if (i <= IBinder.LAST_CALL_TRANSACTION) {
            // enforceInterface throws a SecurityException when the interface token the caller
            // wrote does not match this object's descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return a2(i, parcel, parcel2);
    }

    public final IBinder asBinder() {
        return this;
    }
}
