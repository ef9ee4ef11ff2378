package de.pelrelor.calendula.widget.week;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the week-strip widget to the shared widget receiver.
 */
public final class WeekStripWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final WeekStripWidget widget = new WeekStripWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
