/*
 * Turns minute counts into display strings inside Compose and defines the standard reminder and
 * offset choices. formatReminder picks the coarsest whole unit (week, day, hour, minute) and falls
 * back on formatMinutes for negative counts. containsSubDayValue reports whether a selection holds
 * anything between one minute and just under a day. Both option lists are built once from a shared
 * run of day and week values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class Durations {
    public static final short MINUTES_PER_DAY = 1440;
    public static final short MINUTES_PER_WEEK = 10080;
    public static final ArrayList REMINDER_OPTIONS;
    public static final ArrayList OFFSET_OPTIONS;

    /**
     * Each branch opens its own replace group with a distinct key, so the composition stays
     * consistent whichever branch runs. Example: 90 gives 1 hour and 30 minutes, so the joined
     * string is returned; 45 returns only the minutes part; 120 only the hours part; 0 the minutes
     * part for zero.
     */
    public static final String formatMinutes(int totalMinutes, Composer composer) {
        String string = StringResources.quantityString(2131689482, totalMinutes / 60, new Object[]{totalMinutes / 60}, composer);
        String string2 = StringResources.quantityString(2131689483, totalMinutes % 60, new Object[]{totalMinutes % 60}, composer);
        if (totalMinutes / 60 == 0) {
            composer.startReplaceGroup(-178408698);
            composer.endReplaceGroup();
            return string2;
        }
        if (totalMinutes % 60 == 0) {
            composer.startReplaceGroup(-178407612);
            composer.endReplaceGroup();
            return string;
        }
        composer.startReplaceGroup(-178406685);
        String string3 = StringResources.formattedString(2131820740, new Object[]{string, string2}, composer);
        composer.endReplaceGroup();
        return string3;
    }

    /**
     * -1 and 0 each map to a fixed string; other negatives are formatted from their absolute value
     * with formatMinutes.
     */
    public static final String formatReminder(int triggerMinutesBefore, int labelResource, Composer composer) {
        String string;
        if (triggerMinutesBefore == -1) {
            return ResourceFormatter.groupString(composer, -2146901700, 2131821114, composer, false);
        }
        if (triggerMinutesBefore == 0) {
            return ResourceFormatter.groupString(composer, -2146899716, 2131821100, composer, false);
        }
        if (triggerMinutesBefore < 0) {
            composer.startReplaceGroup(-2146897741);
            String string2 = StringResources.formattedString(2131821099, new Object[]{formatMinutes(-triggerMinutesBefore, composer)}, composer);
            composer.endReplaceGroup();
            return string2;
        }
        // Weeks are tested before days because every week count is also a whole day count: 10080
        // shows as 1 week, not 7 days. 2880 fails the week test and passes the day test (2 days);
        // 120 gives 2 hours; 90 falls through to the minute form with quantity 90.
        int i = triggerMinutesBefore % MINUTES_PER_WEEK;
        int i2 = triggerMinutesBefore / MINUTES_PER_WEEK;
        int i3 = triggerMinutesBefore % MINUTES_PER_DAY;
        int i4 = triggerMinutesBefore / MINUTES_PER_DAY;
        int i5 = triggerMinutesBefore % 60;
        int i6 = triggerMinutesBefore / 60;
        if (i == 0) {
            composer.startReplaceGroup(-2146894527);
            string = StringResources.quantityString(2131689496, i2, new Object[]{triggerMinutesBefore / MINUTES_PER_WEEK}, composer);
            composer.endReplaceGroup();
        } else {
            if (i3 == 0) {
                composer.startReplaceGroup(-2146890914);
                string = StringResources.quantityString(2131689493, i4, new Object[]{triggerMinutesBefore / MINUTES_PER_DAY}, composer);
                composer.endReplaceGroup();
            } else {
                if (i5 == 0) {
                    composer.startReplaceGroup(-2146887427);
                    String string3 = StringResources.quantityString(2131689494, i6, new Object[]{triggerMinutesBefore / 60}, composer);
                    composer.endReplaceGroup();
                    return string3;
                }
                composer.startReplaceGroup(-2146884651);
                string = StringResources.quantityString(2131689495, triggerMinutesBefore, new Object[]{triggerMinutesBefore}, composer);
                composer.endReplaceGroup();
            }
        }
        return string;
    }

    /**
     * True when at least one element lies in 1..1439, so [0, 1440] gives false and [0, 30] gives
     * true. A null collection throws at getClass, and a non-Number element throws
     * ClassCastException.
     */
    public static final boolean containsSubDayValue(Collection collection) {
        collection.getClass();
        if (collection.isEmpty()) {
            return false;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            boolean z = false;
            if (1 <= intValue && intValue < MINUTES_PER_DAY) {
                z = true;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    static {
        // In minutes: 1 to 5 days, then 1, 2 and 3 weeks.
        Integer[] numArr = {1440, 2880, 4320, 5760, 7200, 10080, 20160, 30240};
        List list = ListUtils.listOf(numArr);
        Integer[] numArr2 = {0, 10, 30, 60};
        // Reminders put 0, 10, 30 and 60 minutes ahead of the day and week values; offsets put
        // only 0.
        REMINDER_OPTIONS = CollectionOps.concat(ListUtils.listOf(numArr2), list);
        OFFSET_OPTIONS = CollectionOps.concat(ListUtils.listOfOne(0), list);
    }
}
