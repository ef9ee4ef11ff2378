package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import de.pelrelor.calendula.R
import kotlinx.coroutines.launch

// The callbacks of the notification settings body (SettingsScreenContent2), R8-merged lambda classes.

@Suppress("UNCHECKED_CAST")
private fun flag(state: Any?): MutableState<Boolean> = state as MutableState<Boolean>

/** Kind 22: expands or collapses the digest card; kinds 23-29: open the row's dialog. */
class ClickAction(private val state: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            22 -> flag(state).value = !flag(state).value
            in 23..29 -> flag(state).value = true
            // The sound row: picks one sound for all listed calendars (onSoundClick(null), SoundSelection).
            12 -> @Suppress("UNCHECKED_CAST") (state as Function1<Any?, Any?>).invoke(null)
            else -> throw IllegalStateException("ClickAction: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 20: the digest switch: hands the new value on and opens the card when it is switched on. */
class ToggleLambda(private val onChange: Any?, private val expanded: Any?, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (onChange as Function1<Any?, Any?>).invoke(value)
                if (value == true) flag(expanded).value = true
            }
            else -> throw IllegalStateException("ToggleLambda: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 7: the digest card's test button: shows the daily digest now. */
class ReminderLambda(private val scope: Any?, private val context: Any?, private val viewModel: Any?, private val state: Any?,
                     private val kind: Byte) : () -> Any?, Function2<Any?, Any?, Any?>, kotlin.jvm.internal.FunctionBase<Any?> {
    private var checked = false
    private var composable = false

    /** The arity that casts to a function type check: 2 for the composable form, else 0. */
    override val arity: Int get() = if (composable) 2 else 0

    /**
     * The composable form (SpecialDatesScreen): kind 7 is a special-date kind's switch ([type] on while
     * [checked]; a change runs SpecialDateToggleAction with the page's confirmation state [confirm]).
     */
    constructor(kind: Int, viewModel: Any?, type: Any?, confirm: Any?, checked: Boolean) : this(type, null, viewModel, confirm, kind.toByte()) {
        this.checked = checked
        this.composable = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind.toInt()) {
        7 -> callComposable(composer as Composer) {
            androidx.compose.material3.Switch(checked, {
                SpecialDateToggleAction(checked, scope as SpecialDateType, viewModel as SyncSettingsViewModel, state as MutableState<Any?>, 1).invoke()
            })
        }
        else -> throw IllegalStateException("ReminderLambda: no composable body for kind $kind")
    }

    override fun invoke(): Any? {
        when (kind.toInt()) {
            7 -> (viewModel as SettingsViewModel).testDigest()
            else -> throw IllegalStateException("ReminderLambda: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 4: the full-screen permission row opens the system page that grants it (IntentQueries.openFullScreenIntentSettings). */
class StatusLambda(private val context: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            4 -> IntentQueries.openFullScreenIntentSettings(context as Context)
            else -> throw IllegalStateException("StatusLambda: no body for kind $kind")
        }
        return Unit
    }
}

/** Whether the app may show full-screen reminders (Android 14+ asks; checked again on resume by ReminderSettingsScreen.checkPermission). */
object ScreenActions : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = android.os.Build.VERSION.SDK_INT < 34 ||
        (context as Context).getSystemService(android.app.NotificationManager::class.java).canUseFullScreenIntent()
}

/** The colour a settings row's texts take (SettingsScreenContent2, StatusContent). */
open class ColorOverride {
    class ColorOverrideImpl(@JvmField val color: Long) : ColorOverride()
}

/** Parts of the notification settings: the Samsung notification-category hint. */
object NotificationSettingsParts {
    /** Samsung's hint: reminders need the app's notification category allowed ([onOpen] opens it, [onDismiss] hides the hint). */
    @JvmStatic
    fun notificationCategoryHint(onOpen: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) = callComposable(composer) {
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.settings_reminders_summary), style = MaterialTheme.typography.bodyMedium)
                Row {
                    TextButton(onClick = { onOpen.invoke() }) { Text(stringResource(R.string.settings_title)) }
                    TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_close)) }
                }
            }
        }
    }
}
