package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8-merged throw helpers (kotlin check and `when` outlines). */
public final class lp {
    /** IllegalStateException, e.g. "call to 'resume' before 'invoke' with coroutine". */
    public static void g(String message) { throw new IllegalStateException(message); }

    /** An exhausted `when` over an enum. */
    public static void m() { throw new NoWhenBranchMatchedException(); }

    private lp() {}
}
