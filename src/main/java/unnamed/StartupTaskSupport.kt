package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The theme the activity's window should show: the mode and dynamic colour (null counts as on). */
data class ThemeRequest(@JvmField val mode: ThemeMode, @JvmField val dynamicColor: Boolean?)

/**
 * Holds the theme request last applied to the window: StartupTask kind 9 (the collector of the
 * settings' theme) stores it after mirroring it into SharedPreferences "window_theme".
 */
class ThemeSink {
    private val state = MutableStateFlow<ThemeRequest?>(null)
    val applied: StateFlow<ThemeRequest?> = state.asStateFlow()

    /** Stores [value]; with a non-null [expected] only when the current value is still that one. */
    fun replace(expected: ThemeRequest?, value: ThemeRequest) {
        if (expected == null) state.value = value else state.compareAndSet(expected, value)
    }
}
