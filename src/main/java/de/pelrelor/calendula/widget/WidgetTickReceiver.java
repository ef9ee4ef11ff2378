/*
 * Turns a tick broadcast into a re-render of one widget. It reads the widget id and a kind name
 * from the extras, then matches the name against ProviderType's entries by exact enum name. It
 * starts a TickAction through goAsyncOrDie only when the id is non-zero and the name matched an
 * entry.
 */
package de.pelrelor.calendula.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ComposeHelpersKt;
import unnamed.ListIterator2;
import unnamed.Objects2;
import unnamed.ProviderType;
import kotlin.enums.EnumEntries;
import unnamed.TickAction;

/**
 * Handles a per-widget tick broadcast: resolves the widget kind from its name
 * extra and re-renders that widget id asynchronously.
 */
public final class WidgetTickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing id extra yields 0, which is treated below as no widget.
        int widgetId = intent.getIntExtra("appWidgetId", 0);
        String kindName = intent.getStringExtra("de.pelrelor.calendula.widget.KIND");
        ProviderType kind;
        if (kindName != null) {
            EnumEntries<ProviderType> entries = ProviderType.ENTRIES;
            // Linear scan: the first entry whose name() equals the extra wins, and running out of
            // entries leaves kind null.
            ListIterator2 iterator = new ListIterator2(entries, (byte) 0);
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (!Objects2.areEqual(((ProviderType) candidate).name(), kindName)) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                kind = (ProviderType) candidate;
                break;
            }
        } else {
            kind = null;
        }
        // Either an id of 0 or a kind name that is missing or unmatched drops the broadcast
        // without any work.
        if (widgetId != 0 && kind != null) {
            Context appContext = context.getApplicationContext();
            ComposeHelpersKt.goAsyncOrDie(this, new TickAction(appContext, widgetId, kind, null));
        }
    }
}
