/*
 * Holds per-child layout data: a weight (0 by default), a fill flag (true by default) and an
 * optional cross-axis alignment, with value equality over all three fields.
 */
package unnamed;

public final class RowColumnParentData {
	public float weight = 0.0f;
	public boolean fill = true;
	public CrossAxisAlignment crossAxisAlignment = null;

	@Override
	public final boolean equals(Object p1) {
		if (this == p1) return true;
		if (!(p1 instanceof RowColumnParentData)) return false;

		RowColumnParentData other = (RowColumnParentData) p1;

		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
		if (Float.compare(weight, other.weight) != 0) return false;
		if (fill != other.fill) return false;
		if (!PredicateOps.areEqual(crossAxisAlignment, other.crossAxisAlignment)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		int w = Float.hashCode(weight);
		int result = w * 31;
		result = ResourceFormatter.hashBoolean(result, 31, fill);

		int align = 0;
		// Hashes the inner alignment rather than the wrapper itself; a null alignment contributes
		// 0. The result is multiplied by 31 once more after the last field.
		if (crossAxisAlignment != null) {
			align = crossAxisAlignment.alignment.hashCode();
		}
		result += align;
		result *= 31;

		return result;
	}

	@Override
	public final String toString() {
		float w = weight;
		boolean f = fill;
		CrossAxisAlignment ca = crossAxisAlignment;
		// The flowLayoutData part is always printed as null.
		return "RowColumnParentData(weight=" + w + ", fill=" + f + ", crossAxisAlignment=" + ca + ", flowLayoutData=null)";
	}
}
