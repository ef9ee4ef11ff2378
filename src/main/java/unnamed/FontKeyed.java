/*
 * Declares something with comparable start and end bounds that may be empty.
 */
package unnamed;

public interface FontKeyed {

    Comparable getStart();
    Comparable getEnd();
    boolean isEmpty();
}
