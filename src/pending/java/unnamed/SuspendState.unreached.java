// tasks: the continuation part of SuspendState.java (scope/channel fields, constructor, u() re-entering ComposeHelpers2.runCoroutineBlocking): nothing in the build constructs it and it needs names existing nowhere (SuspendScope, ChannelHandle, ComposeHelpers2); only COROUTINE_SUSPENDED is read. Moved verbatim, it waits here.

   public SuspendScope scope;

   public ChannelHandle channel;

   public SuspendState(Continuation completion) {
	  super(completion);
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      // The sign bit marks a resume, so re-entry continues from the saved state instead of
      // starting over.
      this.resumeFlags |= Integer.MIN_VALUE;
      return ComposeHelpers2.runCoroutineBlocking(this);
   }
