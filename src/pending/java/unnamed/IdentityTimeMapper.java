/*
 * Time mapper that returns its first argument unchanged and ignores the duration: mapTime(500,
 * 300) gives 500.
 */
package unnamed;

public final class IdentityTimeMapper implements TimeMapper {
    public static final IdentityTimeMapper INSTANCE = new IdentityTimeMapper();

    @Override
    public long mapTime(long scrollableSize, long durationMillis) {
        return scrollableSize;
    }
}
