/*
 * Gathers stateless helpers used across the program: a reflective lookup of the platform emoji
 * consistency set, Compose clip and layout wrappers, comparator builders, null-aware comparisons,
 * text abbreviation, JSON error-message builders, a float-and-flag packer and a chunked
 * string-to-file encoder. The top-level functions hold the logic. The CommonUtils companion
 * re-exposes many of them as @JvmStatic members for Java callers, and adds thin .ics wrappers over
 * kotlinx.datetime and IcsDates. The companion's two ImageVector fields are the only mutable state
 * here.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.time.LocalDate
import java.time.ZoneId
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import kotlin.math.ceil
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.LayoutDirection

fun loadEmojiConsistencySet(): Set<*> {
    try {
        // The class and method are found by name at run time, so where they are missing
        // Class.forName or getMethod throws and the catch returns an empty set; the method is
        // static, hence the null receiver in invoke.
        val method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
        val result = method.invoke(null) ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        // Only a set made entirely of code point arrays is usable
        for (element in set) {
            // One element of another type drops the whole set, not just that element.
            if (element !is IntArray) {
                return Collections.EMPTY_SET
            }
        }
        return set
    } catch (e: Throwable) {
        // Every failure, including a failed cast to Set, ends with the same empty set, so callers
        // cannot tell a missing API from bad data.
        return Collections.EMPTY_SET
    }
}

fun applyClipRadius(modifier: Modifier, radius: Float): Modifier {
    return modifier.clip(RoundedCornerShape(radius.dp))
}

fun createRequirementGroup(vararg entries: (Any?) -> Comparable<*>?): Comparator<Any?> {
    // An empty selector list is rejected with IllegalArgumentException; with several selectors,
    // the first that gives a non-zero comparison decides the order.
    require(entries.size > 0) { "Failed requirement." }
    return compareBy(*entries)
}

/**
 * Only builds text: value NaN with key "x" gives "Unexpected special floating-point value NaN with
 * key x. By default, …", and without a key the phrase is just ". ".
 */
fun unexpectedSpecialFloatError(value: Number, key: String?): String {
    val valueStr = "Unexpected special floating-point value $value"
    val keyStr = "By default, non-finite floating point values are prohibited because they do not conform JSON specification."
    val keyPhrase = if (key != null) " with key $key. " else ". "
    return "$valueStr$keyPhrase$keyStr"
}

fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    // Null orders before any non-null value and two nulls are equal, so sorting puts nulls first.
    if (a == null) {
        return if (b == null) 0 else -1
    } else if (b == null) {
        return 1
    } else {
        return a.compareTo(b)
    }
}

/**
 * An empty array returns initialMax unchanged.
 */
fun maxOfArray(ints: IntArray, initialMax: Int): Int {
    var currentMax = initialMax
    for (value in ints) {
        currentMax = maxOf(currentMax, value)
    }
    return currentMax
}

fun <T : Comparable<T>> maxOfComparable(first: T, second: T): T {
    // On a tie the first argument wins, here and in minOfComparable, which matters when equal
    // values are distinct objects.
    if (first.compareTo(second) >= 0) {
        return first
    }
    return second
}

fun <T : Comparable<T>> minOfComparable(first: T, second: T): T {
    if (first.compareTo(second) <= 0) {
        return first
    }
    return second
}

fun abbreviateAround(sequence: CharSequence, position: Int): CharSequence {
    val maxLength = sequence.length
    val limit = 200
    // Text under 200 characters is returned untouched.
    if (maxLength < limit) {
        return sequence
    }
    if (position == -1) {
        // Without a position only the tail is shown
        val tailStart = sequence.length - 60
        if (tailStart > 0) {
            return "....." + sequence.subSequence(tailStart, sequence.length).toString()
        }
        return sequence
    }
    val offset = 30
    val margin = offset
    // A window of 30 characters each side is kept: length 300 and position 100 give indices 70
    // until 130 with "....." on both sides, while position 10 gives start -20, so no prefix and a
    // slice clamped to 0 until 40.
    val startIndex = position - margin
    val endIndex = position + margin

    val prefix = if (startIndex <= 0) "" else "....."
    val suffix = if (endIndex >= sequence.length) "" else "....."

    val beginIndex = maxOf(startIndex, 0)
    val finalEndIndex = minOf(endIndex, sequence.length)

    val builder = StringBuilder(prefix)
    val subSequence = sequence.subSequence(beginIndex, finalEndIndex)
    builder.append(subSequence.toString()).append(suffix)
    return builder.toString()
}

fun packFloatsWithFlags(f: Float, z: Boolean, z1: Boolean): Long {
    // z sets bit 0 and z1 bit 1 of the low word, and the raw float bits fill the high word; f =
    // 1.0f (bits 0x3F800000), z true, z1 false gives 0x3F80000000000001.
    val flagB = if (z) 1L else 0L
    val flagC = if (z1) 2L else 0L
    val combinedFlags = flagB or flagC
    val maskedFlags = combinedFlags and 0xFFFFFFFFL

    val highBits = java.lang.Float.floatToRawIntBits(f).toLong() shl 32
    val result = highBits or maskedFlags
    return result
}

fun findRootNode(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()

@Throws(IOException::class)
fun writeStringChunked(stream: FileOutputStream, s: String, charset: Charset) {
    // Short strings are encoded in one call; longer ones go through a reused 8192-character
    // buffer, so the whole byte array is never built at once.
    if (s.length < 16384) {
        val bytes = s.toByteArray(charset)
        stream.write(bytes)
        return
    }

    // REPLACE makes malformed or unmappable characters come out as replacement bytes instead of an
    // error result.
    val encoder = charset.newEncoder().apply {
        onMalformedInput(CodingErrorAction.REPLACE)
        onUnmappableCharacter(CodingErrorAction.REPLACE)
    }
    val charBuffer = CharBuffer.allocate(8192)
    // Sized for a full char buffer at the worst ratio, e.g. 8192 × 3 = 24576 bytes for UTF-8, so
    // one encode call can take a whole chunk.
    val byteBufferCapacity = 8192 * ceil(encoder.maxBytesPerChar().toDouble()).toFloat().toInt()
    val byteBuffer = ByteBuffer.allocate(byteBufferCapacity)

    // Number of chars carried over from the previous chunk at the start of the buffer
    var leftover = 0
    var index = 0
    while (index < s.length) {
        // New characters go after any carried-over char, so a chunk takes at most 8192 minus
        // leftover new chars.
        val charsToCopy = minOf(8192 - leftover, s.length - index)
        val end = index + charsToCopy
        s.toCharArray(
            destination = charBuffer.array(),
            destinationOffset = leftover,
            startIndex = index,
            endIndex = end
        )
        (charBuffer as Buffer).limit(charsToCopy + leftover)
        // Assumes one char will carry over; reset to 0 below when the encoder consumed everything.
        leftover = 1

        val endOfInput = end == s.length
        // endOfInput is true only on the last chunk, so before that the encoder may leave a
        // trailing char such as a high surrogate unconsumed until its pair arrives.
        val coderResult = encoder.encode(charBuffer, byteBuffer, endOfInput)
        // Any result other than underflow reports through lp.g and stops, leaving the rest of the
        // string unwritten.
        if (!coderResult.isUnderflow) {
            lp.g("Check failed.")
            break
        }

        stream.write(byteBuffer.array(), 0, byteBuffer.position())

        val remainingChars = charBuffer.position() != charBuffer.limit()
        if (remainingChars) {
            // The unconsumed char is moved to index 0 so the next chunk follows it; for 20000
            // chars where char 8191 is a high surrogate, the second pass copies 8191 new chars
            // behind it.
            val lastChar = charBuffer.get()
            charBuffer.put(0, lastChar)
        } else {
            leftover = 0
        }

        (charBuffer as Buffer).clear()
        (byteBuffer as Buffer).clear()

        // Advances by new chars only, since the carried char was counted in the previous pass.
        index = end
    }
}

/**
 * Only builds and returns the text: offset 12, message "Expected quote", path "$.a" and nothing
 * else give "Unexpected JSON token at offset 12: Expected quote at path: $.a"; a negative offset
 * drops the prefix, blank path or hint are skipped, and any non-null input is appended.
 */
fun throwUnexpectedTokenError(offset: Int, message: String, path: String?, hint: String?, input: String?): String {
    val stringBuilder = StringBuilder()
    if (offset >= 0) {
        stringBuilder.append("Unexpected JSON token at offset $offset: ")
    }
    stringBuilder.append(message)
    if (path != null && !path.isBlank()) {
        stringBuilder.append(" at path: ")
        stringBuilder.append(path)
    }
    if (hint != null && !hint.isBlank()) {
        stringBuilder.append("\n$hint")
    }
    if (input != null) {
        stringBuilder.append("\nJSON input: ")
        stringBuilder.append(input)
    }
    return stringBuilder.toString()
}

abstract class CommonUtils {

    fun align(available: Int, size: Int, direction: LayoutDirection): Int {
        // The factor 1 + -1 is zero, so the result is 0 for any input and direction is not read.
        return Math.round((1.0f + -1.0f) * ((available - size) / 2.0f))
    }

    companion object {
        @JvmField
        var sharedInstance: ImageVector? = null

        const val DEFAULT_FLAGS = 0

        @JvmField
        var secondaryInstance: ImageVector? = null

        const val DEFAULT_OFFSET = 0

        const val DEFAULT_INDEX = 0

        // The top-level functions above as Java callers name them (CommonUtils.x).
        @JvmStatic fun applyClipRadius(modifier: Modifier, radius: Float): Modifier = unnamed.applyClipRadius(modifier, radius)

        /**
         * Forwards to the same function as compareBy below, so both reject an empty selector list.
         */
        @JvmStatic fun createRequirementGroup(vararg entries: (Any?) -> Comparable<*>?): Comparator<Any?> =
            unnamed.createRequirementGroup(*entries)

        /** compareBy(selectors) (kotlin.comparisons). */
        @JvmStatic fun compareBy(vararg selectors: (Any?) -> Comparable<*>?): Comparator<Any?> = unnamed.createRequirementGroup(*selectors)

        @JvmStatic fun findRootNode(coordinates: LayoutCoordinates): LayoutCoordinates = unnamed.findRootNode(coordinates)

        /** The bounds of [coordinates] in the root's coordinates (LayoutCoordinates.boundsInRoot, with [clip]). */
        @JvmStatic fun boundsInRoot(coordinates: LayoutCoordinates, clip: Boolean): Rect =
            coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, clip)

        @JvmStatic fun writeStringChunked(stream: FileOutputStream, s: String, charset: Charset) = unnamed.writeStringChunked(stream, s, charset)

        /**
         * Ties return first, as does maxOf below.
         */
        @JvmStatic fun <T : Comparable<T>> maxOfComparable(first: T, second: T): T = unnamed.maxOfComparable(first, second)

        /** maxOf(a, b) (kotlin.comparisons). */
        @JvmStatic fun <T : Comparable<T>> maxOf(first: T, second: T): T = unnamed.maxOfComparable(first, second)

        // The .ics steps of the import parse (SettingsSaveTask case 7) and the share (case 4).

        /** Whether [line] is BEGIN:[type]. */
        @JvmStatic fun N(line: ContentLine, type: String): Boolean = line.a == "BEGIN" && line.c.trim().equals(type, ignoreCase = true)

        /** Index of END:[type] at or after [from], or lines.size when there is none. */
        @JvmStatic fun L(lines: List<String>, from: Int, type: String): Int {
            // Lines for which EventProjection.R gives null are skipped rather than ending the
            // scan; a must equal "END" exactly, while c is trimmed and matched ignoring case.
            for (i in from until lines.size) {
                val line = EventProjection.R(lines[i]) ?: continue
                if (line.a == "END" && line.c.trim().equals(type, ignoreCase = true)) return i
            }
            return lines.size
        }

        /** The instant [millis] ms after the epoch. */
        @JvmStatic fun H(millis: Long): kotlinx.datetime.Instant = kotlinx.datetime.Instant.fromEpochMilliseconds(millis)

        /** The UTC date-time text of [instant] (EXDATE values). */
        @JvmStatic fun b0(instant: kotlinx.datetime.Instant): String = IcsDates.formatDateTime(instant)

        /** yyyyMMdd as a date, else null. */
        @JvmStatic fun V(text: String): kotlinx.datetime.LocalDate? = IcsDates.parseDate(text)

        /** yyyyMMdd'T'HHmmss as a local date-time, else null. */
        @JvmStatic fun W(text: String): kotlinx.datetime.LocalDateTime? = IcsDates.parseDateTime(text)

        /**
         * Same chunked writer as writeStringChunked, including the 16384-character single-write
         * threshold.
         */
        @JvmStatic fun c0(stream: FileOutputStream, s: String, charset: Charset) = unnamed.writeStringChunked(stream, s, charset)
    }
}
