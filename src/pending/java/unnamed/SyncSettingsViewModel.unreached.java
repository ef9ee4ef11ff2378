// SyncSettingsViewModel members of another version's settings view model (theme/locale/time-zone/import state flows
// over CalendarSettings fields that exist nowhere, launchImport): nothing in the build
// reads these fields or calls this method; the special-dates page (J10) uses the fields and methods kept in SyncSettingsViewModel.java.
// Moved verbatim: the fields, the constructor's statements that build them, and the method.
// fields
    public final ObservableState uiState;
    /**
     * Holds the four locale settings (language index, region index, language tag, region tag)
     * merged into one state. Readers see AppearanceState(0, 0, "system", "system") until the
     * combined flow first emits.
     */
    public final ObservableState calendarState;
    /**
     * Mutable selection that starts at ThemeVariant.CALENDULA. selectedLabel wraps this same flow
     * read-only, so a value set here is what readers of selectedLabel see.
     */
    public final MutableObservableState selectedCalendar;
    public final ObservableState selectedLabel;
    /**
     * pendingRequests and requests end up as the same channel object, because the constructor
     * assigns one to the other.
     */
    public final SharedChannel pendingRequests;
    public final SharedChannel requests;
    public final ReminderCache importLock;
    /**
     * Import/export status state. Until the combined flows emit, it starts as an ImportState with
     * false flags, null errors and a zero time.
     */
    public final ObservableState reminderCount;
// constructor: its first statement
        xc3 recentTimeZones = settings.recentTimeZones;
// constructor: the statements after `this.supportsS = supports;`
        FlowSource changes = repository.createFlow();
        /**
         * The repository's flow is mapped and then reduced before it joins the time-zone group as
         * its third input.
         */
        MappedFlow changeMapper = new MappedFlow(changes, 1);
        ChangeReducer reducer = new ChangeReducer(3, null, 10);
        TransformedFlow combined = new TransformedFlow(changeMapper, reducer, 1);
        /**
         * combineFive takes at most five flows plus a combiner, so settings are merged in groups
         * of up to five. The groups are then merged again below. This group holds the five
         * appearance settings, and its combiner is bound to this view model.
         */
        CombinedFlow first = CoroutineUtils2.combineFive(settings.themeMode, settings.dynamicColor, settings.accentColor,
                settings.fontScale, settings.compactLayout,
                new StateCombiner(this, null, 1));
        /**
         * Second group of five calendar display options. Unlike the first group, its combiner gets
         * no view-model reference.
         */
        CombinedFlow second = CoroutineUtils2.combineFive(settings.weekStart, settings.showWeekNumbers,
                settings.showDeclinedEvents, settings.dimPastEvents, settings.timeFormat,
                new OptionsCombiner(null));
        /**
         * The third group mixes two time-zone settings, the reduced repository flow and the zone
         * mode. A pair of device and secondary zone is also folded into one flow, which keeps the
         * group at five inputs.
         */
        xc3 homeZone = settings.homeTimeZone;
        PreferenceFlow zoneMode = settings.timeZoneMode;
        SettingStream deviceZone = settings.useDeviceTimeZone;
        SettingStream secondaryZone = settings.secondaryTimeZone;
        PairCombiner pairCombiner = new PairCombiner(3, null, 1);
        CombinedFlow third = CoroutineUtils2.combineFive(homeZone, recentTimeZones, combined, zoneMode,
                new PairedFlow(deviceZone, secondaryZone, pairCombiner, 0),
                new GroupCombiner(3, null));
        /**
         * Eleven reminder and default settings do not fit one combineFive. The last five (the
         * calendar and task-list ids being paired first) are combined one level deeper and fed in
         * as a single fifth input.
         */
        SettingStream defaultView = settings.defaultView;
        SettingStream eventDuration = settings.defaultEventDuration;
        SettingStream reminder = settings.defaultReminder;
        xc3 allDayReminder = settings.defaultAllDayReminder;
        SettingStream allDayTime = settings.allDayReminderTime;
        SettingStream snooze = settings.snoozeDuration;
        SettingStream notifications = settings.notificationsEnabled;
        xc3 calendars = settings.writableCalendars;
        SettingStream calendarId = settings.defaultCalendarId;
        SettingStream taskListId = settings.defaultTaskListId;
        PairMapper pairMapper = PairMapper.INSTANCE;
        /**
         * Five groups form the full settings UI state. The inner combines hold the reminder and
         * display settings. The state lives in this view model's coroutine scope. Until every
         * source has emitted, readers see the SettingsUiState built from `supports`.
         */
        this.uiState = CoroutineUtils2.stateIn(CoroutineUtils2.combineFive(
                first,
                second,
                third,
                CoroutineUtils2.combineFive(
                        defaultView, eventDuration, reminder, allDayReminder,
                        CoroutineUtils2.combineFive(allDayTime, snooze, notifications, calendars,
                                new PairedFlow(calendarId, taskListId, pairMapper, 0),
                                new ReminderCombiner(null)),
                        new GroupCombiner(4, null)
                ),
                CoroutineUtils2.combineFive(
                        settings.swipeNavigation, settings.showTasks, settings.showCompletedTasks, settings.hideEmptyDays,
                        CoroutineUtils2.combineFive(settings.agendaDays, settings.monthRowCount, settings.eventTextSize,
                                settings.showHolidays, settings.holidayRegion, new GroupCombiner(1, null)),
                        new DisplayCombiner(null)),
                new GroupCombiner(2, null)),
                CalendarComposeKt.getViewModelCoroutineScope(this),
                SharingPolicy.eager(),
                new SettingsUiState(null, false, supports, null, null, false, -5));

        xc3 languageIndex = settings.languageIndex;
        xc3 regionIndex = settings.regionIndex;
        xc3 languageTag = settings.languageTag;
        xc3 regionTag = settings.regionTag;
        CalendarStateCombiner calendarCombiner = new CalendarStateCombiner(5, null);
        /**
         * The four locale flows go in as an array because this CombinedFlow constructor takes an
         * array instead of separate arguments.
         */
        FlowSource[] sources = new FlowSource[]{languageIndex, regionIndex, languageTag, regionTag};
        this.calendarState = CoroutineUtils2.stateIn(
                new CombinedFlow(3, sources, calendarCombiner),
                CalendarComposeKt.getViewModelCoroutineScope(this),
                SharingPolicy.eager(),
                new AppearanceState(0, 0, "system", "system"));

        this.selectedCalendar = ComposableLambdaWrapper.mutableFlow(ThemeVariant.CALENDULA);
        this.selectedLabel = CoroutineUtils2.asReadOnly(this.selectedCalendar);

        /**
         * Starts ScopedTask in the view model's scope when the object is built, so it runs for as
         * long as that scope lives.
         */
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this),
                null, null, new ScopedTask(this, null, 22), 3);

        this.pendingRequests = EventProjection.createChannel(0, 1, null, 5);
        this.requests = this.pendingRequests;
        /**
         * A single ReminderCache is made per view model instance and kept for its lifetime.
         */
        this.importLock = new ReminderCache();

        /**
         * The five import/export flows are merged first, then joined with the last export time and
         * the recent time zones in a three-way combine. That is why recentTimeZones is read at the
         * very top of the constructor: it feeds both this state and the time-zone group.
         */
        this.reminderCount = CoroutineUtils2.stateIn(
                CoroutineUtils2.combineThree(
                        CoroutineUtils2.combineFive(
                                settings.lastImportTime,
                                settings.importInProgress,
                                settings.importError,
                                settings.exportInProgress,
                                settings.exportError,
                                new StateCombiner(contextHolder, null, 0)
                        ),
                        settings.lastExportTime,
                        recentTimeZones,
                        new TripleCombiner(4, null, 3)
                ),
                CalendarComposeKt.getViewModelCoroutineScope(this),
                SharingPolicy.eager(),
                new ImportState(false, null, null, false, false, 0L, 127));
// methods

    public final void launchImport(ActivityLauncher launcher, String calendarId) {
        // getClass() throws NullPointerException for a null id right here at the call site, not
        // later inside the launched task.
        calendarId.getClass();
        // The import runs as a coroutine in the view model's scope. The call returns at once, and
        // the LauncherTask gets the launcher, this view model and the id.
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this),
                null, null, new LauncherTask(launcher, this, calendarId, null, 13), 3);
    }
