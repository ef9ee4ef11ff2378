package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.glance.unit.ColorProvider;

import de.pelrelor.calendula.R;

import kotlinx.datetime.LocalTime;

/**
 * The month widget's RemoteViews grid pieces (res/layout/month_widget_*.xml): the ids of the seven
 * day cells of a week row, the spacer and event layouts per span (1 to 7 days), and the cell views.
 */
public final class WidgetCells {
    public static final int[] dayCellIds = {R.id.month_widget_day_1, R.id.month_widget_day_2,
            R.id.month_widget_day_3, R.id.month_widget_day_4, R.id.month_widget_day_5, R.id.month_widget_day_6,
            R.id.month_widget_day_7};
    public static final int[] dayBackgroundIds = {R.id.month_widget_day_1_background,
            R.id.month_widget_day_2_background, R.id.month_widget_day_3_background,
            R.id.month_widget_day_4_background, R.id.month_widget_day_5_background,
            R.id.month_widget_day_6_background, R.id.month_widget_day_7_background};
    public static final int[] outOfMonthIds = {R.id.month_widget_day_1_outside, R.id.month_widget_day_2_outside,
            R.id.month_widget_day_3_outside, R.id.month_widget_day_4_outside, R.id.month_widget_day_5_outside,
            R.id.month_widget_day_6_outside, R.id.month_widget_day_7_outside};
    public static final int[] todayMarkerIds = {R.id.month_widget_day_1_today, R.id.month_widget_day_2_today,
            R.id.month_widget_day_3_today, R.id.month_widget_day_4_today, R.id.month_widget_day_5_today,
            R.id.month_widget_day_6_today, R.id.month_widget_day_7_today};
    public static final int[] dayTextIds = {R.id.month_widget_day_1_text, R.id.month_widget_day_2_text,
            R.id.month_widget_day_3_text, R.id.month_widget_day_4_text, R.id.month_widget_day_5_text,
            R.id.month_widget_day_6_text, R.id.month_widget_day_7_text};
    public static final int[] spacerLayouts = {R.layout.month_widget_spacer_1, R.layout.month_widget_spacer_2,
            R.layout.month_widget_spacer_3, R.layout.month_widget_spacer_4, R.layout.month_widget_spacer_5,
            R.layout.month_widget_spacer_6, R.layout.month_widget_spacer_7};
    public static final int[] eventLayouts = {R.layout.month_widget_event_1, R.layout.month_widget_event_2,
            R.layout.month_widget_event_3, R.layout.month_widget_event_4, R.layout.month_widget_event_5,
            R.layout.month_widget_event_6, R.layout.month_widget_event_7};
    /** Veil over the days of the neighbouring months, for a light and a dark widget. */
    public static final int mutedLight = 0x66FFFFFF;
    public static final int mutedDark = 0x66000000;

    private WidgetCells() {
    }

    /** An event bar spanning [span] day columns, in the event's colour (times before the title if shown). */
    public static RemoteViews eventView(Context context, CountdownEvent event, int span, boolean showTimes,
            Object palette) {
        RemoteViews views = new RemoteViews(context.getPackageName(), eventLayouts[span - 1]);
        LocalTime start = event.startTime;
        String text = showTimes && start != null ? start + " " + event.title : event.title;
        views.setTextViewText(R.id.month_widget_event_text, text);
        int color = event.colorId;
        views.setInt(R.id.month_widget_event_text, "setBackgroundColor", color);
        // Dark text on light event colours, white text on dark ones.
        boolean light = Color.luminance(color | 0xFF000000) > 0.5f;
        views.setTextColor(R.id.month_widget_event_text, light ? Color.BLACK : Color.WHITE);
        return views;
    }

    /** The "+count" cell of a day with more events than lanes. */
    public static RemoteViews moreView(Context context, int count, MonthColors colors) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.month_widget_more);
        views.setTextViewText(R.id.month_widget_more_text, "+" + count);
        views.setTextColor(R.id.month_widget_more_text, MonthColors.argb(colors.otherMonthText, context));
        return views;
    }

    /** Fills view [viewId] (an ImageView of a day cell) with [color]. */
    public static void applyBackground(RemoteViews views, Context context, int viewId, int color) {
        views.setInt(viewId, "setBackgroundColor", color);
    }

    /** Fills view [viewId] with a theme colour resolved for [context]. */
    public static void applyBackground(RemoteViews views, Context context, int viewId, ColorProvider color) {
        applyBackground(views, context, viewId, MonthColors.argb(color, context));
    }

    /** Sets the text colour of [viewId] to a theme colour resolved for [context]. */
    public static void applyTextColor(RemoteViews views, Context context, int viewId, ColorProvider color) {
        views.setTextColor(viewId, MonthColors.argb(color, context));
    }

    /**
     * [light] on a light widget, [dark] on a dark one. [palette] is the month content's last
     * capture (ComposableLambda's SizeClass); Boolean.TRUE stands for a dark widget.
     */
    public static int pickColor(Object palette, int light, int dark) {
        return Boolean.TRUE.equals(palette) ? dark : light;
    }
}
