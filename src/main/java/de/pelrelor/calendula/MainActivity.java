/*
 * Turns the intents that start or reach this activity into Compose state. Static parsers read an
 * Intent as an event occurrence, an edit target, a navigation target, an attachment Uri or a
 * prefilled insert request. onCreate and onNewIntent run the same parsers and write the results
 * into MutableState fields that the content set at the end of onCreate reads. onCreate skips event
 * and edit links when the activity is restored or relaunched from history, while onNewIntent
 * overwrites only the states whose parser returned a value. Before any parsing, onCreate diverts
 * to the crash report screen after two quick crashes, and onResume deletes the crash-time record
 * that check reads.
 */
package de.pelrelor.calendula;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.time.Duration;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import unnamed.AppCompatStateProvider;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.CollectionOps;
import unnamed.ContentBuilder;
import unnamed.ContextAvailableListener;
import unnamed.CreateEvent;
import unnamed.EnumIterator;
import unnamed.EventObserver;
import unnamed.EventUpdate;
import unnamed.InsertMode;
import unnamed.InsertRequest;
import unnamed.NavigationTarget;
import unnamed.PageKind;
import unnamed.RuntimeUtils;
import unnamed.SavedStateHandleHolders;
import unnamed.StateFactory;
import unnamed.StringOps;
import unnamed.ViewDate;
import unnamed.ViewEvent;
import unnamed.ViewPage;

public final class MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The intent actions this activity handles (besides the launcher): calendar links, inserts,
     * shared .ics files and the app's own new-event action. Callers read it under several names.
     */
    public static final Set<String> SUPPORTED_ACTIONS = Set.of(
        Intent.ACTION_VIEW, Intent.ACTION_EDIT, Intent.ACTION_INSERT_OR_EDIT, Intent.ACTION_INSERT,
        Intent.ACTION_SEND, "de.pelrelor.calendula.action.NEW_EVENT");
    /**
     * These aliases point at the same set instance, so they always hold the same actions.
     */
    public static final Set<String> DEFAULT_SET = SUPPORTED_ACTIONS;
    public static final Set<String> pendingActions = SUPPORTED_ACTIONS;
    public static final Set<String> registry = SUPPORTED_ACTIONS;
    public static final Set<String> P = SUPPORTED_ACTIONS;
    public static final int launchCode = DEFAULT_FLAG;

    /**
     * Opens the details of one event occurrence (times in epoch millis), e.g. from a reminder
     * notification; read back by parseEventExtras.
     */
    public static Intent eventIntent(Context context, long eventId, long begin, long end) {
        // The data URI carries the id and begin, so intents for different occurrences differ under
        // Intent.filterEquals, which ignores extras. NEW_TASK lets callers outside an activity
        // start it. No SOURCE_VIEW extra is set, so parseEventExtras reads this intent and
        // resolveNavigation does not turn it into a ViewEvent.
        return new Intent(context, MainActivity.class)
            .setData(Uri.parse("calendula://event/" + eventId + "/" + begin))
            .putExtra("de.pelrelor.calendula.extra.EVENT_ID", eventId)
            .putExtra("de.pelrelor.calendula.extra.BEGIN", begin)
            .putExtra("de.pelrelor.calendula.extra.END", end)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    /**
     * Created on first use by componentManager; volatile so that its unlocked first check sees a
     * fully built instance.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object lock;
    public boolean injected;

    public boolean isNightMode;
    /**
     * Holds {eventId, begin, end} from parseEventExtras or parseViewEventUri, or null when neither
     * matched.
     */
    public final MutableState eventRange;
    public final MutableState viewAction;
    public final MutableState attachmentUri;
    public final MutableState insertRequest;
    /**
     * Holds the parseEditUri result, where Long.MIN_VALUE marks a time extra that was absent.
     */
    public final MutableState editRange;
    /**
     * Text of the last recorded crash, set only while no dismissed marker file exists.
     */
    public final MutableState crashReport;

    /**
     * Returns {eventId, begin, end} from this activity's own extras, with 0 for a missing begin or
     * end, or null when the intent has no usable event id.
     */
    public static long[] parseEventExtras(Intent intent) {
        // Intents that name a known source page are left to resolveNavigation, which turns them
        // into a ViewEvent. A SOURCE_VIEW value that matches no page kind makes getSourceView
        // return null, so such intents are still parsed here.
        if (getSourceView(intent) != null) return null;
        long eventId = intent.getLongExtra("de.pelrelor.calendula.extra.EVENT_ID", -1L);
        // -1 is the sentinel for a missing id, so an intent carrying the id -1 is treated as
        // having none.
        if (eventId == -1L) return null;
        return new long[]{
            eventId,
            intent.getLongExtra("de.pelrelor.calendula.extra.BEGIN", 0L),
            intent.getLongExtra("de.pelrelor.calendula.extra.END", 0L)
        };
    }

    /**
     * Reads edit links on the calendar provider authority. For a data path events/42 it gives {42,
     * beginTime, endTime}; a missing first segment, a first segment other than events, or an id
     * that is not a base-10 long gives null.
     */
    public static long[] parseEditUri(Intent intent) {
        if (!RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.EDIT") &&
            !RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.INSERT_OR_EDIT")) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri == null || !RuntimeUtils.areEqual(uri.getHost(), "com.android.calendar")) {
            return null;
        }
        List segments = uri.getPathSegments();
        // getClass() throws NullPointerException if the segment list is null, before any index is
        // read.
        segments.getClass();
        if (!RuntimeUtils.areEqual(CollectionOps.getOrNull(0, segments), "events")) return null;
        String idStr = (String) CollectionOps.getOrNull(1, segments);
        if (idStr == null) return null;
        Long eventId = StringsKt.toLongOrNull(idStr, 10);
        if (eventId == null) return null;
        long id = eventId.longValue();
        Long beginMs = getOptionalLong(intent, "beginTime");
        // Long.MIN_VALUE stands for an absent time, since 0 is a valid epoch value.
        long beginMillis = beginMs != null ? beginMs.longValue() : Long.MIN_VALUE;
        Long endMs = getOptionalLong(intent, "endTime");
        long endMillis = endMs != null ? endMs.longValue() : Long.MIN_VALUE;
        return new long[]{id, beginMillis, endMillis};
    }

    /**
     * Returns a file to import: the data of a VIEW intent or the STREAM extra of a SEND intent,
     * limited to the content and file schemes. Any other action, a missing value or another scheme
     * gives null.
     */
    public static Uri getIntentUri(Intent intent) {
        Object parcelable;
        String action = intent.getAction();
        if (action == null) {
            parcelable = null;
        } else {
            switch (action) {
                case "android.intent.action.VIEW":
                    parcelable = intent.getData();
                    break;
                case "android.intent.action.SEND":
                    // The typed getParcelableExtra overload is used from API 34 on. Older releases
                    // use the untyped call plus an isInstance check, so a non-Uri stream gives
                    // null instead of a ClassCastException.
                    if (Build.VERSION.SDK_INT >= 34) {
                        parcelable = intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
                    } else {
                        Object value = intent.getParcelableExtra("android.intent.extra.STREAM");
                        parcelable = Uri.class.isInstance(value) ? (Uri) value : null;
                    }
                    break;
                default:
                    parcelable = null;
                    break;
            }
        }
        if (parcelable == null) return null;
        // Calendar provider links are event or time links handled by the other parsers, so they
        // never become attachments.
        if (RuntimeUtils.areEqual(((Uri) parcelable).getHost(), "com.android.calendar")) return null;
        if (RuntimeUtils.areEqual(((Uri) parcelable).getScheme(), "content") ||
            RuntimeUtils.areEqual(((Uri) parcelable).getScheme(), "file")) {
            return (Uri) parcelable;
        }
        return null;
    }

    /**
     * Builds a prefilled new event for INSERT, and also for EDIT or INSERT_OR_EDIT when
     * parseEditUri finds no event id to edit. Any other action returns null.
     */
    public static InsertRequest buildInsertRequest(Intent intent) {
        if (RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.INSERT") ||
            ((RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.EDIT") ||
              RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.INSERT_OR_EDIT")) &&
             parseEditUri(intent) == null)) {

            Long beginMillis = getOptionalLong(intent, "beginTime");
            Long endMillis = getOptionalLong(intent, "endTime");
            boolean allDay = intent.getBooleanExtra("allDay", false);
            String title = intent.getStringExtra("title");
            String description = intent.getStringExtra("description");
            String location = intent.getStringExtra("eventLocation");
            String rrule = intent.getStringExtra("rrule");

            TimeZone zone = TimeZone.Companion.currentSystemDefault();
            Instant now = Clock.System.INSTANCE.now();

            Pair parsedRange;
            if (allDay) {
                LocalDate startDate;
                if (beginMillis != null) {
                    Instant ts = Instant.Companion.fromEpochMilliseconds(beginMillis.longValue());
                    // All-day times are read in UTC (as the calendar provider stores them), while
                    // timed events below use the current zone.
                    startDate = TimeZoneKt.toLocalDateTime(ts, TimeZone.Companion.getUTC()).getDate();
                } else {
                    startDate = TimeZoneKt.toLocalDateTime(now, zone).getDate();
                }
                LocalDate endDate;
                if (endMillis != null) {
                    Instant ts = Instant.Companion.fromEpochMilliseconds(endMillis.longValue());
                    LocalDate endDay = TimeZoneKt.toLocalDateTime(ts, TimeZone.Companion.getUTC()).getDate();
                    long beforeLastEpochDay = kotlinx.datetime.ConvertersKt.toJavaLocalDate(endDay).toEpochDay() - 1L;
                    // The end extra is exclusive; the event ends on the day before, but never before it starts.
                    endDate = (LocalDate) ComparisonsKt.maxOf(startDate, LocalDate.Companion.fromEpochDays(beforeLastEpochDay));
                } else {
                    endDate = startDate;
                }
                // All-day events still get times, 09:00 on the start date and 10:00 on the end
                // date.
                parsedRange = new Pair(
                    new LocalDateTime(startDate, new LocalTime(9, 0, 0, 0)),
                    new LocalDateTime(endDate, new LocalTime(10, 0, 0, 0)));
            } else {
                // Without beginTime the start is the next whole hour of epoch time. Both 10:25 UTC
                // and exactly 10:00 UTC give 11:00 UTC, and in a zone with a half-hour offset this
                // lands on a local half hour.
                LocalDateTime start;
                if (beginMillis != null) {
                    Instant ts = Instant.Companion.fromEpochMilliseconds(beginMillis.longValue());
                    start = TimeZoneKt.toLocalDateTime(ts, zone);
                } else {
                    // Next full hour.
                    Instant ts = Instant.Companion.fromEpochMilliseconds(3600000L * (1L + now.toEpochMilliseconds() / 3600000L));
                    start = TimeZoneKt.toLocalDateTime(ts, zone);
                }
                LocalDateTime end;
                if (endMillis != null) {
                    Instant ts = Instant.Companion.fromEpochMilliseconds(endMillis.longValue());
                    end = TimeZoneKt.toLocalDateTime(ts, zone);
                    // An end before the start is discarded and replaced by start plus one hour.
                    // With begin 14:00 and end 13:00 the range becomes 14:00 to 15:00, computed on
                    // instants so a daylight-saving shift is respected.
                    if (end.compareTo(start) < 0) end = null;
                    if (end == null) {
                        Instant startTs = TimeZoneKt.toInstant(start, zone);
                        Duration.Companion companion = Duration.Companion;
                        Instant endTs = Instant.Companion.fromEpochMilliseconds(startTs.toEpochMilliseconds() + 3600000L);
                        end = TimeZoneKt.toLocalDateTime(endTs, zone);
                    }
                } else {
                    Instant startTs = TimeZoneKt.toInstant(start, zone);
                    Duration.Companion companion = Duration.Companion;
                    Instant endTs = Instant.Companion.fromEpochMilliseconds(startTs.toEpochMilliseconds() + 3600000L);
                    end = TimeZoneKt.toLocalDateTime(endTs, zone);
                }
                parsedRange = new Pair(start, end);
            }

            LocalDateTime startRange = (LocalDateTime) parsedRange.getFirst();
            LocalDateTime endRange = (LocalDateTime) parsedRange.getSecond();
            // Missing text extras become empty strings, so EventUpdate gets no null title,
            // location or description.
            String eventTitle = title != null ? title : "";
            String eventLocation = location != null ? location : "";
            String eventDescription = description != null ? description : "";
            String parsedRrule = null;
            if (rrule != null) {
                // A leading RRULE: prefix is dropped, so RRULE:FREQ=DAILY becomes FREQ=DAILY. An
                // rrule that is empty after stripping is passed as null.
                String stripped = StringOps.removePrefix(rrule, "RRULE:");
                if (!StringOps.isNullOrEmpty(stripped)) parsedRrule = stripped;
            }

            EventUpdate update = new EventUpdate(
                null, eventTitle, allDay,
                startRange, endRange,
                eventLocation, eventDescription,
                null, null, parsedRrule,
                30496);

            // Insert is chosen only when both time extras exist and end is not before begin. A
            // missing extra or a reversed range gives InsertOpenEnded, even though the range was
            // already repaired above.
            boolean hasDeadline = beginMillis != null && endMillis != null && endMillis.longValue() >= beginMillis.longValue();
            return new InsertRequest(update, hasDeadline ? InsertMode.Insert : InsertMode.InsertOpenEnded);
        }
        return null;
    }

    /**
     * hasExtra separates an absent key from a stored 0. An extra stored as a type other than long
     * reads as 0, not null.
     */
    public static Long getOptionalLong(Intent intent, String key) {
        return intent.hasExtra(key) ? intent.getLongExtra(key, 0L) : null;
    }

    /**
     * Picks a single navigation target, and the order of checks decides ties. A provider time link
     * wins first, then OPEN_VIEW, then the NEW_EVENT action, then the CREATE flag, then a source
     * page with an event id, then a source page with an ISO date. An intent carrying both
     * OPEN_VIEW and CREATE therefore yields a ViewPage.
     */
    public static NavigationTarget resolveNavigation(Intent intent) {
        LocalDate navDate = null;
        if (RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
            Uri uri = intent.getData();
            if (uri != null && RuntimeUtils.areEqual(uri.getHost(), "com.android.calendar")) {
                List segments = uri.getPathSegments();
                segments.getClass();
                if (RuntimeUtils.areEqual(CollectionOps.getOrNull(0, segments), "time")) {
                    String ts = (String) CollectionOps.getOrNull(1, segments);
                    if (ts != null) {
                        Long millis = StringsKt.toLongOrNull(ts, 10);
                        if (millis != null) {
                            Instant timestamp = Instant.Companion.fromEpochMilliseconds(millis.longValue());
                            TimeZone zone = TimeZone.Companion.currentSystemDefault();
                            LocalDateTime range = TimeZoneKt.toLocalDateTime(timestamp, zone);
                            // The epoch millis after time/ are converted to the date in the
                            // current zone, so a link near midnight UTC may land on the
                            // neighbouring local day.
                            navDate = range.getDate();
                        }
                    }
                }
            }
        }
        if (navDate != null) {
            // LocalDate.toString gives the ISO form, the same shape DATE_ISO extras carry. The
            // null source page marks a link from outside.
            return new ViewDate(navDate.toString(), null);
        }
        if (intent.hasExtra("de.pelrelor.calendula.extra.OPEN_VIEW")) {
            String openView = intent.getStringExtra("de.pelrelor.calendula.extra.OPEN_VIEW");
            if (openView == null) openView = "";
            EnumEntries kinds = PageKind.pageKinds;
            kinds.getClass();
            EnumIterator iterator = new EnumIterator(kinds);
            PageKind page = null;
            while (iterator.hasNext()) {
                PageKind candidate = (PageKind) iterator.next();
                if (RuntimeUtils.areEqual(candidate.name(), openView)) {
                    page = candidate;
                    break;
                }
            }
            // A name that matches no page kind, including a null extra read as an empty string,
            // still returns a ViewPage, but with a null page.
            return new ViewPage(page);
        }
        PageKind sourceView = getSourceView(intent);
        long eventId = intent.getLongExtra("de.pelrelor.calendula.extra.EVENT_ID", -1L);
        if (RuntimeUtils.areEqual(intent.getAction(), "de.pelrelor.calendula.action.NEW_EVENT")) {
            // The action alone means create with no preset date, even if CREATE or DATE_ISO extras
            // are present.
            return new CreateEvent(null);
        }
        if (intent.getBooleanExtra("de.pelrelor.calendula.extra.CREATE", false)) {
            return new CreateEvent(intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO"));
        }
        // Both a known source page and an event id are needed. begin and end default to 0 when
        // missing.
        if (sourceView != null && eventId != -1L) {
            long beginTime = intent.getLongExtra("de.pelrelor.calendula.extra.BEGIN", 0L);
            long endTime = intent.getLongExtra("de.pelrelor.calendula.extra.END", 0L);
            return new ViewEvent(eventId, beginTime, endTime, sourceView);
        }
        if (sourceView != null && intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO") != null) {
            // requireNonNull rereads the extra that the condition has just checked.
            String date = Objects.requireNonNull(intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO"));
            return new ViewDate(date, sourceView);
        }
        return null;
    }

    /**
     * Maps the SOURCE_VIEW extra to the PageKind whose name() equals it. A missing extra or an
     * unmatched name gives null.
     */
    public static PageKind getSourceView(Intent intent) {
        String value = intent.getStringExtra("de.pelrelor.calendula.extra.SOURCE_VIEW");
        if (value == null) return null;
        EnumEntries kinds = PageKind.pageKinds;
        kinds.getClass();
        EnumIterator iterator = new EnumIterator(kinds);
        PageKind result = null;
        while (iterator.hasNext()) {
            PageKind kind = (PageKind) iterator.next();
            if (RuntimeUtils.areEqual(kind.name(), value)) {
                result = kind;
                break;
            }
        }
        return result;
    }

    /**
     * Same parsing as parseEditUri but for VIEW links. For events/7 with no time extras it returns
     * {7, Long.MIN_VALUE, Long.MIN_VALUE}.
     */
    public static long[] parseViewEventUri(Intent intent) {
        if (!RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.VIEW")) return null;
        Uri uri = intent.getData();
        if (uri == null || !RuntimeUtils.areEqual(uri.getHost(), "com.android.calendar")) {
            return null;
        }
        List segments = uri.getPathSegments();
        segments.getClass();
        if (!RuntimeUtils.areEqual(CollectionOps.getOrNull(0, segments), "events")) return null;
        String idStr = (String) CollectionOps.getOrNull(1, segments);
        if (idStr == null) return null;
        Long eventId = StringsKt.toLongOrNull(idStr, 10);
        if (eventId == null) return null;
        long id = eventId.longValue();
        Long beginMs = getOptionalLong(intent, "beginTime");
        long beginMillis = beginMs != null ? beginMs.longValue() : Long.MIN_VALUE;
        Long endMs = getOptionalLong(intent, "endTime");
        long endMillis = endMs != null ? endMs.longValue() : Long.MIN_VALUE;
        return new long[]{id, beginMillis, endMillis};
    }

    /**
     * Registers the saved-state provider and both context-available listeners before any context
     * exists. The listeners run once a context becomes available, by which time the lock and all
     * states below are already set.
     */
    public MainActivity() {
        AppCompatStateProvider hook = new AppCompatStateProvider(this);
        getSavedStateRegistry()
            .registerSavedStateProvider("androidx:appcompat", hook);
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        // Every state starts as null, and null means there is nothing to show for that kind of
        // intent.
        this.eventRange = StateFactory.mutableStateOf(null);
        this.viewAction = StateFactory.mutableStateOf(null);
        this.attachmentUri = StateFactory.mutableStateOf(null);
        this.insertRequest = StateFactory.mutableStateOf(null);
        this.editRange = StateFactory.mutableStateOf(null);
        this.crashReport = StateFactory.mutableStateOf(null);
    }

    /**
     * Wraps the default factory with Hilt's activity factory so that view models obtained through
     * it can be injected.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking builds the manager once, even if several threads call this before it
     * exists.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    /**
     * Must run first in onCreate. It calls the framework onCreate, then sets up saved-state
     * handles that onDestroy clears again.
     */
    public final void performBaseCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolders.init(this, componentManager());
    }

    /**
     * Enables edge-to-edge drawing with automatic bar styles, passing the EventObserver callbacks
     * as the dark-mode detectors for the status and navigation bars.
     */
    public final void registerLaunchers() {
        EventObserver callback = new EventObserver(this, 0);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0, callback);
        EventObserver callback2 = new EventObserver(this, 1);
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(0, 0, callback2);
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        performBaseCreate(savedInstanceState);

        // Two crashes within ten seconds open the crash report instead of the app.
        List crashTimes = AppHelpers.readCrashTimes(this);
        // The newest two times are compared after sorting them in descending order. For recorded
        // times 42000 and 50000 the gap is 8000 ms, which is at most 10000, so the crash report
        // screen opens.
        if (crashTimes.size() >= 2) {
            List sorted = CollectionOps.sortedWith(crashTimes, java.util.Collections.reverseOrder());
            long diff = ((Number) sorted.get(0)).longValue() - ((Number) sorted.get(1)).longValue();
            if (diff <= 10000L) {
                Intent crashIntent = new Intent(this, CrashReportActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(crashIntent);
                // Returning before setContent leaves this activity without any content, and the
                // cleared task leaves only the crash report.
                finish();
                return;
            }
        }

        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only the night bit of uiMode is tested. An undefined night mode counts as not night.
        this.isNightMode = nightMode == Configuration.UI_MODE_NIGHT_YES;

        registerLaunchers();

        // True after recreation from saved state or when launched from history, where replaying
        // the original intent would reopen an event or edit link.
        boolean hasEarlyReturn = false;
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            intent.getClass();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                hasEarlyReturn = true;
            }
        } else {
            hasEarlyReturn = true;
        }

        // On an early return, eventRange and editRange keep their initial null.
        if (!hasEarlyReturn) {
            Intent intent = getIntent();
            intent.getClass();
            long[] eventRangeResult = parseEventExtras(intent);
            if (eventRangeResult == null) {
                Intent viewIntent = getIntent();
                viewIntent.getClass();
                eventRangeResult = parseViewEventUri(viewIntent);
            }
            this.eventRange.setValue(eventRangeResult);

            Intent editIntent = getIntent();
            editIntent.getClass();
            long[] editRangeResult = parseEditUri(editIntent);
            this.editRange.setValue(editRangeResult);
        }

        Intent navIntent = getIntent();
        navIntent.getClass();
        NavigationTarget navTarget = resolveNavigation(navIntent);
        // A ViewEvent is dropped for the same reason, while dates, pages and create targets are
        // still applied.
        if (navTarget != null && hasEarlyReturn && (navTarget instanceof ViewEvent)) {
            navTarget = null;
        }
        this.viewAction.setValue(navTarget);

        // Attachments and insert requests are taken from the intent whether or not this is an
        // early return.
        Intent uriIntent = getIntent();
        uriIntent.getClass();
        Uri intentUri = getIntentUri(uriIntent);
        this.attachmentUri.setValue(intentUri);

        Intent insertIntent = getIntent();
        insertIntent.getClass();
        InsertRequest insertReq = buildInsertRequest(insertIntent);
        this.insertRequest.setValue(insertReq);

        File lastCrashFile = new File(new File(getFilesDir(), "crash"), "last_crash.txt");
        // The dismissed marker file suppresses the report while last_crash.txt remains on disk.
        if (lastCrashFile.exists() && !new File(new File(getFilesDir(), "crash"), "dismissed").exists()) {
            String crashContent = AppHelpers.readLastCrash(this);
            this.crashReport.setValue(crashContent);
        }

        ContentBuilder composable = new ContentBuilder(this, 1);
        // setContent must come after every state above is filled, so the first composition already
        // sees the parsed intent.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1113143204, true, composable));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the init in performBaseCreate and uses the same component manager.
        SavedStateHandleHolders.clear(this, componentManager());
    }

    /**
     * Parses the delivered intent directly with the same parsers as onCreate, but without the
     * history and restore checks.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        long[] eventRange = parseEventExtras(intent);
        if (eventRange == null) {
            eventRange = parseViewEventUri(intent);
        }
        // Only a result that is not null replaces a state, so an intent without an event link
        // leaves the previously shown event in place.
        if (eventRange != null) {
            this.eventRange.setValue(eventRange);
        }
        NavigationTarget viewNav = resolveNavigation(intent);
        if (viewNav != null) {
            this.viewAction.setValue(viewNav);
        }
        Uri uri = getIntentUri(intent);
        if (uri != null) {
            this.attachmentUri.setValue(uri);
        }
        InsertRequest insert = buildInsertRequest(intent);
        if (insert != null) {
            this.insertRequest.setValue(insert);
        }
        long[] edit = parseEditUri(intent);
        if (edit != null) {
            this.editRange.setValue(edit);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Deleting the crash-time record once the activity resumes means only crashes since the
        // last successful resume count toward the two-crash check. A failed delete is ignored.
        try {
            File crashTimesFile = new File(new File(getFilesDir(), "crash"), "crash_times.txt");
            crashTimesFile.delete();
        } catch (Throwable e) {
            // ignore cleanup errors
        }
    }
}
