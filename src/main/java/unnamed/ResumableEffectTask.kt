/*
 * Runs two one-shot coroutine effects through one suspend state machine chosen by switchId: kind 1
 * reacts to an export status value, and kind 2 obtains an export URI and offers it to a share
 * chooser. invoke builds a fresh task through create and starts it with invokeSuspend, which
 * dispatches to runExportStatus or runShare. Each run keeps its resume point in label: it is 0 on
 * first entry, and the value set just before a suspending call tells the next invokeSuspend where
 * to continue. The untyped fields hold captured values whose meaning depends on the kind.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.concurrent.CancellationException
import androidx.compose.material3.SnackbarHostState as MessageHostState
import androidx.lifecycle.ViewModel as BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ResumableEffectTask : ContinuationBase, ContentLambda {
    /**
     * p1 is the coroutine scope and p2 the completion. Each call starts a new copy rather than
     * this instance, so the template's label stays 0 and it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (switchId) {
            1 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            2 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            else -> throw IllegalStateException("ResumableEffectTask kind $switchId")
        }
    }

    /**
     * Kind 1 ignores value because its constructor already captures everything. Kind 2 needs the
     * scope, so it stores value in scope after construction.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        val callback = this.callback
        when (switchId) {
            1 -> return ResumableEffectTask(
                receiver as ExportViewModel,
                scope as Action,
                subject as MessageHostState,
                text as String,
                callback as String,
                argument as MutableValueState,
                completion,
                1
            )
            2 -> {
                // The generic constructor takes its arguments in receiver, subject, text,
                // argument, callback order, and this call passes them in that same order.
                val task = ResumableEffectTask(receiver, subject, text, argument, callback, completion, 2)
                task.scope = value
                return task
            }
            else -> throw IllegalStateException("ResumableEffectTask kind $switchId")
        }
    }

    /**
     * Each resume re-enters here with result holding the outcome of the call that suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (switchId) {
            1 -> return runExportStatus(result)
            2 -> return runShare(result)
            else -> throw IllegalStateException("ResumableEffectTask kind $switchId")
        }
    }

    /**
     * This is the resume point. Any value other than 0, 1 or 2 ends in illegalState.
     */
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null
    /**
     * Set once per instance; every dispatch throws IllegalStateException for any value other than
     * 1 or 2.
     */
    @JvmField val switchId: Int
    @JvmField var subject: Any? = null
    /** Named context in the lowered class; renamed because SuspendLambda's coroutine context takes that name. */
    @JvmField var text: Any? = null
    @JvmField var argument: Any? = null
    /**
     * For kind 1 this is the completion Action, and for kind 2 the CoroutineScope.
     */
    @JvmField var scope: Any? = null
    /**
     * For kind 1 this is the rejection message, and for kind 2 the chooser title.
     */
    @JvmField val callback: Any?

    constructor(
        viewModel: BaseViewModel,
        onDone: Action,
        messageHost: MessageHostState,
        firstMessage: String,
        secondMessage: String,
        status: MutableValueState,
        completion: Continuation?,
        switchId: Int
    ): super(2, completion) {
        this.switchId = switchId
        receiver = viewModel
        scope = onDone
        subject = messageHost
        text = firstMessage
        callback = secondMessage
        argument = status
    }

    constructor(
        receiverValue: Any?,
        subjectValue: Any?,
        contextValue: Any?,
        argumentValue: Any?,
        callbackValue: Any?,
        completion: Continuation?,
        switchId: Int
    ): super(2, completion) {
        this.switchId = switchId
        receiver = receiverValue
        subject = subjectValue
        text = contextValue
        argument = argumentValue
        callback = callbackValue
    }

    /**
     * Maps the current status value to one reaction. Completed, failed and rejected first reset
     * uiState to idle, while idle and running do nothing.
     */
    private fun runExportStatus(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val messageHost = subject as MessageHostState
        val uiState = (receiver as ExportViewModel).uiState
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // The status is read once, on first entry, so a change made while the snackbar is
            // showing is not seen by this run.
            val value = (argument as MutableValueState).getValue() as ExportStatus?
            val completed = CoroutineUtils.areEqual(value, ExportCompleted.INSTANCE)
            val idle = ExportIdle.INSTANCE
            // Completion calls onDone synchronously and shows no message, so it never suspends.
            if (completed) {
                uiState.updateState(null, idle)
                (scope as Action).invoke()
                return unit
            }
            // Failure shows the first message. For example, if the snackbar is still visible,
            // showMessage returns the suspended marker, this returns it too, and a later resume
            // with label 1 returns Unit.
            if (CoroutineUtils.areEqual(value, ExportFailed.INSTANCE)) {
                uiState.updateState(null, idle)
                val message = text as String
                label = 1
                if (showMessage(messageHost, message, this) !== suspended) {
                    return unit
                }
            } else {
                if (!CoroutineUtils.areEqual(value, ExportRejected.INSTANCE)) {
                    // Idle and running are the only other statuses accepted; any other value
                    // reaches noWhenBranchMatched.
                    if (!CoroutineUtils.areEqual(value, idle) && !CoroutineUtils.areEqual(value, ExportRunning.INSTANCE)) {
                        Failures.noWhenBranchMatched()
                        return null
                    }
                    return unit
                }
                uiState.updateState(null, idle)
                val message = callback as String
                label = 2
                if (showMessage(messageHost, message, this) !== suspended) {
                    return unit
                }
            }
            return suspended
        }
        // Both snackbar branches finish the same way on resume, so label only has to be nonzero.
        if (label == 1 || label == 2) {
            ResultChecks.throwOnFailure(result)
            return unit
        }
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    /**
     * First entry suspends on createExportUri with label 1, and the resume delivers the URI as
     * result. Label 2 marks the snackbar wait.
     */
    private fun runShare(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val coroutineScope = scope as CoroutineScope?
        val exported: Any?
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            // The URI arrives here as the resume result instead of from the direct call.
            exported = result
        } else {
            ResultChecks.throwOnFailure(result)
            val viewModel = receiver as AccountViewModel
            scope = coroutineScope
            label = 1
            exported = viewModel.createExportUri(this)
            // If createExportUri returned without suspending, its value is used straight away on
            // this pass.
            if (exported === suspended) {
                return suspended
            }
        }
        val uri = exported as Uri?
        if (uri != null) {
            val appContext = argument as Context
            val chooserTitle = callback as String
            // Any Throwable from building or starting the chooser becomes a FailureResult, which
            // leads into the message path below.
            val outcome: Any = try {
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/calendar")
                intent.putExtra("android.intent.extra.STREAM", uri)
                // This flag value is passed together with the stream URI so the receiving app can
                // open it.
                intent.addFlags(1)
                appContext.startActivity(Intent.createChooser(intent, chooserTitle))
                unit
            } catch (e: Throwable) {
                ResultFailure(e)
            }
            if (outcome !is ResultFailure) {
                return unit
            }
        }
        // Reached when there is nothing to share or the chooser could not be opened.
        val messageHost = subject as MessageHostState
        val message = text as String
        // The scope is cleared before the final suspension because nothing after it uses the
        // scope.
        scope = null
        label = 2
        if (showMessage(messageHost, message, this) !== suspended) {
            return unit
        }
        return suspended
    }

}

// The lowered forms this file is written in: the raw continuation type, Unit and the suspended
// marker as fields, a failed result, and the snackbar call of its two effects.
private typealias Continuation = kotlin.coroutines.Continuation<Any?>

/**
 * This is the failed-result wrapper used by runShare to tell a chooser error apart from Unit.
 */
private typealias ResultFailure = FailureResult

/**
 * Kind 1 reads the export status through this alias's getValue.
 */
private typealias MutableValueState = androidx.compose.runtime.State<Any?>

/** Shows [message] in the snackbar of [host]; resumes [continuation] when it is dismissed. */
private fun showMessage(host: MessageHostState, message: String, continuation: Continuation): Any? =
    (suspend { host.showSnackbar(message) }).startCoroutineUninterceptedOrReturn(continuation)
