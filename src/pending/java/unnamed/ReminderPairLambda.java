/*
 * Composable content with two layouts picked by mode, each hosting the same two content lambdas.
 * Mode 0 emits a header text and two settings items whose trailing content is bottomContent, then
 * topContent. Every other mode emits a text followed by one layout node built in place, which
 * holds both lambdas through ql5.s with fixed slot labels. When composer.T returns false,
 * composer.W runs instead and nothing is emitted.
 */
package unnamed;

public final class ReminderPairLambda implements LoweredFunction3 {
    public final byte mode;
    public final fp1 bottomContent;
    public final fp1 topContent;

    public ReminderPairLambda(fp1 bottomContent, fp1 topContent, byte mode) {
        this.mode = mode;
        this.bottomContent = bottomContent;
        this.topContent = topContent;
    }

    @Override
    public final Object f(Object scope, Object p1, Object p2) {
        byte mode = this.mode;
        r55 unit = r55.a;
        pq2 innerModifier = pq2.g;
        boolean changed = false;
        switch (mode) {
            case 0: {
                oq1 composer = (oq1) p1;
                int flags = (Integer) p2;
                // The second argument is true unless bit 4 of flags is set while bit 0 is clear:
                // 16 gives false, while 17 and 0 give true.
                if (composer.T(flags & 1, (flags & 17) != 16)) {
                    String header = io3.S(2131820808, composer);
                    x51 themeKey = yn2.b;
                    ru4 textStyle = ((vn2) composer.j(themeKey)).b.k;
                    long textColor = ((vn2) composer.j(themeKey)).a.s;
                    ut4.b(header, s13.o0(innerModifier, 24.0F, 8.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                    String firstTitle = io3.S(2131820811, composer);
                    String firstSummary = io3.S(2131820812, composer);
                    // The two items differ only in their strings, their groupShape index (0, then
                    // 1, both with count 2) and their trailing lambda.
                    SettingsItems.item(firstTitle, SettingsItems.groupShape(0, 2), null, firstSummary, false, false, null, null, 0.0F, false, null, null, bottomContent, false, composer, 0, 0, 28660);
                    String secondTitle = io3.S(2131820809, composer);
                    String secondSummary = io3.S(2131820810, composer);
                    SettingsItems.item(secondTitle, SettingsItems.groupShape(1, 2), null, secondSummary, false, false, null, null, 0.0F, false, null, null, topContent, false, composer, 0, 0, 28660);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                oq1 composer = (oq1) p1;
                int flags = (Integer) p2;
                if ((flags & 17) != 16) {
                    changed = true;
                }

                if (composer.T(flags & 1, changed)) {
                    ut4.b(io3.S(2131821293, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((vn2) composer.j(yn2.b)).b.k, composer, 0, 0, 131070);
                    sq2 rowModifier = fd4.d(innerModifier, 1.0F);
                    gx3 measurePolicy = fx3.a(zn5.b, h9.q, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    ue3 localMap = composer.l();
                    sq2 materialized = bj0.L(composer, rowModifier);
                    // Everything from composer.h0 to composer.p(true) builds one node. The
                    // composer's T field decides whether k(h92.Z) or q0 runs. Then the measure
                    // policy, the local map from composer.l, the hash of composer.U and the
                    // modifier from bj0.L are set before the two children are emitted.
                    // composer.p(true) comes after the last child.
                    composer.h0();
                    if (composer.T) {
                        composer.k(h92.Z);
                    } else {
                        composer.q0();
                    }

                    io3.N(h9.G, composer, measurePolicy);
                    io3.N(h9.F, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    io3.N(h9.H, composer, keyHash);
                    io3.J(composer);
                    io3.N(h9.E, composer, materialized);
                    nh0 firstLabel = CalendarWidgetUtils.agendaHeaderSlot;
                    ql5.s(bottomContent, null, false, null, null, null, firstLabel, composer, 805306368, 510);
                    nh0 secondLabel = CalendarWidgetUtils.agendaItemSlot;
                    ql5.s(topContent, null, false, null, null, null, secondLabel, composer, 805306368, 510);
                    composer.p(true);
                } else {
                    composer.W();
                }

                return unit;
            }
        }
    }
}
