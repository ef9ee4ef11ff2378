package de.pelrelor.calendula.widget.month;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the month widget to the shared widget receiver.
 */
public final class MonthWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final MonthWidget widget = new MonthWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
