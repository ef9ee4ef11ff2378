package unnamed

import android.content.res.Configuration
import android.text.format.DateFormat
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.size
import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.glance.semantics.contentDescription
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider

/*
 * Names the widget contents (ComposableLambda's month content, WeekViewLambda's week
 * content, DayScreenLambda's date content) read that exist nowhere else.
 */

/** The surface a widget's content sits on (ContainerDefaults.localSurfaceKind). */
enum class ThemeStyle { SURFACE, SURFACE_VARIANT, TRANSPARENT }

/** Composition locals of the widget surfaces. */
object ContainerDefaults {
    /** The surface the content sits on; widgets draw on the plain surface unless told otherwise. */
    @JvmField
    val ContentColors: ProvidableCompositionLocal<ThemeStyle> = staticCompositionLocalOf { ThemeStyle.SURFACE }
}

/** Theme colours of the widget contents (GlanceTheme.colors). */
enum class ColorRole { ON_SURFACE, ON_SURFACE_VARIANT, PRIMARY, ON_PRIMARY, SURFACE_VARIANT, WIDGET_BACKGROUND }

object WidgetColors {
    @JvmStatic
    fun colorFor(role: ColorRole, composer: Composer): ColorProvider = callComposable(composer) {
        val colors = GlanceTheme.colors
        when (role) {
            ColorRole.ON_SURFACE -> colors.onSurface
            ColorRole.ON_SURFACE_VARIANT -> colors.onSurfaceVariant
            ColorRole.PRIMARY -> colors.primary
            ColorRole.ON_PRIMARY -> colors.onPrimary
            ColorRole.SURFACE_VARIANT -> colors.surfaceVariant
            ColorRole.WIDGET_BACKGROUND -> colors.widgetBackground
        }
    }
}

/**
 * The month grid's colour choice (read as `SizeLocals.current`, WidgetCells.pickColor):
 * Boolean.TRUE when the widget is drawn dark (the widget context is in night mode).
 */
object SizeLocals {
    @JvmField
    val current: ProvidableCompositionLocal<Any> = compositionLocalWithComputedDefaultOf {
        val uiMode = LocalContext.currentValue.resources.configuration.uiMode
        (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/** The widget size (Glance LocalSize, a DpSize) for Java callers. */
object SizeValue {
    @JvmStatic fun width(size: Any): Float = (size as DpSize).width.value
    @JvmStatic fun height(size: Any): Float = (size as DpSize).height.value
}

/** Padding (dp) around a widget's content frame. */
class EdgeInsets(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) {
    /** The Glance padding of these insets. */
    fun modifier(): GlanceModifier = GlanceModifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    companion object {
        @JvmField val NONE = EdgeInsets(0f, 0f, 0f, 0f)
    }
}

/** Glance layouts in their lowered form (Java callers). */
object WidgetColumns {
    /**
     * Glance Column(modifier, verticalAlignment, horizontalAlignment, content); alignments as
     * 0 top/start, 1 centre, 2 bottom/end; bit 1 of [defaults] defaults the vertical alignment,
     * bit 2 the horizontal one.
     */
    @JvmStatic
    fun column(modifier: GlanceModifier, vertical: Int, horizontal: Int, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<ColumnScope, Composer, Int, Any?>
        val v = if (defaults and 2 != 0) 0 else vertical
        val h = if (defaults and 4 != 0) 0 else horizontal
        callComposable(composer) {
            Column(
                modifier,
                when (v) { 1 -> Alignment.CenterVertically; 2 -> Alignment.Bottom; else -> Alignment.Top },
                when (h) { 1 -> Alignment.CenterHorizontally; 2 -> Alignment.End; else -> Alignment.Start },
            ) { body(this, currentComposer, 0) }
        }
    }

    /** Glance Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: GlanceModifier, composer: Composer) = callComposable(composer) { Spacer(modifier) }
}

/** Glance text styles built from boxed values (DayScreenLambda's date label). */
object CardStyles {
    @JvmStatic fun sp(size: Float): Any = size.sp
    @JvmStatic fun fontWeight(weight: Int): Any = when {
        weight >= 700 -> FontWeight.Bold
        weight >= 500 -> FontWeight.Medium
        else -> FontWeight.Normal
    }
    @JvmStatic fun centered(): Any = TextAlign.Center
    @JvmStatic fun textStyle(color: ColorProvider, size: Any, weight: Any, align: Any): TextStyle =
        TextStyle(color = color, fontSize = size as TextUnit, fontWeight = weight as FontWeight, textAlign = align as TextAlign)
}

/** R8-merged lambdas over one value: kind 14 = semantics { contentDescription = value } (DayScreenLambda). */
class StringResourcesHelper(private val value: Any?, private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind.toInt()) {
            14 -> receiver.contentDescription = value as String
        }
    }
}

/**
 * The date widget's face (DayScreenLambda kind 0): the weekday and month in [style] over the day
 * of the month in a [height] dp circle (its text sized for the [fontScale]).
 */
class DayContentLambda(
    private val date: LocalDate,
    private val style: TextStyle,
    private val height: Float,
    private val fontScale: Float,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer) {
        val locale = CalendarWidgetUtils.defaultLocale()
        val label = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEEMMMM"), locale).format(date.toJavaLocalDate())
        Text(label, style = style, maxLines = 1)
        Box(
            GlanceModifier.size(height.dp).cornerRadius((height / 2).dp).background(GlanceTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                date.dayOfMonth.toString(),
                style = TextStyle(
                    color = GlanceTheme.colors.onPrimary,
                    fontSize = (height * 0.5f / fontScale.coerceAtLeast(0.5f)).sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
                maxLines = 1,
            )
        }
    }
}
