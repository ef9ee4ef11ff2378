/*
 * Composable body for a settings section. In order, it lays out a calendar row, three
 * default-reminder rows, a battery-optimization row, a snooze row and, when there are writable
 * calendars, an expandable default-calendar row. Each row is a CollectionUtils.preferenceItem
 * whose label comes from a string resource and whose value is formatted from the shared
 * SettingsUiState. Click handlers and other objects are kept in composer slots and rebuilt only
 * when the slot is empty or an input check reports a change. Most clicks hand one of the
 * StateHolder fields to OpenDialogAction with its own code. The battery row's flag lives in
 * remembered state seeded from PowerManager and shared with a lifecycle observer.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class ImportDialogContent implements ComposableFunction {
    public final Transform callback;
    public final SettingsUiState uiState;
    public final Context context;
    public final StateHolder calendarCount;
    public final StateHolder taskCount;
    public final StateHolder pendingCount;
    public final StateHolder batteryOptimized;
    public final StateHolder expanded;
    public final ComposeBlock onAction;
    public final StateHolder exportEnabled;
    public final StateHolder isSyncing;

    public ImportDialogContent(Transform callback,
                               SettingsUiState uiState,
                               Context context,
                               StateHolder calendarCount,
                               StateHolder taskCount,
                               StateHolder pendingCount,
                               StateHolder batteryOptimized,
                               StateHolder expanded,
                               ComposeBlock onAction,
                               StateHolder exportEnabled,
                               StateHolder isSyncing) {
        this.callback = callback;
        this.uiState = uiState;
        this.context = context;
        this.calendarCount = calendarCount;
        this.taskCount = taskCount;
        this.pendingCount = pendingCount;
        this.batteryOptimized = batteryOptimized;
        this.expanded = expanded;
        this.onAction = onAction;
        this.exportEnabled = exportEnabled;
        this.isSyncing = isSyncing;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        v60 rowScope = (v60) scope;
        xa1 c = (xa1) composer;
        int intVal = (Integer) changed;
        rowScope.getClass();
        int flags = intVal;
        // The scope is checked with c.f only when changed has neither of the bits in 6; a true
        // result ORs in 4, otherwise 2, so changed 0 with a true check gives flags 4.
        if ((intVal & 6) == 0) {
            flags = intVal | (c.f(rowScope) ? 4 : 2);
        }
        // When c.N returns false, the whole body is skipped and the else branch calls c.Q; the
        // case where flags & 19 equals 18 is the one passed as false.
        if (c.N(flags & 1, (flags & 19) != 18)) {
            String calendarSection = CoroutineUtils.resolveString(2131821119, c);
            String calendarInfo = CoroutineUtils.resolveString(2131821120, c);
            f80 bodyRow = ComposableLambdaWrapper.rememberComposable(-613764503,
                    new ValueRowContent(8, this.uiState, this.callback), c);
            // The action is rebuilt when either check reports a change or the slot still holds
            // RememberSentinel.EMPTY; the non-short-circuit | makes both checks run on every pass.
            boolean any = c.f(this.callback) | c.h(this.uiState);
            Object res = c.K();
            if (any || res == RememberSentinel.EMPTY) {
                res = new ActionRunner(21, this.callback, this.uiState);
                c.h0(res);
            }
            // First of four rows with formats Top, Middle, Middle and Bottom; the Bottom row ends
            // the group before the 24-unit spacer.
            CollectionUtils.preferenceItem(calendarSection,
                    TextFormatKind.Top, null, calendarInfo, false, false, null, 0.0F, false, null, bodyRow, (ComposeBlock) res, c, 48, 6, 5108);
            String reminderSection = CoroutineUtils.resolveString(2131821062, c);
            String reminderValue = StringFormatter.formatMinutes(this.uiState.defaultReminderMinutes, c);
            // No input check forces a rebuild here, so the slot is filled once with an
            // OpenDialogAction on calendarCount and code 7; the next two rows follow the same
            // pattern with taskCount and code 8, then pendingCount and code 9.
            Object clickLambda = c.K();
            if (clickLambda == RememberSentinel.EMPTY) {
                clickLambda = new OpenDialogAction(this.calendarCount, 7);
                c.h0(clickLambda);
            }
            CollectionUtils.preferenceItem(reminderSection,
                    TextFormatKind.Middle, null, reminderValue, false, false, null, 0.0F, false, null, null, (ComposeBlock) clickLambda, c, 48, 48, 6132);
            String timedDefaultLabel = CoroutineUtils.resolveString(2131821063, c);
            String timedDefaultValue = StringFormatter.formatMinutes(this.uiState.defaultAllDayReminderMinutes, c);
            Object clickLambda2 = c.K();
            if (clickLambda2 == RememberSentinel.EMPTY) {
                clickLambda2 = new OpenDialogAction(this.taskCount, 8);
                c.h0(clickLambda2);
            }
            CollectionUtils.preferenceItem(timedDefaultLabel,
                    TextFormatKind.Middle, null, timedDefaultValue, false, false, null, 0.0F, false, null, null, (ComposeBlock) clickLambda2, c, 48, 48, 6132);
            String allDayDefaultLabel = CoroutineUtils.resolveString(2131821043, c);
            // The time of day is formatted from allDayReminderTimeMinutes with the 24-hour flag
            // read from AllDayFormatter.use24Hour and the composer's locale, then inserted as the
            // only argument of the formatted resource string.
            String allDayDefaultValue = CoroutineUtils.resolveFormattedString(2131821044,
                    new Object[]{AllDayFormatter.formatTimeOfDay(this.uiState.allDayReminderTimeMinutes,
                            (Boolean) c.j(AllDayFormatter.use24Hour),
                            CoroutineUtils2.localeOf(c))}, c);
            Object clickLambda3 = c.K();
            if (clickLambda3 == RememberSentinel.EMPTY) {
                clickLambda3 = new OpenDialogAction(this.pendingCount, 9);
                c.h0(clickLambda3);
            }
            CollectionUtils.preferenceItem(allDayDefaultLabel,
                    TextFormatKind.Bottom, null, allDayDefaultValue, false, false, null, 0.0F, false, null, null, (ComposeBlock) clickLambda3, c, 48, 48, 6132);
            CoroutineUtils.addSpacer(c, SizeModifiers.withHeight(EmptyModifier.INSTANCE, 24.0F));
            // This context comes from the composition local PlatformLocals.context; the context
            // field is used only for the battery row's click action.
            Context appContext = (Context) c.j(PlatformLocals.context);
            Object batteryState = c.K();
            // The PowerManager query runs only while the slot is empty, so the flag is read once
            // when the state is created; powerService.getClass throws if the service lookup
            // returned null.
            if (batteryState == RememberSentinel.EMPTY) {
                Object powerService = appContext.getSystemService("power");
                powerService.getClass();
                batteryState = StateFactory.mutableState(((PowerManager) powerService).isIgnoringBatteryOptimizations(appContext.getPackageName()));
                c.h0(batteryState);
            }
            StateHolder batteryHolder = (StateHolder) batteryState;
            LifecycleSource lifecycle = (LifecycleSource) c.j(LifecycleLocal.LOCAL);
            // The lifecycle effect is rebuilt when the context or the lifecycle source changes,
            // and it receives batteryHolder, the same state object the row reads below.
            boolean any2 = c.h(appContext) | c.h(lifecycle);
            Object effectFn = c.K();
            if (any2 || effectFn == RememberSentinel.EMPTY) {
                effectFn = new LifecycleEffect(lifecycle, appContext, batteryHolder, 21);
                c.h0(effectFn);
            }
            AgendaUiUtils.observeLifecycle(lifecycle, (Transform) effectFn, c);
            // Holds the isIgnoringBatteryOptimizations result: true picks the first subtitle
            // resource and shows SettingsIcons.check, false picks the second with no trailing
            // content.
            boolean isOptimized = (Boolean) batteryHolder.getValue();
            String batteryTitle = CoroutineUtils.resolveString(2131821116, c);
            String resText = isOptimized ? ComposeStrings.groupedString(c, -1746985601, 2131821117, c, false) : ComposeStrings.groupedString(c, -1746890431, 2131821118, c, false);
            f80 clickableModifier = isOptimized ? SettingsIcons.check : null;
            Context ctx = this.context;
            boolean any3 = c.h(ctx);
            Object settingsIntent = c.K();
            if (any3 || settingsIntent == RememberSentinel.EMPTY) {
                // Uses the context field, so this action is rebuilt only when c.h reports that
                // context as changed.
                settingsIntent = new ContextAction(ctx, 2);
                c.h0(settingsIntent);
            }
            CollectionUtils.preferenceItem(batteryTitle,
                    TextFormatKind.Top, null, resText, false, false, null, 0.0F, false, null, clickableModifier, (ComposeBlock) settingsIntent, c, 48, 0, 5108);
            // The snooze row uses Bottom to close the group that the battery row opened with Top;
            // its click passes the batteryOptimized holder with code 10.
            String snoozeLabel = CoroutineUtils.resolveString(2131821133, c);
            String snoozeValue = ReminderFormats.formatDuration(this.uiState.snoozeMinutes, c);
            Object clickLambda4 = c.K();
            if (clickLambda4 == RememberSentinel.EMPTY) {
                clickLambda4 = new OpenDialogAction(this.batteryOptimized, 10);
                c.h0(clickLambda4);
            }
            CollectionUtils.preferenceItem(snoozeLabel,
                    TextFormatKind.Bottom, null, snoozeValue, false, false, null, 0.0F, false, null, null, (ComposeBlock) clickLambda4, c, 48, 48, 6132);
            // The default-calendar row and its expandable list appear only when writableCalendars
            // is non-empty. Each branch opens with c.X under its own key and closes with
            // c.p(false), so both paths have the same shape.
            if (!this.uiState.writableCalendars.isEmpty()) {
                c.X(-1745918550);
                CoroutineUtils.addSpacer(c, SizeModifiers.withHeight(EmptyModifier.INSTANCE, 24.0F));
                String defaultCalendarLabel = CoroutineUtils.resolveString(2131821059, c);
                String defaultCalendarSubtitle = CoroutineUtils.resolveString(2131821057, c);
                f80 toggleBody = ComposableLambdaWrapper.rememberComposable(-1601094012, new ExpandChevron(this.expanded, 7), c);
                Object toggleClick = c.K();
                if (toggleClick == RememberSentinel.EMPTY) {
                    toggleClick = new OpenDialogAction(this.expanded, 11);
                    c.h0(toggleClick);
                }
                CollectionUtils.preferenceItem(defaultCalendarLabel,
                        TextFormatKind.Alone, null, defaultCalendarSubtitle, false, false, null, 0.0F, false, null, toggleBody, (ComposeBlock) toggleClick, c, 48, 54, 5108);
                // Visibility follows the expanded holder, which the chevron reads and the row's
                // click passes to OpenDialogAction with code 11; the revealed content receives
                // uiState, onAction, exportEnabled and isSyncing.
                ComposableLambdaWrapper.animatedVisibility(rowScope, (Boolean) this.expanded.getValue(), null,
                        CalendarUiKt.expandTransition(c), CalendarUiKt.collapseTransition(c), null,
                        ComposableLambdaWrapper.rememberComposable(-1757363492,
                                new ComposableLambda2(this.uiState, this.onAction, this.exportEnabled, this.isSyncing), c),
                        c, flags & 14 | 0x180000);
                c.p(false);
            } else {
                c.X(-1741260583);
                c.p(false);
            }
        } else {
            c.Q();
        }
        return l34.a;
    }
}
