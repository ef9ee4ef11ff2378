/*
 * Abstract base whose property accessors default to reporting disabled or throwing, plus two
 * shared static nullable slots that start empty.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

abstract class ComposeHelpers3 {

    companion object {

        @JvmField
        var cachedIconA: CalendarFieldHolder? = null

        @JvmField
        var cachedIconB: CalendarFieldHolder? = null

    }

    open fun isEnabled(property: PropertyRef): Boolean = false
    /**
     * Unless a subclass overrides getValue and setValue, both throw IllegalStateException.
     */
    open fun getValue(property: PropertyRef): Any = throw IllegalStateException("")
    open fun setValue(property: PropertyRef, value: Any?): Unit = throw IllegalStateException("")
}
