/*
 * Renders a selectable option list into a row scope through the composer. It draws an optional
 * header label, an optional highlighted supporting item, one list item per entry of items, and a
 * final placeholder item that toggles expandedState and reveals more content in an animated
 * visibility block. Each click handler is stored in the composer's remembered slots and rebuilt
 * only when its captured inputs change. Each conditional branch opens its own replace group, so
 * the composer can tell the branches apart. All fields are set once in the constructor and read on
 * every render.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class OptionListContent implements ComposableFunction {
    public final String header;
    public final String supportingText;
    public final boolean highlighted;
    public final Transform state;
    public final ComposeBlock onSelect;
    /**
     * Entries are unboxed as Number in renderContent, so each must be numeric; that value is what
     * itemContent formats and what selectedIndex is matched against.
     */
    public final List items;
    public final Integer placeholderIndex;
    /**
     * Used with a row index to pick each row's ItemPosition, including the placeholder row, which
     * takes index items.size() when collapsed.
     */
    public final int count;
    public final StateHolder expandedState;
    public final Integer selectedIndex;
    /**
     * Called as a function from an Integer value to a label; its result is cast to String, so it
     * must return a String or null.
     */
    public final ComposableFunction itemContent;
    public final StateHolder contentState;
    public final StateHolder scrollState;
    public final int maxHeight;

    public OptionListContent(String header, String supportingText, boolean highlighted, Transform state, ComposeBlock onSelect, List items, Integer placeholderIndex, int count, StateHolder expandedState, Integer selectedIndex, ComposableFunction itemContent, StateHolder contentState, StateHolder scrollState, int maxHeight) {
        this.header = header;
        this.supportingText = supportingText;
        this.highlighted = highlighted;
        this.state = state;
        this.onSelect = onSelect;
        this.items = items;
        this.placeholderIndex = placeholderIndex;
        this.count = count;
        this.expandedState = expandedState;
        this.selectedIndex = selectedIndex;
        this.itemContent = itemContent;
        this.contentState = contentState;
        this.scrollState = scrollState;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object renderContent(Object scopeObject, Object composerObject, Object flagsObject) {
        RowScope scope = (RowScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Integer) flagsObject).intValue();
        Integer defaultFlags = 0;
        scope.getClass();
        // record whether the scope changed when the caller did not say
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        // When the composer reports that no work is needed, the else branch skips the whole group
        // and the previous output stays in place.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            String headerText = this.header;
            if (headerText != null) {
                // The header and no-header paths use different group keys, and both close with
                // endGroup, so the group structure stays balanced either way.
                composer.startReplaceGroup(1930139722);
                ButtonDefaults.label(headerText, composer, 0);
            } else {
                composer.startReplaceGroup(-295181930);
            }
            composer.endGroup(false);
            String supporting = this.supportingText;
            Transform transform = this.state;
            ComposeBlock block = this.onSelect;
            Sentinel empty = ComposerSentinels.EMPTY;
            if (supporting != null) {
                composer.startReplaceGroup(-295132454);
                boolean isHighlighted = this.highlighted;
                ComposableLambda highlightContent = isHighlighted ? AgendaUiUtils.highlightedContent : null;
                // The handler is rebuilt when either captured value changed, or on first
                // composition when the slot still holds the EMPTY sentinel; otherwise the stored
                // instance is reused so the click listener stays stable.
                boolean invalid = composer.changed(transform) | composer.changed(block);
                Object selectionHandler = composer.rememberedValue();
                if (invalid || selectionHandler == empty) {
                    selectionHandler = new SelectionHandler(transform, block, 1);
                    composer.updateRememberedValue(selectionHandler);
                }
                CollectionUtils.ListItem(supporting, ItemPosition.Alone, null, null, isHighlighted, false, null, 0.0f, false, null, highlightContent, (ComposeBlock) selectionHandler, composer, 48, 0, 5100);
                CoroutineUtils.spacer(composer, ModifierUtils.padding(EmptyModifier.instance, 24.0f));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-294675018);
                composer.endGroup(false);
            }
            composer.startReplaceGroup(1930158081);
            Iterator iterator = this.items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // An index that has wrapped negative means there are more entries than an int can
                // count, so iteration stops with an exception.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                int itemValue = ((Number) item).intValue();
                Integer selected = this.selectedIndex;
                // Selection matches item values, not positions: with items [3, 5] and
                // selectedIndex 5, only the second row is selected and gets the light blue
                // content.
                boolean isSelected = selected != null && itemValue == selected.intValue();
                ComposableFunction composableFunction = this.itemContent;
                String itemText = (String) composableFunction.renderContent(Integer.valueOf(itemValue), composer, defaultFlags);
                ItemPosition itemPosition = CollectionUtils.itemPosition(index, this.count);
                ComposableLambda selectedContent = isSelected ? AgendaUiUtils.colorLightBlue : null;
                // Each row's handler is also keyed on its itemValue, so a row whose value differs
                // from the last composition gets a new handler bound to the new value.
                boolean itemInvalid = composer.changed(transform) | composer.changedInt(itemValue) | composer.changed(block);
                Object itemHandler = composer.rememberedValue();
                if (itemInvalid || itemHandler == empty) {
                    itemHandler = new ItemSelectionHandler(transform, itemValue, block, 1);
                    composer.updateRememberedValue(itemHandler);
                }
                CollectionUtils.ListItem(itemText, itemPosition, null, null, isSelected, false, null, 0.0f, false, null, selectedContent, (ComposeBlock) itemHandler, composer, 0, 0, 5100);
                index = nextIndex;
            }
            composer.endGroup(false);
            Integer placeholder = this.placeholderIndex;
            String placeholderText;
            if (placeholder == null) {
                composer.startReplaceGroup(-293913628);
                composer.endGroup(false);
                placeholderText = null;
            } else {
                composer.startReplaceGroup(-293913627);
                placeholderText = (String) this.itemContent.renderContent(placeholder, composer, defaultFlags);
                composer.endGroup(false);
            }
            // When there is no placeholderIndex, or when itemContent returned null for it, the
            // label falls back to a string resource.
            if (placeholderText == null) {
                placeholderText = StringResources.stringResource(composer, 1930182271, 2131820771, composer, false);
            } else {
                composer.startReplaceGroup(1930181372);
                composer.endGroup(false);
            }
            StateHolder expanded = this.expandedState;
            boolean isExpanded = ((Boolean) expanded.getValue()).booleanValue();
            // When expanded, the placeholder row sits at Top; when collapsed, it takes the
            // position right after the items, for example index 2 when there are two items.
            ItemPosition placeholderPosition = isExpanded ? ItemPosition.Top : CollectionUtils.itemPosition(this.items.size(), this.count);
            ComposableLambda placeholderContent;
            if (placeholder != null) {
                placeholderContent = AgendaUiUtils.colorLime;
            } else {
                placeholderContent = null;
            }
            boolean expandedChanged = composer.changed(expanded);
            Object toggleHandler = composer.rememberedValue();
            // The toggle handler depends only on expandedState, so it survives changes to the
            // items and the selection.
            if (expandedChanged || toggleHandler == empty) {
                toggleHandler = new ExpandToggleHandler(expanded, 15);
                composer.updateRememberedValue(toggleHandler);
            }
            CollectionUtils.ListItem(placeholderText, placeholderPosition, null, null, placeholder != null, false, null, 0.0f, false, null, placeholderContent, (ComposeBlock) toggleHandler, composer, 0, 0, 5100);
            // The expanded value drives the animated block. Its content lambda is remembered under
            // a fixed key and captures the content and scroll state, the height cap and the
            // selection inputs, and the scope bits of changedFlags are passed through to it.
            ComposeHelpers.drawAnimatedVisibility(scope, (Boolean) expanded.getValue(), null, TransitionUtils.rememberDpSize(composer), TransitionUtils.rememberDpScale(composer), null, ComposeHelpers.rememberRestartableLambda(1395375860, new ItemContentLambda(this.contentState, this.scrollState, this.itemContent, this.maxHeight, transform, block), composer), composer, (changedFlags & 14) | 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
