/*
 * Renders one of two option panels through the composer passed to h, and the constructor overload
 * fixes the mode: (state, enabled) gives mode 0 and (enabled, state) gives mode 1. Mode 0 shows a
 * themed text and a 12-unit spacer, then calls mx.b over the fixed list cw.a, using the int held
 * in state as the selection. In mode 1, when enabled is true it shows a column of three rows bound
 * to fx2 values, and otherwise a single text. Both modes read state directly and return l34.a.
 */
package unnamed;

import java.util.List;

public final class EventOptionsContent implements fa1 {
    /**
     * Only 0 or 1, set by whichever constructor ran; any value other than 0 takes the default
     * branch.
     */
    public final int mode;

    public final yc2 state;
    public final boolean enabled;

    public EventOptionsContent(yc2 state, boolean enabled) {
        mode = 0;
        this.state = state;
        this.enabled = enabled;
    }

    public EventOptionsContent(boolean enabled, yc2 state) {
        mode = 1;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        sn emptyToken = k90.a;
        c52 modifier = c52.a;
        return switch (mode) {
            case 0 -> {
                xa1 composer = (xa1) p1;
                int flags = (Integer) p2;
                // The caller's flag bits decide whether the body runs; when N returns false, the
                // body is skipped and Q is called instead.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    String questionStr = h52.M(2131820623, composer);
                    xm3 themeKey = p22.b;
                    vu3 style = ((m22) composer.j(themeKey)).b.m;
                    zt3.b(questionStr, null, ((m22) composer.j(themeKey)).a.s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer,
                            0, 0, 131066);
                    h52.c(composer, bi3.d(modifier, 12.0F));

                    List items = cw.a;
                    // state must hold a Number here, and its int value becomes the selected entry.
                    Integer selected = ((Number) state.getValue()).intValue();
                    boolean changedInstance = composer.f(state);
                    Object rememberedValue = composer.K();
                    // The ze callback is rebuilt only when state changed or the slot still holds
                    // the k90.a token; otherwise the value stored by h0 on an earlier pass is
                    // reused.
                    if (changedInstance || rememberedValue == emptyToken) {
                        rememberedValue = new ze(state, 7);
                        composer.h0(rememberedValue);
                    }
                    mx.b(items, selected, (ba1) rememberedValue, enabled, null, composer, 0);
                } else {
                    composer.Q();
                }
                yield l34.a;
            }
            default -> {
                xa1 composer = (xa1) p1;
                int flags = (Integer) p2;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    if (enabled) {
                        // X here and the p(false) at the end of this branch bracket it; the
                        // disabled branch uses a different key with its own p(false).
                        composer.X(-220458283);
                        t60 column = r60.a(new tn(8.0F, new an(1)), a8.s, composer, 6);
                        int hash = Long.hashCode(composer.T);
                        ap2 locals = composer.l();
                        f52 materialized = px.z(composer, modifier);
                        composer.b0();
                        // Between b0 and the b52.Z writes, composer.S picks either k(yp1.V) or k0;
                        // the four Z calls then store the column, locals, hash and materialized
                        // modifier.
                        if (composer.S) {
                            composer.k(yp1.V);
                        } else {
                            composer.k0();
                        }
                        b52.Z(a8.E, composer, column);
                        b52.Z(a8.D, composer, locals);
                        b52.Z(a8.F, composer, Integer.valueOf(hash));
                        b52.R(composer);
                        b52.Z(a8.C, composer, materialized);

                        String thisEventLabel = h52.M(2131820701, composer);
                        boolean changedThis = composer.f(state);
                        Object onThisEvent = composer.K();
                        if (changedThis || onThisEvent == emptyToken) {
                            onThisEvent = new yw(state, 23);
                            composer.h0(onThisEvent);
                        }
                        // Each row is marked selected by equality with a different fx2 constant,
                        // so at most one of the three rows shows as selected.
                        u52.c(thisEventLabel, (q91) onThisEvent, null, 0L, (fx2) state.getValue() == fx2.ThisEvent, 0L, composer, 0, 188);

                        String followingLabel = h52.M(2131820700, composer);
                        boolean changedFollowing = composer.f(state);
                        Object onFollowing = composer.K();
                        if (changedFollowing || onFollowing == emptyToken) {
                            onFollowing = new yw(state, 24);
                            composer.h0(onFollowing);
                        }
                        u52.c(followingLabel, (q91) onFollowing, null, 0L, (fx2) state.getValue() == fx2.ThisAndFollowing, 0L, composer, 0, 188);

                        String allEventsLabel = h52.M(2131820702, composer);
                        boolean changedAll = composer.f(state);
                        Object onAllEvents = composer.K();
                        if (changedAll || onAllEvents == emptyToken) {
                            onAllEvents = new yw(state, 25);
                            composer.h0(onAllEvents);
                        }
                        u52.c(allEventsLabel, (q91) onAllEvents, null, 0L, (fx2) state.getValue() == fx2.AllEvents, 0L, composer, 0, 188);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.X(-219486929);
                        zt3.b(h52.M(2131820698, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                yield l34.a;
            }
        };
    }
}
