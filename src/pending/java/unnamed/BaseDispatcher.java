/*
 * Abstract class that adds no members to zn5.
 */
package unnamed;

public abstract class BaseDispatcher extends zn5 {
}
