package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * R8-merged static holder: Result.throwOnFailure (throwOnFailure, O), withContext, launch, snapshotFlow,
 * awaitClose, Preferences edit, Result.createFailure, and the Compose resource readers (stringResource
 * and its other names, pluralStringResource, painterResource, Spacer, sp).
 */
object CoroutineUtils {
    /** A static cache slot that widget broadcasts clear (null = nothing cached). */
    @JvmField
    var cache: Any? = null

    @JvmStatic fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
    @JvmStatic fun O(result: Any?) = ResultChecks.throwOnFailure(result)
    @JvmStatic fun createFailure(exception: Throwable): Any = ResultUtils.createFailure(exception)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** withContext(context, loweredBlock) */
    @JvmStatic
    @JvmName("withContextBlock")
    suspend fun withContext(context: CoroutineContext, block: SuspendBlock2): Any? =
        kotlinx.coroutines.withContext(context, asScopeBlock<Any?>(block))

    /** withContext(context, loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { kotlinx.coroutines.withContext(context, asScopeBlock<Any?>(block)) }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock2, defaults: Int): Job =
        scope.launch(defaultContext(context, defaults), defaultStart(start, defaults), asScopeBlock<Unit>(block))

    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    /** ProducerScope.awaitClose(onClose) called with the caller's continuation. */
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, onClose: () -> Unit, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { scope.awaitClose(onClose) }

    /** DataStore<Preferences>.edit(transform) called with the caller's continuation. */
    @JvmStatic
    fun edit(store: DataStore<Preferences>, transform: Function2<MutablePreferences, Continuation<Unit>, Any?>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = transform as suspend (MutablePreferences) -> Unit
        return startSuspending(continuation) { store.edit(block) }
    }

    @JvmStatic
    fun editPreferences(store: DataStore<Preferences>, transform: Function2<MutablePreferences, Continuation<Unit>, Any?>, continuation: Continuation<*>): Any? =
        edit(store, transform, continuation)

    // Compose resources, for lowered composable code.
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun stringResource(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun stringRes(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun getString(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun resolveString(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun formatRes(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun formattedStringResource(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun stringResourceWithArgs(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun pluralString(id: Int, count: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.pluralStringResource(id, count, args, composer)
    @JvmStatic fun pluralRes(id: Int, count: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.pluralStringResource(id, count, args, composer)
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = LoweredCompose.painterResource(id, composer)
    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = LoweredCompose.spacer(modifier, composer)
    /** value.sp as a packed TextUnit. */
    @JvmStatic fun sp(value: Int): Long = LoweredCompose.sp(value)
}
