/*
 * A composable content lambda that emits one layout node sized from sizeDp. Inside that node it
 * provides two locals, the duration and a resolved text style, around styledText. When the
 * composer does not execute the body, it calls skipToGroupEnd instead.
 */
package unnamed;

public final class ModifierNodeElementWrapper implements ContentLambda4 {
    public final float sizeDp;
    public final long duration;
    public final ComposeLambdaWrapper styledText;

    public ModifierNodeElementWrapper(float sizeDp, long duration, ComposeLambdaWrapper styledText) {
        this.sizeDp = sizeDp;
        this.duration = duration;
        this.styledText = styledText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // Passes bit 0 of changed and whether its low two bits differ from 2; the body runs only
        // if the composer answers true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier sized = SizeModifiers.sized(EmptyModifier2.DEFAULT, 40.0f, 24.0f, this.sizeDp, 8);
            UiModifier modifierChain = ListUtils.chain(sized, ScaleSpec.DEFAULT);
            MeasureRule measureRule = Placements.placeFor(ComposableTokens.CONTENT_KEY, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier mergedModifier = Composables.withModifier(composer, modifierChain);
            composer.startNode();
            // While inserting, a node is created from the factory; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash, then finish,
            // then modifier.
            StringResources.set(ComposableTokens.SET_MEASURE_POLICY, composer, measureRule);
            StringResources.set(ComposableTokens.SET_LOCALS, composer, locals);
            Integer keyHash = hashCode;
            StringResources.set(ComposableTokens.SET_KEY_HASH, composer, keyHash);
            StringResources.finish(composer);
            StringResources.set(ComposableTokens.SET_MODIFIER, composer, mergedModifier);

            // Slot 0 provides the duration, slot 1 the text style resolved just above.
            ProvidedLocal[] providedValues = new ProvidedLocal[2];
            ResolvedTextStyle merge = TextStyles.resolve(2, composer);
            ProvidableState providableState = LocalsHolder.state;
            providedValues[0] = ResourceFormatter.withState(this.duration, providableState);
            providedValues[1] = TextStyleHolder.INSTANCE.provide(merge);
            AppUtilsKt.provideLocals(providedValues, this.styledText, composer, 0);
            // Closes the node opened by startNode.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
