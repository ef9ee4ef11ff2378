package unnamed

import androidx.work.Data
import kotlinx.serialization.json.JsonElement

/**
 * R8-merged builder: kind 0 is WorkManager's Data.Builder (d = put, b = build), kind 1 kotlinx's
 * JsonObjectBuilder (e = put, a = the content).
 */
class as0(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField val a: LinkedHashMap<String, JsonElement> = LinkedHashMap()
    private val data = Data.Builder()

    /** Puts a JSON member. */
    fun e(key: String, element: JsonElement): JsonElement? = a.put(key, element)

    /** Puts a WorkManager input value. */
    fun d(key: String, value: Any?): Data.Builder = data.put(key, value)

    fun b(): Data = data.build()
}
