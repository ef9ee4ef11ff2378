/*
 * Continuation state for SettingsLoader.runStep: on resuming it stores the result and calls
 * runStep again with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends oc0 {
  public final SettingsLoader loader;
  public int label;
  public Object result;

  public SuspendLambdaContinuation(SettingsLoader loader, nc0 completion) {
    super(completion);
    this.loader = loader;
  }

  @Override
  public final Object s(Object result) {
    this.result = result;
    // Sets the top bit of label before re-entry and leaves the lower bits intact.
    this.label |= Integer.MIN_VALUE;
    return this.loader.runStep(null, this);
  }
}
