/*
 * Zero-argument callback whose action is picked by the kind byte fixed at construction, with
 * target holding the object that action needs. Kind 25 casts target to the crash report activity,
 * clears its crash files, finishes it and returns Unit; every other kind throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import java.io.File;
import java.util.ArrayList;

public final class LambdaThunk implements Function0 {
    public final byte kind;
    public final Object target;

    /**
     * Arguments come in the order (target, kind). Target's type is not checked here, so a mismatch
     * only fails at the cast inside invoke.
     */
    public LambdaThunk(Object self, byte kind) {
        this.kind = kind;
        this.target = self;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 25: {
                CrashReportActivity self = (CrashReportActivity) target;
                AppHelpers.clearCrashFiles(self);
                self.finish();
                return UnitValue.INSTANCE;
            }
            // Other kinds wait in LambdaThunk.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + kind);
        }
    }
}
