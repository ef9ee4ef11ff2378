/*
 * Suspend frame for BackupWorker.runBackup. Its fields hold the call's locals across suspension.
 * Each resume stores the result, sets the label's top bit and calls runBackup again with null
 * arguments and this frame.
 */
package unnamed;

import android.net.Uri;

import de.pelrelor.calendula.data.backup.BackupWorker;

import java.util.Set;

public final class LoadBackupContinuation extends SuspendFrame {
    public BackupSource source;
    public Uri uri;
    public BackupTarget target;
    public BackupSerializer serializer;
    public Set entries;
    public BackupEntry entry;
    public String name;
    public Object result;
    public int label;

    @Override // unnamed.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return BackupWorker.runBackup(null, null, null, null, null, null, null, this);
    }

    public LoadBackupContinuation(ResumeHandle resumeHandle) {
        super(resumeHandle);
    }
}
