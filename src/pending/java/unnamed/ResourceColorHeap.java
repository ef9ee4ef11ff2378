/*
 * Mixes two roles on shared fields. insert and swap keep a binary min-heap of long keys in keys,
 * with indices mapping heap positions to stable handles and next serving both as the free list of
 * handles and as the handle-to-position map. loadComplexColor and getFloatAttribute read theme
 * attributes, using keys as the XML parser, and each passes the TypedArray's
 * changing-configuration flags to addChangingConfigurations.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceColorHeap {
    public int size;
    public int[] indices;
    public int freeHead;
    public Object keys;
    public Object next;

    /**
     * Returns the handle of the new entry; the key sifts up while its parent's key compares
     * greater, so the smallest key stays at position 0.
     */
    public int insert(long j) {
        int i = this.size + 1;
        long[] keys = (long[]) this.keys;
        int length = keys.length;
        // Grows keys and indices together by doubling once the new size would exceed the capacity;
        // for example, size 16 with length 16 grows both to 32.
        if (i > length) {
            int i3 = length * 2;
            long[] newKeys = new long[i3];
            int[] newIndices = new int[i3];
            ArrayUtils.copyLongRange(keys, newKeys, 0, 0, keys.length);
            ArrayUtils.copyIntArray(0, 0, indices.length, indices, newIndices);
            this.keys = newKeys;
            indices = newIndices;
        }
        int position = this.size;
        this.size = position + 1;
        int length1 = ((int[]) this.next).length;
        // freeHead reaching the array length means no free handle is left; the new array is
        // chained first, and then the old entries are copied over its first half.
        if (this.freeHead >= length1) {
            int i3 = length1 * 2;
            int[] newNext = new int[i3];
            // chain each free slot to the following one
            for (int i5 = 0; i5 < i3; i5 = newNext[i5] = i5 + 1) {}
            ArrayUtils.copyIntArray(0, 0, ((int[]) this.next).length, (int[]) this.next, newNext);
            this.next = newNext;
        }
        int handle = this.freeHead;
        int[] next = (int[]) this.next;
        this.freeHead = next[handle];
        long[] heapKeys = (long[]) this.keys;
        heapKeys[position] = j;
        indices[position] = handle;
        // next[handle] now holds the heap position, which swap keeps current as entries move.
        next[handle] = position;
        int parent;
        for (; position > 0; position = parent) {
            // The parent index is (position - 1) / 2: position 5 gives 2, position 1 gives 0.
            parent = (position + 1 >> 1) - 1;
            if (ResultParser.compareLongs(heapKeys[parent], j) <= 0) {
                break;
            }
            swap(parent, position);
        }
        return handle;
    }

    public ComplexColorCompat loadComplexColor(TypedArray typedArray, Resources.Theme theme, String str, int i) {
        ComplexColorCompat complexColorCompat;
        if (NameFormatter.hasAttribute((XmlPullParser) this.keys, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int i2 = typedValue.type;
            // Types 28 to 31 are the TypedValue color-int range, whose data is used directly as a
            // plain color.
            if (i2 >= 28 && i2 <= 31) {
                complexColorCompat = new ComplexColorCompat(typedValue.data, null);
                addChangingConfigurations(typedArray.getChangingConfigurations());
                return complexColorCompat;
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            try {
                complexColorCompat = ComplexColorCompat.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColorCompat = null;
            }
            if (complexColorCompat != null) {
                addChangingConfigurations(typedArray.getChangingConfigurations());
                return complexColorCompat;
            }
        }
        complexColorCompat = new ComplexColorCompat(0, null);
        addChangingConfigurations(typedArray.getChangingConfigurations());
        return complexColorCompat;
    }

    /**
     * Falls back to the given default when the attribute is absent from the parser.
     */
    public float getFloatAttribute(TypedArray typedArray, String str, int i, float f) {
        float value = NameFormatter.hasAttribute((XmlPullParser) this.keys, str) ? typedArray.getFloat(i, f) : f;
        addChangingConfigurations(typedArray.getChangingConfigurations());
        return value;
    }

    public void swap(int i, int i2) {
        long[] keys = (long[]) this.keys;
        int[] indices = this.indices;
        int[] next = (int[]) this.next;
        long j = keys[i];
        keys[i] = keys[i2];
        keys[i2] = j;
        int i3 = indices[i];
        int i4 = indices[i] = indices[i2];
        indices[i2] = i3;
        next[i4] = i;
        next[i3] = i2;
    }

    public void addChangingConfigurations(int i) {
        this.size = i | this.size;
    }
}
