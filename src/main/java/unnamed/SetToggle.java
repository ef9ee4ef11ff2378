/*
 * Toggles one Long in a Set: when isChecked the value is added, otherwise it is removed, and the
 * set returned by SetUtils is the result. The variant byte does not change the outcome, because
 * both switch branches compute the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class SetToggle implements Function1 {
    public final byte variant;
    public final boolean isChecked;
    public final long value;

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        long value = this.value;
        boolean isChecked = this.isChecked;
        Set set = (Set) obj;
        switch (variant) {
            case 0:
                set.getClass();
                // Example: value 7 with isChecked false applied to {3, 7} yields {3}. The value is
                // boxed with Long.valueOf so that it compares equal to Long elements.
                return isChecked ? SetUtils.plusElement(set, Long.valueOf(value)) : SetUtils.minusElement(set, Long.valueOf(value));
            default:
                set.getClass();
                return isChecked ? SetUtils.plusElement(set, Long.valueOf(value)) : SetUtils.minusElement(set, Long.valueOf(value));
        }
    }

    public SetToggle(boolean isChecked, long value, byte variant) {
        this.variant = variant;
        this.isChecked = isChecked;
        this.value = value;
    }

}
