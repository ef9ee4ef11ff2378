package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The app's preference DataStore (files/datastore/settings.preferences_pb), one per process. */
val Context.settingsDataStore: DataStore<Preferences> by PreferenceStoreDelegates.delegate

/** The property delegate behind [settingsDataStore], as the component reads it. */
object PreferenceStoreDelegates {
    @JvmField
    val delegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "settings")

    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(Context::settingsDataStore)
}
