/*
 * Marker interface: adds nothing to BaseListener and only narrows the listener type.
 */
package unnamed;

public interface ReadyListener extends BaseListener {
}
