/*
 * Runs one of three behaviours chosen by the kind byte passed at construction. Kind 2 draws
 * reminder alert content for a ReminderAlertActivity, and kind 20 draws a countdown widget body
 * from a CountdownUiState. Every other kind folds an event into a Pair that counts how often a
 * ReminderAlert was seen. The two drawing branches take a Composer and a change mask and skip
 * their body when the mask allows. They wrap each alternative in its own replace group and keep
 * callbacks in the composer's remembered slots, so the same instances are reused across
 * recompositions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;

import de.pelrelor.calendula.MainActivity;
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity;
import de.pelrelor.calendula.widget.config.WidgetConfigActivity;

import java.util.Set;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

import unnamed.CountdownUiState.InitialState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiActionDispatcher implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke: 2 and 20 have their own cases, and any other value takes the
     * counting default.
     */
    public final byte kind;
    /**
     * Cast to a different type by each branch, so it must match the kind it was built with.
     */
    public final Object target;

    public UiActionDispatcher(Object target, byte sourceIndex) {
        this.kind = sourceIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte sourceIndex = this.kind;
        // This is the marker rememberedValue returns when a slot holds nothing yet, so comparing
        // against it detects the first composition.
        Object empty = Composer.Companion.getEmpty();
        // Stays null unless a nonzero widget id is found below, in which case the message content
        // gets a click action.
        Action action = null;
        Object result;

        switch (sourceIndex) {
            case 2: {
                ReminderAlertActivity activity = (ReminderAlertActivity) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                int flags = ReminderAlertActivity.DEFAULT_FLAGS;
                // The body runs unless the low two bits of changed equal 2; otherwise the else
                // branch skips to the group end and the earlier output stays.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object content = composer.rememberedValue();
                    // The back callback is created only on first composition and reused
                    // afterwards, because it captures nothing that can change.
                    if (content == empty) {
                        content = new ContentSlotLambda((byte) 13);
                        composer.updateRememberedValue(content);
                    }

                    // Registers an always-enabled back handler with the remembered callback while
                    // this content is shown.
                    BackHandlerKt.BackHandler(true, (Function0) content, composer, 54, 0);
                    AlertState state = (AlertState) activity.alertState.getValue();
                    // The loading state fills the screen with a surface in the theme's background
                    // colour and shows progress content.
                    if (Objects2.areEqual(state, AlertStates.INSTANCE)) {
                        composer.startReplaceGroup(-539277897);
                        Modifier size = SizeModifiers.fillMaxSize;
                        Surfaces.surface(size, null, ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.background, 0L, 0.0F, (BorderStroke) null, ComposableContents.progressContent, composer, 12582918, 122);
                        composer.endReplaceGroup();
                    } else {
                        // Any state other than the loading instance or AlertStateReady ends in an
                        // exception.
                        if (!(state instanceof AlertStateReady)) {
                            throw ResourceFormatter.unexpectedState(-539281053, composer, false);
                        }

                        composer.startReplaceGroup(-539273325);
                        // Checking changed(activity) rebuilds the callback when a different
                        // activity instance arrives, so it never acts on a stale activity.
                        boolean dismissChanged = composer.changed(activity);
                        Object dismiss = composer.rememberedValue();
                        if (dismissChanged || dismiss == empty) {
                            dismiss = new ReminderActionTask(activity, (byte) 1);
                            composer.updateRememberedValue(dismiss);
                        }

                        Function0 onDismiss = (Function0) dismiss;
                        // Each rememberedValue call reads the next slot in order, so these two
                        // remember blocks must keep their order and count.
                        boolean snoozeChanged = composer.changed(activity);
                        Object snooze = composer.rememberedValue();
                        if (snoozeChanged || snooze == empty) {
                            snooze = new ReminderActionTask(activity, (byte) 0);
                            composer.updateRememberedValue(snooze);
                        }

                        ComposeRuntime.AlertContent((AlertStateReady) state, onDismiss, (Function0) snooze, null, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 20: {
                CountdownUiState uiState = (CountdownUiState) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The composition's Context is used both for string lookups and to build the
                    // intents below.
                    Context context = (Context) composer.consume(CompositionLocalsKt.getLocalContext());
                    // Before any data is ready, only a title text is shown.
                    if (Objects2.areEqual(uiState, InitialState.INSTANCE)) {
                        composer.startReplaceGroup(571919335);
                        String title = context.getString(2131821544);
                        // getClass() fails with a NullPointerException if the looked-up string is
                        // null.
                        title.getClass();
                        CountdownWidgets.TitleText(title, null, composer, 0, 2);
                        composer.endReplaceGroup();
                    } else {
                        if (!(uiState instanceof ReadyState)) {
                            throw ResourceFormatter.unexpectedState(571918380, composer, false);
                        }

                        composer.startReplaceGroup(549757892);
                        ReadyState readyState = (ReadyState) uiState;
                        // This may be null; together with a value of 0 it decides whether a
                        // configure action can be attached.
                        Number widgetId = readyState.appWidgetId;
                        CountdownSettings options = readyState.options;
                        CountdownEvent event = readyState.event;
                        // A loaded event is shown directly, and otherwise a message explains why
                        // none is shown.
                        if (event != null) {
                            composer.startReplaceGroup(571925888);
                            CountdownWidgets.EventContent(event, readyState, composer, 72);
                            composer.endReplaceGroup();
                        } else {
                            CountdownMode mode = options.mode;
                            CountdownMode pinned = CountdownMode.PINNED;
                            // This covers pinned mode with no pinned event chosen; tapping the
                            // message opens WidgetConfigActivity for this widget when the id is
                            // usable.
                            if (mode == pinned && options.pinnedEvent == null) {
                                composer.startReplaceGroup(571930730);
                                String countdownName = context.getString(2131821528);
                                countdownName.getClass();
                                if (widgetId != null) {
                                    // An id of 0 counts as absent, so for widgetId 0 the action
                                    // stays null and the message has no click target.
                                    if (widgetId.intValue() == 0) {
                                        widgetId = null;
                                    }

                                    if (widgetId != null) {
                                        int id = widgetId.intValue();
                                        int flags = WidgetConfigActivity.DEFAULT_FLAGS;
                                        // The "appWidgetId" extra tells the config activity which
                                        // widget to edit.
                                        Intent intent = new Intent(context, WidgetConfigActivity.class).putExtra("appWidgetId", id);
                                        intent.getClass();
                                        action = StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
                                    }
                                }

                                CountdownWidgets.MessageContent(countdownName, action, composer, 0);
                                composer.endReplaceGroup();
                            } else if (mode == pinned) {
                                composer.startReplaceGroup(571936870);
                                String eventTitle = options.title;
                                String message = context.getString(2131821534, eventTitle == null ? "" : eventTitle);
                                message.getClass();
                                if (widgetId != null) {
                                    if (widgetId.intValue() == 0) {
                                        widgetId = null;
                                    }

                                    if (widgetId != null) {
                                        int id = widgetId.intValue();
                                        int flags = WidgetConfigActivity.DEFAULT_FLAGS;
                                        Intent intent = new Intent(context, WidgetConfigActivity.class).putExtra("appWidgetId", id);
                                        intent.getClass();
                                        action = StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
                                    }
                                }

                                CountdownWidgets.MessageContent(message, action, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(571941991);
                                String title = context.getString(2131821559);
                                title.getClass();
                                Set set = MainActivity.DEFAULT_SET;
                                CountdownWidgets.MessageContent(title, StartActivityIntentActionKt.actionStartActivity(WidgetContentsKt.openAppIntent(context), ActionParametersKt.actionParametersOf()), composer, 0);
                                composer.endReplaceGroup();
                            }
                        }

                        // Closes the group opened before the event check; every inner branch
                        // closes its own group first.
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            // Counting fold: first must be a non-null Long, and second is the previous Pair or
            // null. For example, null yields Pair(alert, 1), and a previous Pair(x, 3) yields
            // Pair(alert, 4).
            default: {
                ReminderAlert alert = (ReminderAlert) target;
                Long event = (Long) first;
                Pair pair = (Pair) second;
                event.getClass();

                int count = 0;
                if (pair != null) {
                    count = ((Number) pair.second).intValue();
                }

                Integer nextCount = count + 1;
                result = new Pair(alert, nextCount);
            }
        }

        return result;
    }

    // The int argument is ignored.
    public UiActionDispatcher(Object target, int variant, byte sourceIndex) {
        this.kind = sourceIndex;
        this.target = target;
    }
}
