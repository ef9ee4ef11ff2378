/*
 * Shared dispatch action that, when applied, schedules a UiActionDispatcher of kind 15 wrapping
 * the target action at the scope's current position, then commits immediately. The context, node
 * and options are not used.
 */
package unnamed;

public final class DefaultDispatchAction extends DispatchAction {
    public static final DefaultDispatchAction DEFAULT;

    static {
        DefaultDispatchAction defaultDispatchAction = new DefaultDispatchAction(0, 0, 3);
        DEFAULT = defaultDispatchAction;
    }

    @Override
    public final void apply(DispatchContext context, DispatchNode node, DispatchScope scope, ActionTarget action, DispatchOptions options) {
        scope.schedule(scope.current, new UiActionDispatcher(action, (byte) 15));
        scope.commit();
    }

    public DefaultDispatchAction(int first, int second, int third) {
        super(first, second, third);
    }
}
