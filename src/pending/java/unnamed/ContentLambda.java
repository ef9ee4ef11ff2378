/*
 * Captures the arguments of one of two composable calls and replays them when invoked. Kind 0
 * forwards eleven stored values to ic0.c, and kind 1 forwards eleven to UiUtils2.ContentPanel.
 * Several fields are typed Object and hold different types per kind, so h casts each back to the
 * type its constructor took. Both branches take the composer from obj, ignore obj2 and return
 * UnitValue.a.
 */
package unnamed;

public final class ContentLambda implements ContentLambda4 {
    public final byte kind;
    public final Object localContext;
    public final Object timerFired;
    public final sq2 contentPaddingValues;
    public final boolean isEnabled;
    public final Object iconSettings;
    public final Object pullToRefreshState;
    public final Object accent;
    public final Object onTitleChange;
    public final Object feedback;
    public final bq spacing;
    public final ContentWrapper wrapper;

    /**
     * Kind 0 constructor; the trailing int is not stored.
     */
    public ContentLambda(ContentSlot localContext, ComposeLambdaWrapper timerFired, sq2 contentPaddingValues, boolean isEnabled, ContentLambda4 iconSettings, LayoutBuilder pullToRefreshState, n34 accent, o34 onTitleChange, jx feedback, bq spacing, ContentWrapper wrapper, int i) {
        this.kind = 0;
        this.localContext = localContext;
        this.timerFired = timerFired;
        this.contentPaddingValues = contentPaddingValues;
        this.isEnabled = isEnabled;
        this.iconSettings = iconSettings;
        this.pullToRefreshState = pullToRefreshState;
        this.accent = accent;
        this.onTitleChange = onTitleChange;
        this.feedback = feedback;
        this.spacing = spacing;
        this.wrapper = wrapper;
    }

    /**
     * Kind 1 constructor. localContext holds a gt1 state, timerFired a dc2, iconSettings a dq,
     * pullToRefreshState a qh1, accent an rd, onTitleChange a qc2 and feedback a ContentModifier;
     * the trailing int is not stored.
     */
    public ContentLambda(gt1 localContext, sq2 contentPaddingValues, dc2 timerFired, ContentWrapper wrapper, dq iconSettings, bq spacing, qh1 pullToRefreshState, boolean isEnabled, rd accent, qc2 onTitleChange, ContentModifier feedback, int i) {
        this.kind = 1;
        this.localContext = localContext;
        this.contentPaddingValues = contentPaddingValues;
        this.timerFired = timerFired;
        this.wrapper = wrapper;
        this.iconSettings = iconSettings;
        this.spacing = spacing;
        this.pullToRefreshState = pullToRefreshState;
        this.isEnabled = isEnabled;
        this.accent = accent;
        this.onTitleChange = onTitleChange;
        this.feedback = feedback;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        byte b = this.kind;
        UnitValue unitValue = UnitValue.a;
        sq2 modifier = this.contentPaddingValues;
        // Any kind other than 0 takes the ContentPanel path, so the casts there assume the kind 1
        // constructor was used.
        switch (b) {
            case 0:
                oq1 composer = (oq1) obj;
                // The change flags come from fixed IntLiteral.L values rather than from obj2.
                int changed = IntLiteral.L(12586375);
                ic0.c((ContentSlot) this.localContext, (ComposeLambdaWrapper) this.timerFired, modifier, this.isEnabled, (ContentLambda4) this.iconSettings, (LayoutBuilder) this.pullToRefreshState, (n34) this.accent, (o34) this.onTitleChange, (jx) this.feedback, this.spacing, this.wrapper, composer, changed);
                return unitValue;
            default:
                gt1 state = (gt1) this.localContext;
                oq1 composer2 = (oq1) obj;
                int changed2 = IntLiteral.L(1572865);
                UiUtils2.ContentPanel(state, modifier, (dc2) this.timerFired, this.wrapper, (dq) this.iconSettings, this.spacing, (qh1) this.pullToRefreshState, this.isEnabled, (rd) this.accent, (qc2) this.onTitleChange, (ContentModifier) this.feedback, composer2, changed2);
                return unitValue;
        }
    }
}
