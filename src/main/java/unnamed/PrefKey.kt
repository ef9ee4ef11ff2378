package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The kind of value a setting is stored as in the preferences DataStore. */
enum class PrefType { BOOLEAN, INT, LONG, FLOAT, DOUBLE, STRING, STRING_SET }

/**
 * A typed setting: the DataStore key its value is stored under, and how the stored value is read
 * ([decode], given null when nothing is stored) and written ([encode], null removes the entry).
 */
class PrefKey<T>(
    @JvmField val key: Preferences.Key<Any>,
    @JvmField val name: String,
    @JvmField val type: PrefType,
    private val decode: (Any?) -> T,
    private val encode: (T) -> Any?,
) {
    fun read(prefs: Preferences): T = decode(prefs[key])

    fun write(prefs: MutablePreferences, value: T) {
        val raw = encode(value)
        if (raw == null) prefs.remove(key) else prefs[key] = raw
    }

    /** The same stored entry read through [decoder] and written back through [encoder]. */
    @Suppress("UNCHECKED_CAST")
    fun <U> map(decoder: (T) -> U, encoder: (U) -> Any?): PrefKey<U> =
        PrefKey(key, name, type, { raw -> decoder(decode(raw)) }, { value -> encode(encoder(value) as T) })

    override fun toString(): String = "PrefKey($name: $type)"
}

@Suppress("UNCHECKED_CAST")
private fun storeKey(name: String): Preferences.Key<Any> = stringPreferencesKey(name) as Preferences.Key<Any>

/** Factories for the plain typed keys. */
object PrefKeys {
    @JvmStatic
    fun booleanKey(name: String, default: Boolean): PrefKey<Boolean> =
        PrefKey(storeKey(name), name, PrefType.BOOLEAN, { (it as? Boolean) ?: default }, { it })

    @JvmStatic
    fun intKey(name: String, default: Int): PrefKey<Int> =
        PrefKey(storeKey(name), name, PrefType.INT, { (it as? Int) ?: default }, { it })

    @JvmStatic
    fun longKey(name: String, default: Long): PrefKey<Long> =
        PrefKey(storeKey(name), name, PrefType.LONG, { (it as? Long) ?: default }, { it })

    /** A string setting that reads as null while unset. */
    @JvmStatic
    fun stringKey(name: String): PrefKey<String?> =
        PrefKey(storeKey(name), name, PrefType.STRING, { it as? String }, { it })

    @JvmStatic
    fun stringKeyOr(name: String, default: String): PrefKey<String> =
        PrefKey(storeKey(name), name, PrefType.STRING, { (it as? String) ?: default }, { it })

    /** A nullable setting of the given stored type under an existing DataStore key. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> typedKey(key: Preferences.Key<*>, name: String, type: PrefType): PrefKey<T?> =
        PrefKey(key as Preferences.Key<Any>, name, type, { it as T? }, { it })
}

/** Enum settings, stored by constant name; unknown or missing names read as the default. */
object EnumPrefKeys {
    @JvmStatic
    fun <E : Enum<E>> enumKey(default: E, name: String, values: List<E>): PrefKey<E> =
        PrefKey(storeKey(name), name, PrefType.STRING,
            { raw -> values.firstOrNull { it.name == raw } ?: default }, { it.name })
}

/** Sets of calendar ids, stored as a string set of decimal ids; entries that are no number are skipped. */
object IdSetKeys {
    @JvmStatic
    fun idSetKey(name: String): PrefKey<Set<Long>> =
        PrefKey(storeKey(name), name, PrefType.STRING_SET,
            { raw -> (raw as? Set<*>)?.mapNotNullTo(LinkedHashSet()) { (it as? String)?.toLongOrNull() } ?: emptySet() },
            { ids -> if (ids.isEmpty()) null else ids.mapTo(LinkedHashSet()) { it.toString() } })
}

operator fun <T> Preferences.get(key: PrefKey<T>): T = key.read(this)

operator fun <T> MutablePreferences.set(key: PrefKey<T>, value: T) = key.write(this, value)

/** Reads and writes typed settings in the app's preferences DataStore. */
class PrefStore(@JvmField val dataStore: DataStore<Preferences>) {
    val data: Flow<Preferences> get() = dataStore.data

    /** The setting's value now and after every change of it. */
    fun <T> observe(key: PrefKey<T>): Flow<T> = dataStore.data.map { key.read(it) }.distinctUntilChanged()

    /** Stores [transform] of the current value and returns the value stored. */
    suspend fun <T> update(key: PrefKey<T>, transform: (T) -> T): T {
        var result: T? = null
        dataStore.edit { prefs ->
            val value = transform(key.read(prefs))
            key.write(prefs, value)
            result = value
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    suspend fun <T> put(key: PrefKey<T>, value: T) {
        dataStore.edit { prefs -> key.write(prefs, value) }
    }

    suspend fun edit(block: suspend (MutablePreferences) -> Unit): Preferences = dataStore.edit(block)

    companion object {
        /** The typed value of [key] in [prefs] (for Java callers). */
        @JvmStatic
        fun invokeAccessor(prefs: Preferences, key: PrefKey<*>): Any? = key.read(prefs)

        /** Writes [value] for [key] into [prefs] (for Java callers). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun setParamValue(prefs: MutablePreferences, key: PrefKey<*>, value: Any?) {
            (key as PrefKey<Any?>).write(prefs, value)
        }
    }
}
