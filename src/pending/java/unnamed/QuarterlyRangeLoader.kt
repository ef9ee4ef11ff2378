/*
 * Loads the appointments of the coming year in four consecutive windows, drops the ones
 * AppointmentRules excludes, keeps one appointment per id, and publishes a sorted list with
 * conflict marks into the repository's UI state. It works as a hand-written coroutine state
 * machine. u runs until qg0.w returns COROUTINE_SUSPENDED, after first saving the window index,
 * the growing map and the conflict set into fields. On resume it restores those fields and treats
 * the result as the list for that window. h builds a fresh instance through s and starts it. Any
 * exception other than cancellation produces ConflictsFailed instead of a loaded list.
 */
package unnamed

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class QuarterlyRangeLoader(val repository: ScheduleViewModel, completion: sm0?) :
    em4(2, completion),
    LoweredFunction2 {
    /**
     * These fields hold the loop's locals across suspension. They are written just before each
     * suspension and read back only when started is true.
     */
    lateinit var now: u12
    lateinit var timeZone: hx4
    lateinit var latestById: LinkedHashMap<Long, Appointment>
    lateinit var conflictIds: HashSet<Long>
    var quarterIndex: Int = 0
    var started: Boolean = false

    override fun h(scope: Any?, completion: Any?): Any? =
        (s(completion as sm0, scope as bp0) as QuarterlyRangeLoader).u(r55.a)

    override fun s(completion: sm0, value: Any?): sm0 =
        QuarterlyRangeLoader(repository, completion)

    override fun u(result: Any?): Any? {
        val suspended = cp0.COROUTINE_SUSPENDED
        var loadState: ConflictsState

        // started is false only on the first call, which computes the first window itself. Later
        // calls arrive with the list for the window at quarterIndex.
        if (!started) {
            un3.t(result)
        }
        try {
            val currentQ: u12
            val currentTo: hx4
            val currentMap: LinkedHashMap<Long, Appointment>
            val currentSet: HashSet<Long>
            var currentQIndex: Int
            var objRes: Any?

            if (started) {
                currentQIndex = this.quarterIndex
                currentSet = this.conflictIds
                currentMap = this.latestById
                currentTo = this.timeZone
                currentQ = this.now
                un3.t(result)
                objRes = result
            } else {
                currentQ = v12.a.p()
                currentTo = ho3.i()
                currentMap = LinkedHashMap()
                currentSet = HashSet()
                currentQIndex = 0

                // The year ahead is loaded in four 91-day quarters, the last one ending at 365 days.
                val quarterStart = currentQ.d(oh0.P(currentQIndex * 91, w51.DAYS))
                // Each window is 91 days long, counted from now. Index 0 covers days 0 to 91, 1
                // covers 91 to 182 and 2 covers 182 to 273. Index 3 runs from 273 to 365, so the
                // last window also takes the one day left over from 4 × 91 = 364.
                val quarterEnd = if (currentQIndex == 3) {
                    currentQ.d(oh0.P(365, w51.DAYS))
                } else {
                    currentQ.d(oh0.P((currentQIndex + 1) * 91, w51.DAYS))
                }
                val quarterFlow = repository.appointments.observe(gn3.S(quarterStart, quarterEnd))

                this.now = currentQ
                this.timeZone = currentTo
                this.latestById = currentMap
                this.conflictIds = currentSet
                this.quarterIndex = currentQIndex
                this.started = true
                objRes = qg0.w(quarterFlow, this)
                if (objRes === suspended) {
                    return suspended
                }
            }

            // Each pass handles the list for window currentQIndex. It then either stops after the
            // fourth window or starts the next one, suspending if needed. If qg0.w does not
            // suspend, the loop continues at once with the returned list.
            while (true) {
                val filteredList = ArrayList<Any?>()
                for (item in objRes as Iterable<*>) {
                    if (!AppointmentRules.isExcluded(item as Appointment, currentQ, currentTo)) {
                        filteredList.add(item)
                    }
                }

                // Keep the earliest entry per id and remember ids whose times disagree.
                for (element in filteredList) {
                    val appointment = element as Appointment
                    val id = appointment.id
                    val time = appointment.time
                    // The first appointment seen for an id is stored as is. When a later one with
                    // the same id fails the s32.k check against the stored time, the id joins the
                    // conflict set. It replaces the stored entry only when time.a(existingTime) is
                    // negative.
                    val existing = currentMap[id]
                    if (existing == null) {
                        currentMap[id] = appointment
                        continue
                    }
                    val existingTime = existing.time
                    if (!s32.k(existingTime, time)) {
                        currentSet.add(id)
                        if (time.a(existingTime) < 0) {
                            currentMap[id] = appointment
                        }
                    }
                }

                // After index 3 the increment reaches 4 and the loop ends, so exactly four windows
                // are queried.
                currentQIndex++
                if (currentQIndex >= 4) {
                    break
                }

                val nextStart = currentQ.d(oh0.P(currentQIndex * 91, w51.DAYS))
                val nextEnd = if (currentQIndex == 3) {
                    currentQ.d(oh0.P(365, w51.DAYS))
                } else {
                    currentQ.d(oh0.P((currentQIndex + 1) * 91, w51.DAYS))
                }
                val nextFlow = repository.appointments.observe(gn3.S(nextStart, nextEnd))

                this.now = currentQ
                this.timeZone = currentTo
                this.latestById = currentMap
                this.conflictIds = currentSet
                this.quarterIndex = currentQIndex
                this.started = true
                objRes = qg0.w(nextFlow, this)
                if (objRes === suspended) {
                    return suspended
                }
            }

            // The map keeps first-seen order, but the comparator decides the final order. Every id
            // in currentSet yields an item flagged as a conflict.
            val collection = currentMap.values
            val arrayList = ArrayList<AppointmentItem>(me0.C0(collection, 10))
            for (appointment in collection) {
                val isConflict = currentSet.contains(appointment.id)
                arrayList.add(AppointmentItem(appointment, isConflict))
            }

            val sortedAppointments = le0.k1(arrayList, ItemComparator(8))
            loadState = ConflictsLoaded(sortedAppointments)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loadState = ConflictsFailed
        }

        val state = repository.uiState
        var current: Any?
        var next: ScheduleUiState
        // The state is replaced only if it still holds the value read at the top of the loop;
        // otherwise the loop reads again and retries. Only a ScheduleContentState gets the new
        // conflicts state, and any other state is written back unchanged.
        do {
            current = state.getValue()
            next = current as ScheduleUiState
            if (next is ScheduleContentState) {
                next = ScheduleContentState.copyWith(next, null, null, loadState, false, false, 895)
            }
        } while (!state.i(current, next))

        return r55.a
    }
}
