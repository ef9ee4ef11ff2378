/*
 * A continuation frame for a suspended BackupWorker.runBackup call. Its fields keep the request,
 * settings, lock handle, flags and start time across suspension. invokeSuspend records the resumed
 * value and re-enters runBackup with this frame.
 */
package de.pelrelor.calendula.data.backup;

import unnamed.BackupWorkerCompanion;
import unnamed.LockHandle;
import unnamed.SettingsStore;
import unnamed.SuspendFrame;

public final class BackupWorkerContinuation extends SuspendFrame {
    public BackupWorker.Request request;
    public SettingsStore settings;
    public LockHandle lock;
    public Comparable restoreState;
    public SettingsStore pendingSettings;
    public BackupWorker.Request pendingRequest;
    public BackupWorker owner;
    public boolean isRunning;
    public boolean isCancelled;
    public long startTime;
    public Object result;
    public int resultState;
    public final BackupWorker worker;

    public BackupWorkerContinuation(BackupWorker backupWorker, SuspendFrame completion) {
        super(completion);
        this.worker = backupWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same sign-bit marking as the restore frame: a resultState of 2 becomes 2 |
        // Integer.MIN_VALUE, which is negative but keeps its low bits intact.
        this.resultState = resultState | Integer.MIN_VALUE;
        BackupWorkerCompanion companion = BackupWorker.companion;
        return this.worker.runBackup(null, null, false, this);
    }
}
