/*
 * Builds one row of Glance widget controls: an icon button sending delta -1, a chip labelled with
 * the date's day of month, an icon button sending delta +1 and a button that starts an activity
 * from ContextUtils.createOpenIntent, with a divider between each pair. The kind byte only chooses
 * which callback classes the buttons run. Context supplies the labels and the intent, and date
 * supplies the chip text and the intent target. invoke follows the Compose contract for a lambda
 * taking a row scope, a composer and a changed bitmask, and always returns Unit.
 */
package unnamed;

import android.content.Context;

import de.pelrelor.calendula.widget.month.ResetMonthAction;
import de.pelrelor.calendula.widget.month.ShiftMonthAction;
import de.pelrelor.calendula.widget.split.ResetMonthDayAction;
import de.pelrelor.calendula.widget.split.ShiftMonthDayAction;

public final class CalendarWidgetActions implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

   public final Context context;
   public final kotlinx.datetime.LocalDate date;
   /**
    * 0 selects the day-row actions; every other value falls to the default branch and the
    * month-row actions.
    */
   public final byte kind;

   public CalendarWidgetActions(Context context, kotlinx.datetime.LocalDate date, byte kind) {
	  this.kind = kind;
      this.context = context;
      this.date = date;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
	   byte kind = this.kind;
      int changed = (Integer) changedArg;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      kotlinx.datetime.LocalDate date = this.date;
      Context context = this.context;
      switch (kind) {
         case 0:
            androidx.glance.layout.RowScope dayRow = (androidx.glance.layout.RowScope) scopeArg;
            androidx.compose.runtime.Composer dayComposer = (androidx.compose.runtime.Composer) composerArg;
            // getClass acts as a null check, so a null row scope throws NullPointerException
            // before anything is drawn.
            dayRow.getClass();
            // When flags 2 and 4 are both clear, the caller has not said whether the row changed,
            // so the composer is asked. Flag 8 picks changedInstance over changed, and the answer
            // is recorded as flag 4 (changed) or flag 2 (same).
            if((changed & 6) == 0) {
               boolean dayRowChanged;
               if((changed & 8) == 0) {
                  dayRowChanged = dayComposer.changed(dayRow);
               } else {
                  dayRowChanged = dayComposer.changedInstance(dayRow);
               }

               changed |= dayRowChanged?4:2;
            }

            // With changed = 18, 18 & 19 is 18, so false is passed and skipping is allowed;
            // changed = 20 gives 16, passes true and draws the row.
            if(dayComposer.shouldExecute((changed & 19) != 18, changed & 1)) {
               // Both shift buttons run ShiftMonthDayAction and differ only in the delta
               // parameter: -1 here and +1 two controls later.
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230867), context.getString(2131821549), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthDayAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthDayAction.Companion.getDeltaKey().to(Integer.valueOf(-1))})), null, ButtonStyle.TONAL, dayComposer, 24576, 8);
               // Keeps only the row's change flags (2, 4 and 8) for the dividers, which receive
               // the row scope itself; for example, changed = 22 passes 6.
               int dayRowFlags = changed & 14;
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               // The chip runs ResetMonthDayAction with an empty parameter list, so that action
               // receives no delta.
               ComponentUtils.SelectableChip(String.valueOf(date.getDayOfMonth()), context.getString(2131821555), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ResetMonthDayAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[0])), null, ButtonStyle.TONAL, dayComposer, 24576);
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230868), context.getString(2131821546), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthDayAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthDayAction.Companion.getDeltaKey().to(Integer.valueOf(1))})), null, ButtonStyle.TONAL, dayComposer, 24576, 8);
               ComponentUtils.Divider(dayRow, dayComposer, dayRowFlags);
               // Unlike the other controls, this button starts an activity instead of running a
               // callback, and it passes null for the style.
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230866), context.getString(2131821545), androidx.glance.appwidget.action.StartActivityIntentActionKt.actionStartActivity(ContextUtils.createOpenIntent(context, date), androidx.glance.action.ActionParametersKt.actionParametersOf()), null, null, dayComposer, 0, 24);
            } else {
               // Lets the composer keep the previously emitted row when execution is skipped.
               dayComposer.skipToGroupEnd();
            }

            return unit;
         default:
            // Mirrors the day branch line for line, with ShiftMonthAction and ResetMonthAction in
            // place of the day actions.
            androidx.glance.layout.RowScope monthRow = (androidx.glance.layout.RowScope) scopeArg;
            androidx.compose.runtime.Composer monthComposer = (androidx.compose.runtime.Composer) composerArg;
            monthRow.getClass();
            if((changed & 6) == 0) {
               boolean monthRowChanged;
               if((changed & 8) == 0) {
                  monthRowChanged = monthComposer.changed(monthRow);
               } else {
                  monthRowChanged = monthComposer.changedInstance(monthRow);
               }

               changed |= monthRowChanged?4:2;
            }

            if(monthComposer.shouldExecute((changed & 19) != 18, changed & 1)) {
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230867), context.getString(2131821549), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthAction.Companion.getDeltaKey().to(Integer.valueOf(-1))})), null, ButtonStyle.TONAL, monthComposer, 24576, 8);
               int monthRowFlags = changed & 14;
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.SelectableChip(String.valueOf(date.getDayOfMonth()), context.getString(2131821555), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ResetMonthAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[0])), null, ButtonStyle.TONAL, monthComposer, 24576);
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230868), context.getString(2131821546), androidx.glance.appwidget.action.RunCallbackActionKt.actionRunCallback(ShiftMonthAction.class, androidx.glance.action.ActionParametersKt.actionParametersOf(new androidx.glance.action.ActionParameters.Pair[]{ShiftMonthAction.Companion.getDeltaKey().to(Integer.valueOf(1))})), null, ButtonStyle.TONAL, monthComposer, 24576, 8);
               ComponentUtils.Divider(monthRow, monthComposer, monthRowFlags);
               ComponentUtils.IconButton(androidx.glance.ImageKt.ImageProvider(2131230866), context.getString(2131821545), androidx.glance.appwidget.action.StartActivityIntentActionKt.actionStartActivity(ContextUtils.createOpenIntent(context, date), androidx.glance.action.ActionParametersKt.actionParametersOf()), null, null, monthComposer, 0, 24);
            } else {
               monthComposer.skipToGroupEnd();
            }

            return unit;
      }
   }
}
