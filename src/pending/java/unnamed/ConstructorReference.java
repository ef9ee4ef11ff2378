/*
 * A function reference to the ToggleState constructor that takes three booleans, shared as one
 * INSTANCE.
 */
package unnamed;

public final class ConstructorReference extends v3 implements ha1 {
  public static final ConstructorReference INSTANCE = new ConstructorReference(4, ToggleState.class, "<init>(ZZZ)V");

  public ConstructorReference(int i, Class cls, String str) {
    super(i, cls, str);
  }

  @Override // unnamed.ha1
  public final Object n(Object first, Object second, Object third, Object completion) {
    return new ToggleState(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue(), ((Boolean) third).booleanValue());
  }
}
