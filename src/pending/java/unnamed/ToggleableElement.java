/*
 * Modifier element describing a toggleable node through its selected state, interaction source,
 * indication, enabled and focusable flags, role and click callback. create builds a fresh
 * ToggleableNode from these values and seeds its checked flag. update brings an existing node in
 * line and invalidates layout only when checked actually changes. equals and hashCode cover the
 * same seven values, so an element whose values are unchanged compares equal.
 */
package unnamed;

final class ToggleableElement extends ModifierNodeElement {
    public final boolean selected;
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final boolean enabled;
    public final boolean focusable;
    public final Role role;
    public final Function0 onClick;

    public ToggleableElement(boolean selected, InteractionSource interactionSource, Indication indication, boolean enabled, boolean focusable, Role role, Function0 onClick) {
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.focusable = focusable;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Entity create() {
        // The fifth constructor argument is null here. Checked is set after construction instead
        // of being passed in.
        ToggleableNode node = new ToggleableNode(interactionSource, indication, enabled, focusable, null, role, onClick);
        node.checked = selected;
        return node;
    }

    @Override
    public final void update(Entity entity) {
        ToggleableNode node = (ToggleableNode) entity;
        boolean checked = node.checked;
        boolean selected = this.selected;
        // Layout is invalidated only on a real change, so repeated updates with the same selected
        // value cost no more than the updateFields call.
        if (checked != selected) {
            node.checked = selected;
            ComposeHelpers.invalidateLayout(node);
        }
        node.updateFields(interactionSource, indication, enabled, focusable, null, role, onClick);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ToggleableElement.class != o.getClass()) return false;
        ToggleableElement other = (ToggleableElement) o;
        // onClick is compared by reference, so elements built with different lambda instances are
        // unequal even if the lambdas behave alike; the nullable fields go through Objects2.equal.
        return selected == other.selected && Objects2.equal(interactionSource, other.interactionSource) && Objects2.equal(indication, other.indication) && enabled == other.enabled && focusable == other.focusable && Objects2.equal(role, other.role) && onClick == other.onClick;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(selected) * 31;
        InteractionSource interactionSource = this.interactionSource;
        hash = (hash + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31;
        Indication indication = this.indication;
        hash = (hash + (indication != null ? indication.hashCode() : 0)) * 31;
        hash = ResourceFormatter.addBooleanHash(ResourceFormatter.addBooleanHash(hash, 31, enabled), 31, focusable);
        Role role = this.role;
        // Role adds its int value rather than its own hashCode. onClick is added last with no
        // further multiply, and it must be non-null here.
        hash = (hash + (role != null ? Integer.hashCode(role.value) : 0)) * 31;
        return onClick.hashCode() + hash;
    }
}
