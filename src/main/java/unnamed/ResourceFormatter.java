package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder (lowered-Compose part): key-hash updates, grouped string resources, the exhausted-`when` error. */
public final class ResourceFormatter {
    private ResourceFormatter() {}

    public static void updateKeyHash(int keyHash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) { UiNodeSetters.set(setter, composer, keyHash); }

    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
    public static String resolveString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
    public static String formatResource(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
    public static String groupString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
    public static String stringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    /** Spacer(modifier.height(height)) then stringResource(id). */
    public static String spacedString(Modifier modifier, float height, Composer composer, int id, Composer sameComposer) { return ComposeShortcuts.spacerThenString(modifier, height, composer, id, sameComposer); }

    /** The else branch of an exhausted `when`: an empty replace group, then the error to throw. */
    public static NoWhenBranchMatchedException createError(int key, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
    public static NoWhenBranchMatchedException unexpectedState(int key, Composer composer, boolean isNode) { return createError(key, composer, isNode); }
    public static NoWhenBranchMatchedException illegalState(int key, Composer composer, boolean isNode) { return createError(key, composer, isNode); }
    public static NoWhenBranchMatchedException unexpectedBranch(int key, Composer composer, boolean isNode) { return createError(key, composer, isNode); }

    // the Boolean step of Kotlin's generated hashCode (EventEditUiState): (result + hash(value)) * multiplier.
    public static int combine(int result, int multiplier, boolean value) { return (result + Boolean.hashCode(value)) * multiplier; }
    public static int hashBoolean(int result, int multiplier, boolean value) { return combine(result, multiplier, value); }

    /** The Float step of Kotlin's generated hashCode: (result + hash(value)) * multiplier. */
    public static int combine(float value, int result, int multiplier) { return (result + Float.hashCode(value)) * multiplier; }

    /** (app) data-class toString steps: append a value and the next field's label. */
    public static void appendFields(StringBuilder builder, String value, String label, String value2, String label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }

    /** Data-class toString of one float field: the label, the value and the closing text. */
    public static String format(String label, float value, String end) {
        return label + value + end;
    }

    /** Data-class toString of two float fields. */
    public static String join(String label, float value, String label2, float value2, String end) {
        return label + value + label2 + value2 + end;
    }

    /** Data-class toString: the last (String) value and the closing text. */
    public static String finish(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** (app) data-class toString: the last value and the closing text. */
    public static String appendLast(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
