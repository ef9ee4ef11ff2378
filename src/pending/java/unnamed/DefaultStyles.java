/*
 * Static tables built once when the class loads. DEFAULT_COLOR has all four components at 1.0.
 * DEFAULT_VALUES maps each of nine converters to a float: 0.01 for the float converter, 0.4 for
 * the two dp converters, and 1.0 for the other six.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultStyles {
    public static final RectFloat DEFAULT_COLOR;
    public static final Map DEFAULT_VALUES;

    static {
        final ValuePair[] pairArr = new ValuePair[9];
        DEFAULT_COLOR = new RectFloat(1.0f, 1.0f, 1.0f, 1.0f);
        pairArr[0] = new ValuePair(CalendarWidgetUtils2.INT_CONVERTER, Float.valueOf(1.0f));
        pairArr[1] = new ValuePair(CalendarWidgetUtils2.INT_SIZE_CONVERTER, Float.valueOf(1.0f));
        pairArr[2] = new ValuePair(CalendarWidgetUtils2.INT_OFFSET_CONVERTER, Float.valueOf(1.0f));
        pairArr[3] = new ValuePair(CalendarWidgetUtils2.FLOAT_CONVERTER, Float.valueOf(0.01f));
        pairArr[4] = new ValuePair(CalendarWidgetUtils2.RECT_CONVERTER, Float.valueOf(1.0f));
        pairArr[5] = new ValuePair(CalendarWidgetUtils2.SIZE_CONVERTER, Float.valueOf(1.0f));
        pairArr[6] = new ValuePair(CalendarWidgetUtils2.OFFSET_CONVERTER, Float.valueOf(1.0f));
        pairArr[7] = new ValuePair(CalendarWidgetUtils2.DP_CONVERTER, Float.valueOf(0.4f));
        pairArr[8] = new ValuePair(CalendarWidgetUtils2.DP_OFFSET_CONVERTER, Float.valueOf(0.4f));
        // Pairs are built in a fixed order; each converter appears once, so no key overrides
        // another.
        DEFAULT_VALUES = MapBuilder.fromPairs(pairArr);
    }
}
