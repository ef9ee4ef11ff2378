/*
 * Runnable with two unrelated jobs chosen by the kind byte, which each constructor fixes. Kind 0
 * closes an open menu level and then performs an item's action. Kind 1 dispatches the start of an
 * insets animation to a view and starts its animator. The four Object fields are shared between
 * the kinds, so each field's type depends on kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class MenuActionTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MenuActionTask(MergedHandle handle, MenuLevel menu, MenuItemEntry item, MenuModel model) {
        this.kind = 0;
        this.fourth = handle;
        this.first = menu;
        this.second = item;
        this.third = model;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CascadingPopup popup = (CascadingPopup) ((MergedHandle) this.fourth).owner;
                MenuItemEntry item = (MenuItemEntry) this.second;
                MenuLevel menu = (MenuLevel) this.first;
                // shouldCloseImmediately is true only for the duration of close(false) and false
                // again afterwards.
                if (menu != null) {
                    popup.shouldCloseImmediately = true;
                    menu.builder.close(false);
                    popup.shouldCloseImmediately = false;
                }
                // The item action runs only for an enabled item that has a submenu; other items
                // just end the task.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) this.third).performItemAction(item, null, 4);
                    return;
                }
                return;
            default:
                // The start callback is dispatched before the animator starts.
                InsetsAnimationDispatcher.dispatchOnStart((View) this.first, (InsetsAnimation) this.second, (AnimationBounds) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
        }
    }

    public MenuActionTask(View view, InsetsAnimation animation, AnimationBounds bounds, ValueAnimator animator) {
        this.kind = 1;
        this.first = view;
        this.second = animation;
        this.third = bounds;
        this.fourth = animator;
    }
}
