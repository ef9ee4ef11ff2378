/*
 * Exposes a name string for any type that carries one.
 */
package unnamed;

public interface Named {
  public abstract String getName();
}
