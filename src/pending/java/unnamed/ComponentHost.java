/*
 * Runs the given builder once on the new host while its constructor runs, after listener and store
 * are set up, and exposes the store as item intervals.
 */
package unnamed;

public final class ComponentHost extends AppHelpers {
    public static final ValueDispatcher DEFAULT_KEY = new ValueDispatcher((byte) 11);
    public final ComponentListener listener = new ComponentListener(this);
    public final StateStore store = new StateStore();

    public ComponentHost(ContentModifier contentModifier) {
        contentModifier.invoke(this);
    }

    @Override
    public final StateStore getItemIntervals() {
        return this.store;
    }
}
