/*
 * Bundles twelve small callbacks behind one two-argument invoke, chosen by the kind byte, and all
 * of them share one SnapshotState whose content type depends on that kind. Kinds 1, 2, 3 and 5
 * handle events by rewriting the state or passing it to SettingsScreenKt.setQuery. Kinds 0, 4 and
 * 6 to 11 are composable bodies that receive a Composer and change flags. Any other kind forwards
 * both arguments to the function held in the state. Kind 10 nests a kind-11 instance over the same
 * state inside a surface.
 */
package unnamed;

import java.util.Set;

public final class EventEditComposables implements ComposableFunction {
    // Selects which of the bodies in invoke this instance runs.
    public final byte kind;
    /**
     * Its value is read as a Set for kinds 1 and 5, a String for kinds 6, 7 and 11, a Boolean for
     * kind 8 and a ComposableFunction for kind 0 and the default. Kinds 2, 3, 4, 9 and 10 only
     * hand the state object on.
     */
    public final SnapshotState state;

    public EventEditComposables(final SnapshotState state, final byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * What o and o2 mean depends on kind. For composable bodies they are the Composer and an
     * Integer of change flags, and otherwise they are the callback's two arguments. A wrong type
     * fails with ClassCastException at the first cast, and a null flag Integer fails on unboxing.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final NodeFactory factory = LayoutNodes.factory;
        final EmptyModifier empty = EmptyModifier.EMPTY;
        final Sentinel emptyMarker = EmptyMarker.EMPTY;
        final UnitValue unit = UnitValue.INSTANCE;
        final SnapshotState state = this.state;
        // Each composable case runs its body only when composer.shouldSkip returns true, given bit
        // 0 of flags and whether the low two bits differ from 2. Otherwise skipToGroupEnd keeps
        // the earlier output. For flags 2 the arguments are 0 and false, and for flags 3 they are
        // 1 and true.
        switch (kind) {
            case 2: {
                final AccountFilter accountFilter = (AccountFilter) o;
                final Integer position = (Integer) o2;
                // The getClass call throws NullPointerException for a null filter before setQuery
                // runs. The filter's toString becomes the query text, the position is passed
                // along, and no time range is given.
                accountFilter.getClass();
                SettingsScreenKt.setQuery(state, accountFilter.toString(), position, null, 8);
                return unit;
            }
            case 3: {
                final TimePoint start = (TimePoint) o;
                final TimePoint end = (TimePoint) o2;
                start.getClass();
                end.getClass();
                final ZoneInfo currentZone = ZoneHolder.current;
                // Both ends are null-checked first. The query text is the start time formatted
                // against the system zone time, and the range is a two-element array of epoch
                // milliseconds, so a span from 1000 to 5000 ms gives {1000, 5000}.
                SettingsScreenKt.setQuery(state, StringResources.atZone(start, ComposeHelpers.systemZoneTime()).format().toString(), null, new long[]{start.toEpochMillis(), end.toEpochMillis()}, 4);
                return unit;
            }
            case 1: {
                final EventItem eventItem = (EventItem) o;
                final boolean checked = (Boolean) o2;
                eventItem.getClass();
                final long id = eventItem.id;
                // When checked, the event's id, boxed as a Long, is added to the set read from
                // state, and otherwise it is removed. The result is then stored back with
                // setValue, so readers of the state see the new set.
                state.setValue(checked ? SetUtils.plus((Set) state.getValue(), Long.valueOf(id)) : SetUtils.minus((Set) state.getValue(), Long.valueOf(id)));
                return unit;
            }
            case 5: {
                final CalendarVisibility calendarVisibility = (CalendarVisibility) o;
                final boolean checked = (Boolean) o2;
                calendarVisibility.getClass();
                // The same toggle as kind 1, but the set is keyed by the CalendarVisibility object
                // itself rather than by an id.
                state.setValue(checked ? SetUtils.plus((Set) state.getValue(), calendarVisibility) : SetUtils.minus((Set) state.getValue(), calendarVisibility));
                return unit;
            }
            case 4: {
                final Composer composer = (Composer) o;
                final int flags = (Integer) o2;
                if (composer.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // The NameLambda is built only while the composer slot still holds the empty
                    // marker, and later recompositions reuse it. Unlike kinds 6, 7 and 11, the
                    // slot is not refreshed when the state changes.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new NameLambda(state, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    PickerWidgets.showPicker((Function0) rememberedValue, null, false, null, null, null, ContentHelpers.buttonContent, composer, 805306374, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer2.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    Object rememberedValue = composer2.rememberedValue();
                    // Caches a ClearLambda once and uses it as the tap handler on the empty
                    // modifier. The ComposableFunction currently held in state is then rendered
                    // with that modifier.
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new ClearLambda((byte) 17);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ContentHelpers.render(ModifierExtensions.onTapWithFlag(empty, false, (ContentModifier) rememberedValue), (ComposableFunction) state.getValue(), composer2, 0);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                final Composer composer3 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer3.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Builds a column with weight 1, a minSize call with 72 and padding 16. Its
                    // only child is an outlined text field showing the state's string.
                    final Modifier paddedModifier = ListUtils.withPadding(CoreUtils.minSize(CoreUtils.weight(empty, 1.0f), 72.0f, 0.0f, 2), 16.0f);
                    final MeasureBlock columnMeasure = Layouts.columnMeasure(ComposableTokens.arrangement, false);
                    final int compoundKeyHash = Long.hashCode(composer3.compoundKeyHash);
                    final CompositionScope currentScope = composer3.getScope();
                    final Modifier composedModifier = ElementaryNodesKt.composedModifier(composer3, paddedModifier);
                    // A node is created from the shared factory while the composer is inserting,
                    // and the existing node is reused on recomposition. Measure policy, scope,
                    // compound key hash and modifier are then written onto it, and endGroup(true)
                    // closes it after its children.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    }
                    else {
                        composer3.useNode();
                    }
                    StringResources.updateNode(ComposableTokens.measureKey, composer3, columnMeasure);
                    StringResources.updateNode(ComposableTokens.scopeKey, composer3, currentScope);
                    final Integer keyHash = compoundKeyHash;
                    StringResources.updateNode(ComposableTokens.hashKey, composer3, keyHash);
                    StringResources.reconcileNode(composer3);
                    StringResources.updateNode(ComposableTokens.modifierKey, composer3, composedModifier);
                    final String s = (String)state.getValue();
                    final boolean changed = composer3.changed(state);
                    Object lambda = composer3.rememberedValue();
                    // The change callback is rebuilt whenever composer.changed(state) reports a
                    // change or the slot is still empty. This keeps a callback bound to an earlier
                    // state from being reused.
                    if (changed || lambda == emptyMarker) {
                        lambda = new StateLambda(state, (byte)10);
                        composer3.updateRememberedValue(lambda);
                    }
                    TextFormatter.OutlinedTextFieldWithDefaults(s, (ContentModifier) lambda, StringResources.stringResource(2131820658, composer3), null, null, false, 2, false, 0, 3, 0, null, null, composer3, 807075840, 0, 7576);
                    composer3.endGroup(true);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                final Composer composer4 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer4.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new DismissLambda(state, (byte) 8);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    PickerWidgets.showPicker((Function0) rememberedValue2, null, false, null, null, null, ListUtils.buttonContent, composer4, 805306374, 510);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final Composer composer5 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer5.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Lays out a column from columnTop and startAlignment. It holds a surface with
                    // BorderSpec.of(12) in the theme's surface color, whose content is kind 11
                    // over the same state, followed by a label in the theme's label style and
                    // onSurface color.
                    final BoxMeasurePolicy value = LayoutPolicies.create(AlignmentSpecs.columnTop, ComposableTokens.startAlignment, composer5, 0);
                    final int compoundKeyHash2 = Long.hashCode(composer5.compoundKeyHash);
                    final CompositionScope currentScope2 = composer5.getScope();
                    final Modifier composedModifier2 = ElementaryNodesKt.composedModifier(composer5, empty);
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    }
                    else {
                        composer5.useNode();
                    }
                    StringResources.updateNode(ComposableTokens.measureKey, composer5, value);
                    StringResources.updateNode(ComposableTokens.scopeKey, composer5, currentScope2);
                    final Integer keyHash2 = compoundKeyHash2;
                    StringResources.updateNode(ComposableTokens.hashKey, composer5, keyHash2);
                    StringResources.reconcileNode(composer5);
                    StringResources.updateNode(ComposableTokens.modifierKey, composer5, composedModifier2);
                    final LocalKey themeKey = ThemeLocals.current;
                    // Each theme value is read with its own composer.consume call on the same
                    // theme key.
                    final long surface = ((AppTheme)composer5.consume(themeKey)).colors.surface;
                    SurfaceRenderer.render(null, BorderSpec.of(12.0f), surface, 0L, 0.0f, null, ComposableLambdas.rememberLambda(600192566, new EventEditComposables(state, (byte) 11), composer5), composer5, 12582912, 121);
                    final String formatText = ResourceFormatter.formatText(empty, 8.0f, composer5, 2131821359, composer5);
                    final ResolvedTextStyle labelStyle = ((AppTheme)composer5.consume(themeKey)).typography.labelStyle;
                    TextRenderer.render(formatText, null, ((AppTheme)composer5.consume(themeKey)).colors.onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer5, 0, 0, 131066);
                    composer5.endGroup(true);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                final Composer composer7 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer7.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    final String value = (String) state.getValue();
                    final boolean changed = composer7.changed(state);
                    Object lambda = composer7.rememberedValue();
                    // The refresh rule is the same as in kind 6. The field gets weight 1 and
                    // paddingXY with 14 and 12.
                    if (changed || lambda == emptyMarker) {
                        lambda = new ChangeLambda(state, (byte) 12);
                        composer7.updateRememberedValue(lambda);
                    }
                    TextFormatter.OutlinedTextFieldWithDefaults(value, (ContentModifier) lambda, StringResources.stringResource(2131821358, composer7), ListUtils.paddingXY(CoreUtils.weight(empty, 1.0f), 14.0f, 12.0f), null, false, 0, false, 0, 0, 0, null, null, composer7, 3072, 0, 8176);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                final Composer composer8 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer8.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Passes the Boolean held in state straight to statusIndicator with no cached
                    // callback, so this body only reads state.
                    ComposeHelpers3.statusIndicator((Boolean)state.getValue(), null, 0L, composer8, 0);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final Composer composer9 = (Composer) o;
                final int flags = (Integer) o2;
                if (composer9.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
                    final AlignmentSpec topStart = ComposableTokens.topStart;
                    final Modifier paddedModifier = ListUtils.withPadding(empty, 16.0f);
                    // Emits a node padded by 16 and measured by measureBox from rowStart and
                    // topStart. Its children, in order, are the text input for the state's string,
                    // a 12-wide spacer and a text in the theme's caption style.
                    final BoxMeasure measureBox = BoxLayouts.measureBox(AlignmentSpecs.rowStart, topStart, composer9, 48);
                    final int compoundKeyHash3 = Long.hashCode(composer9.compoundKeyHash);
                    final CompositionScope currentScope3 = composer9.getScope();
                    final Modifier composedModifier3 = ElementaryNodesKt.composedModifier(composer9, paddedModifier);
                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(factory);
                    }
                    else {
                        composer9.useNode();
                    }
                    StringResources.updateNode(ComposableTokens.measureKey, composer9, measureBox);
                    StringResources.updateNode(ComposableTokens.scopeKey, composer9, currentScope3);
                    final Integer keyHash3 = compoundKeyHash3;
                    StringResources.updateNode(ComposableTokens.hashKey, composer9, keyHash3);
                    StringResources.reconcileNode(composer9);
                    StringResources.updateNode(ComposableTokens.modifierKey, composer9, composedModifier3);
                    final String value = (String) state.getValue();
                    final boolean changed = composer9.changed(state);
                    Object lambda2 = composer9.rememberedValue();
                    if (changed || lambda2 == emptyMarker) {
                        lambda2 = new StateLambda(state, (byte) 17);
                        composer9.updateRememberedValue(lambda2);
                    }
                    LocaleHelpers.handlePadding(value, (ContentModifier) lambda2, "10", composer9, 384);
                    SpacerWidgets.emitKeyedNode(composer9, CoreUtils.width(empty, 12.0f));
                    TextRenderer.render(StringResources.stringResource(2131820836, composer9), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme)composer9.consume(ThemeLocals.current)).typography.captionStyle, composer9, 0, 0, 131070);
                    composer9.endGroup(true);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any kind without its own case, including bytes above 11 and negative ones,
                // treats o as an AccountFilter and o2 as an Integer and hands both to the
                // ComposableFunction held in state.
                final AccountFilter accountFilter = (AccountFilter) o;
                final Integer position = (Integer) o2;
                ((ComposableFunction) state.getValue()).invoke(accountFilter, position);
                return unit;
            }
        }
    }
}
