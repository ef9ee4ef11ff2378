/*
 * Base for types that cache a hash code computed with a hasher.
 */
package unnamed;

public abstract class MemoizedHashable {
    protected int memoizedHashCode;

    public abstract int computeHash(Hasher hasher);
}
