package unnamed;

/**
 * Wraps an int spacing, passing it unchanged to SpacingBase.
 */
public final class IntSpacing extends SpacingBase {
    public IntSpacing(int i) {
        super(i);
    }
}
