// DefaultProviders' first-commit fields: a copy of Glance's composition locals with their default-value lambdas (DefaultValueProvider2); the fields now point at Glance's own locals, so this copy waits here.

    public static final ProvidableState localSize;
    public static final ProvidableState localContext;
    public static final ProvidableState localOwner;
    public static final ProvidableState localGlanceId;
    public static final ProvidableState localActions;

    static {
        DefaultValueProvider2 sizeDefault = new DefaultValueProvider2((byte) 2);
        localSize = new ProvidableState(sizeDefault, (byte) 1);
        DefaultValueProvider2 contextDefault = new DefaultValueProvider2((byte) 5);
        localContext = new ProvidableState(contextDefault, (byte) 1);
        DefaultValueProvider2 ownerDefault = new DefaultValueProvider2((byte) 6);
        localOwner = new ProvidableState(ownerDefault, (byte) 0);
        DefaultValueProvider2 glanceIdDefault = new DefaultValueProvider2((byte) 7);
        localGlanceId = new ProvidableState(glanceIdDefault, (byte) 1);
        DefaultValueProvider2 actionsDefault = new DefaultValueProvider2((byte) 9);
        localActions = new ProvidableState(actionsDefault, (byte) 1);
    }
