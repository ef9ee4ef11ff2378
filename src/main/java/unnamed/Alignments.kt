package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** R8-merged static holder: Alignment/Arrangement constants, ComposeUiNode setters, typography tokens, BackHandler. */
object Alignments {
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier

    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ALIGN_START: Alignment.Horizontal = Alignment.Start
    @JvmField val ALIGN_CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val ALIGN_TOP: Alignment.Vertical = Alignment.Top
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
    @JvmField val centerAlignment: Alignment = Alignment.Center
    /** No alignment lines (MeasureScope.layout). */
    @JvmField val EMPTY: Map<AlignmentLine, Int> = emptyMap()

    /** The Material typography style of a TypographyKeyTokens ordinal (BodyLarge=0 ... TitleSmall=14). */
    @JvmStatic
    fun textStyle(token: Int, composer: Composer): TextStyle = callComposable(composer) {
        val t = MaterialTheme.typography
        when (token) {
            0 -> t.bodyLarge; 1 -> t.bodyMedium; 2 -> t.bodySmall
            3 -> t.displayLarge; 4 -> t.displayMedium; 5 -> t.displaySmall
            6 -> t.headlineLarge; 7 -> t.headlineMedium; 8 -> t.headlineSmall
            9 -> t.labelLarge; 10 -> t.labelMedium; 11 -> t.labelSmall
            12 -> t.titleLarge; 13 -> t.titleMedium; else -> t.titleSmall
        }
    }

    /** BackHandler(enabled, onBack), called with its arguments in R8's order. */
    @JvmStatic
    fun handleBack(changed: Int, onBack: Function0<Unit>, composer: Composer, enabled: Boolean) =
        callComposable(composer) { BackHandler(enabled, onBack) }

    /** Modifier.padding(start, top, end, bottom); defaulted sides arrive as 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
