/*
 * Holds a shared CompositionKey and a helper that adds a key-handling element to a modifier only
 * when a handler is given.
 */
package unnamed;

public abstract class ModifierHelpers2 {
    public static final CompositionKey cache = new CompositionKey(new DefaultFactory(0));

    public static final UiModifier applyOptionalModifier(UiModifier modifier,
                                                         FocusTarget focusRequester,
                                                         KeyHandler onPreviewKeyEvent) {
        // A null handler returns the modifier unchanged even when focusRequester is set, so the
        // focus target is attached only together with a handler.
        return onPreviewKeyEvent == null
                ? modifier
                : modifier.chain(new KeyHandlerElement(focusRequester, onPreviewKeyEvent));
    }
}
