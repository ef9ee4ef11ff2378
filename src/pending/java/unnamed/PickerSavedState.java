/*
 * Saved state for a picker that adds a selected index and an enabled flag after the parent state.
 * The read order must match the write order: parent state, then index, then the flag as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PickerSavedState extends BaseSavedState {
    public boolean enabled;
    public int selectedIndex;

    public static final Parcelable.Creator<PickerSavedState> CREATOR = new PickerStateCreator(1);
    public PickerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selectedIndex = source.readInt();
        boolean z = true;
        // Any nonzero int reads as true; writeToParcel writes 1 or 0.
        if (source.readInt() == 0) {
            z = false;
        }
        this.enabled = z;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedIndex);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    public PickerSavedState(Parcelable _super) {
        super(_super);
    }
}
