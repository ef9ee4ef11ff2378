package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor: the factory handed to Composer.createNode for layout nodes. */
public final class NodeConstructors {
    private NodeConstructors() {}

    public static final Function0<?> LAYOUT_NODE = UiNodeSetters.nodeFactory;
    public static final Function0<?> DEFAULT = UiNodeSetters.nodeFactory;
}
