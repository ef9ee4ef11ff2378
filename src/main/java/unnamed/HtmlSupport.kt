package unnamed

// The small types HtmlParser.parseHtml and TextFormatter build an event's HTML description with
// (the details page shows its text, styles and links).

/** A tag name (or link target) with the buffer offset where it opened. */
class StopMatch(@JvmField val key: Any?, @JvmField val value: Any?) {
    companion object {
        /** The tag table: each entry's key to its value. */
        @JvmStatic
        fun mapOf(vararg entries: StopMatch): Map<Any?, Any?> = entries.associate { it.key to it.value }
    }
}

/** How a formatting tag styles its text. */
enum class FormatStyle { Bold, Italic, Underline, Strikethrough, Superscript, Subscript, Monospace }

/** [format] over [start, end) of the text. */
class StyleSpan(@JvmField val start: Int, @JvmField val end: Int, @JvmField val format: FormatStyle?)

/** A link to [href] over [start, end) of the text. */
class LinkSpan(@JvmField val start: Int, @JvmField val end: Int, @JvmField val href: String)

/** An HTML description as plain [text] with its style and link spans (offsets into [text]). */
class ParsedText(@JvmField val text: String, @JvmField val styles: List<*>, @JvmField val links: List<*>)

/** An open list: [counter] is the last item number written, [ordered] for <ol>. */
class ListState(@JvmField var counter: Int, @JvmField val ordered: Boolean)

/** A buffer offset captured by a span shifter. */
class Mark {
    @JvmField var value: Int = 0
}

/** Ranges (holder). */
object RangeOps {
    @JvmStatic fun rangeOf(start: Int, endExclusive: Int): IntRange = start until endExclusive
    @JvmStatic fun coerce(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/**
 * A span after the buffer was cut to [length]: its offsets clamped to it (kind 0 style spans, 1 link
 * spans, 2 open tags); TextFormatter then drops the spans left empty.
 */
class IndexShifter(private val length: Int, private val kind: Byte) : java.util.function.UnaryOperator<Any?> {
    override fun apply(span: Any?): Any? = when (kind.toInt()) {
        0 -> (span as StyleSpan).let { StyleSpan(minOf(it.start, length), minOf(it.end, length), it.format) }
        1 -> (span as LinkSpan).let { LinkSpan(minOf(it.start, length), minOf(it.end, length), it.href) }
        else -> (span as StopMatch).let { StopMatch(it.key, minOf((it.value as Number).toInt(), length)) }
    }
}

/** An open tag after a separator was put at [mark]: one opened at or after the cut moves past the separator. */
class SpanShifter(private val mark: Mark, private val formatter: TextFormatter) : java.util.function.UnaryOperator<Any?> {
    override fun apply(span: Any?): Any? {
        val open = span as StopMatch
        return if ((open.value as Number).toInt() >= mark.value) StopMatch(open.key, formatter.buffer.length) else open
    }
}
