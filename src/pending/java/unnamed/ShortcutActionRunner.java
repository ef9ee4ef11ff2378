/*
 * Runs a step on owner and then next, with the step chosen by type. Types 0 and 1 both call
 * owner.j(), while any other type calls owner.h() and then rewrites owner.state before next runs.
 */
package unnamed;

public final class ShortcutActionRunner implements fp1 {
    public final byte type;
    public final WidgetScope owner;
    public final fp1 next;

    public ShortcutActionRunner(WidgetScope owner, fp1 next, byte type) {
        this.type = type;
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final Object a() {
        byte b = this.type;
        r55 unit = r55.a;
        fp1 next = this.next;
        WidgetScope owner = this.owner;
        switch (b) {
            case 0:
                owner.j();
                next.a();
                return unit;
            case 1:
                owner.j();
                next.a();
                return unit;
            default:
                owner.h();
                xi4 xi4Var = owner.state;
                OptionalValue optionalValue = (OptionalValue) xi4Var.getValue();
                // A null state value stays null; otherwise it is replaced by the result of
                // OptionalValue.copy with the arguments shown.
                xi4Var.j(optionalValue != null ? OptionalValue.copy(optionalValue, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 81919) : null);
                next.a();
                return unit;
        }
    }
}
