/*
 * Gives Java callers a static entry point to a Compose text composable. It has two overloads that
 * differ only in the type of the ninth parameter, TextAlign or Object. A call whose alignment
 * argument is typed TextAlign reaches ComposeLib.Text, and any other argument reaches Texts.text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/** material3 Text(String) in the argument list R8 left; see ComposeLib.Text. */
public final class TextComposables {
    private TextComposables() {}

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Passes every argument on in the same order, including the composer and the changed and
        // defaults bitmasks, so the callee sees exactly what the caller supplied.
        ComposeLib.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /** (editor) The same with the alignment as an Object: the app's TextAlignValue (lowered callers can't build a TextAlign). */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextDecoration textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Hands the alignment object on untouched, so its conversion to a real alignment happens
        // inside Texts.text.
        Texts.text(text, modifier, color, fontSize, null, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
