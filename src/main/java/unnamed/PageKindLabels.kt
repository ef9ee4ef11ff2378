/*
 * Maps each calendar page to its title string resource and a 24 dp vector icon. An icon is built
 * the first time its kind is requested and is then kept in a map, so later calls return the same
 * ImageVector. Each icon has two filled paths: an even-odd sheet outline, then rings and a body of
 * rectangles drawn by the box helper.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Title (string resource) and drawer icon of each calendar page. */
object PageKindLabels {

    /** String resources (the pinned ones by number: res/values/public.xml). */
    @JvmStatic
    fun titleRes(kind: PageKind): Int = when (kind) {
        // The when is exhaustive, so adding a PageKind does not compile until it gets a title
        // here.
        PageKind.Month -> de.pelrelor.calendula.R.string.view_mode_month
        PageKind.Week -> de.pelrelor.calendula.R.string.view_mode_week
        PageKind.Day -> de.pelrelor.calendula.R.string.view_mode_day
        PageKind.MultiDay -> 0x7f11035a // settings_section_multi_day
        PageKind.Agenda -> 0x7f1101e9 // settings_section_agenda
        PageKind.Timeline -> 0x7f110349 // settings_timeline
    }

    private val icons = HashMap<PageKind, ImageVector>()

    @JvmStatic
    fun icon(kind: PageKind): ImageVector = icons.getOrPut(kind) { buildIcon(kind) }

    /** A calendar sheet (frame with a header band and two rings) with a body drawn per page kind, on a 24 grid. */
    private fun buildIcon(kind: PageKind): ImageVector =
        ImageVector.Builder(kind.name, 24.dp, 24.dp, 24f, 24f).apply {
            // Even-odd fill cuts the inner 15 by 11 box out of the 18 by 17 frame. What remains is
            // a 4.5-unit header band from y 4 to 8.5, plus sides and a bottom edge 1.5 units wide.
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                box(3f, 4f, 18f, 17f)
                box(4.5f, 8.5f, 15f, 11f)
            }
            path(fill = SolidColor(Color.Black)) {
                // The rings span y 2 to 6, so they rise 2 units above the sheet's top edge at y 4.
                box(7f, 2f, 2f, 4f)
                box(15f, 2f, 2f, 4f)
                when (kind) {
                    // Cells start at x 6, 10.5 and 15 and at y 10, 13.5 and 17, so the grid ends
                    // at 18 across and 19 down, inside the frame's opening.
                    PageKind.Month -> for (row in 0 until 3) for (col in 0 until 3) {
                        box(6f + col * 4.5f, 10f + row * 3.5f, 3f, 2f)
                    }
                    PageKind.Week -> for (col in 0 until 7) box(5f + col * 2f, 10f, 1.2f, 9f)
                    PageKind.MultiDay -> for (col in 0 until 3) box(6f + col * 4.5f, 10f, 3f, 9f)
                    PageKind.Day -> box(6f, 10f, 12f, 9f)
                    PageKind.Agenda -> for (row in 0 until 3) box(6f, 10f + row * 3.5f, 12f, 2f)
                    PageKind.Timeline -> {
                        box(6f, 10f, 7f, 2f)
                        box(9f, 13.5f, 9f, 2f)
                        box(6f, 17f, 5f, 2f)
                    }
                }
            }
        }.build()

    private fun PathBuilder.box(x: Float, y: Float, w: Float, h: Float) {
        moveTo(x, y)
        horizontalLineTo(x + w)
        verticalLineTo(y + h)
        horizontalLineTo(x)
        close()
    }
}
