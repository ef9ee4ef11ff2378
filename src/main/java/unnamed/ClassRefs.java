/*
 * Turns a Java Class into its Kotlin KClass through the Kotlin runtime's Reflection. Two names
 * share one body.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Holder of Reflection.getOrCreateKotlinClass (X::class from a Java class). */
public final class ClassRefs {
    /**
     * The cast is unchecked because T is only inferred from the argument and never verified.
     */
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> of(Class<? extends T> type) { return (KClass<T>) Reflection.getOrCreateKotlinClass(type); }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> kotlinClass(Class<? extends T> type) { return (KClass<T>) Reflection.getOrCreateKotlinClass(type); }

    private ClassRefs() {}
}
