package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** Color(...) factories (a Color is a packed long). */
public final class ColorFactory {
    private ColorFactory() {}

    public static long color(float red, float green, float blue, float alpha, ColorSpace colorSpace) { return ColorKt.Color(red, green, blue, alpha, colorSpace); }
}
