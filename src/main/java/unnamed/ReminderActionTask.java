/*
 * Turns a press on the reminder alert screen into a broadcast built by
 * AppUtils.buildReminderIntent from the activity's current reminder. Kind 0 sends the SNOOZE
 * action and any other kind sends the DISMISS action. After the broadcast is sent the activity is
 * finished. invoke always returns the unit value, so the object can be used wherever a no-argument
 * ContentSlot callback is expected.
 */
package unnamed;

import de.pelrelor.calendula.data.reminders.ReminderActionReceiver;
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReminderActionTask implements Function0<Object> {
    public final byte kind;
    public final ReminderAlertActivity activity;

    public ReminderActionTask(ReminderAlertActivity reminderAlertActivity, byte b) {
        this.kind = b;
        this.activity = reminderAlertActivity;
    }

    @Override // unnamed.ContentSlot
    public final Object invoke() {
        byte b = this.kind;
        Unit startupReadRetryWrapper = UnitValue.INSTANCE;
        ReminderAlertActivity activity2 = this.activity;
        switch (b) {
            case 0:
                int i = ReminderAlertActivity.DEFAULT_FLAGS;
                ReminderAlert cachedReminder = activity2.currentReminder;
                // With no current reminder the press does nothing: no broadcast is sent and the
                // activity stays open.
                if (cachedReminder != null) {
                    int i2 = ReminderActionReceiver.DEFAULT_REMINDER_ID;
                    activity2.sendBroadcast(IntentFactory.buildReminderIntent(activity2, "de.pelrelor.calendula.reminders.SNOOZE", cachedReminder));
                    // finish runs only after sendBroadcast has been handed the intent, so the
                    // activity closes after the action has gone out.
                    activity2.finish();
                }
                return startupReadRetryWrapper;
            default:
                int i3 = ReminderAlertActivity.DEFAULT_FLAGS;
                ReminderAlert cachedReminder2 = activity2.currentReminder;
                // Same null rule as the snooze branch; only the action string differs.
                if (cachedReminder2 != null) {
                    int i4 = ReminderActionReceiver.DEFAULT_REMINDER_ID;
                    activity2.sendBroadcast(IntentFactory.buildReminderIntent(activity2, "de.pelrelor.calendula.reminders.DISMISS", cachedReminder2));
                    activity2.finish();
                }
                return startupReadRetryWrapper;
        }
    }
}
