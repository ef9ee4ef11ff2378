/*
 * An immutable context built as a chain in which each node pairs one element with the context to
 * its left. Lookup, removal and equality walk the chain from this node's element toward the far
 * end, while fold visits the far end first. minusKey and plus return new nodes or reuse existing
 * ones and never change a field, so nodes can be shared between contexts.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements Context2, Serializable {
    public final Context2 left;
    public final Element element;

    public CombinedContext(Element element, Context2 left) {
        left.getClass();
        this.left = left;
        this.element = element;
    }

    @Override
    public final Object fold(ContentLambda4 operation, Object initial) {
        // Folds the left part first, so operation sees the far end of the chain first and this
        // node's element last.
        return operation.invoke(left.fold(operation, initial), element);
    }

    @Override
    public final Context2 minusKey(Key key) {
        key.getClass();
        Element element = this.element;
        // A nonnull result means this node's own element has the key, so dropping it leaves just
        // left.
        Element found = element.get(key);
        Context2 left = this.left;
        if (found != null) {
            return left;
        }
        Context2 reduced = left.minusKey(key);
        // Unchanged left means the key was absent everywhere, so this node is returned instead of
        // a new equal one.
        if (reduced == left) {
            return this;
        }
        // When only this element remains, it is returned alone rather than joined to the empty
        // context.
        if (reduced == ContentDefaults.EMPTY) {
            return element;
        }
        return new CombinedContext(element, reduced);
    }

    @Override
    public final boolean equals(Object o) {
        CombinedContext node = this;
        if (this != o) {
            if (o instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) o;
                // Depth counts start at 2 because a node holds its own element plus the one at the
                // end of its chain; both chains are measured before any element is compared.
                int thisDepth = 2;
                CombinedContext walker = other;
                int otherDepth = 2;
                while (true) {
                    Context2 next = walker.left;
                    if (next instanceof CombinedContext) {
                        walker = (CombinedContext) next;
                    } else {
                        walker = null;
                    }
                    if (walker == null) {
                        CombinedContext walker2 = this;
                        while (true) {
                            Context2 next1 = walker2.left;
                            if (next1 instanceof CombinedContext) {
                                walker2 = (CombinedContext) next1;
                            } else {
                                walker2 = null;
                            }
                            if (walker2 == null) {
                                if (otherDepth == thisDepth) {
                                    boolean matches;
                                    while (true) {
                                        Element element = node.element;
                                        // With equal sizes, each element of this chain must be
                                        // found in other under its key with an equal value, so the
                                        // order of elements does not matter.
                                        if (!PredicateOps.areEqual(other.get(element.getKey()), element)) {
                                            matches = false;
                                            break;
                                        } else {
                                            Context2 next2 = node.left;
                                            if (!(next2 instanceof CombinedContext)) {
                                                next2.getClass();
                                                Element lastElement = (Element) next2;
                                                matches = PredicateOps.areEqual(other.get(lastElement.getKey()), lastElement);
                                                break;
                                            } else {
                                                node = (CombinedContext) next2;
                                            }
                                        }
                                    }
                                    if (matches) {
                                        return true;
                                    }
                                } 
                                return false;
                            } else {
                                thisDepth++;
                            }
                        }
                    } else {
                        otherDepth++;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Adds up the element hashes along the chain, which ignores their order, in line with
        // equals.
        int leftHash = left.hashCode();
        return element.hashCode() + leftHash;
    }

    @Override
    public final Context2 plus(Context2 context) {
        context.getClass();
        // Adding the empty context returns this unchanged; otherwise each element of context is
        // folded in, starting from this.
        if (context == ContentDefaults.EMPTY) {
            return this;
        }
        return (Context2) context.fold(new WidgetRenderer((byte) 19), this);
    }

    @Override
    public final String toString() {
        // Joins the elements through the fold, far end first, and wraps the result in brackets.
        return "[" + (String) fold(new FoldFunction((byte) 27), "") + "]";
    }

    @Override
    public final Element get(Key key) {
        CombinedContext node = this;
        key.getClass();
        while (true) {
            // Checks this node's element before walking left, so the first match nearest this node
            // is returned.
            Element found = node.element.get(key);
            if (found != null) {
                return found;
            }
            Context2 next = node.left;
            if (!(next instanceof CombinedContext)) {
                // The end of the chain answers the lookup itself, which ends the walk.
                return next.get(key);
            }
            node = (CombinedContext) next;
        }
    }
}
