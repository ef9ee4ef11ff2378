/*
 * A single Function1 whose behaviour is chosen by the id byte given at construction, so one class
 * serves as several small callbacks: empty-range tests for style and link spans, HTML character
 * reference resolution, iCalendar line tests and parsing, folding of long content lines, and a
 * hyphen test for characters. invoke switches on id, casts its argument to the type that branch
 * expects, and returns a boxed result. Any Throwable, checked or not, leaves through rethrow
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch of invoke; ids without a case of their own fall to the default character
     * test.
     */
    public final byte id;


    @Override
    public final Object invoke(Object o) {
        try {
            byte id = this.id;
            int index = 0;
            // Nonzero while the first output line is being filled; the first fold clears it, so
            // later lines get a limit one byte smaller.
            int firstLine = 1;
            switch (id) {
                case 17:
                    {
                        StyleSpan range = (StyleSpan) o;
                        range.getClass();
                        // True for a span whose end is at or before its start, so it covers no
                        // characters; index is zero here, so every other span gives false.
                        return range.end <= range.start ? true : index != 0;
                    }
                case 18:
                    {
                        LinkSpan range = (LinkSpan) o;
                        range.getClass();
                        return range.end <= range.start ? true : index != 0;
                    }
                case 19:
                    {
                        // Resolves a named or numeric character reference
                        MatchResult match = (MatchResult) o;
                        match.getClass();
                        // Group 2 holds an entity name and group 1 the numeric form beginning with
                        // '#'; a nonempty name takes the named path.
                        String group = (String) match.getGroupValues().get(2);
                        String resolved;
                        if (group.length() > 0) {
                            resolved = (String) HtmlParser.entityMap.get(group);
                            // An unknown name leaves the whole matched text in place rather than
                            // dropping it.
                            if (resolved == null) {
                                resolved = match.getValue();
                                resolved.getClass();
                            }
                        } else {
                            String digits = (String) match.getGroupValues().get(1);
                            Integer codePoint;
                            // The prefix test ignores case, so both '#x' and '#X' select base 16;
                            // otherwise only the '#' is stripped and the digits are read in base
                            // 10.
                            if (StringOps.startsWith(digits, "#x", true)) {
                                codePoint = StringOps.toIntOrNull(digits.substring(2), 16);
                            } else {
                                codePoint = StringOps.toIntOrNull(digits.substring(1), 10);
                            }
                            // Unparseable digits, code point zero and values outside the Unicode
                            // range all become U+FFFD; toChars yields a surrogate pair for
                            // supplementary code points.
                            if (codePoint != null && codePoint.intValue() != 0 && Character.isValidCodePoint(codePoint)) {
                                char[] chars = Character.toChars(codePoint.intValue());
                                chars.getClass();
                                resolved = new String(chars);
                            } else {
                                resolved = "\ufffd";
                            }
                        }
                        return resolved;
                    }
                case 22:
                    {
                        String text = (String) o;
                        text.getClass();
                        // Case-insensitive prefix test, unlike the case-sensitive COUNT= test
                        // below.
                        return StringsKt.startsWith(text, "X-WR-CALNAME", true);
                    }
                case 23:
                    {
                        String text = (String) o;
                        text.getClass();
                        return ContentValuesReader.parseValue(text);
                    }
                case 24:
                    {
                        String text = (String) o;
                        text.getClass();
                        return StringsKt.startsWith(text, "COUNT=", false);
                    }
                case 25:
                    {
                        // Folds lines longer than 75 octets; continuation lines start with a space
                        String text = (String) o;
                        text.getClass();
                        byte[] bytes = text.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        // Text of at most 75 UTF-8 bytes is returned unchanged.
                        if (bytes.length > 75) {
                            StringBuilder builder = new StringBuilder();
                            int lineLength = 0;
                            int nextIndex;
                            // Steps one code point at a time, so a surrogate pair or a multi-byte
                            // UTF-8 sequence is never split across a fold.
                            for (int offset = 0; offset < text.length(); offset = nextIndex) {
                                nextIndex = Character.charCount(text.codePointAt(offset)) + offset;
                                String chunk = text.substring(offset, nextIndex);
                                byte[] chunkBytes = chunk.getBytes(Charsets.UTF_8);
                                chunkBytes.getClass();
                                int length = chunkBytes.length;
                                // The first line may hold 75 bytes; each continuation line starts
                                // with the inserted space, so it holds 74 more. Example: 100 ASCII
                                // characters give 75 characters, a break, then the other 25.
                                if (lineLength + length > (firstLine != 0 ? 75 : 74)) {
                                    builder.append("\r\n ");
                                    firstLine = 0;
                                    lineLength = 0;
                                }
                                builder.append(chunk);
                                lineLength += length;
                            }
                            text = builder.toString();
                        }
                        return text;
                    }
                default:
                    // Default branch: true only for the character '-'.
                    return ((Character) o).charValue() == '-' ? true : index != 0;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    /**
     * Throws its argument through an unchecked generic cast, so checked exceptions leave invoke
     * without being wrapped; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public SwitchFunction(byte id) {
        this.id = id;
    }
}
