/*
 * Reads one value from a t04 according to mode. Mode 0 returns true when ResultParser.q(d's value,
 * c()) is false, when h.h() is not Long.MIN_VALUE, or when i holds true; any other mode returns
 * b().
 */
package unnamed;

public final class TransitionValueProvider implements ComposeBlock {
    public final int mode;
    public final t04 transitionState;

    public TransitionValueProvider(t04 transitionState, int mode) {
        this.mode = mode;
        this.transitionState = transitionState;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                return !ResultParser.q(this.transitionState.d.getValue(), this.transitionState.c()) || this.transitionState.h.h() != Long.MIN_VALUE || (Boolean) this.transitionState.i.getValue();
            default:
                return this.transitionState.b();
        }
    }
}
