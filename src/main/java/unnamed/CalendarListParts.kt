package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The pieces the calendar list (CalendarScreenLambda variant 1) names and no file
// declares: its sections, rows and click lambdas, and its host in the main screen's drawer.

/** An account whose calendars form one group of the calendar list. */
data class AccountKey(@JvmField val name: String, @JvmField val type: String)

/** One account's calendars in the calendar list. */
data class DayGroup(@JvmField val account: AccountKey, @JvmField val events: List<EventItem>)

object GroupUtils {
    /** The groups in account-name order. */
    @JvmStatic fun sorted(groups: List<*>): ArrayList<Any?> =
        ArrayList(groups.sortedWith(compareBy({ (it as DayGroup).account.name.lowercase() }, { (it as DayGroup).account.type })))

    /** A group's heading: its account name. */
    @JvmStatic fun title(group: DayGroup, @Suppress("UNUSED_PARAMETER") composer: Composer): String = group.account.name
}

/** The slots of the calendar list's manage row: none before, an arrow after. */
object DefaultContents {
    @JvmField val LEADING_CONTENT = ComposableLambdaWrapper(0x4c1ead, false, { _: Composer, _: Int -> })
    @JvmField val TRAILING_CONTENT = ComposableLambdaWrapper(0x7a11, false, { c: Composer, _: Int ->
        callComposable(c) { Icon(Icons.Filled.KeyboardArrowRight, null) }
    })
}

/** The all-calendars section's icon (kind 3): the calendar icon, dimmed when no calendar is shown. */
class FlagLambda(@Suppress("UNUSED_PARAMETER") kind: Byte, private val noneSelected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Icon(Icons.Filled.DateRange, null, tint = tint(noneSelected))
    }
}

/** An account group's icon (kind 3): the account symbol, dimmed when none of its calendars is shown. */
class GroupIconLambda(private val noneSelected: Boolean, @Suppress("UNUSED_PARAMETER") accountName: String, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Icon(Icons.Filled.Person, null, tint = tint(noneSelected))
    }
}

@androidx.compose.runtime.Composable
private fun tint(dimmed: Boolean): Color =
    if (dimmed) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f) else MaterialTheme.colorScheme.onSurfaceVariant

/** Flips a Boolean state (kind 28: the all-calendars section's expanded flag). */
class StateActionLambda(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function0<Unit> {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}

/** A section's show-all switch: hands its calendars and the new checked state to the toggle-all callback. */
class SelectAllLambda(private val onToggleAll: Function2<Any?, Any?, Any?>, private val calendars: List<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function1<Any?, Any?> {
    override fun invoke(checked: Any?): Any? = onToggleAll.invoke(calendars, checked)
}

/** Collapses an expanded account group or expands a collapsed one (the state holds the collapsed accounts). */
class ToggleVisibilityLambda(
    private val expanded: Boolean,
    private val group: DayGroup,
    private val collapsed: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val accounts = collapsed.value as Set<AccountKey>
        collapsed.value = if (expanded) accounts + group.account else accounts - group.account
    }
}

/** Opens the system's sync settings, where the account's app and its calendars are managed. */
class OpenAccountLambda(
    @Suppress("UNUSED_PARAMETER") scope: ColumnScope,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") accountName: String,
) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(Intent(Settings.ACTION_SYNC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Hands a row's account entry to the entry callback. */
class EntryClickLambda(private val onClick: Function1<Any?, Any?>, private val entry: EventEntry, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        onClick.invoke(entry)
    }
}

/** The calendars of a section (kind 5: an account group, kind 6: all calendars), one switchable row each. */
class GroupContentLambda(
    private val calendars: Iterable<*>,
    private val colorsById: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") onColorChange: Function2<Any?, Any?, Any?>,
    private val onClick: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        for (item in calendars) {
            val calendar = item as EventItem
            val color = (colorsById[calendar.id] as Int?) ?: calendar.color
            Row(
                Modifier.fillMaxWidth()
                    .toggleable(calendar.selected) { onClick.invoke(calendar) }
                    .padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(12.dp).background(Color(color), CircleShape))
                Spacer(Modifier.width(16.dp))
                Text(calendar.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Checkbox(calendar.selected, null)
            }
        }
    }
}

object GroupSection {
    /**
     * A section of the calendar list: [icon], [title] and a show-all switch over its calendars, an
     * expand arrow and a button [actionLabel]; when expanded and [hasContent], its [content] below.
     */
    @JvmStatic fun section(
        title: String, expanded: Boolean, hasContent: Boolean, noneSelected: Boolean, icon: Any?, actionIcon: ImageVector?,
        actionLabel: String, onAction: Function0<*>, onToggleExpand: Function0<*>, canToggleAll: Boolean, allSelected: Boolean,
        onToggleAll: Function1<Any?, Any?>, content: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        Column(Modifier.fillMaxWidth()) {
            // The heading switches all of the section's calendars on, or off when all are on.
            Row(
                Modifier.fillMaxWidth().toggleable(allSelected, enabled = canToggleAll) { onToggleAll.invoke(!allSelected) }
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                slot(icon)
                Spacer(Modifier.width(12.dp))
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                TriStateCheckbox(
                    when {
                        allSelected -> ToggleableState.On
                        noneSelected -> ToggleableState.Off
                        else -> ToggleableState.Indeterminate
                    },
                    null,
                    enabled = canToggleAll,
                )
                IconButton({ onToggleExpand.invoke() }) {
                    Icon(if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight, null)
                }
            }
            if (expanded && hasContent) slot(content)
            TextButton({ onAction.invoke() }, Modifier.padding(start = 8.dp)) {
                if (actionIcon != null) Icon(actionIcon, null, Modifier.padding(end = 8.dp))
                Text(actionLabel)
            }
        }
    }
}

object EntryRows {
    /** An account the app cannot read, with a button [label] that dismisses its notice. */
    @JvmStatic fun entryRow(
        entry: EventEntry, @Suppress("UNUSED_PARAMETER") position: TextPosition, label: String, onClick: Function0<*>, modifier: Modifier?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(entry.name, style = MaterialTheme.typography.bodyMedium)
                Text(entry.type, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            TextButton({ onClick.invoke() }) { Text(label) }
        }
    }
}

/**
 * The calendar list in the main screen's drawer: the list (CalendarScreenLambda variant 1)
 * over the repository's calendars. A switch shows or hides a calendar on the device (Calendars.VISIBLE),
 * "add" opens the system's add-account page, manage opens the settings, and an account the app cannot
 * read can be dismissed.
 */
object CalendarListHost {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun list(scope: ColumnScope, repository: CalendarSyncRepository, onManage: Function0<*>, composer: Composer) = callComposable(composer) {
        val context = LocalContext.current
        val uiScope = rememberCoroutineScope()
        val state by remember(repository) {
            repository.observeSyncAccess { it }.map { (items, dismissed) ->
                items to repository.resolveSyncAccess(items, dismissed as Set<EventEntry>).missingAccess.toList()
            }
        }.collectAsState(emptyList<EventItem>() to emptyList<EventEntry>())
        val expanded = remember { mutableStateOf<Any?>(false) }
        val collapsed = remember { mutableStateOf<Any?>(emptySet<AccountKey>()) }
        val calendars = ArrayList(state.first)
        val groups = ArrayList<Any?>(calendars.groupBy { AccountKey(it.accountName, it.accountType) }.map { (account, items) -> DayGroup(account, items) })
        val setVisible = { items: Any?, visible: Any? ->
            uiScope.launch { repository.setCalendarVisible((items as List<EventItem>).map { it.id }, visible as Boolean) }
        }
        val toggle = { item: Any? -> (item as EventItem).let { setVisible(listOf(it), !it.selected) } }
        val lambda = CalendarScreenLambda(
            calendars,
            { context.startActivity(Intent(Settings.ACTION_ADD_ACCOUNT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            setVisible, onManage as Function0<Unit>, groups, state.second, expanded as MutableState<*>, emptyMap<Long, Int>(),
            { _, _ -> }, toggle, context, collapsed as MutableState<*>, toggle,
            { entry: Any? -> uiScope.launch { repository.dismissSyncAccess(entry as EventEntry, true) } },
        )
        lambda.invoke(scope, currentComposer, 0)
    }
}

@androidx.compose.runtime.Composable
private fun slot(f: Any?) {
    @Suppress("UNCHECKED_CAST")
    (f as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
}
