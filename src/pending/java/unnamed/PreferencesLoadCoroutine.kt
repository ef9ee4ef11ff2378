/*
 * Runs a two-state suspend routine. h builds a fresh copy through o, which stores the scope, then
 * starts it with s. On the first pass s seeds a holder with the store's initial value and hands
 * the store's updates plus a PreferencesLoadStep to mx.q. A later resume with label 1 only passes
 * the result to h52.O and ends.
 */
package unnamed

import android.content.Context

class PreferencesLoadCoroutine(
    @JvmField val store: PreferenceStore,
    @JvmField val dataSource: PreferenceSource,
    @JvmField val dispatcher: pm3,
    @JvmField val context: Context,
    @JvmField val settings: PreferenceSettings,
    @JvmField val preferences: PreferenceValues,
    @JvmField val callbacks: PreferenceCallbacks,
    completion: nc0?,
) : ip3(2, completion), fa1 {
    /**
     * 0 means not started and 1 means waiting on mx.q; any other value makes s throw.
     */
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    override fun h(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as be0
        return (o(p2 as nc0, coroutineScope) as PreferencesLoadCoroutine).s(l34.a)
    }

    override fun o(nc: nc0?, k: Any?): nc0 {
        val vb = PreferencesLoadCoroutine(store, dataSource, dispatcher, context, settings, preferences, callbacks, nc)
        vb.scope = k
        return vb
    }

    override fun s(o: Any?): Any? {
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            h52.O(o)
        } else {
            h52.O(o)
            val coroutineScope = scope as be0
            // Holds the latest value, starting from the store's current one.
            val latest = jx2()
            val store = this.store
            latest.f = store.initialValue
            val updates = store.updates
            val step = PreferencesLoadStep(
                dataSource, store, latest, dispatcher, context, settings, preferences, callbacks, coroutineScope, null
            )
            // Set before the call so that a resume after suspension takes the label-1 branch
            // instead of starting the load again.
            label = 1
            val result = mx.q(updates, step, this)
            val suspended = ce0.COROUTINE_SUSPENDED
            // When mx.q suspends, the marker is returned upward and s runs again on resume.
            if (result === suspended) {
                return suspended
            }
        }
        return l34.a
    }
}
