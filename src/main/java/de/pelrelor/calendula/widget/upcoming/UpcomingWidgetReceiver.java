package de.pelrelor.calendula.widget.upcoming;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the upcoming-events widget to the shared widget receiver.
 */
public final class UpcomingWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final UpcomingWidget widget = new UpcomingWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
