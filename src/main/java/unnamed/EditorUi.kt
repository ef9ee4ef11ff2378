/*
 * Builds the editor's modal pickers from Compose parts. optionList passes its rows, an
 * EditorOptionsBody, to section as the body, so every option list gets section's titled dialog
 * with a height cap. datePickerDialog exchanges days with the material3 picker as UTC epoch
 * milliseconds. Composable lambdas arrive as untyped function objects and are cast before they are
 * invoked with the current composer.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import de.pelrelor.calendula.R
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * The editor's dialog building blocks: a titled section dialog (title, header action, scrolling
 * body), a single-choice option list, a date picker, and the corner shapes of stacked chips.
 */
object EditorUi {
    /** A dialog with [title], an optional [header] action next to it and a scrolling [body]; dismissed outside or by back. */
    @JvmStatic
    fun section(title: String, onDismiss: Function0<*>, @Suppress("UNUSED_PARAMETER") fullScreen: Boolean, @Suppress("UNUSED_PARAMETER") flag: Boolean,
                header: Function2<*, *, *>?, body: Function2<*, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
                @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        // The dialog keeps no open flag of its own: back or an outside tap only calls onDismiss,
        // and the caller hides the dialog by no longer calling section.
        Dialog(onDismissRequest = { onDismiss.invoke() }) {
            Surface(shape = RoundedCornerShape(28.dp), tonalElevation = 6.dp) {
                Column(Modifier.padding(24.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1 gives the title all the width the header does not take, which
                        // pushes the header action to the row's end.
                        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                        // The header is invoked as a composable that takes the composer and a
                        // changed mask of 0. A null header leaves the title alone in the row.
                        @Suppress("UNCHECKED_CAST")
                        (header as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
                    }
                    Spacer(Modifier.padding(top = 12.dp))
                    // A body taller than 480dp scrolls inside this column instead of growing the
                    // dialog. For example, 20 rows of roughly 40dp each (800dp) scroll.
                    Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState())) {
                        // The body gets the column's scope first, then the composer and a changed
                        // mask of 0, so its content lays out as children of this scrolling column.
                        LambdaCasts.fn3<Any?, Composer, Int, Any?>(body).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }

    /** A dialog listing [options] (string ids of label and description from the given functions); choosing one calls [onSelect]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun optionList(title: String, options: List<*>, selected: Any?, labelOf: Function1<*, *>, onSelect: Function1<*, *>, onDismiss: Function0<*>,
                   descriptionOf: Function1<*, *>?, icon: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean,
                   composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        section(title, onDismiss, false, false, null, EditorOptionsBody(options, selected, labelOf as Function1<Any?, Any?>,
            onSelect as Function1<Any?, Any?>, descriptionOf as Function1<Any?, Any?>?, icon), composer, 0, 0)

    /** The material3 date picker dialog on [date]; OK hands the picked day to [onPick]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun datePickerDialog(date: LocalDate?, onPick: Function1<*, *>, onDismiss: Function0<*>, composer: Composer,
                         @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        // The day becomes its UTC midnight in epoch milliseconds, the form the material3 picker
        // uses for selections. A null date leaves no day chosen.
        val initial = date?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
        val state = rememberDatePickerState(initialSelectedDateMillis = initial)
        // Confirm passes the day to onPick only when one is selected, then dismisses in either
        // case. Cancel and outside taps dismiss without picking.
        DatePickerDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = {
                TextButton(onClick = {
                    val millis = state.selectedDateMillis
                    if (millis != null) {
                        // Reading the milliseconds back in UTC mirrors the conversion above, so
                        // the day handed on is the day shown, whatever the device's time zone.
                        val day = kotlinx.datetime.Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date
                        @Suppress("UNCHECKED_CAST")
                        (onPick as Function1<Any?, Any?>).invoke(day)
                    }
                    onDismiss.invoke()
                }) { Text(stringResource(R.string.done)) }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) } },
        ) { DatePicker(state) }
    }

    @JvmField val CIRCLE: Shape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Corners of a chip in a stack: large outside, small where it touches a neighbour. */
    @JvmStatic
    fun chipShape(style: ChipStyle, large: Float, small: Float): Shape = when (style) {
        // Arguments run top-start, top-end, bottom-end, bottom-start. With large 16 and small 4, a
        // top chip gets 16dp upper corners and 4dp lower corners where the next chip sits.
        ChipStyle.Top -> RoundedCornerShape(large.dp, large.dp, small.dp, small.dp)
        ChipStyle.Middle -> RoundedCornerShape(small.dp)
        // Bottom mirrors Top: small corners face the chip above, and large corners close the
        // stack.
        ChipStyle.Bottom -> RoundedCornerShape(small.dp, small.dp, large.dp, large.dp)
        ChipStyle.Single -> RoundedCornerShape(large.dp)
    }
}

/** The rows of an option list. */
class EditorOptionsBody(
    private val options: List<*>, private val selected: Any?, private val labelOf: (Any?) -> Any?, private val onSelect: (Any?) -> Any?,
    private val descriptionOf: ((Any?) -> Any?)?, private val icon: Any?,
) : EditorLambda() {
    @androidx.compose.runtime.Composable
    override fun Content(scope: Any?) {
        for (option in options) {
            // The whole row is the click target. onSelect receives the option, and the list itself
            // does not call onDismiss.
            Row(Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A row is selected when its option equals selected. The null onClick makes the
                // radio display-only, so the row's click handles it.
                RadioButton(selected = option == selected, onClick = null)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // labelOf must return a string resource id as an Int, or the cast fails.
                    Text(stringResource(labelOf(option) as Int))
                    // The second line is left out when there is no description function or it
                    // returns null for this option.
                    descriptionOf?.invoke(option)?.let { Text(stringResource(it as Int), style = MaterialTheme.typography.bodySmall) }
                }
                // When an icon is given, it is called for each row with that row's option as its
                // first argument and drawn at the row's end.
                @Suppress("UNCHECKED_CAST")
                (icon?.let { LambdaCasts.fn3<Any?, Composer, Int, Any?>(it) })?.invoke(option, currentComposer, 0)
            }
        }
    }
}
