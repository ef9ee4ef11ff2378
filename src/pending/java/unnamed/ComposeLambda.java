/*
 * Packs several small composable bodies into one two-argument callback. The kind byte chosen at
 * construction selects which body h runs, startDate carries the one captured object that body
 * casts and uses, and hasEvents is the one captured boolean. Bodies that call another composable
 * with IntLiteral.L(1) as their change flags ignore obj2, while the others read obj2 as an Integer
 * of change flags and may skip their content. Kind 9 draws instead of composing, treating obj as
 * the draw scope and obj2 as the bounds. Every branch returns UnitValue.a.
 */
package unnamed;

import android.content.Context;

public final class ComposeLambda implements ContentLambda4 {
    /**
     * Selects the branch in h. Values 0 to 9 have their own case, and any other value falls to the
     * default branch, which expects an rw0 target.
     */
    public final byte kind;
    public final Object startDate;
    public final boolean hasEvents;

    /**
     * Always builds kind 0 with an sq2 modifier. The argument i is unused, and hasEvents is true
     * for any nonzero i2: 2 gives true and 0 gives false.
     */
    public ComposeLambda(int i, int i2, sq2 modifier) {
        this.kind = (byte) 0;
        this.startDate = modifier;
        this.hasEvents = i2 != 0;
    }

    public ComposeLambda(Object obj, boolean z, byte b) {
        this.kind = b;
        this.startDate = obj;
        this.hasEvents = z;
    }

    /**
     * Fixed to kind 8, so content must be the ContentLambda4 that branch forwards; i is unused.
     */
    public ComposeLambda(boolean z, ContentLambda4 content, int i) {
        this.kind = (byte) 8;
        this.hasEvents = z;
        this.startDate = content;
    }

    /**
     * Same as the three-argument form; the int is unused.
     */
    public ComposeLambda(Object obj, boolean z, int i, byte b) {
        this.kind = b;
        this.startDate = obj;
        this.hasEvents = z;
    }

    public ComposeLambda(boolean z, Object obj, byte b) {
        this.kind = b;
        this.hasEvents = z;
        this.startDate = obj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // nodeFactory is used only by the node-building branches 3 and 5, and flag turns hasEvents
        // into 1 or 0 for callees that take an int.
        byte kind = this.kind;
        FontWeightValue nodeFactory = ComposeFactories.Z;
        int flag = this.hasEvents ? 1 : 0;
        UnitValue unit = UnitValue.a;
        Object target = this.startDate;
        switch (kind) {
            case 0: {
                sq2 modifier = (sq2) target;
                oq1 composer = (oq1) obj;
                // The change flags come from IntLiteral.L(1), not from obj2, so this branch has no
                // skip path.
                uw0.f(IntLiteral.L(1), flag, composer, modifier);
                return unit;
            }
            case 1: {
                tx1 value = (tx1) target;
                oq1 composer = (oq1) obj;
                x10.b(value, flag != 0, composer, IntLiteral.L(1));
                return unit;
            }
            case 2: {
                CalendarEntry entry = (CalendarEntry) target;
                oq1 composer = (oq1) obj;
                int changedFlags = (Integer) obj2;
                // The second argument is false only when the low two bits of changedFlags equal 2:
                // 2 gives false and 3 gives true. When T returns false, the branch calls W instead
                // of emitting anything.
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    uw0.b(entry.e, b94.I(flag != 0), composer, 0, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                String text = (String) target;
                oq1 composer = (oq1) obj;
                int changedFlags = (Integer) obj2;
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Builds one layout node around the text. The node is made through nodeFactory
                    // when the composer's T field is set and through q0 otherwise. Then
                    // measurePolicy, locals, the hash of composer.U and the materialized modifier
                    // are passed to io3.N under four h9 keys before the text is emitted, and
                    // p(true) closes the node.
                    sq2 modifier = b94.I(flag != 0);
                    go2 measurePolicy = xx.c(h9.h, false);
                    int hash = Long.hashCode(composer.U);
                    ue3 locals = composer.l();
                    sq2 materialized = bj0.L(composer, modifier);
                    vi0.d.getClass();
                    composer.h0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    io3.N(h9.G, composer, measurePolicy);
                    io3.N(h9.F, composer, locals);
                    Integer hashValue = hash;
                    io3.N(h9.H, composer, hashValue);
                    io3.J(composer);
                    io3.N(h9.E, composer, materialized);
                    b94.y(text, composer, 0);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 4: {
                ds4 value = (ds4) target;
                oq1 composer = (oq1) obj;
                yf0.q(value, flag != 0, composer, IntLiteral.L(1));
                return unit;
            }
            case 5: {
                tz2 state = (tz2) target;
                oq1 composer = (oq1) obj;
                int changedFlags = (Integer) obj2;
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    if (flag != 0) {
                        // Each branch opens its own keyed group with d0 and closes it with
                        // p(false) before returning.
                        composer.d0(1108544513);
                        // With events, a column of three options is built the same way as the node
                        // in case 3, using a cq arrangement built from 8.0F.
                        qf0 column = of0.a(new cq(8.0F, true, new lp((byte) 1)), h9.t, composer, 6);
                        int hash = Long.hashCode(composer.U);
                        ue3 locals = composer.l();
                        sq2 materialized = bj0.L(composer, EmptyModifier2.g);
                        vi0.d.getClass();
                        composer.h0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        io3.N(h9.G, composer, column);
                        io3.N(h9.F, composer, locals);
                        Integer hashValue = hash;
                        io3.N(h9.H, composer, hashValue);
                        io3.J(composer);
                        io3.N(h9.E, composer, materialized);
                        String thisEventLabel = io3.S(2131820763, composer);
                        // The click callback is rebuilt and stored with n0 only when state changed
                        // or nothing was remembered yet (Q returns EmptyMarker.a); otherwise the
                        // remembered p70 is reused. The three options use p70 kinds 10, 11 and 12.
                        boolean stateChanged = composer.f(state);
                        Object onThisEvent = composer.Q();
                        v45 empty = EmptyMarker.a;
                        if (stateChanged || onThisEvent == empty) {
                            onThisEvent = new p70(state, (byte) 10);
                            composer.n0(onThisEvent);
                        }
                        // An option is shown as selected when the state value equals its own uo3
                        // constant: ThisEvent here, ThisAndFollowing and AllEvents below.
                        rj0.n(thisEventLabel, (ContentSlot) onThisEvent, null, 0L, (uo3) state.getValue() == uo3.ThisEvent, 0L, composer, 0, 188);
                        String followingLabel = io3.S(2131820762, composer);
                        boolean stateChanged1 = composer.f(state);
                        Object onFollowing = composer.Q();
                        if (stateChanged1 || onFollowing == empty) {
                            onFollowing = new p70(state, (byte) 11);
                            composer.n0(onFollowing);
                        }
                        rj0.n(followingLabel, (ContentSlot) onFollowing, null, 0L, (uo3) state.getValue() == uo3.ThisAndFollowing, 0L, composer, 0, 188);
                        String allEventsLabel = io3.S(2131820764, composer);
                        boolean stateChanged2 = composer.f(state);
                        Object onAllEvents = composer.Q();
                        if (stateChanged2 || onAllEvents == empty) {
                            onAllEvents = new p70(state, (byte) 12);
                            composer.n0(onAllEvents);
                        }
                        rj0.n(allEventsLabel, (ContentSlot) onAllEvents, null, 0L, (uo3) state.getValue() == uo3.AllEvents, 0L, composer, 0, 188);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.d0(1109515867);
                        // Without events, only a single string resource is shown as text.
                        ut4.b(io3.S(2131820760, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 6: {
                ContentModifier content = (ContentModifier) target;
                oq1 composer = (oq1) obj;
                int changedFlags = (Integer) obj2;
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    nc.k(this.hasEvents, content, null, true, null, composer, 0, 108);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 7: {
                zr2 value = (zr2) target;
                oq1 composer = (oq1) obj;
                zu2.l(value, flag != 0, composer, IntLiteral.L(1));
                return unit;
            }
            case 8: {
                ContentLambda4 content = (ContentLambda4) target;
                oq1 composer = (oq1) obj;
                yf0.n(flag != 0, content, composer, IntLiteral.L(1));
                return unit;
            }
            case 9: {
                xd4 colors = (xd4) target;
                z41 drawScope = (z41) obj;
                h43 bounds = (h43) obj2;
                de4 defaults = de4.a;
                // The colour depends on hasEvents. z41.A receives it together with half of
                // D(4.0F), for example 3.0 when D returns 6.0, and the bounds value bounds.a.
                long color = colors.a(flag != 0, true);
                long size = bounds.a;
                z41.A(drawScope, color, drawScope.D(4.0F) / 2.0F, size, 0, 120);
                return unit;
            }
            default: {
                rw0 status = (rw0) target;
                oq1 composer = (oq1) obj;
                int changedFlags = (Integer) obj2;
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Context context = (Context) composer.j(uj0.b);
                    // pw0.a shows a fixed string resource. A qw0 status builds content through a
                    // z7 lambda that also gets the context and the flag. Any other status throws
                    // what ResourceFormatter.g returns.
                    if (PredicateOps.k(status, pw0.a)) {
                        composer.d0(-1465721103);
                        String string = context.getString(2131821544);
                        dn3.e(string, null, composer, 0, 2);
                        composer.p(false);
                    } else {
                        if (!(status instanceof qw0)) {
                            throw ResourceFormatter.g(-1465722272, composer, false);
                        }
                        composer.d0(-1465717136);
                        kn3.d(vg0.C(ComposeHelpers.l(bs1.a), 6.0F), 0,
                                oh0.M(-1412546220, new z7(status, context, flag != 0, (byte) 6), composer), composer, 3072, 6);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
