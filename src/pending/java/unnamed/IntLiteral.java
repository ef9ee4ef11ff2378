package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.core.viewtree.ViewTree;

/** R8-merged static holder: updateChangedFlags (the $changed value of a restarted composable) under several names, and the view-tree parent lookup. */
public final class IntLiteral {
    private IntLiteral() {}

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int of(int flags) { return updateChangedFlags(flags); }
    public static int updateFlags(int flags) { return updateChangedFlags(flags); }
    public static int changedFlags(int flags) { return updateChangedFlags(flags); }
    public static int L(int flags) { return updateChangedFlags(flags); }
    public static int encode(int flags) { return updateChangedFlags(flags); }
    public static int markChanged(int flags) { return updateChangedFlags(flags); }
    public static int normalize(int flags) { return updateChangedFlags(flags); }
    public static int wrap(int flags) { return updateChangedFlags(flags); }
    public static ViewParent getParentOf(View view) { return ViewTree.getParentOrViewTreeDisjointParent(view); }
    public static ViewParent getParentView(View view) { return ViewTree.getParentOrViewTreeDisjointParent(view); }
}
