package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument lambda (kotlin Function3: composable content with a scope, or a suspend block with two arguments and its continuation). */
public interface ComposeFunction extends Function3<Object, Object, Object, Object> {
}
