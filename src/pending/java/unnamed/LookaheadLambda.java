/*
 * A lookahead layout callback for one LookaheadPass, with the branch chosen by an action code.
 * Code 0 places the node's children in lookahead and tracks which of them were placed. Code 1
 * measures the outer coordinator's lookahead delegate with the pass's stored constraints. Any
 * other code places the node's own lookahead placeable at its last position. Case 0 resets each
 * child's placeOrder to Integer.MAX_VALUE before placeChildren runs, so any child that placement
 * does not reach keeps that value and is then marked not placed.
 */
package unnamed;

public final class LookaheadLambda implements ComposeBlock {

    /**
     * Selects the branch in run: 0 and 1 have their own cases, and every other value goes to the
     * default case.
     */
    public final int action;
    public final LookaheadPass owner;

    public LookaheadLambda(LookaheadPass lookaheadPassDelegate, int i) {
        this.action = i;
        this.owner = lookaheadPassDelegate;
    }

    @Override
    public final Object run() {
        int i = this.action;
        Object obj = UnitValue.INSTANCE;
        MutableItemList placingChildren = null;
        PlaceScope placeScope = null;
        LookaheadPass lookaheadPassDelegate = this.owner;
        switch (i) {
            case 0: {
                LayoutDelegate layoutDelegate = lookaheadPassDelegate.layoutDelegate;
                // The parent's place-order counter restarts at 0 before its children are placed
                // again.
                layoutDelegate.nextPlaceOrder = 0;
                UiNode node = layoutDelegate.node;
                NodeVector children = node.childVector();
                Object[] items = children.items;
                int count = children.count;
                for (int i3 = 0; i3 < count; i3++) {
                    LookaheadPass child = ((UiNode) items[i3]).layoutDelegate.lookaheadPass;
                    // The old order is saved so that a child placed last time but not this time
                    // can be found after placement.
                    child.previousPlaceOrder = child.placeOrder;
                    child.placeOrder = Integer.MAX_VALUE;
                    // Clears InLayoutBlock marks left over from the previous pass.
                    if (child.measuredByParent == UsageKind.InLayoutBlock) {
                        child.measuredByParent = UsageKind.NotUsed;
                    }
                }
                NodeVector children2 = node.childVector();
                Object[] items2 = children2.items;
                int count2 = children2.count;
                for (int i5 = 0; i5 < count2; i5++) {
                    LookaheadPass child = ((UiNode) items2[i5]).layoutDelegate.lookaheadPass;
                    // Cleared before placement; whatever value it holds after placeChildren is
                    // copied into previouslyUsedByParentLayout at the end.
                    child.alignmentState.usedByParentLayout = false;
                }
                // If the inner coordinator has no lookahead delegate, the branch ends in
                // checkFailed instead of placing children.
                LookaheadNode lookahead = lookaheadPassDelegate.innerCoordinator().lookahead;
                if (lookahead != null) {
                    VectorList childList = (VectorList) node.childList();
                    int i6 = ((NodeVector) childList.vector).count;
                    for (int i7 = 0; i7 < i6; i7++) {
                        UiNode child = (UiNode) childList.get(i7);
                        PlaceableBase childLookahead = child.nodeChain.outerCoordinator.lookaheadDelegate();
                        if (childLookahead != null) {
                            // Remember which children were placing for alignment before the parent places them
                            if (childLookahead.placingForAlignment) {
                                if (placingChildren == null) {
                                    placingChildren = new MutableItemList();
                                }
                                placingChildren.add(child);
                            }
                            // Each child takes the parent's flag for the duration of
                            // placeChildren.
                            childLookahead.placingForAlignment = lookahead.placingForAlignment;
                        }
                    }
                    lookahead.measureResult().placeChildren();
                    VectorList childList2 = (VectorList) node.childList();
                    int i8 = ((NodeVector) childList2.vector).count;
                    for (int i9 = 0; i9 < i8; i9++) {
                        UiNode child = (UiNode) childList2.get(i9);
                        // Each child's own flag is restored: true only for children recorded
                        // before placement, false for all others, and false for every child when
                        // no list was created.
                        boolean z = placingChildren != null && placingChildren.indexOf(child) >= 0;
                        PlaceableBase childLookahead = child.nodeChain.outerCoordinator.lookaheadDelegate();
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = z;
                        }
                    }
                    NodeVector children3 = node.childVector();
                    Object[] items3 = children3.items;
                    int count3 = children3.count;
                    for (int i11 = 0; i11 < count3; i11++) {
                        LookaheadPass child = ((UiNode) items3[i11]).layoutDelegate.lookaheadPass;
                        int i12 = child.previousPlaceOrder;
                        int i13 = child.placeOrder;
                        // Example: previous order 3 and current order MAX_VALUE means the child
                        // was placed last pass but not in this one, so its subtree is marked not
                        // placed. A child at MAX_VALUE in both passes is skipped because the two
                        // orders are equal.
                        if (i12 != i13 && i13 == Integer.MAX_VALUE) {
                            child.markSubtreeNotPlaced(true);
                        }
                    }
                    NodeVector children4 = node.childVector();
                    Object[] items4 = children4.items;
                    int count4 = children4.count;
                    for (int i15 = 0; i15 < count4; i15++) {
                        LookaheadPass child = ((UiNode) items4[i15]).layoutDelegate.lookaheadPass;
                        AlignmentState alignmentState = child.alignmentState;
                        alignmentState.previouslyUsedByParentLayout = alignmentState.usedByParentLayout;
                    }
                    return obj;
                }
                Errors.checkFailed("Expected lookahead delegate");
                return null;
            }
            case 1: {
                MeasurableNode measurable = lookaheadPassDelegate.layoutDelegate.outerCoordinator().lookaheadDelegate();
                // Uses lookaheadConstraints as they are stored on the pass at the moment run
                // executes.
                measurable.measure(lookaheadPassDelegate.lookaheadConstraints);
                return obj;
            }
            default: {
                LayoutDelegate layoutDelegate = lookaheadPassDelegate.layoutDelegate;
                // For a node that is neither the outermost lookahead root nor detached, the scope
                // comes from the wrapping coordinator's lookahead delegate; otherwise it comes
                // from the wrapping coordinator itself.
                if (!CloseUtils.isOutermostLookaheadRoot(layoutDelegate.node) && !layoutDelegate.detachedFromParent) {
                    Coordinator wrappedBy = layoutDelegate.outerCoordinator().wrappedBy;
                    if (wrappedBy != null) {
                        PlaceableBase wrappedLookahead = wrappedBy.lookaheadDelegate();
                        if (wrappedLookahead != null) {
                            placeScope = wrappedLookahead.placementScope;
                        }
                    }
                } else {
                    PlaceableBase wrappedBy = layoutDelegate.outerCoordinator().wrappedBy;
                    if (wrappedBy != null) {
                        placeScope = wrappedBy.placementScope;
                    }
                }
                // If neither path gives a scope, the owner's placement scope is used.
                PlaceScope scope = placeScope == null ? ((ComposeViewHost) Owners.requireOwner(layoutDelegate.node)).getPlacementScope() : placeScope;
                LookaheadPlaceable placeable = layoutDelegate.outerCoordinator().lookaheadDelegate();
                PlaceScope.place(scope, placeable, lookaheadPassDelegate.lastPosition);
                return obj;
            }
        }
    }
}
