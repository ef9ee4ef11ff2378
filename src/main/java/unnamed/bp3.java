package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** R8-merged static holder: a = Reflection.getOrCreateKotlinClass (X::class from a Java class). */
public final class bp3 {
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> a(Class<? extends T> type) { return (KClass<T>) Reflection.getOrCreateKotlinClass(type); }

    private bp3() {}
}
