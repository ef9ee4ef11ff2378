package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.LocalDate;

/**
 * Holds the calendar screen's state streams, all bound to this view model's scope.
 */
public class CalendarViewModel extends androidx.lifecycle.ViewModel {
    public final CalendarSyncRepository repository;
    public final CoroutineDispatcher dispatcher;
    public final StateFlow monthState;
    public final StateFlow selectedDay;
    public final StateFlow showDialog;
    public final StateFlow showHint;
    public final MutableStateFlow eventsFlow;
    public final MutableStateFlow eventsInput;
    public final StateFlow todayFlow;
    public final StateFlow nextMonthFlow;
    public final StateFlow filteredEvents;
    /** The page kind shown (Week, Day, MultiDay, Agenda...); CalendarScreen keeps it in step with its mode. */
    public final MutableStateFlow mode;
    /** The shown page (DayPage): CalendarScreen's page state. */
    public final StateFlow page;
    /** The date the shown page holds (kotlinx LocalDate): CalendarScreen's events state. */
    public final MutableStateFlow events;
    /** The app settings the screen reads (today button, colors, timeline scale). */
    public final SettingsStore settings;

    /** The app's graph builds it from the repository and the settings; the page layout follows [mode]. */
    public CalendarViewModel(CalendarSyncRepository repository, SettingsStore settingsStore) {
        this(repository, settingsStore, new AppClock().dates, new AppClock().dates, Dispatchers.getDefault(), new PageGrids(settingsStore), CalendarPages.DEFAULT_GRID, Collections.emptyMap());
    }

    public CalendarViewModel(CalendarSyncRepository etRepository, SettingsStore settingsStore, Flow scheduler, Flow defaultCalendarRepository, CoroutineDispatcher defaultDispatcherProvider, Flow defaultFlow, Function1 defaultEnergyLevel, Object initialState) {
        this.repository = etRepository;
        this.dispatcher = defaultDispatcherProvider;
        // Calendars hidden per page kind (per_calendar_hidden_views) as state. initialState is used until the preference emits.
        this.monthState = StateHelper.hold(settingsStore.getPerCalendarHiddenViews(), ViewModelScopes.scopeOf(this), initialState);
        Flow defaultState = defaultCalendarRepository;
        CoroutineScope viewModelScope = ViewModelScopes.scopeOf(this);
        SharingStarted subscriptionPolicy = SharingStarted.Companion.getEagerly();
        Object lifecycleScopeProvider = MonthPageData.today();
        SharingStarted contextProvider = subscriptionPolicy;
        this.selectedDay = FlowKt.stateIn(defaultState, viewModelScope, contextProvider, lifecycleScopeProvider);
        this.showDialog = StateHelper.hold(settingsStore.getDragToReschedule(), ViewModelScopes.scopeOf(this), Boolean.FALSE);
        // showHint starts at 60 and showDialog starts at false until their preferences emit.
        this.showHint = StateHelper.hold(settingsStore.getDefaultEventDurationMinutes(), ViewModelScopes.scopeOf(this), 60);
        this.eventsFlow = StateFlowKt.MutableStateFlow(MonthPageData.today());
        // eventsInput is the same object as eventsFlow, so dates passed to selectDate drive the
        // combined pipeline below.
        this.eventsInput = this.eventsFlow;
        this.todayFlow = FlowKt.stateIn(defaultFlow, ViewModelScopes.scopeOf(this), contextProvider, defaultEnergyLevel);
        // Each new today is handed to followToday with the day before.
        this.nextMonthFlow = CalendarPages.followingToday(scheduler, ViewModelScopes.scopeOf(this), MonthPageData.today(), this);
        CombineStep combineStep = new CombineStep(3, null, (byte) 3);
        // Repeated combined values are dropped before they are held. Later stages therefore do not
        // redo work for identical input.
        StateFlow tapHandlerFactory = StateHelper.hold(ListOps.distinctFlow(new CombinedFlow(this.eventsInput, this.todayFlow, combineStep)), ViewModelScopes.scopeOf(this), CalendarPages.spanFor(MonthPageData.today(), defaultEnergyLevel));
        Flow coroutineScope = CalendarPages.pagesOf(this, ListOps.distinctFlow(tapHandlerFactory));
        CatchStep adapter = new CatchStep(3, null, (byte) 13);
        Flow catchingFlow = CalendarPages.catching(coroutineScope, adapter);
        CoroutineScope eventsScope = ViewModelScopes.scopeOf(this);
        DayPageLoading mainDispatcher = DayPageLoading.INSTANCE;
        this.filteredEvents = StateHelper.hold(catchingFlow, eventsScope, mainDispatcher);
        this.mode = defaultFlow instanceof PageGrids ? ((PageGrids) defaultFlow).mode : StateFlowKt.MutableStateFlow(PageKind.Week);
        this.page = this.filteredEvents;
        this.events = this.eventsFlow;
        this.settings = settingsStore;
    }

    /**
     * Pushes a new date into eventsFlow, which re-runs the filtered events pipeline.
     */
    public final void selectDate(LocalDate date) {
        MutableStateFlow events = this.eventsFlow;
        events.getClass();
        events.setValue(date);
    }

    /** The screen shows [kind]: the pages follow its layout. */
    public final void setMode(PageKind kind) {
        this.mode.setValue(kind);
    }

    /** Moves [pages] pages forward (negative: back) from the shown one. */
    public final void shift(int pages) {
        PageGrid grid = (PageGrid) this.todayFlow.getValue();
        selectDate(grid.shifted((LocalDate) this.eventsFlow.getValue(), pages));
    }

    /** Shows the page holding today. */
    public final void goToToday() {
        selectDate(MonthPageData.today());
    }

    /** Midnight passed from [previous] to [today]: a page that showed the old today moves on to the new today. */
    public final void followToday(LocalDate previous, LocalDate today) {
        PageGrid grid = (PageGrid) this.todayFlow.getValue();
        LocalDate current = (LocalDate) this.eventsFlow.getValue();
        if (grid.indexOf(current) == grid.indexOf(previous)) {
            this.eventsFlow.setValue(today);
        }
    }
}
