/*
 * Adapts a one-argument callback to a no-argument function by capturing the int to pass; invoking
 * it calls the callback with that int and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    /**
     * Every branch of invoke, including default, makes the same call, so the variant does not
     * change the outcome.
     */
    public final int variant;
    public final Function1 callback;
    public final int argument;

    /**
     * Note the parameter order: argument first, then variant, then callback.
     */
    public IntCallbackAction(int argument, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int argument = this.argument;
        Function1 callback = this.callback;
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
