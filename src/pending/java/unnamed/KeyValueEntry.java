/*
 * Immutable pair of a ContentModifier key and a ValueType value, with the key exposed through
 * Keyed.
 */
package unnamed;

public final class KeyValueEntry implements Keyed {
  public final ContentModifier key;
  public final ValueType value;
  public KeyValueEntry(ContentModifier key, ValueType value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public ContentModifier getKey() {
      return this.key;
  }
}
