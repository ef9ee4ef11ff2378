/*
 * Modifier node that delegates to the node in selectedItem while in layout and undelegates it on
 * exit.
 */
package unnamed;

public final class SelectionTracker extends ModifierBase {
    public EventCallbacks selectedItem;

    @Override
    public final void onEnterLayout() {
        EventCallbacks eventCallbacks = this.selectedItem;
        // Delegation happens only for a node not yet attached. Otherwise the field becomes null,
        // so onExitLayout does not undelegate a node this tracker never delegated.
        if (eventCallbacks != null && !((Entity) eventCallbacks).node.attached) {
            delegate(eventCallbacks);
        } else {
            eventCallbacks = null;
        }
        this.selectedItem = eventCallbacks;
    }

    @Override
    public final void onExitLayout() {
        EventCallbacks eventCallbacks = this.selectedItem;
        if (eventCallbacks != null) {
            undelegate(eventCallbacks);
        }
    }
}
