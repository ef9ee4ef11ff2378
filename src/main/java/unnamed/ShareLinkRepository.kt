@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel as ViewModelBase

import java.util.concurrent.CancellationException

/**
 * Exposes the source rows as a cache and reports load and share failures through two separate
 * status flows.
 */
class ShareLinkRepository(
    private val dataSource: CalendarSyncRepository,
    private val shareSource: SafFileHelper,
    private val shareConfig: CoroutineDispatcher,
    private val shareDispatcher: CollectorScope,
    private val shareScope: SettingsStore,
) : ViewModelBase() {

    /** Строки источника по id; ошибки потока гасятся, сбор идёт на [shareConfig]. */
    private val cache: StateFlow<Map<Long, CalendarEntry>> =

        launchCache(
            dataSource.observeAccounts()
                .map { entries -> entries.associateBy { it.id } }
                .catch { }
                .flowOn(shareConfig),
            viewModelScope,
            SharingStarted.Eagerly,
        )

    /** Статус экрана, наружу отдаётся через [statusFlow]. */
    private val status = MutableStateFlow<ShareStatus?>(null)

    val statusFlow: StateFlow<ShareStatus?> = status.asStateFlow()

    /**
     * Статус сбоя загрузки или шаринга (Gone / LoadFailed / ShareFailed),
     * наружу отдаётся через [shareStatus].
     */
    private val shareStatusState = MutableStateFlow<ShareStatus?>(null)

    val shareStatus: StateFlow<ShareStatus?> = shareStatusState.asStateFlow()

    /** Флаг строки [id]: из кеша, иначе из первого снимка источника; при ошибке — `false`. */
    suspend fun refreshPage(id: Long): Boolean {

        // The cache can lag or be empty when the source has failed, so a miss falls back to one
        // snapshot read.
        val row = cache.value[id]
        val invalidCheck = if (row != null) {
            row.flag
        } else {
            try {
                dataSource.observeAccounts().first().firstOrNull { it.id == id }?.flag ?: false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
        }

        return invalidCheck
    }

    /**
     * Загружает страницу и собирает её вместе с текущим моментом и набором id
     * из [shareScope]. Возвращает `null`, если страницу загрузить не удалось.
     */
    suspend fun shareFile(jd: CountdownEvent) = loadItem(jd)?.let { ls ->
        val now = shareDispatcher.now()
        // `first()` takes the current id set once instead of following later changes.
        val ids = shareScope.ids.first()
        buildShareState(ls, now, ids)
    }

    /** Грузит страницу в share-pipeline: [GoneException] → Gone, прочие ошибки → LoadFailed. */
    suspend fun loadItem(jd: CountdownEvent): ShareItem? = try {
        withPeriod(dataSource.fetchAccount(jd.id), jd.start.resolve(), jd.end.resolve())
    } catch (e: CancellationException) {
        throw e
    } catch (e: GoneException) {
        // This status stays set after the call returns, and `getShareUri` relies on it.
        shareStatusState.value = ShareStatus.Gone
        null
    } catch (e: Exception) {
        shareStatusState.value = ShareStatus.LoadFailed
        null
    }

    /** URI файла для шаринга; при неудаче кеширования или без выставленного статуса ставит ShareFailed. */
    suspend fun getShareUri(jd: CountdownEvent): Uri? {
        val item = loadItem(jd)
        val uri = item?.let {

            // File caching runs on `shareConfig`, not on the caller's dispatcher.
            val shareCalendarResult = withContext(shareConfig) {
                shareSource.cacheFileUri(it)
            }
            shareCalendarResult
        }
        // Gone or LoadFailed from this call's `loadItem` are kept; a caching failure after a
        // successful load always sets ShareFailed.
        if (uri == null && (item != null || shareStatusState.value == null)) {
            shareStatusState.value = ShareStatus.ShareFailed
        }
        return uri
    }
}
