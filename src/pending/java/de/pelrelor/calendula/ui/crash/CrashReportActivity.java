package de.pelrelor.calendula.ui.crash;

import android.os.Bundle;

import java.io.File;

import unnamed.BaseComponentActivity;
import unnamed.ComposeContent;
import unnamed.ComposeLambdaWrapper;
import unnamed.CrashContentLambda;
import unnamed.CrashReportStore;
import unnamed.EdgeToEdgeHelper;

public final class CrashReportActivity extends BaseComponentActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null means no pending crash report.
        String crashInfo = CrashReportStore.readPendingReport(this);
        if (crashInfo == null) {
            // Nothing to show, so the activity closes at once.
            finish();
            return;
        }

        CrashContentLambda composable = new CrashContentLambda(crashInfo, this, (byte) 1);
        EdgeToEdgeHelper.enable(this);
        ComposeContent.setContent(this, new ComposeLambdaWrapper(1783817393, true, composable));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Removes the crash times file each time the screen resumes; any error is swallowed so
            // this cleanup cannot crash the report screen.
            new File(new File(getFilesDir(), "crash"), "crash_times.txt").delete();
        } catch (Throwable ignored) {}
    }
}
