/*
 * Runs one of twelve two-argument handlers, chosen by kind, against the bound receiver h, casting
 * both arguments and the receiver to the types that handler expects. Kinds 0 to 3 and 9 build a
 * task object and hand it to yp3.H. Kinds 4 and 5 react when b() differs between the previous and
 * current argument. Kinds 6, 7, 8 and 10 update or query receiver state directly. Any other kind
 * adds or removes an id in a loaded state's selection. Most branches return r55.a, but kind 6
 * returns false and kind 7 returns whatever the month pager's g produces.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;
import java.util.Set;

public final class ViewModelActions extends fq1 implements LoweredFunction2 {

   public final byte kind;

   public ViewModelActions(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
	  super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object h(Object first, Object second) {
      byte kind = this.kind;
      kd2 pinned = null;
      r55 unit = r55.a;
      Object receiver = this.h;
      switch(kind) {
      case 0: {
         Uri uri = (Uri)first;
         Set set = (Set)second;
         // The getClass calls act as null checks, throwing NullPointerException before any work
         // starts.
         uri.getClass();
         set.getClass();
         q80 viewModel = (q80)receiver;
         viewModel.getClass();
         yp3.H(uw0.t(viewModel), null, null, new ImportCoroutine(viewModel, set, uri, null, (byte)1), 3);
         return unit;
      }
      case 1: {
         CalendarEntry entry = (CalendarEntry)first;
         boolean enabled = ((Boolean)second).booleanValue();
         entry.getClass();
         q80 viewModel = (q80)receiver;
         viewModel.getClass();
         // Only this branch keeps the value yp3.H returns, adding it to the receiver's jobs
         // collection.
         viewModel.jobs.add(yp3.H(uw0.t(viewModel), null, null, new ReminderRingCoroutine(viewModel, entry, enabled, null, (byte)0), 3));
         return unit;
      }
      case 2: {
         long id = ((Number)first).longValue();
         boolean enabled = ((Boolean)second).booleanValue();
         q80 viewModel = (q80)receiver;
         viewModel.getClass();
         yp3.H(uw0.t(viewModel), null, null, new UpdateRangeCoroutine(viewModel, null, viewModel, id, enabled), 3);
         return unit;
      }
      case 3: {
         Collection items = (Collection)first;
         boolean enabled = ((Boolean)second).booleanValue();
         items.getClass();
         ApplyFilterCoroutine filter = new ApplyFilterCoroutine((q80)receiver, null, (q80)receiver, items, enabled);
         yp3.H(uw0.t((q80)receiver), null, null, filter, 3);
         return unit;
      }
      case 4: {
         rl1 previous = (rl1)first;
         rl1 current = (rl1)second;
         tl1 node = (tl1)receiver;
         // Nothing happens unless node.t is set and b() differs between previous and current. Each
         // a() on a found handle is paired with b() when the value flips back, because the handle
         // is kept in node.x.
         if(node.t) {
            boolean focused = current.b();
            if(focused != previous.b()) {
               if(focused) {
                  zo3 ref = new zo3();
                  // The TaskRunner may fill ref.g; if it stays null, node.x is set to null.
                  rj0.S(node, new TaskRunner(ref, node, (byte)18));
                  kd2 handle = (kd2)ref.g;
                  if(handle != null) {
                     handle.a();
                     pinned = handle;
                  }

                  node.x = pinned;
               } else {
                  kd2 handle = node.x;
                  if(handle != null) {
                     handle.b();
                  }

                  node.x = null;
               }
            }
         }

         return unit;
      }
      case 5: {
         rl1 previous = (rl1)first;
         rl1 current = (rl1)second;
         am1 node = (am1)receiver;
         // Same gating as kind 4: node.t must be set and b() must change before anything runs.
         if(node.t) {
            boolean focused = current.b();
            if(focused != previous.b()) {
               qp1 listener = node.x;
               if(listener != null) {
                  // The listener in node.x is told the new value before the handle and interaction
                  // updates.
                  listener.invoke(Boolean.valueOf(focused));
               }

               if(focused) {
                  bp0 scope = node.T0();
                  ToggleCoroutine toggle = new ToggleCoroutine(node, null, (byte)7);
                  yp3.H(scope, null, ep0.UNDISPATCHED, toggle, 1);
                  zo3 ref = new zo3();
                  rj0.S(node, new TaskRunner(ref, node, (byte)20));
                  kd2 handle = (kd2)ref.g;
                  if(handle != null) {
                     handle.a();
                  } else {
                     handle = null;
                  }

                  node.z = handle;
               } else {
                  kd2 handle = node.z;
                  if(handle != null) {
                     handle.b();
                  }

                  node.z = null;
               }

               ho3.s(node);
               uy2 source = node.w;
               // With a source present, node.y holds at most one open xk1. On true, any old one is
               // closed with a yk1 before a new xk1 is emitted and stored; on false, the stored
               // one is closed and cleared.
               if(source != null) {
                  xk1 interaction = node.y;
                  if(focused) {
                     if(interaction != null) {
                        node.i1(source, new yk1(interaction));
                        node.y = null;
                     }

                     interaction = new xk1();
                     node.i1(source, interaction);
                     node.y = interaction;
                  } else if(interaction != null) {
                     node.i1(source, new yk1(interaction));
                     node.y = null;
                  }
               }
            }
         }

         return unit;
      }
      case 6: {
         o54 items = (o54)first;
         int index = ((Number)second).intValue();
         items.getClass();
         ((ItemHolder)receiver).getClass();
         // h() runs on the item at index only when items.k(index) is false; active is cleared and
         // false is returned either way.
         if(!items.k(index)) {
            items.j(index).h();
         }

         ((ItemHolder)receiver).active = false;
         return Boolean.valueOf(false);
      }
      case 7: {
         FocusedMonth month = (FocusedMonth)first;
         LocaleInfo locale = (LocaleInfo)second;
         month.getClass();
         locale.getClass();
         ov2 viewModel = (ov2)receiver;
         viewModel.getClass();
         return viewModel.monthPager.g(new fc3(month, locale));
      }
      case 8: {
         CalendarDate from = (CalendarDate)first;
         CalendarDate to = (CalendarDate)second;
         from.getClass();
         to.getClass();
         ov2 viewModel = (ov2)receiver;
         // Only when the display mode is not fixed, and the focused month matches from's
         // year-month per s32.k, does focus move to to's month and the selected date clear. For
         // example, focused March, from in March and to in April gives focus April.
         if(!ComposeHelpers2.isFixedMode((DisplayMode)viewModel.displayMode.g.getValue()) && s32.k(viewModel.focusedMonth.getValue(), GlanceWidgetHelpers.toYearMonth(from))) {
            viewModel.setFocusedMonth(GlanceWidgetHelpers.toYearMonth(to));
            viewModel.selectedDate.j(null);
         }

         return unit;
      }
      case 9: {
         long id = ((Number)first).longValue();
         boolean enabled = ((Boolean)second).booleanValue();
         y63 viewModel = (y63)receiver;
         viewModel.getClass();
         // The HasMatchingEntry check is wrapped in a MatchingEntryCoroutine of kind 20 before
         // yp3.H receives it.
         HasMatchingEntry check = new HasMatchingEntry(viewModel, id, enabled, null);
         MatchingEntryCoroutine matching = new MatchingEntryCoroutine(viewModel, check, null, (byte)20);
         yp3.H(uw0.t(viewModel), null, null, matching, 3);
         return unit;
      }
      case 10: {
         CalendarDate from = (CalendarDate)first;
         CalendarDate to = (CalendarDate)second;
         from.getClass();
         to.getClass();
         CalendarViewModel viewModel = (CalendarViewModel)receiver;
         xi4 dates = viewModel.eventsFlow;
         CalendarDate current = (CalendarDate)dates.getValue();
         // The grid comes from invoking the function held in todayFlow with the current date; to
         // is written only when current and from share a day index in that grid.
         DaysGrid grid = (DaysGrid)((qp1)viewModel.todayFlow.g.getValue()).invoke(current);
         if(grid.dayIndexOf(current) == grid.dayIndexOf(from)) {
            dates.k(null, to);
         }

         return unit;
      }
      default: {
         long id = ((Number)first).longValue();
         boolean selected = ((Boolean)second).booleanValue();
         of5 viewModel = (of5)receiver;
         viewModel.getClass();
         xi4 state = viewModel.state;

         Object expected;
         WidgetUiState updated;
         // Each pass reads state and builds the replacement, and the loop retries while
         // state.i(expected, updated) returns false, so an update made meanwhile is rebuilt from
         // the newer value. Any value that is not a LoadedState is written back as is.
         do {
            Object value = state.getValue();
            expected = value;
            updated = (WidgetUiState)value;
            if(updated instanceof LoadedState) {
               LoadedState loaded = (LoadedState)updated;
               LoadedData data = loaded.data;
               Set ids = data.selectedIds;

               Set newIds;
               if(selected) {
                  // selected true adds id through r64.W; false removes it through r64.Z.
                  newIds = r64.W(ids, Long.valueOf(id));
               } else {
                  newIds = r64.Z(ids, Long.valueOf(id));
               }

               updated = LoadedState.copy(loaded, LoadedData.copy(data, null, null, newIds, null, 11), null, null, false, false, 1021);
            }
         } while(!state.i(expected, updated));

         viewModel.onStateChanged();
         return unit;
      }
      }
   }
}
