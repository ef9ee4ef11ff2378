package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelrelor.calendula.R
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/**
 * The event details (J28) over AccountViewModel: title, time, calendar, location (tap: a map search,
 * IntentQueries.mapSearchIntents), description, guests and reminders, with Edit (the editor for the
 * same occurrence), Delete (the shown occurrence of a repeating event, else the event) and Share (the
 * event's .ics through the share sheet). [begin]/[end] are Long.MIN_VALUE when the occurrence is unknown.
 */
@Composable
fun EventDetailsScreen(eventId: Long, begin: Long, end: Long, onEdit: () -> Unit, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    val model: AccountViewModel = viewModel()
    LaunchedEffect(eventId, begin, end) { model.load(AccountId(eventId, begin, end)) }
    val state by model.accountFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shareTitle = stringResource(R.string.details_share)
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val shown = state
            val event = (shown as? ResultState.Ready)?.event
            when {
                shown is ResultState.Error -> Text(stringResource(
                    if (shown.error == LoadError.EventNotFound) R.string.details_not_found else R.string.details_load_failed))
                event != null -> EventDetails(context, event, (shown as ResultState.Ready).calendarName)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.details_back)) }
                if (event != null) {
                    TextButton(onClick = {
                        scope.launch { model.resolveUri()?.let { share(context, it, shareTitle) } }
                    }) { Text(shareTitle) }
                    if ((shown as ResultState.Ready).isWritable) {
                        TextButton(onClick = { model.delete(EditScope.ThisEvent) { deleted -> if (deleted) onBack() } }) {
                            Text(stringResource(R.string.details_delete))
                        }
                        TextButton(onClick = onEdit) { Text(stringResource(R.string.details_edit)) }
                    }
                }
            }
        }
    }
}

@Composable
private fun EventDetails(context: Context, event: EventRecord, calendarName: String?) {
    val info = event.details
    Text(info.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    Text(timeRange(info))
    calendarName?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
    info.location?.takeIf { it.isNotBlank() }?.let { location ->
        Text(location, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { openMap(context, location) })
    }
    info.description?.takeIf { it.isNotBlank() }?.let { Text(it) }
    val guests = info.draft.attendees.orEmpty()
    if (guests.isNotEmpty()) {
        Text(stringResource(R.string.details_guests), fontWeight = FontWeight.Bold)
        guests.forEach { guest -> Text(guest.name?.takeIf { it.isNotBlank() }?.let { "$it <${guest.email}>" } ?: guest.email) }
    }
    val reminders = info.draft.reminderOverrideMinutes.orEmpty()
    if (reminders.isNotEmpty()) {
        Text(stringResource(R.string.event_field_reminders), fontWeight = FontWeight.Bold)
        reminders.sorted().forEach { Text(stringResource(R.string.details_reminder_minutes, it)) }
    }
}

/** "Tue, Dec 16, 2026 · 10:00 – 11:00" in the clock style of TimeFormats' local; all-day events show the days. */
@Composable
private fun timeRange(info: EventInfo): String {
    @Suppress("UNCHECKED_CAST")
    val use24Hour = (TimeFormats.defaultFormat as ProvidableCompositionLocal<Boolean>).current
    val day = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
    val time = DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a")
    fun javaOf(at: EventDateTime) = java.time.LocalDateTime.of(at.dateTime.year, at.dateTime.monthNumber,
        at.dateTime.dayOfMonth, at.dateTime.hour, at.dateTime.minute)
    val start = javaOf(info.begin)
    val end = javaOf(info.end)
    return when {
        info.allDay -> stringResource(R.string.event_all_day) + " · " + day.format(start)
        start.toLocalDate() == end.toLocalDate() -> day.format(start) + " · " + time.format(start) + " – " + time.format(end)
        else -> day.format(start) + " " + time.format(start) + " – " + day.format(end) + " " + time.format(end)
    }
}

/** The map app for [location], else the web map (IntentQueries.mapSearchIntents' order). */
private fun openMap(context: Context, location: String) {
    for (intent in IntentQueries.mapSearchIntents(location)) {
        try {
            context.startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            // try the next one
        }
    }
}

/** The .ics [uri] (the FileProvider's) to the share sheet, readable by the receiving app. */
private fun share(context: Context, uri: android.net.Uri, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/calendar")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, title))
}
