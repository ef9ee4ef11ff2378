package de.pelrelor.calendula.widget.today;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the today widget to the shared widget receiver.
 */
public final class TodayWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final TodayWidget widget = new TodayWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
