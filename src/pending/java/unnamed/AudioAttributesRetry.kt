/*
 * A resumable suspend block that calls holder.retry once with the stored index, scope state,
 * previous list and next slot, and a retry count one above state. If that call returns false for
 * the holder's last slot, it dismisses next. invoke builds a fresh copy through create and starts
 * it. initialized records that retry was already called, so a resume only checks the Boolean it
 * delivers.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import android.media.AudioAttributes

// Class: AudioAttributesRetry
// Superclass: ContinuationBase
// Interfaces: ComposableFunction
class AudioAttributesRetry(
    @JvmField val holder: AudioAttributesHolder,
    @JvmField val index: Int,
    @JvmField val scopeState: LaunchScope?,
    @JvmField val previous: List<Any>?,
    @JvmField val next: ContentSlot,
    @JvmField val state: Int,
    completion: ContinuationHandle?,
) : ContinuationBase(2, completion), ComposableFunction {

    @JvmField
    var initialized: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope?
        return (create(p2 as ContinuationHandle?, scope) as AudioAttributesRetry).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val next = this.next
        val state = this.state
        // The copy is built from the constructor inputs only, so it starts with initialized false.
        return AudioAttributesRetry(holder, index, scopeState, this.previous, next, state, completion)
    }

    override fun invokeSuspend(source: Any?): Any? {
        var result = source
        val initialized = this.initialized
        val holder = this.holder
        if (initialized) {
            if (!initialized) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val dispatcher = DispatcherHolder.background
            // For example, state 2 passes retryIndex 3 to retry.
            val retryIndex = this.state + 1
            // This is set before the call, so if retry suspends, the resumed invocation takes the
            // first branch.
            this.initialized = true
            val holderAttributes: AudioAttributes? = AudioAttributesHolder.attributes
            result = holder.retry(
                this.index,
                this.scopeState,
                this.previous,
                0L,
                0L,
                this.next,
                retryIndex,
                this
            )
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }

        // next is dismissed only when retry reported false and this block serves holder.maxSlot;
        // other slots, or a true result, leave it untouched.
        if (!(result as Boolean) && this.index == holder.maxSlot) {
            this.next.dismiss()
        }

        return UnitValue.INSTANCE
    }
}
