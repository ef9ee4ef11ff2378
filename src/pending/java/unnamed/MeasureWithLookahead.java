/*
 * Measure policy with two modes chosen by kind. Kind 0 sets the stored layout node's parent
 * direction and lays out at zero size. Other kinds place children without SpacerModifier parent
 * data into rectangles returned by the second function, measuring each one to fit its rectangle.
 * Children with SpacerModifier parent data are passed through the first function. Both results go
 * to an IndicatorEffect inside a layout sized from the incoming constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasureWithLookahead implements Key {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MeasureWithLookahead(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Key
    public final SizedProvider measure(MeasureScopeLayout measureScope, List list, long j) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                ((LayoutNode) obj).setParentLayoutDirection((LayoutDirection) obj2);
                return measureScope.layout(0, 0, EmptyMap.INSTANCE, new PlacementLambda((byte) 21));
            default: {
                ArrayList childConstraints = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    // Children without SpacerModifier parent data are matched to slots by index,
                    // so a slot list longer than this list makes get(i) throw.
                    if (!(((Measurable) item).getParentData() instanceof SpacerModifier)) {
                        childConstraints.add(item);
                    }
                }
                List slots = (List) ((Function0) obj2).invoke();
                ArrayList slotSpecs;
                if (slots != null) {
                    slotSpecs = new ArrayList(slots.size());
                    int slotCount = slots.size();
                    for (int i = 0; i < slotCount; i++) {
                        PlacementRect placementRect = (PlacementRect) slots.get(i);
                        Pair pair;
                        // A null rectangle adds no pair. slotSpecs can then be shorter than slots,
                        // and its positions no longer line up with child indexes.
                        if (placementRect != null) {
                            float top = placementRect.top;
                            float left = placementRect.left;
                            // Width and height are floored to whole pixels and used as maximums
                            // with zero minimums. Example: left 10.4 and right 50.9 give a maximum
                            // width of 40.
                            Placeable measuredSlot = ((Measurable) childConstraints.get(i)).measure(ConstraintsFactory.create(0, (int) (float) Math.floor(placementRect.right - left), 0, (int) (float) Math.floor(placementRect.bottom - top), 5));
                            // Example: left 10.6 rounds to x 11, and top 3.2 rounds to y 3.
                            int x = Math.round(left);
                            // x in the high 32 bits, y in the low 32 bits
                            long packed = Math.round(top) & 0xffffffffL | (long) x << 32;
                            pair = new Pair(measuredSlot, new PackedPosition(packed));
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            slotSpecs.add(pair);
                        }
                    }
                } else {
                    // With no slot list, null is passed on instead of an empty list.
                    slotSpecs = null;
                }
                ArrayList animatedConstraints = new ArrayList(list.size());
                int size2 = list.size();
                for (int i = 0; i < size2; i++) {
                    Object item = list.get(i);
                    if (((Measurable) item).getParentData() instanceof SpacerModifier) {
                        animatedConstraints.add(item);
                    }
                }
                ArrayList animatedPlaceables = ComposeRuntime.mapContent(animatedConstraints, (Function0) obj);
                // The layout takes its width and height from j through extractWidth and
                // extractHeight.
                return measureScope.layout(SizeUtils.extractWidth(j), SizeUtils.extractHeight(j), EmptyMap.INSTANCE, new IndicatorEffect(slotSpecs, animatedPlaceables, (byte) 17));
            }
        }
    }
}
