/*
 * Java-callable entry points into the Compose runtime, Material Scaffold and view-model lookup.
 * Each @JvmStatic function either runs a composable through callComposable with the given
 * composer, or hands its arguments on unchanged to a library or app function. The file-wide
 * suppression lets it reach internal runtime members such as createCompositionCoroutineScope. The
 * view-model helpers read an owner's default factory and creation extras, and fall back when the
 * owner offers neither.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder: DisposableEffect, the composition coroutine scope, mutableStateOf, composable lambdas, Scaffold. */
@Suppress("UNCHECKED_CAST")
object ComposeRuntime {
    /**
     * The effect runs on first composition and again whenever key differs from the previous
     * composition. The returned result's dispose runs before each rerun and when the call leaves
     * the composition.
     */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<DisposableEffectScope, DisposableEffectResult>, composer: Composer) =
        callComposable(composer) { DisposableEffect(key, effect) }

    /** The scope rememberCoroutineScope keeps (the caller remembers it): cancelled when it leaves the composition. */
    @JvmStatic fun rememberScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaWrapper =
        ComposableLambdaWrapper.remember(key, true, block, composer)

    /**
     * The call is fully qualified so that it reaches the runtime function. An unqualified
     * mutableStateOf(value) would resolve to this member and call itself.
     */
    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * Every argument, including the changed and defaults bit masks, goes to ComposeLib.Scaffold in
     * the same order. A null slot lambda is passed through as null.
     */
    @JvmStatic fun scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeLib.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults)

    @JvmStatic fun fullWidthModifier(): Modifier = Modifier.fillMaxWidth()

    // the view model factory and creation extras of a ViewModelStoreOwner (as viewModel() reads them).
    @JvmStatic fun factoryOf(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.ViewModelProvider.Factory? =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory gets
     * CreationExtras.Empty here, while factoryOf returns null for the same owner.
     */
    @JvmStatic fun extrasOf(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty

    /** (app) The reminder alert screen's body (UiActionDispatcher kind 2). */
    @JvmStatic
    @Composable
    fun AlertContent(state: AlertStateReady, onDismiss: () -> Unit, onSnooze: () -> Unit, modifier: Modifier?) =
        ReminderAlertScreen.AlertContent(state, onDismiss, onSnooze, modifier)
}
