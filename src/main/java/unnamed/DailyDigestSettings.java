/*
 * Holds one set of daily digest settings: whether the digest is enabled, a time in minutes, a
 * DigestDay, a set of excluded calendar ids and an armed-at timestamp. All five fields take part
 * in equals, hashCode and toString.
 */
package unnamed;

import java.util.Set;

public final class DailyDigestSettings {
    public final boolean enabled;
    public final int timeMinutes;
    public final DigestDay day;
    public final Set excludedCalendarIds;
    public final long armedAtMillis;

    public DailyDigestSettings(boolean enabled, int timeMinutes, DigestDay day, Set excludedCalendarIds, long armedAtMillis) {
        // Calling getClass() on a null reference throws NullPointerException, so a null day or a
        // null excluded set fails here at construction. Without these checks it would fail later
        // in hashCode, which dereferences both.
        day.getClass();
        excludedCalendarIds.getClass();
        this.enabled = enabled;
        this.timeMinutes = timeMinutes;
        this.day = day;
        this.excludedCalendarIds = excludedCalendarIds;
        this.armedAtMillis = armedAtMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyDigestSettings)) {
            return false;
        }
        DailyDigestSettings dailyDigestSettings = (DailyDigestSettings) obj;
        // The day is compared with ==, so by reference. The excluded set goes through
        // PredicateOps.equal.
        return this.enabled == dailyDigestSettings.enabled && this.timeMinutes == dailyDigestSettings.timeMinutes && this.day == dailyDigestSettings.day && PredicateOps.equal(this.excludedCalendarIds, dailyDigestSettings.excludedCalendarIds) && this.armedAtMillis == dailyDigestSettings.armedAtMillis;
    }

    @Override
    public final int hashCode() {
        // All five fields contribute to the hash. The running total is multiplied by 31 before
        // each next field's hash is added, starting from enabled and timeMinutes through
        // HashMixer.mix.
        return Long.hashCode(this.armedAtMillis) + ((this.excludedCalendarIds.hashCode() + ((this.day.hashCode() + HashMixer.mix(this.timeMinutes, Boolean.hashCode(this.enabled) * 31, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DailyDigestSettings(enabled=" + this.enabled + ", timeMinutes=" + this.timeMinutes + ", day=" + this.day + ", excludedCalendarIds=" + this.excludedCalendarIds + ", armedAtMillis=" + this.armedAtMillis + ")";
    }
}
