/*
 * Callback that configures a ClickBuilder for the item at position index. The first item gets a
 * first action and the last item, at itemSet.count - 1, gets a last action. Each action is chosen
 * by whether the dial's wheel is active and not inverted.
 */
package unnamed;

public final class ClickRuleBinder implements UnitCallback {
    public final int index;
    public final ClickAction action1;
    public final ClickAction action2;
    public final ClickAction action3;
    public final ClickAction action4;
    public final boolean inverted;
    public final IntArraySet itemSet;
    public final AngleDial dial;

    public ClickRuleBinder(
            int index,
            AngleDial dial,
            boolean inverted,
            ClickAction action1,
            ClickAction action2,
            IntArraySet itemSet,
            ClickAction action3,
            ClickAction action4) {
        this.index = index;
        this.dial = dial;
        this.inverted = inverted;
        this.action1 = action1;
        this.action2 = action2;
        this.itemSet = itemSet;
        this.action3 = action3;
        this.action4 = action4;
    }

    @Override
    public final Object invoke(Object obj) {
        ClickBuilder clickBuilder = (ClickBuilder) obj;
        int index = this.index;
        AngleDial dial = this.dial;
        boolean inverted = this.inverted;
        // With a single item (count 1), index 0 takes both branches and receives both a first and
        // a last action.
        if (index == 0) {
            // action1 and action3 apply only when the wheel is active and inverted is false; in
            // every other case action2 and action4 apply.
            clickBuilder.first(dial.wheel.isActive() && !inverted ? this.action1 : this.action2);
        }
        if (index == this.itemSet.count - 1) {
            clickBuilder.last(dial.wheel.isActive() && !inverted ? this.action3 : this.action4);
        }
        return UnitValue.INSTANCE;
    }
}
