/*
 * Three names for the single EmptyModifier instance, so code using any of these names gets the
 * identical object.
 */
package unnamed;

/** The empty modifier (Modifier.Companion / GlanceModifier.Companion): see EmptyModifier. */
public final class EmptyModifier2 {
    private EmptyModifier2() {}

    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
    public static final EmptyModifier instance = EmptyModifier.INSTANCE;
    public static final EmptyModifier EMPTY = EmptyModifier.INSTANCE;
}
