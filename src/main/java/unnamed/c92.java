package unnamed;

import android.content.Intent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

/** R8-merged static holder: mutableStateOf (J), Glance actionStartActivity (j). */
public final class c92 {
    private c92() {}

    public static <T> MutableState<T> J(T value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static Action j(Intent intent) { return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf()); }
}
