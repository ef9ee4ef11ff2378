/*
 * Builds several composable content blocks from one Function3 class. The variant byte fixed at
 * construction picks which UI block invoke emits, and every block reads or writes the single
 * MutableState passed in. invoke receives a layout or animation scope, the Composer and a
 * changed-flags int. It checks the scope for null, uses the flags to tell the composer whether the
 * group must run or may be skipped, and returns the unit value. Callbacks created inside are
 * remembered in the composition and rebuilt only when their keys change, so recompositions reuse
 * the same lambda instances.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;

public final class ScreenContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 is a row with a picker, 1 is bottom-anchored content, 2 is a
     * segmented button per SettingsList entry, 3 is a formatted minutes label, 4 and 5 are section
     * links, and any other value is a padded text paragraph.
     */
    public final byte variant;
    public final MutableState state;

    public ScreenContent(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = EmptyModifier2.instance;
        Object marker = Composer.Companion.getEmpty();
        Object unit = UnitValue.INSTANCE;
        MutableState state = this.state;
        switch (this.variant) {
            case 0: {
                RowScope screenScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                screenScope.getClass();
                // When bits 2 and 4 of the flags are both clear, the caller did not record whether
                // the scope changed, so the composer is asked and 4 (changed) or 2 (same) is ORed
                // in.
                if ((number & 6) == 0) {
                    number |= composer.changed(screenScope) ? 4 : 2;
                }
                // The first argument is false only when (number & 0x13) is exactly 18. Example:
                // flags 0 with an unchanged scope become 2, and 2 & 0x13 = 2, so the block must
                // run.
                if (composer.shouldExecute((number & 0x13) != 18, number & 1)) {
                    GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.sizeDp(modifier, 20.0F));
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt only when the state object changed or nothing was
                    // remembered yet (the Empty marker), so the picker keeps a stable callback
                    // across recompositions.
                    if (changed || rememberedValue == marker) {
                        rememberedValue = new ScreenStateAction(state, (byte) 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    PickerWidgets.showPicker((Function0) rememberedValue, screenScope.align(modifier, Alignment.Companion.getCenterVertically()), false, null, null, null, ContentValuesReader.pickerContent, composer, 805306368, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                AnimatedVisibilityScope transitionScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                transitionScope.getClass();
                // Animated-visibility variants compute no scope flag, so their run test masks with
                // 0x11 and compares against 16 instead.
                if (composer.shouldExecute((number & 0x11) != 16, number & 1)) {
                    Modifier paddedModifier = ListUtils.paddingWithDefaults(modifier, 16.0F, 0.0F, 2);
                    ComposableLambdaWrapper content = ComposeHelpers.rememberLambda(97051005, new StateBoundContent(state, (byte) 7), composer);
                    SettingsScreenKt.anchoredContent(VerticalEdge.Bottom, paddedModifier, null, null, 0L, false, content, composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                rowScope.getClass();
                if ((number & 6) == 0) {
                    number |= composer.changed(rowScope) ? 4 : 2;
                }
                if (composer.shouldExecute((number & 0x13) != 18, number & 1)) {
                    // Emits one segmented button per SettingsList entry in enum order. A button is
                    // selected when its option is the state's current value.
                    EnumEntries entries = SettingsList.entries;
                    Iterator iterator = entries.iterator();
                    int i2 = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i4 = i2 + 1;
                        // i2 is the button's position for itemShape. The negative check fires only
                        // if the counter overflowed int.
                        if (i2 < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        SettingsList option = (SettingsList) next;
                        boolean selected = (SettingsList) state.getValue() == option;
                        boolean compositeKeyChanged = composer.changed(state);
                        // Each iteration keys its remembered click callback on the state object
                        // and that option's ordinal, so every button keeps its own
                        // ActionCallbackFactory bound to its option.
                        boolean markerChanged = composer.changed(option.ordinal()) | compositeKeyChanged;
                        Object rememberedValue3 = composer.rememberedValue();
                        if (markerChanged || rememberedValue3 == marker) {
                            rememberedValue3 = new ActionCallbackFactory(option, state, (byte) 5);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 onClick = (Function0) rememberedValue3;
                        SegmentShapes shapes = SegmentShapes.INSTANCE;
                        // itemShape receives the index and entries.size(), so a button's shape can
                        // depend on its position among all the buttons.
                        SegmentedRow.button(rowScope, selected, onClick, SegmentShapes.itemShape(i2, entries.size(), composer), null, false, null, null, null, ContentValuesReader.segmentIcon, ComposeHelpers.rememberLambda(616373871, new OptionLabel(option, (byte) 26), composer), composer, number & 0xe, 54, 504);
                        i2 = i4;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                visibilityScope.getClass();
                if (composer.shouldExecute((number & 0x11) != 16, number & 1)) {
                    // The state holds a minute count. formatMinutes renders it with the
                    // composition's 24-hour flag and current locale, and reading those locals
                    // makes the label recompose when either changes.
                    MaterialTextDefaults.text(TimeFormats.formatMinutes(((Number) state.getValue()).intValue(), (Boolean) composer.consume(LocalKeys.LOCAL_USE_24H), ComposerUtils.currentLocale(composer)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                AnimatedVisibilityScope transitionScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                transitionScope.getClass();
                if (composer.shouldExecute((number & 0x11) != 16, number & 1)) {
                    boolean changed4 = composer.changed(state);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == marker) {
                        rememberedValue4 = new Wrapper(state, (byte) 20);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The link shows as current only while the state's section is Widgets. Variant
                    // 5 does the same with index 1 for Licences.
                    SettingsRows.sectionLink(0, (Function0) rememberedValue4, composer, (SettingsSection) state.getValue() == SettingsSection.Widgets);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                AnimatedVisibilityScope transitionScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                transitionScope.getClass();
                if (composer.shouldExecute((number & 0x11) != 16, number & 1)) {
                    boolean changed5 = composer.changed(state);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == marker) {
                        rememberedValue5 = new Wrapper(state, (byte) 14);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    SettingsRows.sectionLink(1, (Function0) rememberedValue5, composer, (SettingsSection) state.getValue() == SettingsSection.Licences);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope sharedContent = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int number = (Integer) obj3;
                sharedContent.getClass();
                if (composer.shouldExecute((number & 0x11) != 16, number & 1)) {
                    // The state's string is the single format argument of the string resource. The
                    // result is drawn at full width with padding.
                    String composerName = ResourceFormatter.stringResource(2131820851, new Object[]{(String) state.getValue()}, composer);
                    CompositionLocal currentTypography = ThemeLocals.localTheme;
                    // The theme local is consumed twice, once for the typography's body style and
                    // once for the text color.
                    TextStyle textStyle = ((ThemeValues) composer.consume(currentTypography)).typography.bodyStyle;
                    long colorValue = ((ThemeValues) composer.consume(currentTypography)).colors.textColor;
                    MaterialTextDefaults.text(composerName, ListUtils.padding(SizeModifiers.fillFraction(modifier, 1.0F), 32.0F, 48.0F), colorValue, 0L, null, null, 0L, null, new TextLambda0(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
