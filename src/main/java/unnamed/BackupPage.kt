package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R
import kotlin.jvm.internal.FunctionReferenceImpl

// The backup settings page (CalendarComposeKt.BackupSettingsScreen with SharedFileInfoLambda kind 0 as
// its body, ExportBackupSection and ReminderDurationPicker): the small pieces it names
// (its state, launcher callbacks, initialisers, dialog contents, recompose scopes and row helpers).

/** The automatic backup as the page shows it (ExportViewModel.autoBackup). */
data class AutoBackupSettings(
    @JvmField val enabled: Boolean,
    @JvmField val folderUri: String?,
    @JvmField val intervalMinutes: Long,
    @JvmField val lastRun: BackupRun,
)

/** The last automatic backup: when it ran (0: never) and whether it succeeded. */
data class BackupRun(@JvmField val timeMillis: Long, @JvmField val success: Boolean)

/** Calendar rows as the backup page reads them. */
object ModifierExt {
    /** The calendar is shown but not synced yet (so it is not offered for export). */
    @JvmStatic fun isPendingSync(calendar: CalendarEntry): Boolean = calendar.visible && !calendar.synced
}

/** The page's launcher results: kind 0 the created .ics document (one calendar), kind 1 the backup folder. */
class BackupLauncherLambda(private val model: ExportViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        when (kind) {
            0 -> model.exportBackup(uri, model.calendars.value.filter { it.visible && it.synced && !it.locked }.map { it.id }.toSet())
            1 -> model.onBackupFolderSelected(uri)
            else -> throw IllegalStateException("BackupLauncherLambda kind $kind")
        }
    }
}

/** The calendar file the user opened to import (kind 1): handed to the page's caller. */
class ImportLauncherLambda(private val onRestored: Function1<Any?, *>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        check(kind == 1) { "ImportLauncherLambda kind $kind" }
        if (result != null) onRestored.invoke(result)
    }
}

/** Saveable initialisers: kind 16, a dialog's visibility (hidden). */
class ListBuilder(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        16 -> mutableStateOf(false)
        else -> throw IllegalStateException("ListBuilder kind $kind")
    }
}

/** The page's snackbar slot. */
class SnackbarHostLambda(private val host: SnackbarHostState, @Suppress("UNUSED_PARAMETER") kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) { SnackbarHost(host) }
}

/** ExportViewModel::exportBackup as the export dialog's callback (uri, calendar ids). */
class ExportBackupReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ContentLambda {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as ExportViewModel).exportBackup(p1 as Uri, p2 as Set<Long>)
        return Unit
    }
}

/**
 * Kind 3: the interval dialog's text (amount field and unit choice); kinds 0 and 5: the recompose
 * scopes of BackupSettingsScreen and ExportBackupSection.
 */
class SharedComposableLambda private constructor(
    private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(onBack: Function0<*>, onRestored: Function1<*, *>, viewModel: ExportViewModel, changed: Int) : this(onBack, onRestored, viewModel, changed, 0)
    constructor(calendars: ArrayList<*>, onExport: ContentLambda, onDismiss: Function0<*>, changed: Int, kind: Int) : this(calendars as Any?, onExport, onDismiss, changed, kind)
    constructor(amountText: MutableState<*>, unitLabels: List<*>, selectedUnit: MutableState<*>, kind: Int) : this(amountText, unitLabels, selectedUnit, 0, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CalendarComposeKt.BackupSettingsScreen(a as Function0<*>, b as Function1<*, *>, c as ExportViewModel, composer, this.changed or 1)
            5 -> CalendarComposeKt.ExportBackupSection(a as ArrayList<*>, b as ContentLambda, c as Function0<*>, composer, this.changed or 1)
            3 -> callComposable(composer) { DurationFields(a as MutableState<String>, b as List<String>, c as MutableState<Int>) }
            else -> throw IllegalStateException("SharedComposableLambda kind $kind")
        }
    }
}

@Composable
private fun DurationFields(amount: MutableState<String>, unitLabels: List<String>, unit: MutableState<Int>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(amount.value, { amount.value = it.filter(Char::isDigit) }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            unitLabels.forEachIndexed { index, label ->
                FilterChip(selected = unit.value == index, onClick = { unit.value = index }, label = { Text(label) })
            }
        }
    }
}

/** ReminderDurationPicker's recompose scope. */
class PickerLambda(private val minutes: Long, private val onConfirm: Function1<*, *>, private val onDismiss: Function0<*>, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        CalendarComposeKt.ReminderDurationPicker(minutes, onConfirm, onDismiss, composer, this.changed or 1)
}

/**
 * Kinds 16..19: the page rows' icons (export, restore, automatic backup, restore); kind 20: the
 * interval dialog's title; kind 0: the export dialog's selection saver (the ids as a list).
 */
class IndexedLambda(private val kind: Int, @Suppress("UNUSED_PARAMETER") variant: Byte) : ContentLambda {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0) return ArrayList((p2 as State<*>).value as Set<*>)
        callComposable(p1 as Composer) {
            when (kind) {
                16 -> Icon(Icons.Filled.Share, null)
                17, 19 -> Icon(Icons.Filled.Refresh, null)
                18 -> Icon(Icons.Filled.DateRange, null)
                20 -> Text(stringResource(R.string.backup_interval_title))
                else -> throw IllegalStateException("IndexedLambda kind $kind")
            }
        }
        return Unit
    }
}

/** Kind 20: the export dialog's selection restored from its saved list. */
class SimpleLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(saved: Any?): Any? {
        check(kind == 20) { "SimpleLambda kind $kind" }
        return mutableStateOf((saved as List<*>).toSet())
    }
}

/** Kind 8: the export dialog's first selection: every offered calendar. */
class SelectionInit(private val kind: Int, private val calendars: ArrayList<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        check(kind == 8) { "SelectionInit kind $kind" }
        return mutableStateOf(calendars.map { (it as CalendarEntry).id }.toSet())
    }
}

/** The export dialog's document result: exports the selected calendars there, then closes the dialog. */
class ExportPickedLambda(private val onExport: ContentLambda, private val onDismiss: Function0<*>, private val selection: MutableState<*>) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (result == null) return
        onExport.invoke(result, selection.value)
        onDismiss.invoke()
    }
}

/** Kind 2: the export dialog's content: a check box per calendar, then export (opens the create-document picker). */
class ExportDialogContent(
    private val calendars: ArrayList<*>, private val launcher: ActivityResultLauncher<String>, private val selection: MutableState<Set<Long>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for (item in calendars) {
                val calendar = item as CalendarEntry
                val checked = calendar.id in selection.value
                Row(Modifier.fillMaxWidth().clickable { selection.value = if (checked) selection.value - calendar.id else selection.value + calendar.id },
                    verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked, null)
                    Text(calendar.name)
                }
            }
            // Export: ActionRunnable2 kind 1 notes the calendar exported alone (null: several) and opens the picker.
            val alone = androidx.compose.runtime.remember { mutableStateOf<Long?>(null) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = ActionRunnable2(calendars.filter { (it as CalendarEntry).id in selection.value }, null, alone, launcher)::invoke,
                    enabled = selection.value.isNotEmpty()) { Text(stringResource(R.string.action_export)) }
            }
        }
    }
}

/** The interval dialog's first amount: the minutes in the chosen unit. */
class DurationAmountInit(private val minutes: Long, private val units: List<*>, private val unitIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = mutableStateOf((minutes / (units[unitIndex] as Long)).toString())
}

/** Kind 0: the interval dialog's first unit. */
class UnitIndexInit(private val unitIndex: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = mutableStateOf(unitIndex)
}

/** The interval dialog's confirm button: amount × unit minutes to onConfirm, then closes. */
class DurationConfirmLambda(
    private val onDismiss: Function0<*>, private val onConfirm: Function1<Any?, *>, private val amount: MutableState<*>,
    private val unit: MutableState<*>, private val units: List<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val value = (amount.value as String).toLongOrNull()
        TextButton(onClick = {
            if (value != null) onConfirm.invoke(value * (units[unit.value as Int] as Long))
            onDismiss.invoke()
        }, enabled = value != null && value > 0) { Text(stringResource(R.string.action_confirm)) }
    }
}

/** Kind 7: the automatic-backup row's switch. */
class ContentLambda2(private val kind: Int, private val model: ExportViewModel, private val state: State<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        check(kind == 7) { "ContentLambda2 kind $kind" }
        val enabled = (state.value as AutoBackupSettings).enabled
        Switch(enabled, { model.setAutoBackupEnabled(it) })
    }
}

/** Kind 10: a click on the automatic-backup row turns it on or off. */
class ChangeLambda(private val kind: Int, private val model: ExportViewModel, private val state: State<*>) : Function0<Unit> {
    override fun invoke() {
        check(kind == 10) { "ChangeLambda kind $kind" }
        model.setAutoBackupEnabled(!(state.value as AutoBackupSettings).enabled)
    }
}

/** Kind 11: opens the interval dialog. */
class SettingsLambda(private val state: MutableState<Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        check(kind == 11) { "SettingsLambda kind $kind" }
        state.value = true
    }
}

/** The page's frame, text and rows at the lowered argument lists it calls them with. */
object BackupPageUi {
    /** A settings page (SettingsUi.Screen) with [snackbar]'s host, [content] in a scrolling column. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun settingsScaffold(title: String, onBack: Function0<*>, a: Any?, b: Boolean, c: Boolean, d: Boolean, e: Any?, snackbar: Function2<Composer, Int, *>?,
                         content: Function3<Any?, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) = callComposable(composer) {
        SettingsUi.Screen(title, { onBack.invoke() }, { snackbar?.invoke(currentComposer, 0) }) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) { content.invoke(this, currentComposer, 0) }
        }
    }

    /** A dialog titled [title] around [content] (which has its own buttons). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showDialog(title: String, onDismiss: Function0<*>, a: Boolean, b: Boolean, c: Any?, content: Function2<Composer, Int, *>, composer: Composer,
                   changed: Int, defaults: Int) = callComposable(composer) {
        AlertDialog(onDismissRequest = { onDismiss.invoke() }, confirmButton = {}, title = { Text(title) },
            text = { content.invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) } })
    }

    @JvmStatic
    fun showText(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    @JvmStatic
    fun showHeader(text: String, composer: Composer, changed: Int) = SettingsRows.sectionHeader(text, null, composer, changed)

    /** A row: [title], [subtitle], [trailing] slot, clickable with [onClick] (SettingsRows.row). */
    @JvmStatic
    fun listItem(title: String, position: Any?, modifier: Modifier?, subtitle: String?, b1: Boolean, b2: Boolean, colors: Any?, alpha: Float, b3: Boolean,
                 leading: Any?, trailing: Any?, onClick: Function0<*>?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        SettingsRows.row(title, position, modifier, subtitle, b1, b2, colors, null, alpha, b3, leading, trailing, onClick, false, composer, changed, changed1, defaults)

    /** [column] of the document a folder (tree) [uri] names; null when the provider has no row. */
    @JvmStatic
    fun queryColumn(context: Context, uri: Uri, column: String): String? {
        val document = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        return context.contentResolver.query(document, arrayOf(column), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}

/**
 * The backup page as the settings root opens it. A calendar file the user opened on it is imported
 * as a file opened with the app is: MainActivity.attachmentUri (ContentBuilder's ImportDialog).
 */
@Composable
fun BackupPage(onBack: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    CalendarComposeKt.BackupSettingsScreen({ onBack() }, { uri: Any? ->
        @Suppress("UNCHECKED_CAST")
        (generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<de.pelrelor.calendula.MainActivity>().firstOrNull()?.attachmentUri as MutableState<Any?>?)?.value = uri
    }, null, currentComposer, 0)
}
