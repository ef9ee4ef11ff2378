package unnamed;

import kotlin.ResultKt;

/** Holder of kotlin.ResultKt.throwOnFailure (both names rethrow the failure a coroutine was resumed with). */
public final class ResultChecks {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    public static void checkResult(Object result) { ResultKt.throwOnFailure(result); }

    private ResultChecks() {}
}
