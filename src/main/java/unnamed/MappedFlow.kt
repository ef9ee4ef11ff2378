package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8-merged `Flow.map { }` objects. The two-argument form applies the inlined map body of its call
 * site, chosen by kind; the three-argument form applies the given transform (a suspend (T) -> R
 * function object).
 */
class MappedFlow private constructor(
    private val source: Flow<*>,
    private val transform: Any?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : Flow<Any?> {
    constructor(source: Flow<*>, kind: Int) : this(source, null, kind, Unit)
    constructor(source: Flow<*>, kind: Byte) : this(source, null, kind.toInt(), Unit)
    constructor(source: Flow<*>, transform: Any, kind: Byte) : this(source, transform, kind.toInt(), Unit)
    constructor(source: Flow<*>, transform: Any, kind: Int) : this(source, transform, kind, Unit)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private suspend fun map(value: Any?): Any? {
        if (transform != null) {
            return callSuspend(transform, value)
        }
        return when (kind) {
            // SearchViewModel: the typed query without surrounding blanks.
            // ChangeTracker: a change of the calendar keys as a plain change signal.
            5 -> Unit
            10 -> (value as CharSequence).trim().toString()
            // CalendarWidgetUtils.observeSettings: the widget settings of the stored app settings.
            15 -> WidgetSettings.from(value as androidx.datastore.preferences.core.Preferences)
            // (app) CalendulaApp: what the widgets draw of the settings, without the week start.
            16 -> (value as WidgetSettings).appearance()
            // (app) CalendulaApp: the week start of the widget settings.
            17 -> (value as WidgetSettings).firstDayOfWeek
            else -> throw IllegalStateException("MappedFlow: no map body for kind $kind")
        }
    }
}
