/*
 * Composable content lambda that receives a Composer and changed flags and runs one of three
 * bodies, picked by kind. Kind 0 derives a clamped offset from a theme size and places a kind-1
 * slot, sharing the same content and inner, inside OffsetBox.offsetContent. Kind 1 composes
 * content and then inner when present. Any other kind, including the 2 fixed by the two-argument
 * constructor, emits a box layout node and composes content inside it.
 */
package unnamed;

public final class ComposableSlot implements ContentLambda4 {
    public final byte kind;
    public final ComposeLambdaWrapper content;
    public final ContentLambda4 inner;

    public ComposableSlot(ContentLambda4 inner, ComposeLambdaWrapper content) {
        kind = 2;
        this.inner = inner;
        this.content = content;
    }

    public ComposableSlot(ComposeLambdaWrapper content, ContentLambda4 inner, byte b) {
        this.kind = b;
        this.content = content;
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        boolean flag = false;
        ComposeLambdaWrapper content = this.content;
        ContentLambda4 inner = this.inner;
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        switch (kind) {
            case 0:
                // The low bits of the changed flags let the composer skip unchanged work. When
                // they are exactly 2 it may skip, and the else branch then jumps to the group end.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                    float raw = ((DpValue) composer.consume(ThemeDefaults.defaultLocal)).value;
                    // A NaN size is treated as zero. The offset is then 8 minus the gap between
                    // that size and the theme inset, clamped to 0..8: size 10 with inset 4 gives
                    // 2, while size 2 with inset 4 gives 10 and is clamped to 8.
                    float clamped = Float.isNaN(raw) ? 0.0F : raw;
                    SizeSet metrics = ThemeSizes.current;
                    float offset = 8.0F - (clamped - ThemeSizes.getInset() + 0.0F) + 0.0F;
                    OffsetBox.offsetContent(((DpValue) UiFunctions.coerceIn(new DpValue(offset), new DpValue(0.0F), new DpValue(8.0F))).value,
                            LambdaFactory.rememberLambda(-459506658, new ComposableSlot(content, inner, (byte) 1), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                {
                    Integer zero = 0;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        content.invoke(composer, zero);
                        // Separate group keys for the with-inner and without-inner shapes let the
                        // composer tell them apart between recompositions; endGroup closes
                        // whichever group was started.
                        if (inner == null) {
                            composer.startReplaceGroup(-1102003461);
                        } else {
                            composer.startReplaceGroup(795735494);
                            inner.invoke(composer, zero);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The box fills the remaining space by weight 1 and gets 12 of padding when
                    // inner is present, 0 otherwise.
                    Modifier modifier = ListUtils.padding(new WeightSpec(1.0F, true), inner != null ? 12.0F : 0.0F, 0.0F, 0.0F, 0.0F, 10);
                    LayoutPolicy policy = BoxLayouts.boxPolicy(ComposableTokens.TOP_START, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LayoutNodeRef layoutNode = composer.currentLocals();
                    Modifier composed = ModifierSupport.materialize(composer, modifier);
                    ComposeNodes.DEFAULT.getClass();
                    composer.startReusableNode();
                    // A new layout node is created while inserting; otherwise the existing node is
                    // reused. Its policy, locals, key hash and modifier are set before content
                    // composes inside it and the node is closed.
                    if (composer.inserting) {
                        composer.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(ComposableTokens.SET_POLICY, composer, policy);
                    StringResources.update(ComposableTokens.SET_LOCALS, composer, layoutNode);
                    Integer boxedHash = hashCode;
                    StringResources.update(ComposableTokens.SET_KEY_HASH, composer, boxedHash);
                    StringResources.finishNodeUpdate(composer);
                    StringResources.update(ComposableTokens.SET_MODIFIER, composer, composed);
                    ResourceFormatter.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
