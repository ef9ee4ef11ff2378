package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * The tones of an event or calendar display colour (ARGB) for a light or dark theme: {@code c} the
 * event's container (block/chip background), {@code a} its accent (marks, text on the surface).
 * Softened colours (soften_calendar_colors) lie closer to the theme's surface.
 */
public final class EventTones {
    public final int a;
    public final int c;

    private EventTones(int a, int c) {
        this.a = a;
        this.c = c;
    }

    public static EventTones of(int argb, boolean dark, boolean soften) {
        int color = argb | 0xFF000000;
        int surface = dark ? 0xFF000000 : 0xFFFFFFFF;
        int container = soften ? ColorUtils.blendARGB(color, surface, dark ? 0.35f : 0.3f)
                : dark ? ColorUtils.blendARGB(color, surface, 0.15f) : color;
        int accent = ColorUtils.blendARGB(color, dark ? 0xFFFFFFFF : 0xFF000000, dark ? 0.3f : 0.2f);
        return new EventTones(accent, container);
    }
}
