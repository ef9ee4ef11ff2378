package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/** Holder of kotlin.Result helpers (throwOnFailure, exceptionOrNull). */
public final class ResultUtils {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    /** The value a coroutine is resumed with to fail with [exception] (a Result.Failure). */
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    private ResultUtils() {}
}
