/*
 * Shifts the two snapshots held by a WidgetScope forward by a number of minutes. The default comes
 * from settings.flagA, and a per-key override from the flagB map is used when that map has the
 * selected key. The shift happens only if the generation given at construction still matches
 * owner.generation, no change is pending, isBusy is false, and the primary snapshot exists and is
 * not locked. Each snapshot is rebuilt through withInstant from its instant and that instant plus
 * the minutes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimeAdjustment(
    private val owner: WidgetScope,
    private val key: Long?,
    private val generation: Int,
) {

    // Moves both snapshots forward by the configured number of minutes, unless the request is stale.
    suspend fun invoke(scope: CoroutineScope) {
        val primary = owner.primary
        val settings = owner.settings

        var minutes = awaitSingle(settings.flagA)
        val offsets = awaitSingle(settings.flagB)
        // fallbackKey is awaited only when key is null and the override map is non-empty.
        val selectedKey = if (offsets.isEmpty()) null else key ?: awaitSingle(owner.fallbackKey)

        val currentGeneration = owner.generation
        // A null isBusy value fails this check, so the update is skipped.
        if (generation == currentGeneration && owner.pendingChange.value == null && owner.isBusy.value == false) {
            val snapshot = primary.value
            if (snapshot != null && !snapshot.isLocked) {
                // Example: flagA gives 15 and offsets maps the selected key to 30, so minutes
                // becomes 30; a missing key keeps 15.
                selectedKey?.let { selected ->
                    offsets[selected]?.let { minutes = it }
                }
                // Read again rather than reusing snapshot; if it is now null, primary is set to
                // null.
                val latest = primary.value
                primary.set(
                    latest?.let {
                        val zone = zoneFor(it, Unapplier1.systemZoneTime())
                        val instant = instantOf(it, zone)
                        withInstant(
                            it,
                            instant,
                            instant.plus(PlatformDetector.durationOf(minutes, DurationUnit.MINUTES)),
                            zone
                        )
                    }
                )
                val secondary = owner.secondary
                // The secondary snapshot is not checked for isLocked, and a null value is stored
                // back as null.
                val outerSnapshot = secondary.value
                val shifted = outerSnapshot?.let { outer ->
                    val zone = zoneFor(outer, Unapplier1.systemZoneTime())
                    val instant = instantOf(outer, zone)
                    withInstant(
                        outer,
                        instant,
                        instant.plus(PlatformDetector.durationOf(minutes, DurationUnit.MINUTES)),
                        zone
                    )
                }
                secondary.set(shifted)
            }
        }
    }
}
