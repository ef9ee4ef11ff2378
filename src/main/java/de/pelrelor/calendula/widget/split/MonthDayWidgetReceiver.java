package de.pelrelor.calendula.widget.split;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the month+day widget to the shared widget receiver.
 */
public final class MonthDayWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final MonthDayWidget widget = new MonthDayWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
