/*
 * Reads whether special dates are enabled from the settings repository, which it reaches by
 * casting the entry point to AppComponent, and passes that flag with the app to
 * SpecialDatesScheduler.update.
 */
package unnamed

import de.pelrelor.calendula.CalendulaApp
import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker
import kotlinx.coroutines.flow.first

class SpecialDatesSyncRunner(
    val app: CalendulaApp,
    val worker: SpecialDatesSyncWorker.SpecialDatesSyncEntryPoint,
) {
  suspend operator fun invoke() {
    // first() takes the current value once and does not follow later changes.
    val enabled =
        (worker as AppComponent).settingsRepository().specialDatesEnabled.first()
    SpecialDatesScheduler.update(app, enabled)
  }
}
