/*
 * Stores the arguments of one composable call and replays that call when invoked with a composer.
 * The constructor used fixes kind: the first sets 0 and leads to LabeledRow, and the second sets 1
 * and leads to ItemRow. primary, secondary and content hold different types for each kind, so the
 * casts in invoke hold only because kind and the stored values are always set together.
 */
package unnamed;

public final class ComposableInvocation implements ContentLambda {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final long packedValue;
    public final ComposeBlock onClick;
    public final boolean enabled;
    public final LambdaBase content;
    public final ComposableLambda composable;
    public final int changed;
    public final int defaults;

    public ComposableInvocation(ImageVectorHolder primary, String secondary, long packedValue, ComposeBlock onClick, boolean enabled, ComposableFunction content, ComposableLambda composable, int changed, int defaults) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.packedValue = packedValue;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.composable = composable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                // The changed mask captured at construction is passed on with its lowest bit set;
                // defaults is passed unchanged.
                EventEditorComposables.LabeledRow((ImageVectorHolder) this.primary, (String) this.secondary, this.packedValue, this.onClick, this.enabled, (ComposableFunction) this.content, this.composable, composer, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Reached only for kind 1, the only other value a constructor sets.
            default:
                ComposerHandle composer2 = (ComposerHandle) obj;
                CollectionUtils.ItemRow((ScreenModel) this.primary, (FlowHandle) this.secondary, this.onClick, (ComposeBlock) this.content, this.packedValue, this.enabled, this.composable, composer2, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public ComposableInvocation(ScreenModel primary, FlowHandle secondary, ComposeBlock onClick, ComposeBlock content, long packedValue, boolean enabled, ComposableLambda composable, int changed, int defaults) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.content = content;
        this.packedValue = packedValue;
        this.enabled = enabled;
        this.composable = composable;
        this.changed = changed;
        this.defaults = defaults;
    }
}
