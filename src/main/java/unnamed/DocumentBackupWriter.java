package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class DocumentBackupWriter {
    public final Context context;

    public DocumentBackupWriter(Context context) {
        context.getClass();
        this.context = context;
    }

    /**
     * The shared .ics of the event's occurrence: cache/shared_ics/<cleaned title>.ics as a
     * FileProvider content Uri (the share step is SettingsSaveTask case 4, which runs without
     * suspending).
     */
    public final Uri build(EventRecord event) {
        return (Uri) new SettingsSaveTask(EventEditorState.of(event), new EventShareHandler(this), null, 4).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
