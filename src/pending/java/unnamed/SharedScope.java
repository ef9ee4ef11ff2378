/*
 * Singleton whose getScope reads a lazily built holder on every call and returns that holder's
 * scope.
 */
package unnamed;

public final class SharedScope extends ScopeBase {
    public static final SharedScope INSTANCE = new SharedScope();
    /**
     * Created through AppUtilsKt.createAnimatorForType with LazyMode.PUBLICATION; getScope casts
     * its value to ScopeHolder.
     */
    public static final LazyValue scopeLazy = AppUtilsKt.createAnimatorForType(LazyMode.PUBLICATION, new DefaultValueProvider2((byte) 14));

    @Override // unnamed.ScopeBase
    public final ScopeDescriptor getScope() {
        return ((ScopeHolder) scopeLazy.getValue()).getScope();
    }
}
