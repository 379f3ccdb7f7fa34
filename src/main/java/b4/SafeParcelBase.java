package b4;

import android.os.Parcelable;

/** Base of the Parcelables written in the SafeParcel layout (see C.ParcelWriter). */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
