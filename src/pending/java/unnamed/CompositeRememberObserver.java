/*
 * Groups remember observers. When it is forgotten, it walks its pending holders in order, removes
 * each one's observer from the observers set and forwards onForgotten to that observer. Remembered
 * and abandoned events do nothing.
 */
package unnamed;

import java.util.Set;

public final class CompositeRememberObserver implements RememberEntry {
    public final Set observers;
    public final ObjectList pendingEntries;

    public CompositeRememberObserver(Set set) {
        this.observers = set;
        // Starts empty with room for 16 holders; the size field, not items.length, marks how many
        // holders are live.
        this.pendingEntries = new ObjectList(0, new ObserverHolder[16]);
    }

    @Override // unnamed.RememberEntry
    public final void onRemembered() {
    }

    @Override // unnamed.RememberEntry
    public final void onForgotten() {
        ObjectList objectList = this.pendingEntries;
        Object[] objArr = objectList.items;
        int i = objectList.size;
        for (int i2 = 0; i2 < i; i2++) {
            RememberEntry rememberEntry = ((ObserverHolder) objArr[i2]).observer();
            Set set = this.observers;
            set.remove(rememberEntry);
            rememberEntry.onForgotten();
        }
    }

    @Override // unnamed.RememberEntry
    public final void onAbandoned() {
    }
}
