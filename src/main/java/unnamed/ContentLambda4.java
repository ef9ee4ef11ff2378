package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument lambda (kotlin Function2): composable content invoked with (Composer, changed flags). */
public interface ContentLambda4 extends Function2<Object, Object, Object> {
}
