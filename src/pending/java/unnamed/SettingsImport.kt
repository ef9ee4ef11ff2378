package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

// The settings import (jobs.md J37): why a settings file is refused, and the readers of its fields.

/** Why a settings file cannot be imported. */
enum class BackupProblem { TOO_LARGE, NOT_A_BACKUP, INVALID_DATA, NEWER_VERSION }

/** A field of the settings file does not hold what it must; the import reports [kind] with [detail]. */
class BackupDataException(@JvmField val kind: BackupProblem, @JvmField val detail: String) : Exception(detail)

/** Reads the fields of a settings file's JSON objects; a field of the wrong type fails the import. */
object JsonSupport {
    /** [element] when it is a JSON scalar (string, number, boolean, null), else null. */
    @JvmStatic
    fun asScalarOrNull(element: JsonElement?): JsonPrimitive? = element as? JsonPrimitive

    /** Fails the import: the file holds invalid data ([detail] says which field). */
    @JvmStatic
    fun fail(detail: String): Nothing = throw BackupDataException(BackupProblem.INVALID_DATA, detail)

    /** The value of [key], or null when it is absent or JSON null. */
    @JvmStatic
    fun optElement(data: JsonObject, key: String): JsonElement? = data[key]?.takeUnless { it is JsonNull }

    /** The string [key] holds; absent fails. */
    @JvmStatic
    fun requireString(data: JsonObject, key: String): String = optString(data, key) ?: fail("$key: missing")

    /** The string [key] holds, or null when it is absent. */
    @JvmStatic
    fun optString(data: JsonObject, key: String): String? {
        val element = optElement(data, key) ?: return null
        val scalar = asScalarOrNull(element)
        return if (scalar != null && scalar.isString) scalar.content else fail("$key: expected a string")
    }

    /** The boolean [key] holds, or null when it is absent. */
    @JvmStatic
    fun optBoolean(data: JsonObject, key: String): Boolean? {
        val element = optElement(data, key) ?: return null
        val scalar = asScalarOrNull(element)
        return scalar?.takeUnless { it.isString }?.booleanOrNull ?: fail("$key: expected a boolean")
    }

    /** The array [key] holds, or null when it is absent. */
    @JvmStatic
    fun optArray(data: JsonObject, key: String): JsonArray? {
        val element = optElement(data, key) ?: return null
        return element as? JsonArray ?: fail("$key: expected an array")
    }

    /** The integers of the array [key] holds, or null when it is absent. */
    @JvmStatic
    fun optList(data: JsonObject, key: String): ArrayList<Int>? {
        val array = optArray(data, key) ?: return null
        return array.mapTo(ArrayList(array.size)) { element ->
            asScalarOrNull(element)?.takeUnless { it.isString }?.intOrNull ?: fail("$key: expected integers")
        }
    }
}
