/*
 * Builds text with an optional styled label before it. labeledText appends the label under
 * labelStyle recoloured with color, then a space, then the text, and returns the built result; a
 * null label gives just the text. withLabelStyle copies a style with the label weight and spacing.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TextDefaults2 {
    public static final c81 labelWeight = c81.j;
    public static final long labelSpacing = h52.s(0);
    public static final uk3 labelStyle = new uk3(0L, 0L, TextDefaults2.labelWeight, null, null, null, null, TextDefaults2.labelSpacing, null, null, null, 0L, null, null, 65403);

    public static final uh labeledText(String label, String text, long color) {
        sh builder = new sh();
        if (label != null) {
            uk3 style = uk3.a(TextDefaults2.labelStyle, color, 65534);
            rh range = new rh(style, builder.f.length(), 0, 12);
            ArrayList ranges = builder.g;
            ranges.add(range);
            builder.h.add(range);
            int index = ranges.size() - 1;
            try {
                // The finally block makes d(index) run even when appending the label throws, so
                // the range pushed at that index is always paired with it.
                builder.c(label);
            } finally {
                builder.d(index);
            }
            builder.c(" ");
        }
        builder.c(text);
        return builder.e();
    }

    public static final vu3 withLabelStyle(vu3 style) {
        return vu3.a(style, 0L, 0L, TextDefaults2.labelWeight, null, TextDefaults2.labelSpacing, 0L, null, 16777083);
    }
}
