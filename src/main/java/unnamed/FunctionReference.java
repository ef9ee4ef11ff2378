/*
 * Turns a value chosen on a settings screen into a stored calendar view setting. invoke casts the
 * receiver to SettingsViewModel and switches on kind. Each case casts the argument to the type its
 * setting holds and passes it with the matching AppSettings key to update. Kinds 0 to 14, 28 and
 * 29 have a case, and any other kind throws. The function result is always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument function references to SettingsViewModel's setters of the calendar view settings
 * (R8-merged; CalendarSettingsKt): kind picks the setting the chosen value is stored in.
 */
@SuppressWarnings("rawtypes")
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    private final int kind;

    /**
     * kind arrives as a byte and is widened into the int field; every kind that has a case fits in
     * a byte.
     */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The receiver cast runs before the switch, so a receiver of another type fails with
        // ClassCastException even for an unknown kind.
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            // An argument of the wrong type fails its cast before update is reached; a null
            // argument passes the cast and goes to update as it is.
            case 6: viewModel.update(AppSettings.tapOpensEditor, (Boolean) value); break;
            case 7: viewModel.update(AppSettings.agendaPastEventDisplay, (PastEventDisplay) value); break;
            case 8: viewModel.update(AppSettings.multiDayCount, (Integer) value); break;
            case 9: viewModel.update(AppSettings.monthViewStyle, (MonthViewStyle) value); break;
            case 10: viewModel.update(AppSettings.timelineScale, (TimelineScale) value); break;
            case 11: viewModel.update(AppSettings.agendaScreenRange, (AgendaRange) value); break;
            case 12: viewModel.update(AppSettings.defaultView, (PageKind) value); break;
            case 13: viewModel.update(AppSettings.weekStart, (WeekStart) value); break;
            case 14: viewModel.update(AppSettings.timeFormat, (TimeFormat) value); break;
            // CalendarScreenLambda's switches.
            case 0: viewModel.update(AppSettings.agendaShowToday, (Boolean) value); break;
            case 1: viewModel.update(AppSettings.agendaShowRangeBar, (Boolean) value); break;
            case 2: viewModel.update(AppSettings.todayButtonInToolbar, (Boolean) value); break;
            case 3: viewModel.update(AppSettings.dimCompletedEvents, (Boolean) value); break;
            case 4: viewModel.update(AppSettings.dragToReschedule, (Boolean) value); break;
            case 5: viewModel.update(AppSettings.showWeekNumbers, (Boolean) value); break;
            case 28: viewModel.update(AppSettings.monthShowStartTimes, (Boolean) value); break;
            case 29: viewModel.update(AppSettings.showHourLines, (Boolean) value); break;
            // A kind with no case, such as 15 or 27, ends here without updating anything.
            default: throw new IllegalStateException("FunctionReference: unknown kind " + this.kind);
        }
        // Function1 must return an object, so each stored setting yields Unit.
        return kotlin.Unit.INSTANCE;
    }
}
