/*
 * Shows one event occurrence. The screen starts a load in AccountViewModel for the id and
 * occurrence, then renders whatever ResultState its flow emits: an error message, or the event's
 * fields followed by a row of actions. EventDetails lays the fields out, timeRange formats the
 * dates, and linkedText turns the description into annotated text with clickable ranges. The
 * askScope flag is the only screen state that survives between clicks. It links the Delete button
 * to the scope dialog, and the dialog's confirm and dismiss callbacks both clear it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.BaselineShift
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
 * The event details over AccountViewModel: title, time, calendar, location (tap: a map search,
 * IntentQueries.mapSearchIntents), repeat rule (RecurrenceText), description (links and phone numbers
 * tappable: TaskRunner kinds 3 and 4), guests and reminders, with Edit (the editor for the same
 * occurrence), Delete (of a repeating event the events chosen in the scope question that saving one asks,
 * EditorDialogs.scopeDialog; else the event) and Share (the event's .ics through the share sheet:
 * ResumableEffectTask kind 2, a snackbar when it fails). [begin]/[end] are Long.MIN_VALUE when the
 * occurrence is unknown.
 */
@Composable
fun EventDetailsScreen(eventId: Long, begin: Long, end: Long, onEdit: () -> Unit, onBack: () -> Unit) {
    // Intercepting system back here makes it leave the screen the same way the Back button does.
    BackHandler(onBack = onBack)
    val model: AccountViewModel = viewModel()
    // The effect is keyed on all three arguments, so a new id or occurrence restarts the load, but
    // a recomposition does not.
    LaunchedEffect(eventId, begin, end) { model.load(AccountId(eventId, begin, end)) }
    val state by model.accountFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both strings are read here, during composition, because the share task runs in a coroutine
    // where stringResource cannot be called.
    val shareTitle = stringResource(R.string.details_share)
    val shareFailed = stringResource(R.string.details_share_failed)
    // The host is remembered so that a snackbar already showing survives recomposition.
    val messages = remember { SnackbarHostState() }
    var askScope by remember { mutableStateOf(false) }
    // The screen closes only when the model reports true; on false it stays open.
    val delete = { scope: EditScope -> model.delete(scope) { deleted -> if (deleted) onBack() } }
    Box(Modifier.fillMaxSize()) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The delegated state is copied into a plain local, because a property read
                // through a delegate cannot be smart-cast in the when below.
                val shown = state
                // This is null unless the state is Ready. Any state other than Ready or Error
                // shows nothing above the buttons.
                val event = (shown as? ResultState.Ready)?.event
                when {
                    // Only EventNotFound gets its own message; every other LoadError shares the
                    // generic one.
                    shown is ResultState.Error -> Text(stringResource(
                        if (shown.error == LoadError.EventNotFound) R.string.details_not_found else R.string.details_load_failed))
                    event != null -> EventDetails(context, event, (shown as ResultState.Ready).calendarName)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onBack) { Text(stringResource(R.string.details_back)) }
                    if (event != null) {
                        // The task runs in the remembered scope, so it is cancelled if the screen
                        // leaves composition.
                        TextButton(onClick = {
                            @Suppress("UNCHECKED_CAST")
                            scope.launch(block = ResumableEffectTask(model, messages, shareFailed, context, shareTitle, null, 2)
                                as suspend CoroutineScope.() -> Unit)
                        }) { Text(shareTitle) }
                        // Back and Share need only a loaded event; Delete and Edit also need a
                        // writable calendar.
                        if ((shown as ResultState.Ready).isWritable) {
                            // A null or blank rule deletes with ThisEvent straight away; any other
                            // rule opens the scope dialog first.
                            TextButton(onClick = { if (event.details.draft.rrule.isNullOrBlank()) delete(EditScope.ThisEvent) else askScope = true }) {
                                Text(stringResource(R.string.details_delete))
                            }
                            // Confirm hides the dialog before it deletes with the chosen scope;
                            // dismiss only hides it.
                            if (askScope) EditorDialogs.scopeDialog(stringResource(R.string.details_delete),
                                { scope: EditScope -> askScope = false; delete(scope) }, { askScope = false }, true, true, null, currentComposer, 0, 0)
                            TextButton(onClick = onEdit) { Text(stringResource(R.string.details_edit)) }
                        }
                    }
                }
            }
        }
        // The host sits in the Box, outside the scrolling Column, so it stays pinned at the bottom
        // while the content scrolls.
        SnackbarHost(messages, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun EventDetails(context: Context, event: EventRecord, calendarName: String?) {
    val info = event.details
    // A blank title falls back to the placeholder string, so the heading is never empty.
    Text(info.title.ifBlank { stringResource(R.string.event_no_title) }, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    Text(timeRange(info))
    // When calendarName is null, no line is shown for it.
    calendarName?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
    // A null or blank location, like a null or blank rule or description below, leaves out its
    // line entirely.
    info.location?.takeIf { it.isNotBlank() }?.let { location ->
        Text(location, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { openMap(context, location) })
    }
    info.draft.rrule?.takeIf { it.isNotBlank() }?.let { rule ->
        Text(RecurrenceText.parseRecurrenceRule(rule, java.util.Locale.getDefault(), currentComposer).text)
    }
    info.description?.takeIf { it.isNotBlank() }?.let { Text(linkedText(context, it, MaterialTheme.colorScheme.primary)) }
    val guests = info.draft.attendees.orEmpty()
    if (guests.isNotEmpty()) {
        Text(stringResource(R.string.details_guests), fontWeight = FontWeight.Bold)
        // A guest with a non-blank name shows as the name followed by the email in angle brackets;
        // any other guest shows the email alone.
        guests.forEach { guest -> Text(guest.name?.takeIf { it.isNotBlank() }?.let { "$it <${guest.email}>" } ?: guest.email) }
    }
    val reminders = info.draft.reminderOverrideMinutes.orEmpty()
    if (reminders.isNotEmpty()) {
        Text(stringResource(R.string.event_field_reminders), fontWeight = FontWeight.Bold)
        // Sorting puts the smallest first, so stored minutes of 30 and 10 are listed as 10, then
        // 30.
        reminders.sorted().forEach { Text(stringResource(R.string.details_reminder_minutes, it)) }
    }
}

/** "Tue, Dec 16, 2026 · 10:00 – 11:00" in the clock style of TimeFormats' local; all-day events show the days. */
@Composable
private fun timeRange(info: EventInfo): String {
    // The clock style comes from the composition local, so the text follows whatever value is
    // provided above this screen.
    @Suppress("UNCHECKED_CAST")
    val use24Hour = (TimeFormats.defaultFormat as ProvidableCompositionLocal<Boolean>).current
    val day = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
    val time = DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a")
    // Only year through minute are copied, so any seconds are dropped before formatting.
    fun javaOf(at: EventDateTime) = java.time.LocalDateTime.of(at.dateTime.year, at.dateTime.monthNumber,
        at.dateTime.dayOfMonth, at.dateTime.hour, at.dateTime.minute)
    val start = javaOf(info.begin)
    val end = javaOf(info.end)
    // For an all-day event that begins on the 16th and ends on the 18th, the last day is the 17th,
    // which is after the 16th, so both days are shown. An end on the 17th gives the 16th, which is
    // not after the start, so only the start day is shown.
    return when {
        // The end of an all-day event is the day after its last.
        info.allDay -> stringResource(R.string.event_all_day) + " · " + day.format(start) +
            (end.toLocalDate().minusDays(1).takeIf { it > start.toLocalDate() }?.let { " – " + day.format(it) } ?: "")
        // When start and end fall on the same day, the day is printed once; otherwise each side
        // gets its own day and time.
        start.toLocalDate() == end.toLocalDate() -> day.format(start) + " · " + time.format(start) + " – " + time.format(end)
        else -> day.format(start) + " " + time.format(start) + " – " + day.format(end) + " " + time.format(end)
    }
}

/** The map app for [location], else the web map (IntentQueries.mapSearchIntents' order). */
private fun openMap(context: Context, location: String) {
    // Each intent is tried in order, and the first one that starts ends the loop. If none has a
    // handler, the tap does nothing.
    for (intent in IntentQueries.mapSearchIntents(location)) {
        try {
            context.startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            // try the next one
        }
    }
}

/**
 * The description [description] as HtmlParser reads it (plain text stays as it is), with its styles, and
 * its links (the HTML ones, then web links and e-mail addresses: ExclusionPatterns) opening through
 * TaskRunner kind 3 and its phone numbers (PhoneNumberMatcher, and tel: links) opening the dialer
 * through kind 4.
 */
private fun linkedText(context: Context, description: String, linkColor: Color): AnnotatedString = buildAnnotatedString {
    val parsed = HtmlParser.parseHtml(description)
    val text = parsed.text
    // The whole text is appended before any style or link is added, so the span offsets index into
    // it.
    append(text)
    @Suppress("UNCHECKED_CAST")
    for (span in parsed.styles as List<StyleSpan>) {
        // A span whose format is null gets no style and is skipped.
        val style = when (span.format) {
            FormatStyle.Bold -> SpanStyle(fontWeight = FontWeight.Bold)
            FormatStyle.Italic -> SpanStyle(fontStyle = FontStyle.Italic)
            FormatStyle.Underline -> SpanStyle(textDecoration = TextDecoration.Underline)
            FormatStyle.Strikethrough -> SpanStyle(textDecoration = TextDecoration.LineThrough)
            FormatStyle.Superscript -> SpanStyle(baselineShift = BaselineShift.Superscript)
            FormatStyle.Subscript -> SpanStyle(baselineShift = BaselineShift.Subscript)
            FormatStyle.Monospace -> SpanStyle(fontFamily = FontFamily.Monospace)
            null -> null
        }
        style?.let { addStyle(it, span.start, span.end) }
    }
    val styles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
    // Each range claimed by a link is recorded here. Because a later link that overlaps one of
    // them is dropped, HTML links win over matched links, and both win over phone numbers.
    val linked = mutableListOf<IntRange>()
    fun link(target: String, start: Int, end: Int) {
        // Ends are exclusive, and the stored ranges are inclusive. With 5..9 stored, a link from 9
        // to 12 overlaps because 9 <= 9 and 5 < 12, but a link starting at 10 does not.
        if (linked.any { start <= it.last && it.first < end }) return
        linked += start until end
        // A tel: target loses its prefix before it goes into PhoneContact; every other target goes
        // into LinkTarget.
        val open = if (target.startsWith("tel:")) TaskRunner(context, PhoneContact(target.removePrefix("tel:")), 4.toByte())
            else TaskRunner(context, LinkTarget(target), 3.toByte())
        // A Clickable annotation with the target as its tag runs the task itself, instead of
        // handing the string to the platform's URL handler.
        addLink(LinkAnnotation.Clickable(target, styles) { open.invoke() }, start, end)
    }
    @Suppress("UNCHECKED_CAST")
    for (span in parsed.links as List<LinkSpan>) link(span.href, span.start, span.end)
    for (match in ExclusionPatterns.REGEX.findAll(text)) {
        val url = when {
            "://" in match.value -> match.value
            '@' in match.value -> "mailto:" + match.value
            else -> "https://" + match.value
        }
        // The regex range's last index is inclusive, so adding 1 gives the exclusive end that link
        // expects.
        link(url, match.range.first, match.range.last + 1)
    }
    @Suppress("UNCHECKED_CAST")
    for (phone in PhoneNumberMatcher.findPhoneMatches(text) as List<PhoneMatch>) link("tel:" + phone.number, phone.start, phone.end)
}
