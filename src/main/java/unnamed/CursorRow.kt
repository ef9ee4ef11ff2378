package unnamed

import android.database.Cursor

/** A cursor positioned on the row being read (the mappers read its columns through it). */
class CursorRow(@JvmField val cursor: Cursor) {
    /** The same cursor, under the name the column helpers (getIntOrNull ...) read it by. */
    @JvmField val a: Cursor = cursor
}
