// ActionHandler (data): the interface method no caller in the build invokes (implemented only by the
// unowned ActionAdapter); it needs PropertyKey, which exists nowhere, so it waits here verbatim.
    public void handle(PropertyKey key, Object value);
