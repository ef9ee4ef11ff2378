/*
 * Listens for the widget redraw broadcast and hands the work to a RedrawAction built on the
 * application context. The action runs through goAsyncOrDie, so none of the drawing happens inline
 * in onReceive.
 */
package de.pelrelor.calendula.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ComposeHelpersKt;
import unnamed.Objects2;
import unnamed.RedrawAction;

/**
 * Runs the redraw action asynchronously when the widget redraw broadcast arrives.
 */
public final class WidgetRedrawReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action, including a null one, is ignored.
        if (!Objects2.areEqual(intent.getAction(), "de.pelrelor.calendula.widget.REDRAW")) {
            return;
        }
        // The application context is passed on so the asynchronous work holds no reference to the
        // receiver's short-lived context.
        Context appContext = context.getApplicationContext();
        ComposeHelpersKt.goAsyncOrDie(this, new RedrawAction(appContext, null, (byte) 2));
    }
}
