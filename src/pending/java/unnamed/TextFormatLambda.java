/*
 * Stores eleven values at construction and forwards them to ComposeHelpers3.L together with the
 * composer taken from obj, returning UnitValue.a.
 */
package unnamed;

import java.util.Locale;

/**
 * Holds every argument of one ComposeHelpers3.L call and replays it on each invoke. obj2 is ignored.
 */
public final class TextFormatLambda implements ContentLambda4 {
    public final String text;
    public final xj2 onSelect;
    public final u12 onTitleChange;
    public final hx4 init;
    public final boolean primaryFlag;
    public final Locale locale;
    public final ContentSlot firstAction;
    public final ContentSlot secondAction;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    /**
     * Holds the low 16 bits of the constructor's i2, passed as the last argument of L.
     */
    public final short defaults;

    /**
     * The int i is not stored, and i2 is narrowed to a short, so values above 32767 wrap: 40000
     * becomes -25536.
     */
    public TextFormatLambda(String str, xj2 select, u12 titleChange, hx4 initValue, boolean z, Locale locale, ContentSlot action, ContentSlot action2, boolean z2, boolean z3, int i, int i2) {
        this.text = str;
        this.onSelect = select;
        this.onTitleChange = titleChange;
        this.init = initValue;
        this.primaryFlag = z;
        this.locale = locale;
        this.firstAction = action;
        this.secondAction = action2;
        this.secondaryFlag = z2;
        this.tertiaryFlag = z3;
        this.defaults = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        oq1 composer = (oq1) obj;
        // The change flags passed to L are the fixed IntLiteral.L(1), not a value from the caller.
        int changed = IntLiteral.L(1);
        String str = this.text;
        xj2 select = this.onSelect;
        u12 titleChange = this.onTitleChange;
        hx4 initValue = this.init;
        boolean z = this.primaryFlag;
        Locale locale = this.locale;
        ContentSlot action = this.firstAction;
        ContentSlot action2 = this.secondAction;
        ComposeHelpers3.L(str, select, titleChange, initValue, z, locale, action, action2, this.secondaryFlag, this.tertiaryFlag, composer, changed, this.defaults);
        return UnitValue.a;
    }
}
