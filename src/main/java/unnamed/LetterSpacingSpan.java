/*
 * Text span that applies one fixed spacing to both drawing and measuring, dividing it by the
 * scaled text size because TextPaint takes letter spacing in ems; for example 2f at size 20 and
 * scaleX 1 becomes 0.1 em.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacingEm) {
        super();
        this.letterSpacing = letterSpacingEm;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        float scaledTextSize = tp.getTextSize() * tp.getTextScaleX();
        // A zero scaled size would divide to infinity or NaN, so the paint is left unchanged.
        if (scaledTextSize == 0f) {
            return;
        }
        tp.setLetterSpacing(this.letterSpacing / scaledTextSize);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        float scaledTextSize = tp.getTextSize() * tp.getTextScaleX();
        if (scaledTextSize == 0f) {
            return;
        }
        tp.setLetterSpacing(this.letterSpacing / scaledTextSize);
    }
}
