/*
 * Requests the soft keyboard for an EditText once triggered, by posting itself to the view's
 * handler so the request runs on the view's thread.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends PendingAction implements Runnable {
    /**
     * Weak, so a pending task does not keep the view alive.
     */
    public final WeakReference viewRef;

    public ShowKeyboardTask(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void onTrigger() {
        EditText editText = (EditText) this.viewRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            // View.getHandler returns null while the view is not attached; nothing is posted then.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        KeyboardHelper.requestKeyboard((EditText) this.viewRef.get(), 1);
    }
}
