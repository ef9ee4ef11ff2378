/*
 * Installs composable content as an activity's content view. If the first child of the content
 * frame is already a ComposeView, its content is replaced in place. Otherwise a new ComposeView is
 * built, the activity is stored on the decor view under each of three tags whose lookup finds
 * nothing, and the view is set with wrap-content size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ComposeContentSetter {

    public static final ViewGroup.LayoutParams wrapContentParams =
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Sets composable content as the activity's content view, reusing an existing ComposeView.
     *
     * @param content the composable content to show
     */
    public static void setComposeContent(ComponentActivity activity, ComposableLambda content) {
        final ViewGroup androidContent = (ViewGroup)
                activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // An empty frame returns null here, which fails the instanceof test and leads to a new
        // view.
        final View composeView = androidContent.getChildAt(0);
        ComposeView e = null;
        if (composeView instanceof ComposeView) {
            e = (ComposeView) composeView;
        }

        if (e != null) {
            // The parent composition context is cleared before the content is set, on both the
            // reuse and the new-view paths.
            e.setParentCompositionContext(null);
            e.setContent(content);
            return;
        }

        e = new ComposeView(activity);
        e.setParentCompositionContext(null);
        e.setContent(content);

        final View decorView = activity.getWindow().getDecorView();
        // Each tag is set only when its lookup on the decor view returns null, so an owner already
        // found there is kept.
        if (LifecycleOwnerLookup.get(decorView) == null) {
            decorView.setTag(2131362100, activity);
        }
        if (EventSource.find(decorView) == null) {
            decorView.setTag(2131362104, activity);
        }
        if (ObjectUtils.find(decorView) == null) {
            decorView.setTag(2131362103, activity);
        }
        ViewGroup.LayoutParams layoutParams = wrapContentParams;
        activity.setContentView(e, layoutParams);
    }
}
