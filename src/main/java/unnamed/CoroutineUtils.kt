/*
 * Gathers static entry points for lowered code: Result failure checks, equality, context
 * switching, DataStore preference edits and Compose string resources. Methods that take a trailing
 * continuation run their suspend call through startSuspending for the caller, while the suspend
 * withContextBlock is called from suspend code directly. Many names are aliases that hand on to
 * the same ResultChecks or LoweredCompose method, so changing one target changes every alias that
 * uses it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * R8-merged static holder: Result.throwOnFailure (throwOnFailure, O), withContext, Preferences edit, and
 * the Compose resource readers (stringResource and its other names, pluralStringResource, Spacer).
 */
object CoroutineUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
    /**
     * Does the same check as throwOnFailure under the short name that lowered callers use.
     */
    @JvmStatic fun O(result: Any?) = ResultChecks.throwOnFailure(result)
    /**
     * This is Kotlin structural equality, so null equals only null and otherwise a.equals(b)
     * decides.
     */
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

    /** DataStore<Preferences>.edit(transform) called with the caller's continuation. */
    @JvmStatic
    fun edit(store: DataStore<Preferences>, transform: Function2<MutablePreferences, Continuation<Unit>, Any?>, continuation: Continuation<*>): Any? {
        // The cast treats the lowered two-argument function as a suspend lambda over
        // MutablePreferences, because a suspend lambda on the JVM takes its continuation as the
        // last argument.
        @Suppress("UNCHECKED_CAST")
        val block = transform as suspend (MutablePreferences) -> Unit
        // DataStore.edit runs the transform on a mutable copy of the preferences and persists the
        // result before it resumes.
        return startSuspending(continuation) { store.edit(block) }
    }

    @JvmStatic
    fun editPreferences(store: DataStore<Preferences>, transform: Function2<MutablePreferences, Continuation<Unit>, Any?>, continuation: Continuation<*>): Any? =
        edit(store, transform, continuation)

    // Compose resources, for lowered composable code.
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    /**
     * The formatting variants fill the resource's format placeholders from args.
     */
    @JvmStatic fun stringResource(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun stringRes(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun getString(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun formatRes(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    @JvmStatic fun stringResourceWithArgs(id: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.stringResource(id, args, composer)
    /**
     * The count chooses the plural form, and args fill the placeholders of the chosen string.
     */
    @JvmStatic fun pluralString(id: Int, count: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.pluralStringResource(id, count, args, composer)
    @JvmStatic fun pluralRes(id: Int, count: Int, args: Array<Any?>, composer: Composer): String = LoweredCompose.pluralStringResource(id, count, args, composer)
    /** Spacer(modifier) */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = LoweredCompose.spacer(modifier, composer)
}
