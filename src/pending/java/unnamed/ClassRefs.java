package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Holder of Reflection.getOrCreateKotlinClass (X::class from a Java class). */
public final class ClassRefs {
    public static KClass of(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }

    public static KClass kotlinClass(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }

    private ClassRefs() {}
}
