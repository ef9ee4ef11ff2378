package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import de.pelrelor.calendula.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;

public final class DayScreenLambda implements ComposableFunction {
	public final byte kind;
	public final CalendarDate dateState;

	/**
	 * This constructor always uses kind 2; the int argument is not stored.
	 */
	public DayScreenLambda(CalendarDate calendarDate, int i) {
		this.kind = (byte) 2;
		this.dateState = calendarDate;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		byte k = this.kind;
		ModifierCompanion mod = ModifierCompanion.INSTANCE;
		int iv = 0;
		UnitValue unit = UnitValue.INSTANCE;
		CalendarDate date = this.dateState;
		switch (k) {
			case 0: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				// Composes only when the changed bits are not exactly 2; otherwise the whole group
				// is skipped.
				if (c.shouldExecute(iv & 1, (iv & 3) != 2)) {
					android.content.Context ctx = (android.content.Context) c.consume(DefaultProviders.localContext);

					long sizePacked = ((Size) c.consume(DefaultProviders.localSize)).packedValue;
					float fontScale = ctx.getResources().getConfiguration().fontScale;

					float w = Size.widthOf(sizePacked);
					Dp wDp = new Dp(w);

					float h = Size.heightOf(sizePacked);
					float hEff = h;
					// Leaves room for an 18-unit label scaled by font size. Example: a 200x150
					// size at fontScale 1.5 gives 150 - 27 = 123, min(200, 123) = 123, minus 8 =
					// 115, inside [32, 120]. A height of 40 at scale 1 gives 22 - 8 = 14, raised
					// to 32.
					hEff = hEff - (18.0f * fontScale + 0.0f);
					hEff = hEff + 0.0f;

					Dp hDp = new Dp(hEff);
					Dp subtracted = (Dp) FloatMath.minOf(wDp, hDp);
					float heightVal = subtracted.value;

					float computedH = heightVal - 8.0f;
					computedH = computedH + 0.0f;

					Dp computedHeight = new Dp(computedH);

					Dp min = new Dp(32.0f);
					Dp max = new Dp(120.0f);
					Dp clamped = (Dp) ComposeHelpers.coerceIn(computedHeight, min, max);
					float finalHeight = clamped.value;

					Locale locale = CalendarWidgetUtils.defaultLocale();
					// The locale picks the order of weekday, day and full month name.
					String pattern = DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM");
					DateTimeFormatter dtf = DateTimeFormatter.ofPattern(pattern, locale);
					dtf.getClass();
					date.getClass();
					String formatted = dtf.format(date.date);

					Palette palette = (Palette) c.consume(DefaultProviders.localActions);
					TextColor textColor = palette.textColor;
					long fontSize = Units.sp(12);
					Padding padding = new Padding(fontSize);
					Corner corner = new Corner(500);
					Border border = new Border();
					CardStyle style = new CardStyle(textColor, padding, corner, border, null, 104);

					ModifierChain base = ModifierFactory.fillMaxSize(mod);
					Set set = MainActivity.registry;
					ContentSlot clickable = CalendarUtils.wrapIntent(ContextUtils.createDateIntent(ctx, date));
					ModifierChain modified = UiUtilsHelper.clickable(base, clickable);

					// The semantics object is rebuilt only when the formatted text changes or
					// nothing has been remembered yet.
					boolean changed = c.changed(formatted);
					Object slotTable = c.rememberedValue();

					if (changed || slotTable == EmptyMarker.EMPTY) {
						slotTable = new StringResourcesHelper(formatted, (byte) 14);
						c.updateRememberedValue(slotTable);
					}

					ModifierChain slotMod = SemanticsSupport.withSemantics(modified, (ContentModifier) slotTable);

					DayContentLambda composable = new DayContentLambda(date, style, finalHeight, fontScale);
					// The group key must stay constant across recompositions, or remembered state
					// inside the block is dropped.
					ComposableLambda block = ComposableLambdas.composableLambda(422418890, composable, c);

					AppUtilsKt.ContentColumn(slotMod, 1, 1, block, c, 3072, 0);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
			case 1: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				if (c.shouldExecute(iv & 1, (iv & 3) != 2)) {
					android.content.Context ctx = (android.content.Context) c.consume(DefaultProviders.localContext);
					long sizePacked = ((Size) c.consume(DefaultProviders.localSize)).packedValue;

					Set set = MainActivity.registry;
					ContentSlot clickable = CalendarUtils.wrapIntent(ContextUtils.createDayIntent(ctx, date));
					ModifierChain modified = UiUtilsHelper.clickable(ModifierFactory.fillMaxSize(mod), clickable);

					ComposableLambda block = ComposableLambdas.composableLambda(-1648760500, new TimeBlockLambda(ctx, clickable, sizePacked), c);
					BoxLayouts.Box(modified, Alignments.centerAlignment, block, c, 384, 0);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				Composer c = (Composer) p1;
				// Ignores p2 and always passes flags with bit 0 set.
				ComposeHelpers.DateContent(date, c, IntLiteral.updateChangedFlags(1));
				return unit;
			}
			default: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				if (c.shouldExecute(iv & 1, (iv & 3) != 2)) {
					GoCallback cb = BoxPolicies.measurePolicy(Sentinel.topStart, false);
					int id = Long.hashCode(c.compoundKeyHash);
					LayoutNodeRef node = c.currentCompositionLocalMap();

					Modifier useMod = EmptyModifier2.INSTANCE;
					Modifier resolved = ModifierSupport.materialize(c, useMod);

					ComposeFactories.companion.getClass();
					// startReusableNode must be paired with the end(true) below. The policy, local
					// map, key hash and modifier are applied between them.
					c.startReusableNode();

					// A new node is created only while inserting; otherwise the existing node is
					// reused.
					if (c.inserting) {
						c.createNode(NodeFactories.constructor);
					} else {
						c.useNode();
					}

					StringResources.set(Sentinel.setMeasurePolicy, c, cb);
					StringResources.set(Sentinel.setLocalMap, c, node);
					StringResources.set(Sentinel.setCompositeKeyHash, c, Integer.valueOf(id));
					StringResources.reconcile(c);
					StringResources.set(Sentinel.setModifier, c, resolved);

					String text = String.valueOf(date.date.getDayOfMonth());

					ResolvedTextStyle style = ((ThemeContext) c.consume(ThemeContextKey.local)).typography.titleStyle;

					TextFormatterHelper.Text(
							text,
							null,
							0L,
							0L,
							ButtonKinds.medium,
							null,
							0L,
							null,
							null,
							0L,
							0,
							false,
							0,
							0,
							style,
							c,
							1572864,
							0,
							131006
					);

					c.end(true);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
		}
	}

	public DayScreenLambda(CalendarDate calendarDate, byte kind) {
		this.kind = kind;
		this.dateState = calendarDate;
	}
}
