/*
 * Renders a label as composable content, with the composer and change flags arriving through
 * invoke and mode choosing the layout. Mode 0 emits a full-width column with 32 of padding,
 * centered both ways. The column holds an optional 48-size icon and a 16-high spacer, then the
 * text in the theme's body style and content color. Every other mode hands the icon and text to
 * IconContent.icon. Both paths skip their work when the change flags allow it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final ImageVector style;
    public final String text;

    /**
     * Selects the branch in invoke: 0 gives the centered column, and any other value gives the
     * IconContent.icon call.
     */
    public final byte mode;

    /** A text-only label (menu items): mode 1 with no icon. */
    public LabelContent(final String text, final int mode) {
        this(null, text, (byte) mode);
    }

    /**
     * style may be null; in mode 0 that leaves out the icon and spacer.
     */
    public LabelContent(final ImageVector style, final String text, final byte mode) {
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
                // When the low two bits of changed equal 2, the inputs are reported unchanged and
                // the composer may skip. For example, changed 6 gives 6 & 3 = 2, and if skipping
                // is allowed, skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconContent.icon(style, text, null, 0L, composer, 0, 12);
                } else {
                    // Skipping keeps whatever this group emitted on the previous composition.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                final int changed2 = (Integer) o2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    final Modifier padded = ListUtils.padding(SizeModifiers.FILL_WIDTH, 32.0F);
                    final MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                            Sentinel.CENTER_HORIZONTALLY, composer2, 54);
                    final int compoundKeyHash = composer2.getCompoundKeyHash();
                    final CompositionLocalMap currentCompositeKeyHash = composer2.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier = ModifierSupport.materialize(composer2, padded);
                    // The steps must run in order: start, create or reuse the node, apply its
                    // measure policy, local map, key hash and modifier, emit the children, then
                    // endNode. This order keeps the composer's node stack balanced.
                    composer2.startReusableNode();
                    // createNode runs only while inserting, on first composition; on recomposition
                    // the existing node is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeFactories.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    // Each StringResources.update call pairs one value with its Sentinel setter
                    // key, so each node property is applied through its own setter.
                    StringResources.update(Sentinel.SET_MEASURE_POLICY, composer2, measurePolicy);
                    StringResources.update(Sentinel.SET_LOCAL_MAP, composer2, currentCompositeKeyHash);
                    Integer hash = compoundKeyHash;
                    StringResources.update(Sentinel.SET_HASH, composer2, hash);
                    StringResources.updateCompositeHash(composer2);
                    StringResources.update(Sentinel.SET_MODIFIER, composer2, materializeModifier);
                    // The two branches use different group keys, so the composer can tell an icon
                    // label from a text-only one. The else branch opens an empty group so that a
                    // group exists in both cases.
                    if (style != null) {
                        composer2.startReplaceGroup(1662014692);
                        final long iconColor = ((ThemeValues) composer2.consume(ThemeLocals.LOCAL_THEME)).colors.contentColor;
                        final Modifier root = Modifier.Companion;
                        // Draws the icon at size 48, tinted with the theme's content color, and
                        // then a 16-high spacer that separates it from the text.
                        IconContent.icon(style, null, SizeModifiers.size(root, 48.0F), iconColor, composer2, 432, 0);
                        GlanceWidgetHelpers.emitKeyedNode(composer2, SizeModifiers.height(root, 16.0F));
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1662315485);
                        composer2.endReplaceGroup();
                    }
                    final CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
                    // The body style and the content color are both read from the same theme local
                    // as the icon tint, so icon and text share one color.
                    final TextStyle textStyle = ((ThemeValues) composer2.consume(themeLocal)).typography.bodyText;
                    final long textColor = ((ThemeValues) composer2.consume(themeLocal)).colors.contentColor;
                    final TextAlignValue textAlign = new TextAlignValue(3);
                    Texts.text(text, null, textColor, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                            textStyle, composer2, 0, 0, 130042);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
