/*
 * Computes a text's desired width for a paint and text direction, trying the boring-layout path
 * first. getDesiredWidth takes the width from computeMetrics when the text is boring, otherwise
 * measures the stripNonMetricSpans output with Layout.getDesiredWidth, then adds 0.5 when letter
 * spacing is present. Each of the three results is computed at most once per instance: cachedWidth
 * uses NaN for not yet computed, metrics uses the metricsComputed flag because null is a real
 * result, and processedText uses null.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

/**
 * Measures the desired width of a text, caching the boring-layout metrics and the text without
 * the spans that do not affect metrics.
 */
public final class TextMeasurer {

    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * NaN marks the width as not yet computed; any other value, including 0, is returned as is.
     */
    public float cachedWidth;
    public float cachedBoundsWidth;
    /**
     * Needed because metrics can legitimately be null, meaning the text is not boring.
     */
    public boolean metricsComputed;

    public BoringLayout.Metrics metrics;
    public CharSequence processedText;

    public TextMeasurer(
            CharSequence text,
            TextPaint paint,
            int textDirection
    ) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedBoundsWidth = Float.NaN;
    }

    public final BoringLayout.Metrics computeMetrics() {
        if (metricsComputed) return metrics;

        TextDirectionHeuristic paragraphDirection =
                TextDirectionHelper.resolve(textDirection);
        // On SDK 33 and later the direction heuristic goes to BoringLayoutCompat.isBoring; earlier
        // versions check direction here instead.
        if (Build.VERSION.SDK_INT >= 33) {
            metrics = BoringLayoutCompat.isBoring(
                    text,
                    paint,
                    paragraphDirection
            );
        } else {
            boolean rtl =
                    paragraphDirection.isRtl(
                            text,
                            0,
                            text.length()
                    );
            // On older versions right-to-left text is never treated as boring; otherwise
            // BoringLayout.isBoring returns metrics, or null when the text is not boring.
            metrics = rtl ? null : BoringLayout.isBoring(text, paint, null);
        }
        metricsComputed = true;
        return metrics;
    }

    public final CharSequence stripNonMetricSpans() {
        if (processedText != null) return processedText;

        // Only spanned text holding some CharacterStyle needs work; anything else is cached and
        // returned unchanged.
        if (text instanceof Spanned spanned
                && SpanUtils.hasSpanType(
                spanned,
                CharacterStyle.class
        )) {
            CharSequence oldText = text;
            SpannableString newText = null;
            CharacterStyle[] styles = spanned.getSpans(
                    0,
                    oldText.length(),
                    CharacterStyle.class
            );

            if (!(styles == null || styles.length == 0)) {
                // The copy is made lazily, at the first span to remove, so text whose styles are
                // all MetricAffectingSpan is returned without copying. Spans are removed from the
                // copy; the original text keeps all of them.
                for (CharacterStyle style : styles) {
                    if (style instanceof MetricAffectingSpan) continue;

                    if (newText == null) {
                        newText = new SpannableString(text);
                    }
                    newText.removeSpan(style);
                }

                if (newText != null) oldText = newText;
            }
            processedText = oldText;
            return oldText;
        }

        processedText = text;
        return text;
    }

    public final float getDesiredWidth() {
        if (!Float.isNaN(cachedWidth)) return cachedWidth;

        var metricFactor = computeMetrics();
        // -1 stands for no boring metrics and sends the width down the full measurement path.
        float measuredWidth = metricFactor != null ? metricFactor.width : -1;
        TextPaint fillPaint = paint;

        if (measuredWidth < 0) {
            // The second stripNonMetricSpans call hits the cache, so both calls see the same
            // object.
            int endIndex = stripNonMetricSpans().length();
            // Rounded up; for example 12.3 becomes 13.0.
            measuredWidth =
                    (float) Math.ceil(
                            Layout.getDesiredWidth(
                                    stripNonMetricSpans(),
                                    0,
                                    endIndex,
                                    fillPaint
                            )
                    );
        }

        // A zero width gets no spacing allowance.
        if (measuredWidth != 0f) {
            CharSequence sourceText = text;

            // Letter-spacing spans add 0.5 and return at once, so the paint's letter spacing
            // cannot add a second 0.5; the allowance is at most 0.5, for example 13.0 becomes
            // 13.5.
            if (sourceText instanceof Spanned &&
                    (SpanUtils.hasSpanType(
                            (Spanned) sourceText,
                            LetterSpacingSpan.class
                    ) ||
                    SpanUtils.hasSpanType(
                            (Spanned) sourceText,
                            kf2.class
                    ))) {
                measuredWidth += 0.5f;
                cachedWidth = measuredWidth;
                return measuredWidth;
            }

            if (fillPaint.getLetterSpacing() != (float) 0) {
                measuredWidth += 0.5f;
            }
        }

        cachedWidth = measuredWidth;
        return measuredWidth;
    }

}
