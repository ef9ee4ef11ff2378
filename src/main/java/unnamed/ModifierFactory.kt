/*
 * Static entry points over Compose and Glance modifiers: materializing a modifier for a Composer,
 * adding semantics through Semantics, and Glance padding and fill. Callers pass dp sizes as plain
 * floats, which are converted with .dp.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

/** R8-merged static holder: Composer.materializeModifier. */
@Suppress("UNCHECKED_CAST")
object ModifierFactory {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    // screens: semantics of CalendarMonthContent's cells (merged or not), handed on to Semantics.
    @JvmStatic fun withSemantics(modifier: Modifier, properties: Function1<*, *>, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Modifier =
        Semantics.semantics(modifier, false, properties)
    /**
     * Differs from withSemantics only in passing true as the second argument of
     * Semantics.semantics. In both, composer and changed are not read.
     */
    @JvmStatic fun withMergedSemantics(modifier: Modifier, properties: Function1<*, *>, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Modifier =
        Semantics.semantics(modifier, true, properties)

    // Glance forms (compose: the widget contents of WeekViewLambda / DayScreenLambda).
    @JvmStatic fun padding(modifier: androidx.glance.GlanceModifier, horizontal: Float, vertical: Float): androidx.glance.GlanceModifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Like padding above, works on GlanceModifier rather than the Compose Modifier, and returns
     * the modifier with fill-max-size appended.
     */
    @JvmStatic fun fillMaxSize(modifier: androidx.glance.GlanceModifier): androidx.glance.GlanceModifier = modifier.fillMaxSize()
}

