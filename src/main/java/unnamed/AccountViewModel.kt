package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class AccountViewModel
@Inject
constructor(
	private val provider: ChangeTracker,
	private val uriBuilder: DocumentBackupWriter,
	private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

	var query: AccountId? = null

	// A null request keeps the state at Loading without touching the provider.
	@JvmField val requestTrigger = MutableStateFlow<AccountId?>(null)
	@JvmField val retryCount = MutableStateFlow(0)

	private val accountStateSource = MutableStateFlow(emptyList<Any>())
	val accountStateView: StateFlow<List<Any>> = accountStateSource.asStateFlow()

	// Reloads whenever the request or the retry counter changes
	val accountFlow: StateFlow<ResultState> = combine(requestTrigger, retryCount) { request, _ -> request }
		.mapLatest { request -> if (request == null) ResultState.Loading else fetchAccount(request) }
		.flowOn(ioDispatcher)
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), ResultState.Loading)


	private suspend fun fetchAccount(request: AccountId): ResultState {
		return try {
			var value = withContext(this.provider.dispatcher) {
				this@AccountViewModel.provider.query(request.id)}
			// Long.MIN_VALUE keeps the times the event already has
			if (request.begin != Long.MIN_VALUE) {
				value = value.copy(details = value.details.copy(begin = toEventTime(request.begin), end = toEventTime(request.end)))
			}
			// If no calendar matches, the name is null and both flags are false.
			val calendar = this.provider.calendars().first().firstOrNull { it.id == value.details.calendarId }
			ResultState.Ready(value, calendar?.name, calendar?.isWritable == true, calendar?.isPrimary == true)
		} catch (e: CancellationException) {
			throw e
		} catch (e: OccurrenceException) {
			ResultState.Error(LoadError.EventNotFound)
		} catch (e: SecurityException) {
			ResultState.Error(LoadError.PermissionRevoked)
		} catch (e: Exception) {
			ResultState.Error(LoadError.ProviderUnavailable)
		}
	}

	/**
	 * Shows the event [request] (its id and, unless Long.MIN_VALUE, the occurrence's begin/end); the
	 * same request again loads it again (CounterUpdateTask).
	 */
	fun load(request: AccountId) {
		query = request
		viewModelScope.launch { callSuspend(CounterUpdateTask(this@AccountViewModel, request.id, request.begin, request.end, null), this) }
	}

	/** Loads the same event again (after an error). */
	fun retry() {
		retryCount.value = retryCount.value + 1
	}

	/**
	 * Deletes the shown event: for a repeating event with [scope] ThisEvent only the shown
	 * occurrence (ExceptionOccurrenceWriter mode 1: EXDATE or a cancelled exception row), with
	 * FollowingEvents that occurrence and all after it (mode 0: the series ends before it), else the
	 * whole event. [onResult] gets whether it was deleted.
	 */
	fun delete(scope: EditScope, onResult: (Boolean) -> Unit) {
		val state = accountFlow.value as? ResultState.Ready ?: return onResult(false)
		val event = state.event ?: return onResult(false)
		// Without a begin the page shows the first occurrence, the one starting at the event's start
		val begin = query?.begin?.takeIf { it != Long.MIN_VALUE } ?: CalendarStore.timesOf(event.draft).first
		viewModelScope.launch {
			val deleted = try {
				withContext(provider.dispatcher) {
					val repeating = !event.details.draft.rrule.isNullOrBlank()
					if (repeating && scope != EditScope.AllEvents) {
						val mode = if (scope == EditScope.ThisEvent) 1 else 0
						callSuspend(ExceptionOccurrenceWriter(provider, event.id, begin, null, mode), this)
					} else {
						provider.store.removeEvent(event.id)
					}
				}
				true
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				android.util.Log.w("EventDetails", "Deleting event ${event.id} failed", e)
				false
			}
			onResult(deleted)
		}
	}

	suspend fun resolveUri() : Uri? {
		val value = this@AccountViewModel.accountFlow.value
		// Only a Ready state with an event yields a Uri, and any build failure returns null.
		val state = value as? ResultState.Ready ?: return null
		val event = state.event ?: return null
		return runCatching {
			withContext(this@AccountViewModel.ioDispatcher) {
				uriBuilder.build(event)
			}
		}.onFailure { if (it is CancellationException) throw it }.getOrNull()
	}
}
