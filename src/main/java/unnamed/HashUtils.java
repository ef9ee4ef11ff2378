package unnamed;

import java.util.Objects;

/**
 * Data-class hashCode steps (Kotlin's generated code, merged under one holder): add the field's
 * hash to the running value, then multiply.
 */
public final class HashUtils {
    private HashUtils() {}

    public static int mixLong(long value, int acc, int m) { return (acc + Long.hashCode(value)) * m; }

    public static int mixInt(int value, int acc, int m) { return (acc + Integer.hashCode(value)) * m; }

    public static int mixString(Object value, int acc, int m) { return (acc + Objects.hashCode(value)) * m; }

    public static int mixList(Object value, int acc, int m) { return (acc + Objects.hashCode(value)) * m; }
}
