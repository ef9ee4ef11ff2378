/*
 * Orders semantics nodes for traversal. collectNodes walks the tree depth first and adds nodes
 * that pass the filter. For a traversal-group node it does not walk the children in place:
 * groupNodes orders them and the result is stored in the cache under the group's id. groupNodes
 * collects the given nodes, merges them into rows where they overlap vertically, sorts the rows
 * top to bottom and each row by horizontal order for the layout direction, and then splices each
 * group's cached children in after the group node. The two functions call each other and share an
 * IdMap as the record of what each group contains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class LayoutNodeUtils {

    public static final Comparator[] comparators;
    public static final NodeOrderComparator sharedComparator;

    public static final void collectNodes(final SemanticsTreeNode searchNode, final ArrayList<SemanticsTreeNode> out, final NodeFilter filter,
                                          final NodePredicate predicate, final IdMap cache) {
        final SemanticsConfig props = searchNode.config;
        final SemanticsKey traversalGroupKey = SemanticsKeys.isTraversalGroup;
        final Object traversalGroupValue = props.entries.get(traversalGroupKey);
        // A missing isTraversalGroup entry counts as false.
        final boolean mergeDescendants = (Boolean) (traversalGroupValue == null ? Boolean.FALSE : traversalGroupValue);

        // A traversal group only has to pass the filter; any other node must also satisfy the
        // predicate.
        if ((mergeDescendants || (Boolean) predicate.invoke(searchNode)) && (Boolean) filter.invoke(searchNode)) {
            out.add(searchNode);
        }

        // A group's children are not added to out here. They are ordered separately and stored
        // under the group's id, so that groupNodes can splice them in when it reads this cache.
        if (mergeDescendants) {
            cache.set(searchNode.id, groupNodes(searchNode, filter, predicate,
                    SemanticsTreeNode.childrenOf(7, searchNode)));
            return;
        }

        final List<SemanticsTreeNode> children = SemanticsTreeNode.childrenOf(7, searchNode);
        for (int i = 0, count = children.size(); i < count; ++i) {
            collectNodes(children.get(i), out, filter, predicate, cache);
        }
    }

    static {
        // Index 0 is built from RIGHT_TO_LEFT and index 1 from LEFT_TO_RIGHT, each wrapped in two
        // ComparatorWrapper layers of kinds 6 and 7.
        final Comparator[] built = new Comparator[2];
        for (int i = 0; i < 2; ++i) {
            NodeBoundsComparator boundsComparator;
            if (i == 0) {
                boundsComparator = NodeBoundsComparator.RIGHT_TO_LEFT;
            } else {
                boundsComparator = NodeBoundsComparator.LEFT_TO_RIGHT;
            }
            final ComparatorWrapper byBounds = new ComparatorWrapper(boundsComparator, (byte) 6);
            built[i] = new ComparatorWrapper(byBounds, (byte) 7);
        }
        comparators = built;
        sharedComparator = new NodeOrderComparator((byte) 7);
    }

    public static final ArrayList groupNodes(final SemanticsTreeNode parentNode, final NodeFilter filter,
                                             final NodePredicate predicate, final List<SemanticsTreeNode> nodes) {
        final IdMap emptyMap = IdMaps.EMPTY;
        final IdMap deepSubtree = new IdMap();
        final ArrayList<SemanticsTreeNode> nodeList = new ArrayList<>();
        for (int i = 0, count = nodes.size(); i < count; ++i) {
            collectNodes(nodes.get(i), nodeList, filter, predicate, deepSubtree);
        }

        // The direction is read from the parent's layout node and picks the within-row comparator
        // below.
        final boolean isRtl = parentNode.layoutNode.layoutDirection == LayoutDirectionKind.Rtl;
        // Each entry pairs a row's bounds with its list of nodes. Half the node count is only the
        // starting capacity.
        final List<Pair> minorOrderGroups = new ArrayList<>(nodeList.size() / 2);

        for (int listIndex = 0, size = nodeList.size() - 1; listIndex <= size; ++listIndex) {
            final SemanticsTreeNode node = nodeList.get(listIndex);
            merged: {
                // The first node always starts a new group, because no group exists yet.
                if (listIndex != 0) {
                    final float topEdge = node.bounds().top;
                    final float bottomEdge = node.bounds().bottom;
                    // A node with top >= bottom has no height, never joins a group and always gets
                    // a group of its own.
                    final boolean isEmpty = topEdge >= bottomEdge;
                    for (int groupIndex = 0, groupSize = minorOrderGroups.size() - 1; groupIndex <= groupSize; ++groupIndex) {
                        final RectFloat groupBounds = (RectFloat) minorOrderGroups.get(groupIndex).first;
                        final float groupTopEdge = groupBounds.top;
                        final float groupBottomEdge = groupBounds.bottom;
                        // Merge the node into the first group it overlaps vertically
                        if (!isEmpty && !(groupTopEdge >= groupBottomEdge)
                                && Math.max(topEdge, groupTopEdge) < Math.min(bottomEdge, groupBottomEdge)) {
                            // The group's vertical span shrinks to the overlap. For example, a
                            // group from 0 to 50 and a node from 40 to 80 give 40 to 50, so a
                            // later node from 0 to 30 no longer overlaps and starts its own group.
                            // Left is raised to at least 0, and right stays as it was.
                            final RectFloat mergedBounds = new RectFloat(Math.max(groupBounds.left, 0.0F),
                                    Math.max(groupBounds.top, topEdge),
                                    Math.min(groupBounds.right, Float.POSITIVE_INFINITY),
                                    Math.min(groupBottomEdge, bottomEdge));
                            // The pair gets new bounds but keeps the same list, which then
                            // receives the node.
                            minorOrderGroups.set(groupIndex, new Pair(mergedBounds, minorOrderGroups.get(groupIndex).second));
                            ((List) minorOrderGroups.get(groupIndex).second).add(node);
                            break merged;
                        }
                    }
                }
                // Reached for the first node and for any node that overlaps no group; it starts a
                // new group with its own bounds.
                final RectFloat nodeBounds = node.bounds();
                minorOrderGroups.add(new Pair(nodeBounds, ListUtils.mutableListOf(new SemanticsTreeNode[] { node })));
            }
        }

        // Rows are ordered top to bottom by their merged bounds before the nodes inside each row
        // are sorted.
        ListSorting.sortWith(minorOrderGroups, NodeBoundsComparator.TOP_TO_BOTTOM);
        final ArrayList orderedGrouped = new ArrayList();
        // For LTR, 0 ^ 1 = 1 picks LEFT_TO_RIGHT; for RTL, 1 ^ 1 = 0 picks RIGHT_TO_LEFT.
        final Comparator comparator = comparators[(isRtl ? 1 : 0) ^ 1];
        for (int i = 0, l = minorOrderGroups.size(); i < l; ++i) {
            final Pair pair = minorOrderGroups.get(i);
            ListSorting.sortWith((List) pair.second, comparator);
            orderedGrouped.addAll((Collection) pair.second);
        }

        // The flattened list is sorted once more with a TypedComparator of kind 7.
        ListSorting.sortWith(orderedGrouped, new TypedComparator((byte) 7));

        // Splices in group contents. With [A, G, B], where G has children [c1, c2] and passes the
        // predicate, i goes from 1 to 2, the list becomes [A, G, c1, c2, B], and i jumps to 4. If
        // G fails the predicate, it is removed and the result is [A, c1, c2, B] with i at 3.
        // Either way the inserted children are skipped, not examined again.
        int i = 0;
        while (i <= orderedGrouped.size() - 1) {
            final List children = (List) deepSubtree.get(((SemanticsTreeNode) orderedGrouped.get(i)).id);
            if (children != null) {
                if (!(Boolean) predicate.invoke(orderedGrouped.get(i))) {
                    orderedGrouped.remove(i);
                } else {
                    ++i;
                }

                orderedGrouped.addAll(i, children);
                i += children.size();
                continue;
            }
            ++i;
        }

        return orderedGrouped;
    }
}
