package de.pelrelor.calendula;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import unnamed.AppCompatStateProvider;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.CalendarDay;
import unnamed.CalendarDayCompanion;
import unnamed.Clocks;
import unnamed.CollectionOps;
import unnamed.ComposableLambdaWrapper;
import unnamed.ComposeContentSetter;
import unnamed.ContentBuilder;
import unnamed.ContextAvailableListener;
import unnamed.CrashReports;
import unnamed.CreateEvent;
import unnamed.DurationFactory;
import unnamed.EdgeToEdgeSupport;
import unnamed.EntryList;
import unnamed.EnumIterator;
import unnamed.EventObserver;
import unnamed.EventRange;
import unnamed.EventRangePair;
import unnamed.EventUpdate;
import unnamed.ExtensionUtils;
import unnamed.InsertMode;
import unnamed.InsertRequest;
import unnamed.InstantFactory;
import unnamed.IntentHelper;
import unnamed.LongOrder;
import unnamed.NavigationTarget;
import unnamed.PageKind;
import unnamed.RuntimeUtils;
import unnamed.StateFactory;
import unnamed.StateHolder;
import unnamed.StateRegistry;
import unnamed.StringOps;
import unnamed.StringUtilities;
import unnamed.TimeOfDay;
import unnamed.TimeSpan;
import unnamed.TimeSpanCompanion;
import unnamed.TimeSpanUnit;
import unnamed.TimeZoneId;
import unnamed.Timestamp;
import unnamed.UiHelpersKt;
import unnamed.ViewDate;
import unnamed.ViewEvent;
import unnamed.ViewModelFactory;
import unnamed.ViewPage;
import unnamed.ZoneProvider;

public final class MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_FLAG = 0;
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object lock;
    public boolean injected;

    public boolean isNightMode;
    public final StateHolder eventRange;
    public final StateHolder viewAction;
    public final StateHolder attachmentUri;
    public final StateHolder insertRequest;
    public final StateHolder editRange;
    public final StateHolder crashReport;

    /**
     * Returns [eventId, begin, end] from the app's own extras, or null. An EVENT_ID of -1 means
     * absent. A missing begin or end becomes 0. Intents that also carry SOURCE_VIEW return null
     * here because resolveNavigation handles them as ViewEvent.
     */
    public static long[] parseEventExtras(Intent intent) {
        if (getSourceView(intent) != null) return null;
        long eventId = intent.getLongExtra("de.pelrelor.calendula.extra.EVENT_ID", -1L);
        if (eventId == -1L) return null;
        return new long[]{
            eventId,
            intent.getLongExtra("de.pelrelor.calendula.extra.BEGIN", 0L),
            intent.getLongExtra("de.pelrelor.calendula.extra.END", 0L)
        };
    }

    /**
     * Accepts EDIT or INSERT_OR_EDIT on a com.android.calendar URI shaped events/<id>. It returns
     * [id, begin, end], with Long.MIN_VALUE for a missing time rather than the 0 that
     * parseEventExtras uses. A non-numeric or missing id gives null.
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
        segments.getClass();
        if (!RuntimeUtils.areEqual(CollectionOps.first(segments), "events")) return null;
        String idStr = (String) CollectionOps.getOrNull(1, segments);
        if (idStr == null) return null;
        Long eventId = StringUtilities.toLongOrNullRadix(10, idStr);
        if (eventId == null) return null;
        long id = eventId.longValue();
        Long beginMs = getOptionalLong(intent, "beginTime");
        long beginMillis = beginMs != null ? beginMs.longValue() : Long.MIN_VALUE;
        Long endMs = getOptionalLong(intent, "endTime");
        long endMillis = endMs != null ? endMs.longValue() : Long.MIN_VALUE;
        return new long[]{id, beginMillis, endMillis};
    }

    /**
     * Returns a shared content: or file: URI: the data of a VIEW intent, or EXTRA_STREAM of a SEND
     * intent. Calendar-provider URIs are excluded because they are event or date links, and any
     * other scheme gives null.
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
                    // From API 34 the typed parcelable getter is used. Older versions read the
                    // untyped extra and drop anything that isn't a Uri.
                    if (Build.VERSION.SDK_INT >= 34) {
                        parcelable = IntentHelper.getParcelableStream(intent);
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
        if (RuntimeUtils.areEqual(((Uri) parcelable).getHost(), "com.android.calendar")) return null;
        if (RuntimeUtils.areEqual(((Uri) parcelable).getScheme(), "content") ||
            RuntimeUtils.areEqual(((Uri) parcelable).getScheme(), "file")) {
            return (Uri) parcelable;
        }
        return null;
    }

    /**
     * Builds a new-event request for INSERT, or for EDIT and INSERT_OR_EDIT when the URI does not
     * name an existing event. Any other intent gives null.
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

            TimeZoneId zone = ZoneProvider.current();
            Timestamp now = Clocks.system.now();

            EventRangePair parsedRange;
            if (allDay) {
                CalendarDay startDate;
                if (beginMillis != null) {
                    Timestamp ts = InstantFactory.fromMillis(beginMillis.longValue());
                    // All-day times are read in TimeZoneId.defaultZone, while timed events below
                    // use the current zone.
                    startDate = UiHelpersKt.fromTimestamp(ts, TimeZoneId.defaultZone).toDay();
                } else {
                    startDate = UiHelpersKt.fromTimestamp(now, zone).toDay();
                }
                CalendarDay endDate;
                if (endMillis != null) {
                    Timestamp ts = InstantFactory.fromMillis(endMillis.longValue());
                    CalendarDay endDay = UiHelpersKt.fromTimestamp(ts, TimeZoneId.defaultZone).toDay();
                    // For example, an end extra falling on day 10 gives a last day of 9. If begin
                    // and end fall on the same day, the max keeps the start day.
                    long beforeLastEpochDay = endDay.date.toEpochDay() - 1L;
                    // The end extra is exclusive; the event ends on the day before, but never before it starts.
                    endDate = (CalendarDay) ExtensionUtils.maxOf(startDate, CalendarDayCompanion.fromEpochDay(beforeLastEpochDay));
                } else {
                    endDate = startDate;
                }
                // All-day ranges still carry fixed 9:00 and 10:00 times of day.
                parsedRange = new EventRangePair(
                    new EventRange(startDate, new TimeOfDay(9, 0, 0, 12)),
                    new EventRange(endDate, new TimeOfDay(10, 0, 0, 12)));
            } else {
                EventRange start;
                if (beginMillis != null) {
                    Timestamp ts = InstantFactory.fromMillis(beginMillis.longValue());
                    start = UiHelpersKt.fromTimestamp(ts, zone);
                } else {
                    // Next full hour.
                    Timestamp ts = InstantFactory.fromMillis(3600000L * (1L + now.toEpochMillis() / 3600000L));
                    start = UiHelpersKt.fromTimestamp(ts, zone);
                }
                EventRange end;
                if (endMillis != null) {
                    Timestamp ts = InstantFactory.fromMillis(endMillis.longValue());
                    end = UiHelpersKt.fromTimestamp(ts, zone);
                    // An end before the start is replaced by start plus one hour. An end equal to
                    // the start is kept.
                    if (end.timestamp.compareTo(start.timestamp) < 0) end = null;
                    if (end == null) {
                        Timestamp startTs = UiHelpersKt.toTimestamp(start, zone);
                        TimeSpanCompanion companion = TimeSpan.companion;
                        Timestamp endTs = startTs.plus(DurationFactory.of(1, TimeSpanUnit.HOURS));
                        end = UiHelpersKt.fromTimestamp(endTs, zone);
                    }
                } else {
                    Timestamp startTs = UiHelpersKt.toTimestamp(start, zone);
                    TimeSpanCompanion companion = TimeSpan.companion;
                    Timestamp endTs = startTs.plus(DurationFactory.of(1, TimeSpanUnit.HOURS));
                    end = UiHelpersKt.fromTimestamp(endTs, zone);
                }
                parsedRange = new EventRangePair(start, end);
            }

            EventRange startRange = (EventRange) parsedRange.first;
            EventRange endRange = (EventRange) parsedRange.second;
            // Missing title, location and description become empty strings.
            String eventTitle = title != null ? title : "";
            String eventLocation = location != null ? location : "";
            String eventDescription = description != null ? description : "";
            String parsedRrule = null;
            if (rrule != null) {
                // A leading "RRULE:" is stripped. A rule that is empty after stripping is treated
                // as no recurrence.
                String stripped = StringOps.removePrefix(rrule, "RRULE:");
                if (!StringOps.isNullOrEmpty(stripped)) parsedRrule = stripped;
            }

            EventUpdate update = new EventUpdate(
                null, eventTitle, allDay,
                startRange, endRange,
                eventLocation, eventDescription,
                null, null, parsedRrule,
                30496);

            // The mode follows the raw extras and ignores the adjusted range. Insert needs both
            // times with end not before begin; otherwise the request is InsertOpenEnded, even when
            // a one-hour end was filled in.
            boolean hasDeadline = beginMillis != null && endMillis != null && endMillis.longValue() >= beginMillis.longValue();
            return new InsertRequest(update, hasDeadline ? InsertMode.Insert : InsertMode.InsertOpenEnded);
        }
        return null;
    }

    /**
     * hasExtra tells an absent extra apart from an explicit 0.
     */
    public static Long getOptionalLong(Intent intent, String key) {
        return intent.hasExtra(key) ? intent.getLongExtra(key, 0L) : null;
    }

    /**
     * Checked in this priority order: a calendar time/<millis> VIEW URI, OPEN_VIEW, the NEW_EVENT
     * action, the CREATE extra, source view with an event id, then source view with an ISO date.
     * Returns null when nothing matches.
     */
    public static NavigationTarget resolveNavigation(Intent intent) {
        CalendarDay navDate = null;
        if (RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
            Uri uri = intent.getData();
            if (uri != null && RuntimeUtils.areEqual(uri.getHost(), "com.android.calendar")) {
                List segments = uri.getPathSegments();
                segments.getClass();
                if (RuntimeUtils.areEqual(CollectionOps.first(segments), "time")) {
                    String ts = (String) CollectionOps.getOrNull(1, segments);
                    if (ts != null) {
                        Long millis = StringUtilities.toLongOrNullRadix(10, ts);
                        if (millis != null) {
                            Timestamp timestamp = InstantFactory.fromMillis(millis.longValue());
                            TimeZoneId zone = ZoneProvider.current();
                            EventRange range = UiHelpersKt.fromTimestamp(timestamp, zone);
                            navDate = range.toDay();
                        }
                    }
                }
            }
        }
        if (navDate != null) {
            // Dates from a time URI carry no source view.
            return new ViewDate(navDate.toString(), null);
        }
        if (intent.hasExtra("de.pelrelor.calendula.extra.OPEN_VIEW")) {
            String openView = intent.getStringExtra("de.pelrelor.calendula.extra.OPEN_VIEW");
            // A missing or unknown name matches no page, so the result is ViewPage(null) and not
            // null.
            if (openView == null) openView = "";
            EntryList kinds = PageKind.pageKinds;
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
            return new ViewPage(page);
        }
        PageKind sourceView = getSourceView(intent);
        long eventId = intent.getLongExtra("de.pelrelor.calendula.extra.EVENT_ID", -1L);
        if (RuntimeUtils.areEqual(intent.getAction(), "de.pelrelor.calendula.action.NEW_EVENT")) {
            // NEW_EVENT ignores DATE_ISO; only the CREATE extra passes a date along.
            return new CreateEvent(null);
        }
        if (intent.getBooleanExtra("de.pelrelor.calendula.extra.CREATE", false)) {
            return new CreateEvent(intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO"));
        }
        if (sourceView != null && eventId != -1L) {
            long beginTime = intent.getLongExtra("de.pelrelor.calendula.extra.BEGIN", 0L);
            long endTime = intent.getLongExtra("de.pelrelor.calendula.extra.END", 0L);
            return new ViewEvent(eventId, beginTime, endTime, sourceView);
        }
        if (sourceView != null && intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO") != null) {
            String date = Objects.requireNonNull(intent.getStringExtra("de.pelrelor.calendula.extra.DATE_ISO"));
            return new ViewDate(date, sourceView);
        }
        return null;
    }

    /**
     * Matches the exact enum name. An absent or unknown value gives null.
     */
    public static PageKind getSourceView(Intent intent) {
        String value = intent.getStringExtra("de.pelrelor.calendula.extra.SOURCE_VIEW");
        if (value == null) return null;
        EntryList kinds = PageKind.pageKinds;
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
     * Same parsing as parseEditUri but for VIEW intents, with Long.MIN_VALUE for missing times.
     */
    public static long[] parseViewEventUri(Intent intent) {
        if (!RuntimeUtils.areEqual(intent.getAction(), "android.intent.action.VIEW")) return null;
        Uri uri = intent.getData();
        if (uri == null || !RuntimeUtils.areEqual(uri.getHost(), "com.android.calendar")) {
            return null;
        }
        List segments = uri.getPathSegments();
        segments.getClass();
        if (!RuntimeUtils.areEqual(CollectionOps.first(segments), "events")) return null;
        String idStr = (String) CollectionOps.getOrNull(1, segments);
        if (idStr == null) return null;
        Long eventId = StringUtilities.toLongOrNullRadix(10, idStr);
        if (eventId == null) return null;
        long id = eventId.longValue();
        Long beginMs = getOptionalLong(intent, "beginTime");
        long beginMillis = beginMs != null ? beginMs.longValue() : Long.MIN_VALUE;
        Long endMs = getOptionalLong(intent, "endTime");
        long endMillis = endMs != null ? endMs.longValue() : Long.MIN_VALUE;
        return new long[]{id, beginMillis, endMillis};
    }

    /**
     * All pending-intent state starts null and is filled in onCreate and onNewIntent.
     */
    public MainActivity() {
        AppCompatStateProvider hook = new AppCompatStateProvider(this);
        ((StateRegistry) this.savedStateRegistryController.savedStateRegistry)
            .registerSavedStateProvider("androidx:appcompat", hook);
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        this.eventRange = StateFactory.mutableStateOf(null);
        this.viewAction = StateFactory.mutableStateOf(null);
        this.attachmentUri = StateFactory.mutableStateOf(null);
        this.insertRequest = StateFactory.mutableStateOf(null);
        this.editRange = StateFactory.mutableStateOf(null);
        this.crashReport = StateFactory.mutableStateOf(null);
    }

    @Override
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory base = super.getViewModelFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field creates the component manager at most once.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    public final void performBaseCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved-state handle holders are initialised only after the base onCreate has run.
        componentManager().initSavedStateHandleHolders();
    }

    public final void registerLaunchers() {
        EventObserver callback = new EventObserver(this, 0);
        BarStyle statusBarStyle = new BarStyle(0, 0, callback);
        EventObserver callback2 = new EventObserver(this, 1);
        BarStyle navigationBarStyle = new BarStyle(0, 0, callback2);
        EdgeToEdgeSupport.enable(this, statusBarStyle, navigationBarStyle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Base creation runs before the crash check, so the activity is fully created even when it
        // finishes immediately.
        performBaseCreate(savedInstanceState);

        // Two crashes within ten seconds open the crash report instead of the app.
        List crashTimes = CrashReports.recentTimestamps(this);
        if (crashTimes.size() >= 2) {
            // Only the two newest timestamps matter. For example, crashes at 1000 ms and 9000 ms
            // are 8000 ms apart, which is within 10000 ms and triggers the redirect.
            List sorted = CollectionOps.sortedWith(crashTimes, LongOrder.descending);
            long diff = ((Number) sorted.get(0)).longValue() - ((Number) sorted.get(1)).longValue();
            if (diff <= 10000L) {
                // Clearing the task keeps back navigation from returning to this activity.
                Intent crashIntent = new Intent(this, CrashReportActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(crashIntent);
                finish();
                return;
            }
        }

        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        this.isNightMode = nightMode == Configuration.UI_MODE_NIGHT_YES;

        registerLaunchers();

        // Set when state is restored or the launch comes from recents. In those cases the one-shot
        // event and edit links are not applied again.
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
        // On restore or history launches only ViewEvent targets are dropped; other targets still
        // apply.
        if (navTarget != null && hasEarlyReturn && (navTarget instanceof ViewEvent)) {
            navTarget = null;
        }
        this.viewAction.setValue(navTarget);

        Intent uriIntent = getIntent();
        uriIntent.getClass();
        Uri intentUri = getIntentUri(uriIntent);
        this.attachmentUri.setValue(intentUri);

        Intent insertIntent = getIntent();
        insertIntent.getClass();
        InsertRequest insertReq = buildInsertRequest(insertIntent);
        this.insertRequest.setValue(insertReq);

        File lastCrashFile = new File(new File(getFilesDir(), "crash"), "last_crash.txt");
        // A stored crash report is shown only while no "dismissed" marker exists beside it.
        if (lastCrashFile.exists() && !new File(new File(getFilesDir(), "crash"), "dismissed").exists()) {
            String crashContent = CrashReports.readCrashReport(this);
            this.crashReport.setValue(crashContent);
        }

        ContentBuilder composable = new ContentBuilder(this, 1);
        ComposeContentSetter.setContent(this, new ComposableLambdaWrapper(-1113143204, true, composable));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Only non-null results replace state, so an intent without a given kind of data leaves
        // earlier pending values in place. Unlike onCreate, these links are always applied.
        long[] eventRange = parseEventExtras(intent);
        if (eventRange == null) {
            eventRange = parseViewEventUri(intent);
        }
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
        try {
            // Reaching resume deletes the stored crash times. A failed delete is not retried.
            File crashTimesFile = new File(new File(getFilesDir(), "crash"), "crash_times.txt");
            crashTimesFile.delete();
        } catch (Throwable e) {
            // ignore cleanup errors
        }
    }
}
