/*
 * Builds material3 Surface calls from the argument lists that lowered callers pass, sending each
 * to ComposeLib.Surface or ComposeLib.ClickableSurface. Overloads that lack shadowElevation or
 * border pass 0f or null in those slots and set the matching bits in the defaults mask, so the
 * callee treats them as not given. Colours travel as the Long inside a Compose Color, and
 * elevations as Dp floats.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 Surface in the argument lists R8 left (colors packed as long, Dp as float); see ComposeLib. */
public final class Surfaces {
    private Surfaces() {}

    /** Surface(modifier, shape, color, contentColor, tonalElevation, content). */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            Function2 content, Composer composer, int changed, int defaults) {
        // 0x60 sets bits 5 and 6, the sixth and seventh arguments (shadowElevation and border),
        // counting modifier as bit 0.
        ComposeLib.Surface(modifier, shape, color, contentColor, tonalElevation, 0f, null, content, composer, changed, defaults | 0x60);
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content). */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Function2 content, Composer composer, int changed, int defaults) {
        // 0x40 is bit 6 alone: border takes its default, while the given shadowElevation is kept.
        ComposeLib.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, null, content, composer, changed, defaults | 0x40);
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        // Every argument is given, so the caller's mask passes through untouched.
        ComposeLib.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, border, content). */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            BorderStroke border, Object content, Composer composer, int changed, int defaults) {
        // Content arrives as Object; the cast checks only that it is a Function2, and its
        // parameter types stay unchecked.
        @SuppressWarnings("unchecked")
        Function2<Composer, Integer, Unit> body = (Function2<Composer, Integer, Unit>) content;
        // 0x20 is bit 5 alone: shadowElevation takes its default, while the given border is kept.
        ComposeLib.Surface(modifier, shape, color, contentColor, tonalElevation, 0f, border, body, composer, changed, defaults | 0x20);
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content). */
    public static void clickableSurface(Function0<?> onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // Everything passes through, the mask included, so ComposeLib's clickable variant resolves
        // the defaults.
        ComposeLib.ClickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
                interactionSource, content, composer, changed, defaults);
    }
}
