/*
 * Carries saved string lists, a typed item array, a count and a label across a Parcel.
 * writeToParcel writes all eight fields in one fixed order, so any reader has to consume them in
 * that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public static final Creator<SavedState> CREATOR = new CreatorAdapter(6);
    public ArrayList tags;
    public ArrayList titles;
    public ParcelItem[] items;
    public int count;
    public String label;
    public ArrayList notes;
    public ArrayList entries;
    public ArrayList extras;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tags, titles and notes are written as string lists, while entries and extras go out as
        // typed lists, so their elements must suit those forms.
        dest.writeStringList(tags);
        dest.writeStringList(titles);
        // The item array is written with the caller's flags passed through.
        dest.writeTypedArray(items, flags);
        dest.writeInt(count);
        dest.writeString(label);
        dest.writeStringList(notes);
        dest.writeTypedList(entries);
        dest.writeTypedList(extras);
    }
}
