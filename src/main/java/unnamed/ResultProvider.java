package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Single zero-argument callback shared by many call sites. kind selects the branch, and source is
 * cast to the type that branch expects. A kind paired with the wrong source type throws
 * ClassCastException.
 */
public final class ResultProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object source;

    public ResultProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // Shared defaults for several branches: 0f for the scale branch, and null for the context,
        // drawer and page branches when nothing is found.
        float f1 = 0.0F;
        Context context = null;
        Object o = null;
        switch (this.kind) {
            case 13: {
                ChangeTracker counter = (ChangeTracker) this.source;
                // The count is incremented before the send. tryEmit's result is ignored, so when
                // the flow cannot accept the unit the count still rises and no signal is
                // delivered.
                counter.counter.incrementAndGet();
                kotlinx.coroutines.flow.MutableSharedFlow channel = counter.signal;
                Unit unit = Unit.INSTANCE;
                channel.tryEmit(unit);
                return unit;
            }
            case 20: {
                Activity activity = (CrashReportActivity) this.source;
                int code = CrashReportActivity.code;
                // Relaunch is requested before this activity finishes.
                UiUtils.relaunch(activity);
                activity.finish();
                return Unit.INSTANCE;
            }
            // Other kinds wait in ResultProvider.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.kind);
        }
    }
}
