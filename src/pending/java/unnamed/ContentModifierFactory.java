/*
 * Provides one ContentModifier whose invoke does a different job for each kind byte, using the key
 * and payload set at construction. Kind 0 draws a rounded outline on a canvas. Kind 1 moves a
 * pending item and notifies its listener. Kinds 2 to 5 return an updated map keyed by the key,
 * from a selection delta, a clamped duration, an alert style or a sync status. Any other kind
 * turns a rectangle position into an integer offset. The payload's type must match the kind,
 * because each branch casts it.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentModifierFactory implements ContentModifier {
    
    // ==================== Fields ====================
    public final byte kind;
    /**
     * Its meaning depends on kind. Kind 0 passes it through to drawRoundedRect. Kind 1 adds it as
     * a packed offset. Kinds 2 to 5 box it as the map key. The default branch reads it as two
     * packed floats.
     */
    public final long key;
    /**
     * Each branch casts this to its own type, so a kind paired with the wrong payload fails with
     * ClassCastException.
     */
    public final Object payload;
    
    // ==================== Constructors ====================
    public ContentModifierFactory(long longVal, Object storageObj, byte kind) {
        this.kind = kind;
        this.key = longVal;
        this.payload = storageObj;
    }
    
    /**
     * Same as the other constructor, with the first two arguments swapped.
     */
    public ContentModifierFactory(Object storageObj, long longVal, byte kind) {
        this.kind = kind;
        this.payload = storageObj;
        this.key = longVal;
    }
    
    // ==================== Methods ====================
    @Override
    public final Object invoke(Object param) {
        byte currentKind = this.kind;
        UnitValue unitResult = UnitValue.UNIT;
        
        switch (currentKind) {
            case 0: {
                // Rounded outline around the chip, pushed outwards on the flagged sides
                final ChipCuts shape = (ChipCuts) this.payload;
                final boolean hasRightEdge = shape.start;
                final boolean hasLeftEdge = shape.end;
                
                CanvasScope scope = (CanvasScope) param;
                // This 1-unit pixel value is the first SizeInfo argument, and half of it is the
                // inset used on sides without a flag.
                float differenceMagnitudeDelta7D = scope.toPx(1.0f);
                ShapeSpec chipShape = ChipDefaults.shape;
                float dimensionArrangement = scope.toPx(4.0f);
                // Flagged sides reach outward by the 4-unit value plus the 1-unit value. For
                // example, if toPx gives 8 and 2, flagged sides move out 10 px and unflagged sides
                // sit 1 px inside.
                float combinedDimension = dimensionArrangement + differenceMagnitudeDelta7D;
                
                LayoutDir layoutDirection = scope.getLayoutDirection();
                // Maps start and end to physical sides. In LTR the left side follows shape.start;
                // in RTL it follows shape.end, and right is the opposite.
                boolean isRtl = layoutDirection == LayoutDir.Rtl;
                boolean hasLeftSpacing = isRtl ? hasLeftEdge : hasRightEdge;
                boolean hasRightSpacing = isRtl ? hasRightEdge : hasLeftEdge;
                
                // Left x: pushed out to minus the combined amount when the left side is flagged,
                // otherwise inset by half the 1-unit value.
                float topEdgeCoordinate;
                if (hasLeftSpacing) {
                    topEdgeCoordinate = -combinedDimension;
                } else {
                    topEdgeCoordinate = differenceMagnitudeDelta7D / 2.0f;
                }
                
                // Top y, chosen the same way from shape.top.
                float bottomEdgeCoordinate;
                if (shape.top) {
                    bottomEdgeCoordinate = -combinedDimension;
                } else {
                    bottomEdgeCoordinate = differenceMagnitudeDelta7D / 2.0f;
                }
                
                long sizeSpecSize = scope.size();
                // The packed size holds width in the high 32 bits and height in the low 32 bits.
                float floatWidth = Float.intBitsToFloat((int) (sizeSpecSize >> 32));
                float rightEdgeCoordinate;
                
                if (hasRightSpacing) {
                    rightEdgeCoordinate = combinedDimension + floatWidth;
                } else {
                    rightEdgeCoordinate = floatWidth - differenceMagnitudeDelta7D / 2.0f;
                }
                
                boolean hasBottomEdge = shape.bottom;
                float layoutSize = Float.intBitsToFloat((int) (scope.size() & 0xFFFFFFFFL));
                float bottomEdgeActual;
                
                if (hasBottomEdge) {
                    bottomEdgeActual = combinedDimension + layoutSize;
                } else {
                    bottomEdgeActual = layoutSize - differenceMagnitudeDelta7D / 2.0f;
                }
                
                long topLeftFloat = Float.floatToRawIntBits(topEdgeCoordinate);
                long topRightLong = (long) Float.floatToRawIntBits(bottomEdgeCoordinate) & 0xFFFFFFFFL;
                // Packs left x into the high half and top y into the low half. The mask on the low
                // half stops a negative value's sign bits from spilling into the high half.
                long outputBox = topLeftFloat << 32 | topRightLong;
                
                long widthBits = Float.floatToRawIntBits(rightEdgeCoordinate - topEdgeCoordinate);
                long heightBits = (long) Float.floatToRawIntBits(bottomEdgeActual - bottomEdgeCoordinate) & 0xFFFFFFFFL;
                // The size is right minus left by bottom minus top. For example, width 100 with
                // both sides flagged and an extension of 10 gives a drawn width of 120.
                long containerSize = widthBits << 32 | heightBits;
                
                long marginPaddingsValue = Float.floatToRawIntBits(dimensionArrangement);
                long chipOutline = marginPaddingsValue << 32;
                marginPaddingsValue = (long) Float.floatToRawIntBits(dimensionArrangement) & 0xFFFFFFFFL;
                // Packs the 4-unit value into both halves, so the draw call gets equal x and y
                // components.
                long colorAndShapeRaw = chipOutline | marginPaddingsValue;
                
                SizeInfo sizeInfo = new SizeInfo(differenceMagnitudeDelta7D, 0.0f, 0, 0, null, 30);
                CanvasScope.drawRoundedRect(scope, this.key, outputBox, containerSize, colorAndShapeRaw, sizeInfo, 224);
                
                return unitResult;
            }
            
            case 1: {
                // Updates the tree to the hit's packed offset plus key before notifying the
                // listener, so the listener sees the new position.
                final Pending tree = (Pending) this.payload;
                Offsets offsets = (Offsets) ((Hit) param).value();
                long offsetValue = offsets.packed;
                long treeOffset = this.key;
                long newCoordinates = Offsets.plus(offsetValue, treeOffset);
                tree.update(newCoordinates);
                tree.listener.onChanged();
                return unitResult;
            }
            
            case 2: {
                // The payload maps ids to selected flags; param is the full map from container
                // keys to id sets.
                final Map selectedIds = (Map) this.payload;
                Map selection = (Map) param;
                
                Set originalSelection = (Set) selection.get(Long.valueOf(this.key));
                if (originalSelection == null) {
                    // A container with no entry starts from an empty set.
                    originalSelection = EmptySets.INSTANCE;
                }
                
                LinkedHashMap selectedButNotInContainer = new LinkedHashMap();
                Iterator iterator = selectedIds.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (((Boolean) entry.getValue()).booleanValue()) {
                        selectedButNotInContainer.put(entry.getKey(), entry.getValue());
                    }
                }
                
                // Additions are applied before removals, so an id flagged false is dropped even if
                // it was already in the set. For example, {a} with {b:true, a:false} gives {b}.
                Set combinedSet = SetOps.plus(originalSelection, (Iterable) selectedButNotInContainer.keySet());
                LinkedHashMap inContainerButNotSelected = new LinkedHashMap();
                iterator = selectedIds.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        inContainerButNotSelected.put(entry.getKey(), entry.getValue());
                    }
                }
                
                Set finalSet = SetOps.minus(combinedSet, (Iterable) inContainerButNotSelected.keySet());
                Map result;
                // An empty result goes to IntMath.minus with the key instead of storing an empty
                // set.
                if (finalSet.isEmpty()) {
                    result = IntMath.minus(this.key, selection);
                } else {
                    long containerKey = this.key;
                    // An empty input yields a one-entry immutable map. Otherwise a LinkedHashMap
                    // copy is updated, which leaves the input untouched and keeps its order.
                    if (selection.isEmpty()) {
                        result = Collections.singletonMap(Long.valueOf(containerKey), finalSet);
                    } else {
                        LinkedHashMap copy = new LinkedHashMap(selection);
                        copy.put(Long.valueOf(containerKey), finalSet);
                        result = copy;
                    }
                }
                return result;
            }
            
            case 3: {
                final Integer durationInMinutes = (Integer) this.payload;
                Map selection = (Map) param;
                Map result;
                
                // A null duration goes to IntMath.minus with the key. Any other value is clamped
                // first, for example 0 becomes 1 and 2000 becomes 1440.
                if (durationInMinutes == null) {
                    result = IntMath.minus(this.key, selection);
                } else {
                    // Stored value is kept between 1 and 1440
                    long containerKey = this.key;
                    Integer clampedInteger = MathUtils.clampInt(durationInMinutes, 1, 1440);
                    PairValue pair = new PairValue(containerKey, clampedInteger);
                    result = IntMath.plus(selection, pair);
                }
                return result;
            }
            
            case 4: {
                final AlertStyle modalityType = (AlertStyle) this.payload;
                Map selection = (Map) param;
                long containerKey = this.key;
                // Pairs the key with the style and hands the pair to IntMath.plus together with
                // the selection.
                PairValue pair = new PairValue(containerKey, modalityType);
                return IntMath.plus(selection, pair);
            }
            
            case 5: {
                final SyncStatus status = (SyncStatus) this.payload;
                Map selection = (Map) param;
                
                // Works on a copy so the caller's map is not modified. Idle removes the key, busy
                // stores an empty list, and failed stores the normalized item list.
                LinkedHashMap modifiable = new LinkedHashMap(selection);
                
                if (status.equals(SyncStatusIdle.INSTANCE)) {
                    modifiable.remove(Long.valueOf(this.key));
                } else if (status.equals(SyncStatusBusy.INSTANCE)) {
                    modifiable.put(Long.valueOf(this.key), EmptyLists.INSTANCE);
                } else if (status instanceof SyncStatusFailed) {
                    long containerKey = this.key;
                    List error = ((SyncStatusFailed) status).items;
                    List finalError = CollectionOps.toList(CollectionOps.normalize(error));
                    modifiable.put(Long.valueOf(containerKey), finalError);
                } else {
                    // Any other status reaches StateErrors.fail and returns null.
                    StateErrors.fail();
                    return null;
                }
                
                return modifiable;
            }
            
            default: {
                final RectFloat bounds = (RectFloat) this.payload;
                
                // Subtracts the key's high-half float from bounds.x and its low-half float from
                // bounds.y, then passes each result to roundToInt. For example, bounds (10, 4)
                // with key (2, 1) gives (8, 3).
                int xRounded = ListUtils.roundToInt(bounds.x - Float.intBitsToFloat((int) (this.key >> 32)));
                long topLong = (long) xRounded << 32;
                
                int yRounded = ListUtils.roundToInt(bounds.y - Float.intBitsToFloat((int) (this.key & 0xFFFFFFFFL)));
                // The mask keeps a negative y from filling the high half with sign bits.
                long bottomLong = (long) yRounded & 0xFFFFFFFFL;
                long outputData = topLong | bottomLong;
                
                return new Offsets(outputData);
            }
        }
    }
    
}
