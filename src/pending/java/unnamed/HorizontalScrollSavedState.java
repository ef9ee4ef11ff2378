/*
 * Carries a horizontal scroll position through saving and restoring view state, written as one int
 * after the superclass data in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state for {@link HorizontalScrollView}
 */
public final class HorizontalScrollSavedState extends View.BaseSavedState {
  /**
   * The creator used to rebuild instances when state is restored from a parcel.
   */
  public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR = new i3(9);
  public int scrollPosition;

  public HorizontalScrollSavedState(Parcelable superState) {
    super(superState);
  }

  public HorizontalScrollSavedState(Parcel in) {
    super(in);
    // Read after super(in), so the int comes in the same order writeToParcel wrote it.
    scrollPosition = in.readInt();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(scrollPosition);
  }

  @Override
  public final String toString() {
    return "HorizontalScrollView.SavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " scrollPosition=" + scrollPosition + "}";
  }
}
