package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Objects;

/** The ComposeUiNode setters that the layout holders (LayoutDefaults...) hand out, and Updater.set. */
public final class UiNodeSetters {
    public static final NodeSetter measurePolicy = NodeSetter.of(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter locals = NodeSetter.of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter keyHash = NodeSetter.of(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter modifier = NodeSetter.of(ComposeUiNode.Companion.getSetModifier());

    /** ComposeUiNode.Constructor: the factory handed to Composer.createNode for layout nodes. */
    public static final kotlin.jvm.functions.Function0<?> nodeFactory = ComposeUiNode.Companion.getConstructor();

    private UiNodeSetters() {}

    /** Updater.set: applies value to the current node through setter when inserting or when it changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Function2<?, ?, Unit> setter, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) setter);
        }
    }
}
