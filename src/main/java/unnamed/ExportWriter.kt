/*
 * Exports calendar entries to a content URI and returns how many rows were exported. Rows are read
 * on the sync adapter's dispatcher through EntryQuery. They are then formatted with the current
 * metadata, plus a calendar label when exactly one ID is exported. The result is written as UTF-8
 * through the content resolver.
 */
package unnamed

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportWriter(
    private val source: CalendarSyncRepository,
    private val itemIds: Set<Long>,
    private val uri: Uri
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val syncAdapter = source.syncAdapter
        val exportedRows = withContext(syncAdapter.dispatcher, EntryQuery(syncAdapter, itemIds, 5))

        // A label is only looked up when exactly one calendar is exported.
        val labeledId = itemIds.singleOrNull()
        val labeledRowLabel = labeledId?.let { id ->
            syncAdapter.calendars().first().firstOrNull { it.id == id }?.label
        }

        val content = ExportFormatter(1).format(
            exportedRows,
            ExportMetadata.current(),
            labeledRowLabel
        )

        // A null stream from openOutputStream raises an IOException that names only the URI
        // scheme, so the row count is returned only after a successful write.
        source.store.context.contentResolver.openOutputStream(uri)?.use { stream ->
            stream.write(content.toByteArray(Charsets.UTF_8))
        } ?: throw IOException("Could not open output stream for export (scheme=${uri.scheme})")

        return exportedRows.size
    }
}
