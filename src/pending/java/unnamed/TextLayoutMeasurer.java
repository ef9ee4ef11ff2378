/*
 * Slot-table operation that moves the editor forward to an anchored group and stores a count
 * accumulated along the way in an IntHolder. First, starting after the nearest enclosing node
 * group, it sums the node and group sizes of siblings that lie before the current group. It then
 * steps toward the target, entering groups that contain the target and adding the size of every
 * group it skips. The singleton is built with an int argument count of 0 and an object argument
 * count of 2.
 */
package unnamed;

public final class TextLayoutMeasurer extends SlotOperation {
    public static final TextLayoutMeasurer INSTANCE = new TextLayoutMeasurer(0, 2, 1);

    @Override
    public final void computeSegments(OperationArgs element, NodeApplier node, SlotEditor layoutInfo, RememberTracker context, ErrorContext segmentList) {
        IntHolder container = (IntHolder) element.get(0);
        int targetIndex = layoutInfo.anchorIndex((SlotAnchor) element.get(1));
        int currentIndex = layoutInfo.currentGroup;
        // The target must lie strictly after the current group; otherwise RuntimeChecks.fail is
        // called.
        if (currentIndex >= targetIndex) {
            RuntimeChecks.fail("Check failed");
        }
        NodeUpdater.seekTo(layoutInfo, node, targetIndex);
        currentIndex = layoutInfo.currentGroup;
        int parentNode = layoutInfo.parentGroup;
        // Walks up the parents until a node group is found; if none is, parentNode ends at -1 and
        // the scan below starts at group 0.
        while (parentNode >= 0) {
            if (layoutInfo.isNode(parentNode)) {
                break;
            }
            parentNode = layoutInfo.parentOf(layoutInfo.groups, parentNode);
        }
        int index = parentNode + 1;
        int measuredWidth = 0;
        // A group that contains the current group is entered one index at a time, and a node group
        // there resets the count to 0. Any other group adds 1 if it is a node, else the low 26
        // bits of its second group word, and is skipped whole. For example, two non-node siblings
        // with low bits 3 and 2 give 5.
        while (index < currentIndex) {
            if (layoutInfo.containsGroup(currentIndex, index)) {
                if (layoutInfo.isNode(index)) {
                    measuredWidth = 0;
                }
                index++;
            } else {
                measuredWidth += layoutInfo.isNode(index)
                        ? 1
                        : layoutInfo.groups[layoutInfo.addressOf(index) * 5 + 1] & 0x03FFFFFF;
                index += layoutInfo.groupSize(index);
            }
        }
        while (true) {
            currentIndex = layoutInfo.currentGroup;
            if (currentIndex >= targetIndex) {
                break;
            }
            if (layoutInfo.containsGroup(targetIndex, currentIndex)) {
                currentIndex = layoutInfo.currentGroup;
                // A group whose second word has bit 30 set is entered with node.enter on its node,
                // and the count is reset before startGroup descends into it.
                if (currentIndex < layoutInfo.groupEnd && (layoutInfo.groups[layoutInfo.addressOf(currentIndex) * 5 + 1]
                        & 0x40000000) != 0) {
                    node.enter(layoutInfo.nodeAt(layoutInfo.currentGroup));
                    measuredWidth = 0;
                }
                layoutInfo.startGroup();
            } else {
                // Groups that do not contain the target are skipped, and whatever skipGroup
                // returns is added to the count.
                measuredWidth += layoutInfo.skipGroup();
            }
        }
        // After the loop the editor must be exactly at the target; any overshoot calls
        // RuntimeChecks.fail.
        if (currentIndex != targetIndex) {
            RuntimeChecks.fail("Check failed");
        }
        container.value = measuredWidth;
    }

    public TextLayoutMeasurer(int intArgCount, int objectArgCount, int id) {
        super(intArgCount, objectArgCount, id);
    }
}
