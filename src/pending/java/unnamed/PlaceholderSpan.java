/*
 * Reserves an empty slot in text: nothing is drawn, and getSize always reports a width of 0.
 * Measuring records the paint's font metrics and marks the span as laid out. getFontMetrics only
 * works after that, and getLaidOutSize calls k02.b when it is called before.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan
extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) return fontMetricsInt;
        // If W returns, the throw null that follows raises a NullPointerException, so callers
        // never get a null result.
        s32.W("fontMetrics");
        throw null;
    }

    public final int getLaidOutSize() {
        // The result is 0 on both paths, and the flag only decides whether k02.b is called first.
        if (this.laidOut) return 0;
        k02.b("PlaceholderSpan is not laid out yet.");
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Setting the flag first means the getLaidOutSize call at the end always takes the
        // laid-out path.
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // The fm argument is never written, so this span leaves the line's own metrics as the
        // layout computed them.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            k02.a("Invalid fontMetrics: line height can not be negative.");
        }
        return this.getLaidOutSize();
    }
}
