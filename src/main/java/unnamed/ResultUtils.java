package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Holder of kotlin.Result helpers (throwOnFailure, exceptionOrNull) and DataStore Preferences.edit. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    /** The value a coroutine is resumed with to fail with [exception] (a Result.Failure). */
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Object editStore(DataStore<Preferences> store,
            Function2<? super MutablePreferences, ? super Continuation<? super Unit>, ?> transform,
            Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(store, transform, continuation);
    }

    private ResultUtils() {}
}
