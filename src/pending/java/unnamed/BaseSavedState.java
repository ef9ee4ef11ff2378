/*
 * Base for saved view state that wraps the parent state and writes it first into a Parcel. EMPTY
 * stands for no parent state. Reading a null parent stores EMPTY, and passing EMPTY to the
 * wrapping constructor stores null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;
    public static final EmptySavedState EMPTY = new EmptySavedState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new SavedStateCreator(1);
    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // Replacing null with EMPTY leaves superState non-null after a restore.
        this.superState = superState == null ? EMPTY : superState;
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            // A null argument is rejected; if fail returns, throw null still ends the constructor
            // with a NullPointerException.
            Errors.fail("superState must not be null");
            throw null;
        } else {
            this.superState = superState != EMPTY ? superState : null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
