package de.pelrelor.calendula.widget.quickadd;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import unnamed.WidgetDefinition;

/**
 * Supplies the quick-add widget to the shared widget receiver.
 */
public final class QuickAddWidgetReceiver extends CalendulaWidgetReceiver {
    /**
     * One widget instance per receiver, and getWidget always returns this same object.
     */
    public final QuickAddWidget widget = new QuickAddWidget();

    @Override
    public final WidgetDefinition getWidget() {
        return widget;
    }
}
