/*
 * Renders one selectable list row as a four-argument composable lambda. p0 is the item's Integer
 * value, p1 a cj3 entry, p2 the oq1 composer and p3 the incoming flag bits. The body first fills
 * in flag bits for the value and the entry. Then it either skips through W or computes the
 * selection state, the label and an optional subtitle. It builds a content lambda and a click
 * handler kept across calls through Q and n0, and passes all of them to ri0.h.
 */
package unnamed;

import java.util.List;

public final class ItemContentComposable implements wp1 {
    public final List selectedItems;
    public final LoweredFunction3 subtitleProvider;
    public final qp1 onToggle;
    public final boolean multiSelect;
    public final tz2 expandedState;
    public final tz2 selectionState;

    public ItemContentComposable(List selectedItems, LoweredFunction3 subtitleProvider, qp1 onToggle, boolean multiSelect, tz2 expandedState, tz2 selectionState) {
        this.selectedItems = selectedItems;
        this.subtitleProvider = subtitleProvider;
        this.onToggle = onToggle;
        this.multiSelect = multiSelect;
        this.expandedState = expandedState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object q(Object p0, Object p1, Object p2, Object p3) {
        Integer boxedValue = (Integer) p0;
        int intValue = boxedValue;
        cj3 entry = (cj3) p1;
        oq1 composer = (oq1) p2;
        int dirty = (Integer) p3;
        // Bits 0x6 belong to the item value. If the caller left them at zero, they become 4 or 2
        // depending on d(intValue).
        if ((dirty & 6) == 0) {
            dirty |= composer.d(intValue) ? 4 : 2;
        }
        // Bits 0x30 do the same for the entry, keyed by its ordinal: 32 or 16.
        if ((dirty & 0x30) == 0) {
            dirty |= composer.d(entry.ordinal()) ? 32 : 16;
        }
        // The second argument is false only when the bits under 0x93 are exactly 0x92. Example:
        // incoming 0 with both checks false gives 2 | 16 = 0x12, which is not 0x92, so true is
        // passed.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // contains is called with the boxed Integer, so the match goes through Integer.equals
            // against the list's elements.
            boolean selected = this.selectedItems.contains(boxedValue);
            int valueChanged = dirty & 0xE;
            String label = kq3.b(intValue, valueChanged, composer);
            LoweredFunction3 provider = this.subtitleProvider;
            String subtitle;
            // Without a provider the subtitle stays null. Each branch opens d0 with its own
            // constant and closes with p(false).
            if (provider == null) {
                composer.d0(1315085823);
                composer.p(false);
                subtitle = null;
            } else {
                composer.d0(-1343051198);
                subtitle = (String) provider.f(boxedValue, composer, valueChanged);
                composer.p(false);
            }
            nh0 content = oh0.M(1727175443, new c70(selected, this.onToggle, this.multiSelect, this.selectedItems, intValue, this.expandedState, this.selectionState), composer);
            boolean invalid = composer.f(this.onToggle) | composer.g(this.multiSelect) | composer.h(this.selectedItems) | (valueChanged == 4);
            Object onClick = composer.Q();
            // A new handler is built and stored through n0 when any captured input is flagged, or
            // when Q returns the cj0.a marker. Otherwise the handler stored earlier is reused.
            if (invalid || onClick == cj0.a) {
                onClick = new uf3(intValue, this.selectedItems, this.multiSelect, this.onToggle, this.expandedState, this.selectionState);
                composer.n0(onClick);
            }
            // Only the entry's bits, dirty & 0x70, are forwarded, along with fixed constants for
            // the remaining parameters.
            ri0.h(label, entry, null, subtitle, selected, false, null, null, 0.0F, false, null, content, (fp1) onClick, false, composer, dirty & 0x70, 48, 26596);
        } else {
            composer.W();
        }
        return r55.a;
    }
}
