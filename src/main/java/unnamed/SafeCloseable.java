package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an overload that accepts java.io.Closeable for callers without AutoCloseable (API < 19 source compatibility). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SafeCloseable {
}
