/*
 * Font loaded from a resource id with a weight and settings; style and loading strategy are fixed
 * at 0. equals compares resId, weight and settings. hashCode folds resId, weight, two constant
 * zeros and the settings values, so equal fonts hash alike. weight and settings are dereferenced
 * directly in hashCode, so both must be non-null.
 */
package unnamed;

public final class ResourceFont implements FontSource {

        public final int resId;
        public final FontWeight weight;
        public final FontSettings settings;

        public ResourceFont(int resId, FontWeight weight, FontSettings settings) {
            this.resId = resId;
            this.weight = weight;
            this.settings = settings;
        }

        @Override
        public final int getLoadingStrategy() {
            return 0;
        }

        @Override
        public final int getStyle() {
            return 0;
        }

        @Override
        public final FontWeight getWeight() {
            return this.weight;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other instanceof ResourceFont) {
                ResourceFont otherFont = (ResourceFont) other;
                int resId = otherFont.resId;
                if (this.resId == resId && ResultParser.areEqual(this.weight, otherFont.weight) && this.settings.equals(otherFont.settings)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final int hashCode() {
            // Example: resId 1 and weight 400 give (1*31 + 400)*31 = 13361 before the two zeros
            // are folded in.
            int hash = HashUtils.mixInt(0, HashUtils.mixInt(0, (this.resId * 31 + this.weight.weight) * 31, 31), 31);
            return this.settings.values.hashCode() + hash;
        }

        @Override
        public final String toString() {
            // Style 0 is described through FontStyles, and the loading strategy prints as Blocking
            // to match the constant 0.
            String styleName = FontStyles.describe(0);
            return Builders.appendAndBuild(new StringBuilder("ResourceFont(resId=").append(this.resId).append(", weight=").append(this.weight).append(", style="),
                    styleName, ", loadingStrategy=Blocking)");
        }
}
