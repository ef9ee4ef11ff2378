/*
 * Dispatches a one-argument call to one of ten actions on an AndroidOwner, chosen by the selector
 * fixed at construction. Selector 0 builds a TextInputAdapter from a coroutine scope, 1 runs a
 * block on the owner's looper thread, and 2 moves focus. Any other value returns one of the
 * owner's services, with every value outside 0 to 8 falling to the pointer icon service. Each
 * branch casts the argument, so its type must match the selector.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AndroidOwnerDispatcher implements Transform {

    public final int selector;
    public final AndroidOwner owner;

    public AndroidOwnerDispatcher(AndroidOwner owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        AndroidOwner owner = AndroidOwnerDispatcher.this.owner;

        switch (i) {
            case 0:
                CoroutineScope p1a = (CoroutineScope) p1;
                return new TextInputAdapter(owner, owner.getTextInputService(), p1a);

            case 1:
                ComposeBlock a = (ComposeBlock) p1;
                Handler handler = owner.getHandler();
                // A missing handler gives a null looper, which equals Looper.myLooper() only on a
                // thread with no looper, so the block then runs inline.
                Looper looper = handler != null ? handler.getLooper() : null;

                // Run right away on the owner's thread, otherwise post to its handler
                if (looper == Looper.myLooper())
                    a.a();
                else {
                    Handler handler1 = owner.getHandler();
                    // If the handler is null by now, the block is never run.
                    if (handler1 != null)
                        handler1.post(new BlockRunnable(0, a));
                }
                return unit;

            case 2:
                FocusRequest request = (FocusRequest) p1;
                // The owner's focus owner must be a FocusOwnerImpl for this cast to succeed; Unit
                // is returned whatever the move does.
                FocusOwnerImpl f = (FocusOwnerImpl) owner.getFocusOwner();
                f.moveFocus(request.value, false);
                return unit;

            case 3:
                // Selectors 3 and up only cast the argument as a type check and read nothing from
                // it.
                ReceiverScope p3 = (ReceiverScope) p1;
                return owner.getSavedStateRegistry();

            case 4:
                ReceiverScope p4 = (ReceiverScope) p1;
                return owner.getScrollCaptureInProgress();

            case 5:
                ReceiverScope p5 = (ReceiverScope) p1;
                return owner.getInputModeManager_2();

            case 6:
                ReceiverScope p6 = (ReceiverScope) p1;
                return owner.getTextInputService();

            case 7:
                ReceiverScope p7 = (ReceiverScope) p1;
                return owner.getSoftwareKeyboardController();

            case 8:
                ReceiverScope p8 = (ReceiverScope) p1;
                return owner.getTextToolbar();

            default:
                ReceiverScope p9 = (ReceiverScope) p1;
                return owner.getPointerIconService();
        }
    }
}
