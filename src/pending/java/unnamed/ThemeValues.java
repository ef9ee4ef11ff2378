package unnamed;

public final class ThemeValues {
    public final f60 colorScheme;
    public final i24 typography;
    public final rf3 shapes;
    public final ha2 motionScheme;

    public ThemeValues(f60 colorScheme, i24 typography, rf3 shapes, ha2 motionScheme) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shapes = shapes;
        this.motionScheme = motionScheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and compares all four fields with l3.q.
        return obj != null && ThemeValues.class == obj.getClass() && l3.q(this.colorScheme, ((ThemeValues) obj).colorScheme) && l3.q(this.typography, ((ThemeValues) obj).typography) && l3.q(this.shapes, ((ThemeValues) obj).shapes) && l3.q(this.motionScheme, ((ThemeValues) obj).motionScheme);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the factor 31 in the order colorScheme, typography, shapes,
        // motionScheme. All four must be non-null.
        return this.motionScheme.hashCode() + ((this.shapes.hashCode() + ((this.typography.hashCode() + (this.colorScheme.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Values", not with the class name.
        return "Values(colorScheme=" + this.colorScheme + ", typography=" + this.typography + ", shapes=" + this.shapes + ", motionScheme=" + this.motionScheme + ")";
    }
}
