/*
 * Composes a calendar strip inside a ContentScope as a series of layout blocks. The blocks, in
 * order, are a background block colored per day, a column holding the day cells (with optional
 * month labels) and a grid of label bars, an optional range-start marker block, and a block of
 * per-day touch targets. The constructor only stores its eighteen arguments, and invoke reads them
 * on each call. Every block walks the same dayList, so a day's list index is its column and x
 * offsets are that index times one seventh of the scope width. Multi-day bars come from
 * monthData.ranges and single-day bars from monthData.dayLabels. Labels that find no row are
 * counted into an overflow label.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CalendarContent implements ComposableLambda3 {
    /**
     * Nullable. When null, the marker block is skipped; otherwise each day equal to it under l3.q
     * and accepted by dayPredicate gets a DayClick2-tagged element.
     */
    public final CalendarDay rangeStart;
    public final MonthData monthData;
    /**
     * Invoked with a CalendarDay and cast to Boolean. It picks the background color, decides which
     * days are replaced under hideOtherDays, and gates the start marker.
     */
    public final ba1 dayPredicate;
    /**
     * When true, days rejected by dayPredicate get h52.c elements instead of cells in the day and
     * touch blocks, and the background uses y50.f.
     */
    public final boolean hideOtherDays;
    /**
     * Used as a key for the remembered Transform together with composeBlock, and passed again to
     * every DayCellLambda.
     */
    public final DayModifier[] dayModifiers;
    public final q91 composeBlock;
    /**
     * Works with scrolling: lw.z is added to the grid modifier only when both are false.
     */
    public final boolean expanded;
    public final boolean scrolling;
    public final CalendarDay selectedDay;
    public final boolean showMonthLabels;
    /**
     * Ranges whose row is below this value are drawn as bars; the rest only feed the overflow
     * label.
     */
    public final int maxRows;
    /**
     * Looked up by label id for each bar's text; an id with no entry gives null text.
     */
    public final Map labelTexts;
    /**
     * Threshold compared with each bar's width through hq0.a to set the wide flag.
     */
    public final float minLabelWidth;
    public final boolean compact;
    public final DayModifier[] dragModifiers;
    public final float scale;
    public final ba1 startHandler;
    public final ba1 endHandler;

    /**
     * Stores every argument as given; the arrays and the map are kept by reference, so later
     * changes by the caller show up on the next invoke.
     */
    public CalendarContent(CalendarDay rangeStart, MonthData monthData, ba1 dayPredicate, boolean hideOtherDays,
            DayModifier[] dayModifiers, q91 composeBlock, boolean expanded, boolean scrolling, CalendarDay selectedDay,
            boolean showMonthLabels, int maxRows, Map labelTexts, float minLabelWidth, boolean compact,
            DayModifier[] dragModifiers, float scale, ba1 startHandler, ba1 endHandler) {
        this.rangeStart = rangeStart;
        this.monthData = monthData;
        this.dayPredicate = dayPredicate;
        this.hideOtherDays = hideOtherDays;
        this.dayModifiers = dayModifiers;
        this.composeBlock = composeBlock;
        this.expanded = expanded;
        this.scrolling = scrolling;
        this.selectedDay = selectedDay;
        this.showMonthLabels = showMonthLabels;
        this.maxRows = maxRows;
        this.labelTexts = labelTexts;
        this.minLabelWidth = minLabelWidth;
        this.compact = compact;
        this.dragModifiers = dragModifiers;
        this.scale = scale;
        this.startHandler = startHandler;
        this.endHandler = endHandler;
    }

    /**
     * Emits the blocks in a fixed order and returns l34.a. When composer.N returns false, nothing
     * is emitted and composer.Q is called instead.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        o80 updateLambda = a8.C;
        o80 insertLambda = a8.F;
        o80 node = a8.D;
        o80 composeNode = a8.E;
        ContentScope contentScope = (ContentScope) scopeArg;
        xa1 composer = (xa1) composerArg;
        int changed = (Integer) changedArg;
        r23 dayShape = CalendarUi.dayShape;
        gs spaceAround = a8.p;
        pn alignment = em1.f;
        contentScope.getClass();
        // If bits 1 and 2 of changed are clear, 4 is or-ed in when composer.f reports the scope
        // and 2 otherwise. For example, changed 0 with f false gives 2, and 2 & 0x13 is 2, not 18,
        // so N gets true.
        if ((changed & 6) == 0) {
            changed |= composer.f(contentScope) ? 4 : 2;
        }
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            // The width is split into seven equal columns: a maxWidth of 350 gives 50 per column.
            float columnWidth = contentScope.maxWidth() / 7.0F;
            f52 headerRow = contentScope.rowModifier();
            a33 headerPolicy = z23.a(alignment, spaceAround, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ap2 localMap = composer.l();
            f52 headerMaterialized = px.z(composer, headerRow);
            e90.c.getClass();
            // Each of the six layout blocks follows this pattern: b0, then k(factory) when
            // composer.S is set or k0 otherwise, then the four setter calls. The block is closed
            // by a later composer.p(true), so moving a p(true) changes which elements land inside
            // it.
            composer.b0();
            boolean inserting = composer.S;
            ii1 factory = yp1.V;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            b52.Z(composeNode, composer, headerPolicy);
            b52.Z(node, composer, localMap);
            ok2.v(hashCode, composer, insertLambda, composer);
            b52.Z(updateLambda, composer, headerMaterialized);
            composer.X(-1004806355);
            MonthData monthData = this.monthData;
            Iterable ranges = monthData.ranges;
            List dayList = monthData.days;
            ba1 dayPredicate = this.dayPredicate;
            boolean hideOtherDays = this.hideOtherDays;
            // Background pass, emitting one element per day in list order.
            for (CalendarDay day : (List<CalendarDay>) dayList) {
                f52 cell = new fr1(1.0F, true).d(bi3.b);
                float padding = CalendarTokens.barPadding;
                f52 taggedCell = ContentLambdaHolder.withCellTag(fl0.Z(cell, 2.0F, 1.0F), new Clip(day), composer, 0);
                long color;
                // The color is a.F from composer.j(p22.b) for accepted days, y50.f for rejected
                // days under hideOtherDays, and a.I otherwise. Each branch has its own X key with
                // a matching p(false).
                if ((Boolean) dayPredicate.invoke(day)) {
                    composer.X(-572969827);
                    color = ((m22) composer.j(p22.b)).a.F;
                    composer.p(false);
                } else if (hideOtherDays) {
                    composer.X(-572962184);
                    composer.p(false);
                    int colorIndex = y50.h;
                    color = y50.f;
                } else {
                    composer.X(-572959552);
                    color = ((m22) composer.j(p22.b)).a.I;
                    composer.p(false);
                }
                ot.a(q22.i(taggedCell, color, dayShape), composer, 0);
            }
            composer.p(false);
            // Closes the background block; the column block opened next holds both the day cells
            // and the label grid.
            composer.p(true);
            f52 paddedColumn = fl0.c0(bi3.c, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            t60 columnPolicy = r60.a(em1.h, a8.s, composer, 0);
            int hashCode2 = Long.hashCode(composer.T);
            ap2 localMap2 = composer.l();
            f52 columnMaterialized = px.z(composer, paddedColumn);
            e90.c.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            b52.Z(composeNode, composer, columnPolicy);
            b52.Z(node, composer, localMap2);
            ok2.v(hashCode2, composer, insertLambda, composer);
            b52.Z(updateLambda, composer, columnMaterialized);
            c52 companion = c52.a;
            f52 fullWidth = bi3.c(companion, 1.0F);
            a33 dayRowPolicy = z23.a(alignment, spaceAround, composer, 0);
            int hashCode3 = Long.hashCode(composer.T);
            ap2 localMap3 = composer.l();
            f52 dayRowMaterialized = px.z(composer, fullWidth);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            b52.Z(composeNode, composer, dayRowPolicy);
            b52.Z(node, composer, localMap3);
            ok2.v(hashCode3, composer, insertLambda, composer);
            b52.Z(updateLambda, composer, dayRowMaterialized);
            composer.X(1746320645);
            sn empty = k90.a;
            // Day-cell pass, in the same order as the background so each index keeps its column.
            for (CalendarDay day : (List<CalendarDay>) dayList) {
                String monthLabel = null;
                // Rejected days still emit h52.c with a 22.0F value, so this pass keeps one entry
                // per day.
                if (hideOtherDays && !(Boolean) dayPredicate.invoke(day)) {
                    composer.X(149213714);
                    h52.c(composer, bi3.d(new fr1(1.0F, true), 22.0F));
                    composer.p(false);
                } else {
                    composer.X(149378820);
                    boolean selected = l3.q(day, this.selectedDay);
                    boolean matches = (Boolean) dayPredicate.invoke(day);
                    // A month label is built only for the first day of a month; for every other
                    // day monthLabel stays null.
                    if (this.showMonthLabels && day.date.getDayOfMonth() == 1) {
                        composer.X(149767622);
                        Locale locale = CalendarRepository.currentLocale(composer);
                        // The name is recomputed only when the month ordinal or the locale
                        // changes, or when the slot holds k90.a. Month.of counts from 1, so
                        // ordinal 0 gives JANUARY.
                        boolean keyChanged = composer.d(day.month().ordinal()) | composer.f(locale);
                        Object rememberedValue = composer.K();
                        if (keyChanged || rememberedValue == empty) {
                            rememberedValue = Month.of(day.month().ordinal() + 1).getDisplayName(TextStyle.SHORT, locale);
                            composer.h0(rememberedValue);
                        }
                        monthLabel = (String) rememberedValue;
                        monthLabel.getClass();
                        composer.p(false);
                    } else {
                        composer.X(149861459);
                        composer.p(false);
                    }
                    // The cell modifier is tagged with a DayClick holding this day.
                    CalendarUi.DayCell(day, selected, matches, ContentLambdaHolder.withCellTag(new fr1(1.0F, true), new DayClick(day), composer, 0), monthLabel, composer, 0, 0);
                    composer.p(false);
                }
            }
            composer.p(false);
            composer.p(true);
            h52.c(composer, bi3.d(companion, 4.0F));
            f52 gridModifier = bi3.c(companion, 1.0F).d(new fr1(1.0F, true));
            DayModifier[] dayModifiers = this.dayModifiers;
            boolean modifiersChanged = composer.h(dayModifiers);
            q91 composeBlock = this.composeBlock;
            boolean transformChanged = modifiersChanged | composer.f(composeBlock);
            // The Transform is rebuilt only when the dayModifiers array or composeBlock is
            // reported changed; otherwise the remembered instance is reused.
            Object transform = composer.K();
            if (transformChanged || transform == empty) {
                transform = new Transform(dayModifiers, composeBlock, 1);
                composer.h0(transform);
            }
            // The lw.z modifier is chained only when neither expanded nor scrolling is set;
            // otherwise companion is chained, leaving the modifier as it was.
            f52 gridContent = ze4.y(gridModifier, (ba1) transform).d(!this.expanded && !this.scrolling ? lw.z(companion) : companion);
            x22 boxPolicy = ot.d(a8.g, false);
            int hashCode4 = Long.hashCode(composer.T);
            ap2 localMap4 = composer.l();
            f52 gridMaterialized = px.z(composer, gridContent);
            e90.c.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            b52.Z(composeNode, composer, boxPolicy);
            b52.Z(node, composer, localMap4);
            ok2.v(hashCode4, composer, insertLambda, composer);
            b52.Z(updateLambda, composer, gridMaterialized);
            composer.X(-219159747);
            int maxRows = this.maxRows;
            // Only ranges with row below maxRows become bars, kept in the order of
            // monthData.ranges.
            ArrayList visibleRanges = new ArrayList<>();
            for (Object candidate : ranges) {
                if (((DayRange) candidate).row < maxRows) {
                    visibleRanges.add(candidate);
                }
            }
            Map labelTexts = this.labelTexts;
            float minLabelWidth = this.minLabelWidth;
            boolean compact = this.compact;
            int visibleCount = visibleRanges.size();
            for (int index = 0; index < visibleCount; index++) {
                DayRange range = (DayRange) visibleRanges.get(index);
                int end = range.end;
                int row = range.row;
                LabelItem label = range.label;
                int start = range.start;
                boolean continuesBefore = range.continuesBefore;
                boolean continuesAfter = range.continuesAfter;
                // The end index is inclusive: start 2 and end 4 give days 2, 3 and 4 and a width
                // of three columns. end must be below dayList.size or subList throws.
                List rangeDays = dayList.subList(start, end + 1);
                String labelText = (String) labelTexts.get(label.id);
                float rangeWidth = columnWidth * (end - start + 1);
                // wide is true when hq0.a of the bar width and minLabelWidth is not negative.
                boolean wide = hq0.a(rangeWidth, minLabelWidth) >= 0;
                // The bar sits at x = start times columnWidth and y = row times 20.0F, and is
                // 20.0F tall. With 50-wide columns, start 3 and row 2 place it at (150, 40).
                CalendarUi.LabelBar(range.label, compact, continuesBefore, continuesAfter,
                        fl0.Z(bi3.d(bi3.p(ContentLambdaHolder.withTag(tc4.s(companion, start * columnWidth, row * 20.0F), new DayLabelClick((CalendarDay) dayList.get(start), label.id), composer, 0),
                        rangeWidth), 20.0F), CalendarTokens.barPadding, 1.0F), rangeDays, labelText, wide, composer, 0, 0);
                composer.X(-219069652);
                // placeholders for the remaining days covered by the bar
                for (int cellIndex = start + 1; cellIndex <= range.end; cellIndex++) {
                    // Each covered day after the first gets a one-column element at its own x,
                    // tagged with a DayLabelClick for that day and the same label id.
                    ot.a(fl0.Z(bi3.d(bi3.p(ContentLambdaHolder.withTag(tc4.s(companion, cellIndex * columnWidth, 20.0F * row), new DayLabelClick((CalendarDay) dayList.get(cellIndex), label.id), composer,
                            0), columnWidth), 20.0F), CalendarTokens.barPadding, 1.0F), composer, 0);
                }
                composer.p(false);
            }
            composer.p(false);
            composer.X(-219030269);
            // Per-day pass for single-day bars and overflow; dayIndex is the same column index
            // used above.
            Iterator dayIterator = dayList.iterator();
            int dayIndex = 0;
            while (dayIterator.hasNext()) {
                Object next = dayIterator.next();
                int nextIndex = dayIndex + 1;
                // dayIndex can only become negative after int overflow; then ew.Z() is called and
                // the loop ends by throwing.
                if (dayIndex < 0) {
                    ew.Z();
                    throw null;
                }
                CalendarDay day = (CalendarDay) next;
                // A day with no entry falls back to mv0.f, so dayLabels is never null below.
                List dayLabels = (List) monthData.dayLabels.get(day);
                if (dayLabels == null) {
                    dayLabels = mv0.f;
                }
                // Collects the visible ranges covering this day, with both range ends inclusive.
                ArrayList covering = new ArrayList<>();
                for (Object candidate : ranges) {
                    DayRange range = (DayRange) candidate;
                    if (range.row < maxRows) {
                        int start = range.start;
                        if (dayIndex <= range.end && start <= dayIndex) {
                            covering.add(candidate);
                        }
                    }
                }
                ArrayList usedRows = new ArrayList<>(s50.g0(covering, 10));
                int coveringCount = covering.size();
                for (int k = 0; k < coveringCount; k++) {
                    usedRows.add(Integer.valueOf(((DayRange) covering.get(k)).row));
                }
                // The set removes duplicate rows, so two covering ranges in the same row count
                // once in hiddenCount.
                Set usedRowSet = r50.L0(usedRows);
                // Candidate rows come from b52.i0(0, 3). Rows used by a covering bar are dropped,
                // and the rest are kept in order.
                zk1 rowRange = b52.i0(0, 3);
                ArrayList freeRows = new ArrayList<>();
                Iterator rowIterator = rowRange.iterator();
                while (true) {
                    // The loop reads progression.h before each next() and stops once it is false.
                    al1 progression = (al1) rowIterator;
                    if (!progression.h) {
                        break;
                    }
                    Object rowValue = progression.next();
                    if (!usedRowSet.contains(((Number) rowValue).intValue())) {
                        freeRows.add(rowValue);
                    }
                }
                // r50.E0 is given dayLabels and the free-row count; the i-th shown label is placed
                // in the i-th free row.
                List shownLabels = r50.E0(dayLabels, freeRows.size());
                composer.X(-219015480);
                Iterator labelIterator = shownLabels.iterator();
                int labelIndex = 0;
                while (labelIterator.hasNext()) {
                    Object labelObject = labelIterator.next();
                    int nextLabelIndex = labelIndex + 1;
                    if (labelIndex < 0) {
                        ew.Z();
                        throw null;
                    }
                    LabelItem label = (LabelItem) labelObject;
                    List singleDay = ew.K(day);
                    String labelText = (String) labelTexts.get(label.id);
                    // Single-day bars are one column wide, so columnWidth is what gets compared
                    // with minLabelWidth.
                    boolean wide = hq0.a(columnWidth, minLabelWidth) >= 0;
                    CalendarUi.LabelBar(label, compact, false, false,
                            fl0.Z(bi3.d(bi3.p(ContentLambdaHolder.withTag(tc4.s(companion, dayIndex * columnWidth, ((Number) freeRows.get(labelIndex)).intValue() * 20.0F),
                            new DayLabelClick(day, label.id), composer, 0), columnWidth), 20.0F), CalendarTokens.barPadding, 1.0F), singleDay, labelText, wide, composer, 3456, 0);
                    labelIndex = nextLabelIndex;
                }
                composer.p(false);
                Integer total = (Integer) monthData.labelCounts.get(day);
                // Counts the labels not drawn for this day: a total of 5 with two used rows and
                // one shown label gives 2. A missing total counts as 0, which can go negative and
                // skip the overflow label.
                int hiddenCount = (total != null ? total.intValue() : 0) - usedRowSet.size() - shownLabels.size();
                if (hiddenCount > 0) {
                    composer.X(-1650778153);
                    xw1 overflow = ew.x();
                    ArrayList hiddenRanges = new ArrayList<>();
                    // The overflow list takes labels from covering ranges at row maxRows or above,
                    // then adds r50.o0 of dayLabels and the shown count.
                    for (Object candidate : ranges) {
                        DayRange range = (DayRange) candidate;
                        if (range.row >= maxRows) {
                            int start = range.start;
                            if (dayIndex <= range.end && start <= dayIndex) {
                                hiddenRanges.add(candidate);
                            }
                        }
                    }
                    int hiddenRangeCount = hiddenRanges.size();
                    for (int k = 0; k < hiddenRangeCount; k++) {
                        overflow.add(((DayRange) hiddenRanges.get(k)).label);
                    }
                    overflow.addAll(r50.o0(dayLabels, shownLabels.size()));
                    // Placed at y = 60.0F, which is three 20.0F rows down, one column wide at this
                    // day's x.
                    CalendarUi.OverflowLabel(ew.q(overflow), hiddenCount, compact,
                            fl0.a0(bi3.p(ContentLambdaHolder.withTag(tc4.s(companion, dayIndex * columnWidth, 60.0F), new DayLabelClick2(day), composer, 0), columnWidth), 3.0F, 0.0F, 2), composer,
                            0);
                    composer.p(false);
                } else {
                    composer.X(-1649861359);
                    composer.p(false);
                }
                dayIndex = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            CalendarDay rangeStart = this.rangeStart;
            // The marker block is emitted only for a non-null rangeStart; otherwise an empty X/p
            // pair keeps the group structure in step.
            if (rangeStart != null) {
                composer.X(1820263895);
                f52 markerRow = contentScope.rowModifier();
                a33 markerPolicy = z23.a(alignment, spaceAround, composer, 0);
                int hashCode5 = Long.hashCode(composer.T);
                ap2 localMap5 = composer.l();
                f52 markerMaterialized = px.z(composer, markerRow);
                e90.c.getClass();
                composer.b0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.k0();
                }
                b52.Z(composeNode, composer, markerPolicy);
                b52.Z(node, composer, localMap5);
                ok2.v(hashCode5, composer, insertLambda, composer);
                b52.Z(updateLambda, composer, markerMaterialized);
                composer.X(1425235672);
                for (CalendarDay day : (List<CalendarDay>) dayList) {
                    // Non-matching days emit h52.c, so the marker block also keeps one entry per
                    // day.
                    if (l3.q(day, rangeStart) && (Boolean) dayPredicate.invoke(day)) {
                        composer.X(1115130671);
                        f52 cell = new fr1(1.0F, true).d(bi3.b);
                        float padding = CalendarTokens.barPadding;
                        ot.a(ContentLambdaHolder.withTag(fl0.Z(cell, 2.0F, 1.0F), new DayClick2(day), composer, 0), composer, 0);
                        composer.p(false);
                    } else {
                        composer.X(1115519287);
                        h52.c(composer, new fr1(1.0F, true).d(bi3.b));
                        composer.p(false);
                    }
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(1820944283);
                composer.p(false);
            }
            // The offsets are keyed on list size only. A new size builds a fresh array filled with
            // NEGATIVE_INFINITY, while the same size keeps the old array and its contents.
            boolean sizeChanged = composer.d(dayList.size());
            Object rememberedOffsets = composer.K();
            if (sizeChanged || rememberedOffsets == empty) {
                int count = dayList.size();
                float[] initial = new float[count];
                for (int index = 0; index < count; index++) {
                    initial[index] = Float.NEGATIVE_INFINITY;
                }
                composer.h0(initial);
                rememberedOffsets = initial;
            }
            float[] offsets = (float[]) rememberedOffsets;
            f52 touchRow = contentScope.rowModifier();
            a33 touchPolicy = z23.a(alignment, spaceAround, composer, 0);
            int hashCode6 = Long.hashCode(composer.T);
            ap2 localMap6 = composer.l();
            f52 touchMaterialized = px.z(composer, touchRow);
            e90.c.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            b52.Z(composeNode, composer, touchPolicy);
            b52.Z(node, composer, localMap6);
            ok2.v(hashCode6, composer, insertLambda, composer);
            b52.Z(updateLambda, composer, touchMaterialized);
            composer.X(741026007);
            // Touch pass, where position is both the day's index and its slot in offsets.
            Iterator touchIterator = dayList.iterator();
            int position = 0;
            while (touchIterator.hasNext()) {
                Object next = touchIterator.next();
                int nextPosition = position + 1;
                if (position < 0) {
                    ew.Z();
                    throw null;
                }
                CalendarDay day = (CalendarDay) next;
                if (hideOtherDays && !(Boolean) dayPredicate.invoke(day)) {
                    composer.X(2087124823);
                    h52.c(composer, new fr1(1.0F, true).d(bi3.b));
                    composer.p(false);
                } else {
                    composer.X(2087275328);
                    f52 cell = new fr1(1.0F, true).d(bi3.b);
                    Integer key = position;
                    // The PointerHandler is rebuilt when offsets or position is reported changed;
                    // kp3.b also gets position as its key.
                    boolean handlerChanged = composer.h(offsets) | composer.d(position);
                    Object handler = composer.K();
                    if (handlerChanged || handler == empty) {
                        handler = new PointerHandler(offsets, position);
                        composer.h0(handler);
                    }
                    f52 pointerModifier = kp3.b(cell, key, (PointerInputEventHandler) handler);
                    float padding = CalendarTokens.barPadding;
                    f52 clipped = lw.y(fl0.Z(pointerModifier, 2.0F, 1.0F), dayShape);
                    // The DayCellLambda is rebuilt when any of its nine inputs is reported changed
                    // by h, d, c or f. It shares the offsets array and position with the
                    // PointerHandler above.
                    boolean lambdaChanged = composer.h(offsets) | composer.d(position) | composer.h(monthData);
                    DayModifier[] dragModifiers = this.dragModifiers;
                    lambdaChanged = lambdaChanged | composer.h(dragModifiers) | composer.h(dayModifiers);
                    float scale = this.scale;
                    lambdaChanged = lambdaChanged | composer.c(scale);
                    ba1 startHandler = this.startHandler;
                    lambdaChanged = lambdaChanged | composer.f(startHandler);
                    ba1 endHandler = this.endHandler;
                    lambdaChanged = lambdaChanged | composer.f(endHandler) | composer.h(day);
                    Object cellLambda = composer.K();
                    if (lambdaChanged || cellLambda == empty) {
                        cellLambda = new DayCellLambda(offsets, position, monthData, dragModifiers, dayModifiers, scale, startHandler, endHandler, day);
                        composer.h0(cellLambda);
                    }
                    ot.a(cx3.w(clipped, false, null, null, (q91) cellLambda, 15), composer, 0);
                    composer.p(false);
                }
                position = nextPosition;
            }
            composer.p(false);
            // Closes the touch block, the last one opened in this method.
            composer.p(true);
        } else {
            composer.Q();
        }
        return l34.a;
    }
}
