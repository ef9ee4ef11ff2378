/*
 * Provides a composition-local key for the current insets source, a chain step that consumes
 * window insets, and a helper that caches a snapshot of the source in the composer.
 */
package unnamed;

public abstract class InsetsCompositions {
    public static final LocalKey insetsLocal = new LocalKey(new DefaultFactory(19));

    public static final FlowHandle consumeWindowInsets(FlowHandle flowHandle) {
        return flowHandle.chain(new ConsumeInsetsElement());
    }

    // Reads the current insets source and remembers a snapshot of it until the source changes.
    public static final InsetsSnapshot rememberInsets(ComposeContext composer) {
        composer.startGroup(282942128);
        InsetsSource source = (InsetsSource) composer.readLocal(insetsLocal);
        if (source != null) {
            boolean changed = composer.hasChanged(source);
            Object stored = composer.storedValue();

            // A snapshot is rebuilt only when the source has changed or the slot is empty; a null
            // source returns null without touching the slot.
            if (changed || stored == SlotMarkers.empty) {
                stored = new InsetsSnapshot(source.left, source.top, source.right, source.bottom);
                composer.storeValue(stored);
            }

            InsetsSnapshot result = (InsetsSnapshot) stored;
            composer.endGroup(false);
            return result;
        }

        composer.endGroup(false);
        return null;
    }
}
