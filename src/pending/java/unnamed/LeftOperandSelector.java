/*
 * Combiner that ignores the right operand and returns the left, shared as one stateless instance.
 */
package unnamed;

public final class LeftOperandSelector implements Combiner {
  public static final LeftOperandSelector INSTANCE = new LeftOperandSelector();
  @Override
  public long combine(long left, long right) {
      return left;
  }
}
