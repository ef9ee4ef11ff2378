/*
 * Composable lambda that lays out timeline blocks, one per TimelineItem. For each item it derives
 * a vertical position and height from the item's time range and pixelsPerUnit, and a horizontal
 * fraction and width from its lane, animates those four values and trims them by border insets.
 * When animate is set, it also checks whether the block overlaps the start and end markers, and
 * then hands everything to TimelineBlock.render. Remembered values are rebuilt only when their
 * inputs report a change, and repeated event ids get distinct keys from a per-pass counter. After
 * the blocks, a TimeIndicator is drawn only when the start and end alignments are equal.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TimelineBlocks implements ComposableFunction {
    public final List items;
    public final CalendarDate startAlignment;
    public final CalendarDate endAlignment;
    /**
     * Scale applied per 60 units of an item's time range; see the position maths in invoke.
     */
    public final float pixelsPerUnit;
    public final DateTimeZoneInfo axisScale;
    public final ForecastTimelineState selection;
    public final boolean showBorders;
    public final boolean animate;
    public final ContentSlot startMarker;
    public final ContentSlot endMarker;
    public final oz0 density;
    public final boolean reversed;
    /**
     * Gap shared among an item's lanes, divided by the lane count before rendering.
     */
    public final float blockSpacing;
    public final BlockStyle style;

    public TimelineBlocks(
            List items,
            CalendarDate startTime,
            CalendarDate endTime,
            float pixelsPerMinute,
            DateTimeZoneInfo zoneInfo,
            ForecastTimelineState selection,
            boolean showBorder,
            boolean animate,
            ContentSlot startSlot,
            ContentSlot endSlot,
            oz0 density,
            boolean reversed,
            float blockSpacing,
            BlockStyle state
    ) {
        this.items = items;
        this.startAlignment = startTime;
        this.endAlignment = endTime;
        this.pixelsPerUnit = pixelsPerMinute;
        this.axisScale = zoneInfo;
        this.selection = selection;
        this.showBorders = showBorder;
        this.animate = animate;
        this.startMarker = startSlot;
        this.endMarker = endSlot;
        this.density = density;
        this.reversed = reversed;
        this.blockSpacing = blockSpacing;
        this.style = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        oq1 composer = (oq1) p1;
        int flags = (int) p2;
        // When composer.T returns false the whole body is skipped and only composer.W runs; the
        // flags come from the second invoke argument.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            // Counts how often each event id has appeared during this pass, so duplicate ids can
            // be told apart.
            Map<Long, Integer> eventOffsets = new LinkedHashMap<>();
            composer.d0(-709219557);

            for (Object element : items) {
                TimelineItem item = (TimelineItem) element;
                CountdownEvent event = item.event;
                int lane = item.slots;

                // When Q returns EmptyMarker.EMPTY, Counters.NOOP is stored with n0; otherwise the
                // value Q returned is reused.
                Object lambdaInvoke = composer.Q();
                if (lambdaInvoke == EmptyMarker.EMPTY) {
                    lambdaInvoke = Counters.NOOP;
                    composer.n0(lambdaInvoke);
                }
                ComposableFunction lambdaWrapper = (ComposableFunction) (ComposableRef) lambdaInvoke;

                Long id = event.id;
                // The first time an id is seen, merge stores and returns 1; on repeats CountMerger
                // combines the stored count with 1.
                int eventOffset = ((Number) eventOffsets.merge(id, 1, new CountMerger(lambdaWrapper, (byte) 0))).intValue();

                long eventId = event.id;
                u12 startTime = event.time;

                // The key pairs the event id with eventOffset minus one, so the first occurrence
                // of an id uses 0 and each duplicate gets its own key.
                composer.a0(695342697, composer.H(eventId, eventOffset - 1));

                boolean changedEvent = composer.f(item);
                boolean changedEnded = composer.f(startAlignment);
                boolean changedY2 = composer.f(axisScale);
                boolean recompute = changedEvent | changedEnded | changedY2;

                Object cacheKey = composer.Q();
                // This pattern recurs below: the value from Q is rebuilt and stored with n0 only
                // when a tracked input reports a change through f or Q returned EmptyMarker.EMPTY.
                if (recompute || cacheKey == EmptyMarker.EMPTY) {
                    // scaledStart is true when the event time compares below the minutes computed
                    // from startAlignment and axisScale; it becomes the third ChipCuts flag, next
                    // to item.highlighted.
                    boolean scaledStart = startTime.a(StringResources.minutesBetween(this.startAlignment, this.axisScale)) < 0;
                    cacheKey = new ChipCuts(
                            false,
                            false,
                            scaledStart,
                            item.highlighted,
                            3
                    );
                    composer.n0(cacheKey);
                }

                ChipCuts eventItem = (ChipCuts) cacheKey;
                // Remember the item's time range
                boolean recalcEvent = composer.f(item);
                Object rememberBlock = composer.Q();
                if (recalcEvent || rememberBlock == EmptyMarker.EMPTY) {
                    rememberBlock = StatusText.rangeOf(item);
                    composer.n0(rememberBlock);
                }
                TimeRange range = (TimeRange) rememberBlock;
                float rangeStart = range.start;
                // Range values are divided by 60 before scaling: with start 90, end 150 and
                // pixelsPerUnit 2, startY is 3.0 and height is 2.0.
                float startY = rangeStart / 60.0F * pixelsPerUnit + 0.0F;
                float height = (range.end - rangeStart) / 60.0F * pixelsPerUnit + 0.0F;

                // Horizontal placement is a fraction of the width: with 3 slots and weight 1, the
                // block starts at 1/3 and spans 1/3.
                float lw = (float) lane;
                float laneOffset = item.weight / lw;
                float laneWidth = 1.0F / lw;
                boolean selected = ForecastTimelineStates.isSelected(selection, item, composer, 64);

                // Animations are skipped while inspecting or when reduced motion is requested
                boolean skipAnimation;
                if (InspectionChecks.isInspecting(composer)) {
                    // Every d0 call in these branches is followed by p(false) on the same branch,
                    // so the two calls stay paired whichever branch runs.
                    composer.d0(25157399);
                    composer.p(false);
                    skipAnimation = true;
                } else {
                    composer.d0(-1384660180);
                    skipAnimation = ((MotionPreferences) composer.j(MotionLocals.preferences)).isReducedMotion();
                    composer.p(false);
                }
                BlockAnimationSpec verticalSpec;
                // Vertical motion snaps when animation is skipped, uses the emphasized scheme for
                // a selected item and the standard one otherwise; horizontal motion below never
                // uses the emphasized scheme.
                if (skipAnimation) {
                    composer.d0(-1384657720);
                    composer.p(false);
                    verticalSpec = AnimationSpecs.snap();
                } else if (selected) {
                    composer.d0(-1384656013);
                    verticalSpec = ((MotionTheme) composer.j(MotionThemeLocals.current)).scheme.emphasized();
                    composer.p(false);
                } else {
                    composer.d0(-1384654061);
                    verticalSpec = ((MotionTheme) composer.j(MotionThemeLocals.current)).scheme.standard();
                    composer.p(false);
                }
                BlockAnimationSpec horizontalSpec;
                if (skipAnimation) {
                    composer.d0(-1384651416);
                    composer.p(false);
                    horizontalSpec = AnimationSpecs.snap();
                } else {
                    composer.d0(-1384650157);
                    horizontalSpec = ((MotionTheme) composer.j(MotionThemeLocals.current)).scheme.standard();
                    composer.p(false);
                }
                // Lane offset and width animate as plain floats, while top and height animate as
                // Length values, each under its own label.
                AnimatedValue animatedOffset = BlockAnimations.animateFloat(laneOffset, horizontalSpec, "block-x", composer, 3072, 20);
                AnimatedValue animatedWidth = BlockAnimations.animateFloat(laneWidth, horizontalSpec, "block-width", composer, 3072, 20);
                AnimatedValue animatedTop = BlockAnimations.animateDp(startY, verticalSpec, "block-y", composer, 384, 8);
                AnimatedValue animatedHeight = BlockAnimations.animateDp(height, verticalSpec, "block-height", composer, 384, 8);
                float xFraction = ((Number) animatedOffset.getValue()).floatValue();
                float widthFraction = ((Number) animatedWidth.getValue()).floatValue();
                float top = ((Length) animatedTop.getValue()).value;
                float blockHeight = ((Length) animatedHeight.getValue()).value;

                float topInset;
                // A border inset applies at an edge only when borders are shown and the chip is
                // not cut at that edge.
                if (showBorders && !eventItem.cutTop) {
                    topInset = BlockBorders.width;
                } else {
                    topInset = 0.0F;
                }
                float bottomInset;
                if (showBorders && !eventItem.cutBottom) {
                    bottomInset = BlockBorders.width;
                } else {
                    bottomInset = 0.0F;
                }
                // Insets come off the animated height and the result is clamped at zero: height 40
                // with insets of 2 each gives 36, while height 3 gives 0 instead of -1.
                float visibleHeight = ((Length) MathUtils.coerceAtLeast(
                        new Length(blockHeight - topInset + 0.0F - bottomInset + 0.0F),
                        new Length(0.0F)
                )).value;

                boolean overlaps;
                // The overlap check runs only when animate is set and uses the target startY and
                // height, not the animated values, converted through density.D.
                if (animate) {
                    composer.d0(695391467);
                    oz0 density = this.density;
                    float topPx = density.D(startY + topInset + 0.0F);
                    float bottomPx = density.D(startY + height + 0.0F - bottomInset + 0.0F);
                    ContentSlot startMarker = this.startMarker;
                    boolean changedStart = composer.f(startMarker);
                    ContentSlot endMarker = this.endMarker;
                    boolean changedMarkers = changedStart | composer.f(endMarker) | composer.c(topPx) | composer.c(bottomPx);
                    Object overlapState = composer.Q();
                    // The derived state is rebuilt when either marker or either pixel bound
                    // changes.
                    if (changedMarkers || overlapState == EmptyMarker.EMPTY) {
                        overlapState = StateFactory.derived(new MarkerOverlap(startMarker, topPx, bottomPx, endMarker));
                        composer.n0(overlapState);
                    }
                    overlaps = (Boolean) ((ObservedState) overlapState).getValue();
                    composer.p(false);
                } else {
                    composer.d0(82300234);
                    composer.p(false);
                    overlaps = false;
                }

                BlockAnchor anchor = new BlockAnchor(event.id, startTime.e(), startAlignment);
                // Anchor tracking is active only while animating and when the block does not
                // overlap a marker.
                BlockAnchors.track(anchor, animate && !overlaps, composer, 8);
                // Spacing is split among lanes: blockSpacing 8 with 2 slots gives 4.
                float spacing = blockSpacing / lw + 0.0F;
                BlockStyle style = this.style;
                // ItemAction is rebuilt when the style changes or composer.h reports a change for
                // item.
                boolean changedStyle = composer.f(style) | composer.h(item);
                Object actionKey = composer.Q();
                if (changedStyle || actionKey == EmptyMarker.EMPTY) {
                    actionKey = new ItemAction(style, item, (byte) 12);
                    composer.n0(actionKey);
                }
                ContentSlot onAction = (ContentSlot) actionKey;
                BlockPalette palette = style.primaryPalette;
                BlockPalette secondaryPalette = style.secondaryPalette;
                // The block is offset horizontally by the animated fractions and vertically by the
                // animated top plus the top inset.
                sq2 placement = LayoutModifiers.fractionalOffset(new FractionPair(xFraction, widthFraction), 0.0F, top + topInset + 0.0F);
                sq2 anchorModifier = BaseModifier.EMPTY;
                // Only an overlapping block gets the anchor modifier; otherwise the empty modifier
                // is combined below.
                if (overlaps) {
                    composer.d0(695430315);
                    anchorModifier = BlockAnchors.anchor(anchorModifier, anchor, composer, 70);
                } else {
                    composer.d0(695431135);
                }
                composer.p(false);
                // The modifier height is the inset-trimmed visibleHeight, the same value passed to
                // TimelineBlock.render.
                sq2 blockModifier = SpacingModifiers.padding(SizeModifiers.height(placement.O(anchorModifier), visibleHeight), 1.0F, 0.0F, 2);
                TimelineBlock.render(
                        item,
                        reversed,
                        visibleHeight,
                        spacing,
                        startAlignment,
                        eventItem,
                        topInset,
                        selection,
                        onAction,
                        palette,
                        secondaryPalette,
                        blockModifier,
                        composer,
                        8
                );
                // Pairs with the a0 call made for this item before its remembered values.
                composer.p(false);
            }

            composer.p(false);

            // The time indicator is drawn only when the start and end alignments are equal, and it
            // uses the same pixelsPerUnit as the blocks.
            if (this.startAlignment.equals(this.endAlignment)) {
                composer.d0(-507818573);
                TimeIndicator.render(this.startAlignment, this.pixelsPerUnit, null, composer, 0);
                composer.p(false);
            } else {
                composer.d0(-507744576);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        return UnitValue.INSTANCE;
    }
}
