/*
 * Carries a search view's iconified flag through state saving: one constructor wraps the parent
 * state when saving, the other restores from a Parcel, and writeToParcel writes the flag after the
 * parent's data so reading finds it in the same order.
 */
package searchview;

import savedstate.SavedStateBase;
import savedstate.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(1);
    public boolean iconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Unboxing needs the value written by writeToParcel to be a non-null Boolean; a null class
        // loader suffices for a boxed primitive.
        this.iconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.iconified + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeValue(Boolean.valueOf(this.iconified));
    }

    public SearchViewSavedState(Parcelable superState) {
        // iconified keeps its default of false until a caller sets it.
        super(superState);
    }
}
