/*
 * Shared two-argument function object: h casts the receiver to s22 and the width to Number, then
 * returns s22.c0 applied to the width's int value.
 */
package unnamed;

public final class MaxIntrinsicWidthReference extends qa1 implements fa1 {
    public static final MaxIntrinsicWidthReference INSTANCE = new MaxIntrinsicWidthReference(2, s22.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object h(Object receiver, Object width) {
        return ((s22) receiver).c0(((Number) width).intValue());
    }

    public MaxIntrinsicWidthReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
