package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Merged static holder: kotlin.collections list factories and helpers (listOf, listOfNotNull,
 * list builder createListBuilder/build, overflow throws),
 * kotlin.math.roundToInt, and Modifier.padding in its lowered call shapes (Dp values as Float; a trailing
 * Int is the `$default` mask of the Kotlin function: bit 0 = first padding argument, bit 1 = second, ...).
 *
 */
object ListUtils {
    /** The plain row of a reorderable list (CalendarScreenLambda's drawer order). */
    @JvmField val DEFAULT_ITEM_CONTENT: Any = ReorderList.DefaultItemContent
    /** (editor) The calendar view page's SingleSelectDialog slots (CalendarSettingsKt): the default view's icons, the dialogs' header. */
    @JvmField val ICON_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.ICON
    @JvmField val SUBTITLE_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val ITEM_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val VALUE_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val MULTI_DAY_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val TIMELINE_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val START_HOUR_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    @JvmField val END_HOUR_RENDERER: Function3<Any?, Any?, Any?, Any?> = ViewsRenderers.HEADER
    // --- collections
    @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = elements.asList()
    @JvmStatic fun listOfOne(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun singletonList(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun nullableSingleton(element: Any?): List<Any?> = listOfNotNull(element)

    /** buildList's builder: createListBuilder() starts one, build() returns the read-only list. */
    @JvmStatic fun createListBuilder(): MutableList<Any?> = ArrayList()
    @JvmStatic fun build(builder: List<Any?>): List<Any?> = builder.toList()

    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    @JvmStatic fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    // --- kotlin.math
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()

    // --- Modifier.padding (values in dp)
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
    /** padding(horizontal, vertical) with `$default` mask (bit 0 horizontal, bit 1 vertical default to 0.dp). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, horizontal, vertical, defaults)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))
    /** padding(start, top, end, bottom) with `$default` mask (bits 0..3 default that side to 0.dp). */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(
            modifier,
            if (defaults and 1 != 0) 0f else start,
            if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end,
            if (defaults and 8 != 0) 0f else bottom,
        )
    // the restore button's content (SettingsContent).
    @JvmField val BUTTON_CONTENT: ComposableLambdaWrapper = ContentValuesReader.buttonContent
}
