/*
 * Picks the default style factory once at class init: variant 6 when the SDK level is unknown or
 * at least 26, otherwise variant 7.
 */
package unnamed;

public abstract class TextDefaults3 {
    public static final StateFactory defaultStyle;

    static {
        Integer sdk = PlatformVersion.sdkInt;
        boolean requiresParagraph = sdk == null || sdk >= 26;
        StateFactory factory = requiresParagraph ? new StateFactory(6) : new StateFactory(7);
        defaultStyle = factory;
    }
}
