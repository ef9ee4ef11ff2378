package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import de.pelrelor.calendula.R

/**
 * The lambdas named ActionLambda, one class with a constructor per shape:
 * the backup page rows' launches (kinds 1-3, a Function0), the restart blocks of the editor's
 * DiscardDialog (15), TypeSelector (16), EmailField (17) and EventChip (18), and the editor's top bar
 * (no kind). Restart blocks and the top bar are composable (Composer, Int) blocks.
 */
class ActionLambda private constructor(private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int,
                                       private val kind: Int?) : () -> Unit, Function2<Composer, Int, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    /** The page rows' launches: kinds 1 and 3 open a calendar file to import, kind 2 picks the backup folder. */
    constructor(scope: Any?, launcher: ActivityResultLauncher<Any?>, kind: Int) : this(scope, launcher, null, 0, kind as Int?)

    /** A restart block: calls its composable again with the captured arguments and changed | 1. */
    constructor(a: Any?, b: Any?, c: Any?, changed: Int, kind: Int) : this(a, b, c, changed, kind as Int?)

    /** The editor's top bar: close ([onBack], the back handler), import from a file ([onImport]) for a new event, save. */
    constructor(onBack: Any?, onImport: Any?, uiState: Any?) : this(onBack, onImport, uiState, 0, null)

    /** The arity that casts to a function type check: 0 for the page rows' launches, else 2. */
    override val arity: Int get() = if (kind != null && kind <= 3) 0 else 2

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val launcher = b as ActivityResultLauncher<Any?>
        when (kind) {
            1, 3 -> launcher.launch(CalendarComposeKt.calendarMimeTypes)
            2 -> launcher.launch(null)
            else -> throw IllegalStateException("ActionLambda kind $kind")
        }
    }

    override fun invoke(composer: Composer, force: Int) {
        val forced = ChangedFlags.update(changed or 1)
        when (kind) {
            15 -> EventEditorComposables.DiscardDialog(a as ComposeScope, b as ComposeScope, c as ComposeScope, composer, forced)
            16 -> EventEditorComposables.TypeSelector(a as Visibility, b as DayPredicate, c as ComposeScope, composer, forced)
            17 -> EventEditorComposables.EmailField(a as ChipStyle, b as DayPredicate, c as ComposeScope, composer, forced)
            18 -> EventEditorComposables.EventChip(a as String, b as ChipStyle, c as ComposeScope, composer, forced)
            null -> callComposable(composer) { TopBar() }
            else -> throw IllegalStateException("ActionLambda: no composable body for kind $kind")
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        val state = (c as State<*>).value as EditorUiState?
        val vm = (a as BackHandlerLambda).viewModel as EventEditorViewModel
        TopAppBar(
            title = {},
            navigationIcon = { IconButton(onClick = { (a as Function0<*>).invoke() }) { Icon(Icons.Filled.Close, stringResource(R.string.action_close)) } },
            actions = {
                if (state != null && !state.isEditing) {
                    TextButton(onClick = { (b as Function0<*>).invoke() }) { Text(stringResource(R.string.label_import_from_file)) }
                }
                TextButton(enabled = state != null, onClick = { vm.save() }) { Text(stringResource(R.string.done)) }
            },
        )
    }
}
