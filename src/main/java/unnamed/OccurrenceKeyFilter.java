/*
 * Predicate that matches reminder alerts whose occurrence key equals the stored key. Two filters
 * with the same key are equal and hash alike.
 */
package unnamed;

public final class OccurrenceKeyFilter implements OccurrencePredicate {
	public final long occurrenceKey;

	public OccurrenceKeyFilter(long occurrenceKey) {
		this.occurrenceKey = occurrenceKey;
	}

	@Override
	public final boolean matches(ReminderAlert alert) {
		// A null alert throws here, before the keys are compared.
		alert.getClass();
		return alert.occurrenceKey() == occurrenceKey;
	}

	@Override
	public final boolean equals(Object p1) {
		if (this == p1) return true;
		if (!(p1 instanceof OccurrenceKeyFilter)) return false;

		OccurrenceKeyFilter filter = (OccurrenceKeyFilter) p1;
		return occurrenceKey == filter.occurrenceKey;
	}

	@Override
	public final int hashCode() {
		// Long.hashCode folds the upper and lower 32 bits together.
		int result = Long.hashCode(occurrenceKey);
		return result;
	}

	@Override
	public final String toString() {
		return "Occurrence(occurrenceKey=" + occurrenceKey + ")";
	}
}
