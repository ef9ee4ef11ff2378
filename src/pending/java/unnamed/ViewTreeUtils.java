/*
 * Finds the ViewTreeOwner for a composition: one provided under ownerKey wins; otherwise the
 * current View and its ancestors are searched for an owner tag, giving null if none has one.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ViewTreeUtils {
    public static final ProvidableState ownerKey;

    static {
        FontWeightValue p1 = new FontWeightValue((byte) 9);
        byte b = 0;
        ownerKey = new ProvidableState(p1, b);
    }

    public static ViewTreeOwner findOwner(UiComposer composer) {
        ViewTreeOwner viewTreeOwner = (ViewTreeOwner) composer.consume(ownerKey);
        if (viewTreeOwner == null) {
            composer.startGroup(950836184);
            View view = (View) composer.consume(Providers.localView);
            // A null localView throws here; later nulls come only from a parent that is not a
            // View.
            view.getClass();
            // walk up the view hierarchy until a view carries an owner tag
            while (true) {
                if (view == null) {
                    viewTreeOwner = null;
                    break;
                }
                Object tag = view.getTag(2131362642);
                // Tags of another type are skipped.
                ViewTreeOwner viewTreeOwner2 = tag instanceof ViewTreeOwner ? (ViewTreeOwner) tag : null;
                if (viewTreeOwner2 != null) {
                    viewTreeOwner = viewTreeOwner2;
                    break;
                }
                ViewParent parentView = IntLiteral.getParentView(view);
                view = parentView instanceof View ? (View) parentView : null;
            }
            composer.endGroup(false);
            return viewTreeOwner;
        }
        // The provided-owner path still opens and closes a group, under a different key than the
        // search path.
        composer.startGroup(950834231);
        composer.endGroup(false);
        return viewTreeOwner;
    }
}
