/*
 * Computes per-state values for a size-changing animation node, with $id choosing which: 0 gives a
 * size, 1 an alignment correction offset, and any other id a slide offset. Each branch reads the
 * captured end size and the enter or exit configuration held by the node, and maps a
 * VisibilityState by its ordinal. Ordinal 1 always yields the end size or a zero offset, and
 * ordinal 2 always draws on the exit configuration.
 */
package unnamed;

public final class OffsetResolver implements ContentModifier {
    public final byte $id;
    public final SizeTransitionNode this$0;
    public final long $endSize;

    public OffsetResolver(SizeTransitionNode sizeTransitionNode, long j, byte b) {
        this.$id = b;
        this.this$0 = sizeTransitionNode;
        this.$endSize = j;
    }

    @Override // unnamed.ContentModifier
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                SizeTransitionNode sizeTransitionNode = this.this$0;
                VisibilityState visibilityState = (VisibilityState) obj;
                long size = this.$endSize;
                int iOrdinal = visibilityState.ordinal();
                // Ordinal 0 runs the end size through the enter changeSize function and ordinal 2
                // through the exit one, while ordinal 1 keeps the end size. A missing config or a
                // missing function also keeps it.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2) {
                            StateErrors.throwUnreachable();
                            return null;
                        }
                        ChangeSizeConfig changeSizeConfig2 = sizeTransitionNode.exitState.data.changeSize;
                        if (changeSizeConfig2 != null && changeSizeConfig2.size != null) {
                            size = ((PackedSize) changeSizeConfig2.size.invoke(new PackedSize(size))).packed;
                        }
                    }
                } else {
                    ChangeSizeConfig changeSizeConfig = sizeTransitionNode.enterState.data.changeSize;
                    if (changeSizeConfig != null && changeSizeConfig.size != null) {
                        size = ((PackedSize) changeSizeConfig.size.invoke(new PackedSize(size))).packed;
                    }
                }
                return new PackedSize(size);
            case 1:
                SizeTransitionNode sizeTransitionNode2 = this.this$0;
                VisibilityState visibilityState2 = (VisibilityState) obj;
                // The offset stays zero unless both alignments exist and differ. Even then only
                // ordinal 2 computes one; ordinals 0 and 1 return zero.
                long offset = 0L;
                if (sizeTransitionNode2.currentAlignment != null && sizeTransitionNode2.resolveAlignment() != null && !Checks.areEqual(sizeTransitionNode2.currentAlignment, sizeTransitionNode2.resolveAlignment())) {
                    int iOrdinal2 = visibilityState2.ordinal();
                    if (iOrdinal2 != 0 && iOrdinal2 != 1) {
                        if (iOrdinal2 != 2) {
                            StateErrors.throwUnreachable();
                            return null;
                        }
                        ChangeSizeConfig changeSizeConfig3 = sizeTransitionNode2.exitState.data.changeSize;
                        if (changeSizeConfig3 != null) {
                            // The exit size function gives a target size, and both alignments
                            // place that size inside the end size, left to right. The offset is
                            // the resolved placement minus the current one; for example,
                            // placements at x 60 and x 0 give an offset of x 60.
                            long jA = ((PackedSize) changeSizeConfig3.size.invoke(new PackedSize(this.$endSize))).packed;
                            ContentAlignment alignmentResolveAlignment = sizeTransitionNode2.resolveAlignment();
                            long jA2 = alignmentResolveAlignment.align(this.$endSize, jA, LayoutDir.Ltr);
                            ContentAlignment alignment = sizeTransitionNode2.currentAlignment;
                            offset = PackedOffset.minus(jA2, alignment.align(this.$endSize, jA, LayoutDir.Ltr));
                        }
                    }
                }
                return new PackedOffset(offset);
            default:
                SizeTransitionNode sizeTransitionNode3 = this.this$0;
                VisibilityState visibilityState3 = (VisibilityState) obj;
                SlideConfig enterSlide = sizeTransitionNode3.enterState.data.slide;
                ContentModifier enterOffset;
                // Both the enter and exit slide offsets are computed up front from the end size,
                // each defaulting to zero when no slide or offset function is set. Both functions
                // therefore run whatever the state.
                long j = (enterSlide != null && (enterOffset = enterSlide.offset) != null) ? ((PackedOffset) enterOffset.invoke(new PackedSize(this.$endSize))).packed : 0L;
                SlideConfig exitSlide = sizeTransitionNode3.exitState.data.slide;
                ContentModifier exitOffset;
                long j2 = (exitSlide != null && (exitOffset = exitSlide.offset) != null) ? ((PackedOffset) exitOffset.invoke(new PackedSize(this.$endSize))).packed : 0L;
                long result = 0L;
                // Ordinal 0 picks the enter offset and ordinal 2 the exit one, while ordinal 1
                // keeps zero.
                int iOrdinal3 = visibilityState3.ordinal();
                if (iOrdinal3 != 0) {
                    if (iOrdinal3 != 1) {
                        if (iOrdinal3 != 2) {
                            StateErrors.throwUnreachable();
                            return null;
                        }
                        result = j2;
                    }
                } else {
                    result = j;
                }
                return new PackedOffset(result);
        }
    }
}
