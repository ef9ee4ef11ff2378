/*
 * Composable two-argument lambda that renders one of several small UI pieces, chosen by kind, each
 * shaped by the dark flag. Every branch follows the same pattern: it casts the first argument to
 * Composer, decides from the changed bits whether to execute, then either emits content or skips
 * to the end of the group, and returns Unit. Kinds 0 to 7 each have their own branch, and any
 * other kind falls through to the default action row.
 */
package unnamed;

public final class ComposeLambda3 implements ComposableFunction {
    /**
     * Selects the branch in invoke; every value outside 0 to 7 lands in the default case.
     */
    public final byte kind;
    /**
     * Passed to every branch, where it picks between two string resources or icons or is forwarded
     * to the composable being rendered.
     */
    public final boolean dark;

    public ComposeLambda3(byte kind, boolean dark) {
        this.kind = kind;
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The changed argument must be an Integer. Its low bit, and whether its low two
                // bits differ from 2, go to shouldExecute: changed 2 yields (0, false), changed 3
                // yields (1, true) and changed 0 yields (0, true). When shouldExecute returns
                // false the group is skipped instead of re-emitted, and every branch repeats the
                // same test.
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    ComposeHelpers3.ExpandIcon(dark, null, 0L, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    // The dark flag only chooses which string resource is shown; all styling
                    // parameters stay at their zero or null defaults.
                    String str = StringResources.stringResource(dark ? 2131820660 : 2131820662, composer);
                    TextComposables.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    ImageVector cached;
                    // When dark is set, the shared visibility icon is used. Otherwise the icon is
                    // built once and kept in a static field on GlanceWidgetHelpers, so later calls
                    // reuse it.
                    if (dark) {
                        cached = VisibilityIcons.visibilityIcon();
                    } else {
                        ImageVector ph = GlanceWidgetHelpers.localShapeProvider;
                        if (ph != null) {
                            cached = ph;
                        } else {
                            // Built on first use only, on a 24 by 24 viewport with three closed
                            // subpaths: the outer eye outline starting at (12, 4.5), a ring of
                            // radius 5 around the centre (12, 12), and an inner circle of radius 3
                            // around the same centre.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            SolidColor brush = new SolidColor(-72057594037927936L);
                            PathBuilder pb = ResourceFormatter.createPath(12.0f, 4.5f);
                            pb.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            pb.relativeCurveTo(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pb.quadTo(9.27f, -3.11f, 11.0f, -7.5f);
                            pb.relativeCurveTo(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pb.close();
                            pb.moveTo(12.0f, 17.0f);
                            pb.relativeCurveTo(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pb.quadTo(2.24f, -5.0f, 5.0f, -5.0f);
                            pb.quadTo(5.0f, 2.24f, 5.0f, 5.0f);
                            pb.quadTo(-2.24f, 5.0f, -5.0f, 5.0f);
                            pb.close();
                            pb.moveTo(12.0f, 9.0f);
                            pb.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            pb.quadTo(1.34f, 3.0f, 3.0f, 3.0f);
                            pb.quadTo(3.0f, -1.34f, 3.0f, -3.0f);
                            pb.quadTo(-1.34f, -3.0f, -3.0f, -3.0f);
                            pb.close();
                            ImageVectorBuilder.addPathNodes(builder, pb.nodes, brush);
                            cached = builder.build();
                            // Storing the built vector keeps the path from being rebuilt on the
                            // next composition.
                            GlanceWidgetHelpers.localShapeProvider = cached;
                        }
                    }
                    IconRenderer.render(cached, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    // Emits a layout node inline. Its modifier depends on dark, the box measure
                    // policy centres its content, and the node receives the composer's key hash
                    // and current scope before its single child, the cloud icon, is rendered.
                    Modifier combined = CalendarWidgetUtils2.dimmedColor(dark);
                    MeasurePolicy policy = BoxLayouts.boxMeasurePolicy(ComposableTokens.CENTER, false);
                    // Long.hashCode folds the 64-bit key into an int by XORing its high and low
                    // halves.
                    int hash = Long.hashCode(composer.compositeKeyHash);
                    CompositionScope scope = composer.currentScope();
                    Modifier modifier = ModifierSupport.materialize(composer, combined);
                    ComposeFactories.CONSTRUCTOR.getClass();
                    composer.startReusableNode();
                    // While inserting, a new layout node is created from the factory. On
                    // recomposition the node already at this position is reused, and in both cases
                    // the property setters below are applied to it.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    StringResources.set(ComposableTokens.SET_MEASURE_POLICY, composer, policy);
                    StringResources.set(ComposableTokens.SET_SCOPE, composer, scope);
                    Integer hashObj = Integer.valueOf(hash);
                    StringResources.set(ComposableTokens.SET_COMPOSITE_KEY_HASH, composer, hashObj);
                    StringResources.endNode(composer);
                    StringResources.set(ComposableTokens.SET_MODIFIER, composer, modifier);
                    CalendarWidgetUtils2.renderCloudIcon(ModifierSupport.getCloudIcon(), composer, 0);
                    // Closes the reusable node opened above; the start and end calls must stay
                    // paired to keep the composer's groups balanced.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    String str = StringResources.stringResource(dark ? 2131820765 : 2131820766, composer);
                    TextComposables.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    ListComposables.showList(dark, null, null, false, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                // Same call as kind 5: both kinds render the list with dark and default arguments.
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    ListComposables.showList(dark, null, null, false, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    ComposeBridge.INSTANCE.render(dark, null, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Reached by kind 8 and any other value outside 0 to 7. Dark picks the title resource,
            // while the detail text is the same either way.
            default: {
                Composer composer = (Composer) composerObj;
                if (composer.shouldExecute((Integer) changedObj & 1, ((Integer) changedObj & 3) != 2)) {
                    String title = StringResources.stringResource(dark ? 2131821520 : 2131821519, composer);
                    String detail = StringResources.stringResource(2131821521, composer);
                    IntentQueries.ActionRow(title, detail, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
