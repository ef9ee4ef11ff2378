/*
 * Widget tree node for a lazy list that holds a modifier, a horizontal alignment and child
 * emittables. copy makes a deep copy: the modifier and alignment are copied by reference or value,
 * and each child is duplicated through its own copy. The new list therefore shares no child node
 * objects with the original.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableLazyList extends ChildrenEmittable {

    public WidgetModifier modifier;
    public int horizontalAlignment;

    @Override
    public final WidgetEmittable copy() {
        final EmittableLazyList copy = new EmittableLazyList();
        copy.modifier = modifier;
        copy.horizontalAlignment = horizontalAlignment;
        final ArrayList c = this.children;
        // collectionSizeOrDefault sizes the new list from the child count and uses 10 only for a
        // non-collection.
        final ArrayList collection = new ArrayList(CollectionMapper.collectionSizeOrDefault(c, 10));
        for (int i = 0, l = c.size(); i < l; ++i) {
            final WidgetEmittable a = ((WidgetEmittable) c.get(i)).copy();
            collection.add(a);
        }
        copy.children.addAll(collection);
        return copy;
    }

    @Override
    public final WidgetModifier getModifier() {
        return modifier;
    }

    @Override
    public final void setModifier(final WidgetModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        // activityOptions is always printed as null. The alignment is printed through
        // AlignmentNames and the children through childrenToString.
        return "EmittableLazyList(modifier=" + modifier + ", horizontalAlignment=" + AlignmentNames.horizontal(horizontalAlignment) + ", activityOptions=null, children=[\n" + childrenToString() + "\n])";
    }

    public EmittableLazyList() {
        // New lists start with the empty modifier and alignment 0, and the value 1 is passed to
        // ChildrenEmittable.
        super(1);
        modifier = EmptyWidgetModifier.INSTANCE;
        horizontalAlignment = 0;
    }

}
