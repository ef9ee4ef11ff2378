/*
 * Immutable value that pairs an instant with an all-day flag and a zone id string. The constructor
 * rejects a null instant or zone id, and equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import kotlinx.datetime.Instant;

public final class IcsDateTime {
	public final Instant instant;
	public final boolean isAllDay;
	public final String zoneId;

	@Override
	public final boolean equals(Object p1) {
		if (this == p1) return true;
		if (!(p1 instanceof IcsDateTime)) return false;

		IcsDateTime other = (IcsDateTime) p1;
		if (!PredicateOps.areEqual(instant, other.instant)) return false;
		if (isAllDay != other.isAllDay) return false;
		if (!PredicateOps.areEqual(zoneId, other.zoneId)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// No null checks are needed here because the constructor refuses null instant and zone id.
		int h = instant.hashCode();
		int result = h * 31;
		result = ResourceFormatter.hashBoolean(result, 31, isAllDay);
		int z = zoneId.hashCode();
		result += z;
		return result;
	}

	@Override
	public final String toString() {
		Instant m = instant;
		boolean a = isAllDay;
		String z = zoneId;
		return ResourceFormatter.finish(new StringBuilder("IcsDateTime(instant=").append(m).append(", isAllDay=").append(a)
				.append(", zoneId="), z, ")");
	}

	public IcsDateTime(Instant instant, boolean isAllDay, String zoneId) {
		// getClass() on null throws NullPointerException, so a null instant or zone id fails at
		// construction time.
		instant.getClass();
		zoneId.getClass();
		this.instant = instant;
		this.isAllDay = isAllDay;
		this.zoneId = zoneId;
	}
}
