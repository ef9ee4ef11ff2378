/*
 * Mutable spacer node that holds only a modifier, starting from EmptyModifier. copy builds a new
 * spacer pointing at the same modifier object, so a copy differs only in identity until
 * setModifier gives it another modifier.
 */
package unnamed;

public final class EmittableSpacer implements EmittableNode {
    public WidgetModifier modifier = EmptyModifier.INSTANCE;

    @Override
    public final EmittableNode copy() {
        EmittableSpacer emittableSpacer = new EmittableSpacer();
        emittableSpacer.setModifier(this.modifier);
        return emittableSpacer;
    }

    @Override
    public final WidgetModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(WidgetModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        return "EmittableSpacer(modifier=" + this.modifier + ')';
    }
}
