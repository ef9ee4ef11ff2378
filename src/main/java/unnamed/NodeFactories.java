package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor: the factory handed to Composer.createNode for layout nodes. */
public final class NodeFactories {
    private NodeFactories() {}

    public static final Function0<?> CONSTRUCTOR = UiNodeSetters.nodeFactory;
    public static final Function0<?> constructor = UiNodeSetters.nodeFactory;
    public static final Function0<?> nodeFactory = UiNodeSetters.nodeFactory;
    public static final Function0<?> layoutNode = UiNodeSetters.nodeFactory;
    public static final Function0<?> LAYOUT_NODE = UiNodeSetters.nodeFactory;
    public static final Function0<?> NODE_CONSTRUCTOR = UiNodeSetters.nodeFactory;
    public static final Function0<?> DEFAULT = UiNodeSetters.nodeFactory;
}
