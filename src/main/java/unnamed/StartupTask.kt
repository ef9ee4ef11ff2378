/*
 * Flow collector that branches on kind; for kind 9 it saves a theme request to shared preferences,
 * sets the window background and passes the request to a ThemeSink.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import de.pelrelor.calendula.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import unnamed.ComposeHelpersKt as IconResolver

// Collector whose behaviour is selected by [kind].
class StartupTask(
    val owner: Any?,
    val payload: Any?,
    val kind: Byte
) : FlowCollector<Any?> {
    /**
     * Takes payload first and owner second, then swaps them for the primary constructor.
     */
    constructor(payload: Any?, owner: MutableState<*>, kind: Byte) : this(owner, payload, kind)


    override suspend fun emit(value: Any?) {
        // Any kind other than 9 ignores the emitted value.
        when (kind.toInt()) {
            9 -> {
                val request = value as ThemeRequest
                val owner = owner as MainActivity
                val mode = request.mode
                val dynamicColor = request.dynamicColor ?: true
                val sharedPreferences = owner.getSharedPreferences("window_theme", Context.MODE_PRIVATE)
                // Saves only when the stored mode name differs, the dynamic_color entry is
                // missing, or its value differs.
                val needsSave = sharedPreferences.getString("theme_mode", null) != mode.name ||
                    !sharedPreferences.contains("dynamic_color") ||
                    sharedPreferences.getBoolean("dynamic_color", true) != dynamicColor
                if (needsSave) {
                    val editor = sharedPreferences.edit()
                    editor.putString("theme_mode", mode.name)
                    editor.putBoolean("dynamic_color", dynamicColor)
                    editor.apply()
                }
                // Uses a fixed resource id when getIconResForEnum returns null for the mode.
                owner.window.setBackgroundDrawableResource(
                    IconResolver.getIconResForEnum(request.mode) ?: 2131099802
                )
                (payload as ThemeSink).replace(null, request) }
        }
    }
}
