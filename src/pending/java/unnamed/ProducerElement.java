/*
 * Modifier element that creates a ProducerNode holding a UnitCallback and, on update, puts the
 * current callback into an existing node.
 */
package unnamed;

final class ProducerElement extends ModifierNodeElement {
    public final UnitCallback producer;

    public ProducerElement(UnitCallback producer) {
        this.producer = producer;
    }

    @Override
    public final Entity create() {
        return new ProducerNode(this.producer);
    }

    @Override
    public final void update(Entity node) {
        ProducerNode producerNode = (ProducerNode) node;
        UnitCallback producer = this.producer;
        producerNode.producer = producer;
        // If the node is attached, the layer coordinator from requireCoordinator (called with
        // argument 2) also receives the new callback through updateLayerBlock. A detached node
        // only stores it.
        if (producerNode.node.isAttached) {
            Coordinator layoutCoordinator = NodeCoordinators.requireCoordinator(producerNode, 2).layerCoordinator;
            if (layoutCoordinator != null) {
                layoutCoordinator.updateLayerBlock(producer, true);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by callback identity, so a new callback instance counts as a change even if
        // it behaves the same.
        return (other instanceof ProducerElement) && this.producer == ((ProducerElement) other).producer;
    }

    @Override
    public final int hashCode() {
        return this.producer.hashCode();
    }
}
