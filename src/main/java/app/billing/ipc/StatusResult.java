/*
 * Parcelable wrapper holding one Status, written as field 1 inside an object header.
 */
package app.billing.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import b4.SafeParcelBase;
import C.ParcelWriter;
import com.google.android.gms.common.api.Status;

public final class StatusResult extends SafeParcelBase {

    public static final Parcelable.Creator<StatusResult> CREATOR = new FlowCollectorWrapper(2);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader after the field is written,
        // pairing the two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, status, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
