package unnamed

import androidx.glance.unit.ColorProvider

/** How a widget header button is drawn: tonal (secondary container) or filled (primary). */
enum class ButtonStyle { TONAL, FILLED }

/**
 * The colours of the widget header buttons and title: [a] filled background and title text, [b] filled content,
 * [c] tonal background, [d] tonal content.
 */
class WidgetButtonColors(
    @JvmField val a: ColorProvider,
    @JvmField val b: ColorProvider,
    @JvmField val c: ColorProvider,
    @JvmField val d: ColorProvider,
)
