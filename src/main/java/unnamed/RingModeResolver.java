package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8-merged static holder. Coroutine members: launch/launchCoroutine/start/launchDefault are all
 * BuildersKt.launch in its `$default` call shape.
 *
 */
public final class RingModeResolver {
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    public static Job start(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    /** (app) The alert style of a calendar's reminders: its own entry, else a plain notification. */
    public static AlertStyle resolve(java.util.Map<Long, AlertStyle> styles, long calendarId) {
        AlertStyle style = styles.get(calendarId);
        return style != null ? style : AlertStyle.Notification;
    }

    private RingModeResolver() {}

    /**
     * A month title: [date]'s month in the locale's form of
     * [skeleton] (e.g. "LLLL"), with the year when it is not [currentYear] or [alwaysYear] is set.
     */
    public static String formatMonth(java.time.LocalDate date, java.util.Locale locale, int currentYear, String skeleton, boolean alwaysYear) {
        String best = android.text.format.DateFormat.getBestDateTimePattern(locale, alwaysYear || date.getYear() != currentYear ? skeleton + "y" : skeleton);
        return java.time.format.DateTimeFormatter.ofPattern(best, locale).format(date);
    }
}
