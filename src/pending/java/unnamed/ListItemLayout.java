/*
 * Composable content that emits one column layout node inside a box scope and fills it from top to
 * bottom. The children are a spacer of the given spacing, the header, a fixed 32-unit spacer, the
 * icon, an optional footer and a closing 24-unit spacer. The node is either created or reused,
 * then its measure policy, locals, key hash and modifier are written before any child is emitted.
 * padding is passed as the first value of the symmetric padding on the full-width modifier.
 */
package unnamed;

public final class ListItemLayout implements ComposableFunction {
    public final float padding;
    public final float spacing;
    public final f80 header;
    public final f80 icon;
    public final boolean showDivider;
    public final f80 content;

    public ListItemLayout(float padding,
                          float spacing,
                          f80 header,
                          f80 icon,
                          boolean showDivider,
                          f80 content) {
        this.padding = padding;
        this.spacing = spacing;
        this.header = header;
        this.icon = icon;
        this.showDivider = showDivider;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object content, Object changed) {
        bm2 boxScope = (bm2) scope;
        xa1 c = (xa1) content;
        int changedInt = (Integer) changed;
        boxScope.getClass();
        int flags = changedInt;
        // The box scope is checked with c.f only when changed has neither of the bits in 6, adding
        // 4 on a true result and 2 otherwise.
        if ((changedInt & 6) == 0) {
            flags = changedInt | (c.f(boxScope) ? 4 : 2);
        }
        if (c.N(flags & 1, (flags & 19) != 18)) {
            UiModifier boxed = CalendarComposeKt2.withAlpha(SizeModifiers.fillWidth, boxScope);
            UiModifier layout = CalendarComposeKt2.withTimelineLayout(boxed, CalendarComposeKt2.buildRecurrenceState(c));
            UiModifier padded = CalendarComposeKt2.paddingSymmetricDefault(layout, this.padding, 0.0f, 2);
            AlignmentRef alignCenter = BackupManager.centerHorizontally;
            ColumnPolicy cardLayout = ColumnLayouts.columnPolicy(AgendaUiUtils.shapeLarge, alignCenter, c, 48);
            // The key hash from c.T and the current locals are captured before the node starts,
            // and both are written into the node below.
            int startReplace = Long.hashCode(c.T);
            LocalsMap currentComposer = c.l();
            UiModifier modifiedRow = ModifierMaterializer.materialize(c, padded);
            UiNodeFactory.INSTANCE.getClass();
            c.b0();
            // c.S chooses between creating a node with NodeConstructors.LAYOUT_NODE and calling
            // c.k0; the updates that follow run on both paths.
            if (c.S) {
                c.k(NodeConstructors.LAYOUT_NODE);
            } else {
                c.k0();
            }
            NodeUpdater.update(BackupManager.setMeasurePolicy, c, cardLayout);
            NodeUpdater.update(BackupManager.setLocals, c, currentComposer);
            Integer keyHash = startReplace;
            NodeUpdater.update(BackupManager.setKeyHash, c, keyHash);
            // finishUpdate sits between the key hash and the modifier, so the modifier is written
            // after the other three updates.
            NodeUpdater.finishUpdate(c);
            NodeUpdater.update(BackupManager.setModifier, c, modifiedRow);
            EmptyModifier spacer = EmptyModifier.INSTANCE;
            CoroutineUtils.addSpacer(c, SizeModifiers.withHeight(spacer, this.spacing));
            // The header gets only the composer, while the icon is invoked with v60.a as its
            // scope, so the two slots take different lambda shapes.
            this.header.h(c, 0);
            CoroutineUtils.addSpacer(c, SizeModifiers.withHeight(spacer, 32.0f));
            this.icon.g(v60.a, c, 6);
            // Both branches open c.X with distinct keys and close with c.p(false); only the
            // showDivider branch renders the content slot through FooterSlot.
            if (this.showDivider) {
                c.X(1528086590);
                FooterSlot.render(0.0f, false, this.content, c, 54);
                c.p(false);
            } else {
                c.X(1528269180);
                c.p(false);
            }
            CoroutineUtils.addSpacer(c, SizeModifiers.withHeight(spacer, 24.0f));
            // Ends the body after the final spacer; every child emission sits between the node
            // setup above and this call.
            c.p(true);
        } else {
            c.Q();
        }
        return l34.a;
    }
}
