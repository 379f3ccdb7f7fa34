/*
 * Parses a parcel in the ParcelWriter layout: reads the outer header and length, then walks the
 * fields, keeping field 1 as the Status.
 */
package app.billing.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** Reads a StatusResult written in the SafeParcel layout (C.ParcelWriter); kind 2 is the only one. */
public final class FlowCollectorWrapper implements Parcelable.Creator {
    public final int kind;

    public FlowCollectorWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        // size reads the length int after the header, so end is measured from just past that
        // length.
        int end = size(p, p.readInt()) + p.dataPosition();
        Status status = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            int next = size(p, header) + p.dataPosition();
            // Other fields are skipped, and a misread Status is bounded, by jumping to next.
            if ((header & 0xFFFF) == 1) status = Status.CREATOR.createFromParcel(p);
            p.setDataPosition(next);
        }
        return new StatusResult(status);
    }

    @Override
    public Object[] newArray(int n) {
        return new StatusResult[n];
    }

    static int size(Parcel p, int header) {
        // A full high half means the length is in the next int; otherwise it is packed in the high
        // 16 bits.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }
}
