/*
 * Draws either a row of narrow weekday names or a single canvas label. Whichever constructor was
 * used sets the byte variant, and invoke() dispatches on it to the matching private overload. The
 * shared state, options and inset fields change meaning by variant: week config, locale and inset
 * for the row; content slot, label and inset for the canvas label.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

public final class WeekdayLabelRenderer implements TriFunction {
    public final byte variant;
    public final Object state;
    public final float inset;
    public final Object options;

    public WeekdayLabelRenderer(WeekConfig weekConfig, Locale locale, float inset) {
        this.state = weekConfig;
        this.options = locale;
        this.inset = inset;
        this.variant = (byte) 0;
    }

    public WeekdayLabelRenderer(ContentSlot contentSlot, float inset, CanvasLabel label) {
        this.variant = (byte) 1;
        this.state = contentSlot;
        this.inset = inset;
        this.options = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a HorizontalGroupScope, a Composer and Integer flags; other
                // argument types throw ClassCastException.
                return invoke((HorizontalGroupScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return invoke((CanvasScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    private UnitValue invoke(HorizontalGroupScope scope, Composer composer, int changed) {
        // Skips the body when nothing it reads has changed.
        if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
            for (int i2 = 0; i2 < 7; i2++) {
                // Rotates the week to start at firstDayOfWeek: ordinal plus i2, mod 7, plus 1 for
                // DayOfWeek's 1–7 range. With SUNDAY (ordinal 6), i2 = 0 gives 7 (SUNDAY) and i2 =
                // 1 gives 1 (MONDAY).
                DayOfWeek of = DayOfWeek.of(((((WeekConfig) this.state).firstDayOfWeek.ordinal() + i2) % 7) + 1);
                TextStyle textStyle = TextStyle.NARROW;
                Locale locale = (Locale) this.options;
                String displayName = of.getDisplayName(textStyle, locale);
                FontFamilySpec font = ((AppTypography) composer.readLocal(TypographyLocals.typography)).labelFont;
                long y = TextUnits.spOf(10);
                // The offset is (inset - 4) / 7 dp, the same for all seven labels; an inset of 39
                // gives 5.
                TextLabels.label(displayName, ComposeHelpers.withDpOffset(BaseModifier.INSTANCE, (this.inset - 4.0f + 0.0f) / 7.0f + 0.0f), new LabelStyle(font, new FontSize(y), null, new TextOptions(), null, 108), 0, composer, 0, 8);
            }
        } else {
            composer.skipRemaining();
        }
        return UnitValue.INSTANCE;
    }

    private Object invoke(CanvasScope scope, Composer composer, int changed) {
        if ((changed & 6) == 0) {
            // When the flags carry no change state for the scope, asks the composer and sets bit 4
            // if the scope changed or bit 2 if not.
            changed |= composer.hasChanged(scope) ? 4 : 2;
        }
        // Skips the body when nothing it reads has changed.
        if (composer.shouldRender(1 & changed, (changed & 0x13) != 18)) {
            LabelMeasurer measurer = (LabelMeasurer) composer.readLocal(LabelMeasuring.measurerLocal);
            // A null content slot adds inset to the scope's extent before the value is converted
            // to pixels; a present slot uses the extent alone.
            float a = StatusText.toPixels(((ContentSlot) this.state) == null ? scope.extent() + this.inset + 0.0f : scope.extent());
            float c = StatusText.offsetFor(measurer.baseSize(), a);
            CanvasLabel label = (CanvasLabel) this.options;
            LabelText text = label.text;
            CanvasDrawing.drawLabel(text, c, label.style, LabelMeasuring.measure(text, a, c, measurer, composer), composer, 0);
        } else {
            composer.skipRemaining();
        }
        return UnitValue.INSTANCE;
    }
}
