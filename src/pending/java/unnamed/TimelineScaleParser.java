/*
 * Function reference that parses a stored string into a TimelineScale. "custom:" followed by a
 * number gives a CustomScale. "hours:" followed by dash-separated integers gives an
 * HourRangeScale. Any other string is looked up among the values of the scaleNames map. Null
 * input, text that does not parse, or no match falls back to PresetScales.DEFAULT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class TimelineScaleParser extends FunctionRef implements ContentModifier {

    public static final TimelineScaleParser parserReference;

    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        final Map a = StatusText.scaleNames;
        if (s != null) {
            final boolean isCustom = StringMatching.startsWith(s, "custom:", false);
            Float customValue = null;
            ArrayList hours = null;
            Object found = null;
            if (isCustom) {
                final String s2 = StringTrimmer.removePrefix(s, "custom:");
                try {
                    // Only text that isNumeric accepts is parsed. A NumberFormatException is
                    // caught and leaves found null, which leads to the default.
                    if (NumberFormats.isNumeric(s2)) {
                        customValue = Float.parseFloat(s2);
                        found = customValue;
                    }
                }
                catch (NumberFormatException ex) {
                }
                if (found != null) {
                    final float floatValue = customValue.floatValue();
                    TimelineScale.Companion.getClass();
                    // Adding 0.0F turns a parsed -0.0 into 0.0.
                    return CustomScale.of(floatValue + 0.0F);
                }
            }
            else if (!StringMatching.startsWith(s, "hours:", false)) {
                // Reverse lookup: the first entry whose value equals s supplies the key. If two
                // names are equal, the map's iteration order decides which key is used.
                for (final Object candidate : StatusText.scaleNames.entrySet()) {
                    if (PredicateOps.areEqual(((Map.Entry)candidate).getValue(), s)) {
                        found = candidate;
                        break;
                    }
                }
                final Map.Entry entry = (Map.Entry)found;
                if (entry != null) {
                    final TimelineScale key = (TimelineScale)entry.getKey();
                    // A matching entry with a null key also falls through to the default.
                    if (key != null) {
                        return key;
                    }
                }
            }
            else {
                // For example, "hours:6-20" splits into 6 and 20. Parts that are not integers are
                // dropped and exactly two integers must remain, so "hours:6-x-20" still parses
                // while "hours:6" falls to the default.
                final Iterable parts = StringTrimmer.split(StringTrimmer.removePrefix(s, "hours:"), new char[] { '-' });
                final ArrayList list = new ArrayList();
                for (final String part : (Iterable<String>)parts) {
                    final Integer parsed = StringMatching.toIntOrNull(part);
                    if (parsed != null) {
                        list.add(parsed);
                    }
                }
                if (list.size() == 2) {
                    hours = list;
                    found = hours;
                }
                if (found != null) {
                    final int intValue = ((Number)hours.get(0)).intValue();
                    // The end is clamped to 2 to 24 and the start to 0 to end-2, which keeps a
                    // span of at least two hours. "hours:23-30" gives end 24 and start 22;
                    // "hours:5-1" gives end 2 and start 0.
                    final int clampTo = RangeMath.coerceIn(((Number)hours.get(1)).intValue(), 2, 24);
                    return new HourRangeScale(RangeMath.coerceIn(intValue, 0, clampTo - 2), clampTo);
                }
            }
        }
        // Reached for null input, a custom value that does not parse, the wrong number of hours,
        // or an unknown name.
        return PresetScales.DEFAULT;
    }

    public TimelineScaleParser(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    static {
        // The single shared instance refers to parseTimelineScale on StatusText, with one
        // parameter.
        parserReference = new TimelineScaleParser(1, StatusText.class, "parseTimelineScale", "parseTimelineScale(Ljava/lang/String;)Lde/example/calendula/ui/common/TimelineScale;", 1);
    }

}
