/*
 * Turns text such as "12=3;7=1" into a map from Long keys to positive Int values, packaged as a
 * one-argument function object whose reference metadata names parseChannelVersions on
 * CalendarWidgetUtils2. invoke splits the text on semicolons, then splits each piece on "=", keeps
 * only well-formed pairs, and hands the surviving pairs to IntMath.toMap.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.List;

public final class ChannelVersionParser extends FunctionReferenceImpl implements Function1 {
    public static final ChannelVersionParser PARSE_CHANNEL_VERSIONS = new ChannelVersionParser(1, CalendarWidgetUtils2.class, "parseChannelVersions", "parseChannelVersions(Ljava/lang/String;)Ljava/util/Map;", 1);

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        Iterable sections;
        if (text != null) {
            sections = StringTrimmer.split(text, new String[]{";"}, 6);
        } else {
            sections = null;
        }
        // Null input is treated as an empty list, so the result is then an empty map rather than
        // an error.
        Iterable entries = sections == null ? EmptyListValue.INSTANCE : sections;
        ArrayList pairs = new ArrayList<>();
        for (String entry : (Iterable<String>) entries) {
            List parts = StringTrimmer.split(entry, new String[]{"="}, 6);
            Pair result;
            // A piece must split into exactly two parts, so "5" or "5=1=2" is skipped. Both sides
            // are trimmed before parsing.
            if (parts.size() == 2) {
                Long key = NumberParsing.toLongOrNull(StringTrimmer.trim((String) parts.get(0)).toString());
                if (key != null) {
                    Number value = NumberParsing.toIntOrNull(StringTrimmer.trim((String) parts.get(1)).toString());
                    if (value != null) {
                        // A non-numeric side, or a value of zero or less, drops the pair: "12=3;
                        // 7=0; x=2" yields only 12 to 3.
                        if (value.intValue() <= 0) {
                            value = null;
                        }
                        if (value != null) {
                            result = new Pair(key, value);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            if (result != null) {
                pairs.add(result);
            }
        }
        return IntMath.toMap(pairs);
    }

    public ChannelVersionParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
