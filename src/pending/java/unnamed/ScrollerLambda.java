/*
 * Composable body for a chip-style control. It picks three content colors from ChipColors by the
 * checked and pressed state and reads four theme tokens. It then passes these to
 * ChipContent.render with the captured content, text style, leading and trailing slots, border and
 * container.
 */
package unnamed;

public final class ScrollerLambda implements ContentLambda4 {
    public final ChipColors colors;
    public final boolean checked;
    public final boolean pressed;
    public final ComposeLambdaWrapper content;
    public final ResolvedTextStyle textStyle;
    public final ContentLambda4 leading;
    public final ContentLambda4 trailing;
    public final BorderSpec border;
    public final ContentWrapper container;

    public ScrollerLambda(ChipColors colors, boolean checked, boolean pressed, ComposeLambdaWrapper content, ResolvedTextStyle textStyle, ContentLambda4 leading, ContentLambda4 trailing, BorderSpec border, ContentWrapper container) {
        this.colors = colors;
        this.checked = checked;
        this.pressed = pressed;
        this.content = content;
        this.textStyle = textStyle;
        this.leading = leading;
        this.trailing = trailing;
        this.border = border;
        this.container = container;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The group runs only when the low bit and (intValue & 3) != 2 call for it; otherwise
        // skipGroup keeps the previous output. For example, 2 gives 2 & 3 == 2, so the second
        // argument is false.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ChipColors chipColors = this.colors;
            boolean checked = this.checked;
            boolean pressed = this.pressed;
            // An unchecked chip always uses the unchecked colors whatever pressed says; pressed
            // only chooses between the checked and pressed colors. For example, checked true with
            // pressed false picks checkedPrimary.
            long primary = !checked ? chipColors.uncheckedPrimary : !pressed ? chipColors.checkedPrimary : chipColors.pressedPrimary;
            long secondary = !checked ? chipColors.uncheckedSecondary : !pressed ? chipColors.checkedSecondary : chipColors.pressedSecondary;
            long tertiary = !checked ? chipColors.uncheckedTertiary : !pressed ? chipColors.checkedTertiary : chipColors.pressedTertiary;
            // The tokens 5, 4, 1 and 3 are passed to render in that same order, so reordering them
            // changes which parameter gets which token.
            ThemeToken token5 = ContextUtils.themeToken(5, composer);
            ThemeToken token4 = ContextUtils.themeToken(4, composer);
            ThemeToken token1 = ContextUtils.themeToken(1, composer);
            ThemeToken token3 = ContextUtils.themeToken(3, composer);
            ChipContent.render(this.content, this.textStyle, primary, this.leading, this.trailing, secondary, tertiary, this.border, this.container, token5, token4, token1, token3, composer, 0);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
