package unnamed

// The small types PhoneNumberMatcher.findPhoneMatches works with (phone numbers in an event's
// text, dialled through TaskRunner kind 4).

/** Web links and e-mail addresses: their digits are never phone numbers (and the details page opens them). */
object ExclusionPatterns {
    @JvmField
    val REGEX = Regex("""\b(?:https?://|www\.)[^\s<>"]*[^\s<>".,;:!?)\]]|[\w.+-]+@[\w-]+(?:\.[\w-]+)+""", RegexOption.IGNORE_CASE)
}

/** A phone-number candidate from Linkify: [start, end) of the text. */
class SpanRange(@JvmField val start: Int, @JvmField val end: Int)

/** A span of the text that holds no phone number: [start, end). */
class MatchSpan(@JvmField val start: Int, @JvmField val end: Int)

/** A phone number found at [start, end) of the text; [number] is what is dialled. */
data class PhoneMatch(@JvmField val start: Int, @JvmField val end: Int, @JvmField val number: String)

/** Kind 0: a regex match as the MatchSpan it covers. */
class MatchSpanMapper(@Suppress("UNUSED_PARAMETER") kind: Byte) : (MatchResult) -> MatchSpan {
    override fun invoke(match: MatchResult): MatchSpan = MatchSpan(match.range.first, match.range.last + 1)
}

/** Kind 22: candidates in text order (by start, then end). */
class SortKeyComparator(@Suppress("UNUSED_PARAMETER") kind: Byte) : Comparator<SpanRange> {
    override fun compare(a: SpanRange, b: SpanRange): Int =
        if (a.start != b.start) a.start.compareTo(b.start) else a.end.compareTo(b.end)
}
