/*
 * Three actions on one toggle controller, chosen by kind. Kind 0 returns the negation of active.
 * Kind 1 selects all text, notifies onChange, mirrors the selection into the controller and
 * updates it. Any other kind runs onCancel when one is set.
 */
package unnamed;

public final class ToggleAction implements ContentSlot {
    public final byte kind;
    public final ToggleController controller;

    public ToggleAction(ToggleController toggleController, byte b) {
        this.kind = b;
        this.controller = toggleController;
    }

    @Override // unnamed.ContentSlot
    public final Object run() {
        switch (this.kind) {
            case 0:
                // Autoboxed to a Boolean, unlike the other branches, which return Unit.
                return !this.controller.active;
            case 1:
                ToggleController toggleController = this.controller;
                // The selection spans the whole text, so a five-character text gives packRange(0,
                // 5).
                EditValue newValue = ToggleController.withSelection(toggleController.getValue().annotated, GlanceWidgetHelpers.packRange(0, toggleController.getValue().annotated.text.length()));
                // onChange sees the new value before the controller's own value, range and update
                // change.
                toggleController.onChange.invoke(newValue);
                long selection = newValue.selection;
                // Only the selection is taken from the new value; the other fields come from the
                // controller's current value.
                toggleController.value = EditValue.copy(toggleController.value, null, selection, 5);
                toggleController.selectionRange = new TextRange(selection);
                toggleController.update(true);
                return UnitValue.INSTANCE;
            default:
                ToggleController toggleController2 = this.controller;
                ContentSlot contentSlot = toggleController2.onCancel;
                // A null onCancel makes this branch a no-op that still returns Unit.
                if (contentSlot != null) {
                    contentSlot.run();
                }
                return UnitValue.INSTANCE;
        }
    }
}
