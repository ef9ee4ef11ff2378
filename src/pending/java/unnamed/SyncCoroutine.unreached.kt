// data: branches of SyncCoroutine.runSuspend (kinds 0-19, 21-28) that nothing in the build constructs and that need names existing nowhere (copied Glance/WorkManager/Compose internals; settings cases of other-version view models); moved verbatim from the first commit, they wait here.
// (the first commit's imports that only these branches use)
import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.glance.session.SessionWorker
import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.widget.CalendulaWidgetReceiver
import java.util.concurrent.CancellationException

            /**
             * Case 0 emits the value in secondary into the FlowCollector held in primary. The case
             * finishes with r55.a either directly, when emit completes without suspending, or on
             * the later resuming call.
             */
            0 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val target = primary as FlowCollector<Any?>
                    val argument = secondary
                    // resumed is set before the suspending call. If that call suspends, the next
                    // invocation takes the resuming branch instead of starting the emit a second
                    // time.
                    resumed = true
                    // The call's result is compared by identity with the suspended marker. On a
                    // match that marker is returned unchanged so the caller can resume this frame
                    // later. Every other case in this function uses the same check.
                    if (startSuspending(this) { target.emit(argument) } === suspended) { return suspended }
                }
                return r55.a
            }
            1 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Case 1 forwards every element of the flow in secondary into the producer
                    // scope in primary and completes only when that flow completes.
                    val scope = primary as ProducerScope<Any?>
                    val flow = secondary as Flow<Any?>
                    // ProducerScope.send suspends while the channel buffer is full, so collection
                    // of the source flow slows to the pace of whoever consumes the channel.
                    val collector = FlowCollector<Any?> { scope.send(it) }
                    // Cleared before collecting so this frame no longer holds the scope while
                    // suspended.
                    primary = null
                    resumed = true
                    if (startSuspending(this) { flow.collect(collector) } === suspended) { return suspended }
                }
                return r55.a
            }
            2 -> {
                // r55.a is read into unit once, before branching, so the first call and the
                // resuming call both return that same object.
                val unit: Any = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val sessions = primary as SessionManagerScope
                    // The session key is computed from the app widget id alone, so two calls with
                    // the same id close the same session key.
                    val key = createUniqueRemoteUiName((secondary as AppWidgetId).appWidgetId)
                    resumed = true
                    // A missing key is not an error. The remove returns null and nothing is
                    // cleaned up.
                    val removed = startSuspending(this) { sessions.closeSession(key) }
                    // If closeSession suspends, the resuming call later skips straight to
                    // returning unit and never looks at the removed value.
                    if (removed === suspended) { return suspended }
                }
                return unit
            }
            3 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    try {
                        un3.t(result)
                    } catch (e: CancellationException) {
                        // cancellation is not reported
                    } catch (e: Throwable) {
                        // Failures are logged here rather than rethrown, so a failed widget update
                        // still ends with r55.a. Cancellation is swallowed in both branches.
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    }
                } else {
                    un3.t(result)
                    // Case 3 builds a GlanceAppWidgetManager from the context in primary and asks
                    // it to update the widgets of the receiver in secondary, using that receiver's
                    // glanceAppWidget.
                    val context = primary as Context
                    val receiver = secondary as CalendulaWidgetReceiver
                    // Manager construction and the glanceAppWidget lookup are inside the try as
                    // well, so a failure in either is logged the same way as a failed update.
                    try {
                        val manager = GlanceAppWidgetManager(context)
                        val widget = receiver.glanceAppWidget
                        resumed = true
                        if (startSuspending(this) { manager.updateReceiver(receiver, widget) } === suspended) { return suspended }
                    } catch (e: CancellationException) {
                        // cancellation is not reported
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    }
                }
                return r55.a
            }
            4 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Case 4 runs the block from secondary inside awaitEachGesture on the pointer
                    // input scope in primary.
                    val scope = primary as PointerInputScope
                    val source = secondary as suspend AwaitPointerEventScope.() -> Unit
                    val block = source
                    resumed = true
                    // awaitEachGesture runs the block once per gesture and waits for all pointers
                    // to lift before starting the next one, so it keeps looping until the pointer
                    // input is cancelled.
                    if (startSuspending(this) { scope.awaitEachGesture(block) } === suspended) { return suspended }
                }
                return r55.a
            }
            5 -> {
                if (resuming) {
                    // On resume this case always throws: the collection it waited on never completes
                    // normally.
                    if (resuming) { un3.t(result); throw KotlinNothingValueException() }
                    lp.g("call to 'resume' before 'invoke' with coroutine"); return null
                } else {
                    un3.t(result)
                    // Case 5 collects the SharedFlow in primary into the collector in secondary.
                    val source = primary as SharedFlow<Any?>
                    val target = secondary as FlowCollector<Any?>
                    resumed = true
                    // The return value of this call is ignored, and the case reports suspension
                    // unconditionally.
                    startSuspending(this) { source.collect(target) }
                }
                return suspended
            }
            6 -> {
                val unit: Any = r55.a
                // (No caller builds this case: the theme and dynamic-colour settings combined into a state.)
                val prefs = primary as SettingsStore
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // The two settings flows are read from the store once per first invocation.
                    // The combine below then keeps collecting both until collection ends or is
                    // cancelled.
                    val themeFlow = prefs.primarySetting
                    val colorFlow = prefs.secondarySetting
                    val mapper = { theme: Any?, color: Any? -> kotlin.Pair(theme, color) }
                    val state = secondary as MutableState<Any?>
                    val collector = FlowCollector<Any?> { state.value = it }
                    resumed = true
                    val flows = arrayOf<vi1>(themeFlow, colorFlow)
                    // Collects theme and colour together, so the collector sees a new pair
                    // whenever either flow emits.
                    val combined = startSuspending(this) { combine(*flows) { mapper(it[0], it[1]) }.collect(collector) }
                    // The inner conditional maps any finished result to unit and passes the
                    // suspended marker through unchanged, so this test is the same as checking
                    // combined directly.
                    if ((if (combined !== suspended) unit else combined) === suspended) { return suspended }
                }
                return unit
            }
            7 -> {
                val unit: Any = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // (No caller builds this case: a snapshot value handed to an action on each change.)
                    val source = secondary as () -> Any?
                    val flow = snapshotFlow(source)
                    val owner = primary as (Any?) -> Unit
                    val action = owner
                    resumed = true
                    val collected = startSuspending(this) { flow.collect { action(it) } }
                    if ((if (collected !== suspended) unit else collected) === suspended) { return suspended }
                }
                return unit
            }
            8 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Case 8 collects the SharedFlow in primary into the collector in secondary.
                    // Unlike the neighbouring cases, it ends with lp.j() and a null return instead
                    // of r55.a.
                    val flow = primary as SharedFlow<Any?>
                    val target = secondary as FlowCollector<Any?>
                    val collector = target
                    resumed = true
                    if (startSuspending(this) { flow.collect(collector) } === suspended) { return suspended }
                }
                lp.j()
                return null
            }
            9 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Only an explicit true animates to 0. Null or false finishes at once without
                    // suspending.
                    if (primary as Boolean? == true) {
                        val animatable = secondary as Animatable<Float, *>
                        // animateTo is called without an animation spec, so Compose's default
                        // spring decides how the value settles at 0f.
                        val target = 0.0f
                        resumed = true
                        if (startSuspending(this) { animatable.animateTo(target) } === suspended) { return suspended }
                    }
                }
                return r55.a
            }
            10 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Case 10 has no arguments to unpack. It waits, then logs and reports to the
                    // producer scope held in secondary.
                    resumed = true
                    // Wait 1000 ms. The log text below quotes this delay, so change both together.
                    if (startSuspending(this) { delay(1000L) } === suspended) { return suspended }
                }
                // This logging and the send on the next line run only after the full delay: on the
                // first call if delay returned without suspending, otherwise on the resuming call.
                WorkLogger.get().debug(WorkLogger.tagWithPrefix("WorkConstraintsTracker"), "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (secondary as ProducerScope<ConstraintsState>).trySend(ConstraintsState.ConstraintsNotMet(7))
                // trySend never suspends. If the channel is closed or full, the ConstraintsNotMet
                // value is dropped and the case still returns r55.a.
                return r55.a
            }
            11 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val scrollable = primary as ScrollableState
                    // A scroll with UserInput priority cancels any ongoing scroll of equal or
                    // lower priority on the same state. A higher-priority mutation can cancel it
                    // in turn.
                    val priority = MutatePriority.UserInput
                    val block = secondary as suspend ScrollScope.() -> Unit
                    resumed = true
                    // The block from secondary receives a ScrollScope and can scroll only while
                    // this call is active.
                    if (startSuspending(this) { scrollable.scroll(priority, block) } === suspended) { return suspended }
                }
                return r55.a
            }
            12 -> {
                // The job is kept in primary across suspension so the resuming branch can still
                // reach it. job.cancel(null) runs on success and on failure, on both paths.
                val job: Job
                val value: Any?
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    // On resume the job is read back from primary, where the first call stored it
                    // before suspending. The frame itself keeps no other reference to it.
                    job = primary as Job
                    value = try {
                        un3.t(result)
                        // When the resumed call passes un3.t, the result object itself becomes the
                        // value of the block and is returned after the job is cancelled.
                        result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    un3.t(result)
                    // The job is started before the block runs, and it is ended as soon as the
                    // block returns or throws.
                    job = (primary as bp0).launch { awaitCancellation() }
                    value = try {
                        val block = secondary as suspend () -> Any?
                        primary = job
                        resumed = true
                        startSuspending(this) { block() }
                        } catch (e: Throwable) {
                            job.cancel(null)
                        throw e
                    }
                    // If the block suspended, the job stays active across the suspension. It is
                    // cancelled only when the resuming call reaches the common cancel or the
                    // failure handler.
                    if (value === suspended) { return suspended }
                }
                job.cancel(null)
                return value
            }
            13 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // (No caller builds this case: hides the sheet, then runs the follow-up.)
                    val task = primary as SheetState
                    resumed = true
                    // The follow-up function in secondary runs only after hide returns: directly
                    // on this call, or on the resuming call if hide suspended.
                    if (startSuspending(this) { task.hide() } === suspended) { return suspended }
                }
                (secondary as () -> Unit)()
                return r55.a
            }
            14 -> {
                val unit: Any = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val prefs = (primary as SettingsViewModel).settingsPrefs
                    val toggle = secondary as ToggleSetting
                    resumed = true
                    // A toggle with no entry in toggleKeys writes nothing and completes as if the
                    // write succeeded.
                    val key = SettingsKeys.toggleKeys[toggle] as PrefKey?
                    val stored: Any = if (key == null) {
                        unit
                    } else {
                        // Only false is ever written in this case, so it can only turn a mapped
                        // setting off.
                        val written = prefs.store.set(key, false, this)
                        if (written !== suspended) unit else written
                    }
                    if (stored === suspended) { return suspended }
                }
                return unit
            }
            15 -> {
                // The flag is read from primary on every invocation. This is why it is written
                // back into primary before suspending, so the resuming call returns the same flag.
                val enabled = primary as Boolean?
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Only true triggers the edit. The case returns the original flag in every
                    // path, including null.
                    if (enabled == true) {
                        val viewModel = secondary as SettingsViewModel
                        primary = enabled
                        resumed = true
                        // The edit runs against the same store that the set calls of the
                        // neighbouring cases use. Its result is checked only for the suspended
                        // marker.
                        val edited = viewModel.settingsPrefs.store.edit(ps0(2, null, 5), this)
                        if (edited === suspended) { return suspended }
                    }
                }
                return enabled
            }
            16 -> {
                val unit: Any = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val prefs = (primary as SettingsViewModel).settingsPrefs
                    val view = secondary as CalendarView
                    resumed = true
                    // Case 16 stores the CalendarView from secondary under
                    // SettingsKeys.defaultView in the settings store of the view model in primary.
                    val written = prefs.store.set(SettingsKeys.defaultView, view, this)
                    if ((if (written !== suspended) unit else written) === suspended) { return suspended }
                }
                return unit
            }
            17 -> {
                val unit: Any = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val prefs = (primary as SettingsViewModel).settingsPrefs
                    val layout = secondary as LayoutPreference
                    resumed = true
                    // Case 17 follows the same pattern as case 16 with the layoutPreference key. A
                    // completed write returns unit on the first call, and a suspended write
                    // returns unit on resume.
                    val written = prefs.store.set(SettingsKeys.layoutPreference, layout, this)
                    if ((if (written !== suspended) unit else written) === suspended) { return suspended }
                }
                return unit
            }
            18 -> {
                val target = secondary as wa3
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // The flow is chosen by passing target.g to the function held in j, so a
                    // different g yields a different flow.
                    val flow = ((primary as bs).j as qp1).invoke(target.g) as vi1
                    val collector = je(target, 8)
                    resumed = true
                    // Only the suspended marker is special-cased here. Any other return from
                    // flow.a is discarded, and the case completes with r55.a.
                    if (flow.a(collector, this) === suspended) { return suspended }
                }
                return r55.a
            }
            19 -> {
                var value: Any? = null
                if (resuming) {
                    if (resuming) {
                        un3.t(result)
                        // When resuming, the incoming result becomes the case's value, so the
                        // caller receives whatever block.h finally produced.
                        value = result
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    un3.t(result)
                    val classifier = primary as TextClassifier?
                    if (classifier != null) {
                        val block = secondary as LoweredFunction2
                        resumed = true
                        val returned = block.h(classifier, this)
                        // Both arms of this conditional yield returned, so value is whatever
                        // block.h returned, including the suspended marker.
                        value = if (returned === suspended) suspended else returned
                    }
                }
                // A null classifier skips the block entirely and the result is null.
                return value
            }
            21 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val target = primary as jy
                    val argument = secondary as go3
                    resumed = true
                    // Case 21 passes the go3 from secondary, together with this frame, to a on the
                    // jy held in primary, and completes with r55.a.
                    if (target.a(argument, this) === suspended) { return suspended }
                }
                return r55.a
            }
            22 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val animatable = (primary as tf).A
                    // The animatable comes from the tf in primary. It is passed to hi.a together
                    // with the target 0f and the spec taken from secondary.
                    val target = 0.0f
                    val spec = secondary as pj
                    resumed = true
                    if (hi.a(animatable, target, spec, null, null, this, 12) === suspended) { return suspended }
                }
                return r55.a
            }
            23 -> {
                if (resuming) {
                    // The resuming call returns r55.a immediately after un3.t, so nothing produced
                    // by the task is read back here.
                    if (resuming) { un3.t(result); return r55.a }
                    lp.g("call to 'resume' before 'invoke' with coroutine"); return null
                }
                un3.t(result)
                val scope = primary as bp0
                // These are created fresh for every run and handed to the task, so runs do not
                // share them.
                val list = mutableListOf<Any?>()
                val objectRef = zo3()
                val valueRef = vo3()
                val owner = secondary as tf
                // The runner belongs to the same tf that is handed to the task, so the task and
                // its runner work on one owner.
                val runner = owner.u.a
                val task = qv3(valueRef, owner, list, objectRef, scope)
                // Cleared before handing off so the scope is not retained while suspended. This
                // case reports suspension unconditionally on its first call.
                primary = null
                resumed = true
                runner.a(task, this)
                return suspended
            }
            24 -> {
                // Case 24 has no suspension point. It unwraps, updates enabledState, and
                // optionally hands off work, all in a single call.
                un3.t(result)
                val viewModel = primary as SettingsViewModel
                val state = secondary as tz2
                // The flag is read here and read again for the condition below. The condition
                // therefore reflects the state value after enabledState.k has run.
                val value = state.value as Boolean
                viewModel.enabledState.k(null, value)
                // resumed carries the flag handed to the constructor in this case
                if ((state.value as Boolean) && !resumed) {
                    val manager = viewModel.syncManager
                    val scope = manager.scope
                    val block = kr3(manager, null, 0)
                    // The block is handed to yp3.H with the manager's own scope, and this case
                    // returns without waiting for anything it starts.
                    yp3.H(scope, null, ep0.DEFAULT, block, 1)
                }
                return r55.a
            }
            25 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val fling = primary as p31
                    // fling.b flips the sign of the velocity.
                    val direction = if (fling.b) -1.0f else 1.0f
                    val scroller = (secondary as i14).X
                    val velocity = m85.f(direction, fling.a)
                    resumed = true
                    // The second argument passed to the scroller's c is always false in this case.
                    if (scroller.c(velocity, false, this) === suspended) { return suspended }
                }
                return r55.a
            }
            26 -> {
                val unit = r55.a
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Without a string the case ends at once. The 4000 ms delay and the fp1 call
                    // are both skipped.
                    if ((primary as String?) == null) return unit
                    resumed = true
                    // When a string is present, the fp1 callback runs 4000 ms later: on the first
                    // call if delay returned without suspending, otherwise on the resuming call.
                    if (startSuspending(this) { delay(4000L) } === suspended) { return suspended }
                }
                (secondary as fp1).a()
                return unit
            }
            27 -> {
                if (resuming) {
                    if (resuming) { un3.t(result); return r55.a }
                    lp.g("call to 'resume' before 'invoke' with coroutine"); return null
                }
                un3.t(result)
                val runner = (primary as uy2).a
                // The task is built from the pc3 in secondary and is given to the runner taken
                // from the uy2 in primary. On resume the case only returns r55.a.
                val task = je(secondary as pc3, 10)
                resumed = true
                runner.a(task, this)
                // Like case 23, this case always reports suspension on its first call, whatever
                // runner.a returned.
                return suspended
            }
            28 -> {
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val handler = (primary as SessionWorker).h
                    // The task wraps the wo from secondary. It is passed, together with this
                    // frame, to d64.a using the SessionWorker's handler cast to d64.
                    val task = h64(secondary as wo, null, 1)
                    resumed = true
                    val manager = handler as d64
                    val returned = d64.a(manager, task, this)
                    if (returned === suspended) { return suspended }
                }
                return r55.a
            }
