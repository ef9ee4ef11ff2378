/*
 * Compose helpers for an appearance settings screen: string labels for theme modes and font ids, a
 * selectable option card, the settings screen itself, and a font picker with live previews. Every
 * composable here follows one pattern: it opens a restart group, packs per-argument change bits
 * into a dirty mask, skips its body when the mask reports nothing new, and at the end registers a
 * restart lambda holding its original arguments and `changed` value. AppearanceSettings keeps four
 * remembered open/closed flags, hands them to the scaffold content and to each dialog's dismiss
 * callback, and renders at most one dialog block per flag. The font dialogs go through
 * FontPickerDialog, which resolves FontFamily objects through FontResolver and caches them in
 * composer slots keyed on the font id and version.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WidgetUtils {
    public static final String[] FONT_MIME_TYPES = {"font/ttf", "font/otf", "font/sfnt", "font/collection",
            "application/x-font-ttf", "application/x-font-otf", "application/font-sfnt",
            "application/vnd.ms-opentype"};
    /**
     * Maps a ThemeMode to its localized label by ordinal, so the branch order must follow the
     * enum's declaration order; reordering the enum silently swaps labels.
     */
    public static final String themeModeLabel(ThemeMode mode, Composer composer) {
        int ordinal = mode.ordinal();
        int labelRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any ordinal above 3 lands here; noWhenBranchMatched is the
                        // exhaustive-when guard, and the null return is reached only if it returns
                        // normally.
                        CommonLambdas.noWhenBranchMatched();
                        return null;
                    }
                    labelRes = 2131821372;
                } else {
                    labelRes = 2131821374;
                }
            } else {
                labelRes = 2131821376;
            }
        } else {
            labelRes = 2131821377;
        }
        return ComposeResources.stringResource(labelRes, composer);
    }

    /**
     * Draws a rounded, clickable card for one AppIcon choice: a 64-unit icon tile, the choice's
     * label, and a 24-unit round check mark that is filled and ticked only when selected.
     */
    public static final void OptionCard(AppIcon kind, boolean selected, Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1695654961);
        // Each argument owns a 3-bit slot above bit 0: kind uses 2/4, selected 16/32, onClick
        // 128/256, modifier 1024/2048, where the lower value means unchanged and the higher means
        // changed. kind is compared by ordinal, not by identity.
        int dirty = changed | (composer.changed(kind.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // Skips only when every tracked argument reports unchanged and bit 0 (forced
        // recomposition) is clear: with all four unchanged, dirty is 2+16+128+1024 = 1170, which
        // matches exactly, so skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The same 24-unit shape both clips the card and outlines its border, so the
            // background and the border follow the same corners.
            Shape cardShape = CornerShapes.rounded(24.0F);
            long borderColor;
            if (selected) {
                composer.startReplaceGroup(2146786720);
                borderColor = AppTheme.colors(composer).accent;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2146841497);
                borderColor = AppTheme.colors(composer).outline;
                composer.endReplaceGroup();
            }
            // Selected cards use the accent container at 40% alpha; the replace groups around each
            // branch keep the slot table stable when `selected` flips.
            long backgroundColor;
            if (selected) {
                composer.startReplaceGroup(2146937380);
                backgroundColor = ColorAlpha.withAlpha(0.4F, AppTheme.colors(composer).accentContainer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2147019251);
                backgroundColor = AppTheme.colors(composer).surfaceContainer;
                composer.endReplaceGroup();
            }
            // Modifier order matters: clip first, then background, border, click handling, and
            // last the 16 by 20 padding, so the padding sits inside the clickable, bordered area
            // rather than outside it.
            Modifier clipped = ComposeOps.clip(modifier, cardShape);
            Shape rectangle = Decorations.RECTANGLE;
            Modifier cardModifier = LayoutPadding.padding(Clickables.clickable(Decorations.border(
                    Decorations.background(clipped, backgroundColor, rectangle), selected ? 2.0F : 1.0F, borderColor,
                    cardShape), false, null, null, onClick, 15), 16.0F, 20.0F);
            Alignment.Vertical centerVertically = LayoutDefaults.centerVertically;
            // A row with 12 units between children, vertically centered; the 54 passed in marks
            // both layout arguments as static to the callee.
            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(12.0F, true, new CommonLambdas((byte) 1)),
                    centerVertically, composer, 54);
            // Layout nodes are emitted by hand. The compound key hash, the current composition
            // locals and the materialized modifier are all captured before startReusableNode,
            // because they describe the node about to be created or reused.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeInterop.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = NodeFactories.CONSTRUCTOR;
            // On first composition a new node is built from the constructor factory; on later
            // passes the existing node is reused and only its properties below are updated.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash, then modifier.
            // The same four setters are reused for the icon box and the check box.
            NodeSetter setPolicy = LayoutDefaults.setMeasurePolicy;
            ComposeResources.setNodeValue(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutDefaults.setLocalMap;
            ComposeResources.setNodeValue(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            ComposeResources.setNodeValue(setKeyHash, composer, keyHashValue);
            // Refreshes the node's stored key hash after it has been set on the node.
            ComposeResources.refreshKeyHash(composer);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            ComposeResources.setNodeValue(setModifier, composer, materialized);
            Modifier root = Modifier.Companion;
            // The icon tile is a fixed 64-unit square clipped to 18-unit corners and filled with
            // the theme-resolved color from optionIconBackground.
            Modifier iconBoxModifier = Decorations.background(
                    ComposeOps.clip(SizeModifiers.size(root, 64.0F), CornerShapes.rounded(18.0F)),
                    optionIconBackground(composer), rectangle);
            // A top-start box that does not propagate min constraints; the image inside fills it
            // entirely.
            MeasurePolicy iconPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int iconKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposeInterop.materializeModifier(composer, iconBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeResources.setNodeValue(setPolicy, composer, iconPolicy);
            ComposeResources.setNodeValue(setLocals, composer, iconLocals);
            // applyKeyHash stands in for the separate set-and-refresh steps used for the row
            // above, covering the same key-hash work for the nested box.
            ComposeSupport.applyKeyHash(iconKeyHash, composer, setKeyHash, composer);
            ComposeResources.setNodeValue(setModifier, composer, iconModifier);
            AppTheme.image(AppTheme.painterResource(2131230858, composer), null, SizeModifiers.FILL_MAX_SIZE, null, null,
                    0.0F, composer, 440, 120);
            // Closes the icon box so that the label and check box that follow become siblings of
            // it inside the row.
            composer.endNode();
            int ordinal = kind.ordinal();
            int labelRes;
            // Only two AppIcon ordinals have labels; any other value goes through
            // noWhenBranchMatched and leaves before the remaining nodes are emitted.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    CommonLambdas.noWhenBranchMatched();
                    return;
                }
                labelRes = 2131820597;
            } else {
                labelRes = 2131820596;
            }
            String label = ComposeResources.stringResource(labelRes, composer);
            TextStyle labelStyle = AppTheme.typography(composer).labelStyle;
            TextComponents.text(label, null, AppTheme.colors(composer).onSurface, 0L, null, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 1, 0, labelStyle, composer, 0, 24576, 113658);
            // The check indicator is a 24-unit circle; its fill and border are chosen separately
            // so that exactly one of them carries the visual state.
            Modifier checkSize = SizeModifiers.size(root, 24.0F);
            Shape circle = CornerShapes.circle;
            Modifier checkClip = ComposeOps.clip(checkSize, circle);
            // Unselected uses a zero color value, so the check circle shows no accent fill and is
            // drawn by its outline border instead.
            long checkColor;
            if (selected) {
                composer.startReplaceGroup(1307760526);
                checkColor = AppTheme.colors(composer).accent;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1307761138);
                composer.endReplaceGroup();
                checkColor = 0L;
            }
            Modifier checkBackground = Decorations.background(checkClip, checkColor, rectangle);
            Modifier checkBorder;
            // When selected the border is the bare Modifier (a no-op in `then`), so only the
            // accent fill shows; otherwise a 1-unit outline circle is added.
            if (selected) {
                composer.startReplaceGroup(1885960451);
                composer.endReplaceGroup();
                checkBorder = root;
            } else {
                composer.startReplaceGroup(1886024063);
                checkBorder = Decorations.border(root, 1.0F, AppTheme.colors(composer).outline, circle);
                composer.endReplaceGroup();
            }
            Modifier checkModifier = checkBackground.then(checkBorder);
            MeasurePolicy checkPolicy = BoxLayout.measurePolicy(LayoutDefaults.center, false);
            int checkKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap checkLocals = composer.getCurrentCompositionLocalMap();
            Modifier checkMaterialized = ComposeInterop.materializeModifier(composer, checkModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeResources.setNodeValue(setPolicy, composer, checkPolicy);
            ComposeResources.setNodeValue(setLocals, composer, checkLocals);
            ComposeSupport.applyKeyHash(checkKeyHash, composer, setKeyHash, composer);
            ComposeResources.setNodeValue(setModifier, composer, checkMaterialized);
            // The 16-unit check icon is emitted only when selected, tinted with the on-accent
            // color so it contrasts with the accent fill.
            if (selected) {
                composer.startReplaceGroup(1058101645);
                ImageVector checkIcon = IconSet.check();
                long tint = AppTheme.colors(composer).onAccent;
                IconView.icon(checkIcon, null, SizeModifiers.size(root, 16.0F), tint, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1058347134);
                composer.endReplaceGroup();
            }
            // The two endNode calls close the check box and then the row, balancing the two
            // startReusableNode calls still open at this point.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing was read that could invalidate this scope;
        // otherwise the lambda re-invokes OptionCard with the original `changed`, so the dirty
        // mask is rebuilt from scratch on restart.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambdas(kind, selected, onClick, modifier, changed, (byte) 3));
        }
    }

    /**
     * Builds the appearance settings screen inside a scaffold and overlays up to four dialogs
     * (palette, theme mode, brand font, plain font), each shown while its remembered flag is true.
     */
    public static final void AppearanceSettings(SettingsModel2 state, SettingsViewModel viewModel, Function0 onBack,
            boolean visible, Composer composer, int changed) {
        state.getClass();
        onBack.getClass();
        composer.startRestartGroup(-158062509);
        int dirty;
        // When the caller supplies no bits for a slot (for example changed & 6 == 0 for state),
        // this method compares the argument itself; bit 3 for state and 0x40 for viewModel select
        // changedInstance (identity) instead of changed (equals).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot 1 (viewModel) is 0x70, slot 2 (onBack) 0x380 and slot 3 (visible) 0x1c00; a nonzero
        // caller value in a slot is trusted as is.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(visible) ? 2048 : 1024;
        }
        // Same skip rule as OptionCard: 1170 means all four arguments are unchanged and
        // recomposition was not forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // These four remember calls must stay in this order and run unconditionally, because
            // slots are read back by position; moving one would hand a dialog the wrong flag. Each
            // starts false, so no dialog is open on first entry.
            Object themeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (themeSlot == empty) {
                themeSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(themeSlot);
            }
            MutableState themeDialogOpen = (MutableState) themeSlot;
            Object brandSlot = composer.rememberedValue();
            if (brandSlot == empty) {
                brandSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(brandSlot);
            }
            MutableState brandDialogOpen = (MutableState) brandSlot;
            Object plainSlot = composer.rememberedValue();
            if (plainSlot == empty) {
                plainSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(plainSlot);
            }
            MutableState plainDialogOpen = (MutableState) plainSlot;
            Object paletteSlot = composer.rememberedValue();
            if (paletteSlot == empty) {
                paletteSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(paletteSlot);
            }
            MutableState paletteDialogOpen = (MutableState) paletteSlot;
            // Font and palette settings are collected from the view model's flows; reads of these
            // State objects recompose this scope when new values are emitted.
            State fontState = SnapshotStateKt.collectAsState(viewModel.fontState, null, composer, 0, 1);
            State paletteState = SnapshotStateKt.collectAsState(viewModel.paletteState, null, composer, 0, 1);
            Context context = (Context) composer.consume(CompositionLocals.CONTEXT);
            String message = ComposeResources.stringResource(2131821265, composer);
            // viewModelBits == 32 means the caller reported viewModel as changed; otherwise, when
            // 0x40 is set, identity is checked directly. The same test recurs below for every
            // callback bound to the view model.
            int viewModelBits = dirty & 0x70;
            // The effect block is rebuilt when the view model, the context or the message string
            // changes, and the new block replaces the old one in the slot.
            boolean effectChanged = (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel))
                    | composer.changedInstance(context) | composer.changed(message);
            Object effectBlock = composer.rememberedValue();
            if (effectChanged || effectBlock == empty) {
                SuspendLambdas effect = new SuspendLambdas(viewModel, context, message, null, (byte) 9);
                composer.updateRememberedValue(effect);
                effectBlock = effect;
            }
            // The key passed is the constant Unit instance rather than one of the captured values.
            ComposeOps.launchedEffect((Function2) effectBlock, composer, UnitValue.INSTANCE);
            String title = ComposeResources.stringResource(2131821329, composer);
            Boolean visibleValue = visible;
            // The scaffold content receives the four open flags and both collected states;
            // fontState is aliased as `fonts` for the dialog reads below.
            SettingsContent content = new SettingsContent(state, viewModel, themeDialogOpen, fontState, brandDialogOpen,
                    plainDialogOpen, paletteState, paletteDialogOpen);
            State fonts = fontState;
            // The flag arguments remap slots: dirty >> 3 & 0x70 moves onBack's bits (slot 2) into
            // the callee's slot 1, and dirty << 6 & 0x70000 moves visible's bits (slot 3) into
            // slot 5. For example, a changed onBack (256) becomes 32, and a changed visible (2048)
            // becomes 131072. 0x6000 marks the literal `true` in slot 4 as static.
            ReminderScreenHelpers.settingsScaffold(title, onBack, null, false, true, visibleValue, false, null, null, null, 0,
                    ComposableBlocks.remember(1800028382, content, composer), composer,
                    dirty >> 3 & 0x70 | 0x6000 | 0x70000 & dirty << 6, 48, 1996);
            // Each dialog block sits in its own replace group, with an empty group in the else
            // branch, so opening or closing one dialog does not shift the slots of the others.
            if ((Boolean) paletteDialogOpen.getValue()) {
                composer.startReplaceGroup(-1552657770);
                String dialogTitle = ComposeResources.stringResource(2131821176, composer);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // Dismiss callbacks capture only the remembered MutableState, which never
                    // changes identity, so they are created once and kept.
                    dismissSlot = new StateLambdas(paletteDialogOpen, (byte) 10);
                    composer.updateRememberedValue(dismissSlot);
                }
                AppTheme.dialog(dialogTitle, (Function0) dismissSlot, true, false, null,
                        ComposableBlocks.remember(199571853, new ValueLambdas(viewModel, paletteState, (byte) 2), composer),
                        composer, 197040, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1551311409);
                composer.endReplaceGroup();
            }
            if ((Boolean) themeDialogOpen.getValue()) {
                composer.startReplaceGroup(-1551256415);
                // The current system dark/light flag is captured into the preview lambda below, so
                // the previews re-render when the system theme changes.
                boolean dark = ComposeInterop.isSystemDark(composer);
                String dialogTitle = ComposeResources.stringResource(2131821371, composer);
                ThemeMode currentMode = state.themeMode;
                // Recomputed separately from effectChanged because composer.changedInstance also
                // advances the composer's comparison state for this call.
                int viewModelChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel))
                        ? 0 : 1;
                Object setterSlot = composer.rememberedValue();
                if (viewModelChanged != 0 || setterSlot == empty) {
                    // A bound member reference to SettingsViewModel.setThemeMode serves as the
                    // selection callback; it is rebuilt only when the view model instance changes.
                    MemberReference reference = new MemberReference(1, viewModel, SettingsViewModel.class, "setThemeMode",
                            "setThemeMode(Lorg/example/app/prefs/ThemeMode;)V", 0, (byte) 4);
                    composer.updateRememberedValue(reference);
                    setterSlot = reference;
                }
                Function1 setter = (Function1) setterSlot;
                LabelLambdas labels = new LabelLambdas((byte) 2);
                Function1 onSelect = (Function1) setter;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambdas(themeDialogOpen, (byte) 11);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                // The theme option dialog lists every ThemeMode.ALL entry, marks the one from
                // `state`, and previews each option using the captured dark flag.
                ThemeLambdas preview = new ThemeLambdas((byte) 1, dark);
                Object optionContent = LayoutPadding.OPTION_CONTENT;
                AppTheme.optionDialog(dialogTitle, ThemeMode.ALL, currentMode, labels, onSelect, onDismiss, preview, null,
                        optionContent, true, false, composer, 906166272, 1152);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1550166641);
                composer.endReplaceGroup();
            }
            if ((Boolean) brandDialogOpen.getValue()) {
                composer.startReplaceGroup(-1550130216);
                String dialogTitle = ComposeResources.stringResource(2131821264, composer);
                // The version is passed along with the id so that FontPickerDialog re-resolves the
                // family when the same id (such as a replaced custom file) gets new content.
                String fontId = ((FontSettings) fonts.getValue()).brandFont;
                int fontVersion = ((FontSettings) fonts.getValue()).brandFontVersion;
                // The brand font uses callbacks built with selectors 3 (selection) and 0 (file
                // result); the plain font block below uses 1 and 2. Each callback is rebuilt only
                // when the view model changes.
                int selectChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel))
                        ? 0 : 1;
                Object selectSlot = composer.rememberedValue();
                if (selectChanged != 0 || selectSlot == empty) {
                    selectSlot = new ViewModelLambdas(viewModel, (byte) 3);
                    composer.updateRememberedValue(selectSlot);
                }
                Function1 onFontSelected = (Function1) selectSlot;
                int fileChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel))
                        ? 0 : 1;
                Object fileSlot = composer.rememberedValue();
                if (fileChanged != 0 || fileSlot == empty) {
                    fileSlot = new ViewModelLambdas(viewModel, (byte) 0);
                    composer.updateRememberedValue(fileSlot);
                }
                Function1 onFontFile = (Function1) fileSlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambdas(brandDialogOpen, (byte) 4);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                // The 1572912 flag value sets the static bits for slot 1 (role, 0x30) and slot 6
                // (onDismiss, 0x180000); FontPickerDialog never compares those two arguments
                // itself.
                FontPickerDialog(dialogTitle, FontRole.BRAND, fontId, fontVersion, onFontSelected, onFontFile, onDismiss,
                        composer, 1572912);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1549739089);
                composer.endReplaceGroup();
            }
            // Mirrors the brand block but reads plainFont and plainFontVersion and passes
            // FontRole.PLAIN.
            if ((Boolean) plainDialogOpen.getValue()) {
                composer.startReplaceGroup(-1549702788);
                String dialogTitle = ComposeResources.stringResource(2131821261, composer);
                String fontId = ((FontSettings) fonts.getValue()).plainFont;
                int fontVersion = ((FontSettings) fonts.getValue()).plainFontVersion;
                int selectChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel))
                        ? 0 : 1;
                Object selectSlot = composer.rememberedValue();
                if (selectChanged != 0 || selectSlot == empty) {
                    selectSlot = new ViewModelLambdas(viewModel, (byte) 1);
                    composer.updateRememberedValue(selectSlot);
                }
                Function1 onFontSelected = (Function1) selectSlot;
                int fileChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel))
                        ? 0 : 1;
                Object fileSlot = composer.rememberedValue();
                if (fileChanged != 0 || fileSlot == empty) {
                    fileSlot = new ViewModelLambdas(viewModel, (byte) 2);
                    composer.updateRememberedValue(fileSlot);
                }
                Function1 onFontFile = (Function1) fileSlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambdas(plainDialogOpen, (byte) 9);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                FontPickerDialog(dialogTitle, FontRole.PLAIN, fontId, fontVersion, onFontSelected, onFontFile, onDismiss,
                        composer, 1572912);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1549315505);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures all four arguments and the original `changed`, so a restart
        // repeats the full change detection.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsRestart(state, viewModel, onBack, visible, changed, (byte) 0));
        }
    }

    /**
     * One font row in the picker: a list item showing `label`, whose leading content is built from
     * the family and an optional icon, with `selected` passed through to the list item.
     */
    public static final void FontOption(String label, FontFamily family, boolean selected, TextPosition position,
            Function0 onClick, ImageVector icon, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(519050383);
        // Slots in order: label, family, selected, position (by ordinal) and onClick, at 2/4,
        // 16/32, 128/256, 1024/2048 and 8192/16384.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(family) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changed(position.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Bit 5 of `defaults` means the caller omitted `icon`; its slot is then marked static
        // (0x30000) and the icon is treated as null.
        int iconDefault = defaults & 0x20;
        int flags;
        ImageVector currentIcon;
        if (iconDefault != 0) {
            flags = dirty | 0x30000;
            currentIcon = icon;
        } else {
            currentIcon = icon;
            flags = dirty | (composer.changed(icon) ? 131072 : 65536);
        }
        // The skip rule extends to six slots: 74898 is 2+16+128+1024+8192+65536, so the body is
        // skipped only when all six report unchanged and bit 0 is clear.
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            // Only the icon used for drawing is nulled; the restart lambda still receives
            // `defaults`, so a restart applies the same default.
            if (iconDefault != 0) {
                currentIcon = null;
            }
            Function2 iconContent = ComposableBlocks.remember(-227913713,
                    new MixedLambdas(family, currentIcon, (byte) 7), composer);
            // Shifting by 6 moves slot 3 (position) into slot 1 and slot 2 (selected) into slot 3
            // of the first flag word; flags << 6 & 0xe000 puts onClick's slot into the second
            // word's 0xe000 range.
            int shifted = flags >> 6;
            ListItems.item(label, position, null, null, false, false, null, null, 0.0F, false, iconContent, null, onClick,
                    selected, composer, flags & 0xe | shifted & 0x70, shifted & 0x380 | 6 | flags << 6 & 0xe000, 11260);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FontOptionRestart(label, family, selected, position, onClick, currentIcon, changed, defaults));
        }
    }

    /**
     * Shows a dialog listing every font preset plus two more entries, previews each in its
     * resolved family, and launches an activity-result contract whose result goes to onFontFile.
     */
    public static final void FontPickerDialog(String title, FontRole role, String fontId, int fontVersion,
            Function1 onFontSelected, Function1 onFontFile, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1110333609);
        // Slot 1 (role) and slot 6 (onDismiss) are not compared here; their bits come only from
        // `changed`.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(fontId) ? 256 : 128)
                | (composer.changed(fontVersion) ? 2048 : 1024) | (composer.changedInstance(onFontSelected) ? 16384 : 8192)
                | (composer.changedInstance(onFontFile) ? 131072 : 65536);
        // 599186 is the unchanged pattern for slots 0, 1, 2, 3, 5 and 6, so a difference in any of
        // those runs the body.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Context context = (Context) composer.consume(CompositionLocals.CONTEXT);
            // The launcher is remembered by rememberLauncherForActivityResult; only the result
            // callback is rebuilt, and only when onFontFile changes (slot 5 equal to 131072).
            ResultContracts contract = new ResultContracts((byte) 0);
            int fileCallbackChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object resultSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (fileCallbackChanged != 0 || resultSlot == empty) {
                resultSlot = new LauncherLambdas(onFontFile, (byte) 0);
                composer.updateRememberedValue(resultSlot);
            }
            ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultSlot, composer, 0);
            // The list size is the preset count plus two, so 5 presets give 7 rows.
            int itemCount = FontPreset.ALL.size() + 2;
            // "custom" is the only id resolved into the separate custom family. The cache below is
            // invalidated when the custom state flips or the version changes, so a new file with a
            // higher version is reloaded even though the id is unchanged.
            boolean isCustom = KotlinHelpers.areEqual(fontId, "custom");
            boolean customChanged = composer.changed(isCustom);
            int versionBits = dirty & 0x1c00;
            boolean customFamilyChanged = customChanged | versionBits == 2048;
            Object customSlot = composer.rememberedValue();
            if (customFamilyChanged || customSlot == empty) {
                if (isCustom) {
                    customSlot = FontResolver.resolve("custom", role, context);
                } else {
                    customSlot = null;
                }
                composer.updateRememberedValue(customSlot);
            }
            FontFamily customFamily = (FontFamily) customSlot;
            // The selected family is re-resolved when fontId changes (slot 2 equal to 256) or when
            // the version changes (slot 3 equal to 2048); otherwise the cached family is reused.
            int familyChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (versionBits == 2048 ? 1 : 0);
            Object familySlot = composer.rememberedValue();
            if (familyChanged != 0 || familySlot == empty) {
                familySlot = FontResolver.resolve(fontId, role, context);
                composer.updateRememberedValue(familySlot);
            }
            FontFamily currentFamily = (FontFamily) familySlot;
            // The dialog content gets both the currently selected family and the optional custom
            // family, so a custom font can be previewed whether or not it is selected.
            AppTheme.dialog(title, onDismiss, true, false, null, ComposableBlocks.remember(-758127916,
                    new FontPickerContent(role, currentFamily, fontId, itemCount, onFontSelected, isCustom, customFamily,
                            launcher), composer), composer, dirty & 0xe | 0x301b0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FontPickerRestart(title, role, fontId, fontVersion, onFontSelected, onFontFile, onDismiss,
                    changed));
        }
    }

    /**
     * Renders one preview line for a font role: brand uses the title style and one sample string,
     * every other role uses the body style and another, in the given family.
     */
    public static final void FontPreviewText(FontRole role, FontFamily family, Composer composer, int changed) {
        FontFamily familyValue = family;
        composer.startRestartGroup(834225533);
        int dirty = changed | (composer.changed(role.ordinal()) ? 4 : 2) | (composer.changed(family) ? 32 : 16);
        int isBrand = 1;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (role != FontRole.BRAND) {
                isBrand = 0;
            }
            TextStyle baseStyle;
            if (isBrand != 0) {
                composer.startReplaceGroup(1732205646);
                baseStyle = AppTheme.typography(composer).titleStyle;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1732266003);
                baseStyle = AppTheme.typography(composer).bodyStyle;
                composer.endReplaceGroup();
            }
            String text = ComposeResources.stringResource(isBrand != 0 ? 2131821267 : 2131821266, composer);
            // A null family keeps the base style's own family, so the preview falls back to the
            // theme font instead of clearing it.
            TextStyle style = FontResolver.withFamily(baseStyle,
                    family == null ? baseStyle.getFontFamily() : familyValue);
            long textColor = AppTheme.colors(composer).onSurface;
            TextComponents.text(text, LayoutPadding.padding(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F,
                    8.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 2, style, composer, 0, 196608,
                    98296);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MixedLambdas(role, family, changed, (byte) 6));
        }
    }

    /**
     * Resolves a color resource against the current context theme and converts the Android ARGB
     * int to a Compose color value.
     */
    public static final long optionIconBackground(Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.CONTEXT);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal tempValue = new ThreadLocal();
        // Shifting the ARGB int into the upper 32 bits gives the packed sRGB layout Compose uses
        // for Color values; the sign extension from the cast is shifted out, so a negative int
        // (alpha at or above 0x80) still packs correctly.
        return (long) resources.getColor(2131099748, theme) << 32;
    }

    /**
     * Returns a display name for a font id: the two fixed ids "system" and "custom" get dedicated
     * strings, and other ids are looked up as presets.
     */
    public static final String fontLabel(String fontId, Composer composer) {
        if (KotlinHelpers.areEqual(fontId, "system")) {
            return ComposeSupport.groupedString(composer, 1270624392, 2131821268, composer, false);
        }
        if (KotlinHelpers.areEqual(fontId, "custom")) {
            return ComposeSupport.groupedString(composer, 1270626673, 2131821263, composer, false);
        }
        // The outer replace group wraps the preset lookup so that the early returns above and this
        // path keep distinct group structures.
        composer.startReplaceGroup(734789773);
        FontPreset.COMPANION.getClass();
        FontPreset preset = FontPreset.presetById(fontId);
        String label;
        if (preset == null) {
            composer.startReplaceGroup(734816835);
            composer.endReplaceGroup();
            label = null;
        } else {
            composer.startReplaceGroup(734816836);
            label = ComposeResources.stringResource(preset.labelRes, composer);
            composer.endReplaceGroup();
        }
        // An id that matches no preset falls back to the same string resource used for "system",
        // so stale or unknown ids display as the system font.
        if (label == null) {
            label = ComposeSupport.groupedString(composer, 1270631272, 2131821268, composer, false);
        } else {
            composer.startReplaceGroup(1270628885);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return label;
    }

}
