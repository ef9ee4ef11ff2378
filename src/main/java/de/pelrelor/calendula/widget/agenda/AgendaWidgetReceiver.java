package de.pelrelor.calendula.widget.agenda;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the agenda widget to the shared widget receiver.
 */
public final class AgendaWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final AgendaWidget widget = new AgendaWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
