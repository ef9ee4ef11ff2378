/*
 * Builds the bodies of twelve or more Compose content lambdas in one class, with the body chosen
 * by an integer kind set at construction. Each constructor stores up to four captured values in
 * generic slots. invoke casts those slots back to the types that kind expects, together with the
 * scope, Composer and change-flag arguments. Most kinds emit UI through the Composer's group, node
 * and remembered-value API and return Unit.INSTANCE. Kind 10 instead returns a modifier chain. The
 * slot a constructor fills must match the slot its kind reads, or the casts in invoke throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.List;
import java.util.Set;

/**
 * Holds one captured environment per instance and dispatches on kind inside invoke. Kinds 0
 * through 11 have their own branch; every other value falls into the default branch.
 */
public final class ComposableLambda2 implements ComposableLambda3 {
    /**
     * Selects the switch branch in invoke; fixed by each constructor and never changed afterwards.
     */
    public final int kind;
    /**
     * The four capture slots are untyped, and their meaning depends on kind. For example, kind 0
     * reads firstCapture as a ComposeScope, while kind 4 reads it as a List.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Creates a kind 8 lambda. The ComposeScope goes into fourthCapture and the two states into
     * second and third, which is the layout the kind 8 branch reads back.
     */
    public ComposableLambda2(SettingsUiState settingsUiState, ComposeScope composeScope, MutableState mutableState, MutableState mutableState2) {
        this.kind = 8;
        this.firstCapture = settingsUiState;
        this.fourthCapture = composeScope;
        this.secondCapture = mutableState;
        this.thirdCapture = mutableState2;
    }

    /**
     * Creates a kind 0 lambda. The first scope argument lands in fourthCapture and the second in
     * firstCapture, so swapping the arguments would swap which scope receives status clicks and
     * which receives import callbacks.
     */
    public ComposableLambda2(ComposeScope composeScope, MutableState mutableState, ComposeScope composeScope2, MutableState mutableState2) {
        this.kind = 0;
        this.fourthCapture = composeScope;
        this.secondCapture = mutableState;
        this.firstCapture = composeScope2;
        this.thirdCapture = mutableState2;
    }

    /**
     * The caller supplies the kind. The MutableState always lands in secondCapture, while obj,
     * obj2 and obj3 fill fourth, first and third. This matches the slots read by kinds 1 and 5.
     */
    public ComposableLambda2(Object obj, Object obj2, Object obj3, MutableState mutableState, int i) {
        this.kind = i;
        this.fourthCapture = obj;
        this.firstCapture = obj2;
        this.thirdCapture = obj3;
        this.secondCapture = mutableState;
    }

    /**
     * General constructor whose arguments fill fourth, first, second and third in that order. This
     * order matches the slot casts of kinds 3, 7, 9, 10 and the default branch.
     */
    public ComposableLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.fourthCapture = obj;
        this.firstCapture = obj2;
        this.secondCapture = obj3;
        this.thirdCapture = obj4;
    }

    /**
     * Unlike the other constructors, obj goes to firstCapture and the ComposeScope to
     * fourthCapture. This matches kinds 4 and 11, which read a DayPredicate from thirdCapture and
     * a ComposeScope from fourthCapture.
     */
    public ComposableLambda2(Object obj, Object obj2, DayPredicate dayPredicate, ComposeScope composeScope, int i) {
        this.kind = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = dayPredicate;
        this.fourthCapture = composeScope;
    }

    /**
     * Creates a kind 2 lambda: the label function, the text-field state, the inner content lambda
     * and the scope, each stored in the slot kind 2 casts it from.
     */
    public ComposableLambda2(ComposableFunction composableFunction, TextFieldState textFieldState, ComposableLambda3 composableLambda3, ComposeScope composeScope) {
        this.kind = 2;
        this.firstCapture = composableFunction;
        this.secondCapture = textFieldState;
        this.thirdCapture = composableLambda3;
        this.fourthCapture = composeScope;
    }

    /**
     * Creates a kind 6 lambda. The view model goes into firstCapture and the TitleInfo into
     * fourthCapture, which is the layout the card branch expects.
     */
    public ComposableLambda2(TitleInfo titleInfo, MutableState mutableState, MutableState mutableState2, SettingsViewModel settingsViewModel) {
        this.kind = 6;
        this.fourthCapture = titleInfo;
        this.secondCapture = mutableState;
        this.thirdCapture = mutableState2;
        this.firstCapture = settingsViewModel;
    }

    /**
     * Runs the body for this instance's kind. obj is the receiver scope (or modifier, or content
     * function), obj2 is always cast to Composer, and obj3 to the Integer change flags. Kinds that
     * test flags read them this way. Bit 0 is forced as the first shouldExecute argument, and bits
     * 1 to 3 hold the receiver's change state. When bits 1 to 3 are zero, the body computes that
     * state itself: 4 if the receiver changed, 2 if not. Returns Unit.INSTANCE except for kind 10,
     * which returns a FlowHandle.
     */
    @Override // unnamed.ComposableLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Compared by identity against each rememberedValue() result to detect a slot that has
        // never been written. Such a slot must be filled on first composition even when no key
        // changed.
        Sentinel sentinel = Sentinels.EMPTY;
        Unit unit2 = Unit.INSTANCE;
        Object obj11 = this.thirdCapture;
        Object obj12 = this.secondCapture;
        Object obj13 = this.firstCapture;
        Object obj14 = this.fourthCapture;
        // Shared base modifier. Kind 10 returns it unchanged when its condition fails, so that
        // kind yields this empty modifier rather than its incoming one.
        FlowHandle flowHandle = EmptyModifier.INSTANCE;
        switch (i) {
            // Kind 0 fills a box with content chosen from the ThemeState held in mutableState2.
            // The options are a spinner, one of two status messages, an import prompt or event
            // details.
            case 0:
                ComposeScope composeScope = (ComposeScope) obj14;
                MutableState mutableState = (MutableState) obj12;
                ComposeScope composeScope2 = (ComposeScope) obj13;
                MutableState mutableState2 = (MutableState) obj11;
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() is only a null check here: a null scope throws NullPointerException
                // before anything is emitted.
                layoutScope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(layoutScope) ? 4 : 2;
                }
                // Worked example: intValue 18 gives 18 & 19 = 18, so both arguments passed are
                // false/0 and the else branch may skip. intValue 4 gives 4 & 19 = 4, which differs
                // from 18, so the body runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The box fills its parent and then applies withAlpha with the layout scope.
                    // The resulting chain is materialized below before it is set on the node.
                    FlowHandle withAlpha = CalendarComposeKt2.withAlpha(SizeModifiers.FILL, layoutScope);
                    MeasurePolicy boxMeasurePolicy = LayoutPolicies.boxMeasurePolicy(CalendarTokens.boxAlignment, false);
                    int hash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentLocalMap = composer.currentLocalMap();
                    FlowHandle materialize = ComposedModifiers.materialize(composer, withAlpha);
                    ComposeNode.CONSTRUCTOR.getClass();
                    // Opens the layout node. When inserting, a new node is created from
                    // NODE_FACTORY; otherwise the existing node in the slot table is reused. The
                    // set calls that follow must run after this and before the matching
                    // endGroup(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    // Node updates go in the order policy, local map, composite hash, endUpdate,
                    // modifier. The modifier is set only after endUpdate.
                    ComposeUtils.set(CalendarTokens.setPolicy, composer, boxMeasurePolicy);
                    ComposeUtils.set(CalendarTokens.setLocalMap, composer, currentLocalMap);
                    ComposeUtils.set(CalendarTokens.setHash, composer, Integer.valueOf(hash));
                    ComposeUtils.endUpdate(composer);
                    ComposeUtils.set(CalendarTokens.setModifier, composer, materialize);
                    CalendarTokens calendarTokens = CalendarTokens.DEFAULT;
                    ThemeState themeState = (ThemeState) mutableState2.getValue();
                    // Three states share the spinner: HiddenState, NoneState and any ErrorState
                    // instance. Each branch below uses its own group key, so switching states
                    // replaces the group's slots instead of reusing the previous branch's
                    // contents.
                    if (CommonHelpers.areEqual(themeState, HiddenState.INSTANCE) || CommonHelpers.areEqual(themeState, NoneState.INSTANCE) || (themeState instanceof ErrorState)) {
                        composer.startGroup(408364328);
                        ProgressSpinner.show(calendarTokens.colorOf(CalendarTokens.primary), 0L, 0.0f, 0L, 0, 0.0f, composer, 0);
                        composer.endGroup(false);
                    } else if (CommonHelpers.areEqual(themeState, PrimaryState.INSTANCE)) {
                        composer.startGroup(408367532);
                        EventProjection.renderStatus(ComposeResources.stringResource(R.string.no_upcoming_events, composer), composeScope, null, null, composer, 0, 12);
                        composer.endGroup(false);
                    } else if (CommonHelpers.areEqual(themeState, SecondaryState.INSTANCE)) {
                        composer.startGroup(408370861);
                        EventProjection.renderStatus(ComposeResources.stringResource(R.string.no_events_loaded, composer), composeScope, null, null, composer, 0, 12);
                        composer.endGroup(false);
                    } else if (themeState instanceof ImportRequest) {
                        composer.startGroup(408374400);
                        ImportRequest importRequest = (ImportRequest) themeState;
                        Long l = (Long) mutableState.getValue();
                        boolean changed = composer.changed(mutableState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == sentinel) {
                            rememberedValue = new StateRestore(mutableState, 19);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        EventProjection.renderImportRequest(importRequest, l, (DayPredicate) rememberedValue, composeScope2, composer, 0);
                        composer.endGroup(false);
                    } else {
                        // Any state not matched above must be an ErrorDetailsState. Otherwise
                        // invalidState is thrown with the group key, so a new ThemeState subtype
                        // needs its own branch here.
                        if (!(themeState instanceof ErrorDetailsState)) {
                            throw ComposeErrors.invalidState(408359816, composer, false);
                        }
                        composer.startGroup(408382308);
                        EventProjection.renderEventDetails((ErrorDetailsState) themeState, composeScope, composer, 0);
                        composer.endGroup(false);
                    }
                    // Closes the node opened by startNode. It must pair with it even though the
                    // chosen branch opened and closed its own inner group.
                    composer.endGroup(true);
                } else {
                    // Skipping leaves the existing slot contents in place, so the box and its
                    // child remain as last composed.
                    composer.skipToGroupEnd();
                }
                return unit2;
            // Kind 1 sets up a day-state holder and provider once per call site, optionally wires
            // a SyncSource to them, and then renders the provider. Unlike most kinds, it reads no
            // change flags and never calls skipToGroupEnd.
            case 1:
                SyncSource syncSource = (SyncSource) obj14;
                FlowHandle flowHandle2 = (FlowHandle) obj13;
                LayoutSpec layoutSpec = (LayoutSpec) obj11;
                MutableState mutableState3 = (MutableState) obj12;
                GridScope gridScope = (GridScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The holder is remembered with no keys. The gridScope and mutableState3 captured
                // at first composition stay in it even if later calls pass different ones.
                Object rememberedValue2 = composer2.rememberedValue();
                if (rememberedValue2 == sentinel) {
                    rememberedValue2 = new DayStateHolder(gridScope, new StateResetAction(mutableState3, 29));
                    composer2.updateRememberedValue(rememberedValue2);
                }
                DayStateHolder dayStateHolder = (DayStateHolder) rememberedValue2;
                // The provider wraps the same holder. Because both slots are filled only when
                // empty, the two objects stay paired for the life of this call site.
                Object rememberedValue3 = composer2.rememberedValue();
                if (rememberedValue3 == sentinel) {
                    rememberedValue3 = new StateProvider(new StateSource(dayStateHolder));
                    composer2.updateRememberedValue(rememberedValue3);
                }
                StateProvider stateProvider = (StateProvider) rememberedValue3;
                // When there is no SyncSource, an empty group with its own key is emitted instead.
                // This keeps the slot layout distinct between the two cases.
                if (syncSource != null) {
                    composer2.startGroup(1743490539);
                    composer2.startGroup(887527095);
                    // When the build fingerprint is exactly "robolectric", a remembered StubStore
                    // is used instead of a store attached to the host view. The null check on the
                    // string comes first, so a null fingerprint also takes the view path.
                    String str = Build.FINGERPRINT;
                    ViewStore store;
                    if (str != null && str.equals("robolectric")) {
                        composer2.startGroup(1345548711);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (rememberedValue4 == sentinel) {
                            rememberedValue4 = new StubStore();
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        store = (StubStore) rememberedValue4;
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1345729441);
                        // The store is re-resolved whenever the LOCAL_VIEW value changes. This way
                        // a new host view gets its own store rather than the previous view's.
                        View view = (View) composer2.consume(CompositionLocals.LOCAL_VIEW);
                        boolean changedView = composer2.changed(view);
                        Object rememberedValue5 = composer2.rememberedValue();
                        if (changedView || rememberedValue5 == sentinel) {
                            // Reuses a ViewStore already tagged on the view under
                            // glance_view_store_tag. Otherwise it creates a ViewStoreImpl and tags
                            // it, so later compositions against the same view find and share that
                            // instance.
                            Object tag = view.getTag(R.id.glance_view_store_tag);
                            ViewStore viewStore = tag instanceof ViewStore ? (ViewStore) tag : null;
                            if (viewStore == null) {
                                viewStore = new ViewStoreImpl(view);
                                view.setTag(R.id.glance_view_store_tag, viewStore);
                            }
                            rememberedValue5 = viewStore;
                            composer2.updateRememberedValue(rememberedValue5);
                        }
                        store = (ViewStore) rememberedValue5;
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(false);
                    Object[] objArr = {syncSource, dayStateHolder, stateProvider, store};
                    // The | operator, not ||, makes every changed/changedRef call run. Each call
                    // consumes a comparison slot in sequence, and short-circuiting would
                    // desynchronize later slots.
                    boolean changed2 = composer2.changed(syncSource) | composer2.changedRef(dayStateHolder) | composer2.changedRef(stateProvider) | composer2.changedRef(store);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed2 || rememberedValue6 == sentinel) {
                        rememberedValue6 = new SourceAction(syncSource, dayStateHolder, stateProvider, store, 7);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    // The handler is registered with the four objects as keys, so replacing any of
                    // the SyncSource, holder, provider or store re-registers it.
                    AgendaUiUtils.rememberHandlerArray(objArr, (DayPredicate) rememberedValue6, composer2);
                    composer2.endGroup(false);
                } else {
                    composer2.startGroup(1744076749);
                    composer2.endGroup(false);
                }
                int syncDefault = SyncSourceDefaults.defaultValue;
                FlowHandle flowHandle3 = flowHandle2;
                // The incoming modifier is extended with a SyncInterceptor only when a SyncSource
                // exists and then returns non-null. In every other case flowHandle2 is used as-is.
                if (syncSource != null) {
                    FlowHandle then = flowHandle2.then(new SyncInterceptor(syncSource));
                    if (then != null) {
                        flowHandle3 = then;
                    }
                }
                // The content binding is rebuilt when either the holder or the layout spec
                // changes. It captures both for renderProvider, with flags 8.
                boolean changed3 = composer2.changed(dayStateHolder) | composer2.changed(layoutSpec);
                Object rememberedValue7 = composer2.rememberedValue();
                if (changed3 || rememberedValue7 == sentinel) {
                    rememberedValue7 = new DayActionBinding(3, dayStateHolder, layoutSpec);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                CalendarComposeKt2.renderProvider(stateProvider, flowHandle3, (ComposableFunction) rememberedValue7, composer2, 8);
                return unit2;
            // Kind 2 resolves a text-field label and renders the field through
            // CommonHelpers.DEFAULT with the captured content lambda and scope.
            case 2:
                ComposableFunction composableFunction = (ComposableFunction) obj13;
                TextFieldState textFieldState = (TextFieldState) obj12;
                ComposableLambda3 composableLambda3 = (ComposableLambda3) obj11;
                ComposeScope composeScope3 = (ComposeScope) obj14;
                TextFieldScope textFieldScope = (TextFieldScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer3.changed(textFieldScope) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // The label comes from invoking the captured function with the composer and
                    // flags 0. A blank result is only logged as a warning; rendering continues
                    // with it.
                    String str2 = (String) composableFunction.invoke(composer3, 0);
                    if (TextTrimmer.isBlank(str2)) {
                        Logger.warn("Label must not be blank");
                    }
                    textFieldState.getClass();
                    // Moves the scope's change bits from positions 1 to 3 up to positions 10 to
                    // 12, where render expects the flags of its third argument. For example,
                    // intValue2 = 4 gives 4 << 9 = 2048, and 2048 & 7168 = 2048.
                    int i4 = (intValue2 << 9) & 7168;
                    CommonHelpers.DEFAULT.render(str2, Boolean.TRUE, textFieldScope, composableLambda3, composeScope3, composer3, i4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit2;
            // Kind 3 lays out a full-width text field and draws str4 as text over it, using the
            // theme's bodyMedium style and primary color. It checks only bits 0 and 4 of the flags
            // and never calls changed on the receiver.
            case 3:
                String str3 = (String) obj14;
                String str4 = (String) obj13;
                FieldState fieldState = (FieldState) obj12;
                Context context = (Context) obj11;
                ComposeScope2 composeScope2 = (ComposeScope2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                composeScope2.getClass();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextStyle textStyle = ((ThemeValues) composer4.consume(ThemeLocals2.LOCAL_THEME)).typography.bodyMedium;
                    long j = ((ThemeValues) composer4.consume(ThemeLocals2.LOCAL_THEME)).colorScheme.primary;
                    FlowHandle fillFraction = SizeModifiers.fillFraction(flowHandle, 1.0f);
                    // The QueryHandler is rebuilt when the Context reference or str4 changes. It
                    // is then passed as the field's action to layoutTextField.
                    boolean changedRef2 = composer4.changedRef(context) | composer4.changed(str4);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changedRef2 || rememberedValue8 == sentinel) {
                        rememberedValue8 = new QueryHandler(context, str4, 1);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    // The text modifier chain is built from the inner layoutTextField result, so
                    // the text is positioned by the field layout and then padded through
                    // paddingSymmetricDefault with 0 and 2.
                    TextComposable.text(str4, CalendarComposeKt2.paddingSymmetricDefault(TextFieldLayout.layoutTextField(fillFraction, str3, str4, fieldState, (ComposeScope) rememberedValue8, composer4, 6, 0), 0.0f, 2.0f, 1), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer4, 0, 0, 131064);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit2;
            // Kind 4 forwards to EventList with the receiver scope, the list, the Long, the
            // predicate and the scope. intValue4 & 14 keeps only the receiver's change bits, which
            // sit in the same position for EventList's first parameter.
            case 4:
                List list = (List) obj13;
                Long l2 = (Long) obj12;
                DayPredicate dayPredicate = (DayPredicate) obj11;
                ComposeScope composeScope4 = (ComposeScope) obj14;
                ComposeScope2 composeScope22 = (ComposeScope2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                composeScope22.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer5.changed(composeScope22) ? 4 : 2;
                }
                if (composer5.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    CalendarUiKt.EventList(composeScope22, list, l2, dayPredicate, composeScope4, composer5, intValue4 & 14);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit2;
            // Kind 5 shows an ActionIconRow only while the Boolean in mutableState4 is true;
            // otherwise it emits an empty group with a distinct key.
            case 5:
                Integer num = (Integer) obj14;
                List list2 = (List) obj13;
                DayPredicate dayPredicate2 = (DayPredicate) obj11;
                MutableState mutableState4 = (MutableState) obj12;
                ColumnScopeFooter columnScopeFooter = (ColumnScopeFooter) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                columnScopeFooter.getClass();
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    if (((Boolean) mutableState4.getValue()).booleanValue()) {
                        composer6.startGroup(1302570254);
                        // The row is enabled only when num is non-null and not already in list2. A
                        // null num always gives false, without calling contains.
                        boolean z = num != null && !list2.contains(num);
                        boolean changed4 = composer6.changed(num) | composer6.changed(dayPredicate2);
                        Object rememberedValue9 = composer6.rememberedValue();
                        // The DaySelectAction captures num and dayPredicate2 and is rebuilt when
                        // either changes. It becomes the row's click scope.
                        if (changed4 || rememberedValue9 == sentinel) {
                            rememberedValue9 = new DaySelectAction(num, dayPredicate2, 0);
                            composer6.updateRememberedValue(rememberedValue9);
                        }
                        CalendarComposeKt.ActionIconRow((ComposeScope) rememberedValue9, null, z, null, null, null, CalendarComposeKt2.defaultContent, composer6, 805306368, 506);
                        composer6.endGroup(false);
                    } else {
                        composer6.startGroup(1302806133);
                        composer6.endGroup(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit2;
            // Kind 6 draws a 56-tall header box with a card inside. The card height limit is the
            // available maxHeight minus 88. For example, 600 available gives 512.
            case 6:
                TitleInfo titleInfo = (TitleInfo) obj14;
                MutableState mutableState5 = (MutableState) obj12;
                MutableState mutableState6 = (MutableState) obj11;
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj13;
                ContentScope contentScope = (ContentScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                contentScope.getClass();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer7.changed(contentScope) ? 4 : 2;
                }
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 19) != 18)) {
                    float maxHeight = contentScope.maxHeight() - 88;
                    FlowHandle backgroundColor = MapParsers.backgroundColor(CalendarTokens.DEFAULT.colorOf(CalendarTokens.shapeToken), MapParsers.transparent);
                    float f = 16;
                    // Both 16 values go to padFourSidesDefault along with zeros and the mask 6.
                    // The padded, coloured chain is then fixed at height 56.
                    FlowHandle fixedHeight = SizeModifiers.fixedHeight(CalendarComposeKt2.padFourSidesDefault(backgroundColor, f, 0.0f, 0.0f, f, 6), 56);
                    MeasurePolicy boxMeasurePolicy2 = LayoutPolicies.boxMeasurePolicy(CalendarTokens.shapeOwner, false);
                    int hash2 = Long.hashCode(composer7.compositeKeyHash);
                    CompositionLocalMap currentLocalMap2 = composer7.currentLocalMap();
                    FlowHandle materialize2 = ComposedModifiers.materialize(composer7, fixedHeight);
                    ComposeNode.CONSTRUCTOR.getClass();
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer7.useNode();
                    }
                    ComposeUtils.set(CalendarTokens.setPolicy, composer7, boxMeasurePolicy2);
                    ComposeUtils.set(CalendarTokens.setLocalMap, composer7, currentLocalMap2);
                    ComposeUtils.set(CalendarTokens.setHash, composer7, Integer.valueOf(hash2));
                    ComposeUtils.endUpdate(composer7);
                    ComposeUtils.set(CalendarTokens.setModifier, composer7, materialize2);
                    DetailsBlock detailsBlock = titleInfo.block;
                    // The details block is hidden when the TitleInfo has none or when the Boolean
                    // in mutableState5 is true. Either case removes both the label and the action
                    // below.
                    if (detailsBlock == null || ((Boolean) mutableState5.getValue()).booleanValue()) {
                        detailsBlock = null;
                    }
                    // The card's first flag is true whenever mutableState6 holds a non-null
                    // AttendeeInfo.
                    boolean z2 = ((AttendeeInfo) mutableState6.getValue()) != null;
                    String str5 = titleInfo.title;
                    String stringResource = ComposeResources.stringResource(R.string.agenda_details, composer7);
                    // The agenda_details string is always resolved so the resource call happens on
                    // every pass, but it is only used as the label when a details block remains.
                    String str6 = detailsBlock != null ? stringResource : null;
                    ComposeScope detailsAction = null;
                    // The two group keys differ by one so the with-action and without-action
                    // branches keep separate slots. The single endGroup below closes whichever one
                    // was opened.
                    if (detailsBlock == null) {
                        composer7.startGroup(-751887235);
                    } else {
                        composer7.startGroup(-751887234);
                        boolean z3 = composer7.changedRef(settingsViewModel) | composer7.changedRef(detailsBlock);
                        Object rememberedValue10 = composer7.rememberedValue();
                        if (z3 || rememberedValue10 == sentinel) {
                            rememberedValue10 = new ActionRunner(6, settingsViewModel, detailsBlock);
                            composer7.updateRememberedValue(rememberedValue10);
                        }
                        detailsAction = (ComposeScope) rememberedValue10;
                    }
                    composer7.endGroup(false);
                    // The nullable label and action are passed straight through, so with no
                    // details block the card gets null for both, along with the title and height
                    // limit.
                    ComposeUtils.renderCard(z2, str5, null, str6, detailsAction, maxHeight, 0L, 0L, composer7, 0, 196);
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit2;
            // Kind 7 shows a preview of the captured month style, its label, and then one list
            // item per entry in the iterable, with the item matching the captured style marked
            // selected.
            case 7:
                MonthViewStyle monthViewStyle = (MonthViewStyle) obj14;
                Iterable iterable = (EnumEntryList) obj13;
                CalendarDate calendarDate = (CalendarDate) obj12;
                DayPredicate dayPredicate3 = (DayPredicate) obj11;
                ComposeScope2 composeScope23 = (ComposeScope2) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                composeScope23.getClass();
                if (composer8.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // The preview lambda is remembered under its own key and receives the captured
                    // CalendarDate. The 8 is passed to paddingSymmetricDefault along with 0 and
                    // mask 1.
                    PreviewRenderer.render(monthViewStyle, "month-style-preview", CalendarComposeKt2.paddingSymmetricDefault(flowHandle, 0.0f, 8, 1), ComposeHelpers.rememberRestartableLambda(16137484, new MonthStyleLambda(0, calendarDate), composer8), composer8, 3504);
                    TextItems.renderText(ComposeResources.stringResource(UiHelpersKt.getLabelResId(monthViewStyle), composer8), composer8, 0);
                    int i5 = 0;
                    for (Object obj15 : iterable) {
                        int i6 = i5 + 1;
                        // The index is checked only after incrementing i5 to i6. It can go
                        // negative only after Integer.MAX_VALUE items, in which case
                        // throwIndexOverflow runs and the loop never continues.
                        if (i5 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        MonthViewStyle monthViewStyle2 = (MonthViewStyle) obj15;
                        boolean z4 = monthViewStyle2 == monthViewStyle;
                        String stringResource2 = ComposeResources.stringResource(UiHelpersKt.getDescriptionResId(monthViewStyle2), composer8);
                        // The iterable is cast to SizedList for its size, so the entries must be a
                        // SizedList or this throws ClassCastException. The position comes from
                        // segmentPosition with the index and size. For example, index 0 of 3 is
                        // the first segment.
                        ItemPosition segmentPosition = CollectionUtils.segmentPosition(i5, ((SizedList) iterable).size());
                        ComposableLambdaWrapper composableLambdaWrapper = z4 ? CalendarComposeKt.rememberedLambda11 : null;
                        // Each item's click action is keyed on the predicate and the style's
                        // ordinal. Since these calls run inside the loop, the slot sequence
                        // assumes the same entries in the same order on every pass.
                        boolean changed5 = composer8.changed(dayPredicate3) | composer8.changedInt(monthViewStyle2.ordinal());
                        Object rememberedValue11 = composer8.rememberedValue();
                        if (changed5 || rememberedValue11 == sentinel) {
                            rememberedValue11 = new StyleClickAction(dayPredicate3, monthViewStyle2, 0);
                            composer8.updateRememberedValue(rememberedValue11);
                        }
                        CollectionUtils.renderListItem(stringResource2, segmentPosition, null, null, z4, false, null, 0.0f, false, null, composableLambdaWrapper, (ComposeScope) rememberedValue11, composer8, 0, 0, 5100);
                        i5 = i6;
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit2;
            // Kind 8 lists the writable calendars inside a box, with a 16 spacer before each.
            // Managed calendars render as fixed items; the others are selectable and reveal extra
            // content when selected. It reads no change flags and always recomposes.
            case 8:
                SettingsUiState settingsUiState = (SettingsUiState) obj13;
                ComposeScope composeScope5 = (ComposeScope) obj14;
                MutableState mutableState7 = (MutableState) obj12;
                MutableState mutableState8 = (MutableState) obj11;
                ListItemScope listItemScope = (ListItemScope) obj;
                Composer composer9 = (Composer) obj2;
                ((Integer) obj3).getClass();
                listItemScope.getClass();
                // The box's measure policy is a cached value from rememberCached, not a fresh
                // boxMeasurePolicy. The modifier is the plain base modifier.
                CachedValue rememberCached = ValueRemember.rememberCached(AgendaUiUtils.shapeLarge, CalendarTokens.surfaceToken, composer9, 0);
                int hash3 = Long.hashCode(composer9.compositeKeyHash);
                CompositionLocalMap currentLocalMap3 = composer9.currentLocalMap();
                FlowHandle materialize3 = ComposedModifiers.materialize(composer9, flowHandle);
                ComposeNode.CONSTRUCTOR.getClass();
                composer9.startNode();
                if (composer9.inserting) {
                    composer9.createNode(ComposeFactories.NODE_FACTORY);
                } else {
                    composer9.useNode();
                }
                ComposeUtils.set(CalendarTokens.setPolicy, composer9, rememberCached);
                ComposeUtils.set(CalendarTokens.setLocalMap, composer9, currentLocalMap3);
                ComposeUtils.set(CalendarTokens.setHash, composer9, Integer.valueOf(hash3));
                ComposeUtils.endUpdate(composer9);
                ComposeUtils.set(CalendarTokens.setModifier, composer9, materialize3);
                composer9.startGroup(419267215);
                // The cast trusts writableCalendars to contain only Attendee objects. Iteration
                // order decides the slot order, so reordering the list shifts remembered actions
                // between calendars.
                for (Attendee attendee : (List<Attendee>) settingsUiState.writableCalendars) {
                    ComposeResources.spacer(composer9, SizeModifiers.fixedHeight(flowHandle, 16));
                    Set set = settingsUiState.managedCalendarIds;
                    long j2 = attendee.id;
                    String str7 = attendee.name;
                    // Managed ids take precedence. A calendar in managedCalendarIds gets the
                    // managed description and composeScope5 as its click, and is never selectable
                    // even if its id is in the selected set.
                    if (set.contains(Long.valueOf(j2))) {
                        composer9.startGroup(668347157);
                        CollectionUtils.renderListItem(str7, ItemPosition.Alone, null, ComposeResources.stringResource(R.string.managed_calendar_desc, composer9), false, false, null, 0.0f, false, ComposeHelpers.rememberRestartableLambda(-1043942051, new ItemLambda(attendee, 3), composer9), CalendarUiHelpers.defaultTrailing, composeScope5, composer9, 805306416, 6, 4596);
                        composer9.endGroup(false);
                    } else {
                        composer9.startGroup(669241848);
                        composer9.endGroup(false);
                        // Selection is read from the Set inside mutableState7 on every pass, so it
                        // follows that state rather than anything captured at construction.
                        Set set2 = (Set) mutableState7.getValue();
                        long j3 = attendee.id;
                        boolean contains = set2.contains(Long.valueOf(j3));
                        // A selected calendar uses position Top so that it joins with the animated
                        // content drawn beneath it; an unselected one stands Alone.
                        ItemPosition itemPosition = contains ? ItemPosition.Top : ItemPosition.Alone;
                        ComposableLambdaWrapper rememberRestartableLambda = ComposeHelpers.rememberRestartableLambda(340381592, new ItemLambda(attendee, 4), composer9);
                        ComposableLambdaWrapper rememberRestartableLambda2 = ComposeHelpers.rememberRestartableLambda(-1457351158, new FlagLambda(6, contains), composer9);
                        boolean z5 = composer9.changedBool(contains) | composer9.changed(attendee);
                        Object rememberedValue12 = composer9.rememberedValue();
                        // The SelectionAction is rebuilt when the selected flag or the attendee
                        // changes. It captures mutableState7, which it receives as its state.
                        if (z5 || rememberedValue12 == sentinel) {
                            rememberedValue12 = new SelectionAction(contains, attendee, mutableState7, 1);
                            composer9.updateRememberedValue(rememberedValue12);
                        }
                        CollectionUtils.renderListItem(str7, itemPosition, null, null, false, false, null, 0.0f, false, rememberRestartableLambda, rememberRestartableLambda2, (ComposeScope) rememberedValue12, composer9, 805306368, 6, 4604);
                        SizeSpec rememberDpSize = UiHelpersKt.rememberDpSize(composer9);
                        ScaleSpec rememberDpScale = UiHelpersKt.rememberDpScale(composer9);
                        ComposableLambdaWrapper rememberRestartableLambda3 = ComposeHelpers.rememberRestartableLambda(2093518514, new ContentLambda3(settingsUiState, attendee, mutableState8, 14), composer9);
                        // The expanded content is shown through drawAnimatedVisibility only while
                        // contains is true. The remembered size and scale specs are passed in for
                        // its transition.
                        ComposeHelpers.drawAnimatedVisibility(ComposeScope2.INSTANCE, contains, null, rememberDpSize, rememberDpScale, null, rememberRestartableLambda3, composer9, 1572870);
                    }
                }
                // The first endGroup closes the loop group opened before iteration; the second,
                // with true, closes the node. These must stay in this order.
                composer9.endGroup(false);
                composer9.endGroup(true);
                return unit2;
            // Kind 9 wraps the content function in an animated, selectable box. The box is
            // selected when the two captured ToggleValues are equal, and two spring values drive
            // its insets.
            case 9:
                ToggleValue toggleValue = (ToggleValue) obj14;
                ToggleValue toggleValue2 = (ToggleValue) obj13;
                ToggleHolder toggleHolder = (ToggleHolder) obj12;
                String str8 = (String) obj11;
                ComposableFunction composableFunction2 = (ComposableFunction) obj;
                Composer composer10 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer10.changedRef(composableFunction2) ? 4 : 2;
                }
                if (composer10.shouldExecute(intValue8 & 1, (intValue8 & 19) != 18)) {
                    // areEqual drives everything below. A change in either ToggleValue flips it,
                    // which restarts both animations through their Boolean keys.
                    boolean areEqual = CommonHelpers.areEqual(toggleValue, toggleValue2);
                    TransitionSource rememberTransitionSource = EventSource.rememberTransitionSource(4, composer10);
                    boolean changed6 = composer10.changed(toggleValue) | composer10.changedRef(toggleHolder);
                    Object rememberedValue13 = composer10.rememberedValue();
                    if (changed6 || rememberedValue13 == sentinel) {
                        rememberedValue13 = new TransitionLambda(5, toggleValue, toggleHolder);
                        composer10.updateRememberedValue(rememberedValue13);
                    }
                    ComposeScope composeScope6 = (ComposeScope) rememberedValue13;
                    // The first animatable is remembered without keys, so its start value of 0
                    // when equal or 1 when not is fixed at first composition. Later changes move
                    // it only through the handler.
                    Object rememberedValue14 = composer10.rememberedValue();
                    if (rememberedValue14 == sentinel) {
                        rememberedValue14 = CalendarComposeKt.springSpec(areEqual ? 0.0f : 1.0f);
                        composer10.updateRememberedValue(rememberedValue14);
                    }
                    AnimatableState animatableState = (AnimatableState) rememberedValue14;
                    boolean changedRef3 = composer10.changedRef(animatableState) | composer10.changedBool(areEqual) | composer10.changedRef(rememberTransitionSource) | composer10.changed(composeScope6);
                    Object rememberedValue15 = composer10.rememberedValue();
                    if (changedRef3 || rememberedValue15 == sentinel) {
                        rememberedValue15 = new AnimateLambda(animatableState, areEqual, rememberTransitionSource, composeScope6, null);
                        composer10.updateRememberedValue(rememberedValue15);
                    }
                    // The animation handler is keyed on areEqual, so it is launched again each
                    // time the selection flips, with the transition source and the
                    // TransitionLambda scope.
                    AgendaUiUtils.rememberHandler3((ComposableFunction) rememberedValue15, composer10, Boolean.valueOf(areEqual));
                    AnimationState animationState = animatableState.animation;
                    TransitionSource rememberTransitionSource2 = EventSource.rememberTransitionSource(1, composer10);
                    Object rememberedValue16 = composer10.rememberedValue();
                    if (rememberedValue16 == sentinel) {
                        // The second spring starts at 0.8 when equal or 1 when not, and is
                        // animated by the SelectionLambda on the same Boolean key.
                        rememberedValue16 = CalendarComposeKt.springSpec(areEqual ? 0.8f : 1.0f);
                        composer10.updateRememberedValue(rememberedValue16);
                    }
                    AnimatableState animatableState2 = (AnimatableState) rememberedValue16;
                    boolean changedRef4 = composer10.changedRef(animatableState2) | composer10.changedBool(areEqual) | composer10.changedRef(rememberTransitionSource2);
                    Object rememberedValue17 = composer10.rememberedValue();
                    if (changedRef4 || rememberedValue17 == sentinel) {
                        rememberedValue17 = new SelectionLambda(animatableState2, areEqual, rememberTransitionSource2, null, 7);
                        composer10.updateRememberedValue(rememberedValue17);
                    }
                    AgendaUiUtils.rememberHandler3((ComposableFunction) rememberedValue17, composer10, Boolean.valueOf(areEqual));
                    AnimationState animationState2 = animatableState2.animation;
                    // The second animation's current value is passed for two inset arguments and
                    // the first animation's value for the third. Reading them here makes this body
                    // recompose as they animate.
                    FlowHandle withCustomInsets = CalendarComposeKt.withCustomInsets(flowHandle, ((Number) animationState2.valueState.getValue()).floatValue(), ((Number) animationState2.valueState.getValue()).floatValue(), ((Number) animationState.valueState.getValue()).floatValue(), 0.0f, 0.0f, null, false, 1048568);
                    boolean changedBool = composer10.changedBool(areEqual) | composer10.changed(toggleValue) | composer10.changed(str8);
                    Object rememberedValue18 = composer10.rememberedValue();
                    if (changedBool || rememberedValue18 == sentinel) {
                        rememberedValue18 = new SemanticsAction(areEqual, str8, toggleValue, 2);
                        composer10.updateRememberedValue(rememberedValue18);
                    }
                    // Selectable semantics are attached through SemanticsAction, which is rebuilt
                    // when areEqual, the toggle value or the description string changes.
                    FlowHandle selectableIf = SemanticsHelpers.selectableIf(withCustomInsets, false, (DayPredicate) rememberedValue18);
                    MeasurePolicy boxMeasurePolicy3 = LayoutPolicies.boxMeasurePolicy(CalendarTokens.boxAlignment, false);
                    int hash4 = Long.hashCode(composer10.compositeKeyHash);
                    CompositionLocalMap currentLocalMap4 = composer10.currentLocalMap();
                    FlowHandle materialize4 = ComposedModifiers.materialize(composer10, selectableIf);
                    ComposeNode.CONSTRUCTOR.getClass();
                    composer10.startNode();
                    if (composer10.inserting) {
                        composer10.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer10.useNode();
                    }
                    ComposeUtils.set(CalendarTokens.setPolicy, composer10, boxMeasurePolicy3);
                    ComposeUtils.set(CalendarTokens.setLocalMap, composer10, currentLocalMap4);
                    ComposeUtils.set(CalendarTokens.setHash, composer10, Integer.valueOf(hash4));
                    ComposeUtils.endUpdate(composer10);
                    ComposeUtils.set(CalendarTokens.setModifier, composer10, materialize4);
                    // The content function receives only the bits its own parameter occupies:
                    // intValue8 & 14, bits 1 to 3.
                    composableFunction2.invoke(composer10, intValue8 & 14);
                    composer10.endGroup(true);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit2;
            // Kind 10 builds a modifier rather than UI. It returns flowHandle4 extended by
            // applyPredicate when all conditions hold, and otherwise the empty base modifier.
            case 10:
                ColorSpec colorSpec = (ColorSpec) obj14;
                Availability availability = (Availability) obj13;
                ColorDetails colorDetails = (ColorDetails) obj12;
                ContentHelper contentHelper = (ContentHelper) obj11;
                FlowHandle flowHandle4 = (FlowHandle) obj;
                Composer composer11 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer11.startGroup(-84507373);
                // The ColorSchemeLambda is rebuilt whenever the dark-mode local changes, so both
                // remembered actions below re-key on that new instance.
                boolean booleanValue = ((Boolean) composer11.consume(LocalProviders.LOCAL_DARK)).booleanValue();
                boolean changedBool2 = composer11.changedBool(booleanValue);
                Object rememberedValue19 = composer11.rememberedValue();
                if (changedBool2 || rememberedValue19 == sentinel) {
                    rememberedValue19 = new ColorSchemeLambda(booleanValue);
                    composer11.updateRememberedValue(rememberedValue19);
                }
                ColorSchemeLambda colorSchemeLambda = (ColorSchemeLambda) rememberedValue19;
                // A colorSpec value of 16 disables the modifier outright, along with any of the
                // three other checks failing.
                boolean z6 = colorSpec.value != 16;
                // All four conditions must hold: the reduce-motion config's isEnabled,
                // availability, a specified color, and the colorSpec check. The && order means
                // later checks are skipped once one fails.
                if (((ReduceMotion) ((ReduceMotionConfig) composer11.consume(LocalProviders.LOCAL_CONFIG))).isEnabled() && availability.isAvailable() && ColorValue.isSpecified(colorDetails.color) && z6) {
                    composer11.startGroup(-707487962);
                    ContentTitle contentTitle = colorDetails.title;
                    ColorValue colorValue = new ColorValue(colorDetails.color);
                    boolean changedRef5 = composer11.changedRef(colorSchemeLambda);
                    Object rememberedValue20 = composer11.rememberedValue();
                    if (changedRef5 || rememberedValue20 == sentinel) {
                        rememberedValue20 = new SyncAction(colorSchemeLambda, null, 20);
                        composer11.updateRememberedValue(rememberedValue20);
                    }
                    // Registers the SyncAction for the title and color, keyed so that a new
                    // ColorSchemeLambda replaces it.
                    AgendaUiUtils.rememberHandler4(contentTitle, colorValue, (ComposableFunction) rememberedValue20, composer11);
                    boolean changed7 = composer11.changedRef(colorSchemeLambda) | composer11.changedRef(contentHelper) | composer11.changed(colorDetails) | composer11.changedRef(availability) | composer11.changed(colorSpec);
                    Object rememberedValue21 = composer11.rememberedValue();
                    if (changed7 || rememberedValue21 == sentinel) {
                        rememberedValue21 = new ColorContent(colorSchemeLambda, contentHelper, colorDetails, availability, colorSpec, 6);
                        composer11.updateRememberedValue(rememberedValue21);
                    }
                    // Overwrites the local base modifier with flowHandle4 plus the predicate. This
                    // value is what the case returns below.
                    flowHandle = EventProjection.applyPredicate(flowHandle4, (DayPredicate) rememberedValue21);
                    composer11.endGroup(false);
                } else {
                    // The empty group keeps the false path's slot layout separate from the true
                    // path's.
                    composer11.startGroup(-705473241);
                    composer11.endGroup(false);
                }
                composer11.endGroup(false);
                return flowHandle;
            // Kind 11 renders the event title list item. A null title marks the item with the flag
            // and the null placeholder; str10 is used as the supporting text.
            case 11:
                String str9 = (String) obj13;
                String str10 = (String) obj12;
                DayPredicate dayPredicate4 = (DayPredicate) obj11;
                ComposeScope composeScope7 = (ComposeScope) obj14;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                columnScope.getClass();
                if (composer12.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    String stringResource3 = ComposeResources.stringResource(R.string.event_field_title, composer12);
                    // When str9 is null, both the flag and nullPlaceholder are set; when it is
                    // non-null, the trailing content argument stays null.
                    boolean z7 = str9 == null;
                    ComposableLambdaWrapper placeholderContent = null;
                    if (str9 == null) {
                        placeholderContent = FormatUtils.nullPlaceholder;
                    }
                    ComposableLambdaWrapper textWrapper = FormatUtils.textWrapper;
                    boolean changed8 = composer12.changed(dayPredicate4) | composer12.changed(composeScope7);
                    Object rememberedValue22 = composer12.rememberedValue();
                    if (changed8 || rememberedValue22 == sentinel) {
                        rememberedValue22 = new LabelLambda(dayPredicate4, composeScope7, 2);
                        composer12.updateRememberedValue(rememberedValue22);
                    }
                    // The LabelLambda click is keyed on the predicate and scope, so it is rebuilt
                    // only when one of them changes.
                    CollectionUtils.renderListItem(stringResource3, ItemPosition.Alone, null, str10, z7, false, null, 0.0f, false, textWrapper, placeholderContent, (ComposeScope) rememberedValue22, composer12, 805306416, 0, 4580);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit2;
            // Handles kind 12 and any higher or negative value: a step preview of the selection's
            // current style, followed by the same selectable style list as kind 7.
            default:
                MonthSelection monthSelection = (MonthSelection) obj14;
                Iterable iterable2 = (EnumEntryList) obj13;
                CalendarDate calendarDate2 = (CalendarDate) obj12;
                DayPredicate dayPredicate5 = (DayPredicate) obj11;
                ComposeScope2 composeScope24 = (ComposeScope2) obj;
                Composer composer13 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                composeScope24.getClass();
                if (composer13.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // The style comes from monthSelection.selectedStyle at invoke time, so the
                    // highlighted item follows the selection object rather than a fixed capture.
                    MonthViewStyle monthViewStyle3 = monthSelection.selectedStyle;
                    UiHelpersKt.StepPreview(monthViewStyle3, ComposeHelpers.rememberRestartableLambda(-1703615173, new MonthStyleLambda(1, calendarDate2), composer13), composer13, 48);
                    TextItems.renderText(ComposeResources.stringResource(UiHelpersKt.getLabelResId(monthViewStyle3), composer13), composer13, 0);
                    int i7 = 0;
                    // Same overflow check as kind 7. The remembered click uses StyleClickAction
                    // variant 1 and the alternate selected indicator.
                    for (Object obj16 : iterable2) {
                        int i8 = i7 + 1;
                        if (i7 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        MonthViewStyle monthViewStyle4 = (MonthViewStyle) obj16;
                        boolean z8 = monthViewStyle4 == monthViewStyle3;
                        String stringResource4 = ComposeResources.stringResource(UiHelpersKt.getDescriptionResId(monthViewStyle4), composer13);
                        // As in kind 7, the entries must be a SizedList for the size cast, and the
                        // position is derived from the index against that size.
                        ItemPosition segmentPosition2 = CollectionUtils.segmentPosition(i7, ((SizedList) iterable2).size());
                        ComposableLambdaWrapper composableLambdaWrapper2 = z8 ? CalendarComposeKt.rememberedLambda16 : null;
                        boolean changed9 = composer13.changed(dayPredicate5) | composer13.changedInt(monthViewStyle4.ordinal());
                        Object rememberedValue23 = composer13.rememberedValue();
                        if (changed9 || rememberedValue23 == sentinel) {
                            rememberedValue23 = new StyleClickAction(dayPredicate5, monthViewStyle4, 1);
                            composer13.updateRememberedValue(rememberedValue23);
                        }
                        CollectionUtils.renderListItem(stringResource4, segmentPosition2, null, null, z8, false, null, 0.0f, false, null, composableLambdaWrapper2, (ComposeScope) rememberedValue23, composer13, 0, 0, 5100);
                        i7 = i8;
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
