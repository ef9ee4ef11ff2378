/*
 * Holds sixteen color values for a text field, named by role and by state, and gives the set value
 * semantics. equals compares every field with Color2.isSame, and hashCode folds the same sixteen
 * fields together in declaration order.
 */
package unnamed;

public final class TextFieldColors {
    /**
     * Stored as raw long values, which equals compares through Color2.isSame rather than with ==.
     */
    public final long focusedTextColor;
    public final long unfocusedTextColor;
    public final long disabledTextColor;
    public final long errorTextColor;
    public final long focusedContainerColor;
    public final long unfocusedContainerColor;
    public final long disabledContainerColor;
    public final long errorContainerColor;
    /**
     * Cursor colors exist only for the normal and error states; there is no focused or disabled
     * variant.
     */
    public final long cursorColor;
    public final long errorCursorColor;
    public final long focusedIndicatorColor;
    public final long unfocusedIndicatorColor;
    public final long disabledIndicatorColor;
    public final long errorIndicatorColor;
    /**
     * Label colors cover only the focused and unfocused states.
     */
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;

    /**
     * Arguments map one-to-one onto the fields in the same order. Because all sixteen are longs,
     * swapping two at a call site is not caught by the type checker.
     */
    public TextFieldColors(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long errorCursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedLabelColor, long unfocusedLabelColor) {
        this.focusedTextColor = focusedTextColor;
        this.unfocusedTextColor = unfocusedTextColor;
        this.disabledTextColor = disabledTextColor;
        this.errorTextColor = errorTextColor;
        this.focusedContainerColor = focusedContainerColor;
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.disabledContainerColor = disabledContainerColor;
        this.errorContainerColor = errorContainerColor;
        this.cursorColor = cursorColor;
        this.errorCursorColor = errorCursorColor;
        this.focusedIndicatorColor = focusedIndicatorColor;
        this.unfocusedIndicatorColor = unfocusedIndicatorColor;
        this.disabledIndicatorColor = disabledIndicatorColor;
        this.errorIndicatorColor = errorIndicatorColor;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once and skips the field checks.
        if (this == other) {
            return true;
        }
        // Only another TextFieldColors can match; null and other types return false before the
        // cast.
        if (other == null || !(other instanceof TextFieldColors)) {
            return false;
        }
        TextFieldColors textFieldColors = (TextFieldColors) other;
        // A single differing field makes the result false; the checks run in declaration order and
        // stop at the first mismatch.
        if (!Color2.isSame(this.focusedTextColor, textFieldColors.focusedTextColor) || !Color2.isSame(this.unfocusedTextColor, textFieldColors.unfocusedTextColor) || !Color2.isSame(this.disabledTextColor, textFieldColors.disabledTextColor) || !Color2.isSame(this.errorTextColor, textFieldColors.errorTextColor) || !Color2.isSame(this.focusedContainerColor, textFieldColors.focusedContainerColor) || !Color2.isSame(this.unfocusedContainerColor, textFieldColors.unfocusedContainerColor) || !Color2.isSame(this.disabledContainerColor, textFieldColors.disabledContainerColor) || !Color2.isSame(this.errorContainerColor, textFieldColors.errorContainerColor) || !Color2.isSame(this.cursorColor, textFieldColors.cursorColor) || !Color2.isSame(this.errorCursorColor, textFieldColors.errorCursorColor) || !Color2.isSame(this.focusedIndicatorColor, textFieldColors.focusedIndicatorColor) || !Color2.isSame(this.unfocusedIndicatorColor, textFieldColors.unfocusedIndicatorColor) || !Color2.isSame(this.disabledIndicatorColor, textFieldColors.disabledIndicatorColor) || !Color2.isSame(this.errorIndicatorColor, textFieldColors.errorIndicatorColor) || !Color2.isSame(this.focusedLabelColor, textFieldColors.focusedLabelColor) || !Color2.isSame(this.unfocusedLabelColor, textFieldColors.unfocusedLabelColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int unset = Color2.Unset;
        // Hashing starts from Long.hashCode of focusedTextColor times 31, then passes the running
        // value through HashHelper.combine with each later field in declaration order, and ends by
        // adding Long.hashCode of unfocusedLabelColor. A new field therefore has to be added both
        // to this chain and to equals.
        return Long.hashCode(this.unfocusedLabelColor) + HashHelper.combine(this.focusedLabelColor, HashHelper.combine(this.errorIndicatorColor, HashHelper.combine(this.disabledIndicatorColor, HashHelper.combine(this.unfocusedIndicatorColor, HashHelper.combine(this.focusedIndicatorColor, HashHelper.combine(this.errorCursorColor, HashHelper.combine(this.cursorColor, HashHelper.combine(this.errorContainerColor, HashHelper.combine(this.disabledContainerColor, HashHelper.combine(this.unfocusedContainerColor, HashHelper.combine(this.focusedContainerColor, HashHelper.combine(this.errorTextColor, HashHelper.combine(this.disabledTextColor, HashHelper.combine(this.unfocusedTextColor, Long.hashCode(this.focusedTextColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
