/*
 * Static helpers for Java-style composable code: node-property setters handed to UiNodeSetters,
 * composer pass-throughs, rememberSaveable taking an input array, clamping and half-open ranges,
 * and small composables run through callComposable. The pass-through methods return their argument
 * and change no composer state. timezoneDialog hands everything to EditorDialogs.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/** R8-merged static holder: Updater.set for layout nodes, rememberSaveable, Spacer, ranges. */
object ComposeUtils {
    @JvmStatic fun set(setter: Function2<*, *, Unit>, composer: Composer, value: Any?) = UiNodeSetters.set(setter, composer, value)
    @JvmStatic fun applySetter(setter: Function2<*, *, Unit>, composer: Composer, value: Any?) = UiNodeSetters.set(setter, composer, value)

    // Updater(composer) between the node setters: nothing to do beyond handing the composer back.
    @JvmStatic fun updateCompositeKey(composer: Composer): Composer = composer
    @JvmStatic fun markReusable(composer: Composer): Composer = composer
    @JvmStatic fun applyKeyHash(composer: Composer): Composer = composer
    @JvmStatic fun prepare(composer: Composer): Composer = composer

    /**
     * The inputs array is spread into rememberSaveable's vararg keys, so a change in any element
     * drops the saved value and calls init again.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any =
        callComposable(composer) { rememberSaveable(*inputs, init = init as () -> Any) }

    /**
     * This works like rememberSaveable above, but the value is saved and restored through the
     * given saver rather than the default one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int): Any =
        callComposable(composer) { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    /**
     * coerceIn throws when min exceeds max. For example, coerceIn(15, 0, 10) gives 10 and
     * coerceIn(-3, 0, 10) gives 0.
     */
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    /**
     * Both build a half-open range: until(2, 5) covers 2, 3 and 4, and an end at or below start
     * gives an empty range.
     */
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun range(start: Int, end: Int): IntRange = start until end

    @JvmStatic fun spacer(modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) { Spacer(modifier) }
    @JvmStatic fun label(text: String, composer: Composer, changed: Int) = callComposable(composer) { Text(text) }

    // the editor's time zone dialog (EditorDialogs), merged into this holder.
    @JvmStatic fun timezoneDialog(current: String?, systemZone: String, zones: List<*>, onPick: Function1<*, *>, onDismiss: Function0<*>,
                                  composer: Composer, changed: Int) = EditorDialogs.timezoneDialog(current, systemZone, zones, onPick, onDismiss, composer, changed)
}
