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
        // started begins false.
        this.started = new AtomicBoolean(false);
    }

    /**
     * flowFn and function1 are wrapped in a kind-26 LaunchBlock. That block is started on the
     * shared dispatcher inside scope, using StartMode.UNDISPATCHED.
     */
    public final void launch(FlowProducer flowFn, Function1 function1) {
        DispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        SharedDispatcher dispatcher = SharedDispatcher.INSTANCE;
        LaunchBlock block = new LaunchBlock(flowFn, function1, null, (byte) 26);
        RingModeResolver.launch(this.scope, dispatcher, StartMode.UNDISPATCHED, block);
    }
}
