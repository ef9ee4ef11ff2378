package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

object ComposeHelpers3 {

	@JvmField
	var cachedIconA: ImageVector? = null

	@JvmField
	var alarmIcons: ImageVector? = null

	// Recurrence rule editor dialog; the built rule string is handed to `onChange`.
	@Composable
	fun ShowDateEditor(
		rule: String?,
		date: LocalDate,
		info: DayOfWeek,
		onChange: (String?) -> Unit,
		onDone: () -> Unit
	) {
		val classifier = date.dayOfWeek
		val parsed = remember(rule) { if (rule != null) RecurrenceRules.parse(rule) else null }
		val repeatEndNever: RepeatEnd = RepeatEndNever
		val isSimpleRule = parsed != null && parsed.interval == 1 && parsed.end == repeatEndNever && parsed.days.isEmpty()

		// These saveable states are seeded from `parsed` only on first composition; a later change
		// of `rule` does not reset them.
		val saveAttempted = rememberSaveable { mutableStateOf(false) }
		val customIntervalCount = rememberSaveable { mutableStateOf(parsed?.interval?.toString() ?: "1") }
		val customFreq = rememberSaveable { mutableStateOf(parsed?.frequency ?: Frequency.Weekly) }
		// Bit mask of the selected weekdays, defaulting to the weekday of `date`.
		val customDaysOfWeek = rememberSaveable {
			// Bit i stands for the weekday with ordinal i, so Monday (ordinal 0) plus Wednesday
			// (ordinal 2) give 0b101 = 5.
			mutableStateOf(
				parsed?.days?.takeIf { it.isNotEmpty() }?.fold(0) { mask, day -> mask or (1 shl day.ordinal) }
					?: (1 shl classifier.ordinal)
			)
		}
		val customEndType = rememberSaveable {
			mutableStateOf(
				when (parsed?.end) {
					is RepeatEndDate -> RepeatEndType.OnDate
					is RepeatEndCount -> RepeatEndType.AfterCount
					else -> RepeatEndType.Never
				}
			)
		}
		val customEndDate = rememberSaveable { mutableStateOf((parsed?.end as? RepeatEndDate)?.date?.toString()) }
		val customEndCount = rememberSaveable { mutableStateOf((parsed?.end as? RepeatEndCount)?.count?.toString() ?: "10") }
		val showEndDatePicker = rememberSaveable { mutableStateOf(false) }

		val locale = currentLocale()
		// An end date string that fails to parse is treated as no date, so the OnDate end type
		// then yields no rule.
		val parsedEndDate = customEndDate.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
		val endDateText = remember(parsedEndDate, locale) {
			parsedEndDate?.let { dt ->
				DateTimeFormatter
					.ofLocalizedDate(FormatStyle.MEDIUM)
					.withLocale(locale)
					.format(dt.toJavaLocalDate())
			}
		}

		// Blank input counts as 1, but non-numeric text or a value outside 1..999 gives null, and
		// a null interval leaves no rule to save.
		val intervalInt = if (customIntervalCount.value.isBlank()) 1
			else customIntervalCount.value.toIntOrNull()?.takeIf { n -> n in 1..999 }
		// Same rule as the interval: blank means 10, anything unparsable or outside 1..999 gives
		// null.
		val maxOccurrencesInt = if (customEndCount.value.isBlank()) 10
			else customEndCount.value.toIntOrNull()?.takeIf { n -> n in 1..999 }

		val endSpec: RepeatEnd? = when (customEndType.value) {
			RepeatEndType.Never -> repeatEndNever
			RepeatEndType.OnDate -> parsedEndDate?.let { RepeatEndDate(it) }
			RepeatEndType.AfterCount -> maxOccurrencesInt?.let { RepeatEndCount(it) }
		}
		// The rule is null whenever the interval or the end is invalid, and `RepeatDialogActions`
		// receives that null as `customRule`.
		val computedRule: RecurrenceRule? = if (intervalInt != null && endSpec != null) {
			RecurrenceRule(
				customFreq.value,
				intervalInt,
				endSpec,
				if (customFreq.value == Frequency.Weekly) customDaysOfWeek.value.pillsToPositions() else emptySet()
			)
		} else null
		val customRule = computedRule?.let { RecurrenceRules.format(it) }

		InfoItem(
			stringResource(2131820780),
			onDone,
			actions = { RepeatDialogActions(customRule, onChange, saveAttempted) }
		) {
			RepeatRuleEditorContent(
				rule, onChange, isSimpleRule, saveAttempted, date, locale, parsed, customRule, computedRule,
				customIntervalCount, customFreq, customDaysOfWeek, info, customEndType, endDateText,
				showEndDatePicker, customEndCount
			)
		}

		// The picker flag is saveable, so an open picker reappears after recreation.
		if (showEndDatePicker.value) {
			// Without a valid end date the picker opens on today.
			val pickerDate = parsedEndDate
				?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
			DatePickerSheet(
				pickerDate,
				{ picked ->
					customEndDate.value = picked.toString()
					showEndDatePicker.value = false
				},
				{
					showEndDatePicker.value = false
					// Dismissing with no end date stored falls back to Never, so OnDate is not
					// left without a date and the rule does not stay null.
					if (customEndDate.value == null) customEndType.value = RepeatEndType.Never
				}
			)
		}
	}

	@Composable
	fun RepeatIntervalEditor(
		includeWeeks: Boolean,
		allowedUnits: List<Int>,
		allowRemove: Boolean,
		onApply: (Int) -> Unit,
		onRemove: (Int) -> Unit,
		onDone: () -> Unit
	) {
		val enabled = rememberSaveable { mutableStateOf(false) }
		val expanded = rememberSaveable { mutableStateOf(false) }
		// Plain `remember`, so a pending value is lost when the activity is recreated, unlike the
		// saveable states around it.
		val pendingValue = remember { mutableStateOf<Int?>(null) }
		val intervalCount = rememberSaveable { mutableStateOf("1") }
		// With `includeWeeks` only days and weeks are offered; otherwise every unit is.
		val units = if (includeWeeks) listOf(IntervalUnit.Days, IntervalUnit.Weeks)
			else IntervalUnit.entries
		val unit = rememberSaveable { mutableStateOf(units.first()) }
		// A saved unit that is not offered any more falls back to the first one.
		val effectiveUnit = if (unit.value in units) unit.value else units.first()
		// Count times the unit factor; unlike the repeat editor, blank input here gives null
		// rather than 1.
		val intervalTotal = intervalCount.value.toIntOrNull()
			?.takeIf { x -> x in 1..999 }
			?.let { it * effectiveUnit.factor }

		InfoItem(
			stringResource(R.string.repeat_number),
			onDone,
			actions = {
				IntervalDialogActions(intervalTotal, allowedUnits, onApply, onRemove, enabled, expanded, pendingValue)
			}
		) {
			IntervalEditorContent(
				includeWeeks, expanded, pendingValue, enabled, allowedUnits, onApply, allowRemove,
				intervalCount, effectiveUnit, units, unit
			)
		}
	}

	@Composable
	fun ItemListSection(
		status: List<Int>,
		items: List<ItemModel>,
		onSelect: (Int) -> Unit,
		onStatusChange: (ItemModel) -> Unit,
		onDone: () -> Unit
	) {
		val total = status.size + items.size
		// One slot more than the entries, for the trailing label. With 2 items and 3 statuses,
		// items take positions 0–1, statuses 2–4 and the label 5 of 6.
		val totalSlots = total + 1
		items.forEachIndexed { idx, item ->
			IconItem(
				listItemPosition(idx, totalSlots),
				notificationsIcon(),
				itemLabel(item),
				stringResource(R.string.tasks_label),
				{ onStatusChange(item) }
			)
		}
		status.forEachIndexed { idx, minutes ->
			IconItem(
				listItemPosition(items.size + idx, totalSlots),
				notificationsIcon(),
				durationLabel(minutes),
				stringResource(R.string.tasks_label),
				{ onSelect(minutes) }
			)
		}
		StatusLabel(stringResource(R.string.repeat_number), listItemPosition(total, totalSlots), onDone)
	}

	@Composable
	fun ActionRow(
		canSave: () -> Unit,
		canDelete: () -> Unit,
		onDone: () -> Unit
	) {
		InfoItem(stringResource(R.string.done), onDone) {
			ActionRowContent(canSave, canDelete)
		}
	}

	// Label followed by the clickable date and, unless all-day, the clickable time.
	@Composable
	fun DateTimeRow(
		label: String,
		dateTime: LocalDateTime,
		instant: Instant,
		zone: TimeZone,
		allDay: Boolean,
		locale: Locale,
		onDateClick: () -> Unit,
		onTimeClick: () -> Unit,
		isError: Boolean = false,
		enabled: Boolean
	) {
		val dateFormat = remember(locale) { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale) }
		val use24Hour = LocalUse24HourFormat.current
		val timeFormat = remember(locale, use24Hour) { timeFormatter(use24Hour, locale) }
		// A disabled row is always shown muted, even when `isError` is set.
		val valueColor = if (!enabled) {
			MaterialTheme.colorScheme.onSurfaceVariant
		} else if (isError) {
			MaterialTheme.colorScheme.error
		} else {
			MaterialTheme.colorScheme.primary
		}
		Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
			Text(
				label,
				Modifier.weight(1f),
				color = MaterialTheme.colorScheme.onSurfaceVariant,
				style = MaterialTheme.typography.bodyMedium
			)
			Text(
				dateFormat.format(dateTime.date.toJavaLocalDate()),
				Modifier.clickable(enabled = enabled, onClick = onDateClick).padding(horizontal = 6.dp, vertical = 8.dp),
				color = valueColor,
				style = MaterialTheme.typography.titleMedium
			)
			if (!allDay) {
				// Keyed on `instant` and `zone` as well, since the zone label is built from them,
				// not only from the formatted time.
				val timeText = remember(locale, dateTime, instant, zone, timeFormat) {
					timeWithZoneLabel(timeFormat.format(dateTime.time.toJavaLocalTime()), instant, zone, locale)
				}
				Text(
					timeText,
					Modifier.clickable(enabled = enabled, onClick = onTimeClick).padding(horizontal = 6.dp, vertical = 8.dp),
					color = valueColor,
					style = MaterialTheme.typography.titleMedium
				)
			}
		}
	}

	// The cancelled option is only offered when `allowCancelled` is set.
	@Composable
	fun EventStatusPicker(
		status: EventStatus,
		allowCancelled: Boolean,
		onStatusChange: (EventStatus) -> Unit
	) {
		val icon = fieldIcon(EventField.Status)
		val title = stringResource(2131820846)
		val confirmed = EventStatus.Confirmed to stringResource(2131820883)
		val tentative = EventStatus.Tentative to stringResource(2131820884)
		val cancelled = EventStatus.Cancelled to stringResource(2131820882)
		OptionPickerRow(
			icon,
			title,
			listOfNotNull(confirmed, tentative, if (!allowCancelled) null else cancelled),
			status,
			onStatusChange,
			null,
			false
		)
	}

	@Composable
	fun EventSummaryCard(
		event: EventDetails,
		locale: Locale,
		onClick: () -> Unit
	) {
		SectionCard(cardShape(), null, onClick = onClick) {
			EventSummaryContent(event, locale)
		}
	}
}
