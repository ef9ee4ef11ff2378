/*
 * Computes bit sets describing which capabilities a modifier element or node has, and uses those
 * bits to push invalidations into the layout tree. getNodeKind derives the bits from the
 * interfaces a node implements and caches them per class, and aggregateNodeKind unions them over
 * delegates. applyToNodeTree splits a requested bit set between a delegating node and its
 * delegates, and applyNodeEffects performs the effect for each bit according to the phase value 0,
 * 1 or 2. autoInvalidate starts this walk with every bit for phase 0.
 */
package unnamed;

public abstract class NodeChainUtils {
    /**
     * Shared across all nodes and keyed by runtime class, so a class's bits are computed once and
     * reused for every instance.
     */
    public static final ObjectIntCache kindCache;

    static {
        ObjectIntCache empty = ObjectIntCaches.EMPTY;
        kindCache = new ObjectIntCache();
    }

    /**
     * Each bit goes to the first level that declares it: a delegating node keeps its selfKindSet
     * bits and hands only the rest to its delegate chain. With kinds -1 and selfKindSet 5, the
     * node gets 5 and each delegate gets every bit except 1 and 4.
     */
    public static final void applyToNodeTree(ModifierNode node, int kinds, int phase) {
        if (node instanceof DelegatingNode) {
            DelegatingNode delegatingNode = (DelegatingNode) node;
            int selfKindSet = delegatingNode.selfKindSet;
            applyNodeEffects(node, selfKindSet & kinds, phase);
            int remaining = ~selfKindSet & kinds;
            for (ModifierNode delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
                applyToNodeTree(delegate, remaining, phase);
            }
            return;
        }
        applyNodeEffects(node, kinds & node.kindSet, phase);
    }

    public static final void applyNodeEffects(ModifierNode node, int kinds, int phase) {
        // Phase 0 acts only for nodes that opt into auto invalidation; phases 1 and 2 always act.
        if (phase != 0 || node.shouldAutoInvalidate()) {
            // Bit 2 is the layout bit from getNodeKind; the node's measurement is invalidated in
            // every phase.
            if ((kinds & 2) != 0 && node instanceof LayoutModifierNode) {
                LayoutNodes.invalidateMeasurement((LayoutModifierNode) node);
                if (phase == 2) {
                    DelegatableNodes.requireCoordinator(node, 2).onRelease();
                }
            }
            // Phases 0 and 1 invalidate layers and request relayout; phase 2 skips both.
            if ((kinds & 0x80) != 0 && phase != 2) {
                DelegatableNodes.requireLayoutNode(node).invalidateLayers();
            }
            if ((0x400000 & kinds) != 0 && phase != 2) {
                DelegatableNodes.requireLayoutNode(node).requestRelayout(false);
            }
            if ((kinds & 0x100) != 0 && node instanceof GlobalPositionAwareModifierNode) {
                // The position-aware count moves with the phase: phase 1 adds one, phase 2
                // subtracts one, and phase 0 leaves it.
                if (phase != 1) {
                    if (phase == 2) {
                        LayoutNode layoutNode = DelegatableNodes.requireLayoutNode(node);
                        layoutNode.setGlobalPositionAwareCount(layoutNode.globalPositionAwareCount - 1);
                    }
                } else {
                    LayoutNode layoutNode = DelegatableNodes.requireLayoutNode(node);
                    layoutNode.setGlobalPositionAwareCount(layoutNode.globalPositionAwareCount + 1);
                }
                if (phase != 2) {
                    LayoutNode layoutNode = DelegatableNodes.requireLayoutNode(node);
                    // The node is queued only when it is attached, active, not already registered
                    // and has a nonzero count, and the add below further requires a positive
                    // count; registeredForPositioning stops a second enqueue.
                    if (layoutNode.globalPositionAwareCount != 0 && !layoutNode.isDetached() && !layoutNode.isDeactivated() && !layoutNode.registeredForPositioning) {
                        AndroidOwnerView owner = (AndroidOwnerView) LayoutNodeOwners.requireLayoutOwner(layoutNode);
                        PositionedDispatcher dispatcher = owner.measureAndLayoutDelegate.onPositionedDispatcher;
                        dispatcher.getClass();
                        if (layoutNode.globalPositionAwareCount > 0) {
                            ((NodeVector) dispatcher.pending).add(layoutNode);
                            layoutNode.registeredForPositioning = true;
                        }
                        owner.scheduleMeasureAndLayout(null);
                    }
                }
            }
            if ((kinds & 4) != 0 && node instanceof DrawModifierNode) {
                GraphicsUtils.invalidateDraw((DrawModifierNode) node);
            }
            if ((kinds & 8) != 0 && node instanceof SemanticsModifierNode) {
                DelegatableNodes.requireLayoutNode(node).semanticsInvalidated = true;
            }
            // Parent data is marked dirty on the measure pass and, when a lookahead pass exists,
            // on that too.
            if ((kinds & 0x40) != 0 && node instanceof ParentDataModifierNode) {
                LayoutNodeLayoutDelegate layoutDelegate = DelegatableNodes.requireLayoutNode((ParentDataModifierNode) node).layoutDelegate;
                layoutDelegate.measurePassDelegate.parentDataDirty = true;
                LookaheadPassDelegate lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate;
                if (lookaheadPassDelegate != null) {
                    lookaheadPassDelegate.parentDataDirty = true;
                }
            }
            if ((kinds & 0x800) != 0 && node instanceof FocusPropertiesModifierNode) {
                FocusPropertiesModifierNode propertiesNode = (FocusPropertiesModifierNode) node;
                // current is cleared first, so only a value set during this applyFocusProperties
                // call triggers the child walk.
                FocusPropertiesTracker.current = null;
                propertiesNode.applyFocusProperties(FocusPropertiesTracker.INSTANCE);
                if (FocusPropertiesTracker.current != null) {
                    ModifierNode start = (ModifierNode) propertiesNode;
                    if (!start.node.isAttached) {
                        InlineChecks.reportError("visitChildren called on an unattached node");
                    }
                    // walk the children and invalidate every focus target found
                    NodeVector stack = new NodeVector(new ModifierNode[16]);
                    ModifierNode self = start.node;
                    ModifierNode child = self.child;
                    if (child == null) {
                        DelegatableNodes.addChildrenTo(stack, self);
                    } else {
                        stack.add(child);
                    }
                    while (true) {
                        int size = stack.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        ModifierNode current = (ModifierNode) stack.removeAt(size);
                        // When no node in this chain carries bit 0x400, its children are pushed
                        // instead; otherwise the chain is scanned.
                        if ((current.aggregateChildKindSet & 0x400) == 0) {
                            DelegatableNodes.addChildrenTo(stack, current);
                            continue;
                        }
                        // Along a chain only the first node carrying bit 0x400 is processed, and
                        // the break at the end stops the scan there, so nodes deeper in that chain
                        // are not reached from it.
                        for (; current != null; current = current.child) {
                            if ((current.kindSet & 0x400) != 0) {
                                NodeVector pending = null;
                                while (current != null) {
                                    // A focus target is queued once: add returns false for a
                                    // target already in the set, so scheduleInvalidation is not
                                    // repeated.
                                    if (current instanceof FocusTargetNode) {
                                        FocusTargetNode target = (FocusTargetNode) current;
                                        FocusInvalidationManager manager = ((FocusOwnerImpl) ((AndroidOwnerView) DelegatableNodes.requireOwner(target)).getFocusOwner()).invalidationManager;
                                        if (manager.focusTargetNodes.add(target)) {
                                            manager.scheduleInvalidation();
                                        }
                                    } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeVector(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // The inner loop ends once this yields null.
                                    current = DelegatableNodes.popOrNull(pending);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            if ((kinds & 0x1000) != 0 && node instanceof FocusEventModifierNode) {
                FocusEventModifierNode eventNode = (FocusEventModifierNode) node;
                FocusInvalidationManager manager = ((FocusOwnerImpl) ((AndroidOwnerView) DelegatableNodes.requireOwner(eventNode)).getFocusOwner()).invalidationManager;
                // Same once-only scheduling as for focus targets.
                if (manager.focusEventNodes.add(eventNode)) {
                    manager.scheduleInvalidation();
                }
            }
            if ((kinds & 0x200000) != 0 && node instanceof ReleasableModifierNode && phase == 2) {
                ((ReleasableModifierNode) node).onRemoved();
            }
        }
    }

    /**
     * The unattached check comes first; the walk then requests every bit (-1) in phase 0, so
     * nothing happens for nodes whose shouldAutoInvalidate is false.
     */
    public static final void autoInvalidate(ModifierNode node) {
        if (!node.isAttached) {
            InlineChecks.reportError("autoInvalidateUpdatedNode called on unattached node");
        }
        applyToNodeTree(node, -1, 0);
    }

    /**
     * Bit 1 is always set and bit 2 joins it for layout modifiers, so a layout-and-draw element
     * gives 3 | 4 = 7. A BringIntoViewModifierNode element returns at once with 0x80000 added.
     */
    public static final int computeNodeKind(ModifierElement element) {
        int i;
        if (element instanceof LayoutModifier) {
            i = 3;
        } else {
            i = 1;
        }
        if (element instanceof DrawModifier) {
            i |= 4;
        }
        if (element instanceof SemanticsModifier) {
            i |= 8;
        }
        if (element instanceof ModifierLocalConsumer) {
            i |= 0x20;
        }
        if (element instanceof ParentDataModifier) {
            i |= 0x40;
        }
        if (element instanceof BringIntoViewModifierNode) {
            return 0x80000 | i;
        }
        return i;
    }

    /**
     * A nonzero kindSet already on the node wins; otherwise the class cache is consulted, and only
     * on a miss are the interfaces tested and the result stored. Because bit 1 is always set, a
     * computed value is never 0.
     */
    public static final int getNodeKind(ModifierNode node) {
        int kindSet = node.kindSet;
        if (kindSet != 0) {
            return kindSet;
        }
        Class<?> cls = node.getClass();
        ObjectIntCache cache = NodeChainUtils.kindCache;
        int index = cache.findIndex(cls);
        if (index >= 0) {
            return cache.values[index];
        }
        int i;
        if (node instanceof LayoutModifierNode) {
            i = 3;
        } else {
            i = 1;
        }
        if (node instanceof DrawModifierNode) {
            i |= 4;
        }
        if (node instanceof SemanticsModifierNode) {
            i |= 8;
        }
        if (node instanceof PointerInputModifierNode) {
            i |= 0x10;
        }
        if (node instanceof ModifierLocalModifierNode) {
            i |= 0x20;
        }
        if (node instanceof ParentDataModifierNode) {
            i |= 0x40;
        }
        // LayoutAwareModifierNode gets both bits that isInvalidating tests;
        // RemeasurementModifierNode gets only 0x80.
        if (node instanceof LayoutAwareModifierNode) {
            i |= 0x400080;
        } else if (node instanceof RemeasurementModifierNode) {
            i |= 0x80;
        }
        if (node instanceof GlobalPositionAwareModifierNode) {
            i |= 0x100;
        }
        if (node instanceof ApproachLayoutModifierNode) {
            i |= 0x200;
        }
        if (node instanceof FocusTargetNode) {
            i |= 0x400;
        }
        if (node instanceof FocusPropertiesModifierNode) {
            i |= 0x800;
        }
        if (node instanceof FocusEventModifierNode) {
            i |= 0x1000;
        }
        if (node instanceof KeyInputModifierNode) {
            i |= 0x2000;
        }
        if (node instanceof RotaryInputModifierNode) {
            i |= 0x4000;
        }
        if (node instanceof CompositionLocalConsumerModifierNode) {
            i |= 0x8000;
        }
        if (node instanceof TraversableNode) {
            i |= 0x40000;
        }
        if (node instanceof BringIntoViewModifierNode) {
            i |= 0x80000;
        }
        // FocusTargetNode contributes two bits, 0x400 and 0x100000.
        if (node instanceof FocusTargetNode) {
            i |= 0x100000;
        }
        if (node instanceof ReleasableModifierNode) {
            i |= 0x200000;
        }
        if (node instanceof TouchInteropModifierNode) {
            i |= 0x800000;
        }
        cache.set(i, cls);
        return i;
    }

    /**
     * Unions selfKindSet with each delegate's kinds, recursing through nested delegating nodes; a
     * plain node yields getNodeKind.
     */
    public static final int aggregateNodeKind(ModifierNode node) {
        if (node instanceof DelegatingNode) {
            DelegatingNode delegatingNode = (DelegatingNode) node;
            int kinds = delegatingNode.selfKindSet;
            for (ModifierNode delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
                kinds |= aggregateNodeKind(delegate);
            }
            return kinds;
        }
        return getNodeKind(node);
    }

    /**
     * True when bit 0x80 or bit 0x400000 is present; for example, 0x400081 and 0x81 both give
     * true.
     */
    public static final boolean isInvalidating(int i) {
        return (i & 0x80) != 0 | (i & 0x400000) != 0;
    }
}
