/*
 * Turns reminder offsets, counted in minutes, into localized text inside a composition, using
 * plural and formatted string resources. formatReminderTime picks the largest whole unit and
 * passes negative offsets to formatDuration. Each branch opens and closes its own replace group,
 * so the composer's group structure stays balanced whichever branch runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

public abstract class ReminderFormats {
    public static final List REMINDER_PRESETS = CollectionUtils.listOf(new Integer[]{0, 10, 30, 60, 1440});

    public static final String formatDuration(int i, Composer composer) {
        // 90 splits into 1 hour and 30 minutes and gives the combined text; 120 gives only the
        // hours text, and 45 only the minutes text.
        int hours = i / 60;
        int minutes = i % 60;
        String hoursText = CoroutineUtils.pluralString(2131689475, hours, new Object[]{hours}, composer);
        String minutesText = CoroutineUtils.pluralString(2131689476, minutes, new Object[]{minutes}, composer);
        if (hours == 0) {
            composer.startReplaceGroup(-178408698);
            composer.endReplaceGroup();
            return minutesText;
        }
        if (minutes == 0) {
            composer.startReplaceGroup(-178407612);
            composer.endReplaceGroup();
            return hoursText;
        }
        composer.startReplaceGroup(-178406685);
        String combined = CoroutineUtils.formattedString(2131820679, new Object[]{hoursText, minutesText}, composer);
        composer.endReplaceGroup();
        return combined;
    }

    public static final String formatReminderTime(int i, Composer composer) {
        // -1 and 0 each have their own text. -1 is tested first, so it never reaches the negative
        // branch.
        if (i == -1) {
            return ComposeStrings.groupedString(composer, -2146901700, 2131820999, composer, false);
        }
        if (i == 0) {
            return ComposeStrings.groupedString(composer, -2146899716, 2131820986, composer, false);
        }
        String text;
        if (i < 0) {
            composer.startReplaceGroup(-2146897741);
            text = CoroutineUtils.formattedString(2131820985, new Object[]{formatDuration(-i, composer)}, composer);
        } else if (i % 10080 == 0) {
            composer.startReplaceGroup(-2146894459);
            text = CoroutineUtils.pluralString(2131689489, i / 10080, new Object[]{i / 10080}, composer);
        } else if (i % 1440 == 0) {
            composer.startReplaceGroup(-2146890654);
            text = CoroutineUtils.pluralString(2131689486, i / 1440, new Object[]{i / 1440}, composer);
        } else if (i % 60 == 0) {
            composer.startReplaceGroup(-2146887043);
            text = CoroutineUtils.pluralString(2131689487, i / 60, new Object[]{i / 60}, composer);
        } else {
            composer.startReplaceGroup(-2146884267);
            text = CoroutineUtils.pluralString(2131689488, i, new Object[]{i}, composer);
        }
        // Closes whichever group the branch above opened.
        composer.endReplaceGroup();
        return text;
    }
}
