package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a() returns depends on selector. Values 0 to 28 have their own cases, and any other value
 * builds the named color table.
 */
public final class ConstantSupplier implements ComposeScope {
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
                // Cases 0, 7 to 9 and 11 to 22 return a c92.J wrapping an initial value. The
                // others return plain values or objects.
                return c92.J(Boolean.FALSE);
            case 7:
                return c92.J(EditScope.ThisEvent);
            case 8:
                return c92.J(Boolean.FALSE);
            case 9:
                return c92.J(Boolean.FALSE);
            case 10: {
                List defaultItems = EventEditorComposables.defaultItems;
                return unit;
            }
            case 11:
                return c92.J(Boolean.FALSE);
            case 12:
                return c92.J(Boolean.FALSE);
            case 13:
                return c92.J(Boolean.FALSE);
            case 14:
                return c92.J(Boolean.FALSE);
            case 15:
                return c92.J(Boolean.FALSE);
            case 16:
                return c92.J(Boolean.FALSE);
            case 17:
                return c92.J(Boolean.FALSE);
            case 18:
                return c92.J("");
            case 19:
                return c92.J(ReminderUnit.Minutes);
            case 20:
                return c92.J(false);
            case 21:
                return c92.J(false);
            case 22:
                return c92.J("");
            case 23: {
                return null;
            }
            default:
                throw new IllegalArgumentException("ConstantSupplier kind " + selector);
        }
    }
}
