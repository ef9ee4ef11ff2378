package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (onClick, onDismiss, remembered initial-value suppliers) under the name
 * the lowered editor and settings code uses; it is a Function0, so it goes wherever one is expected.
 */
@SuppressWarnings("rawtypes")
public interface ComposeScope extends Function0 {
}
