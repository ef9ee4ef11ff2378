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

/**
 * Every method casts target to the one type it needs, so each instance only supports the methods
 * that match the object its constructor stored; any other call throws ClassCastException.
 */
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
        // Width goes in the high 32 bits and height in the low 32 bits. For example, 100 x 50
        // packs to 0x0000006400000032.
        return f.width.toLong() shl 32 or (f.height.toLong() and 4294967295L)
    }

}
