/*
 * Resolves a numeric shape key against the current theme's ShapeSet. currentShape reads the theme
 * through ThemeLocals.theme from the composer and delegates to resolveShape. For example, key 3
 * gives extraLarge passed through withTopPadding, while 13 and any unlisted key give the default
 * shape. The three helpers copy a shape via xw3.withCorners, setting ThemeTokens.shapeToken on two
 * of the four corner arguments.
 */
package unnamed;

public abstract class TokenResolver {
    static {
        ShapeFactory factory = new ShapeFactory((byte) 22);
        new ShapeLocal(factory);
    }

    public static final LayoutBuilder currentShape(int key, ComposeContext composer) {
        return resolveShape(((ThemeHolder) composer.read(ThemeLocals.theme)).shapes, key);
    }

    // Maps a shape key to a shape of the set; unknown keys fall back to the default shape.
    public static final LayoutBuilder resolveShape(ShapeSet shapes, int key) {
        return key == 1 ? shapes.extraLarge : (key == 2 ? shapes.extralargeIncreased : (key == 0 ? shapes.extraExtraLarge : (key == 3 ? withTopPadding(shapes.extraLarge) : (key == 4 ? shapes.extraSmall : (key == 5 ? withTopPadding(shapes.extraSmall) : (key == 6 ? FixedShapes.FULL : (key == 7 ? shapes.large : (key == 9 ? shapes.largeIncreased : (key == 8 ? applyTextStyle(shapes.large) : (key == 11 ? withTopPadding(shapes.large) : (key == 12 ? shapes.medium : (key == 13 ? LayoutDefaults.defaultShape : (key == 14 ? shapes.small : (key == 10 ? withBottomPadding(shapes.large) : LayoutDefaults.defaultShape))))))))))))));
    }

    public static xw3 applyTextStyle(xw3 shape) {
        // The token goes to the first and fourth corner arguments; the second and third are null.
        return xw3.withCorners(shape, ThemeTokens.shapeToken, null, null, ThemeTokens.shapeToken, 6);
    }

    public static xw3 withBottomPadding(xw3 shape) {
        // The token goes to the second and third corner arguments; the first and fourth are null.
        return xw3.withCorners(shape, null, ThemeTokens.shapeToken, ThemeTokens.shapeToken, null, 9);
    }

    public static xw3 withTopPadding(xw3 shape) {
        // The token goes to the third and fourth corner arguments; the first two are null.
        return xw3.withCorners(shape, null, null, ThemeTokens.shapeToken, ThemeTokens.shapeToken, 3);
    }
}
