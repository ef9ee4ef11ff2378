// data: label 1 of unnamed/LaunchSuspendLambda.java (the enabled-flag sync of another version's SyncParams view model), moved verbatim: nothing in the build constructs it; SyncParams, BackgroundScheduler, BackgroundTask exist nowhere.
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


// ----
      default:
        ((LaunchSuspendLambda) o(continuation, coroutineScope)).s(result);
        return result;

// ----
      default:
        return new LaunchSuspendLambda((SyncParams) this.receiver, this.flag, (yc2) this.argument, arg);

// ----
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
