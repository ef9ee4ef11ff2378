/*
 * Static theme tokens: eight color tokens and a shape token copied from ThemeDefaults, plus a
 * 100-unit DpValue named maxWidth.
 */
package unnamed;

public abstract class ThemeTokens {
   /**
    * These fields are copied from ThemeDefaults when this class initializes, so they hold whatever
    * ThemeDefaults held at that moment.
    */
   public static final ThemeToken surfaceColor = ThemeDefaults.surfaceColor;
   public static final ThemeToken onSurfaceColor = ThemeDefaults.onSurfaceColor;
   public static final ThemeToken primaryColor = ThemeDefaults.primaryColor;
   public static final ThemeToken secondaryColor = ThemeDefaults.secondaryColor;
   public static final ThemeToken tertiaryColor = ThemeDefaults.tertiaryColor;
   public static final ThemeToken backgroundColor = ThemeDefaults.backgroundColor;
   public static final ThemeToken errorColor = ThemeDefaults.errorColor;
   public static final ThemeToken outlineColor = ThemeDefaults.outlineColor;
   public static final ShapeValue shapeToken = ThemeDefaults.shapeToken;
   public static final DpValue maxWidth = new DpValue(100.0F);

}
