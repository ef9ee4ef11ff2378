/*
 * A fixed marker scope that passes its label and a zero byte upward.
 */
package unnamed;

public final class AnchoredDragFinished extends AnchoredDragInputInterceptorScope {
    public AnchoredDragFinished() {
        super("Anchored drag finished", (byte) 0);
    }
}
