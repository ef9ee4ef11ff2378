/*
 * Renders one list entry as Compose content, choosing the widget by the entry's type. An empty
 * entry draws a preview, a header entry draws a section header with its label, and a day entry
 * draws an all-day strip. Each branch runs in its own replace group with a distinct key, so the
 * composer keeps the branches apart when an entry's type changes. Any other entry type throws
 * through ComposeErrors.unexpectedBranch.
 */
package unnamed;

public final class ItemContentRenderer implements ComposableLambda4 {
    public final ComposeBlock scope;
    public final Density items;
    public final SelectionController state;
    public final Transform onAction;
    public final ContentLambda onDismiss;
    public final ItemSource interactionSource;
    public final ItemHandler onItemClick;
    public final ReadableState densityState;

    public ItemContentRenderer(ComposeBlock scope, Density items, SelectionController state, Transform onAction, ContentLambda onDismiss, ItemSource interactionSource, ItemHandler onItemClick, ReadableState densityState) {
        this.scope = scope;
        this.items = items;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.interactionSource = interactionSource;
        this.onItemClick = onItemClick;
        this.densityState = densityState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListEntry option = (ListEntry) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        if (option.equals(EmptyEntry.INSTANCE)) {
            composer.startReplaceGroup(169356215);
            CalendarComposeKt.WidgetPreview(0, composer);
            composer.endGroup(false);
        } else if (option instanceof HeaderEntry) {
            composer.startReplaceGroup(169357984);
            SectionHeaderKt.SectionHeader(((HeaderEntry) option).label, this.scope, composer, 0);
            composer.endGroup(false);
        } else if (option instanceof DayEntry) {
            composer.startReplaceGroup(169361784);
            DayEntry option2 = (DayEntry) option;
            // Reading the height state during composition means a change to it recomposes this
            // item.
            float itemHeight = ((Dp) this.densityState.getValue()).value;
            ItemSource interactionSource = this.interactionSource;
            boolean changedSource = composer.changed(interactionSource);
            ItemHandler onItemClick = this.onItemClick;
            boolean invalid = changedSource | composer.changedInstance(onItemClick);
            Object remembered = composer.rememberedValue();
            // The click transform is rebuilt only when the interaction source or handler changed,
            // or on first composition when the slot holds the empty marker; otherwise the
            // remembered instance is reused, so DayAllDayStrip gets the same object across
            // recompositions.
            if (invalid || remembered == ComposerDefaults.EMPTY) {
                remembered = new ItemClickAction(interactionSource, onItemClick, 0);
                composer.updateRememberedValue(remembered);
            }
            Transform transform = (Transform) remembered;
            // Shifts the caller's changed flags right by three and keeps the bits under mask 14;
            // for example changed 80 gives (80 >> 3) & 14 = 10 & 14 = 10.
            CalendarComposeKt.DayAllDayStrip(option2, this.items, itemHeight, this.state, this.onAction, this.onDismiss, transform, composer, (changed >> 3) & 14);
            composer.endGroup(false);
        } else {
            throw ComposeErrors.unexpectedBranch(169355660, composer, false);
        }
        return Unit.INSTANCE;
    }
}
