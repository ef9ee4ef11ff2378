/*
 * A three-argument composable callback with two bodies, chosen by caseId. Case 0 receives a
 * constraints scope and shows one of two strings. It measures the fallback text against the
 * maximum width and keeps the chosen string in the composer's remembered slot, so it re-measures
 * only when an input changes. Any other caseId builds a box layout node. When the fallback text is
 * empty, the box first shows the primary text dimmed, then composes the passed content inside it.
 */
package unnamed;

public final class ComposableContentLambda implements Callback3 {
    /**
     * Selects the body in invoke: 0 for the width-fitted text, any other value for the box with
     * content.
     */
    public final int caseId;
    /**
     * The text config used both to measure and to draw the text.
     */
    public final TextInputConfig modifier;
    /**
     * The alternative string: case 0 shows it when fallbackText is too wide, and the box case
     * shows it when fallbackText is empty.
     */
    public final String primaryText;
    public final String fallbackText;

    public ComposableContentLambda(String fallbackText, String primaryText, TextInputConfig textInputConfig, int caseId) {
        this.caseId = caseId;
        this.fallbackText = fallbackText;
        this.primaryText = primaryText;
        this.modifier = textInputConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseId) {
            case 0:
                ConstraintsScope scope = (ConstraintsScope) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                long constraints = scope.constraints;
                // If the caller left both bits of 6 clear, they are filled in here: 4 when the
                // composer reports the scope as changed, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    TextLayoutMeasurer measurer = TextMeasurerFactory.remember(composer);
                    int maxWidth = ConstraintsUtils.maxWidth(constraints);
                    String str = this.fallbackText;
                    boolean changedFirst = composer.changed(str);
                    String str2 = this.primaryText;
                    boolean changedTexts = changedFirst | composer.changed(str2);
                    TextInputConfig textInputConfig = this.modifier;
                    // Bitwise | instead of || makes every changed call run even after one returns
                    // true. The remembered string is rebuilt whenever any of the texts, the
                    // config, the max width or the measurer differs.
                    boolean changed = composer.changed(textInputConfig) | changedTexts | composer.changedInt(maxWidth) | composer.changed(measurer);
                    Object remembered = composer.rememberedValue();
                    // EMPTY means nothing has been remembered yet, so the first composition always
                    // measures.
                    if (changed || remembered == ComposeSentinels.EMPTY) {
                        // Switch to the second text when the first one does not fit the available width.
                        int width = (int) (TextLayoutMeasurer.measure(measurer, str, textInputConfig, 0L, 1020).size >> 32);
                        // The width is the upper 32 bits of the packed size. For example, a
                        // fallback measuring 240 against a max width of 200 remembers the primary
                        // text, while a width of exactly 200 keeps the fallback.
                        if (width > ConstraintsUtils.maxWidth(constraints)) {
                            str = str2;
                        }
                        composer.updateRememberedValue(str);
                        remembered = str;
                    }
                    // The text is drawn with the same config it was measured with, so the fit
                    // check matches what is shown.
                    TextComposables.text((String) remembered, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, textInputConfig, composer, 0, 24960, 110590);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Callback2 content = (Callback2) obj;
                ComposeContext composer2 = (ComposeContext) obj2;
                int intValue2 = (Integer) obj3;
                // The same change-bit fill as case 0, but judged by the content callback's
                // instance through changedInstance.
                int flags = (intValue2 & 6) == 0 ? intValue2 | (composer2.changedInstance(content) ? 4 : 2) : intValue2;
                if (composer2.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The box policy places children from the top-start corner.
                    LayoutPolicy policy = BoxPolicies.measurePolicy(LayoutConstants.TOP_START, false);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalValues locals = composer2.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer2, EmptyModifier.INSTANCE);
                    // A layout node is opened here. It is created while the composer is inserting
                    // and reused otherwise, and its measure policy, locals, key hash and modifier
                    // are set before any child is composed.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdaters.update(LayoutConstants.SET_MEASURE_POLICY, composer2, policy);
                    NodeUpdaters.update(LayoutConstants.SET_LOCALS, composer2, locals);
                    NodeUpdaters.update(LayoutConstants.SET_KEY_HASH, composer2, Integer.valueOf(keyHash));
                    NodeUpdaters.applyKeyHash(composer2);
                    NodeUpdaters.update(LayoutConstants.SET_MODIFIER, composer2, materialized);
                    // With an empty value, the other text is shown at half alpha in its place.
                    if (this.fallbackText.length() == 0) {
                        // Each branch opens and closes a replace group with its own key; the
                        // non-empty branch's group holds nothing.
                        composer2.startReplaceGroup(-534654897);
                        long color = ColorAlpha.withAlpha(0.5F, ((ThemeValues) composer2.consume(ThemeProviders.LOCAL_THEME)).colors.textColor);
                        TextComposables.text(this.primaryText, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, this.modifier, composer2, 0, 0, 131066);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-534432348);
                        composer2.endGroup(false);
                    }
                    // The content is composed after the optional dimmed text, so it comes later in
                    // the box. Only flags & 14 is passed on to it.
                    content.invoke(composer2, flags & 14);
                    // Pairs with startNode above and closes the box node after its children.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
