package unnamed

/**
 * Vertical scale of the timeline (day and multi-day pages): a fixed hour height ([hourHeightDp])
 * or, for [HourRangeScale], the hours startHour..endHour fitted to the visible height. Stored as a
 * preset name, "custom:<hour height>" or "hours:<start>-<end>" (timeline_scale).
 */
sealed class TimelineScale {
    /** Height of one hour in dp; for an hour range, the smallest height it allows. */
    abstract val hourHeightDp: Float

    /** Hour height the page uses for a visible height of [viewportDp] dp. */
    open fun hourHeightFor(viewportDp: Float): Float = hourHeightDp

    object Compact : TimelineScale() {
        override val hourHeightDp = 40f
    }

    object Normal : TimelineScale() {
        override val hourHeightDp = 56f
    }

    object Large : TimelineScale() {
        override val hourHeightDp = 80f
    }

    companion object {
        @JvmField
        val PRESETS: List<TimelineScale> = listOf(Compact, Normal, Large)

        @JvmField
        val DEFAULT: TimelineScale = Normal

        private fun presetName(scale: TimelineScale): String? = when (scale) {
            Compact -> "compact"
            Normal -> "normal"
            Large -> "large"
            else -> null
        }

        /**
         * A stored value. "custom:<n>" gives a custom hour height (non-numbers fall back),
         * "hours:<a>-<b>" an hour range (end clamped to 2..24, start to 0..end-2); null or unknown
         * text gives [DEFAULT].
         */
        @JvmStatic
        fun decode(raw: String?): TimelineScale {
            if (raw == null) return DEFAULT
            if (raw.startsWith("custom:")) {
                val height = raw.removePrefix("custom:").toFloatOrNull()
                return if (height != null && height > 0f && height.isFinite()) CustomTimelineScale(height + 0f) else DEFAULT
            }
            if (raw.startsWith("hours:")) {
                val hours = raw.removePrefix("hours:").split('-').mapNotNull { it.trim().toIntOrNull() }
                if (hours.size != 2) return DEFAULT
                val end = hours[1].coerceIn(2, 24)
                return HourRangeScale(hours[0].coerceIn(0, end - 2), end)
            }
            return PRESETS.firstOrNull { presetName(it) == raw } ?: DEFAULT
        }

        @JvmStatic
        fun encode(value: TimelineScale): String = when (value) {
            is CustomTimelineScale -> "custom:${value.hourHeightDp}"
            is HourRangeScale -> "hours:${value.startHour}-${value.endHour}"
            else -> presetName(value)!!
        }
    }
}

/** A hour height chosen by the user (pinch zoom or settings). */
data class CustomTimelineScale(override val hourHeightDp: Float) : TimelineScale()

/** Fits the hours [startHour]..[endHour] to the visible height (never below 24 dp per hour). */
data class HourRangeScale(@JvmField val startHour: Int, @JvmField val endHour: Int) : TimelineScale() {
    override val hourHeightDp: Float get() = 24f

    override fun hourHeightFor(viewportDp: Float): Float =
        maxOf(hourHeightDp, viewportDp / (endHour - startHour).coerceAtLeast(1))
}
