/*
 * Tracks a drag of a timeline item and turns pointer positions into a snapped layout that
 * observers read through state flows. beginSelection records the target and pointer and calls
 * computeLayout. computeLayout needs config to hold attached coordinates, positive hourWidth and
 * rowHeight and at least one day; it converts the pointer into a start minute, a day row and
 * screen pieces, and publishes them in layoutFlow. confirm reads that layout, resets everything,
 * and when the drop differs from the start it republishes the layout in selectedFlow and returns a
 * SelectionResult. matches and updateOverlap then test other targets against that confirmed
 * selection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionController {
    /**
     * Read by computeLayout; days starts empty, so no layout is produced until the caller fills in
     * this config.
     */
    public final LayoutConfig config = new LayoutConfig();

    /**
     * Live layout while dragging; it is cleared by reset and replaced on each computeLayout.
     */
    public final MutableState layoutFlow = StateFlows.of(null);
    /**
     * Layout kept after confirm, read by getSelected and updateOverlap.
     */
    public final MutableState selectedFlow = StateFlows.of(null);
    /**
     * Key of the dragged or confirmed label; null means nothing is selected and makes matches
     * return false.
     */
    public final MutableState dayFlow = StateFlows.of(null);
    /**
     * otherKey and zone of the confirmed label, used by matches for items that share them under a
     * different key.
     */
    public final MutableState pairFlow = StateFlows.of(null);
    public final MutableState visibleFlow = StateFlows.of(false);
    /**
     * Set by updateOverlap; once true it stays true until reset.
     */
    public final MutableState overlapFlow = StateFlows.of(false);

    /**
     * Read once in confirm to fill offset, which falls back to 0 when no source is set.
     */
    public ValueHolder offsetSource;
    public int offset;
    public SelectionTarget selection;
    public int column;
    public int row;
    /**
     * Packed float pair from RomTypes.between; its low half is subtracted from the pointer x in
     * computeLayout.
     */
    public long anchor;
    /**
     * Current pointer as a packed pair: the y float bits in the high 32 bits and the x float bits
     * in the low 32.
     */
    public long time;
    public Pair selectedPair;

    public SelectionController() {
        config.days = EmptyList.INSTANCE;
    }

    /**
     * Order matters: selectedPair is cleared before computeLayout and then set from the fresh
     * layout, so confirm can tell a drop at the start place from a move. If the config is not
     * ready, selectedPair stays null.
     */
    public final void beginSelection(SelectionTarget target, int column, int row, long y, long firstComposeViews) {
        this.selection = target;
        this.column = column;
        this.row = row;
        selectedFlow.setValue(null);
        visibleFlow.setValue(true);
        dayFlow.setValue(target.label.key);
        anchor = RomTypes.between(y, firstComposeViews);
        time = y;
        selectedPair = null;
        computeLayout();
        DayLayout layout = getLayout();
        selectedPair = layout != null ? new Pair(layout.day, layout.column) : null;
    }

    /**
     * Clears selection and every flow, but keeps anchor, time, offset and offsetSource.
     */
    public final void reset() {
        selection = null;
        column = 0;
        row = 0;
        visibleFlow.setValue(false);
        dayFlow.setValue(null);
        selectedPair = null;
        layoutFlow.setValue(null);
        selectedFlow.setValue(null);
        overlapFlow.setValue(false);
        pairFlow.setValue(null);
    }

    /**
     * The layout and start values must be read before reset, since reset clears them. A null
     * layout gives null, as does a drop on the same day and column, e.g. a start at day D and
     * column 60 that ends at D and 60 again.
     */
    public final SelectionResult confirm() {
        DayLayout layout = this.getLayout();
        Pair previous = selectedPair;
        int startColumn = column;
        reset();
        if (layout != null) {
            int newColumn = layout.column;
            CalendarDay day = layout.day;
            LabelItem label = layout.label;
            // Dropping at the same place as the drag started is not a move.
            if (!new Pair(day, newColumn).equals(previous)) {
                boolean empty = layout.empty;
                // When no piece fell inside the visible days, the stored layout drops its pieces
                // and keeps only its timing.
                if (empty) {
                    layout = new DayLayout(label, day, layout.column, layout.minuteShift, layout.durationMinutes,
                            EmptyList.INSTANCE, layout.laneCount, empty);
                }

                selectedFlow.setValue(layout);
                dayFlow.setValue(label.key);
                pairFlow.setValue(new Pair(label.otherKey, label.zone));
                ValueHolder source = offsetSource;
                offset = source != null ? ((Number) source.getValue()).intValue() : 0;
                // Carries the new start minute and the column the drag started from.
                return new SelectionResult(label, day, newColumn, startColumn);
            }
        }
        return null;
    }

    public final DayLayout getLayout() {
        return (DayLayout) layoutFlow.getValue();
    }

    public final DayLayout getSelected() {
        return (DayLayout) selectedFlow.getValue();
    }

    /**
     * True when the target's key equals dayFlow, or when dayFlow is set, the key differs and
     * pairFlow holds the same otherKey and an equal zone; false whenever dayFlow is null.
     */
    public final boolean matches(SelectionTarget target) {
        LabelItem label = target.label;
        if ((Long) dayFlow.getValue() != null) {
            long key = label.key;
            Long current = (Long) dayFlow.getValue();
            if (current == null || key != current.longValue()) {
                Pair pair = (Pair) pairFlow.getValue();
                if (pair == null) {
                    return false;
                }
                long otherKey = ((Number) pair.first).longValue();
                EventZone zone = (EventZone) pair.second;
                if (label.otherKey != otherKey || !ResultParser.areEqual(label.zone, zone)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only runs with a confirmed selection and while no overlap has been recorded yet. dayOffset
     * is the gap in days from the selection's day, e.g. epoch days 102 and 100 give 2; splitting
     * the selection over just that offset gives its piece on the given day. With no piece, the
     * flag is left as it was.
     */
    public final void updateOverlap(CalendarDay day, List targets) {
        DayLayout selected = this.getSelected();
        if (selected != null) {
            LabelItem label = selected.label;
            if (!(Boolean) this.overlapFlow.getValue()) {
                int dayOffset = (int) (day.date.toEpochDay() - selected.day.date.toEpochDay());
                boolean overlapping = true;
                ComposeViews piece = (ComposeViews) ListUtils.firstOrNull(CalendarComposeKt.splitIntoDays(
                        selected.minuteShift, selected.durationMinutes, new StepRange(dayOffset, dayOffset, 1)));
                if (piece != null) {
                    if (!targets.isEmpty()) {
                        // A target counts when its stats equals the piece's day and it shares
                        // otherKey, or when the selected type is non-blank and equal to the
                        // target's type; the first such target sets the flag to true.
                        for (SelectionTarget other : (List<SelectionTarget>) targets) {
                            LabelItem otherLabel = other.label;
                            if (other.stats == piece.day) {
                                String type = label.type;
                                if (otherLabel.otherKey != label.otherKey
                                        && (StringChecks.isNullOrBlank(type) || !ResultParser.areEqual(otherLabel.type, type))) {
                                    continue;
                                }
                                overlapFlow.setValue(overlapping);
                                return;
                            }
                        }
                    }
                    // An empty list or a list with no matching target sets the flag to false.
                    overlapping = false;
                    overlapFlow.setValue(overlapping);
                }
            }
        }
    }

    /**
     * Returns without touching layoutFlow when there is no selection, the coordinates are missing
     * or detached, or the config is unusable, so a stale layout can stay published.
     */
    public final void computeLayout() {
        SelectionTarget target = selection;
        if (target != null) {
            LayoutConfig layoutConfig = config;
            Coordinates coordinates = layoutConfig.coordinates;
            if (coordinates != null) {
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }

                if (coordinates != null) {
                    float hourWidth = layoutConfig.hourWidth;
                    float rowHeight = layoutConfig.rowHeight;
                    List days = layoutConfig.days;
                    if (!(hourWidth <= 0.0F) && !(rowHeight <= 0.0F) && !days.isEmpty()) {
                        // Positions are packed as two float bit patterns in one long.
                        long origin = coordinates.localToRoot(0L);
                        // Horizontal pointer travel: x of the pointer minus the low half of
                        // anchor.
                        float dx = Float.intBitsToFloat((int) (time & 0xffffffffL))
                                - Float.intBitsToFloat((int) (anchor & 0xffffffffL));
                        int originX = (int) (origin & 0xffffffffL);
                        // Snap the pointer to 15-minute steps.
                        int snapped = StageExtensions.roundToInt((dx - Float.intBitsToFloat(originX)) / hourWidth * 60.0F / 15.0F) * 15;
                        LabelItem label = target.label;
                        // Length of the label's time span in minutes, never below 0.
                        int duration = (int) Durations.inUnits(label.dateTime.atZone(label.zone), DurationScale.MINUTES);
                        if (duration < 0) {
                            duration = 0;
                        }

                        int current = column;
                        int lowest;
                        // With a positive column the earliest start is min(-15, column + 15 -
                        // duration), e.g. column 60 and duration 120 gives min(-15, -45) = -45;
                        // otherwise starts can't go before 0.
                        if (current > 0) {
                            current += 15;
                            lowest = Math.min(-15, current - duration);
                        } else {
                            lowest = 0;
                        }

                        // 1425 is 24 hours minus one 15-minute step, so the start stays inside the
                        // day.
                        int start = RangeMath.coerceIn(snapped, lowest, 1425);
                        // Minutes moved from the column where the drag began; this is what gets
                        // split across days.
                        int shift = start - column;
                        float pointerY = Float.intBitsToFloat((int) (time >> 32));
                        int originY = (int) (origin >> 32);
                        // Row under the pointer, clamped to the day list, e.g. rowHeight 50 and a
                        // relative y of 120 gives row 2.
                        int dayIndex = RangeMath.coerceIn((int) ((pointerY - Float.intBitsToFloat(originY)) / rowHeight), 0, days.size() - 1);
                        // Reversed layouts count rows from the other end, so the index is
                        // mirrored.
                        if (layoutConfig.reversed) {
                            dayIndex = days.size() - 1 - dayIndex;
                        }

                        // Offsets from the pointer's day to the first and last visible day, e.g. 5
                        // days with dayIndex 2 gives -2 to 2.
                        int firstDay = -dayIndex;
                        int lastDay = days.size() - 1 - dayIndex;
                        List split = CalendarComposeKt.splitIntoDays(shift, duration, new StepRange(firstDay, lastDay, 1));
                        Iterable pieces;
                        if (split.isEmpty()) {
                            ComposeViews fallback;
                            // When nothing lands in view and the moved span ends before the first
                            // visible day, one zero-length placeholder on that day is used;
                            // otherwise no pieces are drawn.
                            if (CalendarComposeKt.dayRange(shift, duration).last >= firstDay) {
                                fallback = null;
                            } else {
                                fallback = new ComposeViews(firstDay, 0, 0, true, false);
                            }

                            if (fallback != null) {
                                pieces = ListFactory.listOf(fallback);
                            } else {
                                pieces = EmptyList.INSTANCE;
                            }
                        } else {
                            pieces = split;
                        }

                        CalendarDay day = (CalendarDay) days.get(dayIndex);
                        int lane = row;
                        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(pieces, 10));
                        for (ComposeViews piece : (Iterable<ComposeViews>) pieces) {
                            // Piece offsets are relative to the pointer's day, so adding dayIndex
                            // gives the row, which is mirrored again when reversed.
                            int index = piece.start + dayIndex;
                            int rowIndex = layoutConfig.reversed ? days.size() - 1 - index : index;
                            float endGap = layoutConfig.gap;
                            float startGap;
                            // The two piece flags remove the gap on the start or end side
                            // respectively.
                            if (piece.hourCount) {
                                startGap = 0.0F;
                            } else {
                                startGap = endGap;
                            }
                            if (piece.pageCount) {
                                endGap = 0.0F;
                            }

                            // Each piece is at least 0.43333334 of an hour wide (26 minutes)
                            // before the gaps are taken off, and the inner width never goes below
                            // 0.
                            float width = Math.max(piece.span / 60.0F * hourWidth, hourWidth * 0.43333334F);
                            float left = piece.day / 60.0F * hourWidth + startGap;
                            float inner = width - startGap - endGap;
                            if (inner < 0.0F) {
                                inner = 0.0F;
                            }

                            float top = rowIndex * rowHeight + Float.intBitsToFloat(originY);
                            float pieceX = Float.intBitsToFloat(originX) + left;
                            // Packed the same way as the pointer: top y bits high, x bits low.
                            long position = (long) Float.floatToRawIntBits(top) << 32
                                    | Float.floatToRawIntBits(pieceX) & 0xffffffffL;
                            int height = StageExtensions.roundToInt(rowHeight - layoutConfig.padding);
                            int length = StageExtensions.roundToInt(inner);
                            // Size is packed with the height high and the width low.
                            result.add(new TimelineDragPiece(position, (long) height << 32 | length & 0xffffffffL,
                                    piece.hourCount, piece.pageCount));
                        }

                        // The published layout holds the clamped start, the shift, the duration,
                        // the pieces and the row as lane, and it is flagged empty when no piece
                        // fell in the visible range.
                        layoutFlow.setValue(new DayLayout(label, day, start, shift, duration, result, lane, split.isEmpty()));
                    }
                }
            }
        }
    }
}
