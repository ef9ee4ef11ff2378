package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// The DataStore preference types under the names the decompiled code uses for them.
typealias PreferenceBag = MutablePreferences
typealias PreferenceStore = DataStore<Preferences>
