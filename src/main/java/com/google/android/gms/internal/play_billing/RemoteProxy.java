/*
 * A call takes a pooled Parcel, writes the descriptor's interface token into it, adds the call's
 * argument if there is one, and sends it under the fixed code. The Parcel is recycled in every
 * case, including when the send throws.
 */
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.billing.ipc.StatusResult;

/** Client side of a remote binder: each call goes one-way to it under the descriptor's token and the given code. */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public RemoteProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sent with no argument. */
    public void cancel() {
        transact(data());
    }

    public void onStatusResult(StatusResult result) {
        Parcel p = data();
        // With flags 0, writeTypedObject writes a presence marker and then the object, so a null
        // result goes out as absent.
        p.writeTypedObject(result, 0);
        transact(p);
    }

    Parcel data() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    void transact(Parcel p) {
        try {
            // A one-way call returns no reply, so the reply Parcel is null and the call does not
            // wait for the remote side.
            remote.transact(code, p, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown unchecked and callers need no throws
            // clause.
            throw e.rethrowAsRuntimeException();
        } finally {
            p.recycle();
        }
    }
}
