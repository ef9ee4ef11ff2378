/*
 * Adapts an ActionFunction to the ActionHandler interface.
 */
package unnamed;

public final class ActionAdapter implements ActionHandler {
    public final ActionFunction action;

    public ActionAdapter(ActionFunction actionFunction) {
        this.action = actionFunction;
    }

    @Override
    public final Object handle(ActionArg actionArg, CharSequence next,int i) {
        next.getClass();
        this.action.invoke(actionArg);
        return (Integer.valueOf(i));
    }
}
