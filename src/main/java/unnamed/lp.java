package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/** R8-merged throw helpers (kotlin check/require outlines and androidx.collection throwIndexOutOfBounds). */
public final class lp {
    /** IllegalStateException, e.g. "call to 'resume' before 'invoke' with coroutine". */
    public static void g(String message) { throw new IllegalStateException(message); }

    /** require(...) failures such as "Required value was null." */
    public static void o(String message) { throw new IllegalArgumentException(message); }

    /** An exhausted `when` over an enum. */
    public static void m() { throw new NoWhenBranchMatchedException(); }

    /** Reached after a call that returns Nothing (an endless collect). */
    public static void j() { throw new KotlinNothingValueException(); }

    public static void l(String message) { throw new IndexOutOfBoundsException(message); }

    private lp() {}
}
