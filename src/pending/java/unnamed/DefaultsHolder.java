/*
 * Interface constant, implicitly public static final, set to PreferencesMode.DEFAULT.
 */
package unnamed;

public interface DefaultsHolder {
    PreferencesMode defaultValue = PreferencesMode.DEFAULT;
}
