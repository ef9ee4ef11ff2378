/*
 * Two shared TokenHolder constants, built once at class load from ColorTokens.primary and
 * ShapeTokens.primary.
 */
package unnamed;

public abstract class DefaultTokens
{
    public static final TokenHolder primaryToken;
    public static final TokenHolder secondaryToken;

    static {
        primaryToken = new TokenHolder(ColorTokens.primary);
        secondaryToken = new TokenHolder(ShapeTokens.primary);
    }
}
