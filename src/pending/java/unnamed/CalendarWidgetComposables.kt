package unnamed

import android.content.ComponentName
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import de.pelrelor.calendula.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/*
 * The lowered composable lambdas and small composables of CalendarWidgetUtils' agenda list, date
 * header, chip and card (widgets helper). Restart lambdas call their function again with the
 * caller's flags; content lambdas draw with Material 3.
 */

/** The Glance modifier type of the widget composables. */
typealias WidgetModifier = GlanceModifier

/** The position of a row in a group of rows (rounded corners at the ends). */
enum class RowPosition { First, Middle, Last, Alone }

/** Composition locals of the event rows. */
object RowLocals {
    /** Whether rows lead with the event's color dot. */
    @JvmField
    val showColorDot: CompositionLocal<Boolean> = staticCompositionLocalOf { true }
}

object DetailLocals {
    /** Whether rows show details (location) besides the time. */
    @JvmField
    val showDetails: CompositionLocal<Boolean> = staticCompositionLocalOf { true }
}

/** Time texts of the event rows. */
object TimeText {
    @JvmField
    val localUse24Hour: CompositionLocal<Boolean> = staticCompositionLocalOf { false }

    /** [time] on the wall clock of [zone], as "14:30" or "2:30 PM". */
    @JvmStatic
    fun format(time: Instant, zone: TimeZone, use24Hour: Boolean, locale: Locale): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, if (use24Hour) "Hm" else "hm")
        return DateTimeFormatter.ofPattern(pattern, locale).format(time.toLocalDateTime(zone).toJavaLocalDateTime())
    }
}

/** The locale of the composition. */
object LocaleLocals {
    @JvmStatic
    fun currentLocale(composer: Composer): Locale {
        val locales = callComposable(composer) { LocalConfiguration.current }.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}

/** Clicks on a date header: hands the date on. */
class DateHeaderClick(private val onClick: UnitCallback, private val date: LocalDate, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(date)
    }
}

/** The text of a date header ("Today · Tue, 5 Mar 2024"); the highlighted day in the primary color. */
class DateHeaderContent(
    private val date: LocalDate,
    private val today: LocalDate,
    private val highlighted: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) { DateHeaderText(date, today, highlighted) }
    }
}

@Composable
private fun DateHeaderText(date: LocalDate, today: LocalDate, highlighted: Boolean) {
    val text = CalendarWidgetUtils.dateHeaderText(date, today, currentComposer)
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** Restart lambda of CalendarWidgetUtils.DateHeaderRow. */
class DateHeaderRowRestart(
    private val date: LocalDate, private val today: LocalDate, private val onClick: UnitCallback,
    private val highlighted: Boolean, private val changed: Int, private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.DateHeaderRow(date, today, onClick, highlighted, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/** The label of a chip button. */
class ChipButtonLabel(private val text: String, private val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        callComposable(composer) {
            Text(text = text, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(vertical = 8.dp))
        }
    }
}

/** Restart lambda of CalendarWidgetUtils.ChipButton. */
class ChipButtonRestart(private val text: String, private val onClick: Action, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.ChipButton(text, onClick, composer, updateChangedFlags(changed or 1))
    }
}

/** The leading color dot of an event row. */
class EventRowLeading(
    private val event: CountdownEvent, private val showColorDot: Boolean, private val showDetails: Boolean, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) {
            if (showColorDot) {
                Box(Modifier.size(10.dp).background(Color(event.colorId), CircleShape))
            }
        }
    }
}

/** Restart lambda of CalendarWidgetUtils.EventRow. */
class EventRowRestart(
    private val event: CountdownEvent, private val day: LocalDate, private val zone: TimeZone, private val position: RowPosition,
    private val dimmed: Boolean, private val modifier: Modifier, private val onClick: Action, private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.EventRow(event, day, zone, position, dimmed, modifier, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/** The body of a card: its content in a column. */
@Suppress("UNCHECKED_CAST")
class CardBody(private val content: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) {
            Column { (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0) }
        }
    }
}

/** Restart lambda of CalendarWidgetUtils.CardContainer. */
class CardContainerRestart(
    private val modifier: Modifier, private val shape: ShapeSpec, private val colors: CardPalette?, private val elevation: CardLift?,
    private val content: ComposeLambdaWrapper, private val changed: Int, private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.CardContainer(modifier, shape, colors, elevation, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/** Restart lambdas of CalendarWidgetUtils.RemoteViewsHost / RemoteViewsNode. */
class RemoteViewsHostRestart(
    private val views: android.widget.RemoteViews, private val modifier: GlanceModifier, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.RemoteViewsHost(views, modifier, composer, updateChangedFlags(changed or 1))
    }
}

class RemoteViewsNodeRestart(
    private val views: android.widget.RemoteViews, private val modifier: GlanceModifier, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CalendarWidgetUtils.RemoteViewsNode(views, modifier, composer, updateChangedFlags(changed or 1))
    }
}

/** The date header of an agenda section. */
class SectionHeaderContent(
    private val section: DaySection, private val today: LocalDate, private val onHeaderClick: UnitCallback, private val compact: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        CalendarWidgetUtils.DateHeaderRow(section.date, today, onHeaderClick, section.date == today, composer, 0, 0)
    }
}

/** The placeholder of a day without events; tapping it hands the day on (e.g. to add an event). */
class EmptyDayContent(
    private val variant: Int, private val onClick: UnitCallback, private val section: DaySection,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        callComposable(composer) {
            Text(
                text = stringResource(R.string.widget_week_empty),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth().clickable { onClick(section.date) }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/** The lazy-list key of an event of a section. */
class SectionKeyLambda(private val section: DaySection, private val kind: Int) : (Any?) -> Any {
    override fun invoke(event: Any?): Any {
        val e = event as CountdownEvent
        return "event-${section.date}-${e.id}-${e.timestamp}"
    }
}

/** The lazy-list key of the event at an index. */
class EventKeyLambda(private val keyOf: (Any?) -> Any, private val events: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(events[index])
}

/** The lazy-list content type of the event rows. */
class EventTypeLambda(private val events: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "event"
}

/** The event row at an index of a section. */
class EventRowContent(
    private val events: List<*>, private val section: DaySection, private val zone: TimeZone,
    private val onEventClick: BiCallback, private val onEventAction: UnitCallback,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val event = events[index] as CountdownEvent
        val position = when {
            events.size == 1 -> RowPosition.Alone
            index == 0 -> RowPosition.First
            index == events.size - 1 -> RowPosition.Last
            else -> RowPosition.Middle
        }
        val dimmed = event.end < Clocks.system.now()
        CalendarWidgetUtils.EventRow(event, section.date, zone, position, dimmed, Modifier, { onEventClick(event, section.date) }, composer, 0, 0)
    }
}

/** The gap after an agenda section. */
class SectionGapContent(private val kind: Int, private val compact: Boolean) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        callComposable(composer) { Spacer(Modifier.height(if (compact) 4.dp else 8.dp)) }
    }
}

/** A lazy list being built (LazyListScope) with the lowered content lambdas. */
@Suppress("UNCHECKED_CAST")
class LazyListBuilder(@JvmField val scope: LazyListScope) {
    fun items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, content: Any) {
        val rowContent = content as Function4<LazyItemScope, Int, Composer, Int, Any?>
        scope.items(count, key, contentType) { index -> rowContent(this, index, currentComposer, 0) }
    }

    companion object {
        @JvmStatic
        fun stickyHeader(builder: LazyListBuilder, key: Any, content: Any) {
            val header = content as Function3<LazyItemScope, Composer, Int, Any?>
            @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
            builder.scope.stickyHeader(key) { header(this, currentComposer, 0) }
        }

        @JvmStatic
        fun item(builder: LazyListBuilder, key: Any, content: Any) {
            val item = content as Function3<LazyItemScope, Composer, Int, Any?>
            builder.scope.item(key) { item(this, currentComposer, 0) }
        }
    }
}

/** Card colors from the theme. */
fun WidgetDefaults.defaultCardColors(colors: ColorScheme): CardPalette =
    CardPalette(colors.surfaceContainerLow.value.toLong(), colors.onSurface.value.toLong())

/** A list row: headline, supporting text, leading content; rounded at the ends of its group. */
fun EventUi.listRow(
    headline: AnnotatedString, position: RowPosition, modifier: Modifier, supporting: AnnotatedString?, selected: Boolean,
    enabled: Boolean, overline: Any?, trailingText: Any?, minHeight: Float, highlighted: Boolean, leading: Any?,
    trailing: Any?, onClick: Action?, onLongClick: Any?, checked: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    callComposable(composer) { ListRow(headline, position, modifier, supporting, minHeight, leading, onClick) }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ListRow(
    headline: AnnotatedString, position: RowPosition, modifier: Modifier, supporting: AnnotatedString?, minHeight: Float,
    leading: Any?, onClick: Action?,
) {
    val large = 16.dp
    val small = 4.dp
    val shape = when (position) {
        RowPosition.Alone -> RoundedCornerShape(large)
        RowPosition.First -> RoundedCornerShape(large, large, small, small)
        RowPosition.Last -> RoundedCornerShape(small, small, large, large)
        RowPosition.Middle -> RoundedCornerShape(small)
    }
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 1.dp),
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(
            modifier = (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .heightIn(min = if (minHeight > 0f) minHeight.dp else 56.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leading != null) {
                (leading as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
                Spacer(Modifier.width(16.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(text = headline, style = MaterialTheme.typography.bodyLarge)
                if (supporting != null) {
                    Text(text = supporting, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

/** Lowered composables' icon slots: each draws the icon of its kind. */
private fun slotIcon(composer: Composer, icon: Int) {
    callComposable(composer) { Icon(painter = painterResource(icon), contentDescription = null) }
}

/** Icons of the day / week labels (kinds 18, 19). */
class PickerSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = slotIcon(composer, R.drawable.ic_today_24)
}

/** Icon of the month header (kind 16). */
class HeaderSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = slotIcon(composer, R.drawable.ic_today_24)
}

/** Trailing icons of settings rows: open (22), granted (23), more (24), time (25), place (26). */
class EventSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = slotIcon(
        composer,
        when (kind) {
            22 -> R.drawable.ic_open_in_app_24
            23 -> R.drawable.ic_bell
            25 -> R.drawable.ic_alarm_24
            26 -> R.drawable.ic_map_pin_24
            else -> R.drawable.ic_chevron_right_24
        },
    )
}

/** Labels of the two agenda choices: previous (24) and next (25). */
class AgendaSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        slotIcon(composer, if (kind == 24) R.drawable.ic_chevron_left_24 else R.drawable.ic_chevron_right_24)
}

/** Leading icons of event detail rows (kinds 19-29). */
class DetailSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = slotIcon(
        composer,
        when (kind) {
            20 -> R.drawable.ic_alarm_24
            23, 24 -> R.drawable.ic_today_24
            else -> R.drawable.ic_notification_24
        },
    )
}

/** Status icons: placeholder (0), gap (1), attendee (2), event status (3), all-day (4), empty state (14). */
class StatusSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> callComposable(composer) { Spacer(Modifier.height(8.dp)) }
            3 -> slotIcon(composer, R.drawable.ic_cancel_24)
            else -> slotIcon(composer, R.drawable.ic_today_24)
        }
    }
}

/** Glance's action targets: the trampoline activities, the callback receiver and the list service. */
data class PresetData(
    @JvmField val trampolineActivity: ComponentName?,
    @JvmField val invisibleTrampolineActivity: ComponentName?,
    @JvmField val callbackReceiver: ComponentName?,
    @JvmField val listService: ComponentName?,
) {
    /** The lowered default constructor: the bits of [defaults] mark the targets left unset. */
    constructor(a: ComponentName?, b: ComponentName?, c: ComponentName?, defaults: Int) :
        this(if ((defaults and 1) != 0) null else a, if ((defaults and 2) != 0) null else b, if ((defaults and 4) != 0) null else c, null)
}

/** A widget's last stored state. */
class StoredState

/** A cached date formatter. */
class CalendarFieldHolder(@JvmField val formatter: Any?)

/** The shared refresher of the widgets (kind 16: asks for all widgets to be drawn again). */
class WidgetRefresher(private val kind: Int) {
    fun refresh(context: android.content.Context) {
        WidgetRedrawSupport.requestRedraw(context)
    }
}

/** Default layout spec. */
class DefaultSpec

/** A waiting thread of a future (Guava AbstractFuture's Waiter). */
class ListNode {
    @JvmField
    @Volatile
    var thread: Thread? = Thread.currentThread()

    @JvmField
    @Volatile
    var next: ListNode? = null
}

/** A listener of a future (Guava AbstractFuture's Listener). */
class ListNodeHead(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField
    var next: ListNodeHead? = null
}

/** A future's fields: its value, listeners and waiters (Guava AbstractFuture). */
open class SyncState {
    @JvmField
    @Volatile
    var value: Any? = null

    @JvmField
    @Volatile
    var listeners: ListNodeHead? = null

    @JvmField
    @Volatile
    var waiters: ListNode? = null
}

/** The applier of Glance compositions (nodes are only created under it). */
typealias UiApplier = androidx.compose.runtime.Applier<*>

/** Failures of lowered node creation. */
object ApplierChecks {
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}

/** The changed flags a restart lambda passes on (Compose's updateChangedFlags: static bits become uncertain). */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and CHANGED_LOW_BITS
    val highBits = flags and CHANGED_HIGH_BITS
    return (flags and CHANGED_MASK) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
private const val CHANGED_HIGH_BITS = CHANGED_LOW_BITS shl 1
private const val CHANGED_MASK = (CHANGED_LOW_BITS or CHANGED_HIGH_BITS).inv()
