/*
 * Bundles many small one-argument functions behind one class, where the byte given at construction
 * picks the branch that invoke runs. The branches format numbers, entries and lists as strings,
 * convert between range names and objects, and test visibility and night mode. Others read work
 * spec ids from the database, compute deletion spans around the text cursor, and rebuild an
 * orientation-tagged offset from a saved list, while several just return the unit value. Some
 * branches build further ValueMapper instances to format elements, so ids also refer to one
 * another.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ValueMapper implements ContentModifier {
    public final byte $id;

    public ValueMapper(byte b) {
        this.$id = b;
    }

    @Override // unnamed.ContentModifier
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // Adds one to an Integer; for example, 4 becomes 5.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Formats an entry as key=value, taking the key as a long and the value as an int;
                // for example, 12 and 3 give "12=3".
                return ((Number) entry.getKey()).longValue() + "=" + ((Number) entry.getValue()).intValue();
            case 2:
                // Used by case 4 to render each list element.
                return String.valueOf(((Integer) obj).intValue());
            case 3:
                Identifiable identifiable = (Identifiable) obj;
                return identifiable.name();
            case 4:
                List reminders = (List) obj;
                // An empty list gives "none". Otherwise duplicates are dropped through a set and
                // the rest is sorted and joined with commas, each element rendered by case 2; for
                // example, [15, 5, 15] becomes "5,15".
                return reminders.isEmpty() ? "none" : CollectionOps.joinToString(CollectionOps.sorted(CollectionOps.toList(CollectionOps.toSet(reminders))), ",", null, null, new ValueMapper((byte) 2), 30);
            case 5:
                Map.Entry entry2 = (Map.Entry) obj;
                // Gives the key as a long, then the entry's set sorted by the SortOrder(3)
                // comparator and joined with commas, each element rendered by case 3 as its
                // name().
                return ((Number) entry2.getKey()).longValue() + "=" + CollectionOps.joinToString(CollectionOps.sortedWith((Iterable) (Set) entry2.getValue(), new SortOrder((byte) 3)), ",", null, null, new ValueMapper((byte) 3), 30);
            case 6:
                Map.Entry entry3 = (Map.Entry) obj;
                // Same formatting as case 1.
                return ((Number) entry3.getKey()).longValue() + "=" + ((Number) entry3.getValue()).intValue();
            case 7:
                Map.Entry entry4 = (Map.Entry) obj;
                long longValue = ((Number) entry4.getKey()).longValue();
                EntryValue value = (EntryValue) entry4.getValue();
                // A null value is written as "none"; for example, key 7 with no value gives
                // "7=none".
                return longValue + "=" + (value != null ? value.label() : "none");
            case 8:
                String name = (String) obj;
                // Cases 8 and 9 convert between a range name and a PickerColors value through
                // WidgetUtils; this direction also passes RangeDefaults.INSTANCE along.
                return WidgetUtils.rangeFromName(name, RangeDefaults.INSTANCE);
            case 9:
                PickerColors range = (PickerColors) obj;
                return WidgetUtils.rangeToName(range);
            case 10:
                ReminderChannels reminderChannels = (ReminderChannels) obj;
                // Refreshes the channels as a side effect and returns unit.
                reminderChannels.update();
                return UnitValue.INSTANCE;
            case 11:
                // Cases 11 and 12 behave the same, returning true only for Visible.
                return Boolean.valueOf((VisibilityState) obj == VisibilityState.Visible);
            case 12:
                return Boolean.valueOf((VisibilityState) obj == VisibilityState.Visible);
            case 13:
                // Cases 13, 14, 16, 21 and the default only cast their argument, so a wrong type
                // throws ClassCastException; otherwise they return unit.
                GridItemScope gridItemScope = (GridItemScope) obj;
                return UnitValue.INSTANCE;
            case 14:
                ListItemScope listItemScope = (ListItemScope) obj;
                return UnitValue.INSTANCE;
            case 15:
                // Applies PropertyActions to the receiver and returns unit.
                PropertyActions.applyTo((PropertyReceiver) obj);
                return UnitValue.INSTANCE;
            case 16:
                ContentScope contentScope = (ContentScope) obj;
                return UnitValue.INSTANCE;
            case 17:
                Resources resources = (Resources) obj;
                // true when the night-mode bits of the configuration are set to "yes"
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 18:
                SqlConnection db = (SqlConnection) obj;
                // Collects every distinct work_spec_id in cursor order. The finally block closes
                // the cursor even if reading throws, and the list is returned only after that.
                SqlCursor sqlCursorR = db.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList();
                    while (sqlCursorR.moveToNext()) {
                        arrayList.add(sqlCursorR.getString(0));
                    }
                } finally {
                    sqlCursorR.close();
                }
                return arrayList;
            case 19:
                ((Float) obj).floatValue();
                return UnitValue.INSTANCE;
            case 20:
                ((Integer) obj).intValue();
                return PlaceholderValue.INSTANCE;
            case 21:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return UnitValue.INSTANCE;
            case 22:
                // delete the grapheme (or emoji) right before the cursor
                EditingBuffer buffer = (EditingBuffer) obj;
                String text = buffer.annotatedString.text;
                long j = buffer.selection;
                // The cursor is the low 32 bits of selection; for example, 0x0000000500000007
                // gives 7.
                int cursor = (int) (4294967295L & j);
                int offsetByCodePoints = -1;
                // At cursor 0 nothing precedes it, so the start stays -1 and null is returned.
                // With emoji support loaded, the start of the emoji ending at cursor-1 is used. A
                // negative answer falls back to stepping back one code point, so a surrogate pair
                // counts as one.
                if (cursor > 0) {
                    EmojiProcessor loadedEmojiCompat = ComposeUiUtils.getLoadedEmojiCompat();
                    if (loadedEmojiCompat != null) {
                        offsetByCodePoints = loadedEmojiCompat.getEmojiStart(text, cursor - 1);
                        if (offsetByCodePoints < 0) {
                            offsetByCodePoints = cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1;
                        }
                    } else if (cursor > 0) {
                        offsetByCodePoints = Character.offsetByCodePoints(text, cursor, -1);
                    }
                }
                if (offsetByCodePoints == -1) {
                    return null;
                }
                // The first argument is cursor minus start and the second is 0; for example,
                // cursor 7 after a two-unit surrogate pair gives start 5 and (2, 0).
                return new SurroundingTextDeletion(((int) (4294967295L & buffer.selection)) - offsetByCodePoints, 0);
            case 23:
                // delete the grapheme right after the cursor
                EditingBuffer buffer2 = (EditingBuffer) obj;
                String text2 = buffer2.annotatedString.text;
                long j2 = buffer2.selection;
                int nextGraphemeBoundary = ComposeUiUtils.getNextGraphemeBoundary(text2, (int) (j2 & 4294967295L));
                // -1 from the boundary lookup yields no deletion. Otherwise the span is boundary
                // minus cursor, passed as the second argument.
                if (nextGraphemeBoundary == -1) {
                    return null;
                }
                return new SurroundingTextDeletion(0, nextGraphemeBoundary - ((int) (4294967295L & buffer2.selection)));
            // Cases 24 to 27 share one shape with word and line targets. A null target means no
            // deletion; targets before the cursor give (cursor - target, 0) and targets after it
            // give (0, target - cursor).
            case 24:
                EditingBuffer buffer3 = (EditingBuffer) obj;
                Number numE = buffer3.previousWordOffset();
                if (numE == null) {
                    return null;
                }
                int intValue = numE.intValue();
                return new SurroundingTextDeletion((int) (4294967295L & buffer3.selection) - intValue, 0);
            case 25:
                EditingBuffer buffer4 = (EditingBuffer) obj;
                Number numD = buffer4.nextWordOffset();
                if (numD == null) {
                    return null;
                }
                int intValue2 = numD.intValue();
                return new SurroundingTextDeletion(0, intValue2 - (int) (buffer4.selection & 4294967295L));
            case 26:
                EditingBuffer buffer5 = (EditingBuffer) obj;
                Number numC = buffer5.lineStartOffset();
                if (numC == null) {
                    return null;
                }
                int intValue3 = numC.intValue();
                return new SurroundingTextDeletion((int) (4294967295L & buffer5.selection) - intValue3, 0);
            case 27:
                EditingBuffer buffer6 = (EditingBuffer) obj;
                Number numB = buffer6.lineEndOffset();
                if (numB == null) {
                    return null;
                }
                int intValue4 = numB.intValue();
                return new SurroundingTextDeletion(0, intValue4 - (int) (buffer6.selection & 4294967295L));
            case 28:
                // restores [offset, isVertical]
                List sizeOrientation = (List) obj;
                // Element 1 selects Vertical when true and Horizontal otherwise, and element 0 is
                // the float offset; for example, [12.5f, false] gives a horizontal offset of 12.5.
                return new OrientedOffset(((Boolean) sizeOrientation.get(1)).booleanValue() ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal, ((Float) sizeOrientation.get(0)).floatValue());
            default:
                EntryScope entryScope = (EntryScope) obj;
                return UnitValue.INSTANCE;
        }
    }
}
