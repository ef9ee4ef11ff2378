package de.pelrelor.calendula.widget.date;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the date widget to the shared widget receiver.
 */
public final class DateWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final DateWidget widget = new DateWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
