package unnamed;

import androidx.compose.ui.Modifier;
import androidx.glance.GlanceModifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier: folding visits nothing and chaining returns the other modifier.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyModifier implements Modifier, GlanceModifier {
    /** The empty modifier, usable as a Compose Modifier and as a GlanceModifier: chaining it leaves the other modifier as it is. */
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {}

    @Override public Object foldIn(Object initial, Function2 operation) { return initial; }
    @Override public Object foldOut(Object initial, Function2 operation) { return initial; }
    @Override public boolean any(Function1 predicate) { return false; }
    @Override public boolean all(Function1 predicate) { return true; }
    @Override public Modifier then(Modifier other) { return other; }
    @Override public GlanceModifier then(GlanceModifier other) { return other; }
    @Override public String toString() { return "Modifier"; }

    /** Same as INSTANCE (callers read `instance`). */
    public static final EmptyModifier instance = INSTANCE;
    /** Same as INSTANCE (editor's EventEditDialogContent reads `EMPTY`). */
    public static final EmptyModifier EMPTY = INSTANCE;
}
