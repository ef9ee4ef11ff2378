/*
 * Bundles the callbacks a text selection UI needs into one class that picks its behaviour by kind:
 * handle states, cursor handle visibility, the toolbar's anchor rectangle, the stored toolbar
 * rectangle, the current text state, reset, the editable check, select all, and forwarding to
 * onAction. Each call reads or changes the shared SelectionController, so every result reflects
 * its state at call time.
 */
package unnamed;

public final class TextFieldAction implements ContentSlot {
    /**
     * Values 0 to 8 pick a case; any other value forwards to onAction.
     */
    public final byte kind;
    public final SelectionController state;

    public TextFieldAction(SelectionController state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SelectionController state = this.state;
        switch (kind) {
            case 0: return state.getHandleState(true, false);
            case 1: return state.getHandleState(false, false);
            case 2: return state.getCursorHandle(false).visible;
            case 3: {
                MutableValue mode = state.toolbarMode;
                EditState textState = state.textState;
                boolean collapsed = PackedRange.isCollapsed(textState.current().selection);
                // A rectangle is only computed when the toolbar mode matches the selection (Cursor
                // for a caret, Selection for a range), no handle is being dragged and the field is
                // focused; otherwise null is returned.
                if ((collapsed && (ToolbarMode) mode.getValue() == ToolbarMode.Cursor
                        || !collapsed && (ToolbarMode) mode.getValue() == ToolbarMode.Selection)
                        && state.draggingHandle() == null && (Boolean) state.focused.getValue()) {
                    LayoutCoords layout = state.getTextLayoutCoordinates();
                    if (layout != null) {
                        RectFloat bounds = ComposeHelpersKt.transformRect(layout);
                        // The anchor is the visible text bounds moved to window coordinates; the
                        // result is clipped to it below.
                        RectFloat anchor = StringResources.rectOf(layout.toWindow(bounds.getTopLeft()), bounds.getSize());
                        LayoutCoords layoutAgain = state.getTextLayoutCoordinates();
                        if (layoutAgain != null) {
                            long selection = textState.current().selection;
                            RectFloat contentRect;
                            if (PackedRange.isCollapsed(selection)) {
                                RectFloat caretRect = state.getCursorRect();
                                contentRect = StringResources.rectOf(layoutAgain.toWindow(caretRect.getTopLeft()), caretRect.getSize());
                            } else {
                                // For a range, left and right come from the two handles' x, the
                                // bottom from the lower handle's y, and the top from the higher of
                                // the line tops at the selection's start and end offsets.
                                long startPos = layoutAgain.toWindow(state.getHandlePosition(true));
                                long endPos = layoutAgain.toWindow(state.getHandlePosition(false));
                                TextLayoutSnapshot textLayout = state.layoutState.getLayoutResult();
                                if (textLayout == null) {
                                    contentRect = RectFloat.ZERO;
                                } else {
                                    // Offsets are packed with x in the high and y in the low 32 bits
                                    float startTop = textLayout.getCursorRect((int) (selection >> 32)).top;
                                    // The line top goes through toWindow as an offset with x 0,
                                    // and only the low 32 bits, the y, are kept.
                                    float startY = Float.intBitsToFloat((int) (layoutAgain.toWindow(((long) Float.floatToRawIntBits(0.0f)) << 32 | ((long) Float.floatToRawIntBits(startTop) & 0xffffffffL)) & 0xffffffffL));
                                    float endTop = textLayout.getCursorRect((int) (selection & 0xffffffffL)).top;
                                    float endY = Float.intBitsToFloat((int) (layoutAgain.toWindow(((long) Float.floatToRawIntBits(0.0f)) << 32 | ((long) Float.floatToRawIntBits(endTop) & 0xffffffffL)) & 0xffffffffL));
                                    float left = Math.min(Float.intBitsToFloat((int) (startPos >> 32)), Float.intBitsToFloat((int) (endPos >> 32)));
                                    float right = Math.max(Float.intBitsToFloat((int) (startPos >> 32)), Float.intBitsToFloat((int) (endPos >> 32)));
                                    // Handles at the same x would give a zero-width rect, so it is
                                    // widened by one pixel to stay non-empty.
                                    if (left == right) {
                                        right += 1.0f;
                                    }
                                    float top = Math.min(startY, endY);
                                    float bottom = Math.max(Float.intBitsToFloat((int) (startPos & 0xffffffffL)), Float.intBitsToFloat((int) (endPos & 0xffffffffL)));
                                    contentRect = new RectFloat(left, top, right, bottom);
                                }
                            }
                            // A content rect that lies outside the visible text yields null, not
                            // an empty intersection.
                            if (contentRect.overlaps(anchor)) {
                                return contentRect.intersect(anchor);
                            }
                        } else {
                            ErrorReporter.report("textLayoutCoordinates should not be null.");
                            StateErrors.fail();
                        }
                    }
                }
                return null;
            }
            case 4: return (RectFloat) state.toolbarRect.getValue();
            case 5: return state.textState.current();
            case 6: {
                state.resetState();
                return unit;
            }
            // Returns TRUE exactly when readOnly holds false; a null value there fails on
            // unboxing.
            case 7: return (Boolean) state.readOnly.getValue() == false ? Boolean.TRUE : Boolean.FALSE;
            case 8: {
                EditState textState = state.textState;
                TextEditor editor = textState.editor;
                EditFilter filter = textState.filter;
                // Select all: clears pending changes, sets the selection over the whole text, then
                // commits through the filter (merging with the previous undo step when possible),
                // finishes the edit and applies its change set.
                editor.buffer.getChanges().clear();
                EditBuffer buffer = editor.buffer;
                CalendarUtils.setSelectionRange(buffer, 0, buffer.text.length());
                editor.commit(filter, true, UndoMode.MergeIfPossible);
                editor.finishEdit(true);
                editor.applyChanges(editor.buffer.changeSet);
                return unit;
            }
            default: {
                ContentSlot callback = state.onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            }
        }
    }
}
