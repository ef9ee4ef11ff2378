/*
 * Defers a composable call until a composer is supplied: a constructor captures the call's
 * arguments in the shared fields, and invoke(composer, changed) casts them back and calls either
 * CalendarUi.SelectedDaysRow or ContentHelper.renderContent, chosen by switchId. Both paths pass
 * the stored flags with bit 0 forced on through ComposeFlags.updateChangedFlags, and always return
 * Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposableContentWrapper implements ContentLambda {
    public final int switchId;
    public final Object content;
    public final Object state;
    public final Object items;
    public final boolean enabled;
    public final int flags;

    /**
     * The last argument becomes switchId, and both 0 and 1 lead to SelectedDaysRow; i becomes
     * flags. The fields are filled by position, so state holds the ArrayList and items holds the
     * List.
     */
    public ComposableContentWrapper(CalendarDay calendarDay, ArrayList list, List list2, boolean z, int i, int i2) {
        this.switchId = i2;
        this.content = calendarDay;
        this.state = list;
        this.items = list2;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Fixes switchId at 2, which invoke handles in its default branch; here state holds the
     * FlowHandle and items holds the ComposableLambda.
     */
    public ComposableContentWrapper(ComposeBlock composeBlock, boolean z, FlowHandle flowHandle, ComposableLambda composableLambda, int i) {
        this.switchId = 2;
        this.content = composeBlock;
        this.enabled = z;
        this.state = flowHandle;
        this.items = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
                Object obj3 = this.content;
                Object obj4 = this.state;
                Object obj5 = this.items;
                boolean z = this.enabled;
                CalendarUi.SelectedDaysRow((CalendarDay) obj3, (ArrayList) obj4, (List) obj5, z, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeFlags.updateChangedFlags(this.flags | 1);
                ContentHelper.renderContent((ComposeBlock) this.content, this.enabled, (FlowHandle) this.state, (ComposableLambda) this.items, composer2, updateChangedFlags2);
                break;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = ComposeFlags.updateChangedFlags(this.flags | 1);
                Object obj6 = this.content;
                Object obj7 = this.state;
                Object obj8 = this.items;
                boolean z2 = this.enabled;
                CalendarUi.SelectedDaysRow((CalendarDay) obj6, (ArrayList) obj7, (List) obj8, z2, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
