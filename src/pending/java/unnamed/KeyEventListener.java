/*
 * Forwards key-down and key-up events to optional handlers, wrapping each event in a
 * KeyEventWrapper. When no handler is set, the method returns false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener extends Entity implements KeyEventHandler {

    public ContentModifier keyDownHandler;
    public ContentModifier keyUpHandler;

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        ContentModifier handler = this.keyDownHandler;
        if (handler != null) {
            // The handler's result must be a Boolean, or this cast fails.
            return (Boolean) handler.invoke(new KeyEventWrapper(event));
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        ContentModifier handler = this.keyUpHandler;
        if (handler != null) {
            return (Boolean) handler.invoke(new KeyEventWrapper(event));
        }
        return false;
    }
}
