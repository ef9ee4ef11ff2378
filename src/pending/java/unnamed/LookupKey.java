/*
 * A value key pairing a name with a KeyClass kind, with equals and hashCode for use in hashed
 * collections.
 */
package unnamed;

public final class LookupKey {
    public final String name;
    public final KeyClass kind;

    public LookupKey(String name, KeyClass kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to an object of exactly this class, not a subclass, with an equal name and
        // the same kind instance.
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                if (LookupKey.class == cls) {
                    LookupKey other = (LookupKey) o;
                    if (PredicateOps.areEqual(name, other.name) && kind == other.kind) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash is scaled by 961 and passed through ResourceFormatter.mixBoolean before
        // kind's hash is added.
        int hash = ResourceFormatter.mixBoolean(name.hashCode() * 961, 31, false);
        return kind.hashCode() + hash;
    }
}
