/*
 * Bundles six separate jobs, selected by stateKind, that read their inputs from target, payload
 * and auxiliary. invoke builds a fresh instance that carries the same fields and the given
 * continuation, then starts it through u. Each branch of u does its setup on the first call, sets
 * started, and makes at most one suspending call; when resumed, it skips setup and finishes. Kind
 * 1 loads calendar events for a range, adds cancelled one-off events from the calendar provider,
 * and pairs them with an id set. Kind 5 runs a SettingsTask only when a merged selection differs,
 * then broadcasts to WidgetRedrawReceiver.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.glance.session.SessionWorker
import de.pelrelor.calendula.widget.WidgetRedrawReceiver
import java.util.HashSet

class WidgetRefreshCoroutine(
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    @JvmField val auxiliary: Any?,
    continuation: sm0?,
    @JvmField val stateKind: Byte,
) :
    em4(1, continuation),
    qp1 {
    /**
     * False on the first u call. Each branch sets it just before its suspending call, so a resumed
     * call skips setup.
     */
    @JvmField var started: Boolean = false

    /**
     * Entry point for kind 1: the repository goes to payload and the range to auxiliary, and
     * target is left null.
     */
    constructor(
        repository: CalendarSyncRepository,
        range: lg0,
        continuation: sm0?,
    ) : this(null, repository, range, continuation, 1)

    /**
     * Each call makes a new instance with started false, so this object can be invoked repeatedly.
     * Kind 1 goes through its secondary constructor, and any stateKind outside 0 to 4 becomes kind
     * 5.
     */
    override fun invoke(value: Any?): Any? {
        return when (stateKind.toInt()) {
            0 ->
                WidgetRefreshCoroutine(target, payload, auxiliary, value as sm0, 0).u(r55.a)

            1 ->
                WidgetRefreshCoroutine(payload as CalendarSyncRepository, auxiliary as lg0, value as sm0).u(r55.a)

            2 ->
                WidgetRefreshCoroutine(target, payload, auxiliary, value as sm0, 2).u(r55.a)

            3 ->
                WidgetRefreshCoroutine(target, payload, auxiliary, value as sm0, 3).u(r55.a)

            4 ->
                WidgetRefreshCoroutine(target, payload, auxiliary, value as sm0, 4).u(r55.a)

            else ->
                WidgetRefreshCoroutine(target, payload, auxiliary, value as sm0, 5).u(r55.a)
        }
    }

    override fun u(result: Any?): Any? {
        var unit: Any? = r55.a
        val captured = payload
        val suspended = cp0.COROUTINE_SUSPENDED
        val extra = auxiliary
        when (stateKind.toInt()) {
            0 -> {
                val state = target as wa
                if (started) {
                    if (!started) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Kind 0 writes payload into state.l before awaiting uw0.z with an ra source
                    // and a j block.
                    state.l.setValue(captured)
                    val source = ra(state, 2)
                    val block = j(extra as wp1, state, null, 5)
                    this.started = true
                    if (uw0.z(source, block, this) == suspended) return suspended
                }
                // Only when state.a accepts payload are state.n, state.h and state.g updated,
                // using the offset that state.b().c returns for payload.
                if (state.a.invoke(captured) as Boolean) {
                    val targetOffset = state.b().c(captured)
                    state.n.a(targetOffset, state.k.h())
                    state.h.setValue(captured)
                    state.g.setValue(captured)
                }
                return unit
            }

            1 -> {
                val range = extra as lg0
                val repository = captured as CalendarSyncRepository
                val events: List<CalendarEvent>
                val idsResult: Any?
                if (started) {
                    if (!started) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    events = target as List<CalendarEvent>
                    un3.t(result)
                    idsResult = result
                } else {
                    un3.t(result)
                    val store = repository.store
                    val startMillis = (range.g as u12).e()
                    val endMillis = (range.h as u12).e()
                    var loaded = store.loadEvents(startMillis, endMillis, null, null)
                    val knownIds = HashSet<Long>()
                    for (item in loaded) {
                        knownIds.add(item.id)
                    }
                    // Selects events with eventStatus 2 that are not deleted, have no rrule or
                    // rdate, have no original_id or original_sync_id, and overlap the range.
                    // Example for range 1000 to 2000: dtstart 1500 with a null dtend matches
                    // because COALESCE falls back to 1500; dtstart 500 with dtend 1000 matches;
                    // dtstart 2000 does not.
                    val cursor =
                        store.resolver().query(
                            CalendarContract.Events.CONTENT_URI,
                            CalendarWidgetUtils.EVENT_PROJECTION,
                            "eventStatus = 2 AND deleted = 0 AND " +
                                "rrule IS NULL AND rdate IS NULL AND " +
                                "original_id IS NULL AND original_sync_id IS NULL AND " +
                                "dtstart < ? AND COALESCE(dtend, dtstart) >= ?",
                            arrayOf(endMillis.toString(), startMillis.toString()),
                            null,
                        )
                    val iterable =
                        cursor?.use {
                            val reader = CursorReader(cursor)
                            buildList {
                                while (cursor.moveToNext()) {
                                    val event = EventMapping.readEvent(reader)
                                    // Cancelled one-off events are kept with a negated id
                                    val cancelled =
                                        if (event != null) {
                                            CalendarEvent.copyDefault(event, -event.id, null, null, 4094)
                                        } else {
                                            null
                                        }
                                    // Rows that readEvent turns into null are dropped.
                                    if (cancelled != null) {
                                        add(cancelled)
                                    }
                                }
                            }
                        } ?: emptyList()
                    // The filter drops a cancelled row only if loaded already holds its negated
                    // id, for example -42 for an event with id 42. The list is re-sorted with
                    // Sorter(6) only when something was added.
                    val missing =
                        iterable.filter { item -> item.id !in knownIds }
                    if (missing.isNotEmpty()) {
                        loaded = (loaded + missing).sortedWith(Sorter(6))
                    }
                    events = loaded
                    // The events are stored in target before suspending because the resumed call
                    // reads them back from there.
                    this.target = events
                    this.started = true
                    idsResult = repository.loadIdSet(this)
                    if (idsResult == suspended) return suspended
                }
                val ids = idsResult as Set<*>
                // Pairs the event list with the Set that loadIdSet produced, whether it came back
                // directly or after a resume.
                return SectionsResult(events, ids)
            }

            2 -> {
                if (started) {
                    if (started) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    un3.t(result)
                    val block = jt(target as v24, captured, extra as m25, null)
                    this.started = true
                    // On the first call, kind 2 returns COROUTINE_SUSPENDED or r55.a; the resumed
                    // call returns r55.a.
                    if (ti0.c0(block, this) == suspended) unit = suspended
                }
                return unit
            }

            3 -> {
                if (started) {
                    if (!started) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val owner = target as kz4
                    val worker = captured as SessionWorker
                    val context: Context = worker.a
                    val config = extra as wo
                    // Kind 3 passes the worker's a and i fields, auxiliary as a wo, and an ld3
                    // callback to gn3.V. The first call and the resumed call both end by returning
                    // wi2.a().
                    val workerState = worker.i
                    val callback = ld3(worker, 18)
                    this.started = true
                    if (gn3.V(owner, context, config, workerState, callback, this) == suspended) return suspended
                }
                return wi2.a()
            }

            4 -> {
                val backup = target as SettingsBackup
                val prefs = captured as PreferenceBag
                if (started) {
                    if (!started) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val context = backup.context
                    val store = backup.backupStore
                    this.started = true
                    if (AutoBackupScheduler.reschedule(context, store, this) == suspended) return suspended
                }
                // After reschedule, a new backup is enqueued only if auto backup is enabled, a
                // folder URI is set, and the schedule differs between the PreferenceBag in
                // auxiliary and the one in payload.
                if (AppHelpers.read(prefs, AppSettings.autoBackupEnabled) as Boolean &&
                    AppHelpers.read(prefs, AppSettings.autoBackupFolderUri) != null &&
                    BackupPreferences.scheduleOf(extra as PreferenceBag) != BackupPreferences.scheduleOf(prefs)
                ) {
                    AutoBackupScheduler.enqueue(backup.context)
                }
                return unit
            }

            else -> {
                val selection = extra as WidgetSelection
                val backup = target as SettingsBackup
                if (started) {
                    if (!started) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val context = backup.context
                    val items = captured as List<*>
                    // If merging the loaded selections with payload's items gives selection.value,
                    // kind 5 returns without starting SettingsTask or broadcasting.
                    if (WidgetSelections.merge(WidgetSelections.load(context), items) == selection.value) return unit
                    val dispatcher = lm2.a
                    val task = SettingsTask(backup, selection, null, 21)
                    this.started = true
                    if (yp3.U(dispatcher, task, this) == suspended) return suspended
                }
                val context = backup.context
                // The explicit broadcast is sent only after the SettingsTask on lm2.a completes,
                // either directly or on resume.
                context.sendBroadcast(
                    Intent(
                        context,
                        WidgetRedrawReceiver::class.java,
                    ).setAction("de.pelrelor.calendula.widget.REDRAW"),
                )
                return unit
            }
        }
    }
}
