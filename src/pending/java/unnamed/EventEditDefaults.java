/*
 * Provides one shared DrawState, built when the class loads, and a composable helper that
 * remembers a saveable DrawSpec.
 */
package unnamed;

public abstract class EventEditDefaults {

    public static final DrawState DEFAULT;

    static {
        // DEFAULT is built once during class initialization from a new DefaultEffects, the unit
        // size from AppHelpers and a dispatcher from ensureDispatcher, so every reader sees the
        // same instance.
        final DefaultEffects effects = new DefaultEffects((byte)0);
        final UnitSize unitSize = AppHelpers.unitSize();
        final DispatcherHandle dispatcher = ComposeHelpers3.ensureDispatcher(ContentDefaults.DEFAULT);
        DEFAULT = new DrawState(null, 0, false, 0.0f, effects, 0.0f, false, dispatcher, unitSize, 0, new EdgeInsetsSpec((byte)9), new EdgeInsetsSpec((byte)10), 0, null, null, OptionDefaults.DEFAULT, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    /**
     * Bit 0 of defaultsMask replaces initialValue with 0, so (7, 1) starts from 0 and (7, 0)
     * starts from 7. The ParamCapture factory is rebuilt when composer.changed reports a new
     * value, and remember uses it with DrawSpec.SAVER and an empty key array.
     */
    public static final DrawSpec createDefaults(final int initialValue, final int defaultsMask, final Composer composer) {
        int value = initialValue;
        if ((defaultsMask & 0x1) != 0x0) {
            value = 0;
        }
        final Object[] array = new Object[0];
        final StateSaver saver = DrawSpec.SAVER;
        final boolean invalid = composer.changed(value) | composer.changed(0);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == EmptyMarker.EMPTY) {
            remembered = new ParamCapture(value, (byte)2);
            composer.updateRememberedValue(remembered);
        }
        return (DrawSpec) Composables.remember(array, saver, (Function0) remembered, composer, 0);
    }
}
