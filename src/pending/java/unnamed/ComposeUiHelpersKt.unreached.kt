// ComposeUiHelpersKt functions (file ComposeUiHelpersKt.kt) that nothing in the build calls and that need names existing nowhere; they wait here as unreached code.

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

/**
 * Holds the vector built by getFilledEventAvailableIcon on its first call. It stays null until
 * then, and every later call returns this same instance instead of building again.
 */
var filledEventAvailableCache: tx1? = null

/**
 * Cache for getOutlinedEventIcon. It is filled on the first call and returned unchanged
 * afterwards.
 */
var outlinedEventCache: tx1? = null

/**
 * Cache for getFileDownloadIcon. It is filled on the first call and returned unchanged afterwards.
 */
var fileDownloadCache: tx1? = null

/**
 * Cache for getPaletteIcon. It is filled on the first call and returned unchanged afterwards.
 */
var paletteCache: tx1? = null

/**
 * Declared to return Nothing, so it can only end by throwing. With no receiver in the coroutine
 * context the error is raised at once; with one, H is called with the content first, and the same
 * error follows if H ever returns.
 */
suspend fun provideContent(content: nh0): Nothing {
    // The element is looked up in the calling coroutine's context under h9.M. An element of
    // another type there makes the cast to bm0? throw instead of yielding null.
    val receiver = coroutineContext[h9.M] as bm0?

    if (receiver != null) {
        receiver.H(content)
    }

    error(
        "provideContent requires a ContentReceiver and should only be called " +
            "from GlanceAppWidget.provideGlance",
    )
}

/**
 * Removes the text between start and end, which may come in either order (7, 3 deletes the same
 * span as 3, 7). It then adjusts the stored selection for the removed span.
 */
fun deleteRange(composable: up4, start: Int, end: Int) {
    composable.k = false
    // The selection is read before the deletion, so kn3.h works from the value held before the
    // span was removed.
    val selection = composable.n

    val min = Math.min(start, end)
    val max = Math.max(start, end)

    composable.c(min, max, "")

    // With no stored selection, the deletion is the only change made.
    if (selection != null) {
        val newSelection = kn3.h(min, max, 0, selection.a)

        // When iu4.d holds for the adjusted value, the selection is cleared with f(null) and e is
        // not called. Otherwise the ends from iu4.g and iu4.f are passed to e.
        if (iu4.d(newSelection)) {
            composable.f(null)
            return
        }
        composable.e(iu4.g(newSelection), iu4.f(newSelection), null)
    }
}

/**
 * Replaces start..end (in either order) with text, but first trims what the new text shares with
 * the old range at both ends, so the buffer edit covers only the part that differs. Example:
 * buffer "hello world", range 0..5, text "help". The prefix "hel" matches, and the suffix check
 * stops at 'p' against 'o', so only 3..5 ("lo") is replaced by "p".
 */
fun replaceTextMinimally(
    up: up4,
    start: Int,
    end: Int,
    text: CharSequence,
) {
    // The range indexes this text directly, so both bounds must lie within its length.
    val originalText = up.i

    val min = Math.min(start, end)
    var replaceStart = min
    var replaceEnd = Math.max(start, end)

    // Figure out common prefix
    var replaceSourceStart = 0
    // The prefix scan advances both cursors while characters match. It stops at the end of the
    // range or at the end of the new text.
    while (
        replaceStart < replaceEnd &&
        replaceSourceStart < text.length &&
        text[replaceSourceStart] == originalText[replaceStart]
    ) {
        replaceStart++
        replaceSourceStart++
    }

    // Figure out common suffix
    var replaceSourceEnd = text.length
    // The suffix scan walks back from both ends but never past the matched prefix, so no character
    // is counted twice. Example: replacing "aa" at 0..2 with "a" matches one 'a' as prefix, and
    // this loop stops at once because replaceSourceStart already equals replaceSourceEnd.
    while (
        replaceStart < replaceEnd &&
        replaceSourceStart < replaceSourceEnd &&
        text[replaceSourceEnd - 1] == originalText[replaceEnd - 1]
    ) {
        replaceSourceEnd--
        replaceEnd--
    }

    // Both spans end up empty when text equals the range content, e.g. range 2..5 of "xxabc"
    // replaced by "abc". Then f(null) and p = null are called and the buffer is left as is.
    if (replaceStart == replaceEnd && replaceSourceStart == replaceSourceEnd) {
        // No change, don't edit the buffer
        up.f(null)
        up.p = null
    } else {
        // Replace the common content
        val subtext =
            if (replaceSourceStart == 0 && replaceSourceEnd == text.length) {
                // Nothing was trimmed from either end of text, so it is passed whole rather than
                // through subSequence.
                text
            } else {
                text.subSequence(startIndex = replaceSourceStart, endIndex = replaceSourceEnd)
            }

        // Only replaceStart..replaceEnd of the buffer is rewritten, using the trimmed slice of the
        // new text.
        up4.d(up, replaceStart, replaceEnd, subtext, 0, false, 24)
    }

    // The cursor goes after the whole new text, measured from the range's lower bound, however
    // much was trimmed; "help" inserted at 0 puts it at 4. This also runs in the no-change branch.
    val finalCursorPosition = text.length + min
    // Start and end are both finalCursorPosition, so the result is a collapsed selection.
    up.g(fm3.e(finalCursorPosition, finalCursorPosition))
}

/**
 * A null n or a null A makes the expression false, so a node with no coordinator never counts as
 * placed and attached. Both K() and J() must return true.
 */
fun isPlacedAndAttached(node: vl1): Boolean =
    node.n?.A?.K() == true && node.n?.A?.J() == true

// 261993005056L is the Tab key code (61) shifted into the upper 32 bits of the key value
fun isShiftTabKeyDown(event: KeyEvent): Boolean =
    event.isShiftPressed && ti0.o0(event) == 2 && ri0.C(event.keyCode.toLong() shl 32, 261993005056L)

/**
 * Same test as isShiftTabKeyDown except that Shift must be up, so at most one of the two returns
 * true for any event.
 */
fun isTabKeyDown(event: KeyEvent): Boolean =
    !event.isShiftPressed && ti0.o0(event) == 2 && ri0.C(event.keyCode.toLong() shl 32, 261993005056L)

/**
 * Returns an empty list when AppWidgetManager.getInstance yields null. Otherwise each widget id of
 * each kind becomes at most one preview.
 */
suspend fun collectWidgetPreviews(context: Context): List<WidgetPreview> {
    val manager = AppWidgetManager.getInstance(context) ?: return emptyList()
    val configStore = WidgetConfigStore(context)
    // Output follows the order of WidgetKind.v, with each kind's ids sorted ascending, so the same
    // set of widgets always yields the same list order.
    return WidgetKind.v.flatMap { kind ->
        manager.getAppWidgetIds(ComponentName(context, kind.g))
            .sorted()
            .mapNotNull { appWidgetId ->
                // Widgets without a laid out width are skipped
                if (manager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth") > 0) {
                    // A config read that throws, or that returns null, skips just that widget
                    // instead of failing the whole list.
                    val config = runCatching { configStore.c(appWidgetId) }.getOrNull()
                    if (config != null) {
                        // A preview is made only for ids with a positive appWidgetMinWidth and a
                        // readable config. Every other id maps to null and is removed by
                        // mapNotNull.
                        return@mapNotNull WidgetPreview(
                            appWidgetId,
                            kind,
                            xe5.c(kg0.D(context, za2.c, config) as jz2),
                        )
                    }
                }
                null
            }
    }
}

/**
 * Takes the entry for key in map, or key.b() when the map gives null, casts it to s75 and
 * evaluates a(map) against the same map. A value of any other type throws ClassCastException.
 */
fun resolveCompositionLocal(map: ue3, key: om3): Any? {
    val value = map[key]
    return ((value ?: key.b()) as s75).a(map)
}

/**
 * Creates an nv4 for the node's layout-node id and registers it in rectManager.d.a. It then flags
 * the node's slot in rectManager.c, raises rectManager.f, calls j() and returns the new request.
 */
fun bringIntoViewRequest(node: rq2, onRectChanged: qp1): nv4 {
    val layoutNode = nf0.k0(node)
    val id = layoutNode.h
    val rectManager = (k92.a(layoutNode) as ec).rectManager
    val callbacks = rectManager.d
    val callbacksById = callbacks.a
    val request = nv4(callbacks, id, node, onRectChanged)

    // The first request for an id becomes the head of that id's chain. Later requests for the same
    // id are linked after it through field d.
    var element = callbacksById.b(id)
    if (element == null) {
        callbacksById.i(id, request)
        element = request
    }

    // Append the new request to the end of the chain registered for this id
    var last = element as nv4
    // When the request was just stored as head, there is nothing to link. Otherwise the chain is
    // walked to its tail, so each registration costs time in proportion to the requests already
    // held for that id.
    if (last !== request) {
        while (true) {
            val next = last.d ?: break
            last = next
        }
        last.d = request
    }

    val nodeLayoutNode = nf0.k0(node.g)

    // Layout nodes whose m is -4 skip the slot update; all others get it.
    if (nodeLayoutNode.m != -4) {
        val rects = rectManager.c

        // rectManager.d gives this node's base offset into rects.b, and the word changed is the
        // one at that offset plus 2.
        val index = rectManager.d(nodeLayoutNode)
        val b = rects.b as LongArray
        val i = index + 2
        // Masking with 0x6fffffffffffffff clears bits 63 and 60, and OR-ing -0x7000000000000000
        // (0x9000000000000000) sets exactly those two bits. The net effect forces bits 63 and 60
        // to 1 and leaves the other 62 bits untouched.
        b[i] = (b[i] and 0x6fffffffffffffffL) or -0x7000000000000000L
    }

    // f is raised before j() runs, so j sees it already set.
    rectManager.f = true
    rectManager.j()
    return request
}

/**
 * j02.c is called when the node's g.t is false, before the view lookup. Any uy0 that is not an rq2
 * makes the cast throw.
 */
fun requireView(node: uy0): View {
    if (!(node as rq2).g.t) {
        j02.c("Cannot get View because the Modifier node is not currently attached.")
    }
    return k92.a(nf0.k0(node)) as View
}

/**
 * On API 30 and up the work goes to z1.h. Below that, a window of at most 2048 characters around
 * the initial selection is built and passed to putSurroundingText, with offsets relative to that
 * window.
 */
fun setSurroundingTextCompat(info: EditorInfo, text: CharSequence?) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        z1.h(info, text)
        return
    }
    // Below API 30, a null text throws NullPointerException here.
    val sourceText = text!!
    if (sdk >= 30) {
        z1.h(info, sourceText)
        return
    }
    val selStart = info.initialSelStart
    val selEnd = info.initialSelEnd
    // The initial selection may be reversed. selection1 is always the smaller bound and selection2
    // the larger, e.g. start 10 and end 4 give 4 and 10.
    val selection1 = if (selStart > selEnd) selEnd else selStart
    val selection2 = if (selStart > selEnd) selStart else selEnd
    val length = sourceText.length
    // A negative lower bound, or an upper bound past the text, sends null surrounding text with
    // offsets 0 and 0.
    if (selection1 < 0 || selection2 > length) {
        putSurroundingText(info, null, 0, 0)
    } else {
        val inputType = info.inputType and 4095 // class and variation bits
        if (inputType == 129 // TYPE_TEXT_VARIATION_PASSWORD
            || inputType == 225 // TYPE_TEXT_VARIATION_WEB_PASSWORD
            || inputType == 18
        ) { // TYPE_NUMBER_VARIATION_PASSWORD
            // Password fields never present their text to the IME
            putSurroundingText(info, null, 0, 0)
        } else {
            // Texts of at most 2048 characters are sent whole, with the selection offsets
            // unchanged.
            if (length <= 2048) {
                putSurroundingText(info, sourceText, selection1, selection2)
            } else {
                val selectionLength = selection2 - selection1
                // A selection longer than 1024 chars is left out
                val includedSelection = if (selectionLength > 1024) 0 else selectionLength
                val rightContextLength = sourceText.length - selection2
                // The window holds 2048 characters minus the kept selection. The left side may
                // claim up to 80 percent of that room, and the right side gets what the left does
                // not claim.
                val range = 2048 - includedSelection
                // Example: length 5000 with selection 3000..3010. range is 2038, the left claim is
                // min(3000, 1630) = 1630, so the right side takes min(1990, 408) = 408.
                var takeFromRange2 =
                    Math.min(rightContextLength, range - Math.min(selection1, (range * 0.8).toInt()))
                // The left side then takes whatever room the right left unused, up to selection1.
                // In the example that is min(3000, 1630) = 1630, so the window starts at 1370 and
                // is exactly 2048 characters long; with only 100 characters after the selection,
                // the left would take 1938.
                var takeFromRange1 = Math.min(selection1, range - takeFromRange2)
                var resultCharsIndex = selection1 - takeFromRange1
                // Don't split surrogate pairs at either end
                if (Character.isLowSurrogate(sourceText[resultCharsIndex])) {
                    resultCharsIndex++
                    takeFromRange1--
                }
                // A high surrogate as the last kept character is dropped by shortening the right
                // part by one.
                if (Character.isHighSurrogate(sourceText[selection2 + takeFromRange2 - 1])) {
                    takeFromRange2--
                }
                // In the example the selection maps to 1630..1640 inside the window.
                val newSelectionEnd = takeFromRange1 + includedSelection
                val resultCharsLength = newSelectionEnd + takeFromRange2
                val result =
                    if (includedSelection != selectionLength) {
                        TextUtils.concat(
                            sourceText.subSequence(resultCharsIndex, resultCharsIndex + takeFromRange1),
                            sourceText.subSequence(selection2, takeFromRange2 + selection2),
                        )
                    } else {
                        // Otherwise one contiguous slice covers the left context, the selection
                        // and the right context.
                        sourceText.subSequence(resultCharsIndex, resultCharsLength + resultCharsIndex)
                    }
                putSurroundingText(info, result, takeFromRange1, newSelectionEnd)
            }
        }
    }
}

/**
 * Reads four values from constraints through dl0.j, h, i and g, and packs them with el0.a in that
 * order.
 */
fun convertCornerRadii(constraints: Long): Long =
    el0.a(
        dl0.j(constraints),
        dl0.h(constraints),
        dl0.i(constraints),
        dl0.g(constraints),
    )

/**
 * The result holds entries only for keys in providedValues. A key already present in parentScope
 * is skipped unless that provided value's g flag is true.
 */
fun mergeCompositionLocals(
    providedValues: Array<qm3>,
    parentScope: ue3,
    previousScope: ue3,
): ue3 {
    val builder = ue3.j.a()
    for (ccl in providedValues) {
        val key = ccl.a
        if (ccl.g || !parentScope.containsKey(key)) {
            // key.d receives the provided value and previousScope's entry for the key, which is
            // null when it has none. An entry there that is not an s75 makes the cast throw.
            builder.put(key, key.d(ccl, previousScope[key] as s75?))
        }
    }

    return builder.a()
}

/**
 * Both checks run in order. minLines 0 with maxLines 3 reports the first message, 4 and 2 report
 * the second, and equal positive values such as 1 and 1 pass both.
 */
fun requireValidLineRange(minLines: Int, maxLines: Int) {
    if (!(minLines > 0 && maxLines > 0)) {
        m02.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
    }
    if (!(minLines <= maxLines)) {
        m02.a("minLines $minLines must be less than or equal to maxLines $maxLines")
    }
}

/**
 * Shows s13.F with confirm, dismiss, title and message content built from lambdas, and records a
 * restart object in the current scope.
 */
fun MessageDialog(
    message: String,
    onConfirm: fp1,
    onDismiss: fp1,
    composer: oq1,
    changed: Int,
) {
    composer.f0(-337004217)
    // dirty keeps one 3-bit slot per parameter above bit 0: 4 or 2 for message, 32 or 16 for
    // onConfirm, 256 or 128 for onDismiss. The larger value is chosen when composer.f or
    // composer.h returns true. message and onConfirm are always checked; onDismiss only when
    // changed leaves its slot empty.
    var dirty = (if (composer.f(message)) 4 else 2) or changed or (if (composer.h(onConfirm)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, so the second argument to composer.T is false only when every slot
    // carries its lower flag bit and bit 0 of dirty is clear. When composer.T returns false,
    // composer.W() is called instead of building the dialog.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // A non-null kg0.a?.a is used as the title as it is. Only when it is null is the title
        // loaded through q83.n.
        var title = kg0.a?.a
        if (title == null) {
            title = q83.n(composer, -1738500462, 2131820715, composer, false)
        } else {
            composer.d0(-1738501516)
            composer.p(false)
        }
        // The flags argument moves onDismiss's slot from bits 7-9 to bits 1-3 (dirty shr 6 and 0xe
        // turns 256 into 4 and 128 into 2), matching onDismiss as the first argument. It also adds
        // the fixed bits 0x1b0c30.
        s13.F(
            onDismiss,
            oh0.M(716833679, lt(onConfirm, 5.toByte()), composer),
            null,
            oh0.M(1080300177, lt(onDismiss, 6.toByte()), composer),
            oh0.M(1443766675, q10(title, 9.toByte()), composer),
            oh0.M(1625499924, mq0(title, message, 0.toByte()), composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            composer,
            ((dirty shr 6) and 0xe) or 0x1b0c30,
            16276,
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    // The object stored in scope.d captures the three arguments and the caller's changed value,
    // not dirty.
    if (scope != null) {
        scope.d = nq0(message, onConfirm, onDismiss, changed, 0.toByte())
    }
}

/**
 * Resolves each optional parameter whose bit is set in defaults, from 0x8 (modifier) up to 0x800
 * (onImeAction). It keeps the field value and its selection in remembered state and forwards
 * everything to BasicTextFieldWithDecoration.
 */
fun OutlinedTextFieldWithDefaults(
    value: String,
    onValueChange: qp1,
    label: String,
    modifier: sq2?,
    textStyle: ru4?,
    singleLine: Boolean,
    maxLines: Int,
    enabled: Boolean,
    keyboardType: Int,
    capitalization: Int,
    imeAction: Int,
    onImeAction: fp1?,
    visualTransformation: bz2?,
    composer: oq1,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var singleLine = singleLine
    var maxLines = maxLines
    var enabled = enabled
    var keyboardType = keyboardType
    var capitalization = capitalization
    var imeAction = imeAction
    composer.f0(-1106014518)
    // Each parameter has a 3-bit slot above bit 0: value at 4/2, onValueChange at 32/16, label at
    // 256/128, and so on up to capitalization at 536870912/268435456. A slot is filled from a
    // composer check only when changed leaves it empty.
    var dirty = if ((changed and 6) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(label)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var fieldModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter gets both bits of its slot (0xc00 for modifier), with no composer
        // check on the passed value.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    var style = textStyle
    // textStyle differs: when defaulted, its slot gets 8192 rather than both bits. That slot is
    // cleared with and 0xe000.inv() once the default style is resolved.
    if ((changed and 0x6000) == 0) {
        val styleFlag =
            if ((defaults and 0x10) == 0) {
                if (composer.f(textStyle)) 16384 else 8192
            } else {
                8192
            }
        dirty = dirty or styleFlag
    }
    val singleLineDefault = defaults and 0x20
    if (singleLineDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(singleLine)) 131072 else 65536)
    }
    val maxLinesDefault = defaults and 0x40
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
    }
    val enabledDefault = defaults and 0x80
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 8388608 else 4194304)
    }
    val keyboardTypeDefault = defaults and 0x100
    if (keyboardTypeDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.d(keyboardType)) 67108864 else 33554432)
    }
    val capitalizationDefault = defaults and 0x200
    if (capitalizationDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.d(capitalization)) 536870912 else 268435456)
    }
    val imeActionDefault = defaults and 0x400
    // imeAction opens the second flag word. A defaulted imeAction gives 6 and discards changed1
    // entirely; otherwise changed1 is kept, with 4 or 2 added when its slot is empty.
    val dirtyBase =
        if (imeActionDefault != 0) {
            6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (composer.d(imeAction)) 4 else 2)
        } else {
            changed1
        }
    val onImeActionDefault = defaults and 0x800
    var dirty1 =
        if (onImeActionDefault != 0) {
            dirtyBase or 0x30
        } else {
            dirtyBase or (if (composer.h(onImeAction)) 32 else 16)
        }
    // The visualTransformation slot (0x180) is always set to both bits, with no composer check.
    dirty1 = dirty1 or 0x180
    val imeHandler: fp1?
    val transformation: bz2?
    if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
        composer.Y()
        // When bit 0 of changed is set and composer.B() is false, the passed values are kept and
        // only the textStyle slot is cleared. Otherwise the defaults below are applied.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            imeHandler = onImeAction
            transformation = visualTransformation
        } else {
            fieldModifier = if (modifierDefault != 0) s13.p0(fd4.d(pq2.g, 1.0f), 0.0f, 4.0f, 1) else fieldModifier
            if ((defaults and 0x10) != 0) {
                // The default style is field b.h of the vn2 read from composition local yn2.b.
                style = (composer.j(yn2.b) as vn2).b.h
                dirty = dirty and 0xe000.inv()
            }
            if (singleLineDefault != 0) {
                singleLine = true
            }
            if (maxLinesDefault != 0) {
                maxLines = 1
            }
            if (enabledDefault != 0) {
                enabled = true
            }
            // Defaulted integers take fixed values: keyboardType 1, capitalization 3 and imeAction
            // 1, alongside singleLine true and maxLines 1.
            keyboardType = if (keyboardTypeDefault != 0) 1 else keyboardType
            capitalization = if (capitalizationDefault != 0) 3 else capitalization
            if (imeActionDefault != 0) {
                imeAction = 1
            }
            imeHandler = if (onImeActionDefault != 0) null else onImeAction
            transformation = v45.j
        }
        composer.q()
        // The first remembered slot holds the editable field value. It is created once with ht4(6,
        // 0L, value) and reused on later passes, so selection and composition survive
        // recomposition.
        var state = composer.Q()
        val empty = cj0.a
        if (state === empty) {
            state = un3.p(ht4(6, 0L, value))
            composer.n0(state)
        }
        val fieldValueState = state as tz2
        val current = fieldValueState.value as ht4
        val selection = current.b
        val composition = current.c
        // Each pass combines the latest value text with the remembered selection and composition,
        // so an outside change to value keeps the caret position.
        val fieldValue = ht4(ck(value), selection, composition)
        val valueChanged = composer.f(fieldValue)
        var syncEffect = composer.Q()
        // The sync effect is rebuilt only when composer.f reports that fieldValue changed. It is
        // handed to px4.v on every pass.
        if (valueChanged || syncEffect === empty) {
            syncEffect = ky0(fieldValue, fieldValueState, 24.toByte())
            composer.n0(syncEffect)
        }
        px4.v(syncEffect as fp1, composer)
        // True when value's slot holds exactly 4, set either by changed or by composer.f(value)
        // returning true. In that case a fresh state holding value replaces the remembered one.
        val valueParamChanged = (dirty and 0xe) == 4
        var lastValue = composer.Q()
        if (valueParamChanged || lastValue === empty) {
            lastValue = un3.p(value)
            composer.n0(lastValue)
        }
        val lastValueState = lastValue as tz2
        // The change callback is rebuilt when lastValueState changed or when onValueChange's slot
        // is exactly 32. It captures onValueChange together with both states.
        val callbackInvalid = composer.f(lastValueState) or ((dirty and 0x70) == 32)
        var onFieldValueChange = composer.Q()
        if (callbackInvalid || onFieldValueChange === empty) {
            onFieldValueChange = h2(onValueChange, fieldValueState, lastValueState, 26.toByte())
            composer.n0(onFieldValueChange)
        }
        // dirty and 0x7fffff80 clears bit 0 and the first two slots, because fieldValue and the
        // wrapped callback are not the caller's value and onValueChange, so the callee must check
        // them itself. label through capitalization keep their slots, and dirty1 and 0x3fe keeps
        // imeAction, onImeAction and transformation.
        BasicTextFieldWithDecoration(
            fieldValue,
            onFieldValueChange as qp1,
            label,
            fieldModifier!!,
            style!!,
            singleLine,
            maxLines,
            enabled,
            keyboardType,
            capitalization,
            imeAction,
            imeHandler,
            transformation!!,
            composer,
            dirty and 0x7fffff80,
            dirty1 and 0x3fe,
        )
    } else {
        composer.W()
        imeHandler = onImeAction
        transformation = visualTransformation
    }
    val scope = composer.u()
    if (scope != null) {
        // The restart object captures the resolved values, such as the default modifier and style,
        // together with the original changed, changed1 and defaults.
        scope.d = o02(
            value, onValueChange, label, fieldModifier, style, singleLine, maxLines, enabled,
            keyboardType, capitalization, imeAction, imeHandler, transformation, changed, changed1, defaults,
        )
    }
}

/**
 * Every parameter is compared here, since none has a default. It prepares colour, keyboard
 * options, IME actions and, for multi-line fields, a remembered ba0 state, then passes them to
 * yp3.c with a decoration lambda.
 */
fun BasicTextFieldWithDecoration(
    value: ht4,
    onValueChange: qp1,
    label: String,
    modifier: sq2,
    textStyle: ru4,
    singleLine: Boolean,
    maxLines: Int,
    enabled: Boolean,
    keyboardType: Int,
    capitalization: Int,
    imeAction: Int,
    onImeAction: fp1?,
    visualTransformation: bz2,
    composer: oq1,
    changed: Int,
    changed1: Int,
) {
    val text = value.a
    composer.f0(1269154461)
    var dirty = if ((changed and 6) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(textStyle)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(singleLine)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.d(keyboardType)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.d(capitalization)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.d(imeAction)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(onImeAction)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.f(visualTransformation)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
        composer.Y()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
        }
        composer.q()
        // 16L marks an unspecified text color
        val color: Long
        // Colour is picked in this order: a disabled field always takes theme colour a.s. An
        // enabled field keeps the style's own colour when it is not 16L, and otherwise takes theme
        // colour a.q.
        if (!enabled) {
            composer.d0(-113243315)
            color = (composer.j(yn2.b) as vn2).a.s
            composer.p(false)
        } else if (textStyle.c() != 16L) {
            composer.d0(-113241086)
            composer.p(false)
            color = textStyle.c()
        } else {
            composer.d0(-113239418)
            color = (composer.j(yn2.b) as vn2).a.q
            composer.p(false)
        }
        // ru4.a receives textStyle and the colour chosen above. The result is used both for the
        // field and for the decoration lambda.
        val style = ru4.a(textStyle, color, 0L, null, null, 0L, 0L, null, 16777214)
        val empty = cj0.a
        val fieldState: ba0?
        if (singleLine) {
            composer.d0(784682080)
            composer.p(false)
            fieldState = null
        } else {
            composer.d0(-113234642)
            // flags gathers value's slot in bits 1-3 and moves the visualTransformation slot from
            // dirty1 bits 7-9 down to bits 4-6.
            val flags = (dirty and 0xe) or ((dirty1 shr 3) and 0x70)
            val textChanged = composer.f(text.h)
            // For the transformation slot, 0 or any value with bit 6 set lets composer.f decide,
            // 16 and 48 count as unchanged without asking, and 32 forces a rebuild. A change in
            // text.h also forces it.
            val transformInvalid =
                ((((flags and 0x70) xor 0x30) > 32 && composer.f(visualTransformation)) || (flags and 0x30) == 32) or
                    textChanged
            var transformed = composer.Q()
            if (transformInvalid || transformed === empty) {
                transformed =
                    if (s32.k(visualTransformation, v45.j)) {
                        null
                    } else {
                        val annotated = ck(text.h)
                        b25(annotated, q43.a)
                    }
                composer.n0(transformed)
            }
            val transformedText = transformed as b25?
            var state = composer.Q()
            if (state === empty) {
                state = ba0()
                composer.n0(state)
            }
            fieldState = state as ba0
            // The same slot test is applied to value (xor 6, threshold 4, forced at 4), combined
            // with changes to fieldState and to the transformed text.
            val effectInvalid = composer.h(fieldState) or
                ((((flags and 0xe) xor 6) > 4 && composer.f(value)) || (flags and 6) == 4) or
                composer.h(transformedText)
            var effect = composer.Q()
            if (effectInvalid || effect === empty) {
                effect = zr(fieldState, value, transformedText, 19.toByte())
                composer.n0(effect)
            }
            px4.v(effect as fp1, composer)
            composer.p(false)
        }
        val keyboardOptions = m72(capitalization, keyboardType, imeAction, 114)
        var keyboardActions: k72?
        if (onImeAction == null) {
            composer.d0(785160441)
            composer.p(false)
            keyboardActions = null
        } else {
            composer.d0(785160442)
            val actionChanged = composer.f(onImeAction)
            var action = composer.Q()
            if (actionChanged || action === empty) {
                action = wk(onImeAction, 3.toByte())
                composer.n0(action)
            }
            val imeActionHandler = action as qp1
            keyboardActions = k72(
                imeActionHandler, imeActionHandler, imeActionHandler,
                imeActionHandler, imeActionHandler, imeActionHandler,
            )
            composer.p(false)
        }
        if (keyboardActions == null) {
            keyboardActions = k72.g
        }
        val cursorBrush = xg4((composer.j(yn2.b) as vn2).a.a)
        // For single-line fields fieldState is null, so r31 receives null.
        val fieldStateValue = fieldState?.g
        val fieldModifier = bj0.s(modifier, r31(fieldStateValue, 1.toByte()))
        val stateChanged = composer.h(fieldState)
        var layoutCallback = composer.Q()
        if (stateChanged || layoutCallback === empty) {
            layoutCallback = aa0(fieldState, 1.toByte())
            composer.n0(layoutCallback)
        }
        // The first flag word passes value and onValueChange as they are (0x7e), moves enabled's
        // slot from bits 22-24 to bits 10-12, and moves singleLine's from bits 16-18 to bits
        // 25-27. The second word moves maxLines from bits 19-21 to bits 1-3 and the transformation
        // from dirty1 bits 7-9 to bits 4-6.
        yp3.c(
            value,
            onValueChange,
            fieldModifier,
            enabled,
            style,
            keyboardOptions,
            keyboardActions,
            singleLine,
            0,
            maxLines,
            visualTransformation,
            layoutCallback as qp1,
            cursorBrush,
            oh0.M(642723328, jy1(value, label, style, fieldState, 10.toByte()), composer),
            composer,
            (dirty and 0x7e) or ((dirty shr 12) and 0x1c00) or ((dirty shl 9) and 0xe000000),
            ((dirty shr 18) and 0xe) or 0x30000 or ((dirty1 shr 3) and 0x70),
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The restart object gets the arguments as passed, together with changed and changed1.
        scope.d = p02(
            value, onValueChange, label, modifier, textStyle, singleLine, maxLines, enabled,
            keyboardType, capitalization, imeAction, onImeAction, visualTransformation, changed, changed1,
        )
    }
}

/**
 * Builds a fixed set of sample events around today's month and lays out the current month and its
 * neighbours with CalendarLayout. The result is remembered and shown through oa5.a with a content
 * lambda; mode and showDetails go only into that lambda.
 */
fun CalendarView(
    mode: CalendarMode,
    locale: LocaleInfo,
    showDetails: Boolean,
    spacing: Float,
    modifier: sq2?,
    composer: oq1,
    changed: Int,
) {
    composer.f0(-2084123766)
    // mode and locale are compared by ordinal, so two uses of the same enum constant always
    // compare equal.
    var dirty = if ((changed and 6) == 0) (if (composer.d(mode.ordinal)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(locale.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(showDetails)) 256 else 128)
    }
    // The modifier slot is always forced to 0x6000 instead of being checked.
    val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composer.c(spacing)) 2048 else 1024) else dirty) or 0x6000
    val nextModifier: sq2?
    if (composer.T(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        // The time zone is read once from ho3.i() and remembered. today is recomputed only when
        // composer.f reports that the zone changed.
        var zoneValue = composer.Q()
        val empty = cj0.a
        if (zoneValue === empty) {
            zoneValue = ho3.i()
            composer.n0(zoneValue)
        }
        val timeZone = zoneValue as hx4
        val zoneChanged = composer.f(timeZone)
        var todayValue = composer.Q()
        if (zoneChanged || todayValue === empty) {
            todayValue = io3.V(v12.a.p(), timeZone).a()
            composer.n0(todayValue)
        }
        val today = todayValue as nj2
        // Sample data is rebuilt when locale's slot is exactly 32, or when today or the zone
        // changed. A change to mode or showDetails alone keeps the remembered data.
        val invalid = ((dirtyAll and 0x70) == 32) or composer.f(today) or composer.f(timeZone)
        var dataValue = composer.Q()
        if (invalid || dataValue === empty) {
            // firstOfMonth is built from the month's year and b(). All but three sample events sit
            // at fixed offsets from it, computed with plusUnits and yv0.a.
            val month = fm3.o(today)
            val firstOfMonth = nj2(month.g.year, month.b())
            val eventFactory = PreviewEventFactory(timeZone)
            // Fixed set of sample events spread over the current month
            val sampleEvents = buildList {
                add(eventFactory.a(plusUnits(firstOfMonth, 9, yv0.a), 3))
                add(eventFactory.e(plusUnits(firstOfMonth, 1, yv0.a), 9, 0, 60, 0))
                add(eventFactory.e(plusUnits(firstOfMonth, 4, yv0.a), 14, 0, 120, 1))
                add(eventFactory.e(plusUnits(firstOfMonth, 7, yv0.a), 11, 0, 60, 3))
                add(eventFactory.e(plusUnits(firstOfMonth, 15, yv0.a), 10, 0, 60, 0))
                add(eventFactory.e(plusUnits(firstOfMonth, 18, yv0.a), 16, 0, 60, 2))
                add(eventFactory.e(plusUnits(firstOfMonth, 22, yv0.a), 8, 0, 120, 1))
                add(eventFactory.e(plusUnits(firstOfMonth, 25, yv0.a), 13, 0, 60, 3))
                // These three events are placed on today itself, wherever today falls in the
                // month.
                add(eventFactory.e(today, 9, 0, 60, 0))
                add(eventFactory.e(today, 12, 0, 60, 1))
                add(eventFactory.e(today, 15, 0, 120, 3))
            }
            val weeks = CalendarLayout.g(month, locale, sampleEvents, timeZone)
            val monthEvents = weeks.flatMap { it.a }
            val eventsByDay = CalendarLayout.d(monthEvents, sampleEvents, timeZone)
            val monthModel = MonthModel(month, today, weeks, eventsByDay, timeZone)
            val monthIndex = CalendarLayout.h(month)
            // The pager covers three months: the one before, the current one and the one after.
            // Month index 10 gives 9..11, and each month is laid out with the same sample events.
            val monthRange = (monthIndex - 1)..(monthIndex + 1)
            val monthsByIndex = monthRange.associateWith { index ->
                val otherMonth = CalendarLayout.m(index)
                CalendarLayout.g(otherMonth, locale, sampleEvents, timeZone).map { CalendarLayout.c(it, otherMonth) }
            }
            val weekRange = CalendarLayout.l(monthRange, locale)
            // For each week in the range covering those months, seven consecutive days starting at
            // CalendarLayout.k(week, locale) are passed with the events to CalendarLayout.e.
            val daysByWeek = weekRange.associateWith { week ->
                val days = (0 until 7).map { day -> plusUnits(CalendarLayout.k(week, locale), day, yv0.a) }
                CalendarLayout.e(days, sampleEvents, timeZone)
            }
            val pagerModel = PagerModel(today, monthsByIndex, daysByWeek, locale, ho3.i())
            dataValue = CalendarData(monthModel, pagerModel)
            composer.n0(dataValue)
        }
        val data = dataValue as CalendarData
        val content = oh0.M(270301071, dj(locale, mode, data, showDetails, today, timeZone), composer)
        // The shift brings spacing's slot from bits 10-12 down to bits 1-3, and the forced 0x6000
        // becomes 0x30 in the second slot. 0xc00 is added on top.
        val shifted = dirtyAll shr 9
        oa5.a(spacing, 0.0f, content, composer, (shifted and 0x70) or ((shifted and 0xe) or 0xc00))
        nextModifier = pq2.g
    } else {
        composer.W()
        nextModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = dv2(mode, locale, showDetails, spacing, nextModifier, changed)
    }
}

/**
 * The second is 0 when bit 4 of mask is set and 59 otherwise, so mask 4 gives hh:mm:00 and mask 0
 * gives hh:mm:59. The month comes from date.c(), while year and day come from date.g.
 */
fun createLocalDateTime(
    date: nj2,
    hour: Int,
    minute: Int,
    mask: Int,
): xj2 {
    val second = if ((mask and 4) != 0) 0 else 59
    val localDate = date.g
    return xj2(localDate.year, date.c(), localDate.dayOfMonth, hour, minute, second)
}

/**
 * Returns g22.a when there are no beyond-bounds intervals and no visible items. Otherwise it
 * returns a ry2 holding the indices in the intervals' span plus visible indices outside it, sorted
 * ascending.
 */
fun computeVisibleItemIndices(
    itemProvider: cd2,
    state: md2,
    beyondBoundsInfo: gy,
): ry2? {
    val visibleItems = s32.y(state.g).c
    val intervals = beyondBoundsInfo.a
    val intervalCount = intervals.i
    var minIndex = 1
    if (intervalCount == 0 && visibleItems.isEmpty()) {
        return g22.a
    }
    val indices = ry2()
    val maxIndex: Int
    if (beyondBoundsInfo.a.i != 0) {
        val size = intervals.i
        if (size == 0) {
            bz2.f("MutableVector is empty.")
            return null
        }
        val content = intervals.g
        // minIndex becomes the smallest start over all intervals and end the largest end, e.g.
        // intervals 5..8 and 3..6 give 3..8.
        minIndex = (content[0] as kc2).a
        for (index in 0 until size) {
            val start = (content[index] as kc2).a
            if (start < minIndex) {
                minIndex = start
            }
        }
        if (minIndex < 0) {
            m02.a("negative minIndex")
        }
        val size2 = intervals.i
        if (size2 == 0) {
            bz2.f("MutableVector is empty.")
            return null
        }
        val content2 = intervals.g
        var end = (content2[0] as kc2).b
        for (index in 0 until size2) {
            val intervalEnd = (content2[index] as kc2).b
            if (intervalEnd > end) {
                end = intervalEnd
            }
        }
        // The upper bound is capped at the last item, e.g. end 8 with 6 items gives 5.
        maxIndex = Math.min(end, itemProvider.b() - 1)
    } else {
        // With no intervals, minIndex stays 1 and maxIndex is 0. The range loop below then adds
        // nothing, and every in-bounds visible index passes the outside-range test.
        maxIndex = 0
    }
    val visibleCount = visibleItems.a()
    for (index in 0 until visibleCount) {
        val item = visibleItems.get(index) as kd2
        val itemIndex = qg0.v(itemProvider, item.a, item.c)
        // A visible item inside minIndex..maxIndex is skipped because the range loop adds it.
        // Resolved indices that are negative, or not below the item count, are dropped.
        if ((minIndex > itemIndex || itemIndex > maxIndex) && itemIndex >= 0 && itemIndex < itemProvider.b()) {
            indices.a(itemIndex)
        }
    }
    for (index in minIndex..maxIndex) {
        indices.a(index)
    }
    // Only the first b entries of the backing array a are sorted; when none were added, the sort
    // is skipped.
    val count = indices.b
    if (count == 0) {
        return indices
    }
    val values = indices.a
    values.sort(0, count)
    return indices
}

/**
 * Returns -1 when leftPage equals rightPage; otherwise it passes a sum to zn2.M. leftPage 1 gives
 * just the offset; leftPage 3 with target 100, count 50 and offset 10 gives 100 + 50 + 10 = 160;
 * leftPage 0 gives the offset minus the target.
 */
fun computeFadeFraction(
    firstVisiblePageOffset: Float,
    firstVisiblePageCount: Float,
    targetPageCount: Float,
    leftPage: Int,
    rightPage: Int,
): Int {
    if (leftPage == rightPage) {
        return -1
    }

    return zn2.M(
        targetPageCount * (leftPage - 1).coerceAtMost(1) +
            (firstVisiblePageCount * (leftPage - 2).coerceAtLeast(0) + firstVisiblePageOffset),
    )
}

/**
 * For w92.Horizontal the four values keep the order j, h, i, g, as in convertCornerRadii. For any
 * other orientation the pairs trade places, giving i, g, j, h.
 */
fun flipInsetsForOrientation(constraints: Long, orientation: w92): Long {
    val horizontal = w92.Horizontal
    return el0.a(
        if (orientation == horizontal) dl0.j(constraints) else dl0.i(constraints),
        if (orientation == horizontal) dl0.h(constraints) else dl0.g(constraints),
        if (orientation == horizontal) dl0.i(constraints) else dl0.j(constraints),
        if (orientation == horizontal) dl0.g(constraints) else dl0.h(constraints),
    )
}

/**
 * Edges count as inside: x equal to rect.a or rect.c passes. A rect whose a exceeds c contains no
 * point.
 */
fun rectContains(rect: go3, x: Float, y: Float): Boolean =
    x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y

/**
 * The first value is always 0, and the third is kept only when bit 4 of mask is set. Mask 4 keeps
 * dl0.i and mask 0 turns it into 0; the second and fourth values pass through.
 */
fun withZeroLeft(mask: Int, constraints: Long): Long =
    el0.a(
        0,
        dl0.h(constraints),
        if ((mask and 4) != 0) dl0.i(constraints) else 0,
        dl0.g(constraints),
    )

/**
 * Bits 8 and 0x10 of defaults null out onClick and onClickLabel. The action and semantics lambdas
 * are remembered and rebuilt only when their inputs change.
 */
fun withSemanticsAction(
    modifier: sq2,
    label: String,
    type: String,
    item: sn0,
    onClick: fp1?,
    onClickLabel: String?,
    composer: oq1,
    changed: Int,
    defaults: Int,
): sq2 {
    val onClick2: fp1? = if ((defaults and 8) != 0) null else onClick
    val clickLabel = if ((defaults and 0x10) != 0) null else onClickLabel
    val actionLabel = io3.S(2131820887, composer)
    val handler = composer.j(wj0.m) as ju1
    val keys = arrayOf<Any?>(label, type, item)
    val handlerChanged = composer.h(handler)
    // The same slot test is applied to item, label and type. The composer is asked only when a
    // slot is empty or has its top bit set, and a slot reading exactly 2048, 32 or 256 forces a
    // rebuild; a change in handler also rebuilds the action.
    val itemFlags = (changed and 0x1c00) xor 0xc00
    var actionInvalid = handlerChanged or ((itemFlags > 2048 && composer.h(item)) || (changed and 0xc00) == 2048)
    val labelFlags = (changed and 0x70) xor 0x30
    actionInvalid = actionInvalid or ((labelFlags > 32 && composer.f(label)) || (changed and 0x30) == 32)
    val typeFlags = (changed and 0x380) xor 0x180
    actionInvalid = actionInvalid or ((typeFlags > 256 && composer.f(type)) || (changed and 0x180) == 256)
    var action = composer.Q()
    val empty = cj0.a
    if (actionInvalid || action === empty) {
        action = qt(handler, item, label, type, 1.toByte())
        composer.n0(action)
    }
    val onAction = action as fp1
    // The keys array is copied to a new array holding the same three elements before going to fm4.
    val keysCopy = keys.copyOf(3)
    val saver = tn0(onAction, 0.toByte())
    val withState = modifier.O(fm4(null, null, keysCopy, saver, 3))
    var clickModifier: sq2 = pq2.g
    // Without onClick, pq2.g is combined in place of a ql5.x modifier.
    if (onClick2 != null) {
        clickModifier = ql5.x(clickModifier, false, clickLabel, null, onClick2, 13)
    }
    val combined = withState.O(clickModifier)
    // Semantics are rebuilt on the same slot tests plus a change in actionLabel. A change of
    // handler alone does not rebuild them.
    val semanticsInvalid = composer.f(actionLabel) or
        ((itemFlags > 2048 && composer.h(item)) || (changed and 0xc00) == 2048) or
        ((labelFlags > 32 && composer.f(label)) || (changed and 0x30) == 32) or
        ((typeFlags > 256 && composer.f(type)) || (changed and 0x180) == 256)
    var semantics = composer.Q()
    if (semanticsInvalid || semantics === empty) {
        val semanticsBlock = di(actionLabel, item, label, type, 3.toByte())
        composer.n0(semanticsBlock)
        semantics = semanticsBlock
    }
    return q44.b(combined, true, semantics as qp1)
}

/**
 * A negative timeout throws IllegalArgumentException, and zero returns gq itself without wrapping.
 * Any positive timeout wraps it through cd, cj1 and rs0.
 */
fun debounce(gq: gq1, timeoutMillis: Long): vi1 {
    if (timeoutMillis < 0L) {
        throw IllegalArgumentException("Debounce timeout should not be negative")
    }

    if (timeoutMillis == 0L) {
        return gq
    }

    val timeout = cd(timeoutMillis, 4.toByte())
    val debounced = cj1(timeout, gq, null)
    return rs0(debounced, 2.toByte())
}

fun getFocusedChild(vl: vl1): vl1? {
    // The child comes from the focus owner found through vl's owner. It is returned only when its
    // t flag is true.
    val focusedChild = ((nf0.l0(vl) as ec).focusOwner as fl1).g()
    return if (focusedChild != null && focusedChild.t) focusedChild else null
}

/**
 * Falls back to go3.e when vl.t is false, when n is null, or when og0.y(n).T() is false. In every
 * other case the rect comes from i1.
 */
fun getFocusedRect(vl: vl1): go3 {
    if (vl.t) {
        val coordinator = vl.n
        if (coordinator != null) {
            val coordinates = og0.y(coordinator).takeIf { it.T() }
            if (coordinates != null) {
                return vl.i1(coordinates)
            }
        }
    }
    return go3.e
}

/**
 * Built on the first call and kept in outlinedEventCache. Every later call returns that instance
 * without rebuilding.
 */
fun getOutlinedEventIcon(): tx1 {
    if (outlinedEventCache != null) {
        return outlinedEventCache!!
    }

    outlinedEventCache = sx1(
        "Outlined.Event", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
        0, false, 96,
    ).apply {
        // Opaque black fill
        val xg = xg4(-72057594037927936L)
        val jp1 = jp(1.toByte())
        jp1.k(19.0f, 4.0f)
        jp1.h(-1.0f)
        jp1.i(18.0f, 2.0f)
        jp1.h(-2.0f)
        jp1.p(2.0f)
        jp1.i(8.0f, 4.0f)
        jp1.i(8.0f, 2.0f)
        jp1.i(6.0f, 2.0f)
        jp1.p(2.0f)
        jp1.i(5.0f, 4.0f)
        jp1.f(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        jp1.i(3.0f, 20.0f)
        jp1.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        jp1.h(14.0f)
        jp1.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        jp1.i(21.0f, 6.0f)
        jp1.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        // The path is built in groups, each ended by c(). The last group starts from wq1.s with
        // 12, 13, 5 and 5.
        jp1.c()
        jp1.k(19.0f, 20.0f)
        jp1.i(5.0f, 20.0f)
        jp1.i(5.0f, 10.0f)
        jp1.h(14.0f)
        jp1.p(10.0f)
        jp1.c()
        jp1.k(19.0f, 8.0f)
        jp1.i(5.0f, 8.0f)
        jp1.i(5.0f, 6.0f)
        jp1.h(14.0f)
        jp1.p(2.0f)
        jp1.c()

        wq1.s(jp1, 12.0f, 13.0f, 5.0f, 5.0f)
        jp1.h(-5.0f)
        jp1.c()
        // sx1.a receives this builder, the finished jp1.g and the fill xg. b() on the builder then
        // produces the value stored in the cache.
        sx1.a(this, jp1.g, xg)
    }.b()

    return outlinedEventCache!!
}

/**
 * Follows the same build-once pattern as getOutlinedEventIcon and stores its result in
 * filledEventAvailableCache.
 */
fun getFilledEventAvailableIcon(): tx1 {
    if (filledEventAvailableCache != null) {
        return filledEventAvailableCache!!
    }

    filledEventAvailableCache = sx1(
        "Filled.EventAvailable", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
        0, false, 96,
    ).apply {
        val xg = xg4(-72057594037927936L)
        val jp1 = jp(1.toByte())
        jp1.k(16.53f, 11.06f)
        jp1.i(15.47f, 10.0f)
        jp1.j(-4.88f, 4.88f)
        jp1.j(-2.12f, -2.12f)
        jp1.j(-1.06f, 1.06f)
        jp1.i(10.59f, 17.0f)
        jp1.j(5.94f, -5.94f)
        jp1.c()
        jp1.k(19.0f, 3.0f)
        jp1.h(-1.0f)
        jp1.i(18.0f, 1.0f)
        jp1.h(-2.0f)
        jp1.p(2.0f)
        jp1.i(8.0f, 3.0f)
        jp1.i(8.0f, 1.0f)
        jp1.i(6.0f, 1.0f)
        jp1.p(2.0f)
        jp1.i(5.0f, 3.0f)
        jp1.f(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        jp1.i(3.0f, 19.0f)
        jp1.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        jp1.h(14.0f)
        jp1.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        jp1.i(21.0f, 5.0f)
        jp1.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        jp1.c()
        jp1.k(19.0f, 19.0f)
        jp1.i(5.0f, 19.0f)
        jp1.i(5.0f, 8.0f)
        jp1.h(14.0f)
        jp1.p(11.0f)
        jp1.c()
        sx1.a(this, jp1.g, xg)
    }.b()
    return filledEventAvailableCache!!
}

/**
 * Same build-once pattern, stored in fileDownloadCache. Its path has two groups, each ended by
 * c().
 */
fun getFileDownloadIcon(): tx1 {
    if (fileDownloadCache != null) {
        return fileDownloadCache!!
    }

    fileDownloadCache = sx1(
        "Filled.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
        0, false, 96,
    ).apply {
        val xg = xg4(-72057594037927936L)
        val jp1 = jp(1.toByte())
        jp1.k(19.0f, 9.0f)
        jp1.h(-4.0f)
        jp1.o(3.0f)
        jp1.g(9.0f)
        jp1.p(6.0f)
        jp1.g(5.0f)
        jp1.j(7.0f, 7.0f)
        jp1.j(7.0f, -7.0f)
        jp1.c()
        jp1.k(5.0f, 18.0f)
        jp1.p(2.0f)
        jp1.h(14.0f)
        jp1.p(-2.0f)
        jp1.g(5.0f)
        jp1.c()
        sx1.a(this, jp1.g, xg)
    }.b()

    return fileDownloadCache!!
}

/**
 * Same build-once pattern, stored in paletteCache.
 */
fun getPaletteIcon(): tx1 {
    if (paletteCache != null) {
        return paletteCache!!
    }

    paletteCache = sx1(
        "Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
        0, false, 96,
    ).apply {
        val xg = xg4(-72057594037927936L)
        // Unlike the other icons, the path object comes from q83.f(12.0f, 2.0f) rather than
        // jp(1.toByte()).
        val jp1 = q83.f(12.0f, 2.0f)
        jp1.d(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
        jp1.n(4.49f, 10.0f, 10.0f, 10.0f)
        jp1.f(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
        jp1.f(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
        jp1.f(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
        jp1.f(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
        jp1.g(16.0f)
        jp1.f(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
        jp1.d(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
        jp1.c()
        jp1.k(17.5f, 13.0f)
        jp1.f(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
        jp1.f(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
        jp1.n(1.5f, 0.67f, 1.5f, 1.5f)
        jp1.d(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
        jp1.c()
        jp1.k(14.5f, 9.0f)
        jp1.d(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
        jp1.d(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
        jp1.l(16.0f, 6.67f, 16.0f, 7.5f)
        jp1.d(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
        jp1.c()
        jp1.k(5.0f, 11.5f)
        jp1.d(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
        jp1.l(8.0f, 10.67f, 8.0f, 11.5f)
        jp1.d(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
        jp1.l(5.0f, 12.33f, 5.0f, 11.5f)
        jp1.c()
        jp1.k(11.0f, 7.5f)
        jp1.d(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
        jp1.l(8.0f, 8.33f, 8.0f, 7.5f)
        jp1.d(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
        jp1.l(11.0f, 6.67f, 11.0f, 7.5f)
        jp1.c()
        sx1.a(this, jp1.g, xg)
    }.b()

    return paletteCache!!
}

/**
 * Packs x's raw float bits into the upper 32 bits of the result and y's into the lower 32.
 */
fun packDragPosition(y: y21): Long {
    val event = y.a
    val x = event.x
    val y1 = event.y
    // The 0xffffffff mask stops the sign extension of toLong from overwriting x. For y = -1.0f the
    // raw bits are 0xBF800000, which toLong would turn into 0xFFFFFFFFBF800000; for x, shl 32
    // discards that extension.
    return (x.toRawBits().toLong() shl 32) or (y1.toRawBits().toLong() and 0xffffffffL)
}
