package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * Glance pieces ComposeSlotLambda's widget header kinds call with Java-writable arguments: text
 * styles (sizes as packed TextUnit longs, weights as ints) and the header's icon buttons.
 */
object ComposeSlotParts {
    /** The centered text alignment (the month header title). */
    @JvmField
    val CENTER: Any = TextAlign.Center

    /**
     * TextStyle(color, fontSize, fontWeight, fontStyle, textAlign, ...) with the lowered default
     * bits: bit 1 size, bit 2 weight, bit 4 alignment (a set bit keeps Glance's default).
     */
    @JvmStatic
    fun textStyle(color: ColorProvider, fontSize: Long?, weight: Int?, textAlign: Any?, decoration: Any?, defaults: Int): TextStyle {
        val size = if (defaults and 2 != 0 || fontSize == null) null
        else TextUnit(Float.fromBits(fontSize.toInt()), if (fontSize and 0xFF00000000L == 0x200000000L) TextUnitType.Em else TextUnitType.Sp)
        val fontWeight = if (defaults and 4 != 0 || weight == null) null else when {
            weight >= 700 -> FontWeight.Bold
            weight >= 500 -> FontWeight.Medium
            else -> FontWeight.Normal
        }
        val align = if (defaults and 16 != 0) null else textAlign as TextAlign?
        return TextStyle(color = color, fontSize = size, fontWeight = fontWeight, textAlign = align)
    }

    /** A header icon button: the icon tinted like the header text, clickable through [modifier]. */
    @JvmStatic
    fun iconButton(iconId: Int, description: String, modifier: GlanceModifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            Image(
                provider = ImageProvider(iconId),
                contentDescription = description,
                modifier = modifier.size(32.dp).padding(4.dp),
                colorFilter = ColorFilter.tint(GlanceTheme.colors.onSurfaceVariant),
            )
        }
}
