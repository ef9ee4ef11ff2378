/*
 * An interaction source backed by a shared flow with no replay and a 16-slot buffer that drops the
 * oldest event when full. Because of that buffer, tryEmit never fails for lack of room, and emit
 * and tryEmit feed the same flow that getInteractions exposes.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannelHolder implements MutableInteractionSource {

   public final MutableSharedFlow<Interaction> eventFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

   public final Object emit(Interaction event, Continuation continuation) {
      // Passes the flow's suspension marker through unchanged; otherwise the call completes with
      // Unit.
      Object outcome = this.eventFlow.emit(event, continuation);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return UnitValue.INSTANCE;
   }

   public final boolean tryEmit(Interaction event) {
      return this.eventFlow.tryEmit(event);
   }

   @Override
   public final Flow<Interaction> getInteractions() {
      return this.eventFlow;
   }
}
