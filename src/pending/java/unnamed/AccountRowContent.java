/*
 * Composable content for an account row, built in one of two modes picked by kind. Mode 0 draws
 * the row box: a rounded colour strip animated between the event's two packed colours, then a 10
 * dp spacer, then a content frame whose body is a mode 1 instance built from the same fields. Mode
 * 1 draws the title and a formatted label as two single-line texts, using theme colours and
 * palette tones, and halves the tone alpha when the row is highlighted. Both modes return
 * UnitValue.INSTANCE and leave it to the composer to skip the body.
 */
package unnamed;

import android.content.Context;

public final class AccountRowContent implements ComposableBuilder {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1, and any
     * value other than 0 takes the text branch.
     */
    public final byte kind;

    public final CountdownEvent event;

    public final boolean highlighted;

    public final TextPalette palette;

    public final ThemeConfig theme;

    public final Context context;

    public final ResourceLabels labels;

    public final DisplayOptions options;

    /**
     * Builds the box mode (kind 0); the two constructors differ only in parameter order, which is
     * what tells them apart.
     */
    public AccountRowContent(
            ThemeConfig theme,
            CountdownEvent event,
            DisplayOptions options,
            boolean highlighted,
            TextPalette palette,
            Context context,
            ResourceLabels resourceLabels) {
        super();
        kind = 0;
        this.theme = theme;
        this.event = event;
        this.options = options;
        this.highlighted = highlighted;
        this.palette = palette;
        this.context = context;
        labels = resourceLabels;
    }

    /**
     * Builds the text mode (kind 1), which the box mode creates as the body of its content frame.
     */
    public AccountRowContent(
            CountdownEvent event,
            boolean highlighted,
            TextPalette palette,
            ThemeConfig theme,
            Context context,
            ResourceLabels labels,
            DisplayOptions options) {
        super();
        kind = 1;
        this.event = event;
        this.highlighted = highlighted;
        this.palette = palette;
        this.theme = theme;
        this.context = context;
        this.labels = labels;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                ItemBoxScope boxScope = (ItemBoxScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                // When neither bit 2 nor bit 4 is set, the scope's change state is worked out
                // here: bit 8 chooses an instance check over a plain changed check, and the result
                // adds 4 if the scope changed or 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(boxScope) : composer.changedInstance(boxScope)) ? 4 : 2;
                }
                // The second argument is false only when bits 1, 2 and 16 read exactly 18, for
                // example flags 18 after the scope was found unchanged; shouldExecute decides from
                // it whether to run the body.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    float baseSize = RowMetrics.baseSize;
                    // colored strip, dimmed when highlighted
                    SurfaceBlock.draw(
                            CollectionArrays.background(
                                    CommonUtils.applyClipRadius(
                                            ComposeHelpers.withDpPadding(
                                                    ComposeHelpers.withDpOffset(ModifierRoot.INSTANCE, 5.0F),
                                                    theme.paddingDp),
                                            3.0F),
                                    AnimatedColors.animateColor(
                                            this.highlighted
                                                ? ColorOps.scaleAlpha(0.4F, ColorPacking.packedCoordinateC(this.event.colorId, false, this.options.enabled))
                                                : ColorPacking.packedCoordinateC(this.event.colorId, false, this.options.enabled),
                                            this.highlighted
                                                ? ColorOps.scaleAlpha(0.4F, ColorPacking.packedCoordinateC(this.event.colorId, true, this.options.enabled))
                                                : ColorPacking.packedCoordinateC(this.event.colorId, true, this.options.enabled),
                                            composer)),
                            null,
                            CalendarWidgetUtils2.KEY_D,
                            composer,
                            384,
                            2);
                    // A 10 dp spacer separates the colour strip from the content frame.
                    StringResources.spacer(
                            ComposeHelpers.withDpOffset(ModifierRoot.INSTANCE, 10.0F),
                            composer,
                            0);
                    // The frame's body is a new kind 1 instance wrapped by composableLambda under
                    // a fixed key, so the texts are drawn inside the aligned frame with the same
                    // event, colours and options.
                    AppUtilsKt.ContentFrame(
                            ItemBoxScope.align(ModifierRoot.INSTANCE),
                            0,
                            0,
                            ComposableLambdas.composableLambda(
                                    -1086040340,
                                    new AccountRowContent(
                                            this.event,
                                            this.highlighted,
                                            this.palette,
                                            this.theme,
                                            this.context,
                                            this.labels,
                                            this.options),
                                    composer),
                            composer,
                            3072,
                            6);
                } else {
                    // With nothing to run, the composer jumps past this group.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Copies the accent and base tones into locals so that the highlighted case can
                // replace them with blended versions without touching the palette.
                TextPalette palette = this.palette;
                TextTone font = palette.accent;
                TextTone onSurface = palette.base;
                StackScope columnScope = (StackScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                // This branch uses mask 17, so the second argument is false only when bits 1 and
                // 16 read exactly 16.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String title = this.event.title;
                    // A blank event title is replaced by a string resource read from the context.
                    if (StringTrimmer.isBlank(title)) {
                        title = this.context.getString(2131820885);
                    }
                    // Each branch opens a group under its own key before the shared endGroup, so
                    // the composer sees the highlighted and plain paths as different groups; only
                    // the highlighted path blends the base tone to half alpha.
                    if (this.highlighted) {
                        composer.startGroup(-7706554);
                        onSurface = ContainerDefaults.blendByAlpha(onSurface, 0.5F, composer);
                    } else {
                        composer.startGroup(-7705423);
                    }
                    composer.endGroup(false);
                    ColorValue titleColor = new ColorValue(this.theme.primaryColor);
                    // The text alignment value is 2 when ContextUtils.isRtl reports the event as
                    // right-to-left, and 0 otherwise.
                    boolean rtl = ContextUtils.isRtl(this.event);
                    LabelAttribute defaultAttribute = TextDefaults.DEFAULT;
                    LabelText.draw(
                            title,
                            null,
                            new LabelStyle(
                                    onSurface,
                                    titleColor,
                                    null,
                                    null,
                                    new TextAlignment(rtl ? 2 : 0),
                                    92),
                            1,
                            composer,
                            3072,
                            2);
                    // The second line comes from ContentValuesReader.buildLabel, using the event,
                    // the resource label and the display format from options.
                    String label = ContentValuesReader.buildLabel(
                            this.context,
                            this.event,
                            this.labels.label,
                            options.format);
                    // Same group pattern as for the title, but here the accent tone used by the
                    // label is the one blended.
                    if (this.highlighted) {
                        composer.startGroup(-7692826);
                        font = ContainerDefaults.blendByAlpha(font, 0.5F, composer);
                    } else {
                        composer.startGroup(-7691691);
                    }
                    composer.endGroup(false);
                    // The label is drawn with the accent tone and the theme's secondary colour,
                    // and with no alignment set, unlike the title.
                    LabelText.draw(
                            label,
                            null,
                            new LabelStyle(
                                    font,
                                    new ColorValue(theme.secondaryColor),
                                    null,
                                    null,
                                    null,
                                    124),
                            1,
                            composer,
                            3072,
                            2);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
