package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor: the factory handed to Composer.createNode for layout nodes. */
public final class NodeFactories {
    private NodeFactories() {}

    public static final Function0<?> CONSTRUCTOR = UiNodeSetters.nodeFactory;
    public static final Function0<?> nodeFactory = UiNodeSetters.nodeFactory;
}
