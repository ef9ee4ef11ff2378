package unnamed

/**
 * Follows [target] through main-phase layouts. Returns as soon as the target is gone or no
 * longer flagged, another item is flagged as well, the target lies further than [maxGap] from
 * [anchorTime], or an item of the final-phase layout is complete.
 */
class OverlapCheck(
    private val anchorTime: Long,
    private val maxGap: Float,
    private val target: LayoutItem,
) {
    suspend operator fun ScrollScope.invoke() {
        var layout = layoutFor(DragPhase.Main)

        while (true) {
            val item = layout.items.find { it.key == target.key } ?: return
            if (!item.flagged) return

            val flaggedCount = layout.items.count { it.flagged }
            // Ends when a second item is flagged or the target's start drifts more than maxGap
            // from anchorTime.
            if (flaggedCount > 1 || Offsets.distance(Offsets.minus(item.start, anchorTime)) > maxGap) return

            // A complete item in the final-phase layout ends the loop; otherwise the main layout
            // is read again.
            val finalLayout = layoutFor(DragPhase.Final)
            if (finalLayout.items.any(LayoutItem::complete)) return
            layout = layoutFor(DragPhase.Main)
        }
    }
}
