// tasks: the continuation part of CoroutineState.java (fields, constructor, invokeSuspend re-entering Measurer.runMeasure): nothing in the build constructs it and it needs names existing nowhere (Measurer, SelectedHolder, PolicyHolder: a copied Compose layout-measure frame); only COROUTINE_SUSPENDED is read. Moved verbatim, it waits here.

    public Measurer measurer;

    public SelectedHolder firstHolder;

    public PolicyHolder policyHolder;

    public SelectedHolder secondHolder;

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runMeasure, which receives this object as
        // its continuation.
        this.label |= 0x80000000;
        return Measurer.runMeasure(null, null, null, null, 0L, this);
    }
