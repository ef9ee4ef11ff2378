/*
 * Single-argument callback whose branch is picked by kind, with target and argument holding the
 * two captured values that branch needs. Branches cover indexed list callbacks, teardown of
 * connections and registrations under their owners' locks, key handlers that return whether the
 * event was consumed, creation of ScopedContent with a fresh id, and cancellation. The casts in
 * each branch fix what target and argument must be for that kind; a mismatch throws
 * ClassCastException when invoked.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;

public final class EventHandler implements ContentModifier {

    /**
     * Any value outside 0 to 16 falls to the default cancellation branch.
     */
    public final byte kind;

    public final Object target;

    public final Object argument;

    public EventHandler(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The indexed branches (this one and the renderer, value, accessibility and binder
                // kinds) pass the index with the list element at it, so the index must be within
                // the list or List.get throws.
                int itemIndex = ((Number) obj).intValue();
                return ((UiActionDispatcher) this.target).handle(itemIndex, ((List) this.argument).get(itemIndex));
            case 1:
                ScreenBindings screenBindings = (ScreenBindings) this.target;
                // Holding the bindings' lock, this marks them disposed, closes each connection
                // still reachable through its weak reference, then clears the list.
                synchronized (screenBindings.lock) {
                    screenBindings.disposed = true;
                    WeakRefList weakRefList = screenBindings.connections;
                    Object[] items = weakRefList.items;
                    int count = weakRefList.count;
                    for (int position = 0; position < count; position++) {
                        ConnectionState connectionState = (ConnectionState) ((WeakRef) items[position]).get();
                        // Entries whose referent was collected, or whose connection is already
                        // null, are skipped.
                        if (connectionState != null) {
                            InputConnection connection = connectionState.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                // Nulling the field makes the null check skip this state if
                                // teardown runs again.
                                connectionState.connection = null;
                            }
                        }
                    }
                    screenBindings.connections.clear();
                }
                // After the lock is released, the manager's state is set to null and its closer is
                // run.
                UiConfigurationManager uiConfigurationManager = ((UiConfiguration) this.argument).manager;
                uiConfigurationManager.state.set(null);
                uiConfigurationManager.closer.run();
                return UnitValue.UNIT;
            case 2:
                WarmUpControl warmUpControl = (WarmUpControl) this.target;
                BroadcastClient broadcastClient = (BroadcastClient) this.argument;
                synchronized (warmUpControl.lock) {
                    // Unregisters the client while holding the control's lock.
                    warmUpControl.clients.remove(broadcastClient);
                }
                return UnitValue.UNIT;
            // Unregisters the captured frame callback from the editor's Choreographer.
            case 3:
                ((Choreographer) ((EditorControl) this.target).choreographer).removeFrameCallback((BroadcastClient) this.argument);
                return UnitValue.UNIT;
            case 4:
                KeyEvent backKeyEvent = ((KeyEventWrapper) obj).event;
                boolean dismissed = false;
                // Consumed only in Selection mode, for key code 4 with event type 1: the session
                // is dismissed and true returned. Otherwise false leaves the event to other
                // handlers.
                if (((SelectionState) this.target).getMode() == InputMode.Selection && backKeyEvent.getKeyCode() == 4 && ComposeHelpers3.getKeyEventType(backKeyEvent) == 1) {
                    ((Session) this.argument).dismiss(null);
                    dismissed = true;
                }
                return dismissed;
            case 5:
                int renderIndex = ((Number) obj).intValue();
                return ((WidgetRenderer) this.target).render(renderIndex, ((List) this.argument).get(renderIndex));
            case 6:
                KeyEvent navigationKeyEvent = ((KeyEventWrapper) obj).event;
                KeyHandler keyHandler = (KeyHandler) this.target;
                Boolean result;
                // Key codes are shifted into the high 32 bits before matching. The first two
                // values dispatch 2. Shift with 261993005056 toggles the ToggleState, and that
                // check must come first because the same value without Shift dispatches 1, as do
                // the other two listed values. Anything else returns false.
                if (!ContextUtils.matchesKey(ComposeHelpers3.keyEventToKey(navigationKeyEvent), 81604378624L) && !ContextUtils.matchesKey((long) navigationKeyEvent.getKeyCode() << 32, -4294967300294967296L)) {
                    if (navigationKeyEvent.isShiftPressed() && ContextUtils.matchesKey((long) navigationKeyEvent.getKeyCode() << 32, 261993005056L)) {
                        ToggleState.toggle((ToggleState) this.argument);
                        result = Boolean.TRUE;
                    } else if (!ContextUtils.matchesKey((long) navigationKeyEvent.getKeyCode() << 32, 85899345920L)
                            && !ContextUtils.matchesKey((long) navigationKeyEvent.getKeyCode() << 32, -4294967304589934592L)
                            && !ContextUtils.matchesKey((long) navigationKeyEvent.getKeyCode() << 32, 261993005056L)) {
                        result = Boolean.FALSE;
                    } else {
                        ((KeyDispatcher) keyHandler).dispatch(1, true);
                        result = Boolean.TRUE;
                    }
                } else {
                    ((KeyDispatcher) keyHandler).dispatch(2, true);
                    result = Boolean.TRUE;
                }
                return result;
            case 7:
                KeyEvent tabKeyEvent = ((KeyEventWrapper) obj).event;
                // Shift+Tab is tested first and runs the target slot, Tab runs the argument slot,
                // and both return true; any other key returns false.
                if (ComposeUiHelpersKt.isShiftTab(tabKeyEvent)) {
                    ((ContentSlot) this.target).run();
                    return Boolean.TRUE;
                }
                if (ComposeUiHelpersKt.isTab(tabKeyEvent)) {
                    ((ContentSlot) this.argument).run();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 8:
                LazyContentHolder lazyContentHolder = (LazyContentHolder) obj;
                long id;
                // The shared counter is read and incremented under IdGenerator.lock, so concurrent
                // calls here each get a distinct id.
                synchronized (IdGenerator.lock) {
                    id = IdGenerator.nextId++;
                }
                return new ScopedContent(id, lazyContentHolder, (ContentModifier) this.target, (ContentModifier) this.argument);
            case 9:
                RefCountedSet refCountedSet = (RefCountedSet) this.target;
                Object setLock = refCountedSet.lock;
                Reference reference = (Reference) this.argument;
                // ArrayList.remove(Object) drops only the first equal entry, and the lock guards
                // the list against concurrent change.
                synchronized (setLock) {
                    ((ArrayList) refCountedSet.counts).remove(reference);
                }
                return UnitValue.UNIT;
            case 10:
                int valueIndex = ((Number) obj).intValue();
                return ((ValueDispatcher) this.target).apply(valueIndex, ((List) this.argument).get(valueIndex));
            case 11:
                KeyEvent submitKeyEvent = ((KeyEventWrapper) obj).event;
                TextState textState = (TextState) this.target;
                // Only an active text state, event type 1 and the matching key launch the
                // ActionHandler coroutine in the captured scope and consume the event.
                if (textState.isActive() && ComposeHelpers3.getKeyEventType(submitKeyEvent) == 1 && ContextUtils.matchesKey((long) submitKeyEvent.getKeyCode() << 32, 476741369856L)) {
                    RingModeResolver.launch((CoroutineScope) this.argument, null, null, new ActionHandler(textState, null, (byte) 6), 3);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 12:
                int accessibilityIndex = ((Number) obj).intValue();
                return ((AccessibilityRenderer) this.target).render(accessibilityIndex, ((List) this.argument).get(accessibilityIndex));
            case 13:
                KeyEvent dpadKeyEvent = ((KeyEventWrapper) obj).event;
                KeyHandler dpadKeyHandler = (KeyHandler) this.target;
                InputDevice device = dpadKeyEvent.getDevice();
                boolean handled = false;
                // Only D-pad keys from a physical keyboard-like device are handled
                if (device != null && (device.supportsSource(513) && ((!device.isVirtual() || dpadKeyEvent.getSource() == 33554433) && (ComposeHelpers3.getKeyEventType(dpadKeyEvent) == 2 && dpadKeyEvent.getSource() != 257)))) {
                    // Key codes 19 to 22 map to dispatch codes 5, 6, 3 and 4, returning dispatch's
                    // result. Key 23 cancels the selection's pending action when there is one and
                    // counts as handled even when there is none.
                    if (UiUtils.matchesKeyCode(19, dpadKeyEvent)) {
                        handled = ((KeyDispatcher) dpadKeyHandler).dispatch(5, true);
                    } else if (UiUtils.matchesKeyCode(20, dpadKeyEvent)) {
                        handled = ((KeyDispatcher) dpadKeyHandler).dispatch(6, true);
                    } else if (UiUtils.matchesKeyCode(21, dpadKeyEvent)) {
                        handled = ((KeyDispatcher) dpadKeyHandler).dispatch(3, true);
                    } else if (UiUtils.matchesKeyCode(22, dpadKeyEvent)) {
                        handled = ((KeyDispatcher) dpadKeyHandler).dispatch(4, true);
                    } else if (UiUtils.matchesKeyCode(23, dpadKeyEvent)) {
                        CancelAction cancelAction = ((SelectionState) this.argument).cancellable;
                        if (cancelAction != null) {
                            ((CancellableJob) cancelAction).cancel();
                        }
                        handled = true;
                    }
                }
                return handled;
            case 14:
                int bindIndex = ((Number) obj).intValue();
                return ((ItemBinder) this.target).bind(bindIndex, ((List) this.argument).get(bindIndex));
            case 15:
                int secondBindIndex = ((Number) obj).intValue();
                return ((ItemBinder) this.target).bind(secondBindIndex, ((List) this.argument).get(secondBindIndex));
            // Appends the waiter to the holder's channel queue.
            case 16:
                ((ChannelHolder) this.target).channel.queue.add((Waiter) this.argument);
                return UnitValue.UNIT;
            default:
                // A CancelSignal stores its code only while the status is still -256, so an
                // earlier code is never overwritten. The task is then cancelled with false
                // whatever the throwable was.
                Throwable th = (Throwable) obj;
                if (th instanceof CancelSignal) {
                    ((StatusHolder) this.target).status.compareAndSet(-256, ((CancelSignal) th).code);
                }
                ((CancellableTask) this.argument).cancel(false);
                return UnitValue.UNIT;
        }
    }
}
