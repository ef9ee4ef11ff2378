/*
 * Holds the state of a date picker: a calendar model for the locale, the accepted-date rule and
 * observable holders for the selected date, the month on screen, the year range and the display
 * mode. The constructor checks both start values against selectableDates, replacing a rejected
 * month with the current month and dropping a rejected selection. The getters read the holders, so
 * later writes to them show up in the results.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Locale;

public final class DatePickerState {
    public final ox calendarModel;
    public final wm2 selectedDateState;
    public final wm2 displayedMonthState;
    public final bl1 selectableDates;
    public final Locale locale;
    public final wm2 yearRangeState;
    public final wm2 displayModeState;

    public DatePickerState(Long selectedDateMillis, Long displayedMonthMillis, bl1 selectableDates, int yearRange, jh0 displayMode, Locale locale) {
        this.selectableDates = selectableDates;
        this.locale = locale;
        ox calendarModel = new ox(locale);
        this.calendarModel = calendarModel;
        this.displayModeState = c92.J(displayMode);

        qx displayedMonth;
        // A given month is kept only when selectableDates.a accepts its a field; otherwise, as
        // with no month at all, the first day of today's month is used.
        if (displayedMonthMillis != null) {
            displayedMonth = calendarModel.b(displayedMonthMillis);
            if (!selectableDates.a(displayedMonth.a)) {
                dw today = calendarModel.d();
                // today.f and today.g go into LocalDate.of as year and month, with day 1, so a
                // date in mid-March maps to 1 March of that year.
                LocalDate date = LocalDate.of(today.f, today.g, 1);
                displayedMonth = calendarModel.c(date);
            }
        } else {
            dw today = calendarModel.d();
            LocalDate date = LocalDate.of(today.f, today.g, 1);
            displayedMonth = calendarModel.c(date);
        }
        this.displayedMonthState = c92.J(displayedMonth);

        dw selectedDate = null;
        // A null or rejected selection leaves the holder empty, so getSelectedDateMillis then
        // gives null.
        if (selectedDateMillis != null) {
            dw date = calendarModel.a(selectedDateMillis);
            if (selectableDates.a(date.f)) {
                selectedDate = date;
            }
        }

        this.selectedDateState = c92.J(selectedDate);
        // The int is wrapped in an ip0 so getYearRange can unwrap its a field.
        this.yearRangeState = c92.J(new ip0(yearRange));
    }

    public final int getYearRange() {
        return ((ip0) this.yearRangeState.getValue()).a;
    }

    public final Long getSelectedDateMillis() {
        dw selectedDate = (dw) this.selectedDateState.getValue();
        // Returns the stored date's i field, or null when no date is selected.
        return selectedDate != null ? selectedDate.i : null;
    }
}
