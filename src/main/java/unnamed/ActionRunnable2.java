package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import android.net.ConnectivityManager;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one of many small actions chosen by kind. What stateA, stateB and stateC hold depends on
 * kind, and the casts in invoke() must match the constructor that built the instance.
 */
public final class ActionRunnable2 implements Function0 {

    public final byte kind;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * Kinds 0 to 28 select a case; any other kind falls to the default case.
     */
    public ActionRunnable2(Object stateA, Object stateB, Object stateC, byte kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * Sets kind 1 and drops stateB; stateC and stateD move into stateB and stateC, which is the
     * order case 1 casts them in.
     */
    public ActionRunnable2(List stateA, Object stateB, MutableState stateC, ActivityResultLauncher stateD) {
        this.kind = 1;
        this.stateA = stateA;
        this.stateB = stateC;
        this.stateC = stateD;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object stateA = this.stateA;
        Object stateB = this.stateB;
        Object stateC = this.stateC;
        Object unitValue = UnitValue.INSTANCE;

        switch (kind) {
            case 1: {
                // The id is stored only when singleOrNull yields an entry; otherwise null is
                // stored.
                CalendarEntry entry = (CalendarEntry) CollectionOps.singleOrNull((List) stateA);
                ((MutableState) stateB).setValue(entry != null ? Long.valueOf(entry.id) : null);
                // The file name carries LocalDate.now() in yyyy-MM-dd form, and any failure from
                // launch is swallowed.
                try {
                    ((ActivityResultLauncher) stateC).launch("calendula-backup-" + LocalDate.now() + ".ics");
                } catch (Throwable unused) {
                }
                return unitValue;
            }

            // Other kinds wait in ActionRunnable2.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("ActionRunnable2 kind " + kind);
        }
    }
}
