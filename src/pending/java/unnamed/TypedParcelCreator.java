/*
 * A single Parcelable.Creator covering several classes. The type byte picks which class
 * createFromParcel builds and which array type newArray allocates. Both switches use the same
 * mapping, so one instance always yields matching objects and arrays. Any byte outside 0 to 12
 * maps to LongHolder.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.Objects;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final byte type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent;
        switch (this.type) {
            case 0:
                // The int code comes first, then an int presence marker. A nonzero marker means an
                // Intent follows; zero leaves the intent null.
                int readInt = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent = null;
                }
                return new IntentHolder(intent, readInt);
            case 1:
                // The FlagHolder constructor receives the parcel before the trailing byte is read.
                // That byte becomes flag, with any nonzero value meaning true.
                FlagHolder flagHolder = new FlagHolder(parcel);
                flagHolder.flag = parcel.readByte() != 0;
                return flagHolder;
            case 2:
                return new LayoutItem(parcel);
            case 3:
                return new LayoutRow(parcel);
            case 4:
                return new ProgressHolder(parcel.readInt());
            case 5:
                TextEntry textEntry = new TextEntry();
                textEntry.text = parcel.readString();
                textEntry.index = parcel.readInt();
                return textEntry;
            case 6:
                ListSummary listSummary = new ListSummary();
                // Fields start with empty defaults. The parcel is then read in a fixed order: two
                // string lists, the LayoutItem array, an int index, the primary key string, the
                // result-key list, then the LayoutRow and TextEntry lists, each built with that
                // type's CREATOR.
                listSummary.primaryKey = null;
                listSummary.resultKeys = new ArrayList();
                listSummary.rows = new ArrayList();
                listSummary.activeKeys = parcel.createStringArrayList();
                listSummary.addedKeys = parcel.createStringArrayList();
                listSummary.items = (LayoutItem[]) parcel.createTypedArray(LayoutItem.CREATOR);
                listSummary.index = parcel.readInt();
                listSummary.primaryKey = parcel.readString();
                listSummary.resultKeys = parcel.createStringArrayList();
                listSummary.rows = parcel.createTypedArrayList(LayoutRow.CREATOR);
                listSummary.entries = parcel.createTypedArrayList(TextEntry.CREATOR);
                return listSummary;
            case 7:
                return new SizeHolder(parcel);
            case 8:
                // The IntentSender must be present, or requireNonNull throws NullPointerException.
                // The Intent may be null, and two ints follow. Java evaluates arguments left to
                // right, which keeps this read order.
                return new PendingActionArgs((IntentSender) Objects.requireNonNull((IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader())), (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 9:
                CounterHolder counterHolder = new CounterHolder(parcel);
                counterHolder.count = parcel.readInt();
                return counterHolder;
            case 10:
                return new ParcelImpl(parcel);
            case 11:
                return new FloatHolder(parcel.readFloat());
            case 12:
                return new StepCounter(parcel.readInt());
            default:
                return new LongHolder(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new IntentHolder[i];
            case 1:
                return new FlagHolder[i];
            case 2:
                return new LayoutItem[i];
            case 3:
                return new LayoutRow[i];
            case 4:
                return new ProgressHolder[i];
            case 5:
                return new TextEntry[i];
            case 6:
                return new ListSummary[i];
            case 7:
                return new SizeHolder[i];
            case 8:
                return new PendingActionArgs[i];
            case 9:
                return new CounterHolder[i];
            case 10:
                return new ParcelImpl[i];
            case 11:
                return new FloatHolder[i];
            case 12:
                return new StepCounter[i];
            default:
                return new LongHolder[i];
        }
    }

    public TypedParcelCreator(byte b) {
        this.type = b;
    }
}
