/*
 * Keeps view models in storeMap in insertion order. clearAllViewModels empties the map and then
 * calls clear$lifecycle_viewmodel on each one, and toString shows the class name, the hash in hex
 * and the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap storeMap = new LinkedHashMap<>();

    public final void clearAllViewModels() {
        LinkedHashMap linkedHashMap = this.storeMap;
        // The values come from ln2.f0's result, taken before clear, so each view model is cleared
        // only after the store is already empty.
        Map snapshot = ln2.f0(linkedHashMap);
        linkedHashMap.clear();
        for (u95 viewModel : (Collection<u95>) snapshot.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String simpleName = bp3.a(ViewModelStore.class).c();
        String strC = simpleName == null ? "ViewModelStore" : simpleName;
        int iHashCode = hashCode();
        b94.E(16);
        // A hash of 255 prints as ff, giving ViewModelStore@ff(keys=...).
        String string = Integer.toString(iHashCode, 16);
        Set keys = le0.t1((Iterable) this.storeMap.keySet());
        return new StringBuilder(strC).append("@").append(string).append("(keys=").append(keys).append(")")
                .toString();
    }
}
