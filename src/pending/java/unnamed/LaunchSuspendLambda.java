package unnamed;

import android.net.Uri;

/**
 * One class for two coroutine bodies: label 0 starts an import for a Uri, label 1 syncs an enabled
 * flag; o() copies the same label's fields into a fresh instance.
 */
public final class LaunchSuspendLambda extends ip3 implements fa1 {
  public final int label;
  public final z64 receiver;
  public final Object argument;
  public final boolean flag;

  public LaunchSuspendLambda(nc0 completion, ImportUseCase useCase, Uri uri, boolean flag) {
    super(2, completion);
    this.label = 0;
    this.receiver = useCase;
    this.argument = uri;
    this.flag = flag;
  }

  /**
   * Argument order differs from the other constructor; label 1 selects the sync body.
   */
  public LaunchSuspendLambda(SyncParams viewModel, boolean flag, yc2 enabledFlow, nc0 completion) {
    super(2, completion);
    this.label = 1;
    this.receiver = viewModel;
    this.flag = flag;
    this.argument = enabledFlow;
  }

  @Override
  public final Object h(Object arg, Object arg2) {
    l34 result = l34.a;
    be0 coroutineScope = (be0) arg;
    nc0 continuation = (nc0) arg2;
    // Both branches run a fresh instance from o(), never this one.
    switch (this.label) {
      case 0:
        ((LaunchSuspendLambda) o(continuation, coroutineScope)).s(result);
        return result;
      default:
        ((LaunchSuspendLambda) o(continuation, coroutineScope)).s(result);
        return result;
    }
  }

  @Override
  public final nc0 o(nc0 arg, Object arg2) {
    switch (this.label) {
      case 0:
        return new LaunchSuspendLambda(arg, (ImportUseCase) this.receiver, (Uri) this.argument, this.flag);
      default:
        return new LaunchSuspendLambda((SyncParams) this.receiver, this.flag, (yc2) this.argument, arg);
    }
  }

  @Override
  public final Object s(Object arg) {
    l34 result = l34.a;
    switch (this.label) {
      case 0:
        {
          h52.O(arg);
          ImportUseCase useCase = (ImportUseCase) this.receiver;
          Uri uri = (Uri) this.argument;
          // The work is started only once per use case
          if (!useCase.importStarted) {
            // The flag is set before the launch, so any later run sees it and skips.
            useCase.importStarted = true;
            l3.G(cx3.E(useCase), null, null, new SaveEventCoroutine(null, useCase, uri, this.flag), 3);
          }
          return result;
        }
      default:
        {
          h52.O(arg);
          SyncParams viewModel = (SyncParams) this.receiver;
          lm3 enabledFlow = (yc2) this.argument;
          Boolean value = (Boolean) enabledFlow.getValue();
          pm3 enabledState = viewModel.enabledState;
          // Mirrors the flow's current value into the view model before deciding whether to
          // schedule.
          enabledState.l(null, value);
          // Background work is scheduled only when the flow reads true and flag is false.
          if ((Boolean) enabledFlow.getValue() && !this.flag) {
            BackgroundScheduler scheduler = viewModel.scheduler;
            lc0 scope = scheduler.scope;
            BackgroundTask task = new BackgroundTask(scheduler, null, 0);
            l3.G(scope, null, ee0.DEFAULT, task, 1);
          }
          return result;
        }
    }
  }
}
