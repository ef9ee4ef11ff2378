/*
 * Composable lambda that calls ComposeHelpers2.drawIcon with the vector, name, long value and
 * modifier it captured, and the composer passed in.
 */
package unnamed;

public final class SideEffectHandler implements ComposableFunction {
    public final ImageVector effectKey;
    public final String effectName;
    public final long timestamp;
    public final Modifier scopeHolder;
    public final short changedFlags;

    public SideEffectHandler(ImageVector imageVector, String name, long timestamp, Modifier modifier, int changedFlags) {
        this.effectKey = imageVector;
        this.effectName = name;
        this.timestamp = timestamp;
        this.scopeHolder = modifier;
        // Stored as a short, so only the low 16 bits of the int argument are kept.
        this.changedFlags = (short) changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before IntLiteral.updateChangedFlags derives the flags
        // passed to drawIcon.
        int flags = IntLiteral.updateChangedFlags(this.changedFlags | 1);
        ComposeHelpers2.drawIcon(this.effectKey, this.effectName, this.timestamp, this.scopeHolder, composer, flags);
        return UnitValue.INSTANCE;
    }
}
