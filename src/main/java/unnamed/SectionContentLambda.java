/*
 * Emits one of three Compose layouts when invoked with a Composer and a changed-flags integer,
 * chosen by kind. Kind 0 is a column with a formatted label, a spacer and a rounded card holding
 * the description. Kind 1 is a clickable label text whose click action is remembered. Any other
 * kind is a padded column wrapping a row of leading content, a spacer and a weighted column of
 * title and description. Each branch skips its body and calls skipToGroupEnd when the composer
 * reports nothing to redo, and every branch returns the unit value. Every node is built the same
 * way: startReusableNode, create or reuse the node, set measure policy, composition locals, key
 * hash and modifier, emit the children, then endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 and 1 pick their own branches, and every other value falls
     * to the default branch, including the 2 set by the constructor that takes a Function1.
     */
    public final int kind;
    public final String label;
    public final String description;

    /**
     * Sets kind to 2, so invoke always draws the title-and-description row for objects made here.
     */
    public SectionContentLambda(Function1 transform, String label, String description) {
        this.kind = 2;
        this.label = label;
        this.description = description;
    }

    // kind selects the content: 0 = labelled card, 1 = clickable label, otherwise a row with title and description
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String description = this.description;
        Function0 nodeFactory = NodeConstructors.LAYOUT_NODE;
        Object unit = UnitValue.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed describe whether the inputs changed, and when they
                // equal 2 the composer may skip. So changed = 2 can lead to skipToGroupEnd, while
                // changed = 0 makes the first argument true and the body runs. The same test
                // guards every branch.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangement.INSTANCE.getTop(), LayoutDefaults.columnAlignment, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    // This reusable node must be closed by the matching endNode below, or the
                    // composer's node structure is left unbalanced.
                    composer.startReusableNode();
                    // While inserting, as on first composition, a new layout node is created from
                    // the factory. On recomposition the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Writes measure policy, composition locals, key hash and modifier onto the
                    // node just created or reused, in that order.
                    ComposeUtils.set(LayoutDefaults.setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(LayoutDefaults.setLocalMap, composer, localMap);
                    Integer boxedHash = keyHash;
                    ComposeUtils.set(LayoutDefaults.setKeyHash, composer, boxedHash);
                    ComposeUtils.applyKeyHash(composer);
                    ComposeUtils.set(LayoutDefaults.setModifier, composer, modifier);
                    // Formats a string resource with the label as its only argument, so the
                    // heading follows the resource's wording with the label inserted.
                    String text = UiPrimitives.stringResource(2131820664, new Object[]{this.label}, composer);
                    CompositionLocal themeKey = ThemeLocals2.theme;
                    TextElements.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((ThemeValues) composer.consume(themeKey)).typography.bodyText, composer, 0, 0, 131070);
                    UiPrimitives.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                    // The card color and the heading's text style both come from the same theme
                    // composition local, which is consumed separately for each read.
                    long settingsSurface = ((ThemeValues) composer.consume(themeKey)).colors.cardBackground;
                    Shape roundedCornerShape = CornerShapes.rounded(12.0F);
                    // The card fills the full width and has corners rounded by 12. Its content is
                    // a StringContentLambda for the description, passed through rememberLambda
                    // under a fixed key.
                    Surfaces.surface(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), roundedCornerShape, settingsSurface, 0L, 0.0F,
                            ComposeHelpers.rememberLambda(-1376691355, new StringContentLambda(description, 11), composer), composer, 12582918, 120);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String labelText = this.label;
                    // Uses the non-short-circuit | so that both changed calls run on every pass.
                    // The composer tracks each call, and skipping the second would put later reads
                    // out of step.
                    boolean inputsChanged = composer.changed(labelText) | composer.changed(description);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt only when the label or description changed, or when
                    // nothing has been remembered yet (the EMPTY sentinel). Otherwise the stored
                    // LabelAction is reused, so the clickable modifier keeps the same function
                    // object.
                    if (inputsChanged || action == ComposerSentinels.EMPTY) {
                        action = new LabelAction(16, labelText, description);
                        composer.updateRememberedValue(action);
                    }
                    // The label text itself carries the clickable modifier, and since no style is
                    // passed the text keeps its default style.
                    TextElements.text(labelText, ClickableHelpers.clickable(emptyModifier, false, (Function1) action), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Drawn first inside the row, before the spacer and the text column.
                Function2 leadingContent = UiPrimitives.rowLeadingContent;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The outer column fills the width and is padded by 16.
                    Modifier paddedModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 16.0F);
                    Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal columnAlignment = LayoutDefaults.columnAlignment;
                    MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    // Opens the outer column. The row and the text column below open nested nodes,
                    // and the three endNode calls close them innermost first.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
                    ComposeUtils.set(setLocalMap, composer, localMap);
                    Integer boxedHash = keyHash;
                    NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
                    ComposeUtils.set(setKeyHash, composer, boxedHash);
                    ComposeUtils.applyKeyHash(composer);
                    NodeSetter setModifier = LayoutDefaults.setModifier;
                    ComposeUtils.set(setModifier, composer, modifier);
                    Alignment.Vertical rowAlignment = LayoutDefaults.rowAlignment;
                    // The row places its children from the start and aligns them vertically with
                    // rowAlignment.
                    MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeUtils.set(setLocalMap, composer, rowLocalMap);
                    // For the nested nodes the key hash goes through KeyHashUpdater, instead of
                    // the set-then-apply pair used for the outer node.
                    KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, rowModifier);
                    leadingContent.invoke(composer, 0);
                    UiPrimitives.spacer(composer, SizeModifiers.width(emptyModifier, 16.0F));
                    // Weight 1 with fill set to true gives the text column all the row width left
                    // after the leading content and the 16-wide spacer.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    MeasurePolicy textColumnPolicy = ColumnLayouts.measurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int textKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier textModifier = ModifierMaterializer.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, textColumnPolicy);
                    ComposeUtils.set(setLocalMap, composer, textLocalMap);
                    KeyHashUpdater.update(textKeyHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, textModifier);
                    CompositionLocal themeKey = ThemeLocals2.theme;
                    TextStyle titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.titleText;
                    TextElements.text(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
                    TextStyle bodyStyle = ((ThemeValues) composer.consume(themeKey)).typography.bodyText;
                    long secondaryColor = ((ThemeValues) composer.consume(themeKey)).colors.secondaryText;
                    // The description uses the theme's secondary text color, while the title above
                    // keeps its style's own color.
                    TextElements.text(this.description, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // Closes the text column and then the row. The final endNode after the empty
                    // replace groups closes the outer column.
                    composer.endNode();
                    composer.endNode();
                    composer.startReplaceGroup(840058557);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(840485117);
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Any kind other than 0 or 1 selects the default layout.
     */
    public SectionContentLambda(int kind, String label, String description) {
        this.kind = kind;
        this.label = label;
        this.description = description;
    }
}
