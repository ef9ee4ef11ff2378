/*
 * Producer that hands out a stored set. Variant 0 returns the set itself, and any other variant
 * wraps it in a new UiUtils.createStateHolder result on every execute call.
 */
package unnamed;

import java.util.Set;

public final class SetSnapshotProvider implements Producer {
    public final byte variant;
    public final Set set;

    public SetSnapshotProvider(Set set, byte b) {
        this.variant = b;
        this.set = set;
    }

    @Override
    public final Object execute() {
        Set set = this.set;
        switch (this.variant) {
            case 0:
                return set;
            default:
                return UiUtils.createStateHolder(set);
        }
    }
}
