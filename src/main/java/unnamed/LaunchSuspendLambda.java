/*
 * Starts an import for a Uri from a coroutine body with one label, 0. The caller passes a scope
 * and a continuation to invoke. invoke builds a copy through create and runs invokeSuspend on that
 * copy straight away. invokeSuspend checks the use case's importStarted flag and, on the first
 * call only, launches SaveEventCoroutine in the use case's ViewModel scope. The constructor always
 * sets label 0; any other label makes invoke, create and invokeSuspend throw
 * IllegalStateException.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class for two coroutine bodies: label 0 starts an import for a Uri, label 1 syncs an enabled
 * flag; create() copies the same label's fields into a fresh instance.
 */
public final class LaunchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int label;
  public final Object receiver;
  public final Object argument;
  public final boolean flag;

  public LaunchSuspendLambda(Continuation completion, ImportUseCase useCase, Uri uri, boolean flag) {
    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    super(2, completion);
    this.label = 0;
    this.receiver = useCase;
    this.argument = uri;
    this.flag = flag;
  }

  @Override
  public final Object invoke(Object arg, Object arg2) {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    CoroutineScope coroutineScope = (CoroutineScope) arg;
    Continuation continuation = (Continuation) arg2;
    // Both branches run a fresh instance from create(), never this one.
    switch (this.label) {
      case 0:
        ((LaunchSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(result);
        // Returns as soon as the save is launched; invoke does not wait for SaveEventCoroutine to
        // finish.
        return result;
      default:
        throw new IllegalStateException("LaunchSuspendLambda label " + this.label);
    }
  }

  @Override
  public final Continuation create(Object arg2, Continuation arg) {
    switch (this.label) {
      case 0:
        return new LaunchSuspendLambda(arg, (ImportUseCase) this.receiver, (Uri) this.argument, this.flag);
      default:
        throw new IllegalStateException("LaunchSuspendLambda label " + this.label);
    }
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    switch (this.label) {
      case 0:
        {
          // Rethrows if the resume value is a failed Result, before any work starts.
          kotlin.ResultKt.throwOnFailure(arg);
          ImportUseCase useCase = (ImportUseCase) this.receiver;
          Uri uri = (Uri) this.argument;
          // The work is started only once per use case
          if (!useCase.importStarted) {
            // The flag is set before launching, so a second call on the same use case skips the
            // launch even while the first save is still running.
            useCase.importStarted = true;
            // The job runs in the use case's viewModelScope, not in the scope given to invoke, so
            // it lives as long as that ViewModel.
            BuildersKt.launch(ViewModelKt.getViewModelScope(useCase), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEventCoroutine(null, useCase, uri, this.flag));
          }
          return result;
        }
      default:
        throw new IllegalStateException("LaunchSuspendLambda label " + this.label);
    }
  }
}
