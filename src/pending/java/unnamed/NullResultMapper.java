/*
 * Maps every input to null; one shared INSTANCE serves all callers.
 */
package unnamed;

public final class NullResultMapper extends re0 {
  public static final NullResultMapper INSTANCE = new NullResultMapper();

  @Override
  public final Object a(qe0 it) {
    return null;
  }
}
