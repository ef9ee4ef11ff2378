package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.core.viewtree.ViewTree;

/** R8-merged static holder: updateChangedFlags (L), the view-tree parent (x). */
public final class wn3 {
    private wn3() {}

    public static int L(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static ViewParent x(View view) { return ViewTree.getParentOrViewTreeDisjointParent(view); }
}
