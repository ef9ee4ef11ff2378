package unnamed;

/**
 * Holds the calendar screen's state streams, all bound to this view model's scope.
 */
public abstract class CalendarViewModel extends ViewModelBase {
    public final CalendarSyncRepository repository;
    public final AppDispatchers dispatcher;
    public final ValueStream monthState;
    public final StateStream selectedDay;
    public final StateStream showDialog;
    public final StateStream showHint;
    public final MutableFlow eventsFlow;
    public final MutableFlow eventsInput;
    public final StateStream todayFlow;
    public final StateStream nextMonthFlow;
    public final StateStream filteredEvents;
    public final PageController pager;

    public CalendarViewModel(CalendarSyncRepository etRepository, SettingsStore settingsStore, TodayProvider scheduler, CollectorScope defaultCalendarRepository, AppDispatchers defaultDispatcherProvider, FlowSource defaultFlow, ContentModifier defaultEnergyLevel, InitialState initialState) {
        this.repository = etRepository;
        this.dispatcher = defaultDispatcherProvider;
        // Month setting as state. initialState is used until the preference emits.
        this.monthState = StateInitializers.stateIn(settingsStore.monthPreference, initialState, ViewModelScopes.scopeOf(this));
        ValueStream defaultState = defaultCalendarRepository.source;
        TaskScope viewModelScope = ViewModelScopes.scopeOf(this);
        PolicyCompanion subscriptionPolicy = SharingPolicy.DEFAULT;
        SharingPolicy lifecycleScopeProvider = SharingPolicies.defaultPolicy();
        YieldContext contextProvider = SettingsStoreHelper.DEFAULT_CONTEXT;
        this.selectedDay = ComposeUiUtils2.toState(defaultState, viewModelScope, contextProvider, lifecycleScopeProvider);
        this.showDialog = StateHelper.hold(settingsStore.dialogPreference, ViewModelScopes.scopeOf(this), Boolean.FALSE);
        // showHint starts at 60 and showDialog starts at false until their preferences emit.
        this.showHint = StateHelper.hold(settingsStore.hintPreference, ViewModelScopes.scopeOf(this), 60);
        this.eventsFlow = MutableFlows.create(AppUtils.defaultDate());
        // eventsInput is the same object as eventsFlow, so dates passed to selectDate drive the
        // combined pipeline below.
        this.eventsInput = this.eventsFlow;
        this.todayFlow = ComposeUiUtils2.toState(defaultFlow, ViewModelScopes.scopeOf(this), contextProvider, defaultEnergyLevel);
        // The name and signature strings describe followToday taking two LocalDate values. Keep
        // them in step with that method.
        this.nextMonthFlow = AppUtils.stateFrom(scheduler.todaySource, ViewModelScopes.scopeOf(this), AppUtils.defaultDate(), new AdjustedFunction(2, this, CalendarViewModel.class, "followToday", "followToday(Lkotlinx/datetime/LocalDate;Lkotlinx/datetime/LocalDate;)V", 0, (byte) 10));
        CombineStep combineStep = new CombineStep(3, null, (byte) 3);
        // Repeated combined values are dropped before they are held. Later stages therefore do not
        // redo work for identical input.
        StateStream tapHandlerFactory = StateHelper.hold(ListOps.distinctFlow(new CombinedFlow(this.eventsInput, this.todayFlow, combineStep)), ViewModelScopes.scopeOf(this), CalendarUtils.initialFor(AppUtils.defaultDate(), defaultEnergyLevel));
        EventFlow coroutineScope = FlowBuilders.mapWith(ListOps.distinctFlow(new ResumableFlow(tapHandlerFactory, (byte) 4)), new SyncAction(null, this, (byte) 5));
        CatchStep adapter = new CatchStep(3, null, (byte) 13);
        Event catchingFlow = new Event(coroutineScope, adapter, (byte) 1);
        TaskScope eventsScope = ViewModelScopes.scopeOf(this);
        Dispatcher mainDispatcher = Dispatcher.INSTANCE;
        this.filteredEvents = StateHelper.hold(catchingFlow, eventsScope, mainDispatcher);
        // The pager works in this view model's scope on the same dispatcher as filteredEvents.
        this.pager = new PageController(ViewModelScopes.scopeOf(this), mainDispatcher, new Pagination((byte) 4), new PageLoader(this, (byte) 0));
    }

    /**
     * Pushes a new date into eventsFlow, which re-runs the filtered events pipeline.
     */
    public final void selectDate(CalendarDate date) {
        MutableFlow events = this.eventsFlow;
        events.getClass();
        events.update(null, date);
    }
}
