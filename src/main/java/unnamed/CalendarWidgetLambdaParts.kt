package unnamed

import android.widget.RemoteViews
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews

/**
 * Composables that CalendarWidgetLambda's bodies call with their lowered signatures (composer,
 * change bits), each handing on to the real Glance composable.
 */
object CalendarWidgetLambdaParts {

    /** Hosts [views] in the Glance widget (kind 2's month grid). */
    @JvmStatic
    fun RemoteViewHost(views: RemoteViews, modifier: GlanceModifier, composer: Composer, changed: Int) =
        callComposable(composer) { AndroidRemoteViews(views, modifier) }
}
