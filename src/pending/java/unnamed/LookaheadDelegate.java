/*
 * Tracks the lookahead measurement and placement of one kf2 node: the y22 result, a packed
 * position and a copy of the result's alignment lines. updateMeasureResult stores a new result,
 * pushes its packed size-like value through p0 and refreshes the alignment lines, notifying the
 * node's lookahead pass when they change. setPosition and n0 record a position, notify the node
 * and place the result. Anything that goes through G0 needs a measured result first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadDelegate extends l02 implements s22 {
    public LinkedHashMap alignmentLines;
    public y22 measureResult;
    public final kf2 layoutNode;
    public long position;
    public final o02 lookaheadScope;
    public final gc2 pendingRequests;

    public LookaheadDelegate(kf2 layoutNode) {
        this.layoutNode = layoutNode;
        this.position = 0L;
        this.lookaheadScope = new o02(this);
        gc2 emptyRequests = tg2.a;
        this.pendingRequests = new gc2();
    }

    public static final void updateMeasureResult(LookaheadDelegate delegate, y22 result) {
        if (result != null) {
            // Masking d() with 0xffffffffL keeps a negative value from sign-extending over the
            // upper half. Example: g() = 3 and d() = 5 pack to 0x0000000300000005; a null result
            // packs to 0.
            int upper = result.g();
            // upper 32 bits from g(), lower 32 bits from d()
            delegate.p0(result.d() & 0xffffffffL | (long) upper << 32);
        } else {
            delegate.p0(0L);
        }
        // Lines are copied only for a new non-null result when either side has entries and the two
        // differ; lookaheadPass.x.f() runs first, and the existing map is cleared and refilled in
        // place.
        if (!ResultParser.q(delegate.measureResult, result) && result != null) {
            Map map = delegate.alignmentLines;
            if ((map != null && !map.isEmpty() || !result.a().isEmpty()) && !ResultParser.q(result.a(), delegate.alignmentLines)) {
                r02 lookaheadPass = delegate.layoutNode.z.L.q;
                lookaheadPass.getClass();
                lookaheadPass.x.f();
                LinkedHashMap linkedHashMap = delegate.alignmentLines;
                if (linkedHashMap == null) {
                    linkedHashMap = new LinkedHashMap();
                    delegate.alignmentLines = linkedHashMap;
                }
                linkedHashMap.clear();
                linkedHashMap.putAll(result.a());
            }
        }
        delegate.measureResult = result;
    }

    @Override
    public final boolean E0() {
        return this.measureResult != null;
    }

    @Override
    public final yp1 F0() {
        return this.layoutNode.z;
    }

    @Override
    public final y22 G0() {
        y22 result = this.measureResult;
        if (result != null) {
            return result;
        }
        throw ok2.f("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final l02 H0() {
        kf2 parent = this.layoutNode.D;
        if (parent != null) {
            return parent.X0();
        }
        return null;
    }

    @Override
    public final long I0() {
        return this.position;
    }

    @Override
    public final void M0() {
        n0(this.position, 0.0f, null);
    }

    public final long P0() {
        // Packs f into the upper 32 bits and g, masked against sign extension, into the lower 32
        // bits.
        return ((long) this.f) << 32 | this.g & 0xffffffffL;
    }

    public void placeDelegate() {
        G0().b();
    }

    public final void setPosition(long newPosition) {
        // Notifications fire only on a real change, but the final w0(G0()) runs even for an
        // unchanged position unless t is set, and it throws if nothing has been measured.
        if (!yk1.b(this.position, newPosition)) {
            this.position = newPosition;
            kf2 node = this.layoutNode;
            r02 lookaheadPass = node.z.L.q;
            if (lookaheadPass != null) {
                lookaheadPass.w0();
            }
            l02.K0(node);
        }
        if (this.t) {
            return;
        }
        w0(G0());
    }

    /**
     * Climbs through each parent's X0() until it reaches target, folding in each visited position
     * with yk1.d; target's own position is not added. Example: this at p1 under a parent at p2,
     * with target as the grandparent, gives d(d(0, p1), p2). Target must lie on the parent chain.
     */
    public final long calculateOffsetTo(LookaheadDelegate target, boolean z) {
        long offset = 0;
        LookaheadDelegate current = this;
        while (!current.equals(target)) {
            if (!current.q || !z) {
                offset = yk1.d(offset, current.position);
            }
            kf2 parent = current.layoutNode.D;
            parent.getClass();
            current = parent.X0();
            current.getClass();
        }
        return offset;
    }

    @Override
    public final float b() {
        return this.layoutNode.b();
    }

    @Override
    public final ep1 getLayoutDirection() {
        return this.layoutNode.z.E;
    }

    @Override
    public final Object k() {
        return this.layoutNode.k();
    }

    @Override
    public final float m() {
        return this.layoutNode.m();
    }

    @Override
    public final void n0(long newPosition, float f, ba1 block) {
        setPosition(newPosition);
        if (this.s) {
            return;
        }
        placeDelegate();
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final l02 y0() {
        kf2 node = this.layoutNode.C;
        if (node != null) {
            return node.X0();
        }
        return null;
    }

    @Override
    public final dp1 z0() {
        return this.lookaheadScope;
    }
}
