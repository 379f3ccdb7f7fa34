/*
 * Rebuilds SearchViewSavedState objects from a Parcel, with or without a class loader, and makes
 * typed arrays for them.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import searchview.SearchViewSavedState;

/** Creator of saved states; kind 1 is SearchViewSavedState, the only one. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel p, ClassLoader loader) {
        // The ClassLoaderCreator variant passes the given loader straight to the constructor.
        return new SearchViewSavedState(p, loader);
    }

    @Override
    public Object createFromParcel(Parcel p) {
        // Without a loader, null is passed to the state's constructor.
        return new SearchViewSavedState(p, null);
    }

    @Override
    public Object[] newArray(int n) {
        // Returns n null slots typed as SearchViewSavedState.
        return new SearchViewSavedState[n];
    }
}
