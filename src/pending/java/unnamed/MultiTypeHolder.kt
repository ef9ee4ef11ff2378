@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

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
import android.content.Context
import androidx.collection.MutableLongObjectMap
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChangeEventProducer
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Velocity
import androidx.fragment.app.FragmentController
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.datetime.TimeZone as Zone

/**
 * Every method casts target to the one type it needs, so each instance only supports the methods
 * that match the object its constructor stored; any other call throws ClassCastException.
 */
class MultiTypeHolder : ComponentSupplier {

    @JvmField
    var target: Any? = null

    /**
     * Picks the object to build from a numeric selector; any value not listed leaves target null.
     */
    constructor(i: Int) {
        when (i) {
            5 -> {
                val zone = ZoneFactory.systemDefault()
                target = zone
            }
            // (No caller builds kind 12: its retained-values store is not part of our Compose version.)
            12 -> target = null
            16 -> target = StateFactory(21)
            18 -> target = MutableLongObjectMap<Any?>()
            20 -> target = mutableStateOf(false)
            21 -> target = Region()
            else -> target = null
        }
    }

    constructor(f: SupportSQLiteDatabase) {
        this.target = f
    }

    constructor(mn: Density) {
        target = SplineBasedFloatDecayAnimationSpec(mn)
    }

    constructor(o: Any?) {
        target = o
    }

    constructor()

    /** (No caller.) The nested-scroll connection held in target before a scroll: [l] the offset on offer, [i] its source. */
    fun consumeOverscroll(i: Int, l: Long): Long =
        (target as NestedScrollConnection).onPreScroll(Offset(l), NestedScrollSource(i)).packedValue

    /** (No caller.) Flings [i] with the fling behaviour held in target from velocity [f2]; [ba] hears the distance left. */
    suspend fun flingDecay(i: ScrollScope, f: Float, f2: Float, ba: (Float) -> Unit): Any? =
        with(target as TargetedFlingBehavior) { i.performFling(f2, ba) }

    /** (No caller.) How long a fling at velocity [f] lasts, by the decay spec held in target. */
    fun convertToNanos(f: Float): Long = (target as FloatDecayAnimationSpec).getDurationNanos(0.0f, f)

    fun getDefaultAlpha(): Float {
        return 0f
    }

    /** (No caller.) The nested-scroll connection held in target after a scroll: [l] consumed, [l2] left, [i] the source. */
    fun preFling(l: Long, l2: Long, i: Int): Long =
        (target as NestedScrollConnection).onPostScroll(Offset(l), Offset(l2), NestedScrollSource(i)).packedValue

    override fun get(): Any {
        return (AppComponent(ApplicationContextModule(target as Context)))
    }

    /** (No caller.) Binds the arguments of the Room query held in target to [uo2]. */
    fun writeFields(uo2: SupportSQLiteProgram) {
        (target as RoomSQLiteQuery).bindTo(uo2)
    }

    /** (No caller.) Where a fling from [f] at velocity [f2] comes to rest, by the decay spec held in target. */
    fun getDecayedPosition(f: Float, f2: Float): Float = (target as FloatDecayAnimationSpec).getTargetValue(f, f2)

    fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun onResult(i2: Int, o2: Any?) {
        // Codes 6, 7 and 8 are failures logged as errors with o2 as the cause. The rest are logged
        // at debug level, and an unknown code logs an empty message.
        if (i2 != 6 && i2 != 7 && i2 != 8) {
            var str2 = ""
            if (i2 == 1) {
                str2 = "RESULT_INSTALL_SUCCESS"
            } else if (i2 == 2) {
                str2 = "RESULT_ALREADY_INSTALLED"
            } else if (i2 == 3) {
                str2 = "RESULT_UNSUPPORTED_ART_VERSION"
            } else if (i2 == 4) {
                str2 = "RESULT_NOT_WRITABLE"
            } else if (i2 == 5) {
                str2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            } else if (i2 == 11) {
                str2 = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            } else if (i2 == 10) {
                str2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            Log.d("ProfileInstaller", str2)
        } else {
            val str2 = if (i2 == 6) {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            } else if (i2 == 7) {
                "RESULT_IO_EXCEPTION"
            } else {
                if (i2 == 8) "RESULT_PARSE_EXCEPTION" else ""
            }
            Log.e("ProfileInstaller", str2, o2 as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(i2)
    }

    fun writeByte2(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    /** (No caller.) The nested-scroll connection held in target after a fling: [l] consumed, [l2] left. */
    suspend fun performFling(l: Long, l2: Long): Any? =
        (target as NestedScrollConnection).onPostFling(Velocity(l), Velocity(l2))

    /** (No caller.) Tells the fragment controller held in target that its state is no longer saved. */
    fun noteStateNotSaved() {
        (target as FragmentController).noteStateNotSaved()
    }

    fun getTitle(): String {
        return (target as SupportSQLiteQuery).sql
    }

    /** (No caller.) The position [l] ns into a fling from [f] at velocity [f2], by the decay spec held in target. */
    fun getPositionAt(f: Float, f2: Float, l: Long): Float = (target as FloatDecayAnimationSpec).getValueFromNanos(l, f, f2)

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /** (No caller.) The velocity [l] ns into a fling at velocity [f], by the decay spec held in target. */
    fun getVelocityAt(f: Float, l: Long): Float = (target as FloatDecayAnimationSpec).getVelocityFromNanos(l, 0.0f, f)

    // Writes a one-byte unit tag, followed by the value unless the unit is unspecified.
    fun writePackedValue(l: Long) {
        // The unit kind sits in bits 32-39: unspecified 0, sp 1 shl 32, em 2 shl 32, written as tags 0, 1 and 2.
        val unitBits = l and 0xFF00000000L
        val n2 = when (unitBits) {
            4294967296L -> 1
            8589934592L -> 2
            else -> 0
        }
        writeByte2(n2.toByte())
        if (unitBits != 0L) {
            writeFloat2(java.lang.Float.intBitsToFloat(l.toInt()))
        }
    }

    /** (No caller.) The message sink held in target. */
    fun getDispatcher(): (Any?) -> Unit {
        return target as (Any?) -> Unit
    }

    fun dispatchClear() {
        dispatch("clear")
    }

    fun getMagnifierSize(): Long {
        val f = (target as Magnifier)
        // Width goes in the high 32 bits and height in the low 32 bits. For example, 100 x 50
        // packs to 0x0000006400000032.
        return f.width.toLong() shl 32 or (f.height.toLong() and 4294967295L)
    }

    fun dispatchDefaultAction() {
        dispatch("default")
    }

    fun postMessage(str: String) {
        getDispatcher().invoke(str)
    }

    fun dispatch(ar1: Any?) {
        (target as (Any?) -> Unit).invoke(ar1)
    }

    /** (No caller.) Compiles [str] on the database held in target. */
    fun createChild(str: String): SupportSQLiteStatement {
        return (target as SupportSQLiteDatabase).compileStatement(str)
    }

    fun parseDateTimeProperty(cg: PropertyLine, set: LinkedHashSet<ParseWarning>): ParsedDateTime? {
        val f = target as Zone
        val s = StringOps.trimmed(cg.value).toString()
        val b = cg.params
        val z = StringChecks.equalsText(b.get("VALUE") as String?, "DATE")
        var lm: ValuePair? = null
        // VALUE=DATE, or an 8-character value with no 'T', is read as a date only. Everything else
        // is parsed as a date-time.
        if (!z && (s.length != 8 || StringOps.containsChar(s, 'T'))) {
            // A trailing Z means UTC, and any TZID is then ignored.
            val endsWith = s.endsWith("Z")
            val az = DateParsing.parseDateTime(StringOps.dropSuffix(s, "Z"))
            if (az != null) {
                if (endsWith) {
                    val qk = DateConversions.toInstant(az, Zone.UTC)
                    return ParsedDateTime(qk, false, "UTC")
                }
                val s2 = b.get("TZID") as String?
                if (s2 != null) {
                    // An unrecognised zone id becomes null here instead of throwing.
                    val zone = runCatching { ZoneFactory.of(s2) }.getOrNull()
                    if (zone != null) {
                        lm = ValuePair(s2, zone)
                    }
                }
                if (s2 != null && lm == null) {
                    set.add(ParseWarning.UnknownTimezone)
                }
                // With no usable TZID, the holder's zone is used. An unknown TZID also records
                // UnknownTimezone.
                if (lm == null) {
                    val id = f.zoneId.id
                    lm = ValuePair(id, f)
                }
                val f1 = lm.first as String
                val qk = DateConversions.toInstant(az, lm.second as Zone)
                return ParsedDateTime(qk, false, f1)
            }
        } else {
            val sy = DateParsing.parseDate(s)
            if (sy != null) {
                // Date-only values become midnight UTC and are flagged as all-day.
                val qk = DateConversions.atStartOfDay(sy, Zone.UTC)
                return ParsedDateTime(qk, true, "UTC")
            }
        }
        // Text that fails to parse returns null without adding a warning.
        return null
    }

    /** (No caller.) The pointer changes of [xi], by the event producer held in target. */
    internal fun computeChanges(xi: PointerInputEvent, qa1: PositionCalculator): InternalPointerEvent =
        (target as PointerInputChangeEventProducer).produce(xi, qa1)

    /** (No caller.) Runs [q], reporting each state it reads to [f]. */
    fun runAndWatch(f: (Any) -> Unit, q: () -> Any?): Any? = Snapshot.observe(f, null, q)

    /** (No caller.) Prefetches the line [i] of the lazy grid held in target. */
    fun schedulePrefetches(i: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        with(target as LazyGridState) {
            list.add(prefetchState.schedulePrefetch(i))
        }
        return list
    }

    fun setRegion(cl: IntRect) {
        (target as Region).set(cl.left, cl.top, cl.right, cl.bottom)
    }

    companion object {
        /** (No caller.) Prefetches the item [i] of the lazy list held in [tv]. */
        @JvmStatic
        fun prefetchItem(tv: MultiTypeHolder, i: Int): LazyLayoutPrefetchState.PrefetchHandle =
            (tv.target as LazyListState).prefetchState.schedulePrefetch(i)
    }
}
