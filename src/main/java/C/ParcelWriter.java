package C;

import android.os.Parcel;
import android.os.Parcelable;

/** SafeParcel layout: a header int (0xFFFF0000 | id), then the body's byte length, then the body. */
public final class ParcelWriter {
    /** Starts an object or field; returns the body's start, for finishObjectHeader. */
    public static int beginObjectHeader(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Writes value as field fieldId; a null value writes nothing. */
    public static void writeParcelable(Parcel p, int fieldId, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(p, fieldId);
        value.writeToParcel(p, flags);
        finishObjectHeader(p, start);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
