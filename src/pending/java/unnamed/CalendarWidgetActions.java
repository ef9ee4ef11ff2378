package unnamed;

import android.content.Context;

import de.pelrelor.calendula.widget.month.ResetMonthAction;
import de.pelrelor.calendula.widget.month.ShiftMonthAction;
import de.pelrelor.calendula.widget.split.ResetMonthDayAction;
import de.pelrelor.calendula.widget.split.ShiftMonthDayAction;

/**
 * Draws one widget row. kind 0 wires the split view's day actions and any other kind wires the
 * month actions. The layout is otherwise identical in both branches.
 */
public final class CalendarWidgetActions implements vp1 {

   public final Context context;
   public final CalendarDate date;
   public final byte kind;

   public CalendarWidgetActions(Context context, CalendarDate date, byte kind) {
	  this.kind = kind;
      this.context = context;
      this.date = date;
   }

   @Override
   public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
	   byte kind = this.kind;
      int changed = (Integer) changedArg;
      r55 unit = r55.a;
      CalendarDate date = this.date;
      Context context = this.context;
      switch (kind) {
         case 0:
            ix3 dayRow = (ix3) scopeArg;
            oq1 dayComposer = (oq1) composerArg;
            dayRow.getClass();
            // Bits 2 and 4 clear means the row's change state is not yet known, so it is checked
            // here. Bit 8 picks h over f, and the outcome sets 4 (changed) or 2 (unchanged).
            if((changed & 6) == 0) {
               boolean dayRowChanged;
               if((changed & 8) == 0) {
                  dayRowChanged = dayComposer.f(dayRow);
               } else {
                  dayRowChanged = dayComposer.h(dayRow);
               }

               changed |= dayRowChanged?4:2;
            }

            // The row is drawn only when T returns true, and W is called otherwise. The second
            // argument is false only when changed & 19 is exactly 18, as with 2 | 16.
            if(dayComposer.T(changed & 1, (changed & 19) != 18)) {
               // Order is previous (delta -1), reset chip, next (delta +1), open. A divider
               // separates each control.
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230867), context.getString(2131821549), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthDayAction.class, hx1.c0(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthDayAction.Companion.getDeltaKey().to(Integer.valueOf(-1))})), null, ButtonStyle.TONAL, dayComposer, 24576, 8);
               // Only bits 2, 4 and 8, the row's change state, are passed on to each Divider.
               int dayRowFlags = changed & 14;
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               ComponentUtils.SelectableChip(String.valueOf(date.date.getDayOfMonth()), context.getString(2131821555), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ResetMonthDayAction.class, hx1.c0(new s3[0])), null, ButtonStyle.TONAL, dayComposer, 24576);
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230868), context.getString(2131821546), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthDayAction.class, hx1.c0(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthDayAction.Companion.getDeltaKey().to(Integer.valueOf(1))})), null, ButtonStyle.TONAL, dayComposer, 24576, 8);
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               // The open button gets no style and different flags from the other buttons.
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230866), context.getString(2131821545), kn3.g(ContextUtils.createOpenIntent(context, date)), null, null, dayComposer, 0, 24);
            } else {
               dayComposer.W();
            }

            return unit;
         default:
            ix3 monthRow = (ix3) scopeArg;
            oq1 monthComposer = (oq1) composerArg;
            monthRow.getClass();
            if((changed & 6) == 0) {
               boolean monthRowChanged;
               if((changed & 8) == 0) {
                  monthRowChanged = monthComposer.f(monthRow);
               } else {
                  monthRowChanged = monthComposer.h(monthRow);
               }

               changed |= monthRowChanged?4:2;
            }

            if(monthComposer.T(changed & 1, (changed & 19) != 18)) {
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230867), context.getString(2131821549), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthAction.class, hx1.c0(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthAction.Companion.getDeltaKey().to(Integer.valueOf(-1))})), null, ButtonStyle.TONAL, monthComposer, 24576, 8);
               int monthRowFlags = changed & 14;
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.SelectableChip(String.valueOf(date.date.getDayOfMonth()), context.getString(2131821555), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ResetMonthAction.class, hx1.c0(new s3[0])), null, ButtonStyle.TONAL, monthComposer, 24576);
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230868), context.getString(2131821546), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthAction.class, hx1.c0(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthAction.Companion.getDeltaKey().to(Integer.valueOf(1))})), null, ButtonStyle.TONAL, monthComposer, 24576, 8);
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageProviderKt.ImageProvider(2131230866), context.getString(2131821545), kn3.g(ContextUtils.createOpenIntent(context, date)), null, null, monthComposer, 0, 24);
            } else {
               monthComposer.W();
            }

            return unit;
      }
   }
}
