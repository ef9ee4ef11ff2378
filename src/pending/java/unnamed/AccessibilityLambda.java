/*
 * Holds two callbacks bound to one mc owner and chosen by kind. Kind 0 forwards an
 * AccessibilityEvent through the parent of owner.j and returns that call's boolean. Any other kind
 * registers a v04 scope with the snapshot observer of owner.j, passing owner.Q and a new g2, and
 * returns r55.a.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityLambda implements qp1 {
    public final byte kind;
    public final mc owner;

    public AccessibilityLambda(mc owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        mc owner = this.owner;
        switch (kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) p1;
                View view = owner.j;
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default: {
                v04 scope = (v04) p1;
                // Registration happens only while scope.h still contains the scope itself;
                // otherwise nothing is registered.
                if (scope.h.contains(scope)) {
                    ga3 snapshotObserver = owner.j.getSnapshotObserver();
                    AccessibilityLambda scrollLambda = owner.Q;
                    g2 onChange = new g2(scope, owner, (byte) 5);
                    snapshotObserver.a.d(scope, scrollLambda, onChange);
                }

                return r55.a;
            }
        }
    }
}
