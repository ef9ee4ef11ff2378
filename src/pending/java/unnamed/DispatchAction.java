/*
 * Applies the current value of a ValueSource to a WidgetStore and returns UnitValue.INSTANCE.
 * Every kind, 0 to 7 and the default, runs the same code, so the result does not depend on kind.
 */
package unnamed;

public final class DispatchAction implements ContentModifier {

    public final byte kind;
    public final ValueSource source;

    public DispatchAction(
            final ValueSource source,
            final byte kind
    ) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o) {
        WidgetStore state = (WidgetStore) o;
        UnitValue value = UnitValue.INSTANCE;
        return switch (this.kind) {
            case 0 -> {
                // source.get() is called on each invocation, so the store receives the value
                // current at that moment rather than one captured at construction.
                state.apply(this.source.get());
                yield value;
            }
            case 1 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 2 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 3 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 4 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 5 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 6 -> {
                state.apply(this.source.get());
                yield value;
            }
            case 7 -> {
                state.apply(this.source.get());
                yield value;
            }
            default -> {
                state.apply(this.source.get());
                yield value;
            }
        };
    }

}
