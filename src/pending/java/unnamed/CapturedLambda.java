/*
 * Packs five behaviours into one ContentModifier, and invoke picks a behaviour from the kind byte
 * set at construction. Each typed constructor fixes its kind (0, 2 or 4) and spreads its captures
 * over the four Object slots plus index, while the generic constructor accepts any kind, including
 * 1 and 3. invoke casts the slots back to the types its branch expects, so slot contents that do
 * not match kind end in a ClassCastException. Kind 0 places measured children, 1 builds merged
 * indicator chains, 2 re-anchors a draggable state and places children, 3 answers a focus search,
 * and any other kind moves a timeline's scroll target to a selected event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single function object shared by several call sites; {@code kind} selects which body runs.
 */
public final class CapturedLambda implements ContentModifier {
    /**
     * Chooses the branch of invoke; any value outside 0 to 3 falls through to the timeline-scroll
     * branch.
     */
    public final byte kind;

    /**
     * The real type of each Object slot depends on kind, and invoke casts the slots without
     * checking them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Integer capture whose role differs per kind: the cross-axis size for alignment, the input to
     * IndicatorDirection, the source of the negative closed offset, the first argument of
     * searchFocus, or the timeline's target index.
     */
    public final int index;
    public final Object fourth;

    /**
     * Builds the timeline-scroll variant (kind 4) from the state to update, the selection, the
     * anchor side and the time zone used to resolve the event's span.
     */
    public CapturedLambda(ForecastTimelineState first, SelectionRequest second, AnchorPosition third, DateTimeZoneInfo fourth, int index) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }
    /**
     * Builds the child-placement variant (kind 0); fourth holds one main-axis position per child,
     * so it must be at least as long as the first array.
     */
    public CapturedLambda(Constraints[] first, MeasurePolicy second, int index, MeasureScopeLayout third, int[] fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Builds the anchored-drag variant (kind 2); third is a Boolean flag flow and fourth keeps the
     * closed offset between calls.
     */
    public CapturedLambda(AnimatableHost first, int index, ArrayList second, MutableStateFlow third, OffsetState fourth) {
        this.kind = 2;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Accepts any kind, including 1 and 3, which have no typed constructor; the caller must match
     * slot types to kind.
     */
    public CapturedLambda(byte kind, int index, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object o) {
        // Copies the fields into locals once; unit is the result of the placement and scroll
        // branches.
        byte kind = this.kind;
        r55 unit = r55.a;
        int i = this.index;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Places each child at its precomputed main-axis position, taking the cross-axis
            // coordinate from the child's own alignment when its parent data carries one and from
            // the policy's default alignment otherwise.
            case 0: {
                Constraints[] constraintsArray = (Constraints[]) first;
                MeasurePolicy measurePolicy = (MeasurePolicy) second;
                MeasureScope measureScope = (MeasureScopeLayout) third;
                int[] positions = (int[]) fourth;
                PlacementScope placementScope = (PlacementScope) o;
                int childIndex = 0;
                // childIndex advances once per child so that positions stays in step with
                // constraintsArray.
                for (Constraints constraints : constraintsArray) {
                    int nextIndex = childIndex + 1;
                    Object parentData = constraints.parentData();
                    RowColumnParentData rowColumnData;
                    if (parentData instanceof RowColumnParentData) {
                        rowColumnData = (RowColumnParentData) parentData;
                    } else {
                        rowColumnData = null;
                    }
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ChildAlignment arrangement = rowColumnData != null ? rowColumnData.childAlignment : null;
                    int x;
                    if (arrangement != null) {
                        int size = constraints.width;
                        x = arrangement.alignment.align(size, i, layoutDirection);
                    } else {
                        x = measurePolicy.defaultAlignment.align(constraints.width, i, layoutDirection);
                    }
                    PlacementScope.place(placementScope, constraints, x, positions[childIndex]);
                    childIndex = nextIndex;
                }
                return unit;
            }
            // Builds a padding chain and an offset chain. When the target orientation's value is
            // 1, the edge transform leads the padding chain and the direction transform built from
            // i goes at the end of the offset chain; otherwise the two transforms trade places.
            case 1: {
                CombinedIndicator combinedIndicators0 = null;
                IndicatorSize orientation = (IndicatorSize) first;
                IndicatorSize overlayDurationIndicator = (IndicatorSize) second;
                IndicatorSize headerIndicator = (IndicatorSize) third;
                IndicatorSize tintIndicator = (IndicatorSize) fourth;
                SettingCallback callback = (SettingCallback) o;
                if (((Orientation) callback.targetState()).value == 1) {
                    IndicatorEdge edgeInsets = new IndicatorEdge((byte) 1);
                    IndicatorPadding paddingObj = IndicatorInsets.padding(overlayDurationIndicator, 0.0f, 2);
                    IndicatorOffset offsetObj = IndicatorInsets.offset(headerIndicator, 0.0f, 2);
                    IndicatorDirection padding = new IndicatorDirection(i, (byte) 2);
                    IndicatorOffset orientationVal = new IndicatorOffset(new IndicatorLayout(null, new PaddingSpec(orientation, new IndicatorTransform(padding, (byte) 7)), null, null, null, null, 125));
                    combinedIndicators0 = ListUtils.merge(new IndicatorPadding(new IndicatorLayout(null, new PaddingSpec(orientation, new IndicatorTransform(edgeInsets, (byte) 6)), null, null, null, null, 125)).plus(paddingObj), offsetObj.plus(orientationVal));
                } else {
                    IndicatorDirection offsetVal = new IndicatorDirection(i, (byte) 2);
                    IndicatorPadding paddingVal = new IndicatorPadding(new IndicatorLayout(null, new PaddingSpec(orientation, new IndicatorTransform(offsetVal, (byte) 6)), null, null, null, null, 125));
                    IndicatorPadding padding2 = IndicatorInsets.padding(overlayDurationIndicator, 0.0f, 2);
                    IndicatorEdge edgeInsets2 = new IndicatorEdge((byte) 1);
                    IndicatorOffset offset = IndicatorInsets.offset(headerIndicator, 0.0f, 2);
                    IndicatorOffset orientation2 = new IndicatorOffset(new IndicatorLayout(null, new PaddingSpec(orientation, new IndicatorTransform(edgeInsets2, (byte) 7)), null, null, null, null, 125));
                    combinedIndicators0 = ListUtils.merge(paddingVal.plus(padding2), orientation2.plus(offset));
                }
                // Both branches pass the merged chains to the callback together with an enabled
                // toggle action that wraps the fourth capture.
                return callback.combine(combinedIndicators0, new ToggleAction(true, new ViewAction(tintIndicator, (byte) 21)));
            }
            // Keeps the drag state's anchors at Closed = -i and Open = 0 and rebuilds them only
            // when the flag is unset or the Closed anchor has moved; afterwards it places every
            // child unless the revealed fraction is zero.
            case 2: {
                AnimatableHost animationSpec = (AnimatableHost) first;
                ArrayList sizeList = (ArrayList) second;
                MutableStateFlow opacityOut = (MutableStateFlow) third;
                OffsetState opacityIn = (OffsetState) fourth;
                PlacementScope it = (PlacementScope) o;
                AnimatableState orientation3 = animationSpec.state;
                DraggableAnchors anchors = orientation3.getAnchors();
                StateHolder opa = orientation3.pendingValue;
                DerivedStateImpl currentValueLazy = orientation3.targetValueState;
                OffsetState offsetEnd = orientation3.offsetState;
                DragValue openOrClose = DragValue.Closed;
                float opacityAnchor = anchors.positionOf(openOrClose);
                float offsetContentStart = -(float) i;
                FixedCountProvider fixedCountProvider = DefaultSpecs.DEFAULT;
                // Skips the rebuild when the flag is already set and the Closed anchor already
                // equals -i, so repeated passes with the same size do no anchor work.
                if (!(Boolean) opacityOut.getValue() || opacityAnchor != offsetContentStart) {
                    if (!(Boolean) opacityOut.getValue()) {
                        opacityOut.setValue(Boolean.TRUE);
                    }
                    // Stores the closed offset so the anchor builder here and the fraction
                    // computation below read the same value.
                    opacityIn.setFloat(offsetContentStart);
                    RenderConfig nonTween = new RenderConfig((byte) 16);
                    nonTween.add(opacityIn.getFloat(), openOrClose);
                    nonTween.add(0.0f, DragValue.Open);
                    // The builder's position array may be longer than its key list, so after
                    // checkBounds the positions are trimmed to the key count and each key pairs
                    // with exactly one position.
                    ArrayList flubberSimulation = (ArrayList) nonTween.keys;
                    float[] exponentialDecay = (float[]) nonTween.positions;
                    int animationSpec2 = flubberSimulation.size();
                    ArrayChecks.checkBounds(animationSpec2, exponentialDecay.length);
                    float[] decaySpec = Arrays.copyOfRange(exponentialDecay, 0, animationSpec2);
                    decaySpec.getClass();
                    DraggableAnchors newAnchors = new DraggableAnchors(flubberSimulation, decaySpec);
                    Object offsetFadeEnd;
                    // Chooses the value to settle on: the anchor at the current offset when the
                    // offset is known and maps to an anchor, else the current target value; NaN
                    // means there is no offset yet.
                    if (!Float.isNaN(offsetEnd.getFloat())) {
                        offsetFadeEnd = newAnchors.valueAt(offsetEnd.getFloat());
                        if (offsetFadeEnd == null) {
                            offsetFadeEnd = currentValueLazy.getValue();
                        }
                    } else {
                        offsetFadeEnd = currentValueLazy.getValue();
                    }
                    // Anchors are replaced only when they differ from the current ones, so an
                    // unchanged layout does not snap the state.
                    if (!PredicateOps.areEqual(orientation3.getAnchors(), newAnchors)) {
                        orientation3.anchorsState.setValue(newAnchors);
                        MutationQueue orientation4 = orientation3.mutationQueue;
                        MutexLock lock = orientation4.mutex;
                        // tryLock returns at once instead of waiting, so a layout pass never
                        // blocks behind a running drag.
                        boolean locked = lock.tryLock();
                        if (locked) {
                            try {
                                AnchorDragScope dragScope = orientation3.dragScope;
                                float target = orientation3.getAnchors().positionOf(offsetFadeEnd);
                                // A NaN position means the value has no anchor; then no drag
                                // happens and the pending value stays as it was, but the current
                                // and settled values are still updated.
                                if (!Float.isNaN(target)) {
                                    AnchorDragScope.dragTo(dragScope, target);
                                    opa.setValue(null);
                                }
                                orientation3.currentValueState.setValue(offsetFadeEnd);
                                orientation3.settledValueState.setValue(offsetFadeEnd);
                            } finally {
                                // unlock sits in finally, so an exception during the drag cannot
                                // leave the queue's mutex held.
                                lock.unlock(null);
                            }
                        }
                        if (!locked) {
                            // Anchors are busy; remember the value to apply later.
                            opa.setValue(offsetFadeEnd);
                        }
                    }
                }
                float offsetContentEnd = opacityIn.getFloat();
                // Fraction of the way from Closed to Open, clamped to 0..1: with i = 200 the
                // closed end is -200, so an offset of -50 gives (-50 + 200) / 200 = 0.75.
                float opacityContent = SharedHelpers.coerceIn((orientation3.offset() - offsetContentEnd) / (0.0f - offsetContentEnd), 0.0f, 1.0f);
                // At a fraction of 0 the content is fully closed and no child is placed.
                if (opacityContent != 0.0f) {
                    int childCount = sizeList.size();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        PlacementScope.placeRelative(it, (Constraints) sizeList.get(childIndex), 0, 0);
                    }
                }
                return unit;
            }
            // Returns TRUE without searching when owner is not the active focus target. Otherwise
            // it returns the result of searchFocus, except that a failed search returns null when
            // the interaction reports more content.
            case 3: {
                FocusTarget owner = (FocusTarget) first;
                FocusTarget provider = (FocusTarget) second;
                RectFloat bounds = (RectFloat) third;
                FocusProperties requester = (FocusProperties) fourth;
                FocusInteraction focusState = (FocusInteraction) o;
                if (owner != ((FocusManager) ((OwnerHolder) AppUtilsKt.requireOwner(provider)).getFocusOwner()).activeFocusTarget()) {
                    return Boolean.TRUE;
                }
                boolean autoBackground = SharedHelpers.searchFocus(i, requester, provider, bounds);
                // The boolean is autoboxed, and null is a third outcome the caller can tell apart
                // from false.
                return !autoBackground && focusState.hasMoreContent() ? null : autoBackground;
            }
            // Resolves the selected event's date and minute span in the given zone, resets the
            // timeline's scroll bookkeeping, marks scrolling as pending, then computes the list
            // index and offset to scroll to.
            default: {
                ForecastTimelineState fetcher = (ForecastTimelineState) first;
                SelectionRequest count = (SelectionRequest) second;
                AnchorPosition position = (AnchorPosition) third;
                DateTimeZoneInfo dateTimeZone = (DateTimeZoneInfo) fourth;
                long type = ((TimeStamp) o).value;
                // Fails fast with a NullPointerException when the time zone is null.
                dateTimeZone.getClass();
                CountdownEvent region = count.event;
                CalendarPosition hours = ComposeRuntime.resolvePosition(region, dateTimeZone);
                CalendarDate hours0 = hours.date;
                int days = hours.startMinute;
                int hours02 = hours.endMinute;
                ScrollEntry WRITE_COLLECTION = new ScrollEntry(position, hours0, days, hours02);
                // Records the selection, its scroll entry, target index and selection time, and
                // restarts retryCount at 0 for each new selection.
                fetcher.selection = count;
                fetcher.scrollEntry = WRITE_COLLECTION;
                fetcher.retryCount = 0;
                fetcher.targetIndex = i;
                fetcher.resetScroll();
                fetcher.scrollingState.setValue(Boolean.TRUE);
                fetcher.setScrollPending(true);
                fetcher.setSelectedId(region.id);
                fetcher.selectionTime = type;
                AnchorPosition anchorPosition = AnchorPosition.Top;
                int dayIndex;
                // Top anchoring keys on the event's first day; any other anchor uses the day
                // holding the minute before endMinute.
                if (position == anchorPosition) {
                    dayIndex = 0;
                } else {
                    // For endMinute = 1500, lastMinute = 1499 gives day 1; for endMinute = 0,
                    // lastMinute = -1 floors to day -1, which is clamped to 0.
                    int lastMinute = hours02 - 1;
                    int day = lastMinute / 1440;
                    // Floor division by the number of minutes in a day.
                    if ((lastMinute ^ 1440) < 0 && day * 1440 != lastMinute) {
                        day--;
                    }
                    dayIndex = day < 0 ? 0 : day;
                }
                List items = fetcher.layout.items;
                TimeUnits.Companion.getClass();
                // indexOf returns -1 when the day key is absent, and that case becomes a null list
                // index.
                Integer num = items.indexOf(ComposeUiHelpersKt.dayKey(hours0, dayIndex, TimeUnits.defaultUnit));
                Integer backgroundDrawable = num >= 0 ? num : null;
                WRITE_COLLECTION.listIndex = backgroundDrawable != null ? Integer.valueOf(fetcher.mapIndex(backgroundDrawable.intValue())) : null;
                // For Top the offset base is the selection's position minus its header height; for
                // any other anchor it is 0.
                float offsetResult = position == anchorPosition ? count.position - StatusText.headerOf(count).height : 0.0f;
                Float drawingCache = fetcher.offsetFor(WRITE_COLLECTION);
                // Final offset is the cached offset for this entry (0 if none) plus the base,
                // minus startMinute for Top or endMinute otherwise; for example Top with cached 0,
                // position 300, header 40 and startMinute 120 gives 140.
                WRITE_COLLECTION.offset = (drawingCache != null ? drawingCache.floatValue() : 0.0f) + offsetResult - (position != anchorPosition ? hours02 : days);
                // The binding key is cleared before refresh and read again afterwards, so it holds
                // the key of the binding present after this refresh, or null when there is none.
                fetcher.bindingKey = null;
                fetcher.refresh();
                SelectionBinding binding = fetcher.currentBinding();
                fetcher.bindingKey = binding != null ? binding.key() : null;
                return unit;
            }
        }
    }
}
