/*
 * Extends Listener with a handler hook plus defaults: not dismissible, not draggable, visible.
 */
package unnamed;

public interface Dismissible extends Listener {
    void attachListener(ActionHandler handler);

    default boolean isDismissible() {
        return false;
    }

    default boolean isDraggable() {
        return false;
    }

    default boolean isVisible() {
        return true;
    }
}
