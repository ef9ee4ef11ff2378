/*
 * Builds tooltips from an xa1 composer. PlainTooltip fills in a default size, shape, colors and
 * modifier, attaches a semantics modifier derived from the text and hands off to TooltipSurface,
 * which draws the content inside dp3.a. AnimatedTooltip drives a transition from a pz3 state,
 * animates scale and alpha from it and places the tooltip beside its anchor through og1.a. Each
 * function packs per-argument change reports into an int, may skip its body when nothing changed,
 * and registers a lambda that can rerun it with the same arguments.
 */
package unnamed;

public abstract class TooltipComposables {
    public static final fm2 TooltipPadding = new fm2(8.0f, 4.0f, 8.0f, 4.0f);

    public static final void TooltipSurface(oz3 tooltipScope, FlowHandle flowHandle, float size, of3 shape, long contentColor, long containerColor, f80 content, xa1 composer, int changed) {
        composer.Z(-343758958);
        // collects which arguments changed since the last composition
        int dirty;
        // changed carries caller hints in 3-bit groups, one per argument, starting at bit 1. A
        // group that is zero is filled by asking the composer: 4 << 3k when its check returns true
        // and 2 << 3k when false, so for flowHandle (k = 1) that is 32 or 16. Bit 3 of changed
        // selects h instead of f for the scope.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(tooltipScope) : composer.h(tooltipScope)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(flowHandle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The third, eighth and ninth groups check the fixed values null and 0.0f, not
            // parameters of this method.
            dirty |= composer.f(null) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(size) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(shape) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.e(contentColor) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.e(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.c(0.0f) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.c(0.0f) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        // 306783378 (0x12492492) is the 2 bit of all ten groups. The second argument is false only
        // when every group has that bit and bit 0 is clear, so any group holding 4 alone makes it
        // true. When N returns false, Q runs instead of the body.
        if (composer.N(dirty & 1, (306783379 & dirty) != 306783378)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            composer.X(-1719803223);
            composer.p(false);
            f80 surfaceContent = ComposeHelpers.rememberRestartableLambda(-1573998995, new jz3(size, contentColor, content), composer);
            // The outgoing flags move groups by whole 3-bit steps; for example, (dirty >> 12) &
            // 896 moves the containerColor group from bits 19–21 to bits 7–9, the slot of dp3.a's
            // third argument.
            int shifted = dirty >> 9;
            dp3.a(flowHandle, shape, containerColor, 0L, 0.0f, surfaceContent, composer,
                    12582912 | ((dirty >> 12) & 896) | (57344 & shifted) | (shifted & 458752), 72);
        } else {
            composer.Q();
        }
        // r() may return null; otherwise its d gets a kz3 holding every argument and the caller's
        // original changed, so a rerun repeats this call.
        ScopeUpdate scope = composer.r();
        if (scope != null) {
            scope.d = new kz3(tooltipScope, flowHandle, size, shape, contentColor, containerColor, content, changed);
        }
    }

    public static final void PlainTooltip(oz3 tooltipScope, String text, FlowHandle flowHandle, float size, of3 shape, long contentColor, long containerColor, f80 content, xa1 composer, int changed) {
        composer.Z(1931523930);
        int dirty;
        // Only tooltipScope and text are checked. 28032 = 384 + 3072 + 24576 sets both bits of the
        // flowHandle, size and shape groups without any check, and the constants below fill the
        // remaining groups the same way.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(tooltipScope) : composer.h(tooltipScope)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        int withDefaults = dirty | 28032;
        if ((changed & 196608) == 0) {
            withDefaults = 93568 | dirty;
        }
        if ((changed & 1572864) == 0) {
            withDefaults |= 524288;
        }
        int flags = 905969664 | ((changed & 12582912) == 0 ? withDefaults | 4194304 : withDefaults);
        of3 resolvedShape;
        FlowHandle resolvedModifier;
        if (composer.N(flags & 1, (306783379 & flags) != 306783378)) {
            composer.S();
            c52 baseModifier = c52.a;
            int resolvedFlags;
            // With bit 0 of changed set and x() false, the caller's values are kept; otherwise
            // size, shape, both colors and the modifier all take the defaults below.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                // 0xfe00ffff clears bits 16–24, the groups of both colors and content.
                resolvedFlags = flags & 0xfe00ffff;
                resolvedModifier = flowHandle;
                resolvedShape = shape;
            } else {
                // default argument values
                size = iz3.a;
                resolvedShape = sf3.b(4, composer);
                contentColor = g60.e(3, composer);
                containerColor = g60.e(5, composer);
                resolvedFlags = flags & 0xfe00ffff;
                resolvedModifier = baseModifier;
            }
            composer.q();
            // (resolvedFlags & 112) == 32 means the text group holds the 4 bit alone. In that
            // case, or while the slot is still k90.a, a new x7 for text is built and stored with
            // h0; otherwise the stored one is reused.
            boolean textChanged = (resolvedFlags & 112) == 32;
            Object semantics = composer.K();
            if (textChanged || semantics == k90.a) {
                semantics = new x7(text, 27);
                composer.h0(semantics);
            }
            FlowHandle tooltipModifier = m93.b(baseModifier, false, (Transform) semantics).d(resolvedModifier);
            // Shifting by 3 moves each group down one slot, since TooltipSurface takes no text,
            // and the scope group (mask 14) goes unshifted. 805306368 sets both bits of
            // TooltipSurface's content group, so that group is not checked there.
            int shifted = resolvedFlags >> 3;
            TooltipSurface(tooltipScope, tooltipModifier, size, resolvedShape, contentColor, containerColor, content, composer,
                    (shifted & 234881024) | ((resolvedFlags & 14) | (shifted & 896) | (shifted & 7168) | (29360128 & shifted)) | 805306368);
        } else {
            composer.Q();
            resolvedModifier = flowHandle;
            resolvedShape = shape;
        }
        // The lambda receives the resolved modifier, shape, size and colors, so a rerun after
        // defaults were applied passes them as explicit values.
        ScopeUpdate scope = composer.r();
        if (scope != null) {
            scope.d = new lz3(tooltipScope, text, resolvedModifier, size, resolvedShape, contentColor, containerColor, content, changed);
        }
    }

    public static final void AnimatedTooltip(os2 positioner, f80 tooltip, pz3 state, FlowHandle flowHandle, boolean enabled, f80 content, xa1 composer, int changed) {
        composer.Z(-293753984);
        // Only positioner and state are checked. 14380032 (0xDB6C00) sets both bits of the fourth
        // to eighth groups, and 38347922 covers nine groups.
        int dirty = changed | (composer.f(positioner) ? 4 : 2) | (composer.f(state) ? 256 : 128) | 14380032;
        FlowHandle resolvedModifier;
        if (composer.N(dirty & 1, (38347923 & dirty) != 38347922)) {
            t04 transition = d92.E(state.b, "tooltip transition", composer, 48, 0);
            // anchorState, tooltipScope, parentState and derivedState are each created only while
            // their slot holds k90.a and are reused on later passes.
            Object rememberedAnchor = composer.K();
            sn empty = k90.a;
            if (rememberedAnchor == empty) {
                rememberedAnchor = c92.J(null);
                composer.h0(rememberedAnchor);
            }
            yc2 anchorState = (yc2) rememberedAnchor;
            Object rememberedScope = composer.K();
            if (rememberedScope == empty) {
                new ke3(anchorState, 8);
                rememberedScope = new oz3();
                composer.h0(rememberedScope);
            }
            oz3 tooltipScope = (oz3) rememberedScope;
            f80 anchorContent = ComposeHelpers.rememberRestartableLambda(-23901870, new mh1(22, anchorState, content), composer);
            Object rememberedParent = composer.K();
            if (rememberedParent == empty) {
                rememberedParent = c92.J(null);
                composer.h0(rememberedParent);
            }
            yc2 parentState = (yc2) rememberedParent;
            Object rememberedDerived = composer.K();
            if (rememberedDerived == empty) {
                rememberedDerived = c92.o(new xw(anchorState, parentState, 3));
                composer.h0(rememberedDerived);
            }
            lm3 derivedState = (lm3) rememberedDerived;
            s21 scaleSpec = EventSource.J(1, composer);
            s21 alphaSpec = EventSource.J(4, composer);
            w14 converter = FormatUtils.I;

            // current state of the transition, read without recording snapshot reads
            Object currentForScale;
            // When g() is false, the current value is read inside the saved snapshot and cached,
            // and it is read again only when transition itself changes. The finally block restores
            // the previous snapshot even if c() throws. When g() is true, c() is read on every
            // pass.
            if (!transition.g()) {
                composer.X(1666573488);
                boolean transitionChanged = composer.f(transition);
                currentForScale = composer.K();
                if (transitionChanged || currentForScale == empty) {
                    rj3 snapshot = EventSource.q();
                    Transform observer;
                    if (snapshot != null) {
                        observer = snapshot.e();
                    } else {
                        observer = null;
                    }
                    rj3 previous = EventSource.x(snapshot);
                    try {
                        currentForScale = transition.c();
                    } finally {
                        EventSource.C(snapshot, previous, observer);
                    }
                    composer.h0(currentForScale);
                }
                composer.p(false);
            } else {
                composer.X(1666827533);
                composer.p(false);
                currentForScale = transition.c();
            }
            boolean currentVisible = (Boolean) currentForScale;
            composer.X(838300572);
            // Visible maps to 1.0 and hidden to 0.8 for both current and target, so a tooltip
            // being shown scales from 0.8 to 1.0.
            float initialScale = currentVisible ? 1.0f : 0.8f;
            composer.p(false);
            Float initialScaleValue = initialScale;
            boolean scaleTargetChanged = composer.f(transition);
            Object scaleTargetState = composer.K();
            if (scaleTargetChanged || scaleTargetState == empty) {
                // The target comes from a state derived from the transition with q32 mode 4,
                // rebuilt only when transition changes; mode 5 yields the segment.
                scaleTargetState = c92.o(new q32(transition, 4));
                composer.h0(scaleTargetState);
            }
            boolean targetVisible = (Boolean) ((lm3) scaleTargetState).getValue();
            composer.X(838300572);
            float targetScale = targetVisible ? 1.0f : 0.8f;
            composer.p(false);
            Float targetScaleValue = targetScale;
            boolean scaleSegmentChanged = composer.f(transition);
            Object scaleSegmentState = composer.K();
            if (scaleSegmentChanged || scaleSegmentState == empty) {
                scaleSegmentState = c92.o(new q32(transition, 5));
                composer.h0(scaleSegmentState);
            }
            q04 scaleSegment = (q04) ((lm3) scaleSegmentState).getValue();
            composer.X(-1664496585);
            composer.p(false);
            s04 scale = d92.t(transition, initialScaleValue, targetScaleValue, scaleSpec, converter, composer, 196608);

            Object currentForAlpha;
            if (!transition.g()) {
                composer.X(1666573488);
                boolean transitionChanged = composer.f(transition);
                currentForAlpha = composer.K();
                if (transitionChanged || currentForAlpha == empty) {
                    rj3 snapshot = EventSource.q();
                    Transform observer;
                    if (snapshot != null) {
                        observer = snapshot.e();
                    } else {
                        observer = null;
                    }
                    rj3 previous = EventSource.x(snapshot);
                    try {
                        currentForAlpha = transition.c();
                    } finally {
                        EventSource.C(snapshot, previous, observer);
                    }
                    composer.h0(currentForAlpha);
                }
                composer.p(false);
            } else {
                composer.X(1666827533);
                composer.p(false);
                currentForAlpha = transition.c();
            }
            boolean currentShown = (Boolean) currentForAlpha;
            composer.X(-1903393104);
            // Alpha maps shown to 1.0 and hidden to 0.0, so a tooltip being hidden fades from 1.0
            // to 0.0 while shrinking to 0.8.
            float initialAlpha = currentShown ? 1.0f : 0.0f;
            composer.p(false);
            Float initialAlphaValue = initialAlpha;
            boolean alphaTargetChanged = composer.f(transition);
            Object alphaTargetState = composer.K();
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = c92.o(new q32(transition, 6));
                composer.h0(alphaTargetState);
            }
            boolean targetShown = (Boolean) ((lm3) alphaTargetState).getValue();
            composer.X(-1903393104);
            float targetAlpha = !targetShown ? 0.0f : 1.0f;
            composer.p(false);
            Float targetAlphaValue = targetAlpha;
            boolean alphaSegmentChanged = composer.f(transition);
            Object alphaSegmentState = composer.K();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = c92.o(new q32(transition, 7));
                composer.h0(alphaSegmentState);
            }
            q04 alphaSegment = (q04) ((lm3) alphaSegmentState).getValue();
            composer.X(-111222965);
            composer.p(false);
            s04 alpha = d92.t(transition, initialAlphaValue, targetAlphaValue, alphaSpec, converter, composer, 196608);

            og1.a(positioner, ComposeHelpers.rememberRestartableLambda(-527401546, new hx1(parentState, scale, alpha, derivedState, tooltip, tooltipScope), composer), state, anchorContent, composer,
                    (dirty & 896) | ((dirty & 14) | 100663344) | 14380032);
            // After a full pass the lambda receives c52.a and true instead of the caller's
            // flowHandle and enabled; on the skip path flowHandle is kept and enabled is passed
            // through unchanged.
            resolvedModifier = c52.a;
            enabled = true;
        } else {
            composer.Q();
            resolvedModifier = flowHandle;
        }
        ScopeUpdate scope = composer.r();
        if (scope != null) {
            scope.d = new lh1(positioner, tooltip, state, resolvedModifier, enabled, content, changed);
        }
    }

    public static final pz3 rememberTooltipState(xa1 composer) {
        jd2 shared = pr.a;
        // The non-short-circuit | runs both g(false) and f(shared) on every pass; the pz3 is
        // rebuilt when either returns true or the slot still holds k90.a.
        boolean invalid = composer.g(false) | composer.f(shared);
        Object remembered = composer.K();
        if (invalid || remembered == k90.a) {
            remembered = new pz3(shared);
            composer.h0(remembered);
        }
        return (pz3) remembered;
    }
}
