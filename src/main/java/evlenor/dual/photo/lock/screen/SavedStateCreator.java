/*
 * Parcelable creator for PatternView.SavedState: it rebuilds a state from a Parcel through its
 * Parcel constructor and makes typed arrays of the requested size, as the platform needs when
 * restoring view state.
 */
package evlenor.dual.photo.lock.screen;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator<PatternView.SavedState> {
    @Override
    public PatternView.SavedState createFromParcel(Parcel in) {
        return new PatternView.SavedState(in);
    }

    @Override
    public PatternView.SavedState[] newArray(int size) {
        return new PatternView.SavedState[size];
    }
}
