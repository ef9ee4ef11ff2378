/*
 * Holds a TokenCache built from the given source and seven StyleTokens, each created with its own
 * kind byte from 6 to 12, all fixed at construction.
 */
package unnamed;

public final class ThemeTokenHolder {
   public final TokenCache cacheStore;
   public final StyleToken surfaceStyle;
   public final StyleToken containerStyle;
   public final StyleToken borderStyle;
   public final StyleToken labelStyle;
   public final StyleToken iconStyle;
   public final StyleToken textStyle;
   public final StyleToken shapeStyle;

   public ThemeTokenHolder(TokenSource source) {
      this.cacheStore = new TokenCache(source);
      this.surfaceStyle = new StyleToken((byte)6);
      this.containerStyle = new StyleToken((byte)7);
      this.borderStyle = new StyleToken((byte)8);
      this.labelStyle = new StyleToken((byte)9);
      this.iconStyle = new StyleToken((byte)10);
      this.textStyle = new StyleToken((byte)11);
      this.shapeStyle = new StyleToken((byte)12);
   }
}
