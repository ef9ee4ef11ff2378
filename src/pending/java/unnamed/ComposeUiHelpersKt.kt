@file:JvmName("ComposeUiHelpersKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.coroutines.coroutineContext
import unnamed.oq1.*
import unnamed.ComposeUiHelpersSupport.rj2
import unnamed.ComposeUiHelpersSupport.j02
import kotlinx.datetime.LocalDate as nj2
import kotlinx.datetime.LocalDate as LocalDateK
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DateTimeUnit.DateBased as tv0
import kotlinx.datetime.DateTimeUnit.DateBased as rv0
import kotlinx.datetime.plus
import androidx.compose.ui.Modifier.Node as rq2
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetModifierNode as vl1
import androidx.compose.ui.node.DelegatingNode as vy0
import androidx.compose.foundation.layout.size

// A Compose runtime type under the name the code uses.
private typealias vz2 = androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>

/**
 * value is widened to Long before it is negated, so Int.MIN_VALUE does not overflow.
 */
fun minusUnits(date: nj2, value: Int, unit: tv0): nj2 =
    rj2.b(date, -value.toLong(), unit)

fun plusUnits(date: nj2, value: Int, unit: rv0): nj2 =
    rj2.b(date, value.toLong(), unit)

/**
 * Searches below vl.g depth-first for the first vl1 whose k1() ordinal is 0, 1 or 2; ordinal 3 is
 * passed over. Returns null when vl.g.t is false or nothing matches.
 */
fun findFocusTarget(vl: vl1): vl1? {
    val attached = vl.g.t
    if (attached) {
        if (!attached) {
            j02.c("visitChildren called on an unattached node")
        }
        val stack = vz2(0, arrayOfNulls<rq2>(16))
        val root = vl.g
        val child = root.l
        if (child == null) {
            nf0.l(stack, root)
        } else {
            stack.b(child)
        }
        while (true) {
            val size = stack.i
            if (size == 0) {
                return null
            }
            var node: rq2? = stack.l(size - 1) as rq2
            // Subtrees without focus target nodes (0x400) are expanded without visiting
            if ((node!!.j and 0x400) == 0) {
                nf0.l(stack, node)
                continue
            }
            while (node != null) {
                if ((node.i and 0x400) != 0) {
                    var branches: vz2? = null
                    var current: rq2? = node
                    while (current != null) {
                        if (current is vl1) {
                            if ((current as rq2).g.t) {
                                when (current.k1().ordinal) {
                                    0, 1, 2 -> return current
                                    3 -> {}
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        } else if ((current.i and 0x400) != 0 && current is vy0) {
                            var delegate = current.v
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.i and 0x400) != 0) {
                                    // A delegating node with exactly one matching delegate
                                    // continues straight into it. With several, all of them go
                                    // into branches and are taken one at a time.
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = vz2(0, arrayOfNulls<rq2>(16))
                                        }
                                        if (current != null) {
                                            branches.b(current)
                                            current = null
                                        }
                                        branches.b(delegate)
                                    }
                                }
                                delegate = delegate.l
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = nf0.c0(branches)
                    }
                    break
                }
                node = node.l
            }
        }
    }
    return null
}

// ---- Names the code above uses: library internals under obfuscated names (with file-private
// ---- extension shims) and the app's small pieces. Classes and objects live in ComposeUiHelpersSupport

// Calls in the form the Java callers use (another name for plusUnits/minusUnits).
fun plusPeriod(date: nj2, value: Int, unit: rv0): nj2 = plusUnits(date, value, unit)

fun minusPeriod(date: nj2, value: Int, unit: tv0): nj2 = minusUnits(date, value, unit)

private val vl1.t: Boolean get() = (this as androidx.compose.ui.Modifier.Node).isAttached
private val vl1.g: rq2 get() = (this as androidx.compose.ui.Modifier.Node).node
private fun rq2.k1(): Enum<*> = (this as androidx.compose.ui.focus.FocusTargetNode).focusState as Enum<*>
private val rq2.l: rq2? get() = child
private val rq2.j: Int get() = aggregateChildKindSet
private val rq2.i: Int get() = kindSet
private val vy0.v: rq2? get() = delegate
private fun vz2(size: Int, content: Array<rq2?>): vz2 = androidx.compose.runtime.collection.MutableVector(content, size)
private fun vz2.b(node: rq2) { add(node) }
private val vz2.i: Int get() = size
private fun vz2.l(index: Int): rq2 = removeAt(index)
private object nf0 {
    /** Pushes the children of [node]'s layout node (their head nodes) onto [stack]. */
    fun l(stack: vz2, node: rq2) {
        val children = node.requireLayoutNode().zSortedChildren
        for (i in children.size - 1 downTo 0) stack.add(children[i].nodes.head)
    }
    fun c0(stack: vz2?): rq2? = if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
object ComposeUiHelpersSupport {
    object rj2 {
        fun b(date: LocalDateK, value: Long, unit: DateTimeUnit.DateBased): LocalDateK = date.plus(value, unit)
    }
    object j02 {
        fun c(message: String): Nothing = throw IllegalStateException(message)
    }
}
