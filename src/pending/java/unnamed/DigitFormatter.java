/*
 * Formats parts of a value into a StringBuilder: kind 0 prints a nine-digit fraction with trailing
 * zeros trimmed by a per-length rule, and kind 1 prints a sign and then hands the value to a
 * nested formatter.
 */
package unnamed;

import java.util.List;

public final class DigitFormatter
implements FieldFormatter {
    public final byte kind;
    public final Object delegate;
    public final Object extra;

    public DigitFormatter(ValueGetter delegate, List extra) {
        this.kind = 0;
        this.delegate = delegate;
        this.extra = extra;
    }

    public DigitFormatter(FieldFormatter delegate, ValueCheck extra) {
        this.kind = 1;
        delegate.getClass();
        this.delegate = delegate;
        this.extra = extra;
    }

    @Override
    public final void format(Object obj, StringBuilder sb, boolean digitsOnly) {
        byte kind = this.kind;
        Object delegate = this.delegate;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                int[] tenPowers = WidgetUtils.tenPowers;
                int fraction = ((FractionValue) ((ValueGetter) delegate).invoke(obj)).digits(9);
                int zeros = 0;
                // Counts trailing zeros, at most eight; with tenPowers as powers of ten, 120000000
                // gives 7, and 0 gives 8, so it prints a single 0.
                while (9 > zeros + 1 && fraction % tenPowers[zeros + 1] == 0) {
                    ++zeros;
                }
                // extra, indexed by 8 - zeros, gives how many trailing zeros to keep: 120000000
                // with step 0 prints 12 (12 + 100 = 112), with step 1 prints 120, and a step above
                // zeros keeps none.
                int step = ((Number) ((List) extra).get(8 - zeros)).intValue();
                if (zeros >= step) {
                    zeros -= step;
                }
                // Adding a leading power of ten keeps zero padding; the first digit is dropped
                char[] digits = String.valueOf(fraction / tenPowers[zeros] + tenPowers[9 - zeros]).toCharArray();
                sb.append(digits, 1, digits.length - 1);
                break;
            default:
                Character c;
                if (!digitsOnly && ((Boolean) ((ValueCheck) extra).invoke(obj)).booleanValue()) {
                    c = Character.valueOf('-');
                } else {
                    c = Character.valueOf('+');
                }
                char sign = c.charValue();
                // After a minus sign the delegate gets digitsOnly true, so a nested sign formatter
                // prints + rather than another minus.
                sb.append(sign);
                ((FieldFormatter) delegate).format(obj, sb, digitsOnly || sign == '-');
                break;
        }
    }
}
