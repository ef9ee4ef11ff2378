/*
 * Holds seven captured values and, on each call to f, runs one of five groups of UI calls chosen
 * by the byte kind set at construction. Each branch casts the shared fields to its own types, so
 * the field names do not describe what every kind stores, and each constructor must pair a kind
 * with the values its branch reads. Every branch first tests the flags argument through composer.T
 * and, when that returns false, calls composer.W instead of drawing. Callback objects come from
 * composer.Q, and a new one is built and passed to composer.n0 only when a change check returns
 * true or Q yields the cj0.a marker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentLambda2 implements LoweredFunction3 {
    /**
     * Selects the branch of f. Kinds 1, 3 and 4 are fixed by their constructors, while the last
     * constructor stores whatever byte it is given, and any value outside 0 to 3 runs the default
     * branch.
     */
    public final byte kind;
    /**
     * Read as a List by kinds 0 and 3, a tz2 by kind 1, a p60 by kind 2 and an f94 by the default
     * branch.
     */
    public final Object pages;
    /**
     * Read as j51, tz2, p60, Integer and x94 by kinds 0, 1, 2, 3 and the default branch.
     */
    public final Object selectedPage;
    /**
     * Read as t60, tz2, pn0, qp1 and ArrayList by kinds 0, 1, 2, 3 and the default branch.
     */
    public final Object selectionState;
    /**
     * A tz2 in every kind except 2, which reads it as an fp1 start callback.
     */
    public final Object onBack;
    /**
     * An fp1 in kinds 0 and 2 and a tz2 in the others; kind 3 reads its value as a Boolean.
     */
    public final Object loading;
    /**
     * An fp1 in kinds 0 and 2 and a tz2 in the others.
     */
    public final Object error;
    /**
     * A qp1 in kinds 0 and 3, an fp1 in kind 2 and a tz2 in kinds 1 and 4.
     */
    public final Object expanded;

    /**
     * Kind 1 constructor. All seven values are tz2, and kind 1 hands onBack and pages, in that
     * order, to StateUpdateAction as its source and target.
     */
    public ContentLambda2(tz2 onBack, tz2 pages, tz2 selectedPage, tz2 selectionState, tz2 loading, tz2 error,
            tz2 expanded) {
        kind = 1;
        this.onBack = onBack;
        this.pages = pages;
        this.selectedPage = selectedPage;
        this.selectionState = selectionState;
        this.loading = loading;
        this.error = error;
        this.expanded = expanded;
    }

    /**
     * Only kinds 2 and the default branch read scopeObject, casting it to ay and tf0.
     * composerObject is always cast to oq1, flagsObject is unboxed from Integer, and every branch
     * returns r55.a.
     */
    @Override
    public final Object f(Object scopeObject, Object composerObject, Object flagsObject) {
        cj3 top = cj3.Top;
        pq2 modifierCompanion = pq2.g;
        // A new callback is built whenever composer.Q returns this exact object, so it acts as the
        // not-yet-set marker in every branch.
        v45 empty = cj0.a;
        r55 unit = r55.a;
        // Only the default branch assigns this, and it stays null there when userSettings.T is
        // null.
        String formattedTo = null;
        switch (kind) {
            case 0: {
                List fingerPositions = (List) this.pages;
                j51 settings = (j51) this.selectedPage;
                t60 t60Ref = (t60) this.selectionState;
                fp1 showContextHint = (fp1) this.loading;
                fp1 onInOutclick = (fp1) this.error;
                qp1 onFingerPositionChange = (qp1) this.expanded;
                tz2 showSettings = (tz2) this.onBack;
                oq1 composer = (oq1) composerObject;
                int flags = (Integer) flagsObject;
                // The test is false only when bit 16 is set and bit 1 is clear after masking with
                // 0x11. For example, flags 16 gives false, while 17 or 0 give true; bit 1 is
                // passed on separately as the first argument.
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    sq2 columnModifier = uw0.F(fd4.b, uw0.y(0, 1, composer));
                    qf0 measurePolicy = of0.a(zn5.c, h9.t, composer, 0);
                    int compoundKeyHash = Long.hashCode(composer.U);
                    ue3 localMap = composer.l();
                    sq2 materialized = bj0.L(composer, columnModifier);
                    // Between h0 and the io3.N calls, composer.T chooses composer.k(h92.Z) or q0.
                    // Then measurePolicy, localMap, the hash of composer.U and the materialized
                    // modifier go to io3.N under h9.G, h9.F, h9.H and h9.E. Kind 2 repeats this
                    // sequence for its two nested layouts.
                    composer.h0();
                    if (composer.T) {
                        composer.k(h92.Z);
                    } else {
                        composer.q0();
                    }
                    io3.N(h9.G, composer, measurePolicy);
                    io3.N(h9.F, composer, localMap);
                    Integer num = compoundKeyHash;
                    io3.N(h9.H, composer, num);
                    io3.J(composer);
                    io3.N(h9.E, composer, materialized);
                    r32.e(0, composer);
                    r32.g(io3.S(2131821487, composer), composer, 0);
                    // The d0 here and the p(false) right after the loop enclose every row emitted
                    // for fingerPositions.
                    composer.d0(-1407887593);
                    Iterator fingers = fingerPositions.iterator();
                    // sub counts rows from 0 and goes to ri0.c0 with the list size. For a
                    // three-item list the calls are c0(0, 3), c0(1, 3) and c0(2, 3).
                    int sub = 0;
                    while (fingers.hasNext()) {
                        Object item = fingers.next();
                        int index = sub + 1;
                        // sub only becomes negative if the counter wraps past Integer.MAX_VALUE.
                        // In that case s13.z0 is called and the throw ends the loop.
                        if (sub < 0) {
                            s13.z0();
                            throw null;
                        }
                        t60 finger2 = (t60) item;
                        String formattedValue = u60.c(finger2, composer);
                        cj3 position = ri0.c0(sub, fingerPositions.size());
                        // This is a reference comparison, so a row is selected only when it is the
                        // exact t60 held in selectionState.
                        boolean isSelected = finger2 == t60Ref;
                        nh0 fingerIcon = oh0.M(-73949933, new l10(finger2, (byte) 0), composer);
                        // A new p10 is built when f or d returns true, or when Q returned the
                        // marker. Otherwise the object Q returned is passed on, so each row gets a
                        // callback bound to its own t60.
                        boolean changed = composer.f(onFingerPositionChange) | composer.d(finger2.ordinal());
                        Object rememberedValue2 = composer.Q();
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new p10(onFingerPositionChange, finger2, (byte) 0);
                            composer.n0(rememberedValue2);
                        }
                        ri0.h(formattedValue, position, null, null, isSelected, false, null, null, 56.0F, false,
                                fingerIcon, null, (fp1) rememberedValue2, false, composer, 100663296, 6, 27372);
                        sub = index;
                    }
                    composer.p(false);
                    String str = q83.o(modifierCompanion, 16.0F, composer, 2131820734, composer);
                    cj3 alone = cj3.Alone;
                    // The settings row gets Top only when settings is non-null and has a or d set.
                    // Otherwise it gets Alone, and when settings is null, r32.i is not called
                    // below it either.
                    cj3 position2 = settings != null && (settings.a || settings.d) ? top : alone;
                    nh0 settingsIcon = ql5.c;
                    // The only rebuild condition here is Q returning the marker. Unlike the row
                    // callbacks, a different showSettings object alone does not produce a new u5.
                    Object rememberedValue3 = composer.Q();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new u5(showSettings, (byte) 25);
                        composer.n0(rememberedValue3);
                    }
                    ri0.h(str, position2, null, null, false, false, null, null, 56.0F, false, settingsIcon, null,
                            (fp1) rememberedValue3, false, composer, 100663296, 390, 27388);
                    // The two paths call d0 with different keys, and both reach the single
                    // p(false) below.
                    if (settings != null) {
                        composer.d0(-1407861107);
                        r32.i(settings, composer, 0);
                    } else {
                        composer.d0(-694007901);
                    }
                    composer.p(false);
                    r32.g(q83.o(modifierCompanion, 16.0F, composer, 2131820892, composer), composer, 0);
                    // zn2.b gets the currently selected t60 and showContextHint directly, with no
                    // cached wrapper.
                    zn2.b(t60Ref, showContextHint, null, null, composer, 0);
                    // onInOutclick is passed straight to ri0.h rather than wrapped and cached like
                    // the other row callbacks.
                    ri0.h(q83.o(modifierCompanion, 16.0F, composer, 2131821003, composer), alone, null, null, false,
                            false, null, null, 56.0F, false, ql5.d, null, onInOutclick, false, composer, 100663344, 6,
                            27388);
                    fm3.d(composer, fd4.e(modifierCompanion, 8.0F));
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1: {
                // onBack and pages hold the two states that StateUpdateAction kind 1 changes:
                // invoking it sets updateInOut to TRUE and updateLocaleIndex to FALSE.
                tz2 updateInOut = (tz2) this.onBack;
                tz2 updateLocaleIndex = (tz2) this.pages;
                tz2 neutralZoneStateFlow = (tz2) this.selectedPage;
                tz2 updateFingerPositionState = (tz2) this.selectionState;
                tz2 updateContextHintState = (tz2) this.loading;
                tz2 updateSettingsState = (tz2) this.error;
                tz2 neutralZoneHideHintOnClick = (tz2) this.expanded;
                oq1 composer = (oq1) composerObject;
                int flags = (Integer) flagsObject;
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    x51 composeState = x10.a;
                    // The action is rebuilt when f returns true for either state object or when Q
                    // returned the marker.
                    boolean changed = composer.f(updateInOut) | composer.f(updateLocaleIndex);
                    Object rememberedValue = composer.Q();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new StateUpdateAction(updateInOut, updateLocaleIndex, (byte) 1);
                        composer.n0(rememberedValue);
                    }
                    // The action goes through x10.a's a method. Its result, together with a w20
                    // capturing all seven states wrapped by oh0.M, is handed to nf0.b.
                    nf0.b(composeState.a((fp1) rememberedValue), oh0.M(-1233181995,
                            new w20(updateLocaleIndex, neutralZoneStateFlow, updateFingerPositionState,
                                    updateContextHintState, updateSettingsState, neutralZoneHideHintOnClick,
                                    updateInOut),
                            composer), composer, 56);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 2: {
                p60 fromEntry = (p60) this.pages;
                p60 toEntry = (p60) this.selectedPage;
                pn0 dataState = (pn0) this.selectionState;
                fp1 onFinish = (fp1) this.loading;
                fp1 pausePlayer = (fp1) this.error;
                fp1 showLessContent = (fp1) this.expanded;
                fp1 startPlayer = (fp1) this.onBack;
                ay scope = (ay) scopeObject;
                oq1 composer = (oq1) composerObject;
                int flags = (Integer) flagsObject;
                // When neither bit 2 nor bit 4 is set, bit 4 is added if f(scope) returns true and
                // bit 2 otherwise. For example, flags 0 with f returning true becomes 4.
                if ((flags & 6) == 0) {
                    flags |= composer.f(scope) ? 4 : 2;
                }
                // Masking with 0x13 also takes bit 2 into account, so the test is false only when
                // the masked value is exactly 18. For example, flags 18 gives false, while 20
                // masks to 16 and gives true.
                if (composer.T(flags & 1, (flags & 0x13) != 18)) {
                    // scope.a() is the only per-call input to this modifier chain; the rest are
                    // fixed values applied through fd4, uw0 and s13.
                    sq2 rowModifier = s13.r0(s13.p0(fd4.g(uw0.F(fd4.d(modifierCompanion, 1.0F),
                            uw0.y(0, 1, composer)), scope.a(), 0.0F, 2), 16.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 24.0F, 5);
                    lw alignment = h9.u;
                    qf0 measurePolicy = of0.a(zn5.g, alignment, composer, 54);
                    int compoundKeyHash = Long.hashCode(composer.U);
                    ue3 localMap = composer.l();
                    sq2 materialized = bj0.L(composer, rowModifier);
                    composer.h0();
                    // inserting, factory and the four h9 setters are held in locals because the
                    // outer row and the inner column both run the same setup sequence with them.
                    boolean inserting = composer.T;
                    p52 factory = h92.Z;
                    if (inserting) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    yh0 setMeasurePolicy = h9.G;
                    io3.N(setMeasurePolicy, composer, measurePolicy);
                    yh0 setLocalMap = h9.F;
                    io3.N(setLocalMap, composer, localMap);
                    Integer num = compoundKeyHash;
                    yh0 setKeyHash = h9.H;
                    io3.N(setKeyHash, composer, num);
                    io3.J(composer);
                    yh0 setModifier = h9.E;
                    io3.N(setModifier, composer, materialized);
                    // bj0.e receives the two p60 entries before the inner column is opened, so it
                    // comes first inside the outer row.
                    bj0.e(fromEntry, toEntry, null, false, composer, 3072, 4);
                    sq2 innerModifier = s13.p0(fd4.d(modifierCompanion, 1.0F), 0.0F, 24.0F, 1);
                    qf0 measurePolicy2 = of0.a(zn5.c, alignment, composer, 48);
                    int compoundKeyHash2 = Long.hashCode(composer.U);
                    ue3 localMap2 = composer.l();
                    sq2 materialized2 = bj0.L(composer, innerModifier);
                    composer.h0();
                    if (composer.T) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    io3.N(setMeasurePolicy, composer, measurePolicy2);
                    io3.N(setLocalMap, composer, localMap2);
                    // The inner column passes its hash through q83.w with setKeyHash, instead of
                    // boxing it and calling io3.N directly as the outer row does.
                    q83.w(compoundKeyHash2, composer, setKeyHash, composer);
                    io3.N(setModifier, composer, materialized2);
                    // isContent is reused by the second chain, so both chains treat on0 the same
                    // way.
                    boolean isContent = dataState instanceof on0;
                    nn0 noneState = nn0.a;
                    mn0 mn0State = mn0.a;
                    kn0 kn0State = kn0.a;
                    // dataState is matched in a fixed order: on0 and ln0 by type, then kn0.a,
                    // mn0.a and nn0.a through s32.k. Any other value reaches the throw, and nn0.a
                    // draws nothing inside the column.
                    if (isContent) {
                        composer.d0(-88745565);
                        bj0.d((on0) dataState, composer, 0);
                        composer.p(false);
                    } else if (dataState instanceof ln0) {
                        composer.d0(-88743841);
                        bj0.a((ln0) dataState, composer, 0);
                        composer.p(false);
                    } else if (s32.k(dataState, kn0State)) {
                        composer.d0(1543969452);
                        tx1 icon = ql5.F();
                        x51 colorsLocal = yn2.b;
                        tn3.b(icon, ((vn2) composer.j(colorsLocal)).a.h, ((vn2) composer.j(colorsLocal)).a.i, null,
                                composer, 0);
                        wn3.k(io3.S(2131820640, composer), null, composer, 0, 2);
                        composer.p(false);
                    } else if (s32.k(dataState, mn0State)) {
                        composer.d0(1544320713);
                        wn3.j(6, composer, true);
                        wn3.k(io3.S(2131820643, composer), null, composer, 0, 2);
                        composer.p(false);
                    } else {
                        if (!s32.k(dataState, noneState)) {
                            throw q83.g(-88746545, composer, false);
                        }
                        composer.d0(-88725258);
                        composer.p(false);
                    }
                    composer.p(true);
                    // The second chain picks the controls under the column: on0 gets ql5.s with
                    // onFinish, and ln0 gets bj0.b with pausePlayer and showLessContent. kn0.a and
                    // mn0.a share bj0.b with startPlayer and pausePlayer, and nn0.a adds nothing.
                    if (isContent) {
                        composer.d0(-1297464533);
                        ql5.s(onFinish, fd4.d(modifierCompanion, 1.0F), false, null, null, null, yp3.r, composer,
                                805306416, 508);
                        composer.p(false);
                    } else if (dataState instanceof ln0) {
                        composer.d0(-1297458669);
                        bj0.b(io3.S(2131820900, composer), pausePlayer, io3.S(2131820647, composer), showLessContent,
                                composer, 0);
                        composer.p(false);
                    } else if (!s32.k(dataState, kn0State) && !s32.k(dataState, mn0State)) {
                        if (!s32.k(dataState, noneState)) {
                            throw q83.g(-1297465517, composer, false);
                        }
                        composer.d0(-1297440448);
                        composer.p(false);
                    } else {
                        composer.d0(-1297448856);
                        bj0.b(io3.S(2131821450, composer), startPlayer, io3.S(2131820900, composer), pausePlayer,
                                composer, 0);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                Integer selectedLocalePath = (Integer) this.selectedPage;
                List localeProvider = (List) this.pages;
                qp1 onLocaleSelected = (qp1) this.expanded;
                qp1 onTimeZoneSelected = (qp1) this.selectionState;
                // Both tz2 holders are read through ti4.getValue and must hold Boolean values. The
                // locale picker wins when both are true, because the time zone test runs only in
                // the else branch.
                ti4 showLocalePicker = (tz2) this.onBack;
                ti4 showTimeZonePicker = (tz2) this.loading;
                tz2 selectedTimeZone = (tz2) this.error;
                oq1 composer = (oq1) composerObject;
                int flags = (Integer) flagsObject;
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    if ((Boolean) showLocalePicker.getValue()) {
                        composer.d0(-1919326949);
                        // allowCancel is true only when a locale path is set and missing from the
                        // list. For example, path 7 with list [1, 2] gives true, while null or a
                        // listed path gives false.
                        boolean allowCancel = selectedLocalePath != null && !localeProvider.contains(selectedLocalePath);
                        // The vb1 is rebuilt when f returns true for the selected path or for
                        // onLocaleSelected, or when Q returned the marker.
                        boolean changed = composer.f(selectedLocalePath) | composer.f(onLocaleSelected);
                        Object rememberedValue = composer.Q();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new vb1(selectedLocalePath, onLocaleSelected, (byte) 0);
                            composer.n0(rememberedValue);
                        }
                        ql5.s((fp1) rememberedValue, null, allowCancel, null, null, null, hx1.C, composer, 805306368,
                                506);
                        composer.p(false);
                    } else if ((Boolean) showTimeZonePicker.getValue()) {
                        composer.d0(-1919046213);
                        // Here allowCancel only requires that the tz2 held in error has a non-null
                        // value.
                        boolean allowCancel = selectedTimeZone.getValue() != null;
                        // Only onTimeZoneSelected is checked. The wb1 also captures
                        // selectedTimeZone, but a different holder alone does not rebuild it.
                        boolean changed = composer.f(onTimeZoneSelected);
                        Object rememberedValue2 = composer.Q();
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new wb1(onTimeZoneSelected, selectedTimeZone, (byte) 0);
                            composer.n0(rememberedValue2);
                        }
                        ql5.s((fp1) rememberedValue2, null, allowCancel, null, null, null, hx1.D, composer, 805306368,
                                506);
                        composer.p(false);
                    } else {
                        // When neither picker flag is true, the branch opens and closes an empty
                        // keyed section.
                        composer.d0(-1918841086);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                // Reached by kind 4 and any kind above 3, and its casts match the types that the
                // kind-4 constructor stores.
                f94 userSettings = (f94) this.pages;
                x94 model = (x94) this.selectedPage;
                ArrayList myRepeats = (ArrayList) this.selectionState;
                tz2 updateCustomRepeats = (tz2) this.onBack;
                tz2 updateRepeats = (tz2) this.loading;
                tz2 selectMyRepeats = (tz2) this.error;
                tz2 deletedRepeats = (tz2) this.expanded;
                tf0 scope = (tf0) scopeObject;
                oq1 composer = (oq1) composerObject;
                int flags = (Integer) flagsObject;
                // This uses the same flag widening and 0x13 test as kind 2, applied to the tf0
                // scope.
                if ((flags & 6) == 0) {
                    flags |= composer.f(scope) ? 4 : 2;
                }
                if (composer.T(flags & 1, (flags & 0x13) != 18)) {
                    ti0.s(io3.S(2131821269, composer), null, null, 0.0F, composer, 0, 14);
                    fm3.d(composer, fd4.e(modifierCompanion, 8.0F));
                    composer.d0(-342845077);
                    // Rows come from the static gd1.r rather than from a field. A row is shown
                    // filled when userSettings.y contains its entry.
                    l91 uiState = gd1.r;
                    Iterator entries = uiState.iterator();
                    int sub3 = 0;
                    while (entries.hasNext()) {
                        Object item = entries.next();
                        int index = sub3 + 1;
                        // This is the same wrap-around guard as in kind 0, for the sub3 counter.
                        if (sub3 < 0) {
                            s13.z0();
                            throw null;
                        }
                        gd1 finger = (gd1) item;
                        boolean isFilled = userSettings.y.contains(finger);
                        String str2 = io3.S(rj0.D(finger), composer);
                        // Here h checks the model where other branches use f. The g callback is
                        // rebuilt when h or d returns true, or when Q returned the marker.
                        boolean changed = composer.h(model) | composer.d(finger.ordinal());
                        Object rememberedValue = composer.Q();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new g(model, finger, (byte) 28);
                            composer.n0(rememberedValue);
                        }
                        ti0.v(str2, isFilled, (qp1) rememberedValue, ri0.c0(sub3, uiState.a()), null, null, false,
                                null, oh0.M(-904032712, new xb1(finger, (byte) 1), composer), composer, 100663296,
                                240);
                        sub3 = index;
                    }
                    composer.p(false);
                    fm3.d(composer, fd4.e(modifierCompanion, 24.0F));
                    String title = io3.S(2131821229, composer);
                    // The subtitle falls back in three steps. First comes s60.a of S.b when both
                    // are non-null; if that gives null, io3.T formats T.b when T is non-null;
                    // otherwise q83.n supplies it. With S and T both null, str ends as the q83.n
                    // result.
                    p60 order = userSettings.S;
                    String from;
                    if (order != null) {
                        from = order.b;
                    } else {
                        from = null;
                    }
                    String str;
                    if (from == null) {
                        composer.d0(-2037294602);
                        composer.p(false);
                        str = null;
                    } else {
                        composer.d0(-342813845);
                        str = s60.a(from, composer);
                        composer.p(false);
                    }
                    if (str == null) {
                        composer.d0(-2037226308);
                        p60 to = userSettings.T;
                        if (to == null) {
                            composer.d0(-2037226309);
                            composer.p(false);
                        } else {
                            composer.d0(-2037226308);
                            formattedTo = io3.T(2131821232, new Object[]{s60.a(to.b, composer)}, composer);
                            composer.p(false);
                        }
                        composer.p(false);
                        str = formattedTo;
                    } else {
                        composer.d0(-342815021);
                        composer.p(false);
                    }
                    if (str == null) {
                        str = q83.n(composer, -342806788, 2131821230, composer, false);
                    } else {
                        composer.d0(-342814941);
                        composer.p(false);
                    }
                    nh0 saveCustomRepeats = r32.m;
                    Object rememberedValue2 = composer.Q();
                    // This nb1 and the one for updateRepeats have no change check, so a new one is
                    // built only when Q returns the marker.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new nb1(updateCustomRepeats, (byte) 6);
                        composer.n0(rememberedValue2);
                    }
                    fp1 repeatsDialogState = (fp1) rememberedValue2;
                    cj3 status = cj3.Alone;
                    ri0.h(title, status, null, str, false, false, null, null, 0.0F, false, saveCustomRepeats, null,
                            repeatsDialogState, false, composer, 48, 390, 27636);
                    String str4 = q83.o(modifierCompanion, 24.0F, composer, 2131821179, composer);
                    // The first toggle shows userSettings.z, and its cp callback, built with byte
                    // 4, is rebuilt when h reports the model.
                    boolean checked = userSettings.z;
                    String str5 = io3.S(2131821180, composer);
                    boolean changed2 = composer.h(model);
                    Object rememberedValue3 = composer.Q();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new cp(model, (byte) 4);
                        composer.n0(rememberedValue3);
                    }
                    ti0.v(str4, checked, (qp1) rememberedValue3, status, null, str5, false, null, r32.n, composer,
                            100666368, 208);
                    String str7 = q83.o(modifierCompanion, 24.0F, composer, 2131821255, composer);
                    String str8 = kq3.a(userSettings.A, composer);
                    // The repeats row gets Alone when myRepeats is empty and Top when the extra
                    // my-repeats row follows below it.
                    cj3 cardPosition = myRepeats.isEmpty() ? status : top;
                    nh0 repeatsIcon = r32.o;
                    Object rememberedValue4 = composer.Q();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new nb1(updateRepeats, (byte) 7);
                        composer.n0(rememberedValue4);
                    }
                    ri0.h(str7, cardPosition, null, str8, false, false, null, null, 0.0F, false, repeatsIcon, null,
                            (fp1) rememberedValue4, false, composer, 0, 390, 27636);
                    // The extra row and the hx1.g section appear only when myRepeats has items.
                    // The Boolean in selectMyRepeats gives that row Top when true and Bottom when
                    // false, and the same Boolean is passed to hx1.g.
                    if (!myRepeats.isEmpty()) {
                        composer.d0(-2035092826);
                        String str9 = io3.S(2131821214, composer);
                        String myRepeatsTitle = io3.S(2131821213, composer);
                        cj3 myRepeatsStatusType = ((Boolean) selectMyRepeats.getValue()).booleanValue() ? top
                                : cj3.Bottom;
                        nh0 trailingIcon = oh0.M(1810768636, new fd(selectMyRepeats, (byte) 8), composer);
                        Object rememberedValue5 = composer.Q();
                        if (rememberedValue5 == empty) {
                            rememberedValue5 = new nb1(selectMyRepeats, (byte) 8);
                            composer.n0(rememberedValue5);
                        }
                        ri0.h(str9, myRepeatsStatusType, null, myRepeatsTitle, false, false, null, null, 0.0F, false,
                                null, trailingIcon, (fp1) rememberedValue5, false, composer, 0, 432, 26612);
                        // flags & 0xe keeps bits 2, 4 and 8 of the widened flags, which include
                        // the scope check result, and 0x180000 adds two fixed bits.
                        hx1.g(scope, (Boolean) selectMyRepeats.getValue(), null, fm3.l(composer), fm3.k(composer),
                                null, oh0.M(-575606509, new ea1(myRepeats, userSettings, deletedRepeats, (byte) 18),
                                        composer),
                                composer, flags & 0xe | 0x180000);
                        composer.p(false);
                    } else {
                        composer.d0(-2033282302);
                        composer.p(false);
                    }
                    String str11 = q83.o(modifierCompanion, 24.0F, composer, 2131821227, composer);
                    // The last toggle shows userSettings.U, with a cp built with byte 5 and the
                    // same model-based rebuild rule as the first toggle.
                    boolean enabled2 = userSettings.U;
                    String str12 = io3.S(2131821228, composer);
                    boolean enabled3 = composer.h(model);
                    Object rememberedValue6 = composer.Q();
                    if (enabled3 || rememberedValue6 == empty) {
                        rememberedValue6 = new cp(model, (byte) 5);
                        composer.n0(rememberedValue6);
                    }
                    ti0.v(str11, enabled2, (qp1) rememberedValue6, status, null, str12, false, null, null, composer,
                            3072, 464);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 4 constructor, whose argument types match the casts in the default branch.
     */
    public ContentLambda2(f94 pages, x94 selectedPage, ArrayList selectionState, tz2 onBack, tz2 loading, tz2 error,
            tz2 expanded) {
        kind = 4;
        this.pages = pages;
        this.selectedPage = selectedPage;
        this.selectionState = selectionState;
        this.onBack = onBack;
        this.loading = loading;
        this.error = error;
        this.expanded = expanded;
    }

    /**
     * Kind 3 constructor. The locale callback is stored in expanded and the time zone callback in
     * selectionState, matching how kind 3 reads them.
     */
    public ContentLambda2(Integer selectedPage, List pages, qp1 expanded, qp1 selectionState, tz2 onBack,
            tz2 loading, tz2 error) {
        kind = 3;
        this.selectedPage = selectedPage;
        this.pages = pages;
        this.expanded = expanded;
        this.selectionState = selectionState;
        this.onBack = onBack;
        this.loading = loading;
        this.error = error;
    }

    /**
     * Stores kind unchanged. Kind 0 later casts expanded to qp1 and kind 2 casts it to fp1, so the
     * cq1 given here must also be an instance of the type its kind reads.
     */
    public ContentLambda2(Object pages, Object selectedPage, Object selectionState, fp1 loading, fp1 error,
            cq1 expanded, Object onBack, byte kind) {
        this.kind = kind;
        this.pages = pages;
        this.selectedPage = selectedPage;
        this.selectionState = selectionState;
        this.loading = loading;
        this.error = error;
        this.expanded = expanded;
        this.onBack = onBack;
    }
}
