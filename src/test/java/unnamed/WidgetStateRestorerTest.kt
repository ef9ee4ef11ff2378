/*
 * Seeds a month preference into the Glance state of widgets 3, 4 and 5, runs the restore step with
 * three old ids but only two new ones, then reads the stores back to check that the paired states
 * moved and the unpaired one stayed.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import de.pelrelor.calendula.HostTestRunner
import org.robolectric.RuntimeEnvironment

/** A restored widget keeps its Glance state under its new id (CalendulaWidgetReceiver.onRestored). */
@RunWith(HostTestRunner::class)
class WidgetStateRestorerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val month = stringPreferencesKey("month")

    /**
     * Reads a widget's store under the same "appWidget-<id>" key that the seeding loop writes, so
     * both must keep that form for the assertions to see the seeded values.
     */
    private suspend fun state(id: Int): Preferences =
        GlanceState.getValue(context, PreferencesGlanceStateDefinition, "appWidget-$id")

    @Test
    fun movesEachPairedStateAndIgnoresUnpairedIds() = runBlocking {
        for ((id, value) in listOf(3 to "2026-03", 4 to "2026-04", 5 to "2026-05")) {
            GlanceState.updateValue(context, PreferencesGlanceStateDefinition, "appWidget-$id") { old ->
                old.toMutablePreferences().apply { this[month] = value }
            }
        }
        // Old and new ids pair by position: 3 goes to 13 and 4 goes to 14, while 5 has no new id.
        val restore = restoreWidgetStates(intArrayOf(3, 4, 5), intArrayOf(13, 14), null, context)
        restore(CoroutineScope(coroutineContext))
        assertEquals("2026-03", state(13)[month])
        assertEquals("2026-04", state(14)[month])
        // The moved stores are deleted; the unpaired one (5) stays where it was.
        assertFalse(PreferencesGlanceStateDefinition.getLocation(context, "appWidget-3").exists())
        assertEquals("2026-05", state(5)[month])
    }
}
