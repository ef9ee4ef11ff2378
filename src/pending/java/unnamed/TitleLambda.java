/*
 * Restart lambda that replays one CoroutineUtils2.titleContent call with the stored state, title,
 * colors, flags and text style. It always passes the constant 32769 as the last argument instead
 * of the incoming changed value, and the defaultFlags constructor argument is not stored.
 */
package unnamed;

public final class TitleLambda extends po1 implements fa1 {
    public final ee state;
    public final String title;
    public final kc1 titleColors;
    public final int changedFlags;
    public final z50 textStyle;

    public TitleLambda(ee state, String title, kc1 colors,
                                    int changedFlags, z50 textStyle, int defaultFlags) {
        super(2);
        this.state = state;
        this.title = title;
        this.titleColors = colors;
        this.changedFlags = changedFlags;
        this.textStyle = textStyle;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        xa1 composer = (xa1) composerArg;
        ((Number) changedArg).intValue();
        z50 textStyle = this.textStyle;
        // The stored changedFlags reach titleContent unchanged, with no bit-0 adjustment.
        CoroutineUtils2.titleContent(this.state, this.title, this.titleColors, this.changedFlags, textStyle, composer,
                32769);
        return Unit.a;
    }
}
