package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A ComposeUiNode property setter (ComposeUiNode.SetModifier, SetMeasurePolicy...) as the lowered layout code holds it. */
public interface NodeSetter extends Function2<Object, Object, Unit> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    static NodeSetter of(Function2 setter) {
        return (node, value) -> (Unit) setter.invoke(node, value);
    }
}
