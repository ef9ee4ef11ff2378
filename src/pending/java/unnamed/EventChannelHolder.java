package unnamed;

public final class EventChannelHolder {

   /**
    * With DROP_OLDEST overflow, a full buffer discards its oldest event instead of the new one.
    */
   public final MutableEventFlow eventFlow = FlowFactory.createBuffer(16, 1, BufferOverflow.DROP_OLDEST);

   public final Object emit(InteractionEvent event, Continuation continuation) {
      Object outcome = this.eventFlow.emit(event, continuation);
      // Suspension is passed through; any other outcome becomes Unit.
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return UnitValue.INSTANCE;
   }

   public final void tryEmit(InteractionEvent event) {
      this.eventFlow.tryEmit(event);
   }
}
