/*
 * Packs one of several deferred UI actions into a no-argument callback: the kind code picks the
 * branch in invoke, and the three untyped slots carry that branch's inputs, cast back to their
 * concrete types when invoke runs. Kind 1 either starts a file-creation launcher or raises a
 * selection flag, kind 21 enables sync or requests the contacts permission, and kind 22 turns a
 * calendar off and clears a dialog state. Each handled kind returns Unit, and any other kind
 * throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchTask implements Function0 {
    /**
     * Picks the branch in invoke; only 1, 21 and 22 are handled.
     */
    public final int kind;

    /**
     * What each slot holds depends on kind, and a mismatched type surfaces as a ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind to 1 and stores the list, launcher and state in the slots where case 1 casts them
     * back.
     */
    public SwitchTask(ArrayList events, ColumnScope rowScope, ActivityResultLauncher launcher, MutableState mutableState) {
        this.kind = 1;
        this.second = launcher;
        this.third = mutableState;
        this.first = events;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                ArrayList events = (ArrayList) this.first;
                ActivityResultLauncher callback = (ActivityResultLauncher) this.second;
                MutableState selectionState = (MutableState) this.third;
                // Exactly one event launches the export with a file name made of the prefix plus
                // today's ISO yyyy-MM-dd date; zero events or two or more set the flag to true
                // instead.
                if (events.size() == 1) {
                    try {
                        LocalDate now = LocalDate.now();
                        callback.launch("calendula-backup-" + now + ".ics");
                    } catch (Throwable ignored) {
                    }
                } else {
                    selectionState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                Context contactsContext = (Context) this.first;
                SyncSettingsViewModel syncViewModel = (SyncSettingsViewModel) this.second;
                ActivityResultLauncher contactsLauncher = (ActivityResultLauncher) this.third;
                // Sync is enabled only when READ_CONTACTS is held. Otherwise it is requested.
                if (PermissionsKt.hasPermission(contactsContext, "android.permission.READ_CONTACTS")) {
                    syncViewModel.setSyncEnabled(true);
                } else {
                    contactsLauncher.launch("android.permission.READ_CONTACTS");
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                SyncSettingsViewModel settingsViewModel = (SyncSettingsViewModel) this.first;
                SpecialDateType type = (SpecialDateType) this.second;
                MutableState dialogType = (MutableState) this.third;
                // Passing false turns off the calendar for this type; the state is then set to
                // null so no dialog type stays pending.
                settingsViewModel.toggleCalendar(type, false);
                dialogType.setValue(null);
                return kotlin.Unit.INSTANCE;
            // Other kinds wait in SwitchTask.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.kind);
        }
    }
}
