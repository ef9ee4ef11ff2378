/*
 * Transforms values passing into a ValueCollector by picking one of many fixed branches with a
 * byte index, then forwarding the result to a wrapped collector. Each process call casts the
 * incoming value to the type its branch expects, derives a new value and suspends while the
 * delegate's process runs; some branches forward nothing and so act as filters. The index is fixed
 * at construction, so one instance always applies the same branch, and any index outside 0 through
 * 28 falls to the last branch, which reads event display preferences. A value of the wrong type
 * for the chosen branch fails its cast and throws.
 */
package unnamed

import java.util.Locale
import kotlin.jvm.internal.DefaultConstructorMarker as ConstructorMarker

/**
 * Collector that transforms each received value according to [stateIndex]
 * and forwards the result to [delegate].
 */
class FlowStateMachine(
    val delegate: ValueCollector,
    val stateIndex: Byte,
) : ValueCollector {

    /**
     * Secondary constructor that fixes stateIndex to 1, so the collector ignores every input and
     * emits the system zone time instead.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(delegate: ValueCollector, marker: ConstructorMarker) : this(delegate, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun process(value: Any?) {
        // The index is converted to Int before matching, so negative byte values never match a
        // numbered branch and fall to the else branch.
        when (stateIndex.toInt()) {
            0 -> {
                value as ResultWrapper2
                delegate.process(value.result)
            }

            1 -> {
                val t = value as Unit
                val companion = ZoneTime.Companion
                delegate.process(systemZoneTime())
            }

            2 -> {
                val pair = value as PairedFlowValue
                val items = pair.items
                // Keeps the order and duplicates of items and drops any element not in selection;
                // for example, items [a, b, c] with selection {c, a} yields [a, c].
                delegate.process(items.filter { element -> pair.selection.contains(element) })
            }

            3 -> {
                // The cast checks only that the value is a Set, since the element type is erased;
                // every set, even an empty one, is reduced to a Unit signal. Branches 4 and 5
                // behave the same way.
                val set = value as Set<String>
                delegate.process(Unit)
            }

            4 -> {
                val set = value as Set<String>
                delegate.process(Unit)
            }

            5 -> {
                val set = value as Set<String>
                delegate.process(Unit)
            }

            6 -> {
                val holder = value as ListHolder
                delegate.process(holder.entries.toList())
            }

            7 -> {
                val list = value as List<CalendarEntry>
                val androidEntries = list.filter(::isAndroidEntry)
                val hasExternalEntry = list.any(::isExternalEntry)
                // A single-target result is chosen only when there are no Android entries and no
                // external entry; importErrorFor returning null falls back to NoImportTarget.
                val result = if (androidEntries.isEmpty() && !hasExternalEntry) {
                    SingleTargetResult(
                        target = importErrorFor(list) ?: CalendarImportError.NoImportTarget,
                    )
                } else {
                    MultiTargetResult(
                        androidCalendars = androidEntries,
                        hasCloudEntries = hasExternalEntry,
                        hasContacts = contactEntries(list).isNotEmpty(),
                    )
                }
                delegate.process(result)
            }

            8 -> {
                val jobs = value as List<Any?>
                delegate.process(ListWrapper(jobs))
            }

            9 -> {
                when (val state = value as ResultState) {
                    is FailureResult -> {
                        // Rethrows the stored exception, so the suspending process call fails
                        // instead of forwarding a value.
                        throw state.exception
                    }

                    is SuccessResult -> {
                        delegate.process(state.value)
                    }

                    is InitialState,
                    is ClosedState,
                    is PendingState,
                    -> {
                        // Only success and failure are expected here; any other state throws
                        // IllegalStateException through error.
                        error(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                        )
                    }
                }
            }

            10 -> {
                val entries = value as List<CalendarEntry>
                // When two entries share an id, associateBy keeps the last one in list order.
                delegate.process(entries.associateBy(CalendarEntry::id))
            }

            11 -> {
                val entries = value as List<CalendarEntry>
                delegate.process(entries.filter { isExternalEntry(it) })
            }

            12 -> {
                // A null input and a null content both forward null.
                value as OptionalValue?
                delegate.process(value?.content)
            }

            13 -> {
                // Drops nulls and forwards any other value unchanged.
                if (value != null) {
                    delegate.process(value)
                }
            }

            14 -> {
                // Only loading states are dropped; null and every other screen state are
                // forwarded.
                if ((value as ScreenState?) !is LoadingScreenState) {
                    delegate.process(value)
                }
            }

            15 -> {
                val referenceDay = value as Int
                delegate.process(ModuloIndexMapper(referenceDay))
            }

            16 -> {
                val selectedEntries = value as List<CalendarEntry>?
                delegate.process(
                    if (selectedEntries.isNullOrEmpty()) {
                        // An empty list is treated like null. Otherwise the result is true only
                        // with at least one device calendar and no selected non-local entry; for
                        // example, [device] gives true, and [device, selected cloud entry] gives
                        // false.
                        null
                    } else {
                        val hasAndroid = selectedEntries.any(::isDeviceCalendar)
                        val hasExternal = selectedEntries.any { !it.isLocal && it.isSelected }
                        hasAndroid && !hasExternal
                    },
                )
            }

            17 -> {
                val selectedEntries = value as List<CalendarEntry>?
                delegate.process(
                    if (!selectedEntries.isNullOrEmpty() && selectedEntries.any { it.isReadOnly }) {
                        false
                    } else {
                        null
                    },
                )
            }

            18 -> {
                // A null list forwards null, while an empty list forwards false because any on an
                // empty list is false.
                val selectedEntries = value as List<CalendarEntry>?
                delegate.process(
                    selectedEntries?.let { entries ->
                        entries.any { !isSupported(it) } && entries.none { it.isReadOnly }
                    },
                )
            }

            19 -> {
                // Null is treated as an empty list. Sorting on !isDefault puts defaults first
                // because false orders before true, then names are compared lowercased; for
                // example, [b, A (default), a] becomes [A, a, b].
                val entries = value as List<ImportTarget>?
                delegate.process(
                    entries.orEmpty().sortedWith(
                        Comparator<ImportTarget> { first, second ->
                            compareValuesBy(first, second, { !it.isDefault }, { it.name.lowercase() })
                        },
                    ),
                )
            }

            20 -> {
                // Null and false both become false.
                delegate.process((value as Boolean?) == true)
            }

            21 -> {
                val binding = value as Binding
                val binder = binding.binder
                // Pairs the binder's output for the binding's input with that same binder's index.
                delegate.process(BoundValue(binder.bind(binding.input), binder.index))
            }

            22 -> {
                // Drops pending update states and forwards null and all other states.
                if ((value as UpdateState?) !is PendingUpdateState) {
                    delegate.process(value)
                }
            }

            // Keeps the ids of entries that are selected and not hidden; toSet collapses repeated
            // ids.
            23 -> {
                delegate.process(
                    (value as List<CalendarEntry>)
                        .filter { it.isSelected && !it.isHidden }
                        .map(CalendarEntry::id)
                        .toSet(),
                )
            }

            24 -> {
                // Removes leading and trailing whitespace, so "  x " becomes "x".
                delegate.process((value as String).trim())
            }

            25 -> {
                val weekDates = value as LocaleSource
                // The default locale is read on every call, so a locale change affects only later
                // values.
                delegate.process(firstDayOfWeek(weekDates, Locale.getDefault()))
            }

            26 -> {
                value as PreferenceBag
                delegate.process(
                    ConfigData(
                        brandFont = value.read(PreferenceKeys.brandFont),
                        plainFont = value.read(PreferenceKeys.plainFont),
                        brandFontStamp = value.read(PreferenceKeys.brandFontStamp),
                        bodyFontStamp = value.read(PreferenceKeys.plainFontStamp),
                    ),
                )
            }

            27 -> {
                val weekDates = value as LocaleSource
                // Day count from the base date to the week anchor date, after that anchor is
                // aligned to the locale's first day of the week.
                val referenceWeek = daysBetween(
                    DateConstants.baseDate,
                    alignToDayOfWeek(
                        DateConstants.weekAnchorDate,
                        firstDayOfWeek(weekDates, Locale.getDefault()),
                    ),
                )
                // Wraps a seven-column day grid, offset by the reference week, in an adapter that
                // also receives 11.
                delegate.process(
                    DaysGridAdapter(
                        DaysGrid(7, referenceWeek),
                        11,
                    ),
                )
            }

            // Same preference mapping as branch 26, so both indices emit identical ConfigData for
            // the same bag.
            28 -> {
                value as PreferenceBag
                delegate.process(
                    ConfigData(
                        brandFont = value.read(PreferenceKeys.brandFont),
                        plainFont = value.read(PreferenceKeys.plainFont),
                        brandFontStamp = value.read(PreferenceKeys.brandFontStamp),
                        bodyFontStamp = value.read(PreferenceKeys.plainFontStamp),
                    ),
                )
            }

            else -> {
                // Handles index 29 and above as well as every negative index, mapping eight
                // preference keys into one result.
                value as PreferenceBag
                delegate.process(
                    EventLoadResult(
                        softenCalendarColors = value.read(PreferenceKeys.softenCalendarColors),
                        weekStart = value.read(PreferenceKeys.weekStart),
                        timeFormat = value.read(PreferenceKeys.timeFormat),
                        separatorConfig = value.read(PreferenceKeys.separatorConfig),
                        pastEventDisplay = value.read(PreferenceKeys.pastEventDisplay),
                        colorBlindSettings = value.read(PreferenceKeys.colorBlindSettings),
                        widgetSize = value.read(PreferenceKeys.widgetSize),
                        todayInList = value.read(PreferenceKeys.todayInList),
                    ),
                )
            }
        }
    }
}
