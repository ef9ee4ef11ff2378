package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (onChange, onSelect, activity results) under the name the lowered editor
 * code uses; it is a Function1, so it goes wherever one is expected.
 */
@SuppressWarnings("rawtypes")
public interface DayPredicate extends Function1 {
}
