package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import java.util.Locale
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth

internal fun importTargetContent(
    selected: Boolean,
    target: ImportTargetState,
    showNote: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(
                    when {
                        !selected -> 2131820741
                        target.calendar != null -> 2131820737
                        else -> 2131820738
                    }
                ),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(if (selected) 2131820736 else 2131820742),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            if (showNote) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(2131820740),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        if (selected) {
            Icon(
                SelectedMarkIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

internal fun calendarContent(
    state: CalendarUiState,
    showTwoMonths: Boolean,
    showTimes: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    when (state) {
        CalendarLoading -> {
            MonthTitle("Calendula")
            MonthPlaceholder()
        }
        is CalendarLoaded -> {
            val timeZone = TimeZone.currentSystemDefault()
            val storedIndex = (LocalPreferences.current as Preferences)[VisibleMonthKey]
            // Months counted from year 0: index / 12 is the year, index % 12 the month.
            val monthIndex = storedIndex ?: currentMonthIndex(timeZone)
            val monthNumber = monthIndex % 12 + 1
            require(monthNumber in 1..12)
            val yearMonth = YearMonth(monthIndex / 12, Month.entries[monthNumber - 1])
            val cellWidth = (LocalScreenSize.current.width - MonthHorizontalPadding * 2f) / 7f
            val weeks = monthWeeks(yearMonth, state.firstDayOfWeek, state.events, timeZone)
            val currentYear = state.today.year
            val firstOfMonth = LocalDate.of(yearMonth.year, yearMonth.month.ordinal + 1, 1)
            MonthTitle(formatMonthTitle(firstOfMonth, Locale.getDefault(), currentYear, "LLLL", false))
            Spacer(Modifier.size(2.dp))
            WeekdayHeader(state.firstDayOfWeek, cellWidth)
            for (week in weeks) {
                WeekRow(
                    week,
                    yearMonth.month,
                    state.today,
                    showTwoMonths,
                    showTimes,
                    cellWidth,
                    WeekRowStyle(DefaultWeekRowColors),
                )
            }
        }
    }
}
