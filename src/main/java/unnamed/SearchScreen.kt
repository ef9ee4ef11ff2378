/*
 * Shows event search. SearchScreen uses the given view model or one from the current
 * ViewModelStoreOwner, collects its query and results, and picks a body from the results state:
 * rows, a no-results message, an error or a spinner. Typing goes to setQuery, and show-more raises
 * pageFlow. SearchResultRow draws one occurrence and passes its id, begin and end to onOpenEvent
 * when tapped.
 */
package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.pelrelor.calendula.R

/**
 * The search screen: a query field on SearchViewModel (250 ms debounce, paged results) and the
 * matching events; a result opens the event (its id and the occurrence's begin/end in ms).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(onBack: () -> Unit, onOpenEvent: (id: Long, begin: Long, end: Long) -> Unit, viewModel: SearchViewModel? = null) {
    val owner = LocalViewModelStoreOwner.current
    // remember(owner) keeps one view model until the owner changes. owner!! throws when no
    // viewModel is passed and no owner is provided.
    val model = viewModel ?: remember(owner) { ViewModelProvider(owner!!)[SearchViewModel::class.java] }
    val query by model.query.collectAsState()
    val results by model.results.collectAsState()
    val focus = remember { FocusRequester() }
    // Focuses the field once on entering composition. runCatching drops any failure from
    // requestFocus instead of crashing.
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    Scaffold(topBar = {
        TopAppBar(
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_close)) } },
            title = {
                TextField(
                    value = query as? String ?: "",
                    onValueChange = { model.setQuery(it) },
                    placeholder = { Text(stringResource(R.string.search_hint)) },
                    singleLine = true,
                    colors = TextFieldDefaults.colors(focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent),
                    modifier = Modifier.fillMaxWidth().focusRequester(focus),
                )
            },
        )
    }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Any state other than a page or a failure, such as SearchResultsLoading, shows a
            // spinner, but only while the typed query is non-blank.
            when (val state = results) {
                is PageResult -> {
                    val items = state.items()
                    if (items.isEmpty()) {
                        // A blank query yields an empty page that shows nothing. A non-blank one
                        // gets the no-results message with the searched text filled in.
                        if (state.query.isNotBlank()) {
                            Text(stringResource(R.string.search_no_results, state.query), Modifier.align(Alignment.Center).padding(24.dp),
                                style = MaterialTheme.typography.bodyLarge)
                        }
                    } else {
                        LazyColumn(Modifier.fillMaxSize()) {
                            // Keys join id and begin because one recurring event gives several
                            // rows with the same id: id 7 at begins 1000 and 2000 gives keys
                            // "7:1000" and "7:2000". Duplicate keys would make LazyColumn throw.
                            items(items, key = { "${it.id}:${it.begin}" }) { event -> SearchResultRow(event) { onOpenEvent(event.id, event.begin, event.end) } }
                            if (state.hasMore) {
                                item {
                                    // Pages are cumulative, so raising page 0 to 1 reloads the
                                    // first 100 matches rather than appending. hasMore was set
                                    // because the loader found more than the current limit.
                                    TextButton(onClick = { model.pageFlow.value = state.page + 1 }, modifier = Modifier.fillMaxWidth()) {
                                        Text(stringResource(R.string.action_show_more))
                                    }
                                }
                            }
                        }
                    }
                }
                is SearchResultsFailed -> Text(state.error.localizedMessage ?: state.error.toString(), Modifier.align(Alignment.Center).padding(24.dp))
                else -> if ((query as? String).orEmpty().isNotBlank()) CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
private fun SearchResultRow(event: SearchEvent, onClick: () -> Unit) {
    val context = LocalContext.current
    // All-day dates are formatted in UTC with no time of day. Timed events show the time in the
    // device zone.
    val flags = if (event.allDay) DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_UTC
    else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME
    // All-day events are stored at UTC midnight and end at the next one: show their own days.
    val end = if (event.allDay && event.end > event.begin) event.end - 1 else event.end
    // An all-day event from 0 to 86400000 is formatted as 0 to 86399999, so one day shows instead
    // of two. An end equal to begin is left as is.
    val time = DateUtils.formatDateRange(context, event.begin, end, flags)
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Forces full alpha: a color such as 0x3366CC becomes 0xFF3366CC, so the dot is never
        // transparent.
        Box(Modifier.size(12.dp).background(Color(event.color or 0xFF000000.toInt()), CircleShape))
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text the width left after the dot and spacer, so long titles
        // ellipsize at the row's end.
        Column(Modifier.weight(1f)) {
            Text(event.title, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(time, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Only a non-null, non-blank location gets a line. The check also smart-casts location
            // to String for Text.
            if (!event.location.isNullOrBlank()) {
                Text(event.location, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
