/*
 * Two-argument content lambda whose variant picks a behaviour around the wrapped content. Variants
 * 0, 1, 2, 3 and 6 emit one layout node with a variant-specific modifier and alignment, then
 * compose content inside it. Variant 4 and the default forward a CalendarDay and month straight to
 * content. Variant 5 runs content to get a list and checks it before returning a copy for saving.
 * The node-emitting branches share one sequence: gather inputs, open a group, create or reuse the
 * node, set its properties, run content, close the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ThemedContentRenderer implements ContentLambda {
    public final int variant;
    /**
     * It is called as content(composer, 0) in the node branches, content(day, month) in variant 4
     * and the default, and content(saveable, p1) in variant 5. The caller must therefore supply a
     * lambda that matches the chosen variant.
     */
    public final ContentLambda content;

    public ThemedContentRenderer(int variant, ContentLambda content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        ComposerKey nodeFactory = ComposerConstants.NODE_FACTORY;
        // Loop counter used only by variant 5.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        ContentLambda content = this.content;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // The low two bits of changed feed shouldExecute: a changed of 2 passes 0 and
                    // false, and 3 passes 1 and true. When shouldExecute declines, the branch
                    // skips to the group end without running content.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Combines the empty modifier with CalendarGrid.INSTANCE through
                        // Modifiers.withAlpha, then appends the default shape.
                        FlowHandle modifier = Modifiers.withAlpha(emptyModifier, CalendarGrid.INSTANCE);
                        FlowHandle shapedModifier = modifier.then(new ShapeModifier(CalendarTokens.DEFAULT_SHAPE));
                        MeasurePolicy measurePolicy = LayoutHelper.measurePolicy(CalendarTokens.ALIGNMENT, false);
                        // The measure policy, composition-id hash, locals and materialized
                        // modifier are all read before startGroup, then written into the node
                        // after it.
                        int keyHash = Long.hashCode(composer.compositionId);
                        CompositionContext localMap = composer.getCompositionContext();
                        FlowHandle currentModifier = ComposedModifiers.materialize(composer, shapedModifier);
                        // getClass throws NullPointerException when holder is null, stopping
                        // before any group is opened.
                        ComposerHolder.holder.getClass();
                        composer.startGroup();
                        // On first insertion a node is created with the shared NODE_FACTORY;
                        // otherwise the existing node is reused, so the setters below apply to
                        // either.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals and key hash are set and endNode is called, then
                        // the modifier is set; content runs only after that.
                        ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(CalendarTokens.SET_LOCALS, composer, localMap);
                        ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposeUtils.endNode(composer);
                        ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, currentModifier);
                        content.invoke(composer, 0);
                        // Closes the group opened by startGroup above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The fourth padding value is 16 when SettingsFlags.compact is true and 24
                        // otherwise; it is combined with a ScaleModifier(1.0f, false) through
                        // Modifiers.withAlpha.
                        FlowHandle modifier = Modifiers.withAlpha(new ScaleModifier(1.0f, false),
                                Modifiers.padding(0.0f, 0.0f, 0.0f, ((Boolean) SettingsFlags.compact.getValue()).booleanValue() ? 16.0f : 24.0f, 7));
                        // From here on the branch matches variant 0, including the shape.
                        FlowHandle shapedModifier = modifier.then(new ShapeModifier(CalendarTokens.DEFAULT_SHAPE));
                        MeasurePolicy measurePolicy = LayoutHelper.measurePolicy(CalendarTokens.ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositionId);
                        CompositionContext localMap = composer.getCompositionContext();
                        FlowHandle currentModifier = ComposedModifiers.materialize(composer, shapedModifier);
                        ComposerHolder.holder.getClass();
                        composer.startGroup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(CalendarTokens.SET_LOCALS, composer, localMap);
                        ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposeUtils.endNode(composer);
                        ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, currentModifier);
                        content.invoke(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Uses CONTENT_ALIGNMENT and the bare empty modifier, with no shape
                        // applied.
                        MeasurePolicy measurePolicy = LayoutHelper.measurePolicy(CalendarTokens.CONTENT_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositionId);
                        CompositionContext localMap = composer.getCompositionContext();
                        FlowHandle currentModifier = ComposedModifiers.materialize(composer, emptyModifier);
                        ComposerHolder.holder.getClass();
                        composer.startGroup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(CalendarTokens.SET_LOCALS, composer, localMap);
                        ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposeUtils.endNode(composer);
                        ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, currentModifier);
                        content.invoke(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Shape-free like variant 2, but with ALIGNMENT and a ScaleModifier(1.0f,
                        // true) as its only modifier.
                        ScaleModifier scaleModifier = new ScaleModifier(1.0f, true);
                        MeasurePolicy measurePolicy = LayoutHelper.measurePolicy(CalendarTokens.ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositionId);
                        CompositionContext localMap = composer.getCompositionContext();
                        FlowHandle currentModifier = ComposedModifiers.materialize(composer, scaleModifier);
                        ComposerHolder.holder.getClass();
                        composer.startGroup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(CalendarTokens.SET_LOCALS, composer, localMap);
                        ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposeUtils.endNode(composer);
                        ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, currentModifier);
                        content.invoke(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Variant 4 skips the composer steps and returns Unit after forwarding the day
                    // and month.
                    CalendarDay selectedDate = (CalendarDay) p0;
                    Integer month = (Integer) p1;
                    content.invoke(selectedDate, month);
                    return unit;
                }
            case 5:
                {
                    SaveableSpec saveable = (SaveableSpec) p0;
                    // content must return a List here; any other result fails the cast.
                    List list = (List) content.invoke(saveable, p1);
                    int size = list.size();
                    for (; index < size; index++) {
                        Object item = list.get(index);
                        // Null items are skipped; non-null items are checked only when
                        // saveable.validator is set.
                        if (item != null) {
                            SaveValidator validator = saveable.validator;
                            if (validator != null && !validator.isValid(item)) {
                                // For a rejected item at index 2, the message reads "item at index
                                // 2 can't be saved:" followed by the item's toString.
                                String message = "item at index " + index + " can't be saved: " + item;
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                    }
                    // An empty list maps to null; otherwise a new ArrayList copy is returned, so
                    // later changes to the content list don't reach the saved value.
                    return !list.isEmpty() ? new ArrayList<>(list) : null;
                }
            case 6:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Pads the empty modifier through PaddingModifiers.padding with 0.0f and
                        // 2, and leaves out the shape modifier used by variants 0 and 1.
                        FlowHandle modifier = PaddingModifiers.padding(emptyModifier, 0.0f, 2);
                        MeasurePolicy measurePolicy = LayoutHelper.measurePolicy(CalendarTokens.ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositionId);
                        CompositionContext localMap = composer.getCompositionContext();
                        FlowHandle currentModifier = ComposedModifiers.materialize(composer, modifier);
                        ComposerHolder.holder.getClass();
                        composer.startGroup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(CalendarTokens.SET_LOCALS, composer, localMap);
                        ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposeUtils.endNode(composer);
                        ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, currentModifier);
                        content.invoke(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Same forwarding as variant 4.
                    CalendarDay selectedDate = (CalendarDay) p0;
                    Integer month = (Integer) p1;
                    content.invoke(selectedDate, month);
                    return unit;
                }
        }
    }
}
