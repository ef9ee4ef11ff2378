/*
 * Holds static theme defaults: a shape holder, a color holder, and a providable local whose
 * default comes from a value provider built in the static initializer.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ShapeHolder defaultShape = new ShapeHolder(ThemeShapes.INSTANCE);
    public static final ColorHolder defaultColors = new ColorHolder(ThemeColors.INSTANCE);
    public static final ProvidableState defaultLocal;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider((byte) 24);
        defaultLocal = new ProvidableState(defaultValueProvider, (byte) 1);
    }
}
