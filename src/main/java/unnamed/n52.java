package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** R8-merged static holder (lowered-Compose part): updateChangedFlags (P). */
public final class n52 {
    private n52() {}

    public static int P(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    // JSON part (kotlinx.serialization.json.JsonElementKt): JsonPrimitive factories (a Boolean, b Number, c String).
    public static kotlinx.serialization.json.JsonPrimitive a(Boolean value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }
    public static kotlinx.serialization.json.JsonPrimitive b(Number value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }
    public static kotlinx.serialization.json.JsonPrimitive c(String value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }

    /** A permission card: icon, action button, modifier, content, title, top padding. */
    public static void e(Object icon, Object action, androidx.compose.ui.Modifier modifier, Object content, Object extra, float topPadding,
            float bottomPadding, boolean outlined, Object title, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AgendaUiSupportKt.PermissionCard(icon, action, modifier, content, title, topPadding, composer, 0);
    }
}
