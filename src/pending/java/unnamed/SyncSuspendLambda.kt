/*
 * Runs one of eleven numbered coroutine bodies, or a fallback for any other caseIndex, each of
 * which first awaits SyncRepository.executeSync on the view model's settings data store with a
 * SyncRequest built from forced and a per-branch number. The bodies are a hand-driven state
 * machine: h starts s once, every suspended call later re-enters s with its result, and label
 * tells s which step to continue from. Branch 6 then awaits viewModel.navigator.runScheduling,
 * branch 9 either schedules and refreshes special dates or cancels named tasks and awaits a
 * background lambda, and branch 10 refreshes special dates. Because h always runs a fresh copy
 * made by o, each invocation starts at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Suspend lambda whose body is picked by caseIndex; label holds the resume point.
class SyncSuspendLambda(
    val viewModel: SyncSettingsViewModel,
    val forced: Boolean,
    completion: Continuation<Unit>?,
    val caseIndex: Int,
    ) : ip3(2, completion), fa1 {
    /**
     * Resume point: 0 before the first call, 1 once executeSync has been started, and 2, used only
     * by branches 6 and 9, once their second suspending call has been started; any value a branch
     * does not expect goes to its illegal-state case.
     */
    var label = 0

    /**
     * The arguments are cast unchecked, so a wrong scope or continuation type fails with
     * ClassCastException here. The body runs on the new instance returned by o, started with Unit
     * as its first result, never on this object.
     */
    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Unit>
        return (o(completion, scope) as SyncSuspendLambda).s(Unit)
    }
    /**
     * Copies viewModel, forced, caseIndex and the completion into a new instance whose label is 0;
     * the scope argument is not used.
     */
    override fun o(completion: Continuation<*>?, p1: Any?): Continuation<*> {
        return SyncSuspendLambda(viewModel, forced, completion as Continuation<Unit>?, caseIndex)
    }
    /**
     * Returns COROUTINE_SUSPENDED whenever a called function suspends, Unit when the chosen body
     * has finished, and null after reporting an unexpected label.
     */
    override fun s(result: Any?): Any? {
        // Example for caseIndex 0: the first entry has label 0, sets label to 1 and calls
        // executeSync. If that suspends, s returns COROUTINE_SUSPENDED and is later called again
        // with the sync result, now takes branch 1, and ends at return Unit.
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        // On the first entry result is the Unit passed by h, but it still goes
                        // through throwOnFailure, as every resumed result does.
                        SyncRepository.throwOnFailure(result)
                        // Label is set before the call so that, if executeSync suspends and later
                        // resumes this continuation, s continues at branch 1 and does not start
                        // the sync a second time.
                        label = 1
                        // This object is passed as the continuation. Any return value other than
                        // COROUTINE_SUSPENDED means the call finished at once, and control leaves
                        // the when and continues with the branch's later steps.
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 1),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Entry after executeSync resumed this continuation; after the check, control
                    // falls through to the final return Unit.
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        // Reached for labels this branch never assigns; after Errors.illegalState,
                        // s returns null.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Same two-step shape as branch 0. Only the last SyncRequest argument differs (3
            // here), and branches 2 to 5, 7, 8 and the fallback repeat the shape with 5, 6, 7, 8,
            // 15, 16 and 20.
            1 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 3),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 5),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            3 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 6),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 7),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 8),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Unlike most branches, this one has a third step: after the sync it awaits the
            // navigator's runScheduling.
            6 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 14),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // After this check the when ends and control reaches the runScheduling step,
                    // just as when executeSync returns without suspending.
                    1 -> SyncRepository.throwOnFailure(result)
                    // Entry after runScheduling resumed this continuation; the body is finished.
                    2 -> {
                        SyncRepository.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Set before the call for the same reason as label 1: a resume must land in the
                // label 2 branch.
                label = 2
                // If runScheduling finishes without suspending, control reaches the final return
                // Unit with label still at 2.
                if (viewModel.navigator.runScheduling(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            7 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 15),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 16),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            9 -> {
                // Read on every entry to s, resumed entries included, because later steps in this
                // branch need it.
                val context = viewModel.context
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 18),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    // Only the non-forced path sets label 2, so this entry follows a suspended
                    // runWith.
                    2 -> {
                        SyncRepository.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // forced picks between two paths that run only after the sync has finished.
                if (forced) {
                    // Neither call here is checked for COROUTINE_SUSPENDED, so the forced path
                    // ends at return Unit with label left at 1.
                    SpecialDatesScheduler.schedule(context, true)
                    SpecialDatesScheduler.refresh(context)
                } else {
                    // The three tasks named below are cancelled before the background lambda
                    // starts.
                    val taskManager = TaskManager.get(context)
                    taskManager.cancel("special-dates-sync")
                    taskManager.cancel("special-dates-sync-now")
                    taskManager.cancel("special-dates-sync-foreground")
                    // Set before runWith so that a resume takes the label 2 branch and returns
                    // Unit.
                    label = 2
                    // Runs SyncViewModelLambda(viewModel, null, 18) through
                    // CoroutineLauncher.runWith on viewModel.backgroundContext, with this object
                    // as continuation; a return other than COROUTINE_SUSPENDED falls through to
                    // return Unit.
                    if (CoroutineLauncher.runWith(
                            viewModel.backgroundContext,
                            SyncViewModelLambda(viewModel, null, 18),
                            this,
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 19),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only after the sync has completed, either on resume at label 1 or when
                // executeSync returns at once.
                SpecialDatesScheduler.refresh(viewModel.context)
            }
            else -> {
                // Fallback body for any caseIndex outside 0 to 10, negative values included.
                when (label) {
                    0 -> {
                        SyncRepository.throwOnFailure(result)
                        label = 1
                        if (SyncRepository.executeSync(
                                viewModel.settings.dataStore,
                                SyncRequest(forced, null, 20),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> SyncRepository.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        // Shared end for every branch once its last call has finished; the label 2 entries of
        // branches 6 and 9 return Unit before reaching it.
        return Unit
    }
}
