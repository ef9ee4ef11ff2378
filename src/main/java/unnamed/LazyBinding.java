package unnamed;

/** A scoped (once-built) binding of the application component: dagger's Provider, cached by DoubleCheck. */
public interface LazyBinding extends dagger.internal.Provider<Object> {
}
