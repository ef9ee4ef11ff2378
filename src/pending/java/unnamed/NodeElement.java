/*
 * Describes an indicator node as an element spec keyed by an event channel holder and an indicator
 * factory. create builds a new IndicatorHostNode holding a delegate made by the factory, and
 * update swaps an existing node's delegate for a fresh one. equals and hashCode both use the two
 * fields, so specs with equal key and factory count as equal.
 */
package unnamed;

public final class NodeElement extends ElementSpec {
    public final EventChannelHolder key;
    public final IndicatorFactory factory;

    public NodeElement(EventChannelHolder engine, IndicatorFactory readSnapshot) {
        this.key = engine;
        this.factory = readSnapshot;
    }

    @Override
    public Entity create() {
        EventCallbacks callbacks = factory.create(key);
        IndicatorHostNode node = new IndicatorHostNode();
        node.delegateNode = callbacks;
        node.addDelegate(callbacks);
        return node;
    }

    @Override
    public void update(Entity rq) {
        IndicatorHostNode node = (IndicatorHostNode) rq;
        EventCallbacks callbacks = factory.create(key);
        // The old delegate is removed before the new one is stored and added, so the node keeps a
        // single factory-made delegate after each update.
        node.removeDelegate(node.delegateNode);
        node.delegateNode = callbacks;
        node.addDelegate(callbacks);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NodeElement)) return false;
        NodeElement that = (NodeElement) o;
        if (!PredicateOps.equal(key, that.key)) return false;
        return PredicateOps.equal(factory, that.factory);
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + factory.hashCode();
        return result;
    }

}
