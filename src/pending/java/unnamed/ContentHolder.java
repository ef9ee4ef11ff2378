/*
 * Composable body for one event row: it draws a 5-unit marker in the chip's color, clipped to a
 * rounded shape with 3-unit corners and given a ColorModifier built from durationMillis. It then
 * adds a 10-unit spacer. Last, it provides a LocalValue of DirectionValues.DEFAULT around a
 * remembered restartable DetailSection made from the stored fields.
 */
package unnamed;

import android.content.Context;

public final class ContentHolder implements ComposableFunction {

    public final ColorPalette colors;
    public final LabelItem item;
    public final String label;
    public final Context context;
    public final EventChip stateHolder;
    public final CalendarDate scaffoldState;
    public final long durationMillis;
    public final boolean enabled;

    public ContentHolder(EventChip stateHolder, long durationMillis,
                         ColorPalette colors, LabelItem item, String label,
                         Context context, CalendarDate scaffoldState,
                         boolean enabled) {
        this.stateHolder = stateHolder;
        this.durationMillis = durationMillis;
        this.colors = colors;
        this.item = item;
        this.label = label;
        this.context = context;
        this.scaffoldState = scaffoldState;
        this.enabled = enabled;
    }

    @Override
    public final Object compose(Object o, Object o1, Object o2) {
        // The three compose arguments are the item scope, the Composer and an Integer flag value;
        // the scope and flag are only null-checked.
        ItemScope scope = (ItemScope) o;
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();

        scope.getClass();
        float spacing = Weekdays.spacing;
        UiModifier top = Modifiers.size(5.0F);
        EventChip holder = this.stateHolder;
        // The background comes from the chip's current color, then the rounded shape is applied
        // over it.
        UiModifier paddedTop = Modifiers.withBackground(top, holder.color).then(new ShapeModifier(new CornerShape(3.0F)));
        ColorHolder duration = new ColorHolder(this.durationMillis);
        UiModifier animated = paddedTop.then(new ColorModifier(duration));

        Boxes.box(animated, null, CalendarComposeKt2.alignment, composer, 384, 2);

        ComposeUtils.spacer(Modifiers.size(10.0F), composer, 0);

        // DetailSection receives every stored field except durationMillis, which only feeds the
        // marker's ColorModifier.
        LocalProviders.provide(new LocalValue(DirectionValues.DEFAULT), ComposeHelpers.rememberRestartableLambda(-2038721049, new DetailSection(this.colors, this.stateHolder, this.item, this.label, this.context, this.scaffoldState, this.enabled), composer), composer, 3072);

        return Unit.a;
    }
}
