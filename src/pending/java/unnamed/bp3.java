package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** R8-merged static holder: a = Reflection.getOrCreateKotlinClass (X::class from a Java class). */
public final class bp3 {
    public static KClass a(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }

    private bp3() {}
}
