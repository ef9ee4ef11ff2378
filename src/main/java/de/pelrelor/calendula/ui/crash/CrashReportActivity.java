/*
 * Shows the last recorded crash. onCreate reads it through AppHelpers and finishes at once when
 * there is none; otherwise it sets edge-to-edge Compose content built from the crash text and this
 * activity. Each resume deletes the crash timestamp file.
 */
package de.pelrelor.calendula.ui.crash;

import android.os.Bundle;

import java.io.File;

import unnamed.BaseComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeLambdaWrapper;
import unnamed.CrashReportContent;
import unnamed.AppHelpers;
import androidx.activity.EdgeToEdge;

public final class CrashReportActivity extends BaseComponentActivity {
    public static final int DEFAULT_FLAGS = 0;
    /** Compose stability markers of this class (0: stable), read by the lowered content. */
    public static final int stability = 0;
    public static final int code = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String crashInfo = AppHelpers.Companion.readLastCrash(this);
        // Null means there is no crash to report, so the activity closes without ever setting
        // content.
        if (crashInfo == null) {
            finish();
            return;
        }

        CrashReportContent composable = new CrashReportContent(crashInfo, this, 1);
        EdgeToEdge.enable(this);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposeLambdaWrapper(1783817393, true, composable));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Deletes files/crash/crash_times.txt. A missing file only makes delete return false, and
        // any thrown error, such as a security exception, is swallowed so that resuming cannot
        // fail here.
        try {
            new File(new File(getFilesDir(), "crash"), "crash_times.txt").delete();
        } catch (Throwable ignored) {}
    }
}
