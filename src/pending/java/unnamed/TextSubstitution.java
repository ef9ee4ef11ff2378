/*
 * Holds a name and text, whether a substitution is showing, and an optional cached layout. equals
 * compares all four fields and hashCode mixes all four, so changing text, the flag or the cache
 * changes the hash of an object already stored in a hashed collection. toString shows only the
 * cache and the flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String name;
    public String text;
    public boolean isShowingSubstitution;
    public CachedLayout layoutCache;

    public TextSubstitution(String name, String text) {
        this.name = name;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!Objects2.areEqual(this.name, textSubstitution.name)) {
            return false;
        }
        if (!Objects2.areEqual(this.text, textSubstitution.text)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitution.isShowingSubstitution) {
            return false;
        }
        if (!Objects2.areEqual(this.layoutCache, textSubstitution.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the name's hash times 31, mixes in the text, then the flag, and finally
        // adds the cache's hash, or 0 when there is no cache.
        int hash = ResourceFormatter.mixBoolean(HashMixer.mixString(this.name.hashCode() * 31, 31, this.text), 31, this.isShowingSubstitution);
        int result;
        CachedLayout cache = this.layoutCache;
        if (cache == null) {
            result = 0;
        } else {
            result = cache.hashCode();
        }
        return hash + result;
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ')';
    }

}
