/*
 * Describes a clickable modifier as an immutable value. create builds a fresh ClickableNode by
 * copying all eight fields, and update pushes the same eight values into an existing node. equals
 * and hashCode both cover every field, so a new field has to be added to create, update, equals
 * and hashCode together.
 */
package unnamed;

final class ClickableModifierElement extends NodeElement {
    public final JoinedKey modifierKey;
    public final InteractionKind interactionSource;
    public final boolean isEnabled;
    public final RoleSpec role;
    public final LabelSource onClickLabel;
    public final IndicationSpec indication;
    public final boolean fillMaxSize;
    public final ClickHandler clickHandler;

    /**
     * The parameter order differs from the field order, so callers must follow this signature.
     */
    public ClickableModifierElement(
            ClickHandler clickHandler,
            IndicationSpec indication,
            RoleSpec role,
            LabelSource onClickLabel,
            InteractionKind interactionSource,
            JoinedKey modifierKey,
            boolean isEnabled,
            boolean fillMaxSize) {
        this.modifierKey = modifierKey;
        this.interactionSource = interactionSource;
        this.isEnabled = isEnabled;
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.indication = indication;
        this.fillMaxSize = fillMaxSize;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Entity create() {
        ClickableNode node = new ClickableNode();
        node.modifierKey = this.modifierKey;
        node.interactionSource = this.interactionSource;
        node.isEnabled = this.isEnabled;
        node.role = this.role;
        node.onClickLabel = this.onClickLabel;
        node.indication = this.indication;
        node.fillMaxSize = this.fillMaxSize;
        node.clickHandler = this.clickHandler;
        return node;
    }

    @Override
    public final void update(Entity clickableNode) {
        ((ClickableNode) clickableNode).updateNode(this.clickHandler, this.indication, this.role, this.onClickLabel, this.interactionSource, this.modifierKey, this.fillMaxSize, this.isEnabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison rather than instanceof.
        if (other == null || ClickableModifierElement.class != other.getClass()) {
            return false;
        }
        ClickableModifierElement that = (ClickableModifierElement) other;
        // modifierKey is compared with equals and so must be non-null, interactionSource by
        // identity, and role, label, indication and handler null-safely.
        return this.modifierKey.equals(that.modifierKey) && this.interactionSource == that.interactionSource
                && this.isEnabled == that.isEnabled && Objects2.areEqual(this.role, that.role)
                && Objects2.areEqual(this.onClickLabel, that.onClickLabel)
                && Objects2.areEqual(this.indication, that.indication) && this.fillMaxSize == that.fillMaxSize
                && Objects2.areEqual(this.clickHandler, that.clickHandler);
    }

    @Override
    public final int hashCode() {
        int result = this.modifierKey.hashCode() * 31;
        // Folds isEnabled and then a constant false into the running hash with
        // ResourceFormatter.combine.
        int combined = ResourceFormatter.combine(
                ResourceFormatter.combine((this.interactionSource.hashCode() + result) * 31, 31, this.isEnabled), 31, false);
        RoleSpec role = this.role;
        // A null role, label, indication or handler adds 0, in line with equals treating two nulls
        // as equal.
        int withRole = (combined + (role != null ? role.hashCode() : 0)) * 31;
        LabelSource onClickLabel = this.onClickLabel;
        int withLabel = (withRole + (onClickLabel != null ? onClickLabel.hashCode() : 0)) * 31;
        IndicationSpec indication = this.indication;
        int withIndication = ResourceFormatter.combine((withLabel + (indication != null ? indication.hashCode() : 0)) * 31, 31, this.fillMaxSize);
        ClickHandler clickHandler = this.clickHandler;
        // The last term is added without a further multiply by 31.
        return withIndication + (clickHandler != null ? clickHandler.hashCode() : 0);
    }
}
