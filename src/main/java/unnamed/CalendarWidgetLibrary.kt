/*
 * Gives the widget code a few small pieces built on Compose types: a no-argument click callback
 * type, a reader for a State's current value, and DpValue, a Float wrapper that sorts by its
 * number. The file-wide opt-in lets every declaration here use Foundation APIs marked experimental
 * without annotating each one.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.text.handwriting.handwritingDetector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.Connector
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.connect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Library pieces CalendarWidgetUtils calls under other names: each hands on to
 * the public Compose API.
 */

/** A click callback. */
typealias Action = () -> Unit

/** The value of a state (State.value). */
fun <T> State<T>.getValue(): T = value

/** A Dp value boxed in state. */
data class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    /**
     * Orders by comparing the wrapped Floats, so DpValue(8f) against DpValue(16f) gives a negative
     * result, and equal numbers give 0.
     */
    override fun compareTo(other: DpValue): Int = value.compareTo(other.value)
}
