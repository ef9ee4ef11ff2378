/*
 * Holds the arguments of one CommonComposables.listItem call and replays that call when invoked
 * with a composer, so the item can be drawn again from the stored values.
 */
package unnamed;

public final class ContentRenderer implements ContentLambda {

    public final String label;

    public final ComposeBlock onClick;

    public final FlowHandle modifier;

    public final boolean enabled;

    public final boolean checked;

    public final boolean expanded;

    public final ComposableFunction trailing;

    public final ContentLambda leading;

    public final ComposableLambda content;

    /**
     * Changed mask from the captured call; invoke ORs in bit 0 and passes the result through
     * ChangedFlags.update.
     */
    public final int changed;

    public final int defaults;

    public ContentRenderer(String label, ComposeBlock onClick, FlowHandle modifier, boolean enabled, boolean checked, boolean expanded, ComposableFunction trailing, ContentLambda leading, ComposableLambda content, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.trailing = trailing;
        this.leading = leading;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object labelName) {
        UiComposer composer = (UiComposer) obj;
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        CommonComposables.listItem(label, onClick, modifier, this.enabled, checked, expanded, trailing, leading, content, composer, updatedChanged, defaults);
        return UnitValue.INSTANCE;
    }
}
