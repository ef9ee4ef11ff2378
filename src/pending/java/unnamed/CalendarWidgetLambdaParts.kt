package unnamed

import android.widget.RemoteViews
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews

/**
 * Composables that CalendarWidgetLambda's bodies call with their lowered signatures (composer,
 * change bits, default bits), each handing on to the real Compose / Glance composable.
 */
object CalendarWidgetLambdaParts {

    /** A clickable card (kind 0) holding [content] (a lowered `ColumnScope.() -> Unit`). */
    @JvmStatic
    fun renderCard(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?,
                   content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            // Default bit 2: enabled takes its default (true).
            val isEnabled = if (defaults and 4 != 0) true else enabled
            @Suppress("UNCHECKED_CAST")
            val body = content as Function3<ColumnScope, Composer, Int, Any?>
            Card(
                onClick = { onClick.invoke() },
                modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 4.dp),
                enabled = isEnabled,
                shape = (shape as? androidx.compose.ui.graphics.Shape) ?: RoundedCornerShape(16.dp),
            ) {
                Column(Modifier.padding(16.dp)) { body.invoke(this, currentComposer, 0) }
            }
        }

    /** A card content that adds nothing to the card. */
    @JvmStatic
    fun emptyCardContent(): Function3<*, *, *, *> {
        val content: @Composable ColumnScope.() -> Unit = {}
        return content as Function3<*, *, *, *>
    }

    /** One event of a list (kind 1): colour bar, title and (if [showTimes]) its times; past events dimmed. */
    @JvmStatic
    fun CardItem(event: CountdownEvent, timeText: String, showTimes: Boolean,
                 onClick: CalendarWidgetLambda.EventClickHandler, position: TextPosition, source: PageKind,
                 dimmed: Boolean, selected: Boolean, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            val top = if (position == TextPosition.Top || position == TextPosition.Alone) 12.dp else 2.dp
            val bottom = if (position == TextPosition.Bottom || position == TextPosition.Alone) 12.dp else 2.dp
            val background = if (selected) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.surfaceContainer
            Row(
                Modifier.fillMaxWidth()
                    .padding(vertical = 1.dp)
                    .clip(RoundedCornerShape(top, top, bottom, bottom))
                    .background(background)
                    .clickable { onClick.onEventClick(event) }
                    .alpha(if (dimmed) 0.5f else 1f)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.width(4.dp).height(32.dp).clip(RoundedCornerShape(2.dp)).background(Color(event.colorId)))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(event.title, style = MaterialTheme.typography.bodyLarge, maxLines = 2,
                        overflow = TextOverflow.Ellipsis)
                    if (showTimes) Text(timeText, style = MaterialTheme.typography.bodySmall)
                }
            }
        }

    /** Items with a check box each (the default kind): the box selects, a tap on the row calls [itemCallback]. */
    @JvmStatic
    fun SelectableItems(items: List<*>, selected: Set<*>, onSelect: Function1<Any?, *>,
                        itemCallback: CalendarWidgetLambda.ItemCallback?, modifier: Modifier?,
                        itemContent: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        callComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            val content = itemContent as Function3<Any?, Composer, Int, Any?>
            Column(modifier ?: Modifier) {
                for (item in items) {
                    Row(
                        Modifier.fillMaxWidth().clickable { itemCallback?.onItemClick(item) }.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = item in selected, onCheckedChange = { onSelect.invoke(item) })
                        Box(Modifier.weight(1f)) { content.invoke(item, currentComposer, 0) }
                    }
                }
            }
        }

    /** Hosts [views] in the Glance widget (kind 2's month grid). */
    @JvmStatic
    fun RemoteViewHost(views: RemoteViews, modifier: GlanceModifier, composer: Composer, changed: Int) =
        callComposable(composer) { AndroidRemoteViews(views, modifier) }
}
