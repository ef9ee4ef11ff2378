package unnamed;

/**
 * Every variant does the same thing: it passes the stored argument to the callback and returns
 * Unit.
 */
public final class IntCallbackAction implements ComposeBlock {
    public final int variant;
    public final Transform callback;
    public final int argument;

    public IntCallbackAction(int argument, int variant, Transform callback) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int argument = this.argument;
        Transform callback = this.callback;
        // The variant value does not change the result. Any value reaches an identical call.
        switch (i) {
            case 0:
                {
                    callback.invoke(argument);
                    return unit;
                }
            case 1:
                {
                    callback.invoke(argument);
                    return unit;
                }
            case 2:
                {
                    callback.invoke(argument);
                    return unit;
                }
            default:
                {
                    callback.invoke(argument);
                    return unit;
                }
        }
    }
}
