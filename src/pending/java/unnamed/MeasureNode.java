/*
 * Measures its child with constraints recorded in the lookahead pass, then animates the reported
 * size toward the lookahead size. The lookahead pass stores constraints and size; the main pass
 * reads them and keeps a CacheEntry in cacheState whose TargetState supplies the current animated
 * size.
 */
package unnamed;

public final class MeasureNode extends NodeBase {
    public long lastConstraints;
    public LayoutScope scope;
    public long pendingConstraints;
    public boolean started;
    public final SimpleState cacheState;

    public MeasureNode(LayoutScope scope) {
        super((byte) 1);
        this.scope = scope;
        // Sentinel that resetState restores; RingModeResolver.isValid decides whether the main
        // pass uses it or falls back to the freshly measured size.
        this.lastConstraints = -9223372034707292160L;
        this.pendingConstraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        this.cacheState = UiUtils.createStateHolder(null);
    }

    @Override
    public final ho2 measure(
            MeasureScopeLayout measureScopeLayout,
            bo2 intrinsicMeasureScope,
            long constraints
    ) {
        kg3 placeable;
        long resultSize;
        if (measureScopeLayout.isLookahead()) {
            // Lookahead records its constraints and sets started; resetState clears started but
            // leaves pendingConstraints as they were.
            this.pendingConstraints = constraints;
            this.started = true;
            placeable = intrinsicMeasureScope.d(constraints);
        } else {
            // Once a lookahead pass has run, the main pass measures with the lookahead constraints
            // instead of its own.
            placeable = intrinsicMeasureScope.d(started ? pendingConstraints : constraints);
        }
        int pw = placeable.g;
        int ph = placeable.h;
        // Width fills the high 32 bits and height the low 32; 100 by 50 packs to
        // 0x0000006400000032, and the mask stops a negative height from filling the high bits.
        long packed = ((long) pw << 32) | (ph & 0xFFFFFFFFL);

        if (measureScopeLayout.isLookahead()) {
            this.lastConstraints = packed;
            resultSize = packed;
        } else {
            long previousConstraints = this.lastConstraints;
            long base = RingModeResolver.isValid(previousConstraints)
                    ? this.lastConstraints
                    : packed;

            SimpleState cache = this.cacheState;
            CacheEntry existingCache = (CacheEntry) cache.getValue();
            CacheEntry resolvedCache;
            if (existingCache != null) {
                TargetState targetState = existingCache.animation;
                // A relaunch is needed when the animation is idle yet its current value differs
                // from base; a changed target alone also triggers one, starting from the current
                // value.
                boolean remeasureRequested = !(r22.b(base, ((r22) targetState.currentValue()).a)
                        || targetState.isRunning());
                boolean updateNext = !r22.b(base, ((r22) targetState.targetValue.getValue()).a)
                        || remeasureRequested;
                if (updateNext) {
                    existingCache.startSize = ((r22) targetState.currentValue()).a;
                    // Launch a coroutine that animates toward the new size
                    RingModeResolver.launch(
                            this.getCoroutineScope(),
                            null,
                            null,
                            new MeasureJob(existingCache, base, this, null),
                            3
                    );
                }
                resolvedCache = existingCache;
            } else {
                // On the first main pass the animation starts at base, so no job is launched and
                // the size appears without animating.
                resolvedCache = new CacheEntry(
                        new TargetState(new r22(base), CalendarWidgetUtils2.PAIR_Y, new r22(4294967297L), 8),
                        base
                );
            }

            cache.setValue(resolvedCache);

            long fixedBase = ((r22) resolvedCache.animation.currentValue()).a;
            // The reported size is the animation's current value adjusted against the incoming
            // constraints, not the child's own measured size.
            resultSize = ConstraintsFactory.adjust(constraints, fixedBase);
        }

        int width = (int) (resultSize >> 32);
        int height = (int) (resultSize & 0xFFFFFFFFL);
        MeasureLambda lambdaModifier = new MeasureLambda(this, packed, width, height, measureScopeLayout, placeable);
        return measureScopeLayout.layout(width, height, Alignments.EMPTY, lambdaModifier);
    }

    @Override
    public final void resetState() {
        lastConstraints = -9223372034707292160L;
        started = false;
    }

    @Override
    public final void disposeState() {
        cacheState.setValue(null);
    }
}
