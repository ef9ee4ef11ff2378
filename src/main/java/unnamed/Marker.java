package unnamed;

/**
 * A unique sentinel object (like kotlinx.coroutines' internal Symbol): compared by identity,
 * printed by its name.
 */
public final class Marker {
    public final String name;

    public Marker() {
        this("NO_VALUE");
    }

    public Marker(String name) {
        this.name = name;
    }

    /** The Kotlin default-argument form: the int is the call site's default mask. */
    public Marker(String name, int defaults) {
        this(name);
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
