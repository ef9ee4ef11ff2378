package unnamed;

/**
 * Mode 0 lays out a centered column with an optional 48-unit icon, a 16-unit gap and centered body
 * text. Every other mode draws only the icon, passing text along.
 */
public final class LabelContent implements ContentLambda4 {
    public final CalendarFieldHolder style;
    public final String text;

    public final byte mode;

    public LabelContent(final CalendarFieldHolder style, final String text, final byte mode) {
        this.mode = mode;
        this.style = style;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            default: {
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                // Skips drawing when the caller reports no change and skipping is allowed.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconContent.icon(style, text, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                final int changed2 = (Integer) o2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    final Modifier padded = ListUtils.padding(SizeModifiers.FILL_WIDTH, 32.0F);
                    final ColumnPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.CENTER,
                            Sentinel.CENTER_HORIZONTALLY, composer2, 54);
                    final int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    final LayoutNodeRef currentCompositeKeyHash = composer2.currentLocalMap();
                    final Modifier materializeModifier = ModifierSupport.materialize(composer2, padded);
                    // The node is created on first insertion and reused afterwards. The policy,
                    // local map, hash and modifier are applied on both paths.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    StringResources.update(Sentinel.SET_MEASURE_POLICY, composer2, measurePolicy);
                    StringResources.update(Sentinel.SET_LOCAL_MAP, composer2, currentCompositeKeyHash);
                    Integer hash = compoundKeyHash;
                    StringResources.update(Sentinel.SET_HASH, composer2, hash);
                    StringResources.updateCompositeHash(composer2);
                    StringResources.update(Sentinel.SET_MODIFIER, composer2, materializeModifier);
                    // A null style drops both the icon and the gap below it. An empty group keeps
                    // the group structure the same shape.
                    if (style != null) {
                        composer2.startReplaceGroup(1662014692);
                        final long iconColor = ((ThemeValues) composer2.consume(ThemeLocals.LOCAL_THEME)).colors.contentColor;
                        final ModifierRoot root = ModifierRoot.INSTANCE;
                        IconContent.icon(style, null, SizeModifiers.size(root, 48.0F), iconColor, composer2, 432, 0);
                        GlanceWidgetHelpers.emitKeyedNode(composer2, SizeModifiers.height(root, 16.0F));
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1662315485);
                        composer2.end(false);
                    }
                    final CompositionKey themeLocal = ThemeLocals.LOCAL_THEME;
                    final TextStyleValue textStyle = ((ThemeValues) composer2.consume(themeLocal)).typography.bodyText;
                    final long textColor = ((ThemeValues) composer2.consume(themeLocal)).colors.contentColor;
                    final TextAlignValue textAlign = new TextAlignValue(3);
                    TextContent.text(text, null, textColor, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                            textStyle, composer2, 0, 0, 130042);
                    // Closes the reusable node opened above.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
