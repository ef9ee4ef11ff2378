/*
 * Finds phone numbers in free text. Android Linkify proposes candidate ranges, and
 * findPhoneMatches rejects any that overlap excluded spans, touch words or URL characters, follow
 * meeting-id or PIN labels, or look like dates, times or money amounts. A surviving range may be
 * trimmed of a trailing short number, widened back over a "+CC (0)" prefix, and widened forward
 * over a comma dial-pause suffix. normalizePhoneNumber reduces each range to dialable characters,
 * and a match is kept only if it has at least seven digits and starts at or after the end of the
 * previously kept match.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class PhoneNumberMatcher {
    /**
     * Matches comma pauses and codes that begin right at the text after a number, such as
     * ",,1234#" or ",1234#", optionally followed by more comma groups.
     */
    public static final Regex dialPausePattern = new Regex("^(?:,,+[\\d*]+#?|,[\\d*]+#)(?:,+[\\d*]+#?)*");

    /**
     * Case-insensitive label at the very end of the preceding context, such as "meeting id", "PIN"
     * or "passcode". The label may be followed by spaces, directional marks, colons, '#', '.' or
     * parentheses.
     */
    public static final Regex phoneContextPattern = new Regex("(?:(?:meeting|webinar|besprechungs)[ -]?(?:id|number|nummer)|(?:conference|konferenz)[ -]?id|\\bpin|passcode|password|passwort|kenncode|access code|zugangscode)[\\s\\u00A0\\u200E\\u200F\\u202A-\\u202E\\u2066-\\u2069:#.()]*$", RegexOption.IGNORE_CASE);

    /**
     * Three numeric parts joined by one repeated separator, because group 2 is back-referenced.
     * The lookarounds keep the parts from being cut out of a longer digit or separator run.
     */
    public static final Regex dateLikePattern = new Regex("(?<![\\d./-])(\\d{1,4})([./-])(\\d{1,2})\\2(\\d{4}|\\d{2})(?![\\d]|[./-]\\d)");

    /**
     * One or two leading digits, then groups of three joined by one repeated '.' or ' '. "12.345"
     * matches here; "123.456" matches only the strict pattern below.
     */
    public static final Regex groupedNumberPattern = new Regex("[1-9]\\d?(?:([. ])\\d{3})(?:\\1\\d{3})*");

    public static final Regex groupedNumberStrictPattern = new Regex("[1-9]\\d{0,2}(?:([. ])\\d{3})(?:\\1\\d{3})*");

    public static final Regex currencySuffixPattern = new Regex("(?:[\u20ac$\u00a3]|\\b(?:eur|euro|usd|chf|gbp))\\s*$", RegexOption.IGNORE_CASE);

    public static final Regex currencyPrefixPattern = new Regex("^\\s*(?:[\u20ac$\u00a3]|(?:eur|euro|usd|chf|gbp)\\b)", RegexOption.IGNORE_CASE);

    /**
     * One or two digits separated by whitespace from a run of at least six digits, at the end of
     * the candidate.
     */
    public static final Regex dateSuffixPattern = new Regex("(?<=\\d{6})\\s+\\d{1,2}$");

    public static final Regex wordAfterSpacePattern = new Regex("[ \\t\\u00A0]+\\p{L}");

    /**
     * A dotted time such as "9.30" or a range such as "9.30 - 17.45". Groups 3 and 4 are empty
     * when there is no range part.
     */
    public static final Regex timeRangePattern = new Regex("(\\d{1,2})\\.(\\d{2})(?:\\s*[-\u2013]\\s*(\\d{1,2})\\.(\\d{2}))?");

    /**
     * Extension markers that are directly followed by a digit. They are replaced by a comma, so
     * the extension becomes a dial pause.
     */
    public static final Regex extensionPattern = new Regex("\\s*(?:ext\\.?|extension|x|durchwahl|dw\\.?)\\s*(?=\\d)", RegexOption.IGNORE_CASE);

    public static final Regex zeroInParensPattern = new Regex("\\(\\s*0\\s*\\)");

    /**
     * A country code followed by "(0)" at the end of the text before a candidate, for example "+44
     * (0) ".
     */
    public static final Regex countryCodeTrunkPattern = new Regex("\\+\\d{1,3}\\s*\\(\\s*0\\s*\\)\\s*$");

    /**
     * Example: "+44 (0) 20 7946 ext. 12". It starts with '+', so "(0)" is removed. " ext. "
     * becomes ",", and only digits, '+', ',', '#' and '*' are kept, giving "+44207946,12".
     * Character.isDigit also accepts non-ASCII decimal digits.
     */
    public static final String normalizePhoneNumber(String rawText) {
        String text = rawText;
        if (StringOps.startsWith(StringTrimmer.trimStart(text, new char[]{'('}), "+", false)) {
            text = PhoneNumberMatcher.zeroInParensPattern.replace(text, "");
        }
        text = PhoneNumberMatcher.extensionPattern.replace(text, ",");
        StringBuilder digits = new StringBuilder();
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            if (Character.isDigit(ch) || ch == '+' || ch == ',' || ch == '#' || ch == '*') {
                digits.append(ch);
            }
        }
        return digits.toString();
    }

    /**
     * Returns PhoneMatch entries in the order the sorted candidates are visited. Each entry has a
     * start, an end and the normalized number. Empty input, or a Linkify failure, gives an empty
     * list.
     */
    public static final ArrayList findPhoneMatches(String input) {
        List linkifyMatches = CollectionsKt.emptyList();
        try {
            SpannableString spannableString = new SpannableString(input);
            if (Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS)) {
                URLSpan[] urlSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                ArrayList spanRanges = new ArrayList<>(urlSpans.length);
                for (URLSpan span : urlSpans) {
                    spanRanges.add(new SpanRange(spannableString.getSpanStart(span), spannableString.getSpanEnd(span)));
                }
                linkifyMatches = spanRanges;
            }
        } catch (Throwable e) {
            // A failing Linkify pass leaves no candidates
        }
        // Excluded spans are found once per input, so every candidate is checked against the same
        // list.
        List excludedSpans = SequencesKt.toList(SequencesKt.map(ExclusionPatterns.REGEX.findAll(input, 0), new MatchSpanMapper((byte) 0)));
        ArrayList results = new ArrayList<>();
        candidates:
        for (SpanRange candidateRange : (List<SpanRange>) CollectionOps.sortedWith(linkifyMatches, new SortKeyComparator((byte) 22))) {
            int start = candidateRange.start;
            int end = candidateRange.end;
            String candidate = input.substring(start, end);
            // Skip candidates overlapping an excluded span
            for (MatchSpan excluded : (List<MatchSpan>) excludedSpans) {
                // Ranges are half-open, so a candidate [5,12) does not overlap an excluded span
                // [12,20).
                if (start < excluded.end && excluded.start < end) {
                    continue candidates;
                }
            }
            Character before = StringTrimmer.getOrNull(input, start - 1);
            Character after = StringTrimmer.getOrNull(input, end);
            // A letter or one of "/=?&" just before the candidate, or a letter or '/' just after
            // it, marks it as part of a word, URL path or query, as in "id=5551234567".
            if (before != null && (Character.isLetter(before.charValue()) || StringTrimmer.contains("/=?&", before))
                    || after != null && (Character.isLetter(after.charValue()) || after.charValue() == '/')) {
                continue;
            }
            // The label context begins just after the newline found before the candidate and is
            // limited to at most 40 characters before start.
            int contextStart = StringTrimmer.lastIndexOf(input, '\n', start - 1, 4) + 1;
            // Can be negative near the start of the input; substringClamped raises it to 0 where
            // it is used.
            int lookBehindStart = start - 40;
            if (contextStart < lookBehindStart) {
                contextStart = lookBehindStart;
            }
            // Meeting ids, PINs and similar codes are not phone numbers
            if (PhoneNumberMatcher.phoneContextPattern.containsMatchIn(substringClamped(contextStart, start, input))) {
                continue;
            }
            // Skip candidates containing a plausible date
            kotlin.sequences.Sequence dateSequence = PhoneNumberMatcher.dateLikePattern.findAll(candidate, 0);
            Iterator dateMatches = dateSequence.iterator();
            while (dateMatches.hasNext()) {
                MatchResult dateMatch = (MatchResult) dateMatches.next();
                String firstPart = (String) dateMatch.getGroupValues().get(1);
                String middlePart = (String) dateMatch.getGroupValues().get(3);
                String lastPart = (String) dateMatch.getGroupValues().get(4);
                int firstValue = Integer.parseInt(firstPart);
                int middleValue = Integer.parseInt(middlePart);
                int lastValue = Integer.parseInt(lastPart);
                // Year first (four-digit first part): it is a date only if the middle is 1–12 and
                // the last is 1–31 with at most two digits. Otherwise the first part must have at
                // most two digits and read as day-month (1–31, 1–12) or month-day (1–12, 1–31).
                // "12/25/2023" passes month-day, so it is a date and the candidate is skipped.
                // "2023-13-01" is not a date.
                boolean notDate = firstPart.length() == 4
                        ? 1 > middleValue || middleValue >= 13 || 1 > lastValue || lastValue >= 32 || lastPart.length() > 2
                        : firstPart.length() > 2 || (1 > firstValue || firstValue >= 32 || 1 > middleValue || middleValue >= 13)
                                && (1 > firstValue || firstValue >= 13 || 1 > middleValue || middleValue >= 32);
                if (!notDate) {
                    continue candidates;
                }
            }
            // Skip candidates that are a valid time or time range
            MatchResult timeMatch = PhoneNumberMatcher.timeRangePattern.matchEntire(candidate);
            if (timeMatch != null) {
                // Drops the whole-match group and pairs the rest as hours and minutes.
                // "9.30-17.45" gives [[9,30],[17,45]]. A single time leaves a second pair of empty
                // strings, which the length check skips.
                List timePairs = CollectionOps.chunked(CollectionOps.drop(timeMatch.getGroupValues(), 1), 2);
                boolean validTimes = true;
                int size = timePairs.size();
                for (int index = 0; index < size; index++) {
                    List pair = (List) timePairs.get(index);
                    String hours = (String) pair.get(0);
                    String minutes = (String) pair.get(1);
                    if (hours.length() == 0) {
                        continue;
                    }
                    int hourValue = Integer.parseInt(hours);
                    // Hours 0–24 and minutes 0–59 count as a time; any other value lets the
                    // candidate continue to the amount checks.
                    if (hourValue < 0 || hourValue >= 25) {
                        validTimes = false;
                        break;
                    }
                    int minuteValue = Integer.parseInt(minutes);
                    if (minuteValue < 0 || minuteValue >= 60) {
                        validTimes = false;
                        break;
                    }
                }
                if (validTimes) {
                    continue;
                }
            }
            // Skip grouped amounts and numbers next to a currency
            if (PhoneNumberMatcher.groupedNumberPattern.matches(candidate)) {
                continue;
            }
            // Up to three leading digits, as in "123.456.789", counts as an amount only if a
            // currency sign or code ends the 40 characters before the candidate or opens the text
            // right after it.
            if (PhoneNumberMatcher.groupedNumberStrictPattern.matches(candidate)) {
                if (PhoneNumberMatcher.currencySuffixPattern.containsMatchIn(substringClamped(lookBehindStart, start, input))) {
                    continue;
                }
                // The prefix pattern is anchored with ^\s*, so the currency must be the first
                // non-space text after the candidate.
                if (PhoneNumberMatcher.currencyPrefixPattern.containsMatchIn(substringClamped(end, end + 60, input))) {
                    continue;
                }
            }
            // Drop a trailing short number that is followed by a word
            MatchResult trailingMatch = PhoneNumberMatcher.dateSuffixPattern.find(candidate, 0);
            if (trailingMatch != null) {
                // Transparent bounds with lookingAt test only whether spaces and a letter begin
                // exactly at end, without copying the rest of the input.
                if (PhoneNumberMatcher.wordAfterSpacePattern.toPattern().matcher(input).useAnchoringBounds(false).useTransparentBounds(true)
                        .region(end, input.length()).lookingAt()) {
                    // Cuts the candidate where the whitespace before the short number begins. A
                    // candidate "0301234 12" followed by " Uhr" keeps "0301234".
                    end = start + trailingMatch.getRange().getFirst();
                }
            }
            // Include a preceding country code with "(0)"
            MatchResult trunkMatch = PhoneNumberMatcher.countryCodeTrunkPattern.find(substringClamped(lookBehindStart, start, input), 0);
            if (trunkMatch != null) {
                String trunkText = trunkMatch.getValue();
                // Moves start back over the whole "+CC (0) " text, trailing spaces included.
                // normalizePhoneNumber then removes "(0)" because the range now starts with '+'.
                start -= trunkText.length();
            }
            String number = normalizePhoneNumber(input.substring(start, end));
            int digitCount = 0;
            for (int index = 0; index < number.length(); index++) {
                if (Character.isDigit(number.charAt(index))) {
                    digitCount++;
                }
            }
            // Digits are counted after normalization, so extension digits after the comma also
            // count toward the seven.
            if (digitCount >= 7) {
                // The suffix is looked for only in the 60 characters after the candidate, and ^ in
                // the pattern requires it to start exactly at end.
                MatchResult dialMatch = PhoneNumberMatcher.dialPausePattern.find(substringClamped(end, end + 60, input), 0);
                String dialSuffix;
                if (dialMatch != null) {
                    dialSuffix = dialMatch.getValue();
                } else {
                    dialSuffix = null;
                }
                if (dialSuffix == null) {
                    dialSuffix = "";
                }
                PhoneMatch previous = (PhoneMatch) CollectionOps.lastOrNull(results);
                // A candidate starting inside the last kept match is dropped. Only the most recent
                // result is compared, so non-overlap depends on the visiting order.
                if (previous == null || start >= previous.end) {
                    // Both the range and the number grow by the suffix. For example, ",,1234#"
                    // adds seven characters to end and ",,1234#" to the number.
                    results.add(new PhoneMatch(start, dialSuffix.length() + end, number.concat(normalizePhoneNumber(dialSuffix))));
                }
            }
        }
        return results;
    }

    /**
     * Clamps start below 0 up to 0 and end past the length down to the length. start must still
     * not exceed the clamped end, or substring throws.
     */
    public static final String substringClamped(int start, int end, String text) {
        int clampedStart = start < 0 ? 0 : start;
        int length = text.length();
        return text.substring(clampedStart, end > length ? length : end);
    }
}
