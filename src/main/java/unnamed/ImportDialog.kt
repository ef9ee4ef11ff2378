/*
 * Runs the import of one file and reacts to each state of ImportUseCase. A LaunchedEffect keyed by
 * the file opens it. The current state then picks a branch. A single event closes the import and
 * opens the editor. Several events show a calendar choice, and confirming it calls importInto with
 * the result's events and warnings. A finished import shows a summary toast, and a failure or
 * empty file shows an error toast. In each of these ending branches, close runs dismiss and then
 * onDone. Any other state shows nothing.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelrelor.calendula.R

/**
 * The import of a shared or picked .ics file over ImportUseCase: [uri] is read once
 * (LaunchSuspendLambda -> SaveEventCoroutine -> SettingsSaveTask case 7); one new event goes to
 * [onOpenEditor] (the editor's draft from the import), several events are offered for one of the
 * writable calendars and imported there (CalendarImportContinuation), and the outcome is shown.
 * [onDone] is called when the import is over (the caller clears [uri]).
 */
@Composable
fun ImportDialog(uri: Uri, onOpenEditor: (EventDraft) -> Unit, onDone: () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the import
    // state survives recomposition.
    val importer: ImportUseCase = viewModel()
    val context = LocalContext.current
    // Keyed by uri: recomposition does not reopen the file, but a different uri starts a new open.
    LaunchedEffect(uri) { importer.open(uri, false) }
    val state by importer.uiState.collectAsState()
    // The importer is dismissed before the caller is told, so its state is reset before onDone
    // acts.
    val close = {
        importer.dismiss()
        onDone()
    }
    // Copied into a local so the smart casts below hold; the delegated state can't be smart-cast.
    when (val shown = state) {
        is SingleEventResult -> LaunchedEffect(shown) {
            close()
            // close runs first, then the editor gets a draft built from the parsed update.
            onOpenEditor(EventEditorViewModel.draftOf(shown.update, null))
        }
        is ManyEventsResult -> ImportCalendarChoice(shown, onImport = { calendarId ->
            @Suppress("UNCHECKED_CAST")
            importer.importInto(calendarId, ParsedCalendar(shown.events as List<CalendarEventEntry>, shown.warnings as Set<ImportWarning>))
        }, onCancel = close)
        is ImportDone -> {
            // String resources are read during composition, outside LaunchedEffect, because
            // stringResource is composable and can't be called in the effect; the count both picks
            // the plural form and fills it.
            val imported = pluralStringResource(R.plurals.sources_event_count, shown.result.imported, shown.result.imported)
            val r = shown.result
            // Failed and not imported events are reported as one number, e.g. 2 failed and 1 not
            // imported shows 3.
            val summary = stringResource(R.string.import_result_summary, stringResource(R.string.import_heading), imported, r.skipped, r.failed + r.notImported)
            LaunchedEffect(shown) {
                Toast.makeText(context, summary, Toast.LENGTH_LONG).show()
                close()
            }
        }
        // Both are single objects, matched by equality, and share the same error toast.
        ImportFailed, NothingToImport -> {
            val message = stringResource(R.string.preview_error_message)
            LaunchedEffect(shown) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                close()
            }
        }
        else -> Unit
    }
}

/** Several events: the file's count (and calendar name) and the writable calendars to import into. */
@Composable
private fun ImportCalendarChoice(result: ManyEventsResult, onImport: (Long) -> Unit, onCancel: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val calendars = result.calendars as List<CalendarEntry>
    // Remembered per calendars list: a new list resets the choice to its first entry, and an empty
    // list leaves null, which keeps confirm disabled.
    var chosen by remember(calendars) { mutableStateOf(calendars.firstOrNull()?.id) }
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(stringResource(R.string.import_heading)) },
        text = {
            Column {
                // The count is the number of parsed events in the file.
                Text(pluralStringResource(R.plurals.sources_event_count, result.events.size, result.events.size))
                result.fileCalendarName?.let { Text(stringResource(R.string.import_source_format, it)) }
                Text(stringResource(R.string.import_calendar_info))
                // The height cap keeps a long calendar list scrolling inside the dialog.
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    // Keyed by calendar id so each row keeps its identity when the list changes.
                    items(calendars, key = { it.id }) { calendar ->
                        Row(
                            Modifier.fillMaxWidth().clickable { chosen = calendar.id },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The row and its radio button both set the same choice, so a tap
                            // anywhere on the row selects it.
                            RadioButton(selected = chosen == calendar.id, onClick = { chosen = calendar.id })
                            Text(calendar.name)
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(enabled = chosen != null, onClick = { chosen?.let(onImport) }) {
                // The button is enabled only with a choice, and chosen?.let also skips onImport if
                // it is null.
                Text(stringResource(R.string.action_confirm))
            }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.action_cancel)) } },
    )
}
