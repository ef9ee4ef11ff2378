@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.os.Build
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.text.handwriting.handwritingDetector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Connector
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.connect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Library pieces CalendarWidgetUtils calls under other names (widgets helper): each hands on to
 * the public Compose API.
 */

/** A click callback. */
typealias Action = () -> Unit

/** A callback with one argument. */
typealias UnitCallback = Function1<Any?, Any?>

typealias InteractionSource = MutableInteractionSource
typealias RoleValue = Role
typealias ToggleStateValue = ToggleableState
typealias ShapeSpec = Shape
typealias StyledText = AnnotatedString
typealias StateValue = State<Any?>
typealias MutableStateValue = MutableState<Any?>
typealias ColorSpaceBase = ColorSpace
typealias RgbSpace = Rgb
typealias Point2 = WhitePoint
typealias ColorConnector = Connector
typealias KeyValuePair = kotlin.Pair<Any?, Any?>

/** One styled range of a text. */
fun StyleRange(start: Int, end: Int, style: SpanStyle): AnnotatedString.Range<SpanStyle> = AnnotatedString.Range(style, start, end)

/** No paragraph styles. */
object EmptyAnnotations {
    @JvmField
    val instance: List<AnnotatedString.Range<androidx.compose.ui.text.ParagraphStyle>> = emptyList()
}

/** Text checks. */
object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}

/** Text decorations. */
object TextDecorations {
    @JvmField
    val lineThrough: TextDecoration = TextDecoration.LineThrough
}

/**
 * A SpanStyle from the lowered argument list: packed colors/sizes, and a mask whose set bits mark
 * the arguments left at their defaults (bit 12 = textDecoration).
 */
fun SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?, defaults: Int,
): SpanStyle = SpanStyle(
    textDecoration = if ((defaults and 0x1000) != 0) null else textDecoration,
    fontFeatureSettings = if ((defaults and 0x40) != 0) null else fontFeatureSettings,
)

/** Layout helpers. */
object LayoutUtils {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun <T> singletonList(value: T): List<T> = listOf(value)
}

/** Modifier.clickable in its lowered form (defaults mask last). */
object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if ((defaults and 1) != 0) true else enabled,
            onClickLabel = if ((defaults and 2) != 0) null else onClickLabel,
            role = if ((defaults and 4) != 0) null else role,
            onClick = onClick,
        )
}

/** Modifier.alpha. */
object AlphaModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

/** Modifier.indication. */
object IndicationModifiers {
    @JvmStatic
    fun indication(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?): Modifier =
        modifier.indication(interactionSource, indication)
}

/** Modifier.toggleable. */
fun ToggleModifierElement(
    value: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?,
    onValueChange: UnitCallback,
): Modifier = Modifier.toggleable(value, interactionSource, indication, enabled, role) { onValueChange(it) }

/** Modifier.toggleable with the indication made from [indication] inside the composition. */
fun ToggleModifierFactory(indication: Indication?, value: Boolean, enabled: Boolean, role: Role?, onValueChange: UnitCallback):
    Function3<Modifier, Composer, Int, Modifier> = { modifier, _, _ ->
    modifier.then(ToggleModifierElement(value, null, indication, enabled, role, onValueChange))
}

/** Modifier.triStateToggleable. */
fun TriStateToggleElement(
    state: ToggleableState, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?,
    onClick: () -> Unit,
): Modifier = Modifier.triStateToggleable(state, interactionSource, indication, enabled, role, onClick)

/** Modifier.triStateToggleable with the indication made from [indication] inside the composition. */
fun TriStateToggleFactory(indication: Indication?, state: ToggleableState, enabled: Boolean, role: Role?, onClick: () -> Unit):
    Function3<Modifier, Composer, Int, Modifier> = { modifier, _, _ ->
    modifier.then(TriStateToggleElement(state, null, indication, enabled, role, onClick))
}

/** Stylus handwriting is offered from Android 14 on. */
object HandwritingSupport {
    @JvmField
    val supported: Boolean = Build.VERSION.SDK_INT >= 34
}

/** The text pointer icon over a handwriting area. */
fun HoverIconElement(@Suppress("UNUSED_PARAMETER") expansion: Any?): Modifier = Modifier.pointerHoverIcon(PointerIcon.Text)

/** Detects stylus handwriting starting on the element. */
fun HandwritingElement(onSlopExceeded: () -> Unit): Modifier = Modifier.handwritingDetector(onSlopExceeded)

/** Modifier.drawBehind. */
@Suppress("UNCHECKED_CAST")
fun DrawModifier(onDraw: UnitCallback): Modifier = Modifier.drawBehind { onDraw(this) }

/** The default compositing of a graphics layer. */
object CompositingDefault {
    val instance: CompositingStrategy = CompositingStrategy.Auto
}

/** Modifier.graphicsLayer from the lowered argument list (transform origin packed). */
fun LayerElement(
    scaleX: Float, scaleY: Float, alpha: Float, shadowElevation: Float, rotationZ: Float, transformOrigin: Long,
    shape: Shape, clip: Boolean, compositing: Int, strategy: CompositingStrategy,
): Modifier = Modifier.graphicsLayer(
    scaleX = scaleX, scaleY = scaleY, alpha = alpha, shadowElevation = shadowElevation, rotationZ = rotationZ,
    transformOrigin = TransformOrigin(Float.fromBits((transformOrigin ushr 32).toInt()), Float.fromBits(transformOrigin.toInt())),
    shape = shape, clip = clip,
    compositingStrategy = if (compositing == 0) CompositingStrategy.Offscreen else strategy,
)

/** Graphics defaults. */
object DefaultLayer {
    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** A packed color in an unsupported color space, converted to sRGB. */
    @JvmStatic
    fun toFallbackSpace(value: Long): Long =
        androidx.compose.ui.graphics.Color(value.toULong()).convert(androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb).value.toLong()
}

/** Color spaces by their packed id (the low six bits of a packed color). */
object DisplayFlags {
    @JvmField val srgbSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
    @JvmField val unsupportedSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Ntsc1953
    @JvmField val api34Space: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Bt2020Hlg
    @JvmField val api34AltSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Bt2020Pq
    @JvmField val api36Space: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab
    @JvmField val wideSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.DisplayP3
    @JvmField val wideAltSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Bt2020
}

/** The packed id of a color space (its place in the ColorSpaces table). */
val ColorSpace.id: Int
    get() = knownColorSpaces.indexOf(this)

private val knownColorSpaces: List<ColorSpace> = androidx.compose.ui.graphics.colorspace.ColorSpaces.let {
    listOf(
        it.Srgb, it.LinearSrgb, it.ExtendedSrgb, it.LinearExtendedSrgb, it.Bt709, it.Bt2020, it.DciP3, it.DisplayP3,
        it.Ntsc1953, it.SmpteC, it.AdobeRgb, it.ProPhotoRgb, it.Aces, it.Acescg, it.CieXyz, it.CieLab, it.Oklab,
        it.Bt2020Hlg, it.Bt2020Pq,
    )
}

/** The RGB-to-XYZ matrix of an RGB space. */
val Rgb.transform: FloatArray
    get() = getTransform()

/** The primaries (xy) of an RGB space. */
val Rgb.primaries: FloatArray
    get() = getPrimaries()

/** The value of a state (State.value). */
fun <T> State<T>.getValue(): T = value

/** Converting packed colors between color spaces. */
object TimeZoneFlags {
    @JvmStatic
    fun convert(value: Long, space: ColorSpace): Long =
        androidx.compose.ui.graphics.Color(value.toULong()).convert(space).value.toLong()
}

/** Packed values of color models. */
object PackedValues {
    /** Whether [model] is the color model packed as [packed] (Rgb = 3 shl 32, Xyz = 3 shl 32 or 1, ...). */
    @JvmStatic
    fun equal(model: ColorModel, packed: Long): Boolean = when (packed) {
        12884901888L -> model == ColorModel.Rgb
        12884901889L -> model == ColorModel.Xyz
        12884901890L -> model == ColorModel.Lab
        17179869187L -> model == ColorModel.Cmyk
        else -> false
    }
}

/** Standard illuminants. */
object Illuminants {
    @JvmField
    val referenceWhite: WhitePoint = Illuminant.D50
}

/** A chromatic adaptation matrix (3x3, column-major). */
class AdaptationMatrix(@JvmField val matrix: FloatArray)

/** Chromatic adaptation matrices. */
object Adaptations {
    @JvmField
    val bradford = AdaptationMatrix(
        floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
    )
}

/** The XYZ of a white point (Y = 1). */
fun WhitePoint.toXyz(): FloatArray = floatArrayOf(x / y, 1.0f, (1.0f - x - y) / y)

/** Lowest value of the first component. */
val Rgb.min: Float
    get() = getMinValue(0)

/** Highest value of the first component. */
val Rgb.max: Float
    get() = getMaxValue(0)

/** An RGB color space with the given RGB-to-XYZ [transform] (its primaries and white point follow from it). */
@Suppress("UNUSED_PARAMETER")
fun RgbSpace(
    name: String, primaries: FloatArray, whitePoint: WhitePoint, transform: FloatArray, oetf: (Double) -> Double,
    eotf: (Double) -> Double, min: Float, max: Float, transferParameters: TransferParameters?, id: Int,
): Rgb = Rgb(name, transform, oetf, eotf)

/** Connects two color spaces. */
@Suppress("UNUSED_PARAMETER")
fun ColorConnector(source: ColorSpace, destination: ColorSpace, intent: Int): Connector = source.connect(destination)

/** The connector of a color space to itself. */
@Suppress("UNUSED_PARAMETER")
fun IdentityConnector(source: ColorSpace, destination: ColorSpace, intent: Int): Connector = source.connect(source)

/** Connects two RGB color spaces. */
fun RgbConnector(source: Rgb, destination: Rgb): Connector = source.connect(destination)

/** A semantics property key (name, whether it matters to accessibility, merge policy). */
@Suppress("UNCHECKED_CAST")
fun FeatureFlag(name: String, isImportantForAccessibility: Boolean, mergePolicy: Function2<Any?, Any?, Any?>): SemanticsPropertyKey<Any?> =
    SemanticsPropertyKey(name) { parent, child -> mergePolicy(parent, child) }

/** Merge policies of semantics keys: kind 4 and 5 keep the parent's value when set, else the child's. */
class SemanticsMergeLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(parent: Any?, child: Any?): Any? = parent ?: child
}

/** Merge policy of the accessibility class name: the parent's value when set, else the child's. */
class ClassNameMergeLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(parent: Any?, child: Any?): Any? = parent ?: child
}

/** A Dp value boxed in state. */
data class DpValue(@JvmField val value: Float)

/** Colors of a card. */
data class CardPalette(@JvmField val containerColor: Long, @JvmField val contentColor: Long)

/** Elevation of a card (none). */
class CardLift
