/*
 * Batches a composer's node edits and writes them to the change sink's op buffer as compact ops.
 * Upward steps become one skip count, pending nodes one insert op, removals continuing at one
 * index merge into a single range, and seeks are written as forward distances. Each op's int
 * arguments are stored right after writeOp, at the buffer's int count minus that op's intArgs.
 * Pending skips and inserts are always flushed before a remove or move op is written.
 */
package unnamed;

import java.util.ArrayList;

public final class ListChangeBatcher {
    public final UiComposer composer;
    public ChangeSink changeSink;
    public boolean started;
    public final ValueStack groupStack;
    public boolean implicitRoot;
    public final ArrayList pendingNodes;
    /**
     * Last group position sought; seekTo writes only the distance from it.
     */
    public int seekOffset;
    public int pendingSkips;
    /**
     * Start of the pending removal, -1 when none; moveCount holds its length.
     */
    public int removeFrom;
    /**
     * moveFrom, moveTo and moveCount become the MoveOp's arguments when no removal is pending.
     */
    public int moveFrom;
    public int moveTo;
    public int moveCount;

    public ListChangeBatcher(UiComposer composer, ChangeSink changeSink) {
        this.composer = composer;
        this.changeSink = changeSink;
        this.groupStack = new ValueStack((byte) 1);
        this.implicitRoot = true;
        this.pendingNodes = new ArrayList();
        this.removeFrom = -1;
        this.moveFrom = -1;
        this.moveTo = -1;
    }

    public final void moveUp() {
        // Pending moves go out first. Then the last pending node is dropped, or, if there are none,
        // one more skip is counted.
        flushMoves();
        ArrayList arrayList = this.pendingNodes;
        if (Lists.isNotEmpty(arrayList)) {
            // The most recent pending node is removed instead of a skip being counted.
            arrayList.remove(arrayList.size() - 1);
            return;
        }
        this.pendingSkips++;
    }

    public final void flushPending() {
        int i = this.pendingSkips;
        if (i > 0) {
            OpBuffer opBuffer = this.changeSink.ops;
            opBuffer.writeOp(SkipOp.INSTANCE);
            // first int argument slot of the op just written
            opBuffer.ints[opBuffer.intCount - opBuffer.opList[opBuffer.opCount - 1].intArgs] = i;
            this.pendingSkips = 0;
        }
        ArrayList arrayList = this.pendingNodes;
        if (Lists.isNotEmpty(arrayList)) {
            ChangeSink changeSink = this.changeSink;
            Object[] array = arrayList.toArray(new Object[0]);
            changeSink.getClass();
            if (!(array.length == 0)) {
                OpBuffer opBuffer3 = changeSink.ops;
                opBuffer3.writeOp(InsertOp.INSTANCE);
                // All pending nodes go into the InsertOp's first object slot as one array.
                UiUtils2.setSlot(opBuffer3, 0, array);
            }
            arrayList.clear();
        }
    }

    public final void flushMoves() {
        int i = this.moveCount;
        if (i > 0) {
            int i2 = this.removeFrom;
            if (i2 >= 0) {
                flushPending();
                OpBuffer opBuffer2 = this.changeSink.ops;
                opBuffer2.writeOp(RemoveOp.INSTANCE);
                int iOpBase = opBuffer2.intCount - opBuffer2.opList[opBuffer2.opCount - 1].intArgs;
                int[] iArr = opBuffer2.ints;
                iArr[iOpBase] = i2;
                // Example: removeNodes(3, 2) then removeNodes(3, 1) ends here as Remove(3, 3).
                iArr[iOpBase + 1] = i;
                this.removeFrom = -1;
            } else {
                int i3 = this.moveTo;
                int i4 = this.moveFrom;
                flushPending();
                OpBuffer opBuffer4 = this.changeSink.ops;
                opBuffer4.writeOp(MoveOp.INSTANCE);
                int iOpBase2 = opBuffer4.intCount - opBuffer4.opList[opBuffer4.opCount - 1].intArgs;
                int[] iArr2 = opBuffer4.ints;
                // Arguments are from, to, count at offsets 0, 1, 2.
                iArr2[iOpBase2 + 1] = i3;
                iArr2[iOpBase2] = i4;
                iArr2[iOpBase2 + 2] = i;
                this.moveFrom = -1;
                this.moveTo = -1;
            }
            this.moveCount = 0;
        }
    }

    public final void seekTo(boolean z) {
        PositionInfo positionInfo = this.composer.position;
        int i;
        if (z) {
            i = positionInfo.parentGroup;
        } else {
            i = positionInfo.currentGroup;
        }
        // Example: seekOffset 4 and target 9 write SeekOp(5) and set seekOffset to 9; a zero
        // distance writes nothing.
        int i4 = i - this.seekOffset;
        if (i4 < 0) {
            // If report returns, a backward distance writes no op and seekOffset is kept.
            RuntimeErrors.report("Tried to seek backward");
        }
        if (i4 > 0) {
            OpBuffer opBuffer = this.changeSink.ops;
            opBuffer.writeOp(SeekOp.INSTANCE);
            opBuffer.ints[opBuffer.intCount - opBuffer.opList[opBuffer.opCount - 1].intArgs] = i4;
            this.seekOffset = i;
        }
    }

    public final void removeNodes(int index, int count) {
        if (count > 0) {
            if (!(index >= 0)) {
                RuntimeErrors.report("Invalid remove index " + index);
            }
            // extend the pending removal when it continues at the same index
            if (this.removeFrom == index) {
                this.moveCount += count;
                return;
            }
            // A pending removal elsewhere or a pending move is written first: pending (3, 3) then
            // removeNodes(5, 1) writes Remove(3, 3) and starts (5, 1).
            flushMoves();
            this.removeFrom = index;
            this.moveCount = count;
        }
    }
}
