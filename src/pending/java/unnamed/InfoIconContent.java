/*
 * Composable content that lays out a horizontal, scrollable, padded row of icons, spaced 12 apart
 * and centered vertically. When enabled is set, it first shows a filled info icon that is built
 * once and kept in IconCache. It then shows three more icons: one tinted from the count state and
 * the selected and dimmed flags, with content tied to onClick; one with content tied to the count;
 * and one with content tied to onLongClick. The changed flags let the composer skip the whole body
 * when its input is unchanged.
 */
package unnamed;

public final class InfoIconContent implements ComposableLambda3 {
        public final boolean enabled;
        public final boolean selected;
        public final boolean isDimmed;
        public final MutableState countState;
        public final MutableState onClick;
        public final MutableState onLongClick;

    public InfoIconContent(boolean enabled, boolean selected, boolean isDimmed, MutableState countState, MutableState onClick, MutableState onLongClick) {
        this.enabled = enabled;
        this.selected = selected;
        this.isDimmed = isDimmed;
        this.countState = countState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        IconActionHost host = (IconActionHost) first;
        Composer composer = (Composer) second;
        int changedFlags = (Integer) third;
        // When the caller has left bits 1 and 2 clear, the composer is asked whether host changed:
        // 4 marks it changed and 2 unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(host) ? 4 : 2;
        }

        // Example: flags 18 give 18 & 0x13 = 18, so the second argument is false; flags 20 give
        // 16, so it is true. Bit 0 is passed on separately.
        if (composer.shouldRender(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            // Modifiers apply in order: align in host, fill the width, scroll with state
            // remembered across recompositions, then padding of 16 and 8 after the scroll.
            Modifier modifier = ModifierUtils.padding(ModifierUtils.scroll(ModifierUtils.align(EmptyModifier.INSTANCE, host).then(SizeModifiers.fillWidth), ModifierUtils.rememberScroll(composer)), 16.0F, 8.0F);
            // Row measuring with 12 units between children and vertical centering.
            MeasurePolicy policy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, new Errors(1)), CalendarTokens.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            // A node is created only on the first composition; later passes reuse the existing
            // node and only update it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }

            // The measure policy, locals and key hash are set before the modifier, which is set
            // after markUpdated.
            Updater.set(CalendarTokens.setMeasurePolicy, composer, policy);
            Updater.set(CalendarTokens.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(CalendarTokens.setCompositeKeyHash, composer, keyHashValue);
            Updater.markUpdated(composer);
            Updater.set(CalendarTokens.setModifier, composer, materialized);
            if (this.enabled) {
                // Separate group keys for the two branches keep the slot table aligned when
                // enabled flips; the disabled branch still emits an empty group.
                composer.startGroup(-15606292);
                ImageVector info = IconCache.filledInfo;
                if (info == null) {
                    // builds the filled info icon once and caches it
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidColor fill = new SolidColor(Color2.black);
                    // The path is a circle of radius about 10 around (12,12), a bar from y 11 to
                    // 17 and a square from y 7 to 9, both spanning x 11 to 13.
                    PathBuilder path = Builders.pathAt(12.0F, 2.0F);
                    path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.smoothCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                    path.smoothCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                    path.smoothCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    path.moveTo(13.0F, 17.0F);
                    path.horizontalLineRelative(-2.0F);
                    path.verticalLineRelative(-6.0F);
                    path.horizontalLineRelative(2.0F);
                    path.verticalLineRelative(6.0F);
                    path.close();
                    path.moveTo(13.0F, 9.0F);
                    path.horizontalLineRelative(-2.0F);
                    path.lineTo(11.0F, 7.0F);
                    path.horizontalLineRelative(2.0F);
                    path.verticalLineRelative(2.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    info = builder.build();
                    IconCache.filledInfo = info;
                }

                // Tinted with the theme's icon color, read from the theme local in this
                // composition.
                IconComposables.render(info, ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.iconColor, true, IconComposables.emptyContent, composer, 3456, 0);
                composer.end(false);
            } else {
                composer.startGroup(-15103689);
                composer.end(false);
            }

            ImageVector countIcon = PrimaryIcons.get();
            MutableState countState = this.countState;
            // Reading countState here makes this body depend on it, so a new count recomposes the
            // row.
            int count = ((Number) countState.getValue()).intValue();
            boolean selected = this.selected;
            // The tint comes from the count together with the selected and dimmed flags.
            IconComposables.render(countIcon, TintResolver.resolve(count, selected, this.isDimmed), false, ComposableLambdas.remember(1221124792, new StateContent(this.onClick, 2), composer), composer, 3072, 4);
            ImageVector secondIcon = SecondaryIcons.get();
            StaticLocal theme = ThemeLocals.localTheme;
            IconComposables.render(secondIcon, ((AppTheme) composer.consume(theme)).colors.iconColor, true, ComposableLambdas.remember(525119599, new CountContent(countState, selected), composer), composer, 3456, 0);
            IconComposables.render(ExtraIcons.get(), ((AppTheme) composer.consume(theme)).colors.iconColor, true, ComposableLambdas.remember(-931293456, new StateContent(this.onLongClick, 3), composer), composer, 3456, 0);
            // Closes the layout node opened by startNode.
            composer.end(true);
        } else {
            // The host is unchanged, so the body is skipped and the previous output is kept.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
