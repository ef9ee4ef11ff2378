/*
 * Applies hover icons through the holder found under LocalDefaults.HOVER_ICON, using the default
 * pointer icon in place of null.
 */
package unnamed;

public final class PointerHoverIconNode extends PointerIconNodeBase {
    @Override
    public final void updatePointerIcon(HoverIcon icon) {
        DelegateHolder holder = (DelegateHolder) NodeLookup.lookup(this, LocalDefaults.HOVER_ICON);
        // When no holder is found, the icon update is dropped.
        if (holder != null) {
            ScopedDelegate delegate = (ScopedDelegate) holder;
            if (icon == null) {
                HoverIcon.Companion.getClass();
                icon = DefaultsHolder.DEFAULT_POINTER_ICON;
            }

            PointerUpdater.apply(delegate.owner, icon);
        }
    }

    public PointerHoverIconNode(HoverIconSpec iconSpec, TouchBoundsExpansion expansion) {
        super(iconSpec, expansion);
    }

    @Override
    public final Object getNodeName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
