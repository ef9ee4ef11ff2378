/*
 * Runs one teardown or reset action, chosen by a kind byte, when execute is called. Each case
 * casts the final target to the type it expects. The actions refresh a launcher, dismiss dialogs,
 * remove an overlay, finish an action mode, close a resource, cancel jobs or a completer, release
 * holders, or clear fields. A kind paired with a target of another type throws ClassCastException.
 */
package unnamed;

import android.view.ActionMode;

public final class ActionDispatcher implements ActionListener {
   public final byte kind;
   public final Object target;

   public ActionDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0: {
            Launcher launcher = ((Holder)target).launcher;
            if (launcher != null) {
               launcher.refresh();
            } else {
               // When no launcher has been set, the error is reported and nothing is refreshed.
               StateErrors.report("Launcher has not been initialized");
            }
            return;
         }
         case 1: {
            Dialog dialog = (Dialog)target;
            dialog.dismiss();
            dialog.controller.release();
            return;
         }
         case 2: {
            OverlayView overlay = (OverlayView)target;
            overlay.detach();
            // The view's tag under that key is cleared before the overlay is removed from its
            // window manager.
            overlay.setTag(2131362641, null);
            overlay.windowManager.removeViewImmediate(overlay);
            return;
         }
         case 3: {
            ActionModeHolder holder = (ActionModeHolder)target;
            ActionController controller = holder.controller;
            CallbackHolder callback = controller.callback;
            if (callback != null) {
               // The callback is disposed and the controller reset before the action mode is
               // finished. The field is then cleared so the holder keeps no finished mode.
               callback.dispose();
            }

            controller.reset();
            ActionMode actionMode = holder.actionMode;
            if (actionMode != null) {
               actionMode.finish();
            }

            holder.actionMode = null;
            return;
         }
         case 4: {
            // Closes whatever resource the holder currently contains. A null value means nothing
            // is closed.
            CloseableResource resource = (CloseableResource)((CloseableHolder)target).current.getValue();
            if (resource != null) {
               resource.close();
            }
            return;
         }
         case 5: {
            ViewState state = (ViewState)target;
            Controller controller = state.host.controller;
            if (controller != null) {
               // The controller's job is cancelled and its field cleared. state.job is cleared
               // even when there is no controller or job.
               Job job = controller.job;
               if (job != null) {
                  job.cancel(null);
                  controller.job = null;
               }
            }

            state.job = null;
            return;
         }
         case 6: {
            Completer completer = ((Session)target).completer;
            if (completer != null) {
               completer.cancel(null);
            }
            return;
         }
         case 7:
            ((ViewModelHolder)target).release();
            return;
         case 8:
            ((SlotTableEntry)target).lastNode = null;
            return;
         case 9: {
            PendingState state = (PendingState)target;
            RefCountedSet tracked = state.tracked;
            if (tracked != null) {
               // The tracked set is marked not dirty before the state lets go of it.
               tracked.dirty = false;
            }

            state.tracked = null;
            return;
         }
         case 10: {
            FlagHolder holder = (FlagHolder)target;
            // The holder is marked closed and its count set to 0 before flush runs, so flush sees
            // the closed state.
            holder.closed = true;
            holder.count = 0;
            holder.flush();
            return;
         }
         case 11: {
            MutableValueState state = (MutableValueState)target;
            // The value is written only when it is non-null, so an already empty state is never
            // written again.
            if ((PendingEvent)state.getValue() != null) {
               state.setValue(null);
            }
            return;
         }
         case 12:
            ((ListHolder)(ListOwner)target).bind(null);
            return;
         case 13: {
            AnimationHost host = (AnimationHost)target;
            host.detach();
            host.controller.release();
            return;
         }
         // Any kind above 13 lands here. The target is cast to AnimationHost2, and the steps are
         // the same as for kind 13.
         default: {
            AnimationHost host = (AnimationHost2)target;
            host.detach();
            host.controller.release();
            return;
         }
      }
   }
}
