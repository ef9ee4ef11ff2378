/*
 * Returns the coroutine scope tied to a view model's lifetime. The argument must be an androidx
 * ViewModel, or the cast throws.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Holder of androidx.lifecycle.viewModelScope (ViewModelKt.getViewModelScope). */
object ViewModelScopes {
    @JvmStatic fun scopeOf(viewModel: Any): CoroutineScope = (viewModel as ViewModel).viewModelScope
}
