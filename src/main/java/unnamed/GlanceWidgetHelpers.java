/*
 * Static helpers with no ordering between them: fetching a Hilt entry point, packing two
 * non-negative offsets into one long and slicing text with it, turning a date into a year-month
 * value, building a CalendarContract instances URI for a time window, and building a
 * notification-sound picker intent and reading a ringtone's title. The only state is the five
 * public static holder fields, which none of these methods read.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.SizeF;
import android.widget.RemoteViews;

import androidx.glance.appwidget.GlanceRemoteViewsService;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import androidx.glance.appwidget.action.ActionTrampolineActivity;
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GlanceWidgetHelpers {
    public static final int DEFAULT_INT = 0;
    public static CalendarFieldHolder localColorProvider;
    public static CalendarFieldHolder localShapeProvider;
    public static CalendarFieldHolder localSizeProvider;
    public static CalendarFieldHolder localStyleProvider;
    public static CalendarFieldHolder localTextProvider;

    /**
     * Goes through the application context so the entry point comes from the application-level
     * component, whatever Context the caller holds.
     */
    public static final WidgetEntryPoint getEntryPoint(Context context) {
        Context applicationContext = context.getApplicationContext();
        return EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint.class);
    }

    /**
     * Start goes in the high 32 bits and end in the low 32 bits; for example start 3 and end 7
     * pack to 0x0000000300000007.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // Masking end with 0xffffffffL stops sign extension from overwriting the start bits;
        // negatives are rejected above, so each half round-trips.
        long packed = end & 0xffffffffL | (long) start << 32;
        long empty = TextRange.EMPTY;
        return packed;
    }

    public static final YearMonthValue toYearMonth(kotlinx.datetime.LocalDate calendarDate) {
        return new YearMonthValue(calendarDate.getYear(), calendarDate.getMonthNumber());
    }

    /**
     * The begin and end values are appended as two path segments, which is how the Instances URI
     * takes its time window.
     */
    public static final Uri buildInstancesUri(long begin, long end) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, begin);
        ContentUris.appendId(builder, end);
        return builder.build();
    }

    public static final Intent createRingtonePickerIntent(Uri uri, String title) {
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, matching the default notification URI;
        // silent and default choices are shown, and the given uri is preselected.
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER")
                .putExtra("android.intent.extra.ringtone.TYPE", 2)
                .putExtra("android.intent.extra.ringtone.SHOW_SILENT", true)
                .putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true)
                .putExtra("android.intent.extra.ringtone.DEFAULT_URI", Settings.System.DEFAULT_NOTIFICATION_URI)
                .putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        if (title != null) {
            intent.putExtra("android.intent.extra.ringtone.TITLE", title);
        }
        return intent;
    }

    /**
     * The range is read back as start and end through TextRange, so it must lie within the
     * sequence or subSequence throws.
     */
    public static final String substringByRange(long range, CharSequence charSequence) {
        return charSequence.subSequence(TextRange.getStart(range), TextRange.getEnd(range)).toString();
    }

    // a Spacer with the given modifier, as the lowered settings/editor content emits it (R8-merged here).
    public static void emitKeyedNode(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        ComposeUtils.spacer(modifier, composer, 0);
    }

    public static final String getRingtoneTitle(Context context, Uri uri) {
        // Any failure while resolving or reading the ringtone yields no title.
        try {
            // A URI under the settings authority points at a default sound, so it is resolved to
            // the actual ringtone before querying; other URIs are queried directly.
            Uri resolved = ObjectChecks.areEqual(uri.getAuthority(), "settings")
                    ? RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.getDefaultType(uri))
                    : uri;
            if (resolved == null) {
                return null;
            }
            // Only the title column is requested, so index 0 below is that column; a null cursor
            // or an empty result gives null.
            Cursor cursor = context.getContentResolver().query(resolved, new String[]{"title"}, null, null, null);
            if (cursor == null) {
                return null;
            }
            String title;
            try {
                title = cursor.moveToFirst() ? cursor.getString(0) : null;
            } catch (Throwable e) {
                // Closes the cursor, adding any close failure to the original exception, before
                // rethrowing to the outer catch, which turns it into null.
                kotlin.io.CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return title;
        } catch (Throwable e) {
            return null;
        }
    }
}
