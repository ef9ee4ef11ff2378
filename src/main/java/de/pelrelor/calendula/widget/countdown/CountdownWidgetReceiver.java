package de.pelrelor.calendula.widget.countdown;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the countdown widget to the shared widget receiver.
 */
public final class CountdownWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final CountdownWidget widget = new CountdownWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
