/*
 * Reacts to a zn3 event by its ordinal. Ordinal 0 hands scope to ti0.V, ordinal 4 may run a sync
 * check, and every other ordinal returns at once. The check calls RecomposerHost.checkSync with
 * the SyncConfigData from provider, suspending if that call does. A true result while enabledFlow
 * is false turns syncing on and schedules the next run at timeSource.value. Every path through
 * ordinal 4 ends by copying config.value into uiState, which marks that value as handled.
 */
package unnamed

import android.content.Context

class SettingsSyncCoroutine(
    val manager: RecomposerHost,
    val config: ContentFunction,
    val uiState: SyncCheckpoint,
    val enabledFlow: xi4,
    val context: Context,
    val provider: ConfigProvider,
    val scheduler: SyncScheduler,
    val timeSource: SyncTimestamp,
    val scope: bp0,
    completion: sm0?,
) : em4(2, completion),
    LoweredFunction2 {
    var state: Byte = 0
    var action: Any? = null

    override fun h(event: Any?, completion: Any?): Any? =
        (s(completion as sm0, event as zn3) as SettingsSyncCoroutine).u(r55.a)

    override fun s(completion: sm0, value: Any?): sm0 =
        SettingsSyncCoroutine(manager, config, uiState, enabledFlow, context, provider, scheduler, timeSource, scope, completion).apply { action = value }

    override fun u(result: Any?): Any? {
        val done = r55.a
        val suspended = cp0.COROUTINE_SUSPENDED
        var outcome = result

        when (state.toInt()) {
            0 -> {
                un3.t(outcome)
                val ordinal = (action as zn3).ordinal
                if (ordinal == 0) {
                    ti0.V(scope, null)
                    return done
                }
                if (ordinal != 4) {
                    return done
                }
                // Nothing new since the last check and syncing is already on.
                if (config.value <= uiState.value && enabledFlow.getValue() as Boolean) {
                    uiState.value = config.value
                    return done
                }
                val configData = provider.get() as SyncConfigData
                state = 1
                outcome = RecomposerHost.checkSync(manager, context, configData, this)
                if (outcome === suspended) return suspended
            }
            1 -> {
                un3.t(outcome)
            }
            2 -> {
                un3.t(outcome)
                scheduler.schedule(timeSource.value)
                uiState.value = config.value
                return done
            }
            else -> {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // On resume from checkSync, outcome holds its Boolean result. When syncing is already on
        // or the result is false, only the checkpoint is updated.
        val shouldEnable = outcome as Boolean
        if (!(enabledFlow.getValue() as Boolean) && shouldEnable) {
            state = 2
            enabledFlow.o(true, this)
            scheduler.schedule(timeSource.value)
        }
        uiState.value = config.value
        return done
    }
}
