/*
 * Drop handler for a reorderable list. It finds the dragged item's index by key, then turns the
 * accumulated scroll offset into a number of rows and moves the item there. After a move it
 * publishes the new list, notifies the reorder callback and takes the moved distance off the
 * offset. It then launches a reset coroutine and stores its job. The list observable is read again
 * after each write, so later steps always see the updated list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DraggableReorderAction implements ContentSlot {
    public final float $itemHeightPx;
    public final ObservableValue $items$delegate;
    public final ContentModifier $onReorder;
    public final LaunchScope $scope;
    public final ObservableValue $scrollJob;
    public final ObservableValue $scrollVelocity;
    public final ContentModifier $this_with;
    public final Object $key;
    public final ScrollPosition $state;

    public DraggableReorderAction(float f, ContentModifier contentModifier, LaunchScope launchScope, ObservableValue observableValue, ContentModifier contentModifier2, Object obj, ScrollPosition scrollPosition, ObservableValue observableValue2, ObservableValue observableValue3) {
        this.$itemHeightPx = f;
        this.$onReorder = contentModifier;
        this.$scope = launchScope;
        this.$items$delegate = observableValue;
        this.$this_with = contentModifier2;
        this.$key = obj;
        this.$state = scrollPosition;
        this.$scrollVelocity = observableValue2;
        this.$scrollJob = observableValue3;
    }

    @Override // unnamed.ContentSlot
    public final Object run() {
        ObservableValue observableValue = this.$items$delegate;
        Iterator it = ((List) observableValue.getValue()).iterator();
        // Linear search that compares each item's key from $this_with with $key; the first match
        // wins when keys repeat, and -1 means not found.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Objects2.areEqual(this.$this_with.invoke(it.next()), this.$key)) {
                break;
            }
            i++;
        }
        // When the key is missing, nothing moves, nothing is launched and the stored scroll job is
        // left as it was.
        if (i < 0) {
            return UnitValue.INSTANCE;
        }
        ScrollPosition scrollPosition = this.$state;
        // Offset over item height gives rows moved, which are added to the current index and
        // clamped to 0..lastIndex. With an offset of 100, a height of 50, index 1 and lastIndex 2,
        // the result is 3 clamped to 2.
        int roundToInt = RangeHelpers.coerceIn(ListUtils.roundToInt(scrollPosition.getOffset() / this.$itemHeightPx) + i, 0, Objects2.lastIndex((List) observableValue.getValue()));
        if (roundToInt != i) {
            ArrayList copyOf = CollectionOps.copyOf((List) observableValue.getValue());
            // Removing first shrinks the copy by one, so the clamped target, at most the old
            // lastIndex, is still a valid insert position and at worst appends.
            copyOf.add(roundToInt, copyOf.remove(i));
            // The new list is stored before onReorder runs, so the callback receives the reordered
            // value.
            observableValue.setValue(copyOf);
            this.$onReorder.invoke(observableValue.getValue());
            // Subtracts the distance already applied as a move; moving from 1 to 3 with a height
            // of 50 takes 100 off the offset.
            scrollPosition.setOffset(scrollPosition.getOffset() - (roundToInt - i) * this.$itemHeightPx);
        }
        LaunchScope launchScope = this.$scope;
        ProgressResetLambda progressResetLambda = new ProgressResetLambda(scrollPosition, this.$scrollVelocity, null, (byte) 0);
        // Launched on every run that finds the item, even when it did not move; the job is kept in
        // $scrollJob for other code to reach.
        LaunchedJob launch = RingModeResolver.launch(launchScope, null, null, progressResetLambda, 3);
        this.$scrollJob.setValue(launch);
        return UnitValue.INSTANCE;
    }
}
