/*
 * Captures the arguments of one call to mz3.b and replays that call when invoked with an xa1
 * composer and an Integer. h computes a value with n52.P, passes all captured values plus the
 * composer to mz3.b, and returns l34.a. The Integer is only cast and checked for null; its value
 * is not used.
 */
package unnamed;

public final class TextCall implements fa1 {
    public final oz3 description;
    public final String text;
    public final f52 currentStartLocalCall;
    public final float color;
    public final of3 background;
    public final long strokeWidth;
    public final long tintColor;
    public final f80 fontSize;
    public final int name;

    public TextCall(oz3 description, String text, f52 currentStartLocalCall, float color, of3 background, long strokeWidth, long tintColor, f80 fontSize, int name) {
        this.description = description;
        this.text = text;
        this.currentStartLocalCall = currentStartLocalCall;
        this.color = color;
        this.background = background;
        this.strokeWidth = strokeWidth;
        this.tintColor = tintColor;
        this.fontSize = fontSize;
        this.name = name;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        xa1 composer = (xa1) p0;
        ((Integer) p1).getClass();
        // The low bit of name is always set before n52.P, so a name of 6 becomes 7 and a name of 7
        // stays 7.
        int changed = n52.P(this.name | 1);
        mz3.b(this.description, this.text, this.currentStartLocalCall, this.color, this.background, this.strokeWidth, this.tintColor, this.fontSize, composer, changed);
        return l34.a;
    }
}
