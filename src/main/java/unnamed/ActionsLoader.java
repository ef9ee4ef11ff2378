package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * The broadcast actions of a ScheduledUpdateReceiver: kind 0 those always handled (boot, package
 * replaced, the rollover alarm, time, time zone and date changes), kind 1 those plus the
 * throttled trigger actions (all it accepts).
 */
public final class ActionsLoader implements Function0<Set<String>> {
    private final AbstractWidgetReceiver receiver;
    private final byte kind;

    public ActionsLoader(AbstractWidgetReceiver receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Set<String> invoke() {
        ScheduledUpdateReceiver scheduled = (ScheduledUpdateReceiver) receiver;
        LinkedHashSet<String> actions = new LinkedHashSet<>();
        for (Object action : receiver.rebootActions) {
            actions.add((String) action);
        }
        actions.add(scheduled.getRolloverAction());
        actions.add("android.intent.action.TIME_SET");
        actions.add("android.intent.action.TIMEZONE_CHANGED");
        actions.add("android.intent.action.DATE_CHANGED");
        if (kind == 1) {
            actions.addAll(scheduled.getTriggerActions());
        }
        return actions;
    }
}
