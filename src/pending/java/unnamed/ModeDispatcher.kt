package unnamed

/**
 * Runs one of three actions on the delegate, chosen by [mode].
 */
class ModeDispatcher(
    val delegate: ScopeWithState,
    val mode: Byte,
) : suspend () -> Unit {

    /**
     * 0 reloads, 1 reapplies the current enabled state, and any other mode syncs with false.
     * enabledState must hold a Boolean or the cast throws.
     */
    override suspend fun invoke() {
        when (mode.toInt()) {
            0 -> delegate.reload()
            1 -> delegate.applyEnabled(delegate.enabledState.value as Boolean)
            else -> delegate.sync(false)
        }
    }
}
