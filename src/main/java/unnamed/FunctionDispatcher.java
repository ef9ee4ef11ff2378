/*
 * Function1 whose kind byte, set at construction, decides what invoke does: kind 15 hands a String
 * and the DTSTAMP: prefix to StringMatching.startsWith, kind 16 formats a Byte as two lowercase
 * hex digits, and other kinds throw IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import de.pelrelor.calendula.data.backup.BackupWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FunctionDispatcher implements Function1 {
    public final byte kind;

    public FunctionDispatcher(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ContentModifier
    public final Object invoke(Object p1) {
        byte b = this.kind;
        Object objInvoke = UnitValue.INSTANCE;
        switch (b) {
            case 15:
                String str = (String) p1;
                // getClass throws NullPointerException on a null argument before any matching.
                str.getClass();
                return StringMatching.startsWith(str, "DTSTAMP:", false);
            case 16:
                Object[] objArr = new Object[1];
                Byte b2 = (Byte) p1;
                objArr[0] = b2;
                b2.byteValue();
                // Formatter treats a negative Byte as unsigned, so (byte) -1 gives ff and 10 gives
                // 0a.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            // Other kinds wait in FunctionDispatcher.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + b);
        }
    }
}
