/*
 * Applies one pending update request to the settings screen's state as a coroutine body. create
 * builds a fresh copy that holds the same captured states and the given continuation. invoke makes
 * that copy and runs invokeSuspend on it right away, returning unit. When a request exists,
 * invokeSuspend either dismisses straight away, if the screen is dirty and a Uri or value is
 * already held, or closes the open state and then applies the request at once or stores it as a
 * pair. The dirty flag is cleared and the dismiss signal fired in every path that has a request.
 */
package unnamed;

import android.net.Uri;

public final class MediaUpdateCoroutine extends ContinuationBase implements ContentLambda4 {
   public final UpdateRequest request;
   public final ScreenState screenState;
   public final MutableValueState uriState;
   public final MutableValueState valueState;
   public final MutableValueState openState;
   public final MutableValueState targetState;
   public final StepCounter stepCounter;
   public final MutableValueState resultState;
   public final MutableValueState pairState;

   public MediaUpdateCoroutine(UpdateRequest request, ScreenState screenState, MutableValueState uriState, MutableValueState valueState, MutableValueState openState, MutableValueState targetState, StepCounter stepCounter, MutableValueState resultState, MutableValueState pairState, Continuation continuation) {
      // The 2 matches the two arguments, scope and continuation, that invoke accepts.
      super(2, continuation);
      this.request = request;
      this.screenState = screenState;
      this.uriState = uriState;
      this.valueState = valueState;
      this.openState = openState;
      this.targetState = targetState;
      this.stepCounter = stepCounter;
      this.resultState = resultState;
      this.pairState = pairState;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      MutableValueState resultState = this.resultState;
      MutableValueState pairState = this.pairState;
      return new MediaUpdateCoroutine(this.request, this.screenState, this.uriState, this.valueState, this.openState, this.targetState, this.stepCounter, resultState, pairState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      MediaUpdateCoroutine coroutine = (MediaUpdateCoroutine)this.create((Continuation)continuation, coroutineScope);
      UnitValue unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UiUtils.throwIfFailed(result);
      UnitValue unit = UnitValue.INSTANCE;
      UpdateRequest request = this.request;
      if (request != null) {
         InsertKind kind = request.kind;
         OptionalValue value = request.value;
         StateLocal defaultLocal = SettingsScreenKt.defaultStateLocal;
         ScreenState screenState = this.screenState;
         boolean dirty = screenState.dirty;
         MutableSignal dismissSignal = screenState.dismissSignal;
         ValueState valueState = this.valueState;
         boolean skip;
         // Skips only when the screen is dirty and a Uri or a value is already set. A clean screen
         // always goes on to apply the request.
         if (dirty && ((Uri)this.uriState.getValue() != null || (OptionalValue)valueState.getValue() != null)) {
            skip = true;
         } else {
            skip = false;
         }

         // Cleared before the branch, so the dirty flag is used up by a single run whichever path
         // follows.
         screenState.dirty = false;
         if (skip) {
            dismissSignal.setValue(null);
            return unit;
         }

         SettingsScreenKt.setOpen(this.openState, false);
         // With no value held, the request's value and kind go straight into updateState.
         // Otherwise they are saved as a pair in pairState and the held value is left unchanged.
         if ((OptionalValue)valueState.getValue() == null) {
            MutableValueState resultState = this.resultState;
            SettingsScreenKt.updateState(this.targetState, this.valueState, this.stepCounter, resultState, value, kind, true);
         } else {
            Pair pair = new Pair(value, kind);
            this.pairState.setValue(pair);
         }

         dismissSignal.setValue(null);
      }

      return unit;
   }
}
