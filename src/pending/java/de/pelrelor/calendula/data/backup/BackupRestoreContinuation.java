/*
 * A Kotlin-style continuation frame for a suspended BackupWorker.performBackup call. Its fields
 * keep values across suspension: the URI, settings, collected sections and maps, counts and
 * warnings. invokeSuspend stores the value delivered on resumption and calls performBackup again,
 * passing this frame as the last argument so the call can continue from it.
 */
package de.pelrelor.calendula.data.backup;

import android.net.Uri;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BackupItem;
import unnamed.BackupSection;
import unnamed.BackupSnapshot;
import unnamed.BackupWorkerCompanion;
import unnamed.CalendarSyncRepository;
import unnamed.SafFileHelper;
import unnamed.SettingsStore;
import unnamed.SuspendFrame;
import unnamed.TimePoint;

public final class BackupRestoreContinuation extends SuspendFrame {
    public Object attributeEntry;
    public Object restoredEntry;
    public Object pendingEntry;
    public BackupItem backupItem;
    public String backupName;
    public String backupPath;
    public String mimeType;
    public boolean includeEvents;
    public boolean includeReminders;
    public boolean includeSettings;
    public boolean overwrite;
    public boolean success;
    public int entryCount;
    public int processedCount;
    public Object result;
    public int resultState;
    public SettingsStore settingsStore;
    public Uri uri;
    public CalendarSyncRepository repository;
    public SafFileHelper fileHelper;
    public List items;
    public BackupSection section;
    public BackupSnapshot snapshot;
    public Map settingsMap;
    public Set idSet;
    public List reminderList;
    public TimePoint timestamp;
    public Map eventMap;
    public Map attributeMap;
    public List warnings;
    public Object entries;
    public Object eventList;
    public Serializable resultHolder;
    /**
     * The worker whose performBackup call this frame resumes.
     */
    public final BackupWorker worker;

    public BackupRestoreContinuation(BackupWorker backupWorker, SuspendFrame completion) {
        super(completion);
        this.worker = backupWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoSuchAlgorithmException {
        this.result = obj;
        // Sets the sign bit of resultState to mark the frame as resumed. OR-ing with
        // Integer.MIN_VALUE leaves the other bits unchanged, so for example 3 becomes 3 |
        // MIN_VALUE, and a second OR changes nothing.
        this.resultState |= Integer.MIN_VALUE;
        BackupWorkerCompanion companion = BackupWorker.companion;
        return this.worker.performBackup(null, null, null, false, false, this);
    }
}
