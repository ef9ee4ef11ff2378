/*
 * Gathers independent helpers for Compose UI and calendar code that share no state between calls.
 * The focus search walks the Compose modifier-node tree using the file-private extension shims at
 * the end, which map short names onto node properties. It also uses nf0 to push and pop nodes on a
 * MutableVector stack. The date helpers all route through rj2.b, and the cursor readers turn a
 * column's null into a Kotlin null before any mapping.
 */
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
import unnamed.ComposeUiHelpersSupport.rj2
import unnamed.ComposeUiHelpersSupport.j02
import kotlinx.datetime.LocalDate as LocalDateK
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.foundation.layout.size

// A Compose runtime type under the name the code uses.
fun minusUnits(date: LocalDateK, value: Int, unit: DateTimeUnit.DateBased): LocalDateK =
    rj2.b(date, -value.toLong(), unit)

/**
 * The Int is widened to Long before the call, so minusUnits can negate Int.MIN_VALUE without
 * overflow; both helpers end in rj2.b.
 */
fun plusUnits(date: LocalDateK, value: Int, unit: DateTimeUnit.DateBased): LocalDateK =
    rj2.b(date, value.toLong(), unit)

/**
 * Searches below vl.g depth-first for the first FocusTargetModifierNode whose k1() ordinal is 0, 1 or 2; ordinal 3 is
 * passed over. Returns null when vl.g.t is false or nothing matches.
 */
fun findFocusTarget(vl: FocusTargetModifierNode): FocusTargetModifierNode? {
    // When the starting node is not attached, nothing is searched and null is returned at the end.
    val attached = vl.g.t
    if (attached) {
        if (!attached) {
            j02.c("visitChildren called on an unattached node")
        }
        // Holds the nodes still to visit; the last one added is taken next, which gives a
        // depth-first order.
        val stack = MutableVector<Modifier.Node>(16)
        val root = vl.g
        val child = root.l
        // With no child in its own chain, the search starts from the head nodes of the layout
        // node's children instead.
        if (child == null) {
            nf0.l(stack, root)
        } else {
            stack.add(child)
        }
        while (true) {
            val size = stack.size
            if (size == 0) {
                return null
            }
            var node: Modifier.Node? = stack.removeAt(size - 1) as Modifier.Node
            // Subtrees without focus target nodes (0x400) are expanded without visiting
            if ((node!!.j and 0x400) == 0) {
                nf0.l(stack, node)
                continue
            }
            // Walks along the chain through l until a node whose own kind set has the 0x400 bit;
            // only that first such node is inspected, then the outer loop takes the next stack
            // entry.
            while (node != null) {
                if ((node.i and 0x400) != 0) {
                    var branches: MutableVector<Modifier.Node>? = null
                    var current: Modifier.Node? = node
                    while (current != null) {
                        // An attached target is returned unless its state ordinal is 3; an
                        // unattached target is skipped.
                        if (current is FocusTargetModifierNode) {
                            if ((current as Modifier.Node).g.t) {
                                when (current.k1().ordinal) {
                                    0, 1, 2 -> return current
                                    3 -> {}
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        } else if ((current.i and 0x400) != 0 && current is DelegatingNode) {
                            // Scans the delegates: with exactly one matching delegate the walk
                            // descends into it directly, and with two or more the current slot is
                            // cleared and every matching delegate is queued in branches.
                            var delegate = current.v
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.i and 0x400) != 0) {
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.l
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next queued delegate, or null when branches is empty or was
                        // never created, which ends this walk.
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

fun invertMatrix(
    mat: FloatArray,
    inv: FloatArray,
): Boolean {
    // Arrays shorter than 16 are rejected before any read, leaving inv untouched.
    if (mat.size < 16 || inv.size < 16) return false

    val m00 = mat[0]
    val m01 = mat[1]
    val m02 = mat[2]
    val m03 = mat[3]
    val m10 = mat[4]
    val m11 = mat[5]
    val m12 = mat[6]
    val m13 = mat[7]
    val m20 = mat[8]
    val m21 = mat[9]
    val m22 = mat[10]
    val m23 = mat[11]
    val m30 = mat[12]
    val m31 = mat[13]
    val m32 = mat[14]
    val m33 = mat[15]

    // Six 2x2 minors from the first two groups of four entries, paired with six from the last two
    // groups, let the determinant and every cofactor share work.
    val v0 = m00 * m11 - m01 * m10
    val v1 = m00 * m12 - m02 * m10
    val v2 = m00 * m13 - m03 * m10
    val v3 = m01 * m12 - m02 * m11
    val v4 = m01 * m13 - m03 * m11
    val v5 = m02 * m13 - m03 * m12

    val v6 = m20 * m31 - m21 * m30
    val v7 = m20 * m32 - m22 * m30
    val v8 = m20 * m33 - m23 * m30
    val v9 = m21 * m32 - m22 * m31
    val v10 = m21 * m33 - m23 * m31
    val v11 = m22 * m33 - m23 * m32

    // Expansion over the paired minors; for the identity matrix only v0 and v11 are 1, so det = 1.
    val det = (v0 * v11) - (v1 * v10) + (v2 * v9) + (v3 * v8) - (v4 * v7) + (v5 * v6)
    // A singular matrix returns false before inv is written, so inv keeps its previous contents.
    if (det == 0f) {
        return false
    }

    val invDet = 1.0f / det

    // Each entry is an adjugate cofactor scaled by 1/det; for the identity, inv[0] = m11 * v11 * 1
    // = 1.
    inv[0] = ((m11 * v11) - (m12 * v10) + (m13 * v9)) * invDet
    inv[1] = (-(m01 * v11) + (m02 * v10) - (m03 * v9)) * invDet
    inv[2] = ((m31 * v5) - (m32 * v4) + (m33 * v3)) * invDet
    inv[3] = (-(m21 * v5) + (m22 * v4) - (m23 * v3)) * invDet

    inv[4] = (-(m10 * v11) + (m12 * v8) - (m13 * v7)) * invDet
    inv[5] = ((m00 * v11) - (m02 * v8) + (m03 * v7)) * invDet
    inv[6] = (-(m30 * v5) + (m32 * v2) - (m33 * v1)) * invDet
    inv[7] = ((m20 * v5) - (m22 * v2) + (m23 * v1)) * invDet

    inv[8] = ((m10 * v10) - (m11 * v8) + (m13 * v6)) * invDet
    inv[9] = (-(m00 * v10) + (m01 * v8) - (m03 * v6)) * invDet
    inv[10] = ((m30 * v4) - (m31 * v2) + (m33 * v0)) * invDet
    inv[11] = (-(m20 * v4) + (m21 * v2) - (m23 * v0)) * invDet

    inv[12] = (-(m10 * v9) + (m11 * v7) - (m12 * v6)) * invDet
    inv[13] = ((m00 * v9) - (m01 * v7) + (m02 * v6)) * invDet
    inv[14] = (-(m30 * v3) + (m31 * v1) - (m32 * v0)) * invDet
    inv[15] = ((m20 * v3) - (m21 * v1) + (m22 * v0)) * invDet

    return det != 0f
}

/**
 * Fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate; start 0, stop 8,
 * fraction 0.25 gives 2.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
    fraction * stop + (1.0f - fraction) * start

/**
 * Takes the fraction first, unlike lerp, and rounds the scaled difference half up: start 10, stop
 * 20, fraction 0.25 gives 10 + round(2.5) = 13.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
    start + Math.round((stop - start).toDouble() * fraction).toInt()

fun putSurroundingText(
    info: EditorInfo,
    text: CharSequence?,
    selectionHead: Int,
    selectionTail: Int,
) {
    // Creates the extras bundle on demand so the puts below never hit a null bundle.
    if (info.extras == null) {
        info.extras = Bundle()
    }
    // The text is copied into a SpannableStringBuilder, keeping its spans; null text is stored as
    // a null value under the key.
    val spannableText = if (text != null) SpannableStringBuilder(text) else null
    // These keys are the string constants androidx EditorInfoCompat reads, so an input method
    // using that library can get the text and the selection head and end.
    info.extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        spannableText,
    )
    info.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
        selectionHead,
    )
    info.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
        selectionTail,
    )
}

fun epochMillisToLocalDate(epochMillis: Long): LocalDate {
    val instant = Instant.ofEpochMilli(epochMillis)
    // Converts at UTC rather than the device zone, so millis just before a UTC midnight map to the
    // earlier day even where local time has passed midnight.
    val localZonedDateTime: ZonedDateTime = instant.atZone(ZoneOffset.UTC)
    return localZonedDateTime.toLocalDate()
}

fun requireNonNull(obj: Any?, message: String) {
    // Throws NullPointerException carrying message when obj is null; otherwise returns with no
    // effect.
    obj ?: throw NullPointerException(message)
}

fun capitalize(s: String, locale: Locale): String {
    var result = s
    // An empty string is returned unchanged.
    if (s.length > 0) {
        val firstCh = s[0]
        val newFirstCh: String
        // Only a lowercase first char is changed; a first char that is already upper or title
        // case, or not a letter, is kept.
        if (Character.isLowerCase(firstCh)) {
            var upperFirstCh = firstCh.toString().uppercase(locale)
            // Locale upper case can expand to several chars, for example German sharp s to SS,
            // which becomes Ss here.
            if (upperFirstCh.length > 1) {
                // Multi-char upper case forms keep only their first char upper-cased, except for U+0149
                if (firstCh != '\u0149') {
                    upperFirstCh = upperFirstCh[0] + upperFirstCh.substring(1).lowercase(Locale.ROOT)
                }
            } else {
                // For one-char results the locale mapping is compared with the root one: where
                // they differ, as with Turkish dotted I, the locale form is kept; otherwise the
                // title-case form is used, which differs for digraphs such as dz.
                val rootUpperFirstCh = firstCh.toString().uppercase(Locale.ROOT)
                if (upperFirstCh == rootUpperFirstCh) {
                    // Title case is the same as upper case for given character,
                    // use precompiled titlecase mapping for character
                    upperFirstCh = Character.toTitleCase(firstCh).toString()
                }
            }
            newFirstCh = upperFirstCh
        } else {
            newFirstCh = firstCh.toString()
        }
        // Only the first char is replaced; the rest of s is appended as is.
        result = newFirstCh + s.substring(1)
    }
    return result
}

/**
 * Maps the column's integer code; null or any unlisted value falls back to Confirmed.
 */
fun CursorRow.getEventStatus(col: Int): EventStatus = when (getIntOrNull(col)) {
    0 -> EventStatus.Tentative
    1 -> EventStatus.Confirmed
    2 -> EventStatus.Cancelled
    else -> EventStatus.Confirmed
}

// Bit-level initial estimate refined by two Newton iterations
fun cbrt(f: Float): Float {
    // Dividing the raw bits by 3 roughly thirds the exponent, giving a coarse first guess.
    val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
    // Each step is Newton's method for x^3 = f, x - (x - f / x^2) / 3; with f = 8 and x = 2 it
    // gives 2 - (2 - 2) / 3 = 2, a fixed point.
    val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
    return refined - (refined - f / (refined * refined)) * 0.33333334f
}

fun CursorRow.getIntOrNull(col: Int): Int? {
    // Checks isNull first so a null column comes back as null instead of being read as a number.
    return if (a.isNull(col)) null else a.getInt(col)
}

fun CursorRow.getLongOrNull(col: Int): Long? {
    // Same null check as getIntOrNull, for Long columns.
    return if (a.isNull(col)) null else a.getLong(col)
}

// ---- Names the code above uses: library internals under obfuscated names (with file-private
// ---- extension shims) and the app's small pieces. Classes and objects live in ComposeUiHelpersSupport

// Calls in the form the Java callers use (another name for plusUnits).
fun plusPeriod(date: LocalDateK, value: Int, unit: DateTimeUnit.DateBased): LocalDateK = plusUnits(date, value, unit)

/**
 * Gives the search its short names: t is isAttached, g the node, l child, j aggregateChildKindSet,
 * i kindSet and v delegate.
 */
private val Modifier.Node.t: Boolean get() = isAttached
private val androidx.compose.ui.node.DelegatableNode.g: Modifier.Node get() = node
/**
 * Casts to FocusTargetNode and reads focusState as an Enum so the search can switch on its
 * ordinal; it is called only on FocusTargetModifierNode instances.
 */
private fun Modifier.Node.k1(): Enum<*> = (this as androidx.compose.ui.focus.FocusTargetNode).focusState as Enum<*>
private val Modifier.Node.l: Modifier.Node? get() = child
private val Modifier.Node.j: Int get() = aggregateChildKindSet
private val Modifier.Node.i: Int get() = kindSet
private val DelegatingNode.v: Modifier.Node? get() = delegate
private object nf0 {
    /** Pushes the children of [node]'s layout node (their head nodes) onto [stack]. */
    fun l(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        // Children are pushed from last to first, so the child at index 0 ends on top of the stack
        // and is visited first.
        val children = node.requireLayoutNode().zSortedChildren
        for (i in children.size - 1 downTo 0) stack.add(children[i].nodes.head)
    }
    /**
     * Pops the last pushed node, or returns null for a null or empty stack, which the search
     * treats as the end of a branch list.
     */
    fun c0(stack: MutableVector<Modifier.Node>?): Modifier.Node? = if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
object ComposeUiHelpersSupport {
    object rj2 {
        /**
         * A negative value moves the date backward, which minusUnits relies on.
         */
        fun b(date: LocalDateK, value: Long, unit: DateTimeUnit.DateBased): LocalDateK = date.plus(value, unit)
    }
    object j02 {
        /**
         * Declared as Nothing so callers can use it where a value is expected; every call throws
         * IllegalStateException.
         */
        fun c(message: String): Nothing = throw IllegalStateException(message)
    }
}
