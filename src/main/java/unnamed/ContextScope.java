/*
 * Holds a context, a calendar sync repository, a settings store and a coroutine scope, plus a
 * started flag that begins false and can be flipped atomically.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class ContextScope {
    public final Context context;
    public final CalendarSyncRepository settings;
    public final SettingsStore preferences;
    public final CoroutineScope scope;
    public final AtomicBoolean started;

    public ContextScope(Context ctx, CalendarSyncRepository settings, SettingsStore prefs, CoroutineScope scope) {
        this.context = ctx;
        this.settings = settings;
        this.preferences = prefs;
        this.scope = scope;
        this.started = new AtomicBoolean(false);
    }
}
