// tasks: ContextScope.launch(FlowProducer, Function1): nothing in the build calls it and it needs names existing nowhere (LaunchBlock kind 26, DispatcherBase/DispatcherRegistry, StartMode); moved verbatim, it waits here.

    /**
     * flowFn and function1 are wrapped in a kind-26 LaunchBlock. That block is started on the
     * shared dispatcher inside scope, using StartMode.UNDISPATCHED.
     */
    public final void launch(FlowProducer flowFn, Function1 function1) {
        DispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        SharedDispatcher dispatcher = SharedDispatcher.INSTANCE;
        LaunchBlock block = new LaunchBlock(flowFn, function1, null, (byte) 26);
        RingModeResolver.launch(this.scope, dispatcher, StartMode.UNDISPATCHED, block);
    }
