package unnamed

import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Holder of Result helpers (throwOnFailure, failure = Result.failure's raw value) and Compose string resources. */
object Res {
    @JvmStatic fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
    @JvmStatic fun failure(cause: Throwable): Any = ResultUtils.createFailure(cause)
    @JvmStatic fun string(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
    @JvmStatic fun formattedString(id: Int, args: Array<Any>, composer: Composer): String =
        LoweredCompose.stringResource(id, args as Array<Any?>, composer)
    @JvmStatic fun pluralString(id: Int, count: Int, args: Array<Any>, composer: Composer): String =
        LoweredCompose.pluralStringResource(id, count, args as Array<Any?>, composer)
}

/** Holder of kotlinx.datetime conversions: Instant.toLocalDateTime. */
object Timestamps {
    @JvmStatic fun toDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)
}

/** Holder of kotlinx.coroutines.flow operators called from lowered code (explicit-continuation forms take it last). */
object FlowOperators {
    @JvmStatic fun distinctUntilChanged(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    /** collector.emitAll(flow) called with the caller's continuation. */
    @JvmStatic fun emitAll(collector: FlowCollector<Any?>, flow: Flow<*>, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { collector.emitAll(flow as Flow<Any?>) }
}

/** withContext(context, loweredBlock) called with the caller's continuation. */
object ContextSwitch {
    @JvmStatic fun runIn(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { withContext(context, asScopeBlock<Any?>(block)) }
}

/**
 * Merged holder: firstValue = Flow.first() with the caller's continuation, combine = CoroutineContext.plus,
 * stringRes = stringResource.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object CommonOps {
    @JvmStatic fun firstValue(flow: Flow<*>, continuation: Continuation<*>): Any? = startSuspending(continuation) { flow.first() }
    @JvmStatic fun combine(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
    @JvmStatic fun stringRes(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)
}

/** WorkManager's Logger under this name. */
object WorkLogger {
    @JvmStatic fun get(): androidx.work.Logger = androidx.work.Logger.get()
    @JvmStatic fun tagWithPrefix(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)
}
