/*
 * Walks an array of EventStep values in order and passes each step, with a running step number, to
 * the sequencer according to the step's ordinal. Ordinal 0 only advances the number, 1 calls
 * runContinueStep, 2 calls runBreakStep, and any other ordinal ends through Failures.noWhenBranch.
 * Before each call that may suspend, the loop locals are saved into the mutable fields and length
 * records which call is pending. A resume restores those locals and continues at the next index.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

// Class: EventSequenceRunner
// Superclass: ContinuationBase
// Interfaces: ComposableFunction
class EventSequenceRunner(
    @JvmField val holder: Array<EventStep>,
    @JvmField val source: EventSequencer,
    @JvmField val scopeState: ResultHandler?,
    completion: ContinuationHandle?,
) : ContinuationBase(2, completion), ComposableFunction {

    /**
     * path, override, state, runner, index and count are saved copies of the loop locals, written
     * only just before a handler call.
     */
    @JvmField
    var path: Array<EventStep>? = null
    @JvmField
    var override: EventSequencer? = null
    @JvmField
    var state: ResultHandler? = null
    @JvmField
    var runner: Int = 0
    @JvmField
    var index: Int = 0
    @JvmField
    var count: Int = 0
    /**
     * This is the resume label: 0 on the first run, 1 after a pending continue call, 2 after a
     * pending break call.
     */
    @JvmField
    var length: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CollectorScope?
        return (create(p2 as ContinuationHandle?, scope) as EventSequenceRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val source = this.source
        val scopeState = this.scopeState
        // The new instance takes only the constructor inputs, so it starts at label 0 with no
        // saved loop state.
        return EventSequenceRunner(holder, source, scopeState, completion)
    }

    override fun invokeSuspend(source: Any?): Any? {
        val label = this.length.toInt()
        val count: Int
        val currentState: ResultHandler?
        val sequencer: EventSequencer
        val currentSteps: Array<EventStep>
        var currentIndex: Int
        var stepNumber: Int
        if (label != 0) {
            if (label != 1 && label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = this.count
            val savedIndex = this.index
            stepNumber = this.runner
            currentState = this.state
            sequencer = this.override!!
            currentSteps = this.path!!
            ResultChecks.throwOnFailure(source)
            // The saved index belongs to the step whose call suspended, so the walk resumes with
            // the step after it.
            currentIndex = savedIndex + 1
        } else {
            ResultChecks.throwOnFailure(source)
            currentSteps = this.holder
            count = currentSteps.size
            currentIndex = 0
            sequencer = this.source
            currentState = this.scopeState
            stepNumber = 0
        }

        while (currentIndex < count) {
            val step = currentSteps[currentIndex]
            // Each handler receives the number of steps before the current one, so the third step
            // gets 2. nextNumber is saved as runner, so a resume keeps counting from there.
            val nextNumber = stepNumber + 1
            val ordinal = step.ordinal
            if (ordinal != 0) {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranch()
                        return null
                    }
                    this.path = currentSteps
                    this.override = sequencer
                    this.state = currentState
                    this.runner = nextNumber
                    this.index = currentIndex
                    this.count = count
                    this.length = 2
                    // The label and locals were stored first, so if the call suspends,
                    // invokeSuspend later continues the same loop.
                    if (sequencer.runBreakStep(currentState, stepNumber, this) === suspended) {
                        return suspended
                    }
                } else {
                    this.path = currentSteps
                    this.override = sequencer
                    this.state = currentState
                    this.runner = nextNumber
                    this.index = currentIndex
                    this.count = count
                    this.length = 1
                    if (sequencer.runContinueStep(currentState, stepNumber, this) === suspended) {
                        return suspended
                    }
                }
                stepNumber = nextNumber
            } else {
                stepNumber = nextNumber
            }
            currentIndex++
        }

        return UnitValue.INSTANCE
    }
}
