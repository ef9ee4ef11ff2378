/*
 * Presents one of two delegate types through the hq2 interface, chosen by nodeIndex: 0 means the
 * delegate is an l02, and any other value means it is a qa. Each override casts the delegate and
 * forwards the call, for the two floats, the layout direction, the dp1 value and the int. The
 * alignment-line lookup in c is the substantial part. For an l02 it searches from the node up
 * through its parents for a recorded position of the line. When a node has a line provider, it
 * runs that provider under snapshot observation and then looks again.
 */
package unnamed;

public final class LayoutNodeDelegate extends hq2 {
    public final Object delegate;
    /**
     * A nodeIndex that does not match the delegate's real type only shows up as a
     * ClassCastException on the first forwarded call.
     */
    public final int nodeIndex;

    public LayoutNodeDelegate(int nodeIndex, Object delegate) {
        super();
        this.nodeIndex = nodeIndex;
        this.delegate = delegate;
    }

    @Override
    public final float b() {
        switch (this.nodeIndex) {
            case 0:
                return ((l02) this.delegate).b();
            default:
                return ((qa) this.delegate).getDensity().b();
        }
    }

    @Override
    public float c(bf1 alignmentLine) {
        switch (this.nodeIndex) {
            case 0: {
                // If the line carries its own function in alignmentLine.a, that function is called
                // with this delegate and NaN, and its float is the answer, with no parent walk.
                // NaN is the "unknown" value everywhere in this method.
                fa1 provided = alignmentLine.a;
                float result = Float.NaN;
                if (provided != null) {
                    result = ((Number) provided.h(this, Float.NaN)).floatValue();
                } else {
                    l02 placeable = (l02) this.delegate;
                    // While placeable.t is set, the walk is skipped and NaN is returned.
                    if (!placeable.t) {
                        // The current node lives in the kx2 holder's field f rather than in a
                        // local variable. This lets the kp built further down receive the holder
                        // itself, so it sees whichever node the walk is at.
                        kx2 current = new kx2();
                        current.f = placeable;
                        // walk up the parents until one of them knows the line
                        while (true) {
                            hj lines = ((l02) current.f).v;
                            int index;
                            float position;
                            // The lines table keeps lines in lines.b and their positions at the
                            // same index in lines.c. An index from fo.g0 that is 0 or more picks
                            // the position. A missing table or a negative index gives NaN.
                            if (lines != null && (index = fo.g0((bf1[]) lines.b, alignmentLine)) >= 0) {
                                position = ((float[]) lines.c)[index];
                            } else {
                                position = Float.NaN;
                            }
                            boolean missing = Float.isNaN(position);
                            Object node = current.f;
                            // On a hit, s0 is called on the found node with placeable.F0() and the
                            // line. The position is then passed to alignmentLine.a together with
                            // z0 of the found node and z0 of the starting placeable, and that
                            // result is returned.
                            if (!missing) {
                                ((l02) node).s0(placeable.F0(), alignmentLine);
                                return alignmentLine.a(position, ((l02) current.f).z0(), placeable.z0());
                            }
                            l02 candidate = (l02) node;
                            fa1 lineProvider = candidate.m;
                            // This branch runs only when the node has a provider m and its filter
                            // n accepts the line. The node keeps one kq2 reader per line in map p,
                            // which is created on first use, and the reader's f is refreshed from
                            // G0 each time. When the root has a snapshot observer, the provider is
                            // run through it, keyed to the reader and l02.y. The table is then
                            // checked a second time.
                            if (lineProvider != null) {
                                ba1 filter = candidate.n;
                                if (filter != null && (Boolean) filter.invoke(alignmentLine)) {
                                    l02 owner = (l02) current.f;
                                    sc2 readers = owner.p;
                                    if (readers == null) {
                                        long[] emptyGroup = l53.a;
                                        readers = new sc2();
                                        owner.p = readers;
                                    }
                                    Object entry = readers.g(alignmentLine);
                                    if (entry == null) {
                                        entry = new kq2(owner.G0(), owner, alignmentLine);
                                        readers.m(alignmentLine, entry);
                                    }
                                    kq2 reader = (kq2) entry;
                                    reader.f = owner.G0();
                                    rl2 root = placeable.F0().t;
                                    if (root != null) {
                                        tl2 snapshotObserver = ((qa) root).getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            kp observe = new kp(lineProvider, current, alignmentLine, 13);
                                            snapshotObserver.a.c(reader, l02.y, observe);
                                        }
                                    }
                                    ((l02) current.f).s0(placeable.F0(), alignmentLine);
                                    hj updatedLines = ((l02) current.f).v;
                                    int updatedIndex;
                                    float updatedPosition;
                                    if (updatedLines != null && (updatedIndex = fo.g0((bf1[]) updatedLines.b, alignmentLine)) >= 0) {
                                        updatedPosition = ((float[]) updatedLines.c)[updatedIndex];
                                    } else {
                                        updatedPosition = Float.NaN;
                                    }
                                    // If the provider still left no position, the walk continues
                                    // upward exactly as for a node without a provider.
                                    if (!Float.isNaN(updatedPosition)) {
                                        return alignmentLine.a(updatedPosition, ((l02) current.f).z0(), placeable.z0());
                                    }
                                }
                            }
                            // At the top (H0 returns null), s0 is still called on the last node
                            // visited, and NaN is returned.
                            l02 parent = ((l02) current.f).H0();
                            if (parent == null) {
                                ((l02) current.f).s0(placeable.F0(), alignmentLine);
                                return result;
                            }
                            current.f = parent;
                        }
                    }
                }
                // This line is reached only through the line's own function or while placeable.t
                // is set.
                return result;
            }
            default:
                return super.c(alignmentLine);
        }
    }

    @Override
    public final dp1 e() {
        switch (this.nodeIndex) {
            case 0:
                l02 placeable = (l02) this.delegate;
                // For an l02, the result is null while t is set, and placeable.F0().L.b() is
                // called before that null is returned. For a qa, it is the root's K.d.
                dp1 coordinates = placeable.t ? null : placeable.z0();
                if (coordinates == null) {
                    placeable.F0().L.b();
                }
                return coordinates;
            default:
                return ((qa) this.delegate).getRoot().K.d;
        }
    }

    @Override
    public final ep1 f() {
        switch (this.nodeIndex) {
            case 0:
                return ((l02) this.delegate).getLayoutDirection();
            default:
                return ((qa) this.delegate).getLayoutDirection_2();
        }
    }

    @Override
    public final int h() {
        switch (this.nodeIndex) {
            case 0:
                return ((l02) this.delegate).l0();
            default:
                return ((qa) this.delegate).getRoot().L.p.f;
        }
    }

    @Override
    public final float m() {
        switch (this.nodeIndex) {
            case 0:
                return ((l02) this.delegate).m();
            default:
                return ((qa) this.delegate).getDensity().m();
        }
    }
}
