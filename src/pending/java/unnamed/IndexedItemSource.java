/*
 * Returns the h31 item found at a given index.
 */
package unnamed;

public interface IndexedItemSource {
  h31 get(int i);
}
