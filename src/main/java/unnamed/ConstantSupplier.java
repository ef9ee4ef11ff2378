/*
 * Supplies one fixed initial value per instance, chosen by the selector given at construction.
 * invoke simply delegates to a, which switches on that selector and either builds a new Compose
 * mutable state holder with a structural equality policy, returns Unit or null, or throws. Each
 * call to a in a state case builds a fresh holder, so a caller that needs one shared state must
 * keep the returned object itself.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static androidx.compose.runtime.SnapshotStateKt.mutableStateOf;
import static androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy;

public final class ConstantSupplier implements ComposeScope {
    /**
     * Never changes after construction; only 0 and 7 to 23 are accepted, and every other value
     * makes a throw on the first invoke.
     */
    public final int selector;

    @Override
    public final Object invoke() {
        return a();
    }

    public ConstantSupplier(int selector) {
        this.selector = selector;
    }

    public final Object a() {
        int selector = this.selector;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (selector) {
            case 0:
                // Cases 0, 7 to 9 and 11 to 22 return mutableStateOf with an initial value. The
                // others return plain values or objects.
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 7:
                // Unlike the neighbouring cases, this state starts on an EditScope value instead
                // of a Boolean.
                return mutableStateOf(EditScope.ThisEvent, structuralEqualityPolicy());
            case 8:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 9:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            // Reading the static field makes the JVM initialize EventEditorComposables if that has
            // not happened yet; the case then hands back Unit instead of a state holder.
            case 10: {
                List defaultItems = EventEditorComposables.defaultItems;
                return unit;
            }
            case 11:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 12:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 13:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 14:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 15:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 16:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 17:
                return mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
            case 18:
                return mutableStateOf("", structuralEqualityPolicy());
            case 19:
                // Starts on a ReminderUnit value, so readers of this state must cast to
                // ReminderUnit, not Boolean.
                return mutableStateOf(ReminderUnit.Minutes, structuralEqualityPolicy());
            case 20:
                // The primitive false autoboxes to Boolean.FALSE, so cases 20 and 21 give the same
                // kind of state as cases 8 to 17.
                return mutableStateOf(false, structuralEqualityPolicy());
            case 21:
                return mutableStateOf(false, structuralEqualityPolicy());
            case 22:
                return mutableStateOf("", structuralEqualityPolicy());
            // The only selector that yields null, so callers handling 23 must not dereference the
            // result.
            case 23: {
                return null;
            }
            // Selectors 1 to 6, negatives and anything above 23 end here; for example new
            // ConstantSupplier(3).invoke() throws with the message "ConstantSupplier kind 3".
            default:
                throw new IllegalArgumentException("ConstantSupplier kind " + selector);
        }
    }
}
