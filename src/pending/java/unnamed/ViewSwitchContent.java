/*
 * Holds the inputs for one of two composable bodies and runs the chosen body when f is called with
 * a scope, a composer and a change mask. The variant byte is set by whichever constructor is used.
 * The shared Object fields hold different types in each variant, and f casts them back to match.
 * Variant 0 passes a transition over a MonthList, together with every other field, to ListUtils.G.
 * Variant 1 renders a locked panel, a loading box, an error, an empty label or one of two tab
 * lists, depending on enabled, loadState, items and tabState.
 */
package unnamed;

import java.util.List;

public final class ViewSwitchContent implements ComposeFunction {
    /**
     * Set to 0 or 1 only by the constructors, and it decides which branch of f casts and reads the
     * fields.
     */
    public final byte variant;
    /**
     * Holds a MonthList in variant 0 and an fp1 in variant 1, so its name matches its use only in
     * variant 1.
     */
    public final Object onCancel;
    public final Object uiState;
    public final boolean enabled;
    public final Object firstOption;
    public final Object secondOption;
    public final Object onClear;
    public final Object primarySelection;
    public final Object secondarySelection;
    public final Object onConfirm;
    public final UnitCallback onItemSelected;
    public final UnitCallback onSecondaryItemSelected;
    public final Object loadState;
    public final Object secondaryItems;
    public final cq1 onRetry;
    public final List items;
    public final SnapshotState tabState;

    /**
     * Builds variant 0. Parameters are stored in fields whose names do not describe them:
     * monthList goes to onCancel, switcher to uiState, and the theme-like objects go to the option
     * and selection fields. All of them are later handed on inside an o20.
     */
    public ViewSwitchContent(MonthList monthList, gm0 switcher, boolean enabled, rx colorScheme, zg1 typography, hw shapes, lj4 spacing, jc0 elevation, t60 action, UnitCallback onItemSelected, UnitCallback onSecondaryItemSelected, ComposableFunction tags, ComposableFunction labels, UnitCallback onOther, List items, SnapshotState tabState) {
        this.variant = 0;
        this.onCancel = monthList;
        this.uiState = switcher;
        this.enabled = enabled;
        this.firstOption = colorScheme;
        this.secondOption = typography;
        this.onClear = shapes;
        this.primarySelection = spacing;
        this.secondarySelection = elevation;
        this.onConfirm = action;
        this.onItemSelected = onItemSelected;
        this.onSecondaryItemSelected = onSecondaryItemSelected;
        this.loadState = tags;
        this.secondaryItems = labels;
        this.onRetry = onOther;
        this.items = items;
        this.tabState = tabState;
    }

    /**
     * Builds variant 1. Each parameter goes into the field with the same name, and f reads them
     * back with the same types.
     */
    public ViewSwitchContent(boolean enabled, fp1 onCancel, SnapshotState tabState, pn0 uiState, p60 firstOption, p60 secondOption, fp1 onClear, p60 primarySelection, p60 secondarySelection, fp1 onConfirm, fp1 onRetry, cn0 loadState, List items, UnitCallback onItemSelected, List secondaryItems, UnitCallback onSecondaryItemSelected) {
        this.variant = 1;
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.tabState = tabState;
        this.uiState = uiState;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.onClear = onClear;
        this.primarySelection = primarySelection;
        this.secondarySelection = secondarySelection;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.loadState = loadState;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.secondaryItems = secondaryItems;
        this.onSecondaryItemSelected = onSecondaryItemSelected;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        UnitValue unit = UnitValue.a;
        v45 empty = cj0.a;
        switch (this.variant) {
            case 0: {
                MonthList monthList = (MonthList) this.onCancel;
                gm0 switcher = (gm0) this.uiState;
                nb4 scope = (nb4) p1;
                oq1 composer = (oq1) p2;
                int changed = (Integer) p3;
                scope.getClass();
                // If neither bit 1 nor bit 2 of the mask is set, the scope's state is taken from
                // composer.f: a true result adds 4 and a false result adds 2. Example: a mask of 0
                // with composer.f returning true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when the bits in 0x13 equal 18 exactly.
                // Example: a mask of 4 gives 4 & 0x13 = 4, which is not 18, so it is true; a mask
                // of 18 gives 18, so it is false and the else branch calls composer.W.
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    m25 transition = PickerWidgets.T(monthList, "view-switch", composer, 56, 0);
                    boolean switcherChanged = composer.h(switcher);
                    Object targetCallback = composer.Q();
                    // A new j20 is built and given to composer.n0 only when composer.h reports a
                    // change in switcher, or when composer.Q returned the cj0.a sentinel.
                    // Otherwise the object composer.Q returned is used.
                    if (switcherChanged || targetCallback == empty) {
                        targetCallback = new j20(switcher, (byte) 0);
                        composer.n0(targetCallback);
                    }
                    UnitCallback onTargetChange = (UnitCallback) targetCallback;
                    Object dispatcher = composer.Q();
                    // The FunctionDispatcher does not depend on any input, so it is built only
                    // when composer.Q returns the sentinel.
                    if (dispatcher == empty) {
                        dispatcher = new FunctionDispatcher((byte) 28);
                        composer.n0(dispatcher);
                    }
                    // Every field except the MonthList and the switcher travels into the o20
                    // content, which is wrapped by oh0.M with a fixed key.
                    ListUtils.G(transition, null, onTargetChange, null, (UnitCallback) dispatcher,
                            oh0.M(-167044407,
                            new o20(scope, this.enabled, (rx) this.firstOption, (zg1) this.secondOption, (hw) this.onClear,
                            (lj4) this.primarySelection, (jc0) this.secondarySelection, (t60) this.onConfirm,
                            this.onItemSelected, this.onSecondaryItemSelected, (ComposableFunction) this.loadState,
                            (ComposableFunction) this.secondaryItems, (UnitCallback) this.onRetry, this.items,
                            this.tabState), composer), composer, 221184, 5);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                fp1 onCancel = (fp1) this.onCancel;
                pn0 uiState = (pn0) this.uiState;
                p60 firstOption = (p60) this.firstOption;
                p60 secondOption = (p60) this.secondOption;
                fp1 onClear = (fp1) this.onClear;
                p60 primarySelection = (p60) this.primarySelection;
                p60 secondarySelection = (p60) this.secondarySelection;
                fp1 onConfirm = (fp1) this.onConfirm;
                fp1 onRetry = (fp1) this.onRetry;
                cn0 loadState = (cn0) this.loadState;
                List secondaryItems = (List) this.secondaryItems;
                tf0 scope = (tf0) p1;
                oq1 composer = (oq1) p2;
                int changed = (Integer) p3;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    boolean enabled = this.enabled;
                    SnapshotState tabState = this.tabState;
                    // When disabled, the panel ignores loadState and items and shows only
                    // ModifierSupport.g. The composer.d0 and composer.p(false) pair with their
                    // integer key brackets this branch.
                    if (!enabled) {
                        composer.d0(-168656525);
                        boolean inputsChanged = composer.f(onCancel) | composer.f(tabState);
                        Object cached = composer.Q();
                        // A new i70 pairing onCancel with tabState is built only when composer.f
                        // reports a change in either one, or when nothing but the sentinel came
                        // back.
                        if (inputsChanged || cached == empty) {
                            cached = new i70(onCancel, tabState, (byte) 3);
                            composer.n0(cached);
                        }
                        fp1 cancelAction = (fp1) cached;
                        ModifierSupport.g(scope, uiState, firstOption, secondOption, onClear,
                                primarySelection != null && secondarySelection != null ? onConfirm : cancelAction,
                                cancelAction, onRetry, composer, changed & 0xe);
                        composer.p(false);
                    } else {
                        // When enabled, one keyed composer.d0/composer.p(false) pair is opened and
                        // closed right away, before the loadState checks.
                        composer.d0(-168082808);
                        composer.p(false);
                        // loadState is tested against an0.a, then zm0.a, then as a bn0 instance,
                        // in that order.
                        boolean loading = Objects2.k(loadState, an0.a);
                        EmptyModifier2 modifier = EmptyModifier2.g;
                        if (loading) {
                            composer.d0(-168011508);
                            // The box takes full size from SizeModifiers.d with 1.0f, then
                            // ListUtils.n0 with 32.0f. A hash of composer.U and the result of
                            // composer.l are read before the node starts, so they are ready for
                            // the property calls below.
                            sq2 boxModifier = ListUtils.n0(SizeModifiers.d(modifier, 1.0f), 32.0f);
                            go2 measurePolicy = xx.c(ComposableTokens.l, false);
                            int keyHash = Long.hashCode(composer.U);
                            CompositionScope locals = composer.l();
                            sq2 materialized = ModifierSupport.L(composer, boxModifier);
                            vi0.d.getClass();
                            // Emit the box node, reusing it when not inserting
                            composer.h0();
                            if (composer.T) {
                                composer.k(h92.Z);
                            } else {
                                composer.q0();
                            }
                            // The four StringResources.N calls pass the measure policy, the
                            // locals, the hash and the materialized modifier under separate
                            // ComposableTokens keys. StringResources.J runs between the hash and
                            // the modifier.
                            StringResources.N(ComposableTokens.G, composer, measurePolicy);
                            StringResources.N(ComposableTokens.F, composer, locals);
                            Integer hashValue = keyHash;
                            StringResources.N(ComposableTokens.H, composer, hashValue);
                            StringResources.J(composer);
                            StringResources.N(ComposableTokens.E, composer, materialized);
                            cm3.a(null, 0L, 0.0f, 0, 0.0f, composer, 0, 63);
                            // composer.p(true) closes the box node, and composer.p(false) then
                            // closes the group opened by composer.d0(-168011508).
                            composer.p(true);
                            composer.p(false);
                        } else if (Objects2.k(loadState, zm0.a)) {
                            composer.d0(-167757680);
                            // An error state shows CrashViewModel.a with ProviderUnavailable and
                            // onRetry, so the retry callback is reachable only from this state.
                            CrashViewModel.a(CalendarImportError.ProviderUnavailable, onRetry, null, composer, 6, 4);
                            composer.p(false);
                        } else {
                            if (!(loadState instanceof bn0)) {
                                // Any loadState other than an0.a, zm0.a or a bn0 reaches this
                                // throw.
                                throw ResourceFormatter.g(133126113, composer, false);
                            }
                            composer.d0(133141758);
                            composer.p(false);
                            List items = this.items;
                            // An empty items list shows the string resource label, whatever the
                            // tab state is, so no list is rendered.
                            if (items.isEmpty()) {
                                composer.d0(-167523661);
                                ComposeHelpers3.LabelText(StringResources.S(2131820648, composer), null, null, 0.0f, composer, 0, 14);
                                composer.p(false);
                            } else {
                                composer.d0(-167411224);
                                composer.p(false);
                                // tabState holds an rn0 enum. Ordinal 0 shows the primary list and
                                // ordinal 1 the secondary list; any other ordinal throws at the
                                // next check.
                                int ordinal = ((rn0) tabState.getValue()).ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        throw ResourceFormatter.g(133148404, composer, false);
                                    }
                                    composer.d0(-166607890);
                                    ModifierSupport.e(primarySelection, secondarySelection, ListUtils.p0(modifier, 16.0f, 0.0f, 2), false, composer, 0, 8);
                                    SpacerWidgets.emitKeyedNode(composer, SizeModifiers.e(modifier, 16.0f));
                                    // The selected id is the a field of secondarySelection, or
                                    // null when nothing is selected. The same rule applies to
                                    // primarySelection in the ordinal 0 branch.
                                    Long selectedId = secondarySelection != null ? Long.valueOf(secondarySelection.a) : null;
                                    // The secondary list receives onSecondaryItemSelected
                                    // directly, unlike the primary list, whose callback is wrapped
                                    // together with tabState.
                                    CalendarWidgetUtils2.renderCalendarGroup(scope, secondaryItems, selectedId, this.onSecondaryItemSelected, null, composer, changed & 0xe, 8);
                                    composer.p(false);
                                } else {
                                    composer.d0(-167335553);
                                    ComposeHelpers2.j(ContextUtils.H(), null, ListUtils.p0(modifier, 16.0f, 0.0f, 2), 0L, null, null, 0.0f, null,
                                            RingModeResolver.q, composer, 100663344, 248);
                                    SpacerWidgets.emitKeyedNode(composer, SizeModifiers.e(modifier, 16.0f));
                                    Long selectedId = primarySelection != null ? Long.valueOf(primarySelection.a) : null;
                                    UnitCallback onItemSelected = this.onItemSelected;
                                    boolean inputsChanged = composer.f(onItemSelected) | composer.f(tabState);
                                    Object cached = composer.Q();
                                    if (inputsChanged || cached == empty) {
                                        // The n10 wrapper pairs onItemSelected with tabState. It
                                        // is rebuilt only when composer.f reports a change in
                                        // either one or when composer.Q returned the sentinel.
                                        cached = new n10(onItemSelected, tabState, (byte) 2);
                                        composer.n0(cached);
                                    }
                                    CalendarWidgetUtils2.renderCalendarGroup(scope, items, selectedId, (UnitCallback) cached, null, composer, changed & 0xe, 8);
                                    composer.p(false);
                                }
                            }
                        }
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
