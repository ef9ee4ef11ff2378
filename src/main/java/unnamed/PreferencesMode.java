/*
 * Schedules and cancels WorkManager jobs that run SpecialDatesSyncWorker. updateSyncWork either
 * cancels all three unique sync names or enqueues the daily periodic job. triggerSyncNow enqueues
 * a single immediate run. The unique names tie these calls together, so disabling also removes a
 * pending immediate run.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

public final class PreferencesMode {
    public final byte mode;

    public PreferencesMode(byte mode) {
        this.mode = mode;
    }

    public static void updateSyncWork(Context context, boolean isEnabled) {
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        // Disabling cancels the periodic, immediate and foreground names; this class does not
        // enqueue the foreground name.
        if (!isEnabled) {
            scheduler.cancelUniqueWork("special-dates-sync");
            scheduler.cancelUniqueWork("special-dates-sync-now");
            scheduler.cancelUniqueWork("special-dates-sync-foreground");
            return;
        }
        TimeUnit unit;
        // Runs once per day, with a one-day initial delay, so enabling does not start a sync at
        // once.
        scheduler.enqueueUniquePeriodicWork("special-dates-sync",
                (PeriodicRequest) ((PeriodicRequestBuilder) new PeriodicRequestBuilder(SpecialDatesSyncWorker.class, 1L,
                        unit = TimeUnit.DAYS).setInitialDelay(1L, unit)).build());
    }

    public static void triggerSyncNow(Context context) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SpecialDatesSyncWorker.class);
        LinkedHashMap map = new LinkedHashMap<>();
        // Passes foreground=false as the worker's input data.
        map.put("foreground", Boolean.FALSE);
        Data whatSync = new Data.Builder().putAll(map).build();
        OneTimeWorkRequest synchModeNow = builder.setInputData(whatSync).build();
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        // REPLACE drops any still-pending request under this name before queuing the new one, so
        // repeated calls leave at most one pending.
        scheduler.workManager.enqueueUniqueWork("special-dates-sync-now", ExistingWorkPolicy.REPLACE, synchModeNow);
    }

}
