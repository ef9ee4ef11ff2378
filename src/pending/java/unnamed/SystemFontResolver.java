/*
 * Resolves a font request whose URI uses the systemfont scheme to an installed system Font, taking
 * the URI authority as the family name. A family that can't be created, or that comes back equal
 * to the default typeface, counts as missing. Otherwise its Font is returned as found, or rebuilt
 * with the request's variation settings. Every miss, including a failed rebuild, returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontResolver extends FontResolverBase {
    @Override
    public final Font createFontFromSystemFont(FontRequest fontRequest) {
        Uri uri = fontRequest.uri;
        boolean equals = Objects.equals(uri.getScheme(), "systemfont");
        String variationSettings = fontRequest.variationSettings;
        String authority;
        if (equals) {
            authority = uri.getAuthority();
        } else {
            authority = null;
        }
        if (authority != null) {
            Typeface typeface = Typeface.create(authority, 0);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            // A family name that resolves to the default typeface is treated as missing
            if (typeface == null || typeface.equals(defaultTypeface)) {
                typeface = null;
            }
            if (typeface != null) {
                Font font = TypefaceFonts.findFont(typeface);
                if (font != null) {
                    if (TextUtils.isEmpty(variationSettings)) {
                        return font;
                    }
                    // Font.Builder copies the found font with the variation settings applied. An
                    // IOException is logged and turns into null instead of propagating.
                    try {
                        return new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
