/*
 * Wraps a Locale so that equality, hashing and printing all go by its language tag text. Two keys
 * built from different Locale objects with the same tag are interchangeable as map or set keys.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The null and type checks run before the identity test. Both locales are dereferenced, so
        // a key holding a null locale throws here and in hashCode.
        return Objects.equals(locale.toLanguageTag(), ((LocaleKey) obj).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
