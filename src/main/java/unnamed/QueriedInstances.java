/*
 * Value holder for a list of queried instances together with the set of calendar ids that are
 * switched off. equals, hashCode and toString cover both fields.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

public final class QueriedInstances {
    public final List instances;
    public final LinkedHashSet switchedOffCalendarIds;

    public QueriedInstances(List instances, LinkedHashSet linkedHashSet) {
        // Throws a NullPointerException at construction when instances is null.
        instances.getClass();
        this.instances = instances;
        this.switchedOffCalendarIds = linkedHashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueriedInstances)) {
            return false;
        }
        QueriedInstances queriedInstances = (QueriedInstances) obj;
        // Instances are compared through ResultParser.areEqual, while the id sets use set
        // equality, so their order does not matter.
        return ResultParser.areEqual(this.instances, queriedInstances.instances) && this.switchedOffCalendarIds.equals(queriedInstances.switchedOffCalendarIds);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * instances + ids.
        return this.switchedOffCalendarIds.hashCode() + (this.instances.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "QueriedInstances(instances=" + this.instances + ", switchedOffCalendarIds=" + this.switchedOffCalendarIds + ")";
    }
}
