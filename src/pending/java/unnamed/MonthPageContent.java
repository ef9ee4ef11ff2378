/*
 * Composable page body for a month pager. From the page offset it picks the month to show, emits a
 * box layout node whose modifier is built from the column scope's pager state, and renders the
 * month grid inside it. Offset 0 shows selectedDay's month, and a positive offset moves forward
 * that many months from it. The picker's colors, styles, selection, minimum, pager state, event
 * store and day callback pass straight through to MonthGrid.monthContent.
 */
package unnamed;

import java.time.Instant;

public final class MonthPageContent implements ComposableLambda4 {
    public final CalendarModel dateTimeProvider;
    public final CalendarMonth selectedDay;
    public final Transform pickerState;
    public final PickerConfig config;
    public final Long minMillis;
    public final PickerColors colorScheme;
    public final PickerTextStyles textStyle;
    public final DayStyles dayStyle;
    public final MonthPagerState monthPager;
    public final EventStore eventsStore;
    public final ComposeBlock onDaySelected;

    public MonthPageContent(CalendarModel dateTimeProvider,
                            CalendarMonth selectedDay,
                            Transform pickerState,
                            PickerConfig config,
                            Long minMillis,
                            PickerColors colorScheme,
                            PickerTextStyles textStyle,
                            DayStyles dayStyle,
                            MonthPagerState monthPager,
                            EventStore eventsStore,
                            ComposeBlock onDaySelected) {
        this.dateTimeProvider = dateTimeProvider;
        this.selectedDay = selectedDay;
        this.pickerState = pickerState;
        this.config = config;
        this.minMillis = minMillis;
        this.colorScheme = colorScheme;
        this.textStyle = textStyle;
        this.dayStyle = dayStyle;
        this.monthPager = monthPager;
        this.eventsStore = eventsStore;
        this.onDaySelected = onDaySelected;
    }

    @Override
    public final Object invoke(Object scope, Object offset, Object composer, Object changed) {
        hs1 columnScope = (hs1) scope;
        int pageOffset = (Integer) offset;
        xa1 c = (xa1) composer;
        int changedFlags = (Integer) changed;
        {
            int flags = changedFlags;
            // The scope bits (6) and the offset bits (48) are each checked only when the caller
            // left them unset; c.d(pageOffset) true ORs in 32, else 16, so changed 0 with both
            // checks true gives flags 36.
            if ((changedFlags & 6) == 0) {
                flags = changedFlags | (c.f(columnScope) ? 4 : 2);
            }
            if ((changedFlags & 48) == 0) {
                flags |= c.d(pageOffset) ? 32 : 16;
            }
            // When c.N returns false, nothing is emitted and control falls through to c.Q below.
            if (c.N(flags & 1, (flags & 147) != 146)) {
                CalendarModel provider = this.dateTimeProvider;
                // Throws on a null dateTimeProvider before any node is emitted.
                provider.getClass();
                CalendarMonth day = this.selectedDay;
                // Only positive offsets shift the month: the month start in epoch millis is turned
                // into a date in CalendarModel.zone, moved by pageOffset months and mapped back
                // through monthOf. An offset of 2 from a January month gives March, while zero or
                // a negative offset keeps selectedDay.
                if (pageOffset > 0) {
                    day = provider.monthOf(Instant.ofEpochMilli(day.startMillis).atZone(CalendarModel.zone).toLocalDate().plusMonths(pageOffset));
                }
                PagerStateRef pagerState = columnScope.a;
                ScopedModifier wrapContentColumn = new ScopedModifier(pagerState);
                LayoutPolicy columnMeasure = BoxLayouts.boxPolicy(BackupManager.topStart, false);
                // The node setup matches other layout nodes: the key hash and locals are captured,
                // the node is created when c.S is true or reused via c.k0, and then the policy,
                // locals, key hash and modifier are written.
                int startReplace = Long.hashCode(c.T);
                LocalsMap currentComposer = c.l();
                UiModifier wrapContentModifier = ModifierMaterializer.materialize(c, wrapContentColumn);
                UiNodeFactory.INSTANCE.getClass();
                c.b0();
                if (c.S) {
                    c.k(NodeConstructors.LAYOUT_NODE);
                } else {
                    c.k0();
                }
                NodeUpdater.update(BackupManager.setMeasurePolicy, c, columnMeasure);
                NodeUpdater.update(BackupManager.setLocals, c, currentComposer);
                Integer keyHash = startReplace;
                NodeUpdater.update(BackupManager.setKeyHash, c, keyHash);
                NodeUpdater.finishUpdate(c);
                NodeUpdater.update(BackupManager.setModifier, c, wrapContentModifier);
                // The selection comes from config.selectedMillis rather than from the displayed
                // month, so every page passes the grid the same selected time.
                long selectedMillis = this.config.selectedMillis;
                MonthGrid.monthContent(
                        day,
                        this.pickerState,
                        selectedMillis,
                        this.minMillis,
                        this.colorScheme,
                        this.textStyle,
                        this.dayStyle,
                        provider.locale,
                        this.monthPager,
                        this.eventsStore,
                        this.onDaySelected,
                        c,
                        221184);
                // Both paths return l34.a; c.p(true) is reached only on the composed path, after
                // the grid.
                c.p(true);
                return l34.a;
            }
            c.Q();
            return l34.a;
        }
    }
}
