/*
 * Captures every argument of one event-row call so it can be replayed as a composable. call casts
 * the composer and passes the stored values to CalendarWidgetUtils2.renderEventRow: thirteen
 * directly, and maxLines through IntLiteral.markChanged. All fields are final and set once in the
 * constructor, so every replay uses the same values.
 */
package unnamed;

public final class ItemConfig implements ComposableFunction {
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ComposeLambdaWrapper icon;
    public final CalendarFieldHolder shape;
    public final String description;
    public final ContentSlot leadingContent;
    public final ContentSlot trailingContent;
    public final boolean focusable;
    public final boolean selectable;
    public final ContentModifier colors;
    public final ComposeLambdaWrapper onClick;
    public final int maxLines;

    public ItemConfig(String title, boolean enabled, boolean visible, boolean expanded, ComposeLambdaWrapper icon, CalendarFieldHolder shape, String description, ContentSlot leadingContent, ContentSlot trailingContent, boolean focusable, boolean selectable, ContentModifier colors, ComposeLambdaWrapper onClick, int maxLines) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.icon = icon;
        this.shape = shape;
        this.description = description;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.focusable = focusable;
        this.selectable = selectable;
        this.colors = colors;
        this.onClick = onClick;
        this.maxLines = maxLines;
    }

    @Override
    public final Object call(Object composerArg, Object changedArg) {
        oq1 composer = (oq1) composerArg;
        ((Integer) changedArg).intValue();
        // The flags argument is built from maxLines with its lowest bit forced on before
        // markChanged sees it. For example, 3 stays 3 and 4 becomes 5.
        CalendarWidgetUtils2.renderEventRow(this.title, this.enabled, this.visible, this.expanded, this.icon, this.shape, this.description, this.leadingContent, this.trailingContent, this.focusable, this.selectable, this.colors, this.onClick, composer, IntLiteral.markChanged(this.maxLines | 1));
        return UnitValue.INSTANCE;
    }
}
