package unnamed;

import android.content.Intent;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** R8-merged static holder: mutableStateOf (J), derivedStateOf (o), Scaffold (e), Glance actionStartActivity (j). */
public final class c92 {
    private c92() {}

    public static <T> MutableState<T> J(T value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static <T> State<T> o(Function0<? extends T> calculation) { return SnapshotStateKt.derivedStateOf(calculation); }
    public static Action j(Intent intent) { return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf()); }

    public static void e(Modifier modifier, Function2<Composer, Integer, Unit> topBar, Function2<Composer, Integer, Unit> bottomBar,
            Function2<Composer, Integer, Unit> snackbarHost, Function2<Composer, Integer, Unit> floatingActionButton,
            int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets,
            Function3<PaddingValues, Composer, Integer, Unit> content, Composer composer, int changed, int defaults) {
        ComposeLib.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }

    /** The owner whose view-model factory is used. */
    public static androidx.lifecycle.ViewModelStoreOwner A(androidx.lifecycle.ViewModelStoreOwner owner) { return owner; }

    /** The default creation extras of a view-model store owner. */
    public static androidx.lifecycle.viewmodel.CreationExtras z(androidx.lifecycle.ViewModelStoreOwner owner) {
        return owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
