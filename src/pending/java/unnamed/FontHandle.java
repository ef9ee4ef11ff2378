/*
 * Describes a font file together with its weight and variation settings, and builds an Android
 * Typeface from it. The device's font-weight adjustment is applied to the wght axis. The
 * constructor calls createTypeface with a null context, which returns null, so typeface starts as
 * null. Both style getters return 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;

import java.io.File;
import java.util.List;

public final class FontHandle implements FontFileContract {

    public boolean resolved;
    public final FontSettings settings;
    public final WeightSpec weight;
    public Typeface typeface;

    public final File file;

    public FontHandle(File file, WeightSpec weight, FontSettings variant) {
        this.settings = variant;
        this.weight = weight;
        this.file = file;
        this.typeface = createTypeface(null);
    }

    @Override
    public final int getStyleValue() {
        return 0;
    }

    @Override
    public final int getStyleIndex() {
        return 0;
    }

    @Override
    public final WeightSpec getWeight() {
        return weight;
    }

    public final Typeface createTypeface(Context context) {
        if (context == null) {
            return null;
        }

        Typeface.Builder systemBuilder = new Typeface.Builder(file);

        ContentValuesReader.check(context);
        // An adjustment of 0 takes the else branch, which copies the axes unchanged.
        int adjustment = AppHelpers.getFontWeightAdjustment(context);

        FontVariationAxis[] axes;
        List<FontAxis> source = settings.axes;
        if (adjustment != 0) {
            int size = source.size();
            boolean hasWeight = false;
            for (int i = 0; i < size; i++) {
                if (Objects2.equal(source.get(i).getTag(), "wght")) {
                    hasWeight = true;
                    break;
                }
            }

            // Adds a "wght" axis when the settings have none
            int count = hasWeight ? source.size() : source.size() + 1;
            axes = new FontVariationAxis[count];
            for (int i = 0; i < count; i++) {
                // This index only exists when no wght axis was found, because the array is one
                // longer than the list only in that case.
                if (i == source.size()) {
                    axes[i] = new FontVariationAxis("wght", MathUtils.clamp(adjustment + 400.0f, 1.0f, 1000.0f));
                } else if (Objects2.equal(source.get(i).getTag(), "wght")) {
                    axes[i] = new FontVariationAxis("wght", MathUtils.clamp(source.get(i).getValue() + adjustment, 1.0f, 1000.0f));
                } else {
                    axes[i] = new FontVariationAxis(source.get(i).getTag(), source.get(i).getValue());
                }
            }
        } else {
            axes = new FontVariationAxis[source.size()];
            for (int i = 0; i < axes.length; i++) {
                axes[i] = new FontVariationAxis(source.get(i).getTag(), source.get(i).getValue());
            }
        }

        return systemBuilder.setFontVariationSettings(axes).build();
    }

    @Override
    public final String toString() {
        // The style is always described from 0, matching getStyleValue.
        String style = FontStyles.describe(0);
        return ResourceFormatter.concatParts(
            new StringBuilder("Font(file=").append(file).append(", weight=").append(weight).append(", style="),
            style, ")");
    }
}
