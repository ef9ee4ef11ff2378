/*
 * Composes a dialog-style layout inside an outer box. That box is limited by widthIn(1000) and
 * heightIn(0, 32), wrapped by the given modifier and measured with colors. Inside it, a column
 * animates the optional content in and out. After that column, a weighted box renders dialogState
 * and then a column that animates the optional actions. The four IndicatorSize values shape both
 * animations, and animationDuration and padding are handed to the leading and trailing lambdas.
 */
package unnamed;

public final class EventEditDialogContent implements ComposableFunction {
    public final ContentWrapper modifier;
    public final ContentColors colors;
    public final ComposableFunction content;
    public final IndicatorSize titleStyle;
    public final IndicatorSize bodyStyle;
    public final IndicatorSize labelStyle;
    public final IndicatorSize hintStyle;
    public final long animationDuration;
    public final ComposeLambdaWrapper dialogState;
    public final ComposableFunction actions;
    public final long padding;

    public EventEditDialogContent(final ContentWrapper modifier, final ContentColors colors, final ComposableFunction content, final IndicatorSize titleStyle, final IndicatorSize bodyStyle, final IndicatorSize labelStyle, final IndicatorSize hintStyle, final long animationDuration, final ComposeLambdaWrapper dialogState, final ComposableFunction actions, final long padding) {
        this.modifier = modifier;
        this.colors = colors;
        this.content = content;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.hintStyle = hintStyle;
        this.animationDuration = animationDuration;
        this.dialogState = dialogState;
        this.actions = actions;
        this.padding = padding;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int flags = (Integer)o2;
        // Nothing is emitted unless shouldSkip returns true for the low flag bits; otherwise
        // skipToGroupEnd keeps the previous layout.
        if (composer.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
            final EmptyModifier empty = EmptyModifier.EMPTY;
            final Modifier withWrapper = ListUtils.applyWrapper(CoreUtils.heightIn(CoreUtils.widthIn(empty, 1000.0f), 0.0f, 32.0f, 1), this.modifier);
            final AlignmentSpec topStart = ComposableTokens.topStart;
            final BoxMeasure measureBox = BoxLayouts.measureBox(this.colors, topStart, composer, 48);
            final int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionScope currentScope = composer.getScope();
            final Modifier composedModifier = ElementaryNodesKt.composedModifier(composer, withWrapper);
            // Creates a new node from the shared factory while inserting and reuses the existing
            // one otherwise. Measure policy, scope, key hash and modifier are then written onto
            // it.
            composer.startNode();
            final boolean inserting = composer.inserting;
            final NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final NodeUpdater measureKey = ComposableTokens.measureKey;
            StringResources.updateNode(measureKey, composer, measureBox);
            final NodeUpdater scopeKey = ComposableTokens.scopeKey;
            StringResources.updateNode(scopeKey, composer, currentScope);
            final Integer keyHash = compoundKeyHash;
            final NodeUpdater hashKey = ComposableTokens.hashKey;
            StringResources.updateNode(hashKey, composer, keyHash);
            StringResources.reconcileNode(composer);
            final NodeUpdater modifierKey = ComposableTokens.modifierKey;
            StringResources.updateNode(modifierKey, composer, composedModifier);
            final ArrangementSpec arrangement = ComposableTokens.arrangement;
            final MeasureBlock columnMeasure = Layouts.columnMeasure(arrangement, false);
            final int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            final CompositionScope currentScope2 = composer.getScope();
            final Modifier composedModifier2 = ElementaryNodesKt.composedModifier(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            StringResources.updateNode(measureKey, composer, columnMeasure);
            StringResources.updateNode(scopeKey, composer, currentScope2);
            ResourceFormatter.updateKeyHash(compoundKeyHash2, composer, hashKey, composer);
            StringResources.updateNode(modifierKey, composer, composedModifier2);
            // Content is visible while it is non-null. It enters through expandAligned with
            // titleStyle at the start alignment plus fadeIn with bodyStyle, and exits through
            // shrinkAligned with labelStyle plus fadeOut with hintStyle. The inner lambda is
            // remembered and receives content and animationDuration.
            final ComposableFunction content = this.content;
            final boolean b = content != null;
            final HorizontalAlignmentSpec startAlignment = ComposableTokens.startAlignment;
            final IndicatorSize titleStyle = this.titleStyle;
            final EnterSpec enter = IndicatorInsets.expandAligned(titleStyle, startAlignment, 12);
            final IndicatorSize bodyStyle = this.bodyStyle;
            final EnterSpec enterWithFade = enter.plus(IndicatorInsets.fadeIn(bodyStyle, 0.0f, 2));
            final IndicatorSize labelStyle = this.labelStyle;
            final ExitSpec exit = IndicatorInsets.shrinkAligned(labelStyle, startAlignment, 12);
            final IndicatorSize hintStyle = this.hintStyle;
            ContentValuesReader.conditionalContent(b, null, enterWithFade, exit.plus(IndicatorInsets.fadeOut(hintStyle, 0.0f, 2)), null, ComposableLambdas.rememberLambda(-181659180, new LeadingContent(content, this.animationDuration), composer), composer, 1572870);
            // When content is null, a zero-width spacer is emitted in its own replace group. The
            // non-null branch opens an empty group under a different key, so the composer can tell
            // the two branches apart between recompositions.
            if (content == null) {
                composer.startReplaceGroup(-37113233);
                SpacerWidgets.emitKeyedNode(composer, CoreUtils.width(empty, 0.0f));
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-37029626);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // This box is given WeightSpec(1.0, false) as its modifier and measureBox from
            // rowStart and topStart.
            final WeightSpec weightSpec = new WeightSpec(1.0f, false);
            final BoxMeasure measureBox2 = BoxLayouts.measureBox(AlignmentSpecs.rowStart, topStart, composer, 54);
            final int compoundKeyHash3 = Long.hashCode(composer.compoundKeyHash);
            final CompositionScope currentScope3 = composer.getScope();
            final Modifier composedModifier3 = ElementaryNodesKt.composedModifier(composer, weightSpec);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            StringResources.updateNode(measureKey, composer, measureBox2);
            StringResources.updateNode(scopeKey, composer, currentScope3);
            ResourceFormatter.updateKeyHash(compoundKeyHash3, composer, hashKey, composer);
            StringResources.updateNode(modifierKey, composer, composedModifier3);
            // dialogState is rendered before the trailing column is opened, so it comes first
            // among this box's children.
            ResourceFormatter.renderContent(0, this.dialogState, composer, true);
            final MeasureBlock columnMeasure2 = Layouts.columnMeasure(arrangement, false);
            final int compoundKeyHash4 = Long.hashCode(composer.compoundKeyHash);
            final CompositionScope currentScope4 = composer.getScope();
            final Modifier composedModifier4 = ElementaryNodesKt.composedModifier(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            StringResources.updateNode(measureKey, composer, columnMeasure2);
            StringResources.updateNode(scopeKey, composer, currentScope4);
            ResourceFormatter.updateKeyHash(compoundKeyHash4, composer, hashKey, composer);
            StringResources.updateNode(modifierKey, composer, composedModifier4);
            final ComposableFunction actions = this.actions;
            final boolean b2 = actions != null;
            final HorizontalAlignmentSpec endAlignment = ComposableTokens.endAlignment;
            // Mirrors the leading side but at the end alignment, with the same four styles in the
            // same roles. Its lambda receives actions and padding.
            ContentValuesReader.conditionalContent(b2, null, IndicatorInsets.expandAligned(titleStyle, endAlignment, 12).plus(IndicatorInsets.fadeIn(bodyStyle, 0.0f, 2)), IndicatorInsets.shrinkAligned(labelStyle, endAlignment, 12).plus(IndicatorInsets.fadeOut(hintStyle, 0.0f, 2)), null, ComposableLambdas.rememberLambda(-1090690805, new TrailingContent(actions, this.padding), composer), composer, 1572870);
            // As on the leading side, a null actions value gets a zero-width spacer and a non-null
            // one gets an empty group, each under its own key.
            if (actions == null) {
                composer.startReplaceGroup(-1514776840);
                SpacerWidgets.emitKeyedNode(composer, CoreUtils.width(empty, 0.0f));
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1514693233);
                composer.endGroup(false);
            }
            // These two calls close the trailing column and then the weighted box, in reverse
            // order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
