/*
 * Shows the settings screen, where a saveable selected section decides whether the section list or
 * one page is drawn. Sections listed in PAGE_VARIANTS go to SettingsScreenContent with a byte
 * variant, over the view model's collected uiState. Special dates, backup and the remaining
 * sections have their own pages, each of which sets the selection back to null on back. The list
 * also holds settings-file save and restore rows that use the system document pickers and
 * SettingsTransfer, reporting the outcome in a toast.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.pelrelor.calendula.R
import kotlinx.coroutines.launch

/** The SettingsScreenContent variant that draws each section's page. */
private val PAGE_VARIANTS = mapOf(
    SettingsSection.Appearance to 1, SettingsSection.Views to 2, SettingsSection.EventForm to 3,
    SettingsSection.Notifications to 4, SettingsSection.CalendarReminders to 0,
)

/**
 * The settings screen. It joins these pieces:
 * the section pages are SettingsScreenContent (variant per section: appearance, views, event form,
 * notifications, per-calendar reminders) over SettingsViewModel.uiState (the SettingsModel2 that
 * ConfigBuilder builds), and the widget and licence links are ScreenContent variants 4 and 5. The
 * open section is a SettingsSection in a saveable state (null: the section list).
 *
 * [viewModel] defaults to the activity's (Hilt) SettingsViewModel.
 */
@Composable
fun SettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel? = null) {
    // The owner is read only when no view model is passed in, and `owner!!` throws if there is
    // none.
    val owner = LocalViewModelStoreOwner.current
    // Keyed on the owner, so the provider lookup is repeated only when the owner changes.
    val model = viewModel ?: remember(owner) { ViewModelProvider(owner!!)[SettingsViewModel::class.java] }
    // rememberSaveable keeps the open section across configuration changes. null means the section
    // list is shown.
    val selection: MutableState<SettingsSection?> = rememberSaveable { mutableStateOf(null) }
    // The State object itself is handed to pages, which read its current value when they compose.
    val state = model.uiState.collectAsState()
    val section = selection.value
    // null both when no section is open and for sections missing from PAGE_VARIANTS.
    val variant = section?.let { PAGE_VARIANTS[it] }
    when {
        // key(variant) gives each page its own composition group, so state remembered by one page
        // is not reused when another page opens.
        variant != null -> key(variant) {
            // The page object is rebuilt only when the view model, selection, state or variant
            // changes.
            val page = remember(model, selection, state, variant) { SettingsScreenContent(model, selection, state, variant.toByte()) }
            page.invoke(null, currentComposer, 0)
        }
        // The SpecialDatesScreen rows over SyncSettingsViewModel.
        section == SettingsSection.SpecialDates -> SpecialDatesPage { selection.value = null }
        // The backup page (CalendarComposeKt.BackupSettingsScreen).
        section == SettingsSection.Backup -> BackupPage { selection.value = null }
        // The order of branches matters: mapped sections, then special dates and backup, and every
        // other section ends in InfoPage.
        section != null -> InfoPage(section) { selection.value = null }
        else -> SettingsUi.Screen(stringResource(R.string.settings_title), onBack) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                SectionLink(R.string.settings_appearance, R.string.settings_appearance_summary) { selection.value = SettingsSection.Appearance }
                SectionLink(R.string.settings_calendar_view, R.string.settings_calendar_view_summary) { selection.value = SettingsSection.Views }
                // The summary gets the current default duration as a format argument. The cast
                // throws if the state holds another type.
                SectionLink(R.string.settings_event_duration_title, R.string.settings_event_duration_summary,
                    "${(state.value as SettingsModel2).defaultEventDurationMinutes} min") { selection.value = SettingsSection.EventForm }
                SectionLink(R.string.settings_reminders, R.string.settings_reminders_summary) { selection.value = SettingsSection.Notifications }
                SectionLink(R.string.event_field_reminders, R.string.settings_calendars_summary) { selection.value = SettingsSection.CalendarReminders }
                SectionLink(R.string.settings_special_dates, R.string.settings_special_dates_summary) { selection.value = SettingsSection.SpecialDates }
                SectionLink(R.string.settings_backup, R.string.settings_backup_summary) { selection.value = SettingsSection.Backup }
                SettingsFileRows()
                // The widget and licence links (ScreenContent variants 4 and 5).
                for (link in listOf(4, 5)) key(link) {
                    val row = remember(selection, link) { ScreenContent(selection, link.toByte()) }
                    // The visibility is constantly true, so the row is simply composed inside the
                    // AnimatedVisibility scope.
                    AnimatedVisibility(visible = true) { row.invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}

/**
 * summaryArgs are spread into stringResource's format arguments. With none, the plain string is
 * used.
 */
@Composable
private fun SectionLink(title: Int, summary: Int, vararg summaryArgs: Any, onClick: () -> Unit) =
    SettingsUi.ClickRow(stringResource(title), stringResource(summary, *summaryArgs), onClick = onClick)

/**
 * The settings file (SettingsTransfer) saved to and restored from a document the user picks;
 * the outcome shows as a toast.
 */
@Composable
private fun SettingsFileRows() {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Local helper for showing a short toast with a string resource id.
    fun toast(text: Int) = android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    // A null uri means the picker was cancelled, and then nothing runs. The boolean from exportTo
    // picks the success or failure toast.
    val save = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch { toast(if (SettingsTransfer.exportTo(context, uri)) R.string.settings_backup_done else R.string.settings_backup_failed) }
    }
    val restore = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            // Any result that is not a BackupFailure counts as success, because the safe cast then
            // yields a null kind.
            val result = SettingsTransfer.importFrom(context, uri)
            // Each failure kind is mapped to its own message.
            toast(when ((result as? BackupFailure)?.kind) {
                null -> R.string.settings_restore_done
                BackupProblem.TOO_LARGE -> R.string.settings_restore_too_large
                BackupProblem.NOT_A_BACKUP -> R.string.settings_restore_not_a_backup
                BackupProblem.NEWER_VERSION -> R.string.settings_restore_newer_version
                BackupProblem.INVALID_DATA -> R.string.settings_restore_invalid
            })
        }
    }
    SettingsUi.ClickRow(stringResource(R.string.settings_file_save), null) {
        // LocalDate.toString gives the ISO year-month-day form, so the suggested names sort by
        // date.
        save.launch("calendula-settings-" + java.time.LocalDate.now() + ".json")
    }
    SettingsUi.ClickRow(stringResource(R.string.settings_file_restore), stringResource(R.string.settings_file_restore_summary)) {
        // Accepts several MIME types, so a settings file stored under a generic type can still be
        // picked.
        restore.launch(arrayOf("application/json", "text/plain", "application/octet-stream"))
    }
}

/** The widget and licence sections: their text. */
@Composable
private fun InfoPage(section: SettingsSection, onBack: () -> Unit) {
    // Always enabled, because this page is composed only while its section is open.
    BackHandler(onBack = onBack)
    // Every section other than Widgets shows the licence text.
    val widgets = section == SettingsSection.Widgets
    SettingsUi.Screen(stringResource(if (widgets) R.string.settings_widgets_title else R.string.settings_about_licenses_title), onBack) { padding ->
        Text(stringResource(if (widgets) R.string.settings_widgets_description else R.string.settings_about_licenses_summary),
            Modifier.padding(padding).padding(16.dp))
    }
}
