/*
 * Runs one store request for key and options as a two-argument suspend lambda that takes an
 * EntryStore. Variant 0 calls the store's request method. Variant 1 passes the store's handle to
 * StoreOperations.execute with StoreCallbacks.DEFAULT. Both variants end with Unit. h copies the
 * instance through s with the store attached, keeping the variant, and starts it.
 */
package unnamed

class StoreRequestCoroutine(
    val key: Long,
    val options: RequestOptions,
    completion: sm0?,
    val variant: Byte,
) : em4(2, completion), LoweredFunction2 {

    var store: Any? = null
    var resumed: Boolean = false

    override fun h(p1: Any?, p2: Any?): Any? {
        val entryStore = p1 as EntryStore
        val arg = p2 as sm0
        // Both branches do the same thing; the variant only takes effect in s and u.
        return if (variant.toInt() == 0) {
            (s(arg, entryStore) as StoreRequestCoroutine).u(r55.a)
        } else {
            (s(arg, entryStore) as StoreRequestCoroutine).u(r55.a)
        }
    }

    override fun s(completion: sm0, value: Any?): sm0 {
        return if (variant.toInt() == 0) {
            StoreRequestCoroutine(key, options, completion, 0).also { it.store = value }
        } else {
            StoreRequestCoroutine(key, options, completion, 1).also { it.store = value }
        }
    }

    override fun u(result: Any?): Any? {
        val suspended = cp0.COROUTINE_SUSPENDED
        val returnVal = r55.a
        return if (variant.toInt() == 0) {
            val entry = store as EntryStore?
            if (!resumed) {
                un3.t(result)
                // The store is cleared before the call, so a suspended instance holds no reference
                // to it. resumed makes the next call take the result path and return Unit.
                store = null
                resumed = true
                val requested = entry!!.request(key, options, this)
                if (requested === suspended) return suspended
            } else if (resumed) {
                un3.t(result)
            } else {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            returnVal
        } else {
            val entry = store as EntryStore?
            if (!resumed) {
                un3.t(result)
                store = null
                resumed = true
                val executed = StoreOperations.execute(entry!!.handle, StoreCallbacks.DEFAULT, key, options, this)
                if (executed === suspended) return suspended
            } else if (resumed) {
                un3.t(result)
            } else {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            returnVal
        }
    }
}
