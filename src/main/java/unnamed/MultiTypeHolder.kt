/*
 * Wraps one untyped target and casts it in each method to the type that method needs: a Parcel for
 * the write methods, a Magnifier for the size and a Zone for date parsing, so a target of the
 * wrong type fails with ClassCastException. parseDateTimeProperty turns a calendar property line
 * into a ParsedDateTime and records unresolved time zones as warnings in the caller's set.
 */
package unnamed

import android.graphics.Region
import android.os.Parcel
import android.util.Log
import android.widget.Magnifier

import androidx.profileinstaller.ProfileInstallReceiver

import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

import java.util.ArrayList
import java.util.LinkedHashSet

class MultiTypeHolder {

    @JvmField
    var target: Any? = null

    constructor(o: Any?) {
        target = o
    }

    constructor()

    fun writeByte2(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    fun getMagnifierSize(): Long {
        val f = (target as Magnifier)
        // Width goes in the high 32 bits and height in the low 32, masked so a negative height
        // cannot spill into the width; width 100 and height 50 give 429496729650.
        return f.width.toLong() shl 32 or (f.height.toLong() and 4294967295L)
    }

    fun parseDateTimeProperty(cg: PropertyLine, set: LinkedHashSet<ParseWarning>): ParsedDateTime? {
        val f = target as Zone
        val s = StringOps.trimmed(cg.value).toString()
        val b = cg.params
        val z = StringChecks.equalsText(b.get("VALUE") as String?, "DATE")
        var lm: ValuePair? = null
        // The date-only branch runs when VALUE is DATE or the text is exactly eight characters
        // with no T, and anything else is parsed as a date-time.
        if (!z && (s.length != 8 || StringOps.containsChar(s, 'T'))) {
            val endsWith = s.endsWith("Z")
            val az = DateParsing.parseDateTime(StringOps.dropSuffix(s, "Z"))
            if (az != null) {
                if (endsWith) {
                    val qk = DateConversions.toInstant(az, Zone.UTC)
                    return ParsedDateTime(qk, false, "UTC")
                }
                val s2 = b.get("TZID") as String?
                if (s2 != null) {
                    val zone = runCatching { ZoneFactory.of(s2) }.getOrNull()
                    if (zone != null) {
                        lm = ValuePair(s2, zone)
                    }
                }
                // A TZID that ZoneFactory cannot resolve, including one that throws, adds
                // UnknownTimezone and falls back to the holder's own zone below.
                if (s2 != null && lm == null) {
                    set.add(ParseWarning.UnknownTimezone)
                }
                if (lm == null) {
                    val id = f.id
                    lm = ValuePair(id, f)
                }
                val f1 = lm.first as String
                val qk = DateConversions.toInstant(az, lm.second as Zone)
                return ParsedDateTime(qk, false, f1)
            }
        } else {
            val sy = DateParsing.parseDate(s)
            if (sy != null) {
                // All-day values are anchored at the start of the day in UTC and flagged true.
                val qk = DateConversions.atStartOfDay(sy, Zone.UTC)
                return ParsedDateTime(qk, true, "UTC")
            }
        }
        return null
    }

    /** The import parse's name for [parseDateTimeProperty] (SettingsSaveTask case 7). */
    fun u(line: PropertyLine, warnings: LinkedHashSet<ParseWarning>): ParsedDateTime? = parseDateTimeProperty(line, warnings)

}
