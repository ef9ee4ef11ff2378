package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's settings list row (a title, a value or description line, trailing content) in a group of rows. */
object ListItems {
    /** The position of item [index] of [count] in a group (single-select options). Added by editor. */
    @JvmStatic fun shapeFor(index: Int, count: Int): TextPosition = when {
        count <= 1 -> TextPosition.Alone
        index == 0 -> TextPosition.Top
        index == count - 1 -> TextPosition.Bottom
        else -> TextPosition.Middle
    }

    /** kotlin's throwIndexOverflow (an index counter passed Int.MAX_VALUE). Added by editor. */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** The 18-argument row under the name WidgetUtils.FontOption calls. Added by editor. */
    @JvmStatic
    @JvmName("item")
    fun item(
        title: String, position: TextPosition, modifier: Modifier?, subtitle: String?, a: Boolean, b: Boolean, icon: Color?, c: Any?,
        d: Float, e: Boolean, trailingText: Function2<*, *, *>?, content: Function2<*, *, *>?, onClick: Function0<*>?, f: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ListItem(title, position, modifier, subtitle, a, b, icon, c, d, e, trailingText, content, onClick, f, composer, changed, changed1, defaults)

    /** The same row in the 16-argument form SpecialDatesScreen calls (no `c` and `f` flags). Added by editor. */
    @JvmStatic
    @JvmName("ListItem")
    fun ListItem(
        title: String, position: TextPosition, modifier: Modifier?, subtitle: String?, a: Boolean, b: Boolean, icon: Color?,
        d: Float, e: Boolean, trailingText: Function2<*, *, *>?, content: Function2<*, *, *>?, onClick: Function0<*>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ListItem(title, position, modifier, subtitle, a, b, icon, null, d, e, trailingText, content, onClick, false, composer, changed, changed1, defaults)

    /**
     * Lowered form: [title], its [position] in the group (rounded outer corners), [subtitle] under it, an
     * optional color dot [icon], [trailingText] and [content] (composable slots) at the end, [onClick] on the
     * whole row. The flags and the float that no caller sets are not used.
     */
    @JvmStatic
    fun ListItem(
        title: String, position: TextPosition, modifier: Modifier?, subtitle: String?,
        @Suppress("UNUSED_PARAMETER") a: Boolean, @Suppress("UNUSED_PARAMETER") b: Boolean, icon: Color?,
        @Suppress("UNUSED_PARAMETER") c: Any?, @Suppress("UNUSED_PARAMETER") d: Float, @Suppress("UNUSED_PARAMETER") e: Boolean,
        trailingText: Function2<*, *, *>?, content: Function2<*, *, *>?, onClick: Function0<*>?, @Suppress("UNUSED_PARAMETER") f: Boolean,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        val clickable = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
        androidx.compose.material3.Surface(
            (modifier ?: Modifier).fillMaxWidth().padding(vertical = 1.dp).clip(shapeFor(position, 22f, 6f)).then(clickable),
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) Box(Modifier.padding(end = 16.dp).size(12.dp).background(icon, CircleShape))
                Column(Modifier.weight(1f)) {
                    Text(title)
                    if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                @Suppress("UNCHECKED_CAST") (trailingText as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
                @Suppress("UNCHECKED_CAST") (content as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
            }
        }
    }

    /** Rounded corners: [large] on the outer edges of the group, [small] between rows. */
    @JvmStatic
    fun shapeFor(position: TextPosition, large: Float, small: Float): Shape = when (position) {
        TextPosition.Top -> RoundedCornerShape(large.dp, large.dp, small.dp, small.dp)
        TextPosition.Middle -> RoundedCornerShape(small.dp)
        TextPosition.Bottom -> RoundedCornerShape(small.dp, small.dp, large.dp, large.dp)
        TextPosition.Alone -> RoundedCornerShape(large.dp)
    }
}
