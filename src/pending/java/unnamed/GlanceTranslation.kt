@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.Emittable
import androidx.glance.EmittableImage
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CollectionItemsApi31Impl
import androidx.glance.appwidget.EmittableSizeBox
import androidx.glance.appwidget.GlanceRemoteViewsService
import androidx.glance.appwidget.InsertedViewInfo
import androidx.glance.appwidget.LayoutConfiguration
import androidx.glance.appwidget.LayoutType
import androidx.glance.appwidget.RemoteCollectionItems
import androidx.glance.appwidget.TranslationContext
import androidx.glance.appwidget.insertContainerView
import androidx.glance.color.DayNightColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.EmittableColumn
import androidx.glance.layout.EmittableRow
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.FixedColorProvider
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Glance 1.1.1's RemoteViews translation internals at the JVM shapes GlanceWidgetHelpers' Java
 * translator can call: value classes (alignments, colours, sizes, text units) travel as ints /
 * packed longs, internal constructors and `copy` go through here.
 */
object GlanceTranslation {

    private fun hIndex(h: Alignment.Horizontal): Int = when (h) {
        Alignment.Horizontal.CenterHorizontally -> 1
        Alignment.Horizontal.End -> 2
        else -> 0
    }

    private fun vIndex(v: Alignment.Vertical): Int = when (v) {
        Alignment.Vertical.CenterVertically -> 1
        Alignment.Vertical.Bottom -> 2
        else -> 0
    }

    private fun hOf(index: Int): Alignment.Horizontal = when (index) {
        1 -> Alignment.Horizontal.CenterHorizontally
        2 -> Alignment.Horizontal.End
        else -> Alignment.Horizontal.Start
    }

    private fun vOf(index: Int): Alignment.Vertical = when (index) {
        1 -> Alignment.Vertical.CenterVertically
        2 -> Alignment.Vertical.Bottom
        else -> Alignment.Vertical.Top
    }

    private fun pack(size: DpSize): Long =
        if (size == DpSize.Unspecified) 0x7FC000007FC00000L
        else (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun unpack(size: Long): DpSize =
        if (size == 0x7FC000007FC00000L) DpSize.Unspecified
        else DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp)

    @JvmStatic fun horizontal(alignment: Alignment): Int = hIndex(alignment.horizontal)
    @JvmStatic fun vertical(alignment: Alignment): Int = vIndex(alignment.vertical)
    @JvmStatic fun horizontal(row: EmittableRow): Int = hIndex(row.horizontalAlignment)
    @JvmStatic fun vertical(row: EmittableRow): Int = vIndex(row.verticalAlignment)
    @JvmStatic fun horizontal(column: EmittableColumn): Int = hIndex(column.horizontalAlignment)
    @JvmStatic fun vertical(column: EmittableColumn): Int = vIndex(column.verticalAlignment)
    @JvmStatic fun alignment(horizontal: Int, vertical: Int): Alignment = Alignment(hOf(horizontal), vOf(vertical))
    @JvmStatic fun describeHorizontal(index: Int): String = "Horizontal($index)"
    @JvmStatic fun describeVertical(index: Int): String = "Vertical($index)"

    @JvmStatic
    fun insertContainer(remoteViews: RemoteViews, context: TranslationContext, type: LayoutType, childCount: Int,
                        modifier: GlanceModifier, horizontal: Int?, vertical: Int?): InsertedViewInfo =
        remoteViews.insertContainerView(context, type, childCount, modifier, horizontal?.let { hOf(it) },
            vertical?.let { vOf(it) })

    /** The font size packed as a TextUnit (unit in bits 32-39: 1 sp, 2 em), or null. */
    @JvmStatic
    fun fontSize(style: TextStyle): Long? = style.fontSize?.let {
        val unit = if (it.isSp) 1L shl 32 else if (it.isEm) 2L shl 32 else 0L
        unit or (it.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Bit 1 underline, bit 2 line-through; null without a decoration. */
    @JvmStatic
    fun decorationMask(style: TextStyle): Int? = style.textDecoration?.let {
        (if (it.contains(TextDecoration.Underline)) 1 else 0) or (if (it.contains(TextDecoration.LineThrough)) 2 else 0)
    }

    @JvmStatic fun fontWeight(style: TextStyle): Int? = style.fontWeight?.value
    @JvmStatic fun textAlign(style: TextStyle): Any? = style.textAlign

    @JvmStatic fun fixedColor(provider: FixedColorProvider): Long = provider.color.value.toLong()
    @JvmStatic fun day(provider: DayNightColorProvider): Long = provider.day.value.toLong()
    @JvmStatic fun night(provider: DayNightColorProvider): Long = provider.night.value.toLong()
    @JvmStatic fun resolveColor(provider: ColorProvider, context: Context): Long = provider.getColor(context).value.toLong()
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** The layout id a lazy-list item is translated with (its own layout, when layouts are configured). */
    @JvmStatic
    fun layoutIdFor(context: TranslationContext, item: Emittable): Int = context.layoutConfiguration?.addLayout(item) ?: -1

    @JvmStatic fun layoutSize(context: TranslationContext): Long = pack(context.layoutSize)
    @JvmStatic fun sizeBoxSize(box: EmittableSizeBox): Long = pack(box.size)

    @JvmStatic fun emptyItems(): RemoteCollectionItems = RemoteCollectionItems.Empty

    @JvmStatic
    fun collectionItems(ids: LongArray, views: Array<RemoteViews>, hasStableIds: Boolean, viewTypeCount: Int): RemoteCollectionItems {
        val builder = RemoteCollectionItems.Builder()
        for (i in ids.indices) builder.addItem(ids[i], views[i])
        return builder.setHasStableIds(hasStableIds).setViewTypeCount(viewTypeCount).build()
    }

    @JvmStatic
    fun setRemoteAdapter(remoteViews: RemoteViews, viewId: Int, items: RemoteCollectionItems) =
        CollectionItemsApi31Impl.setRemoteAdapter(remoteViews, viewId, items)

    @JvmStatic
    fun saveItems(appWidgetId: Int, viewId: Int, sizeInfo: String, items: RemoteCollectionItems) =
        GlanceRemoteViewsService.saveItems(appWidgetId, viewId, sizeInfo, items)

    /** 0 crop, 1 fit, 2 fill bounds. */
    @JvmStatic
    fun contentScale(image: EmittableImage): Int = when (image.contentScale) {
        ContentScale.Crop -> 0
        ContentScale.Fit -> 1
        ContentScale.FillBounds -> 2
        else -> 3
    }

    @JvmStatic
    fun describeContentScale(code: Int): String = when (code) {
        0 -> "Crop"
        1 -> "Fit"
        2 -> "FillBounds"
        else -> "ContentScale($code)"
    }

    /** Glance 1.1.1 images carry no alpha of their own. */
    @JvmStatic fun imageAlpha(image: EmittableImage): Float? = null

    @JvmStatic
    fun findModifier(modifier: GlanceModifier, type: Class<*>): Any? =
        modifier.foldIn<Any?>(null) { found, element -> if (type.isInstance(element)) element else found }

    /** The context a size box's content is translated in: fresh view ids, its own size. */
    @JvmStatic
    fun forSizeBox(context: TranslationContext, lastViewId: AtomicInteger, backgroundSpecified: AtomicBoolean,
                   size: Long): TranslationContext =
        context.copy(lastViewId = lastViewId, isBackgroundSpecified = backgroundSpecified, layoutSize = unpack(size))

    @JvmStatic
    fun newContext(context: Context, appWidgetId: Int, isRtl: Boolean, layoutConfiguration: LayoutConfiguration?,
                   itemPosition: Int, isLazyCollectionDescendant: Boolean, lastViewId: AtomicInteger,
                   parentContext: InsertedViewInfo, isBackgroundSpecified: AtomicBoolean, layoutSize: Long,
                   layoutCollectionViewId: Int, canUseSelectableGroup: Boolean, actionTargetId: Int?,
                   actionBroadcastReceiver: ComponentName?, presets: PresetData?): TranslationContext =
        TranslationContext(
            context = context,
            appWidgetId = appWidgetId,
            isRtl = isRtl,
            layoutConfiguration = layoutConfiguration,
            itemPosition = itemPosition,
            isLazyCollectionDescendant = isLazyCollectionDescendant,
            lastViewId = lastViewId,
            parentContext = parentContext,
            isBackgroundSpecified = isBackgroundSpecified,
            layoutSize = unpack(layoutSize),
            layoutCollectionViewId = layoutCollectionViewId,
            canUseSelectableGroup = canUseSelectableGroup,
            actionTargetId = actionTargetId,
            actionBroadcastReceiver = actionBroadcastReceiver ?: presets?.callbackReceiver,
        )
}
