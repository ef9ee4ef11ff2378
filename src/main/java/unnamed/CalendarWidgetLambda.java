/*
 * Builds the month widget's RemoteViews grid during composition and hands it to a Glance host;
 * invoke handles only kind 2 and throws for any other kind. Kind 2 walks the captured weeks in
 * order. For each day it sets a click intent for that date, the background, an out-of-month
 * overlay, the number label and a today marker. It then adds event lines, either from a one-line
 * week's per-day cells (via cell) or from multi-line columns merged into spans (via runs), plus an
 * optional line of overflow counts. Each finished week row goes into the root views, which
 * RemoteViewHost shows at full size.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.compose.runtime.Composer;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

import de.pelrelor.calendula.MainActivity;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.datetime.ConvertersKt;

public final class CalendarWidgetLambda implements ComposeFunction {
    /**
     * Selects the branch of invoke; only 2 is handled, and any other value makes invoke throw
     * IllegalStateException.
     */
    public final byte lambdaId;
    /**
     * For kind 2: the LoadedMonth whose config, today and showTimes drive the grid.
     */
    public final Object capturedA;
    /**
     * For kind 2: the Context supplying the package name for every RemoteViews and the target of
     * the click intents.
     */
    public final Object capturedB;
    /**
     * For kind 2: the list of CalendarGridLayout weeks, drawn as rows in list order.
     */
    public final Object capturedC;
    /**
     * For kind 2: the YearMonthValue whose month decides which days are shown as outside the
     * month.
     */
    public final Object capturedD;
    /**
     * For kind 2: the MonthColors used for day backgrounds, texts, the today marker and overflow
     * cells.
     */
    public final Object capturedE;
    /**
     * For kind 2: the palette passed to pickColor and eventView; a null palette fails the getClass
     * check in invoke.
     */
    public final Object capturedF;

    public CalendarWidgetLambda(Object capturedA, Object capturedB, Object capturedC, Object capturedD, Object capturedE, Object capturedF, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
    }

    /**
     * Runs the body chosen by lambdaId, with the scope, the Composer and the changed-flags Integer
     * as its three arguments, and returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte lambdaId = this.lambdaId;
        Unit unit = UnitValue.INSTANCE;
        Object capturedF = this.capturedF;
        Object capturedE = this.capturedE;
        Object capturedD = this.capturedD;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (lambdaId) {
            case 2: {
                LoadedMonth content = (LoadedMonth) capturedA;
                Context context = (Context) capturedB;
                ArrayList weeks = (ArrayList) capturedC;
                YearMonthValue monthSource = (YearMonthValue) capturedD;
                MonthColors colors = (MonthColors) capturedE;
                Object palette = capturedF;
                Object scope = first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                // Change tracking: when bits 2 and 4 (mask 6) hold no answer yet, ask the composer
                // whether scope changed, comparing by instance if bit 8 is set, and record 4 for
                // changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }

                // The group is skipped only when flags & 0x13 equals 18, meaning scope is known
                // unchanged (2), bit 16 is set and force bit 1 is clear; for example flags 18
                // skips, while 19 or 20 executes.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    LoadedMonth data = content;
                    WidgetEffects.applyConfig(data.config, composer, 0);
                    Month month = monthSource.yearMonth.getMonth();
                    AccountFilter today = data.today;
                    boolean showTimes = data.showTimes;
                    int[] cellIds = WidgetCells.dayCellIds;
                    // These getClass calls only make a null month, today or palette fail at once
                    // with a NullPointerException.
                    month.getClass();
                    today.getClass();
                    palette.getClass();
                    // Root view; its row container is emptied first, so it holds only the week
                    // rows added below, whatever the layout declares in it.
                    RemoteViews views = new RemoteViews(context.getPackageName(), 2131559616);
                    views.removeAllViews(2131362536);
                    int weekCount = weeks.size();
                    int weekIndex = 0;
                    while (weekIndex < weekCount) {
                        Object weekItem = weeks.get(weekIndex);
                        weekIndex++;
                        CalendarGridLayout week = (CalendarGridLayout) weekItem;
                        // One row view per week; its content container is emptied the same way
                        // before the day cells and event lines go in.
                        RemoteViews weekViews = new RemoteViews(context.getPackageName(), 2131559620);
                        weekViews.removeAllViews(2131362647);
                        WeekRow row = week.source;
                        List rowCounts = week.rowCounts;
                        Iterator iterator = row.days.iterator();
                        int dayIndex = 0;
                        while (iterator.hasNext()) {
                            Object dayItem = iterator.next();
                            int nextIndex = dayIndex + 1;
                            // dayIndex can only go negative after int overflow; the helper reports
                            // it, and the throw ends the loop if the helper returns.
                            if (dayIndex < 0) {
                                ListUtils.indexOverflow();
                                throw null;
                            }

                            AccountFilter day = (AccountFilter) dayItem;
                            // The day's position picks view ids from WidgetCells' per-position
                            // arrays, so a week may hold at most as many days as those arrays have
                            // entries.
                            int cellId = WidgetCells.dayCellIds[dayIndex];
                            // The epoch day serves as request code so each date gets its own
                            // PendingIntent; for example, epoch day 19000 gives code 19000. The
                            // flags are FLAG_IMMUTABLE with FLAG_UPDATE_CURRENT, so the intent for
                            // a date already seen is updated in place.
                            int requestCode = (int) day.date.toEpochDay();
                            Set pending = MainActivity.pendingActions;
                            PendingIntent activity = PendingIntent.getActivity(context, requestCode, ContextUtils.createOpenIntent(context, ConvertersKt.toKotlinLocalDate(day.date)),
                                    201326592);
                            activity.getClass();
                            weekViews.setOnClickPendingIntent(cellId, activity);
                            WidgetCells.applyBackground(weekViews, context, WidgetCells.dayBackgroundIds[dayIndex], colors.dayBackground);
                            // A day is outside when its Month differs from the shown month. Only
                            // then is the overlay set visible (0) rather than gone (8) and given
                            // the muted colour that pickColor chooses for the palette.
                            boolean outsideMonth = day.month() != month;
                            int[] outsideIds = WidgetCells.outOfMonthIds;
                            weekViews.setViewVisibility(outsideIds[dayIndex], outsideMonth ? 0 : 8);
                            if (outsideMonth) {
                                WidgetCells.applyBackground(weekViews, context, outsideIds[dayIndex], WidgetCells.pickColor(palette, WidgetCells.mutedLight, WidgetCells.mutedDark));
                            }

                            int textId = WidgetCells.dayTextIds[dayIndex];
                            boolean isToday = day.equals(today);
                            LocalDate date = day.date;
                            CharSequence label;
                            // Today's number gets a bold StyleSpan over its whole length
                            // (SPAN_INCLUSIVE_EXCLUSIVE); every other day gets a plain string.
                            if (isToday) {
                                String dayText = String.valueOf(date.getDayOfMonth());
                                StyleSpan span = new StyleSpan(1);
                                SpannableString styled = new SpannableString(dayText);
                                label = styled;
                                styled.setSpan(span, 0, styled.length(), 33);
                            } else {
                                label = String.valueOf(date.getDayOfMonth());
                            }

                            weekViews.setTextViewText(textId, label);
                            // Text colour priority: today first, then days of the shown month,
                            // else the other-month colour.
                            WidgetCells.applyTextColor(weekViews, context, textId, isToday ? colors.todayText : day.month() == month ? colors.dayText : colors.otherMonthText);
                            int[] markerIds = WidgetCells.todayMarkerIds;
                            // The marker is shown and coloured only on the day equal to
                            // data.today, and hidden on every other cell.
                            weekViews.setViewVisibility(markerIds[dayIndex], isToday ? 0 : 8);
                            if (isToday) {
                                WidgetCells.applyBackground(weekViews, context, markerIds[dayIndex], colors.todayMarker);
                            }

                            dayIndex = nextIndex;
                        }

                        // A non-null extraColumns marks a one-line week. Each entry becomes one
                        // cell via cell(), all placed in a single column view whose layout depends
                        // on compact.
                        ArrayList extraColumns = week.extraColumns;
                        int columnLayout = 2131559617;
                        if (extraColumns != null) {
                            boolean compact = week.compact;
                            columnLayout = compact ? 2131559618 : columnLayout;
                            RemoteViews columnViews = new RemoteViews(context.getPackageName(), columnLayout);
                            columnViews.removeAllViews(2131362527);
                            int slotCount = extraColumns.size();
                            int slotIndex = 0;
                            while (slotIndex < slotCount) {
                                Object slotItem = extraColumns.get(slotIndex);
                                slotIndex++;
                                Slot slot = cell(slotItem);
                                Object item = slot.item;
                                int span = slot.span;
                                CellContent cell = (CellContent) item;
                                RemoteViews cellViews;
                                if (cell == null) {
                                    // Spacer layouts are indexed by span minus one, so span 1 uses
                                    // spacerLayouts[0]; span must be at least 1.
                                    cellViews = new RemoteViews(context.getPackageName(), WidgetCells.spacerLayouts[--span]);
                                } else if (cell instanceof EventContent) {
                                    cellViews = WidgetCells.eventView(context, ((EventContent) cell).event, span, showTimes, palette);
                                } else {
                                    // cell() only yields null, EventContent or OverflowContent, so
                                    // for those values this branch does not run.
                                    if (!(cell instanceof OverflowContent)) {
                                        Checks.unreachable();
                                        return null;
                                    }
                                    cellViews = WidgetCells.moreView(context, ((OverflowContent) cell).count, colors);
                                }
                                columnViews.addView(2131362527, cellViews);
                            }
                            weekViews.addView(2131362647, columnViews);
                        } else {
                            // Otherwise each column is a per-day list for one event line. runs()
                            // merges a multi-day placement into one cell of its span and turns
                            // empty days into one-day spacers.
                            ArrayList columns = week.columns;
                            int columnCount = columns.size();
                            int columnIndex = 0;
                            while (columnIndex < columnCount) {
                                Object columnItem = columns.get(columnIndex);
                                columnIndex++;
                                Iterable column = (List) columnItem;
                                RemoteViews columnViews = new RemoteViews(context.getPackageName(), 2131559617);
                                columnViews.removeAllViews(2131362527);
                                for (Slot slot : runs((List) column)) {
                                    CountdownEvent event = (CountdownEvent) slot.item;
                                    int span = slot.span;
                                    columnViews.addView(2131362527,
                                            event == null ? new RemoteViews(context.getPackageName(), WidgetCells.spacerLayouts[--span])
                                            : WidgetCells.eventView(context, event, span, showTimes, palette));
                                }
                                weekViews.addView(2131362647, columnViews);
                            }
                            // An extra line of more views is added only when the week allows
                            // overflow and has per-day counts. Days without a positive count get
                            // one-day spacers.
                            if (week.allowsOverflow && !rowCounts.isEmpty()) {
                                RemoteViews overflowViews = new RemoteViews(context.getPackageName(), 2131559617);
                                overflowViews.removeAllViews(2131362527);
                                for (Slot slot : runs(rowCounts)) {
                                    Integer count = (Integer) slot.item;
                                    if (count == null) {
                                        int span = slot.span;
                                        overflowViews.addView(2131362527,
                                                new RemoteViews(context.getPackageName(), WidgetCells.spacerLayouts[span - 1]));
                                        continue;
                                    }
                                    overflowViews.addView(2131362527, WidgetCells.moreView(context, count.intValue(), colors));
                                }
                                weekViews.addView(2131362647, overflowViews);
                            }
                        }
                        views.addView(2131362536, weekViews);
                    }

                    // The finished grid goes to the Glance host at full size. In the skipped case
                    // below, skipToGroupEnd leaves the previous output of this group in place.
                    CalendarWidgetLambdaParts.RemoteViewHost(views, SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
        // Kinds 0, 1 and the default kind wait in CalendarWidgetLambda.unreached.java: nothing constructs them.
        throw new IllegalStateException("Unknown lambda id " + lambdaId);
    }

    /**
     * One line of a week as CalendarGridLayout gives it (per day: the EventPlacement on that line, an
     * overflow count, or null) as cells with their spans.
     */
    static List<Slot> runs(List<?> days) {
        ArrayList<Slot> out = new ArrayList<>();
        for (int d = 0; d < days.size(); ) {
            Object entry = days.get(d);
            if (entry instanceof EventPlacement) {
                EventPlacement placement = (EventPlacement) entry;
                // The span runs from d to the placement's last day, clipped to the week's end, and
                // is at least 1. With 7 days, column 2 and span 3 met at d=2 give min(3, 5) = 3,
                // so days 2 to 4 are covered and d jumps to 5. Column 5 and span 4 met at d=5 give
                // min(4, 2) = 2.
                int span = Math.max(1, Math.min(placement.column + placement.span - d, days.size() - d));
                out.add(new Slot(placement.event, span));
                d += span;
            } else {
                // Any other entry is one day wide. Only a positive Integer is kept as a count;
                // zero, negatives, null and other objects become a null spacer item.
                out.add(new Slot(entry instanceof Integer && (Integer) entry > 0 ? entry : null, 1));
                d++;
            }
        }
        return out;
    }

    /** A day of a one-line week (CalendarGridLayout's header cells: the day's events) as a cell. */
    static Slot cell(Object day) {
        List<?> events = ((AccountFilter) day).events;
        // No events gives an empty one-day cell and exactly one event gives its EventContent; more
        // events give an OverflowContent with their count, so three events give
        // OverflowContent(3).
        if (events.isEmpty()) return new Slot(null, 1);
        return new Slot(events.size() == 1 ? new EventContent((CountdownEvent) events.get(0)) : new OverflowContent(events.size()), 1);
    }

    // ---- Names kind 2 uses. Kind 2 is the month widget's RemoteViews grid, built
    // by ComposableLambda's month content.

    /**
     * Kind 2's config step: the month widget's stored config (its Glance state) is read by
     * MonthContent before the grid is built, so there is nothing left to apply while composing.
     */
    public static final class WidgetEffects {
        public static void applyConfig(Object config, Composer composer, int changed) {
        }
    }
}
