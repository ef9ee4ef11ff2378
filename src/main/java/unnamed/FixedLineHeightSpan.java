/*
 * Forces every line the span covers to a fixed pixel height by rescaling the font metrics passed
 * to chooseHeight, keeping the font's split between ascent and descent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan
implements LineHeightSpan {
    public final float height;

    public FixedLineHeightSpan(float height) {
        this.height = height;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int spannedLineHeight;
        // A zero or negative metric height returns with the metrics unchanged, which also avoids
        // dividing by zero below.
        if ((spannedLineHeight = fm.descent - fm.ascent) <= 0) return;
        int targetLineHeight = (int)(float)Math.ceil(this.height);
        // Example: height 30.2 gives target 31, and ascent -16 with descent 4 gives 20, so the
        // ratio is 1.55, descent becomes ceil(6.2) = 7 and ascent becomes 7 - 31 = -24.
        float ratio = (float)targetLineHeight * 1.0f / (float)spannedLineHeight;
        fm.descent = (int)Math.ceil((double)fm.descent * (double)ratio);
        fm.ascent = fm.descent - targetLineHeight;
    }
}
