/*
 * Builds one shared scope at class load, cancelling its job before publishing it, alongside a
 * default node factory.
 */
package unnamed;

public abstract class CoroutineScopes {
    public static final NodeFactory defaultCodec = new NodeFactory((byte) 25);
    public static final ScopeHandle scope;

    static {
        ScopeHandle handle = ScopeHelpers.ensureDispatcher(ContentDefaults.DEFAULT_CONTEXT);
        ScopeHelpers.cancelScopeJob(handle, null);
        scope = handle;
    }
}
