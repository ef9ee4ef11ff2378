/*
 * Composable content lambda that emits one layout node with a default-aligned measure policy and
 * the given modifier, then draws its content through SnoozeIconCache.renderContent with the stored
 * timestamp, style and action. invoke follows the composer protocol: work out the dirty flags and
 * skip when nothing changed. Otherwise it opens a replaceable group, creates or reuses the node,
 * sets its properties and closes the group.
 */
package unnamed;

public final class CalendarScreenLambda2 implements ComposableBuilder {
    public final long timestamp;
    public final ResolvedTextStyle state;
    public final ContentLambda4 onAction;

    public CalendarScreenLambda2(long j, ResolvedTextStyle resolvedTextStyle, ContentLambda4 contentLambda4) {
        this.timestamp = j;
        this.state = resolvedTextStyle;
        this.onAction = contentLambda4;
    }

    @Override // unnamed.ComposableBuilder
    public final Object invoke(Object modifier, Object composer, Object obj2) {
        int i;
        UiModifier modifier2 = (UiModifier) modifier;
        UiComposer composer2 = (UiComposer) composer;
        Integer num = (Integer) obj2;
        int iIntValue = num.intValue();
        int helpValidateReminderChannel5 = iIntValue;
        // If the caller left the modifier's change bits unset, the composer is asked: 4 marks the
        // modifier changed and 2 marks it unchanged.
        if ((iIntValue & 6) == 0) {
            if (composer2.changed(modifier2)) {
                i = 4;
            } else {
                i = 2;
            }
            helpValidateReminderChannel5 |= i;
        }
        // When the masked flags equal 18, the input is reported unchanged and the composer may
        // skip the body.
        if (composer2.shouldRecompose(helpValidateReminderChannel5 & 1, (helpValidateReminderChannel5 & 19) != 18)) {
            MeasurePolicyHandle widgetMeasurePolicy = MeasurePolicies.create(ComposableTokens.DEFAULT_ALIGNMENT, false);
            int i2 = Long.hashCode(composer2.currentKey);
            LayoutNodeRef layoutNodeRef = composer2.currentLayoutNode();
            UiModifier composedModifier = ModifierSupport.resolve(composer2, modifier2);
            composer2.startReplaceableGroup();
            // A node is created from the factory while inserting and reused on recomposition, so
            // the setters below must run in both cases.
            if (composer2.inserting) {
                composer2.createNode(ComposeFactories.NODE_CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            StringResources.set(ComposableTokens.SET_MEASURE_POLICY, composer2, widgetMeasurePolicy);
            StringResources.set(ComposableTokens.SET_NODE_REF, composer2, layoutNodeRef);
            StringResources.set(ComposableTokens.SET_KEY_HASH, composer2, Integer.valueOf(i2));
            // The modifier is set only after apply; the measure policy, node reference and key
            // hash are set before it.
            StringResources.apply(composer2);
            StringResources.set(ComposableTokens.SET_MODIFIER, composer2, composedModifier);
            SnoozeIconCache.renderContent(this.timestamp, this.state, this.onAction, composer2, 0);
            // endGroup closes the group opened by startReplaceableGroup, so the two calls must
            // stay paired.
            composer2.endGroup(true);
        } else {
            composer2.stopOverriding();
        }
        return UnitValue.INSTANCE;
    }
}
