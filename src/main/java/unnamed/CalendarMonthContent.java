/*
 * Composes one week row of a month calendar from settings fixed at construction. content() adds
 * four layers to the given ConstraintsScope in this order: day background cells, a column with
 * day-number labels above an event area, an optional highlight row for highlightedDate, and a row
 * of touch targets. Every layer walks the same layout.days list by position. The event area places
 * spans, per-day segments and overflow indicators at absolute offsets, using a cell width of one
 * seventh of the scope's width. Per-cell callbacks are remembered in the composer and rebuilt only
 * when the values they capture change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every input of the week row sits in a final field that content() only reads, so changing what is
 * drawn takes a new instance.
 */
public final class CalendarMonthContent {
    /**
     * When non-null, the overlay layer draws a highlight cell on the day equal to this date, and
     * only if isSelectable also accepts that day.
     */
    public final LocalDate highlightedDate;
    public final MonthData layout;
    /**
     * Subtracted from each day's position to give the relative index handed to indexedModifier,
     * and null is handed on when this is null. Example: with a base of 3, position 5 gives 2 and
     * position 0 gives -3.
     */
    public final Integer indexBase;
    /**
     * Captured by the remembered DayStateCallback instances. Passing a different instance makes
     * each call site rebuild its callback.
     */
    public final DayStateMap dayStates;
    public final LocalDate today;
    /**
     * Called with a LocalDate, and its result is cast to Boolean, so it must return a non-null
     * Boolean. It decides background colour, label state, draggability of events and whether a
     * touch target exists.
     */
    public final Function1 isSelectable;
    /**
     * When true, unselectable days get a background value of 0 and a spacer in place of their
     * label and touch target, and events on them cannot be dragged.
     */
    public final boolean hideUnselectable;
    /**
     * Shared by the event area's DayKeyHandler and every DayTouchHandler.
     */
    public final Object[] dayModifiers;
    public final Function0 onDayClick;
    /**
     * When this or isDragging is true, the event area is not clipped to its bounds.
     */
    public final boolean isAnimating;
    public final boolean isDragging;
    public final boolean showMonthLabel;
    /**
     * Spans in row maxEventRows or higher are dropped. The value also caps the overflow
     * indicator's vertical offset and is passed to DayTouchHandler.
     */
    public final int maxEventRows;
    /**
     * Looked up with an event's id to get the label string for its chip; a missing id gives a null
     * label.
     */
    public final Map dateLabels;
    public final boolean compactMode;
    public final TextStyleSet textStyles;
    /**
     * Read by day position, so it needs at least as many entries as layout.days. Otherwise get
     * throws.
     */
    public final List weekDecorations;
    /**
     * Subtracted from the free height when the overflow indicator's offset is computed.
     */
    public final float moreLabelHeight;
    public final Object[] rowModifiers;
    /**
     * Like rowModifiers, onEnter and onExit, this is used only by being passed to DayTouchHandler.
     */
    public final float gestureThreshold;
    public final Function1 onEnter;
    public final Function1 onExit;

    /**
     * Stores every argument as given, with no checks or copies. Arrays and lists stay shared with
     * the caller.
     */
    public CalendarMonthContent(LocalDate calendarDate, MonthData monthData, Integer num, DayStateMap dayStateMap, LocalDate calendarDate2, Function1 contentModifier, boolean z, Object[] mediaPlayer2Arr, Function0 contentSlot, boolean z2, boolean z3, boolean z4, int i, Map map, boolean z5, TextStyleSet textStyleSet, List list, float f, Object[] mediaPlayer2Arr2, float f2, Function1 onEnter, Function1 contentModifier2) {
        this.highlightedDate = calendarDate;
        this.layout = monthData;
        this.indexBase = num;
        this.dayStates = dayStateMap;
        this.today = calendarDate2;
        this.isSelectable = contentModifier;
        this.hideUnselectable = z;
        this.dayModifiers = mediaPlayer2Arr;
        this.onDayClick = contentSlot;
        this.isAnimating = z2;
        this.isDragging = z3;
        this.showMonthLabel = z4;
        this.maxEventRows = i;
        this.dateLabels = map;
        this.compactMode = z5;
        this.textStyles = textStyleSet;
        this.weekDecorations = list;
        this.moreLabelHeight = f;
        this.rowModifiers = mediaPlayer2Arr2;
        this.gestureThreshold = f2;
        this.onEnter = onEnter;
        this.onExit = contentModifier2;
    }

    // Called by MonthViews.MonthPage with the week row's size (a ConstraintsScope), the composer and its flags.
    public final Object content(Object scopeArg, Object composerArg, Object changedArg) {
        // The node setters, shape and theme constants are read once here, and every layer below
        // reuses them when it opens its layout node.
        NodeSetter setModifier = CalendarTokens.SET_MODIFIER;
        NodeSetter setKeyHash = CalendarTokens.SET_KEY_HASH;
        NodeSetter setLocals = CalendarTokens.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = CalendarTokens.SET_MEASURE_POLICY;
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The third argument must be a non-null Integer holding the Compose change flags for this
        // call.
        int changedFlags = (Integer) changedArg;
        Shape dayShape = CalendarUiKt.dayShape;
        float rowHeight = CalendarUiKt.rowHeight;
        Alignment.Vertical topAlignment = CalendarTokens.TOP;
        Arrangement.Horizontal startArrangement = Alignments.start;
        // If the flag bits for the scope are still 0, the composer is asked whether the scope
        // changed, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags read 18, which means the scope is
        // unchanged and bit 0 is clear. shouldExecute also receives bit 0. A skipped call keeps
        // the previous output through skipToGroupEnd.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            // Assumes seven equal cells per row. Example: a maxWidth of 350 gives a cellWidth of
            // 50, which the event area uses for every x offset and chip width.
            float cellWidth = scope.getMaxWidth() / 7.0F + 0.0F;
            // Height left for events once the header, the date row and the spacing under it are
            // taken away. Example: 200 - 40 - 24 - 4 = 132.
            float availableHeight = scope.getMaxHeight() - CalendarUiKt.headerHeight + 0.0F - CalendarUiKt.dateRowHeight + 0.0F - CalendarUiKt.dateRowSpacing + 0.0F;

            // Day background cells
            Modifier scopeModifier = scope.fillModifier();
            // Places the day cells left to right, aligned to the top.
            MeasurePolicy rowPolicy = LayoutHelpers.measurePolicy(startArrangement, topAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(composer, scopeModifier);
            // Opens the row's layout node. A new node is created only while the composer is
            // inserting, otherwise the existing one is reused. Policy, locals, key hash and
            // modifier are then pushed to the node in that order. Every later layer opens its node
            // the same way.
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = UiNodeSetters.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(setMeasurePolicy, composer, rowPolicy);
            StringResources.applyUpdate(setLocals, composer, locals);
            ResourceFormatter.updateKeyHash(keyHash, composer, setKeyHash, composer);
            StringResources.applyUpdate(setModifier, composer, materialized);
            // The loop's output sits in its own group, so a change in the number of days stays
            // within this group.
            composer.startReplaceGroup(675113528);
            MonthData layout = this.layout;
            List days = layout.days;
            Iterator dayIterator = days.iterator();
            int index = 0;
            Integer indexBase = this.indexBase;
            DayStateMap dayStates = this.dayStates;
            LocalDate today = this.today;
            Function1 isSelectable = this.isSelectable;
            boolean hideUnselectable = this.hideUnselectable;
            Object empty = Composer.Companion.getEmpty();
            // Emits one background box per day, in list order.
            while (dayIterator.hasNext()) {
                Object item = dayIterator.next();
                int nextIndex = index + 1;
                // The index can only turn negative after int overflow. It is reported through
                // throwIndexOverflow, and the throw null that follows is never reached.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LocalDate day = (LocalDate) item;
                // Weight 1 gives each day an equal share of the row width, which matches cellWidth
                // when there are seven days.
                Modifier cellModifier = new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight);
                float cellPadding = SpacingTokens.cellPadding;
                Modifier tagged = ModifierFactory.withMergedSemantics(ListUtils.padding(cellModifier, 2.0F, 1.0F), new DayCellSemantics(day), composer, 64);
                Integer relativeIndex = null;
                // A null indexBase leaves relativeIndex null for every day.
                if (indexBase != null) {
                    relativeIndex = index - indexBase.intValue();
                }
                // Each call site takes its own remembered slot, so this callback is separate from
                // the ones in the label and segment loops even though all three capture dayStates.
                boolean statesChanged = composer.changedInstance(dayStates);
                Object remembered = composer.rememberedValue();
                if (statesChanged || remembered == empty) {
                    remembered = new DayStateCallback(dayStates, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Modifier indexed = CalendarUiKt.indexedModifier(tagged, relativeIndex, (Function0) remembered);
                long background;
                // The checks run in order: today and selectable takes todayColor, any other
                // selectable day takes selectedDayBackground, a hidden unselectable day takes 0,
                // and the rest take dayBackground. isSelectable can be called twice for one day.
                if (day.equals(today) && (Boolean) isSelectable.invoke(day)) {
                    composer.startReplaceGroup(-161355963);
                    background = CalendarUiKt.todayColor(composer);
                    composer.endReplaceGroup();
                } else if ((Boolean) isSelectable.invoke(day)) {
                    composer.startReplaceGroup(-161352987);
                    background = ((ColorSchemeHolder) composer.consume(ColorLocals.localColorScheme)).scheme.selectedDayBackground;
                    composer.endReplaceGroup();
                } else if (hideUnselectable) {
                    composer.startReplaceGroup(-161345344);
                    composer.endReplaceGroup();
                    background = 0L;
                } else {
                    composer.startReplaceGroup(-161342712);
                    background = ((ColorSchemeHolder) composer.consume(ColorLocals.localColorScheme)).scheme.dayBackground;
                    composer.endReplaceGroup();
                }
                BoxComposables.box(Backgrounds.background(indexed, background, dayShape), composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the background row before the label and event column opens as a sibling.
            composer.endNode();

            // The column is padded by headerHeight, the same height taken out of availableHeight,
            // so the labels and events start below the header.
            Modifier columnModifier = CalendarComposeKt2.paddingDefaults(SizeModifiers.fillMaxSize, 0.0F, CalendarUiKt.headerHeight, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnHelpers.measurePolicy(Alignments.top, CalendarTokens.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierSupport.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(setMeasurePolicy, composer, columnPolicy);
            StringResources.applyUpdate(setLocals, composer, columnLocals);
            ResourceFormatter.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
            StringResources.applyUpdate(setModifier, composer, columnMaterialized);

            // Day number labels
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Full-width row for the day numbers. The column's remaining children follow it.
            Modifier labelRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy labelRowPolicy = LayoutHelpers.measurePolicy(startArrangement, topAlignment, composer, 0);
            int labelKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ModifierSupport.materialize(composer, labelRowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(setMeasurePolicy, composer, labelRowPolicy);
            StringResources.applyUpdate(setLocals, composer, labelLocals);
            ResourceFormatter.updateKeyHash(labelKeyHash, composer, setKeyHash, composer);
            StringResources.applyUpdate(setModifier, composer, labelMaterialized);
            composer.startReplaceGroup(-100312933);
            Iterator labelIterator = days.iterator();
            int labelIndex = 0;
            while (labelIterator.hasNext()) {
                Object item = labelIterator.next();
                int nextIndex = labelIndex + 1;
                if (labelIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LocalDate day = (LocalDate) item;
                // A hidden unselectable day still takes a weighted spacer of dateRowHeight, so the
                // labels of the other days keep their columns.
                if (hideUnselectable && !(Boolean) isSelectable.invoke(day)) {
                    composer.startReplaceGroup(-208294058);
                    Spacers.spacer(composer, SizeModifiers.height(new LayoutWeightElement(1.0F, true), CalendarUiKt.dateRowHeight));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-208126038);
                    boolean isToday = Equality.areEqual(day, today);
                    boolean selectable = (Boolean) isSelectable.invoke(day);
                    String monthLabel;
                    // Only the first day of a month gets a label, and only when showMonthLabel is
                    // on. Other days pass a null monthLabel.
                    if (showMonthLabel && day.getDayOfMonth() == 1) {
                        composer.startReplaceGroup(-207740150);
                        Locale locale = LocaleUtils.currentLocale(composer);
                        // The label is rebuilt when the month number or the locale changes.
                        // Otherwise the cached string is reused.
                        boolean labelChanged = composer.changed(day.getMonthNumber()) | composer.changed(locale);
                        Object cached = composer.rememberedValue();
                        if (labelChanged || cached == empty) {
                            java.time.Month calendarMonth = java.time.Month.of(day.getMonthNumber());
                            // Converts the java.time month back to a Month by ordinal, which gives
                            // the same month. Its short name in the current locale is then
                            // formatted.
                            Month month = Month.of(calendarMonth.ordinal() + 1);
                            String displayName = month.getDisplayName(TextStyle.SHORT, locale);
                            cached = LabelFormatter.format(displayName, locale);
                            composer.updateRememberedValue(cached);
                        }
                        monthLabel = (String) cached;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-207646313);
                        composer.endReplaceGroup();
                        monthLabel = null;
                    }
                    Modifier labelModifier = ModifierFactory.withMergedSemantics(new LayoutWeightElement(1.0F, true), new DayLabelSemantics(day), composer, 64);
                    // Same relative index as the background cell at this position.
                    Integer relativeIndex = indexBase != null ? Integer.valueOf(labelIndex - indexBase.intValue()) : null;
                    boolean statesChanged = composer.changedInstance(dayStates);
                    Object remembered = composer.rememberedValue();
                    if (statesChanged || remembered == empty) {
                        remembered = new DayStateCallback(dayStates, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The label gets the same indexed modifier and a remembered state callback of
                    // its own.
                    CalendarUiKt.dayLabel(day, isToday, selectable, CalendarUiKt.indexedModifier(labelModifier, relativeIndex, (Function0) remembered), monthLabel, composer, 0, 0);
                    composer.endReplaceGroup();
                }
                labelIndex = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the label row. The spacer below sits between it and the event area, matching
            // the spacing subtracted in availableHeight.
            composer.endNode();
            Spacers.spacer(composer, SizeModifiers.height(modifier, CalendarUiKt.dateRowSpacing));

            // Event area
            Modifier eventAreaModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F).then(new LayoutWeightElement(1.0F, true));
            Object[] dayModifiers = this.dayModifiers;
            boolean keysChanged = composer.changedInstance(dayModifiers);
            Function0 onDayClick = this.onDayClick;
            // The key handler is rebuilt when either the dayModifiers array instance or onDayClick
            // changes.
            boolean handlerChanged = keysChanged | composer.changed(onDayClick);
            Object keyHandler = composer.rememberedValue();
            if (handlerChanged || keyHandler == empty) {
                keyHandler = new DayKeyHandler(dayModifiers, onDayClick, (byte) 1);
                composer.updateRememberedValue(keyHandler);
            }
            // Clipping to the area's bounds happens only when neither animating nor dragging. In
            // either of those states content can draw outside it.
            Modifier eventArea = InputModifiers.withHandler(eventAreaModifier, (Function1) keyHandler).then(!this.isAnimating && !this.isDragging ? ClipModifiers.clipToBounds(modifier) : modifier);
            // Top-start box: every child is placed by its own offset from the area's top-left
            // corner.
            MeasurePolicy boxPolicy = BoxMeasure.boxPolicy(CalendarTokens.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierSupport.materialize(composer, eventArea);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(setMeasurePolicy, composer, boxPolicy);
            StringResources.applyUpdate(setLocals, composer, boxLocals);
            ResourceFormatter.updateKeyHash(boxKeyHash, composer, setKeyHash, composer);
            StringResources.applyUpdate(setModifier, composer, boxMaterialized);
            composer.startReplaceGroup(-1781634889);
            Iterable spans = layout.spans;
            ArrayList visibleSpans = new ArrayList<>();
            Iterator spanIterator = spans.iterator();
            int maxEventRows = this.maxEventRows;
            // Keeps the spans whose row is below maxEventRows. Example: with 3 rows, spans in rows
            // 0, 1 and 2 are drawn and row 3 is dropped.
            while (spanIterator.hasNext()) {
                Object candidate = spanIterator.next();
                if (((EventSpan) candidate).row < maxEventRows) {
                    visibleSpans.add(candidate);
                }
            }
            int spanCount = visibleSpans.size();
            int spanIndex = 0;
            Map dateLabels = this.dateLabels;
            boolean compactMode = this.compactMode;
            TextStyleSet textStyles = this.textStyles;
            // Iterates by index over the filtered copy.
            while (spanIndex < spanCount) {
                Object spanItem = visibleSpans.get(spanIndex);
                spanIndex++;
                EventSpan span = (EventSpan) spanItem;
                int endIndex = span.endIndex;
                int row = span.row;
                CountdownEvent event = span.event;
                int startIndex = span.startIndex;
                boolean continuesBefore = span.continuesBefore;
                boolean continuesAfter = span.continuesAfter;
                // endIndex is inclusive, hence the + 1. Example: indices 2..4 give three days.
                // Indices outside days make subList throw.
                List spanDays = days.subList(startIndex, endIndex + 1);
                long eventId = event.id;
                String label = (String) dateLabels.get(eventId);
                // Width covers every day of the span. Example: indices 2..4 with a cellWidth of 50
                // give 150, at x offset 100.
                float spanWidth = (endIndex - startIndex + 1) * cellWidth + 0.0F;
                // Each event row is rowHeight tall. Example: row 2 with a rowHeight of 20 sits 40
                // below the top of the event area.
                float rowTop = row * rowHeight + 0.0F;
                Modifier spanModifier = ModifierFactory.withSemantics(CalendarComposeKt2.offset(modifier, startIndex * cellWidth + 0.0F, rowTop), new EventCellSemantics((LocalDate) days.get(startIndex), eventId), composer, 64);
                composer.startReplaceGroup(-1781569467);
                LocalDate firstDay = (LocalDate) days.get(startIndex);
                Modifier dragModifier;
                // A span is draggable unless its first day is hidden and unselectable. The drag
                // payload carries the event and that first day.
                if (hideUnselectable && !(Boolean) isSelectable.invoke(firstDay)) {
                    composer.startReplaceGroup(-1586268064);
                    composer.endReplaceGroup();
                    dragModifier = modifier;
                } else {
                    composer.startReplaceGroup(-1586165330);
                    dragModifier = DragModifiers.draggable(modifier, new DragPayload(event, firstDay), composer, 70);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                Modifier sized = SizeModifiers.height(SizeModifiers.width(spanModifier.then(dragModifier), spanWidth), rowHeight);
                float spanPadding = SpacingTokens.cellPadding;
                // One chip spans the whole range and gets the continuation flags, the days it
                // covers and the event's label.
                CalendarUiKt.eventChip(event, compactMode, continuesBefore, continuesAfter, ListUtils.padding(sized, 2.0F, 1.0F), spanDays, label, textStyles, spanWidth, composer, 8, 0);
                composer.startReplaceGroup(-1781523404);
                // Start at the second covered day, because the chip itself carries the first day's
                // semantics.
                int cellIndex = startIndex + 1;
                int lastIndex = span.endIndex;
                if (cellIndex <= lastIndex) {
                    // Empty cells covered by the span keep their semantics
                    while (true) {
                        Modifier filler = SizeModifiers.height(SizeModifiers.width(ModifierFactory.withSemantics(CalendarComposeKt2.offset(modifier, cellIndex * cellWidth + 0.0F, rowTop), new EventCellSemantics((LocalDate) days.get(cellIndex), eventId), composer,
                                64), cellWidth), rowHeight);
                        float fillerPadding = SpacingTokens.cellPadding;
                        BoxComposables.box(ListUtils.padding(filler, 2.0F, 1.0F), composer, 0);
                        // Exits after the box for lastIndex, so boxes are made for startIndex + 1
                        // through endIndex inclusive. A one-day span skips the loop.
                        if (cellIndex == lastIndex) {
                            break;
                        }
                        cellIndex++;
                    }
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            // Per-day event segments and overflow indicators
            composer.startReplaceGroup(-1781489386);
            Iterator weekIterator = days.iterator();
            int dayIndex = 0;
            // Walks the days again by position to draw each day's own decorations.
            while (weekIterator.hasNext()) {
                Object dayItem = weekIterator.next();
                int followingIndex = dayIndex + 1;
                if (dayIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LocalDate day = (LocalDate) dayItem;
                WeekDecoration decoration = (WeekDecoration) weekDecorations.get(dayIndex);
                composer.startReplaceGroup(-1781487113);
                ArrayList segments = decoration.segments;
                ArrayList overflow = decoration.overflow;
                int segmentCount = segments.size();
                int segmentIndex = 0;
                while (segmentIndex < segmentCount) {
                    Object segmentItem = segments.get(segmentIndex);
                    segmentIndex++;
                    EventSegment segment = (EventSegment) segmentItem;
                    // Hidden segments are skipped. The others are drawn one cell wide in their own
                    // row at this day's column.
                    if (!segment.hidden) {
                        CountdownEvent segmentEvent = segment.event;
                        List singleDay = ListUtils.listOf(day);
                        String segmentLabel = (String) dateLabels.get(segmentEvent.id);
                        Modifier segmentModifier = ModifierFactory.withSemantics(CalendarComposeKt2.offset(modifier, dayIndex * cellWidth + 0.0F, segment.row * rowHeight + 0.0F), new EventCellSemantics(day, segmentEvent.id), composer, 64);
                        Modifier segmentDrag;
                        // Same drag rule as for spans, but checked against the segment's own day.
                        if (hideUnselectable && !(Boolean) isSelectable.invoke(day)) {
                            composer.startReplaceGroup(-223117375);
                            composer.endReplaceGroup();
                            segmentDrag = modifier;
                        } else {
                            composer.startReplaceGroup(-223015013);
                            segmentDrag = DragModifiers.draggable(modifier, new DragPayload(segmentEvent, day), composer, 70);
                            composer.endReplaceGroup();
                        }
                        Modifier segmentSized = SizeModifiers.height(SizeModifiers.width(segmentModifier.then(segmentDrag), cellWidth), rowHeight);
                        Integer segmentRelative = indexBase != null ? Integer.valueOf(dayIndex - indexBase.intValue()) : null;
                        boolean statesChanged = composer.changedInstance(dayStates);
                        Object remembered = composer.rememberedValue();
                        if (statesChanged || remembered == empty) {
                            remembered = new DayStateCallback(dayStates, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier segmentIndexed = CalendarUiKt.indexedModifier(segmentSized, segmentRelative, (Function0) remembered);
                        float segmentPadding = SpacingTokens.cellPadding;
                        // A segment always shows as a single-day chip with neither continuation
                        // flag set.
                        CalendarUiKt.eventChip(segmentEvent, compactMode, false, false, ListUtils.padding(segmentIndexed, 2.0F, 1.0F), singleDay, segmentLabel, textStyles, cellWidth, composer, 3464, 0);
                    }
                }
                composer.endReplaceGroup();
                // The indicator is drawn only for days that have overflow entries.
                if (!overflow.isEmpty()) {
                    composer.startReplaceGroup(-788066612);
                    // The indicator sits at the smaller of the full event stack height and the
                    // space left above its label. Example: 3 rows of 20 give 60. An
                    // availableHeight of 50 with a label of 14 gives 36, so it is placed at 36.
                    DpValue stackHeight = new DpValue(maxEventRows * rowHeight + 0.0F);
                    float labelHeight = this.moreLabelHeight;
                    CalendarUiKt.overflowIndicator(overflow, day, compactMode, labelHeight,
                            ListUtils.paddingSymmetric(SizeModifiers.width(ModifierFactory.withSemantics(CalendarComposeKt2.offset(modifier, cellWidth * dayIndex + 0.0F, ((DpValue) CalendarComposeKt2.minOf(stackHeight, new DpValue(availableHeight - labelHeight + 0.0F))).value),
                            new OverflowSemantics(day), composer, 64), cellWidth), 3.0F, 0.0F, 2), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-786812507);
                    composer.endReplaceGroup();
                }
                dayIndex = followingIndex;
            }
            composer.endReplaceGroup();
            // The first endNode closes the event box and the second closes the label and event
            // column.
            composer.endNode();
            composer.endNode();

            // Highlight overlay for the highlighted date
            LocalDate highlightedDate = this.highlightedDate;
            // Without a highlighted date only an empty group is emitted, so no overlay node
            // exists.
            if (highlightedDate != null) {
                composer.startReplaceGroup(-1822024713);
                Modifier overlayModifier = scope.fillModifier();
                MeasurePolicy overlayPolicy = LayoutHelpers.measurePolicy(startArrangement, topAlignment, composer, 0);
                int overlayKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ModifierSupport.materialize(composer, overlayModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                StringResources.applyUpdate(setMeasurePolicy, composer, overlayPolicy);
                StringResources.applyUpdate(setLocals, composer, overlayLocals);
                ResourceFormatter.updateKeyHash(overlayKeyHash, composer, setKeyHash, composer);
                StringResources.applyUpdate(setModifier, composer, overlayMaterialized);
                composer.startReplaceGroup(1974063450);
                for (LocalDate day : (List<LocalDate>) days) {
                    // Every day gets a weighted slot, so the highlight box lands in the matching
                    // column. Days that do not match, or are not selectable, get spacers.
                    if (Equality.areEqual(day, highlightedDate) && (Boolean) isSelectable.invoke(day)) {
                        composer.startReplaceGroup(494269041);
                        Modifier highlight = new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight);
                        float highlightPadding = SpacingTokens.cellPadding;
                        BoxComposables.box(ModifierFactory.withSemantics(ListUtils.padding(highlight, 2.0F, 1.0F), new HighlightSemantics(day), composer, 64), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(494657657);
                        Spacers.spacer(composer, new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight));
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1821344325);
                composer.endReplaceGroup();
            }

            // Touch targets, sharing one position buffer per day
            boolean sizeChanged = composer.changed(days.size());
            Object cachedPositions = composer.rememberedValue();
            if (sizeChanged || cachedPositions == empty) {
                int dayCount = days.size();
                float[] positions = new float[dayCount];
                for (int slot = 0; slot < dayCount; slot++) {
                    // Every slot starts at negative infinity.
                    positions[slot] = Float.NEGATIVE_INFINITY;
                }
                composer.updateRememberedValue(positions);
                cachedPositions = positions;
            }
            // The same array goes to each day's PositionTracker and DayTouchHandler, each paired
            // with that day's index.
            float[] dragPositions = (float[]) cachedPositions;
            Modifier touchModifier = scope.fillModifier();
            MeasurePolicy touchPolicy = LayoutHelpers.measurePolicy(startArrangement, topAlignment, composer, 0);
            int touchKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap touchLocals = composer.getCurrentCompositionLocalMap();
            Modifier touchMaterialized = ModifierSupport.materialize(composer, touchModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(setMeasurePolicy, composer, touchPolicy);
            StringResources.applyUpdate(setLocals, composer, touchLocals);
            ResourceFormatter.updateKeyHash(touchKeyHash, composer, setKeyHash, composer);
            StringResources.applyUpdate(setModifier, composer, touchMaterialized);
            composer.startReplaceGroup(-1311709785);
            Iterator touchIterator = days.iterator();
            int touchIndex = 0;
            while (touchIterator.hasNext()) {
                Object touchItem = touchIterator.next();
                int nextTouch = touchIndex + 1;
                if (touchIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LocalDate day = (LocalDate) touchItem;
                // A hidden unselectable day gets a spacer in place of a touch target, so it cannot
                // be clicked.
                if (hideUnselectable && !(Boolean) isSelectable.invoke(day)) {
                    composer.startReplaceGroup(1974472553);
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1974627212);
                    Modifier touchCell = new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight);
                    Integer pointerKey = touchIndex;
                    // The pointer handler is rebuilt when the array instance or the index changes.
                    // The index is also the pointerInput key.
                    boolean pointerChanged = composer.changedInstance(dragPositions) | composer.changed(touchIndex);
                    Object pointerHandler = composer.rememberedValue();
                    if (pointerChanged || pointerHandler == empty) {
                        pointerHandler = new PositionTracker(dragPositions, touchIndex);
                        composer.updateRememberedValue(pointerHandler);
                    }
                    Modifier withPointer = PointerInputs.pointerInput(touchCell, pointerKey, (PointerInputEventHandler) pointerHandler);
                    float touchPadding = SpacingTokens.cellPadding;
                    Modifier clipped = ClipModifiers.clip(ModifierFactory.withMergedSemantics(ListUtils.padding(withPointer, 2.0F, 1.0F), new TouchCellSemantics(day), composer, 64), dayShape);
                    // The click handler captures many values, so the change checks are ORed
                    // together and any single change rebuilds it.
                    boolean layoutChanged = composer.changedInstance(dragPositions) | composer.changed(touchIndex) | composer.changedInstance(layout);
                    Object[] rowModifiers = this.rowModifiers;
                    boolean modifiersChanged = layoutChanged | composer.changedInstance(rowModifiers) | composer.changedInstance(dayModifiers);
                    float gestureThreshold = this.gestureThreshold;
                    boolean thresholdChanged = modifiersChanged | composer.changed(gestureThreshold) | composer.changed(maxEventRows);
                    Function1 onEnter = this.onEnter;
                    boolean enterChanged = thresholdChanged | composer.changed(onEnter);
                    Function1 onExit = this.onExit;
                    boolean clickChanged = enterChanged | composer.changed(onExit) | composer.changedInstance(day);
                    Object clickHandler = composer.rememberedValue();
                    if (clickChanged || clickHandler == empty) {
                        clickHandler = new DayTouchHandler(dragPositions, touchIndex, layout, rowModifiers, dayModifiers, gestureThreshold, maxEventRows, onEnter, onExit, day);
                        composer.updateRememberedValue(clickHandler);
                    }
                    // The clickable wraps the clipped, padded cell, so the touch area follows
                    // dayShape.
                    BoxComposables.box(Clickables.clickable(clipped, false, null, null, (Function0) clickHandler, 15), composer, 0);
                    composer.endReplaceGroup();
                }
                touchIndex = nextTouch;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Skipped calls leave the emitted nodes as they were.
            composer.skipToGroupEnd();
        }
        // Always returns the Unit instance, whether the body ran or was skipped.
        return UnitValue.INSTANCE;
    }

    /**
     * One week of the month page: its seven days and the events laid over them (spans), as
     * MonthViews.weekOf builds them.
     */
    public static final class MonthData {
        /**
         * LocalDate values, read by position in every layer. Its size sets both the loop lengths
         * and the length of the position array.
         */
        public final List days;
        /**
         * EventSpan values. Only those with row below maxEventRows are drawn.
         */
        public final List spans;

        /**
         * Stores both lists as given.
         */
        public MonthData(List days, List spans) {
            this.days = days;
            this.spans = spans;
        }
    }

    /**
     * An event over the week's days startIndex..endIndex (inclusive) in event row row; it goes on
     * before or after the week when continuesBefore/continuesAfter.
     */
    public static final class EventSpan {
        public final CountdownEvent event;
        public final int startIndex;
        public final int endIndex;
        /**
         * Vertical slot in the event area, multiplied by rowHeight to get the span's y offset.
         */
        public final int row;
        public final boolean continuesBefore;
        public final boolean continuesAfter;

        /**
         * Stores the values unchecked. content() needs startIndex <= endIndex and both within the
         * week's days.
         */
        public EventSpan(CountdownEvent event, int startIndex, int endIndex, int row, boolean continuesBefore, boolean continuesAfter) {
            this.event = event;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.row = row;
            this.continuesBefore = continuesBefore;
            this.continuesAfter = continuesAfter;
        }
    }
}
