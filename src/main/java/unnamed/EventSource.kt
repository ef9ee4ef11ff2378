package unnamed

import android.content.Context
import android.provider.ContactsContract

/** The kind of date a contact carries (ContactsContract.CommonDataKinds.Event.TYPE). */
enum class ContactDateType { Birthday, Anniversary, Other, Custom }

/** A date of a contact that becomes a yearly event in a managed calendar. */
data class SourceEvent(
    /** The contact's id. */
    @JvmField val id: Long,
    @JvmField val kind: CalendarKind,
    @JvmField val type: ContactDateType,
    @JvmField val name: String,
    /** Null when the contact's date has no year (stored as "--MM-DD"). */
    @JvmField val year: Int?,
    @JvmField val month: Int,
    @JvmField val day: Int,
    /** The custom label of a custom date. */
    @JvmField val label: String?,
) {
    // Field names of the contact key builder (ComponentUtils.buildContactUri).
    val a: Long get() = id
    val c: ContactDateType get() = type
    val d: Int get() = month
    val e: Int get() = day
    val g: String? get() = label
}

/** Reads the contacts' special dates (birthdays, anniversaries, other dates) from the contacts provider. */
class EventSource(@JvmField val context: Context) {

    /** Every dated contact event; needs READ_CONTACTS (a SecurityException is passed on). */
    fun loadContacts(): List<SourceEvent> {
        val event = ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event.LABEL,
            ),
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(event),
            ContactsContract.Data.CONTACT_ID,
        ) ?: return emptyList()
        val result = ArrayList<SourceEvent>()
        cursor.use { c ->
            while (c.moveToNext()) {
                val name = c.getString(1)?.trim().orEmpty()
                if (name.isEmpty()) continue
                val date = parseDate(c.getString(2)) ?: continue
                val type = when (if (c.isNull(3)) -1 else c.getInt(3)) {
                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY -> ContactDateType.Birthday
                    ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY -> ContactDateType.Anniversary
                    ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM -> ContactDateType.Custom
                    else -> ContactDateType.Other
                }
                val kind = when (type) {
                    ContactDateType.Birthday -> CalendarKind.Birthdays
                    ContactDateType.Anniversary -> CalendarKind.Anniversaries
                    else -> CalendarKind.SpecialDates
                }
                result.add(SourceEvent(c.getLong(0), kind, type, name, date.first, date.second, date.third, c.getString(4)))
            }
        }
        return result
    }

    companion object {
        // the editor's section dialog and option list (EditorUi), merged into this holder by R8.
        @JvmStatic
        fun section(title: String, onDismiss: Function0<*>, fullScreen: Boolean, flag: Boolean, header: Function2<*, *, *>?,
                    body: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            EditorUi.section(title, onDismiss, fullScreen, flag, header, body, composer, changed, defaults)

        @JvmStatic
        fun optionList(title: String, options: List<*>, selected: Any?, labelOf: Function1<*, *>, onSelect: Function1<*, *>,
                       onDismiss: Function0<*>, descriptionOf: Function1<*, *>?, icon: Any?, extra: Any?, flag: Boolean,
                       composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            EditorUi.optionList(title, options, selected, labelOf, onSelect, onDismiss, descriptionOf, icon, extra, flag, composer, changed, defaults)

        /** Year (or null), month and day of a contact date: "yyyy-MM-dd", "--MM-dd" or "yyyyMMdd"; null when unreadable. */
        @JvmStatic
        fun parseDate(raw: String?): Triple<Int?, Int, Int>? {
            val text = raw?.trim() ?: return null
            val match = Regex("(\\d{4}|-)-?(\\d{2})-?(\\d{2}).*").matchEntire(text) ?: return null
            val year = match.groupValues[1].toIntOrNull()
            val month = match.groupValues[2].toInt()
            val day = match.groupValues[3].toInt()
            if (month !in 1..12 || day !in 1..31) return null
            return Triple(year, month, day)
        }
    }
}
