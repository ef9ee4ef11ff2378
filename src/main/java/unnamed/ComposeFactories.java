package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor: the factory handed to Composer.createNode for layout nodes. */
public final class ComposeFactories {
    private ComposeFactories() {}

    public static final Function0<?> NODE_FACTORY = UiNodeSetters.nodeFactory;
    public static final Function0<?> NODE_CONSTRUCTOR = UiNodeSetters.nodeFactory;
    public static final Function0<?> nodeConstructor = UiNodeSetters.nodeFactory;
}
