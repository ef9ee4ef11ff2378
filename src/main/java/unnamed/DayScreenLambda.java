/*
 * Composable body for a single-day widget screen. Kind 0 reads the Glance context and size,
 * derives a bounded content height from the available space and the font scale, and formats the
 * date with the locale's best weekday, day and month pattern. It then lays out a full-size column
 * that starts an activity from ContextUtils.createDateIntent on click, carries semantics built
 * from the formatted string, and holds DayContentLambda as its content. Any other kind throws.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.color.ColorProviders;
import androidx.glance.unit.ColorProvider;

import de.pelrelor.calendula.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;

public final class DayScreenLambda implements ContentLambda4 {
	public final byte kind;
	public final kotlinx.datetime.LocalDate dateState;

	@Override
	public final Object invoke(Object p1, Object p2) {
		byte k = this.kind;
		GlanceModifier mod = GlanceModifier.Companion;
		int iv = 0;
		Object unit = UnitValue.INSTANCE;
		kotlinx.datetime.LocalDate date = this.dateState;
		switch (k) {
			case 0: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				// The body runs only when the Composer says this group cannot be skipped;
				// otherwise skipToGroupEnd keeps the slot table aligned.
				if (c.shouldExecute((iv & 3) != 2, iv & 1)) {
					android.content.Context ctx = (android.content.Context) c.consume(DefaultProviders.localContext);

					Object sizePacked = c.consume(DefaultProviders.localSize);
					float fontScale = ctx.getResources().getConfiguration().fontScale;

					float w = SizeValue.width(sizePacked);
					DpValue wDp = new DpValue(w);

					float h = SizeValue.height(sizePacked);
					float hEff = h;
					// Reserves 18 for the label per unit of font scale: height 100 with fontScale
					// 1.5 leaves 73.
					hEff = hEff - (18.0f * fontScale + 0.0f);
					hEff = hEff + 0.0f;

					DpValue hDp = new DpValue(hEff);
					// The square side is the smaller of the width and the remaining height.
					DpValue subtracted = (DpValue) kotlin.comparisons.ComparisonsKt.minOf(wDp, hDp);
					float heightVal = subtracted.value;

					float computedH = heightVal - 8.0f;
					computedH = computedH + 0.0f;

					DpValue computedHeight = new DpValue(computedH);

					DpValue min = new DpValue(32.0f);
					DpValue max = new DpValue(120.0f);
					// Example: width 150, height 100, fontScale 1 gives 82, minus 8 gives 74,
					// which lies inside 32..120 and is kept. A remaining height of 30 would give
					// 22 and be raised to 32.
					DpValue clamped = (DpValue) kotlin.ranges.RangesKt.coerceIn(computedHeight, min, max);
					float finalHeight = clamped.value;

					Locale locale = CalendarWidgetUtils.defaultLocale();
					// The skeleton lets the platform order and punctuate the weekday, day and
					// month for the locale.
					String pattern = DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM");
					DateTimeFormatter dtf = DateTimeFormatter.ofPattern(pattern, locale);
					dtf.getClass();
					date.getClass();
					String formatted = dtf.format(kotlinx.datetime.ConvertersKt.toJavaLocalDate(date));

					ColorProviders palette = c.consume(DefaultProviders.localActions);
					ColorProvider textColor = palette.getOnSurface();
					float fontSize = 12.0f;
					Object padding = CardStyles.sp(fontSize);
					Object corner = CardStyles.fontWeight(500);
					Object border = CardStyles.centered();
					androidx.glance.text.TextStyle style = CardStyles.textStyle(textColor, padding, corner, border);

					GlanceModifier base = ModifierFactory.fillMaxSize(mod);
					Set set = MainActivity.registry;
					androidx.glance.action.Action clickable = androidx.glance.appwidget.action.StartActivityIntentActionKt.actionStartActivity(ContextUtils.createDateIntent(ctx, date), androidx.glance.action.ActionParametersKt.actionParametersOf());
					GlanceModifier modified = androidx.glance.action.ActionKt.clickable(base, clickable);

					boolean changed = c.changed(formatted);
					Object slotTable = c.rememberedValue();

					// The semantics object is rebuilt only on first composition or when the
					// formatted date text changes, so recomposing with the same date reuses it.
					if (changed || slotTable == EmptyMarker.EMPTY) {
						slotTable = new StringResourcesHelper(formatted, (byte) 14);
						c.updateRememberedValue(slotTable);
					}

					GlanceModifier slotMod = androidx.glance.semantics.SemanticsModifierKt.semantics(modified, (kotlin.jvm.functions.Function1) slotTable);

					// The inner content receives the date, the text style, the clamped height and
					// the font scale.
					DayContentLambda composable = new DayContentLambda(date, style, finalHeight, fontScale);
					Object block = ComposableLambdas.composableLambda(422418890, composable, c);

					WidgetColumns.column(slotMod, 1, 1, block, c, 3072, 0);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
			default:
				// Only kind 0 exists; any other value is rejected.
				throw new IllegalArgumentException("DayScreenLambda kind " + k);
		}
	}

	public DayScreenLambda(kotlinx.datetime.LocalDate calendarDate, byte kind) {
		this.kind = kind;
		this.dateState = calendarDate;
	}
}
