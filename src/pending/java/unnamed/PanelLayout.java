/*
 * Composes a padded column holding an optional start slot, an optional end slot and a final box,
 * each drawn through ContentProviders.provide with its own color and text style. The padding and
 * the start slot's title style depend on DeviceFlags.isSamsung. Each layout node is started,
 * created or reused depending on whether the composer is inserting, then given its measure policy,
 * local map, key hash and modifier, and finally closed with endGroup(true).
 */
package unnamed;

public final class PanelLayout implements Function2 {
    /**
     * A null value leaves out the start slot; endContent behaves the same way for the end slot.
     */
    public final Function2 startContent;
    public final Function2 endContent;
    /**
     * The colors given to ContentProviders.provide for the start slot, the end slot and the final
     * box, in that order.
     */
    public final long startColor;
    public final long endColor;
    public final long containerColor;
    /**
     * Passed as the content of the final box.
     */
    public final ComposeLambdaWrapper contentColor;

    public PanelLayout(Function2 startContent, Function2 endContent, long color, long startColor, long endColor, long containerColor, ComposeLambdaWrapper contentColor) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.startColor = startColor;
        this.endColor = endColor;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Runs unless the low two change bits equal 2. Flags of 2 give 2 & 3 == 2, so the composer
        // may skip; flags of 0, 1 or 3 make the body run.
        if (composer.shouldExecute(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
            // Padding of 20 on Samsung devices and 24 elsewhere, applied to all four sides.
            char c = ((Boolean) DeviceFlags.isSamsung.getValue()).booleanValue() ? (char) 20 : (char) 24;
            float f = (float) c;
            PaddingValues paddingValues = new PaddingValues(f, f, f, f);
            Modifier modifierPadded = Paddings.padding(EmptyModifier.INSTANCE, paddingValues);
            ColumnMeasurePolicy measurePolicyA = LayoutPolicies.columnMeasurePolicy(Alignments.TOP, ComposableTokens.START, composer, 0);
            // The key hash is taken before the node starts and is set on the node below.
            int i3 = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutNode composeLayoutNodeL = composer.currentLocalMap();
            Modifier modifierL = ModifierMaterializer.materialize(composer, modifierPadded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ComposeFactories.NODE_FACTORY;
            // While inserting, a new node is created; on recomposition the existing node is
            // reused, and only the setters below apply changes.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(ComposableTokens.SET_MEASURE_POLICY, composer, measurePolicyA);
            Updater.set(ComposableTokens.SET_LOCAL_MAP, composer, composeLayoutNodeL);
            Integer numValueOf = i3;
            Updater.set(ComposableTokens.SET_COMPOSITE_KEY_HASH, composer, numValueOf);
            Updater.reconcileKeyHash(composer);
            Updater.set(ComposableTokens.SET_MODIFIER, composer, modifierL);
            composer.startReplaceGroup(346092326);
            composer.endGroup(false);
            // Null and non-null slots use different group keys, so switching between them replaces
            // the group instead of reusing its slots.
            if (this.startContent == null) {
                composer.startReplaceGroup(346408309);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(346408310);
                TextStyle titleStyle;
                if (((Boolean) DeviceFlags.isSamsung.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1812109189);
                    // On Samsung the theme's headline style is copied with a 20sp font size and a
                    // 26sp line height; other devices use Alignments.textStyle(8).
                    titleStyle = TextStyle.copyWith(((ProviderLocalValues) composer.consume(ProviderKeys.THEME)).typography.headline, 0L, TextUnits.sp(20), null, null, 0L, TextUnits.sp(26), null, 16646141);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1812321322);
                    titleStyle = Alignments.textStyle(8, composer);
                    composer.endGroup(false);
                }
                // The start content is wrapped in a remembered lambda, so the same wrapper object
                // is kept across recompositions.
                ComposeLambdaWrapper composeLambdaWrapperM = ComposableLambdas.rememberLambda(71284337, new ContentWrapper(this.startContent, (byte) 0), composer);
                ContentProviders.provide(this.startColor, titleStyle, composeLambdaWrapperM, composer, 384);
                composer.endGroup(false);
            }
            if (this.endContent == null) {
                composer.startReplaceGroup(347551589);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(347551590);
                TextStyle textStyleZ = Alignments.textStyle(1, composer);
                ComposeLambdaWrapper composeLambdaWrapperM2 = ComposableLambdas.rememberLambda(705583346, new ContentWrapper(this.endContent, (byte) 1), composer);
                ContentProviders.provide(this.endColor, textStyleZ, composeLambdaWrapperM2, composer, 384);
                composer.endGroup(false);
            }
            // The final box is a second layout node nested in the column, with a modifier built
            // from ComposableTokens.END and a top-start box measure policy.
            LayoutSpec layoutSpec = ComposableTokens.END;
            RowPolicyHolder rowPolicyHolder = new RowPolicyHolder(layoutSpec);
            MeasurePolicy measurePolicyC2 = Box.boxMeasurePolicy(ComposableTokens.TOP_START, false);
            int i14 = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutNode composeLayoutNodeL3 = composer.currentLocalMap();
            Modifier modifierL2 = ModifierMaterializer.materialize(composer, rowPolicyHolder);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(ComposableTokens.SET_MEASURE_POLICY, composer, measurePolicyC2);
            Updater.set(ComposableTokens.SET_LOCAL_MAP, composer, composeLayoutNodeL3);
            // Sets the key hash in a single call, where the column used set followed by
            // reconcileKeyHash.
            KeyHashUpdater.update(i14, composer, ComposableTokens.SET_COMPOSITE_KEY_HASH, composer);
            Updater.set(ComposableTokens.SET_MODIFIER, composer, modifierL2);
            TextStyle textStyleZ2 = Alignments.textStyle(9, composer);
            ContentProviders.provide(this.containerColor, textStyleZ2, this.contentColor, composer, 0);
            // Closes the box node, then the column node, matching the two startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // When skipped, the previous layout stays in place.
            composer.skipToGroupEnd();
        }
        return ContentConstants.UNIT;
    }
}
