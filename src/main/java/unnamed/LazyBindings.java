package unnamed;

import dagger.internal.DoubleCheck;

/** Wraps a component provider in dagger's DoubleCheck, so each singleton binding is built once. */
public final class LazyBindings {
    private LazyBindings() {}

    public static LazyBinding of(InstanceProvider provider) {
        dagger.internal.Provider<Object> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
