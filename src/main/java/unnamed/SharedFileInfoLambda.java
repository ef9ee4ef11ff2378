/*
 * Builds a settings section about shared content as a Compose body over a ColumnScope. invoke
 * either skips or emits rows through BackupPageUi. With a non-empty item list it shows rows to
 * switch, to import from a file and to toggle a reminder. When the AutoBackupSettings in the
 * passed State are enabled, it also shows the chosen file's name, the reminder period and a status
 * line. With an empty list it shows a hint and an import row, but only if showHint is set. Row
 * click callbacks are kept in the composer's remembered slots and are rebuilt only when a value
 * they capture changes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import de.pelrelor.calendula.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its captured values in fields so that one instance can act as a three-argument composable
 * body; the caller supplies the scope, the composer and the change flags to invoke.
 */
public final class SharedFileInfoLambda implements Function3 {

    // Selects which composable body invoke runs
    public final int kind;
    /**
     * The item list; whether it is empty decides between the full rows and the hint layout.
     */
    public final Serializable primary;
    /**
     * Launcher captured by the switch row's SwitchTask.
     */
    public final Object secondary;
    /**
     * Passed into SwitchTask and also used as a change key for rebuilding that task.
     */
    public final MutableState valueState;
    /**
     * Launcher shared by the import row and by the hint layout's import row, each wrapped in its
     * own ActionLambda.
     */
    public final Object extra;
    /**
     * View model behind the reminder toggle's trailing content and its click handler.
     */
    public final Object options;
    /**
     * State holding AutoBackupSettings; enabled, folderUri, intervalMinutes and lastRun are all
     * read from its current value.
     */
    public final Object extras;
    /**
     * Launcher used by the row that shows the imported file's name.
     */
    public final Object content;
    /**
     * Decides whether the hint and import row appear when the item list is empty.
     */
    public final boolean showHint;
    /**
     * Captured once into the period row's SettingsLambda.
     */
    public final MutableState endState;

    /**
     * Always sets kind to 0, the only body invoke renders. The launchers, view model and states
     * are stored as untyped fields and cast back in invoke, so they must keep exactly these types.
     */
    public SharedFileInfoLambda(ArrayList primary, ManagedActivityResultLauncher secondary, MutableState valueState, ManagedActivityResultLauncher extra, 
    ExportViewModel options, State extras, ManagedActivityResultLauncher content, boolean showHint, MutableState endState) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.valueState = valueState;
        this.extra = extra;
        this.options = options;
        this.extras = extras;
        this.content = content;
        this.showHint = showHint;
        this.endState = endState;
    }


    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // The empty marker tells a slot that was never filled apart from one holding null. This
        // matters for the file-name slot: a stored null is reused until the uri changes, instead
        // of being queried again.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0:
                {
                    ArrayList items = (ArrayList) primary;
                    ManagedActivityResultLauncher switchAction = (ManagedActivityResultLauncher) secondary;
                    ManagedActivityResultLauncher importAction = (ManagedActivityResultLauncher) extra;
                    ExportViewModel reminderAction = (ExportViewModel) options;
                    State fileState = (State) extras;
                    ManagedActivityResultLauncher fileAction = (ManagedActivityResultLauncher) content;
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Throws NullPointerException on a null scope before anything is emitted.
                    scope.getClass();
                    // When the caller has not given the scope's change state, it is computed here:
                    // 4 if the scope changed, 2 if it did not. Later checks treat scopeFlags == 4
                    // as "scope changed".
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    // shouldExecute decides from the flags whether the body must run or can be
                    // skipped this pass.
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        BackupPageUi.showText(CoroutineUtils.stringRes(R.string.title_shared_content_details, composer), composer, 0);
                        // Each branch below opens its own replace group with a distinct key, so
                        // switching between the list, hint and empty layouts replaces the emitted
                        // rows instead of mixing their slots.
                        if (!items.isEmpty()) {
                            composer.startReplaceGroup(1247301120);
                            String switchTitle = CoroutineUtils.stringRes(R.string.title_get_shared_content, composer);
                            ComposableLambda switchIcon = CalendarComposeKt.rememberedLambda1;
                            boolean itemsChanged = composer.changedInstance(items);
                            int scopeFlags = flags & 0xe;
                            // The non-short-circuit | runs every changed check on each pass, so
                            // each one records its current value. A change in the items, the
                            // scope, the launcher or valueState creates a new SwitchTask;
                            // otherwise the stored one is reused.
                            boolean switchChanged = itemsChanged | scopeFlags == 4 | composer.changedInstance(switchAction);
                            MutableState valueState = this.valueState;
                            boolean switchInvalid = switchChanged | composer.changed(valueState);
                            Object switchBlock = composer.rememberedValue();
                            if (switchInvalid || switchBlock == empty) {
                                switchBlock = new SwitchTask(items, scope, switchAction, valueState);
                                composer.updateRememberedValue(switchBlock);
                            }
                            Function0 onSwitch = (Function0) switchBlock;
                            BackupPageUi.listItem(switchTitle, StatusType.Top, null, null, false, false, null, 0.0f, false, switchIcon, null, onSwitch, composer, 805306416, 0,
                                    5628);
                            String importTitle = CoroutineUtils.stringRes(R.string.label_import_from_file, composer);
                            String importHint = CoroutineUtils.stringRes(R.string.hint_get_shared_content, composer);
                            ComposableLambda importIcon = CalendarComposeKt.rememberedLambda2;
                            // The import callback captures only the scope and the launcher, so
                            // only those two are checked.
                            boolean importChanged = scopeFlags == 4 | composer.changedInstance(importAction);
                            Object importBlock = composer.rememberedValue();
                            if (importChanged || importBlock == empty) {
                                importBlock = new ActionLambda(scope, importAction, 1);
                                composer.updateRememberedValue(importBlock);
                            }
                            Function0 onImport = (Function0) importBlock;
                            StatusType middle = StatusType.Middle;
                            BackupPageUi.listItem(importTitle, middle, null, importHint, false, false, null, 0.0f, false, importIcon, null, onImport, composer, 805306416, 0,
                                    5620);
                            String reminderTitle = CoroutineUtils.stringRes(R.string.label_set_content_reminder, composer);
                            String reminderHint = CoroutineUtils.stringRes(R.string.text_recurring_alarms, composer);
                            // When enabled, the reminder row sits in the middle because the file
                            // row and the period row follow it, and the period row closes the
                            // block with Bottom. Otherwise the reminder row ends the block itself.
                            boolean hasFile = ((AutoBackupSettings) fileState.getValue()).enabled;
                            StatusType bottom = StatusType.Bottom;
                            StatusType reminderPosition = hasFile ? middle : bottom;
                            ComposableLambda reminderIcon = CalendarComposeKt.rememberedLambda3;
                            // Trailing content for the toggle is built from the view model and the
                            // settings state, and is remembered under a fixed key so it keeps its
                            // identity across passes.
                            ComposableLambda reminderTrailing = ComposeHelpers.rememberRestartableLambda(539156669, new ContentLambda2(7, reminderAction, fileState), composer);
                            // The click handler is rebuilt when either the view model instance or
                            // the settings state object changes.
                            boolean reminderChanged = composer.changedInstance(reminderAction) | composer.changed(fileState);
                            Object reminderBlock = composer.rememberedValue();
                            if (reminderChanged || reminderBlock == empty) {
                                reminderBlock = new ChangeLambda(10, reminderAction, fileState);
                                composer.updateRememberedValue(reminderBlock);
                            }
                            BackupPageUi.listItem(reminderTitle, reminderPosition, null, reminderHint, false, false, null, 0.0f, false, reminderIcon, reminderTrailing, (Function0) reminderBlock, composer, 805306368, 6,
                                    4596);
                            if (((AutoBackupSettings) fileState.getValue()).enabled) {
                                composer.startReplaceGroup(1248845137);
                                String fileTitle = CoroutineUtils.stringRes(R.string.title_imported_shared_file, composer);
                                String uri = ((AutoBackupSettings) fileState.getValue()).folderUri;
                                // The context comes from the composition and is used only for the
                                // content query below.
                                Context context = (Context) composer.consume(CompositionLocals.context);
                                boolean changed = composer.changed(uri);
                                Object rememberedValue = composer.rememberedValue();
                                // The name is looked up again only when the uri string changes,
                                // not on every recomposition.
                                if (changed || rememberedValue == empty) {
                                    // Display name of the shared file, null when it cannot be read
                                    rememberedValue = null;
                                    // A null uri leaves the name null, so the unnamed label is
                                    // shown.
                                    if (uri != null) {
                                        Object result;
                                        try {
                                            Uri parsed = Uri.parse(uri);
                                            parsed.getClass();
                                            // Asks the content provider for the standard
                                            // display-name column of the parsed uri.
                                            result = BackupPageUi.queryColumn(context, parsed, "_display_name");
                                        } catch (Throwable e) {
                                            result = new FailureResult(e);
                                        }
                                        // On failure, rememberedValue stays null; otherwise it
                                        // takes the query result.
                                        if (!(result instanceof FailureResult)) {
                                            rememberedValue = result;
                                        }
                                        // The result must be a String or null; any other type
                                        // would throw ClassCastException outside the try.
                                        rememberedValue = (String) rememberedValue;
                                    }
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                String fileName = (String) rememberedValue;
                                if (fileName == null) {
                                    // Falls back to the unnamed label when there is no uri, the
                                    // query failed, or it returned null.
                                    fileName = StringPicker.pickString(composer, -2037918645, R.string.label_shared_file_unnamed, composer, false);
                                } else {
                                    // The empty group matches the group that the fallback branch
                                    // opens, which keeps the structure consistent between the two
                                    // paths.
                                    composer.startReplaceGroup(-2037920753);
                                    composer.endReplaceGroup();
                                }
                                boolean scopeChanged = scopeFlags == 4;
                                // The file row's callback is rebuilt only when its launcher or the
                                // scope changes.
                                boolean fileChanged = composer.changedInstance(fileAction) | scopeChanged;
                                Object fileBlock = composer.rememberedValue();
                                if (fileChanged || fileBlock == empty) {
                                    fileBlock = new ActionLambda(scope, fileAction, 2);
                                    composer.updateRememberedValue(fileBlock);
                                }
                                BackupPageUi.listItem(fileTitle, middle, null, fileName, false, false, null, 0.0f, false, null, null, (Function0) fileBlock, composer, 48, 0,
                                        6132);
                                String reminderLabel = CoroutineUtils.stringRes(R.string.title_shared_file_reminder, composer);
                                long minutes = ((AutoBackupSettings) fileState.getValue()).intervalMinutes;
                                String period;
                                // Uses the largest unit that divides the interval exactly. For
                                // example, 20160 minutes gives 2 weeks; 2880 gives 2 days because
                                // 2880 % 10080 is 2880; 90 gives 90 minutes. An interval of 0
                                // divides evenly by 10080, so it shows as 0 weeks.
                                if (minutes % 10080L == 0L) {
                                    composer.startReplaceGroup(502280825);
                                    Object[] args = new Object[1];
                                    int count = (int) (minutes / 10080L);
                                    args[0] = count;
                                    period = CoroutineUtils.pluralRes(R.plurals.value_reminder_weeks, count, args, composer);
                                    composer.endReplaceGroup();
                                } else if (minutes % 1440L == 0L) {
                                    composer.startReplaceGroup(502286518);
                                    Object[] args = new Object[1];
                                    int count = (int) (minutes / 1440L);
                                    args[0] = count;
                                    period = CoroutineUtils.pluralRes(R.plurals.value_reminder_days, count, args, composer);
                                    composer.endReplaceGroup();
                                } else if (minutes % 60L == 0L) {
                                    composer.startReplaceGroup(502291711);
                                    Object[] args = new Object[1];
                                    int count = (int) (minutes / 60L);
                                    args[0] = count;
                                    period = CoroutineUtils.pluralRes(R.plurals.value_reminder_hours, count, args, composer);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(502295697);
                                    Object[] args = new Object[1];
                                    // Reached only when the interval is not a whole number of
                                    // hours, so the raw minute count is shown.
                                    int count = (int) minutes;
                                    args[0] = count;
                                    period = CoroutineUtils.pluralRes(R.plurals.value_reminder_minutes, count, args, composer);
                                    composer.endReplaceGroup();
                                }
                                // Wraps the chosen plural phrase in the summary sentence that
                                // becomes the period row's second line.
                                String summary = CoroutineUtils.formatRes(R.string.label_reminder_summary, new Object[]{period}, composer);
                                // Remembered with no change keys, so the SettingsLambda first
                                // built from endState is kept for as long as this slot exists.
                                Object summaryBlock = composer.rememberedValue();
                                if (summaryBlock == empty) {
                                    summaryBlock = new SettingsLambda(this.endState, 11);
                                    composer.updateRememberedValue(summaryBlock);
                                }
                                BackupPageUi.listItem(reminderLabel, bottom, null, summary, false, false, null, 0.0f, false, null, null, (Function0) summaryBlock, composer, 48,
                                        48, 6132);
                                BackupRun reminder = ((AutoBackupSettings) fileState.getValue()).lastRun;
                                composer.startReplaceGroup(1576618103);
                                String status;
                                // A lastRun time of 0 is read as "never set" and shows the not-set
                                // label.
                                if (reminder.timeMillis == 0L) {
                                    status = StringPicker.pickString(composer, -732358199, R.string.label_reminder_not_set, composer, false);
                                } else {
                                    composer.startReplaceGroup(-732294773);
                                    composer.endReplaceGroup();
                                    // The relative text is measured against the current clock with
                                    // a one-minute minimum resolution. It is computed only when
                                    // this body runs, so it does not update by itself between
                                    // passes.
                                    String relativeTime = DateUtils.getRelativeTimeSpanString(reminder.timeMillis, System.currentTimeMillis(),
                                            60000L).toString();
                                    // A successful last run uses the relative-set label; an
                                    // unsuccessful one uses the plain set label. Both receive the
                                    // same relative time text.
                                    if (reminder.success) {
                                        composer.startReplaceGroup(-732104743);
                                        status = CoroutineUtils.formatRes(R.string.label_reminder_set_relative, new Object[]{relativeTime}, composer);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-732017323);
                                        status = CoroutineUtils.formatRes(R.string.label_reminder_set, new Object[]{relativeTime}, composer);
                                        composer.endReplaceGroup();
                                    }
                                }
                                // Closes the status group, which is opened before either branch so
                                // that both paths stay balanced.
                                composer.endReplaceGroup();
                                BackupPageUi.showText(status, composer, 0);
                                // Closes the group for the enabled settings. Every start in this
                                // body is paired with an end on each path before returning.
                                composer.endReplaceGroup();
                            } else {
                                // The empty group keeps the disabled path structurally matched
                                // with the enabled one.
                                composer.startReplaceGroup(1249614898);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else if (this.showHint) {
                            composer.startReplaceGroup(1249664033);
                            BackupPageUi.showHeader(CoroutineUtils.stringRes(R.string.label_get_shared_content, composer), composer, 0);
                            BackupPageUi.showText(CoroutineUtils.stringRes(R.string.hint_get_shared_content, composer), composer, 0);
                            String seeTitle = CoroutineUtils.stringRes(R.string.label_import_from_file, composer);
                            ComposableLambda seeIcon = CalendarComposeKt.rememberedLambda4;
                            // Recomputed here from flags because this branch does not reach the
                            // scopeFlags assignment in the list branch.
                            boolean scopeChanged = (flags & 0xe) == 4;
                            boolean seeChanged = composer.changedInstance(importAction) | scopeChanged;
                            Object seeBlock = composer.rememberedValue();
                            if (seeChanged || seeBlock == empty) {
                                seeBlock = new ActionLambda(scope, importAction, 3);
                                composer.updateRememberedValue(seeBlock);
                            }
                            Function0 onSee = (Function0) seeBlock;
                            BackupPageUi.listItem(seeTitle, StatusType.Alone, null, null, false, false, null, 0.0f, false, seeIcon, null, onSee, composer, 805306416,
                                    0, 5628);
                            composer.endReplaceGroup();
                        } else {
                            // With no items and no hint, an empty group is emitted so that the
                            // section still has a group at this position.
                            composer.startReplaceGroup(1250233906);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // When nothing this body reads has changed, the whole group is skipped and
                        // the rows emitted earlier stay in place.
                        composer.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 waits in SharedFileInfoLambda.unreached.java: nothing in the build constructs it.
            default:
                // Only kind 0 has a body; any other kind throws here instead of emitting nothing.
                throw new IllegalStateException("SharedFileInfoLambda kind " + kind);
        }
    }
}
