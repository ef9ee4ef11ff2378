/*
 * Acts as a one-argument function whose behavior is picked by the kind byte. invoke casts the
 * captured object and the argument to the types that kind expects and runs one branch. The
 * branches are kinds 0 through 28, with a default branch that draws a Drawable. Branches that only
 * cause side effects return UnitValue.UNIT, while the others return a computed value. A captured
 * object or argument of the wrong type for the kind fails with a ClassCastException at the cast.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class SwitchingModifier implements UnaryFunction {

    public final byte kind;

    public final Object captured;

    /**
     * The kind must match the type of obj as invoke casts it for that kind.
     */
    public SwitchingModifier(Object obj, byte b) {
        this.kind = b;
        this.captured = obj;
    }

    /**
     * Fixes the kind at 26 and keeps only counterPair. hostScope and observableState are not
     * stored.
     */
    public SwitchingModifier(HostScope hostScope, CounterPair counterPair, ObservableState observableState) {
        this.kind = (byte) 26;
        this.captured = counterPair;
    }

    /**
     * Fixes the kind at 22 and keeps only the invalidator. The other two arguments are not stored.
     */
    public SwitchingModifier(Invalidator invalidator, LayerOwner layerOwner, PathSpec pathSpec) {
        this.kind = (byte) 22;
        this.captured = invalidator;
    }

    @Override
    public final Object invoke(Object obj) {
        Object object = obj;
        switch (this.kind) {
            case 0:
                ((MotionCallback) ((MotionHandler) this.captured).getCallback()).invoke((MotionEvent) obj);
                return UnitValue.UNIT;
            case 1:
                ((PreferenceBag) object).getClass();
                return ((PreferenceBag) object).read((PreferenceKey) this.captured);
            case 2:
                ((ValueSink) this.captured).send(obj);
                return UnitValue.UNIT;
            // Runs when the recomposer effect job completes with the given cause. Under the lock,
            // an existing job moves the state to ShuttingDown. If no caller is awaiting, the job
            // is cancelled; otherwise the pending continuation is taken so it can be resumed. A
            // ResumeTask is then registered for job completion. When there is no job, the failure
            // is recorded and the state moves to ShutDown.
            case 3:
                ScopeOwner scopeOwner = (ScopeOwner) this.captured;
                Throwable cause = (Throwable) obj;
                CancellationException cancellation = ExceptionFactory.create("Recomposer effect job completed", cause);
                Object lock = scopeOwner.lock;
                Resumable continuation = null;
                synchronized (lock) {
                    JobHandle effectJob = scopeOwner.effectJob;
                    if (effectJob != null) {
                        StateWriter stateWriter = scopeOwner.stateWriter;
                        RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                        stateWriter.getClass();
                        stateWriter.write(null, shuttingDown);
                        if (!scopeOwner.awaiting) {
                            effectJob.cancel(cancellation);
                            continuation = null;
                        } else {
                            continuation = scopeOwner.pendingContinuation;
                        }
                        scopeOwner.pendingContinuation = null;
                        effectJob.onComplete(new ResumeTask(scopeOwner, cause, (byte) 3));
                    } else {
                        scopeOwner.failure = cancellation;
                        StateWriter closedWriter = scopeOwner.stateWriter;
                        RecomposerState shutDown = RecomposerState.ShutDown;
                        closedWriter.getClass();
                        closedWriter.write(null, shutDown);
                        continuation = null;
                    }
                }
                // The continuation is resumed after leaving the synchronized block, so the resumed
                // code does not run while holding scopeOwner.lock.
                if (continuation != null) {
                    continuation.resume(UnitValue.UNIT);
                }
                return UnitValue.UNIT;
            case 4:
                ((EventSink) this.captured).onEvent((Event) object);
                return UnitValue.UNIT;
            case 5:
                // A ValueHolder becomes a KeyedValue of its mapped value and its key. The mapped
                // value stays null when the holder's value is null, in which case mapper is not
                // called. Any other state is sent to StateErrors.fail.
                ValueMapper mapper = (ValueMapper) this.captured;
                ObservableState state = (ObservableState) object;
                Object saved = null;
                if (state instanceof ValueHolder) {
                    ValueHolder holder = (ValueHolder) state;
                    if (holder.getValue() != null) {
                        Object value = holder.getValue();
                        value.getClass();
                        saved = mapper.map(value);
                    }
                    ValueKey key = holder.key();
                    key.getClass();
                    saved = new KeyedValue(saved, key);
                } else {
                    StateErrors.fail("Failed requirement.");
                }
                return saved;
            case 6:
                // Returns the key, the separator and the values joined by commas, after duplicates
                // are removed through a set and the rest are sorted. An empty list gives the text
                // "none", so key 7 yields "7", the separator, then "none".
                EntryFormatter formatter = (EntryFormatter) this.captured;
                Map.Entry mapEntry = (Map.Entry) object;
                long entryKey = ((Number) mapEntry.getKey()).longValue();
                List values = (List) mapEntry.getValue();
                String text;
                if (values.isEmpty()) {
                    text = "none";
                } else {
                    List sortedValues = ListOps.sorted(ListOps.toList(ListOps.toSet(values)));
                    text = ListOps.joinToString(sortedValues, ",", null, null, new FormatterLambda((byte) 29), 30);
                }
                return entryKey + formatter.separator + text;
            case 7:
                ValueSupplier progress = (ValueSupplier) this.captured;
                WidgetStore canvasWidgetState = (WidgetStore) object;
                canvasWidgetState.getClass();
                // posX and posY both come from the same progress source, which is read once for
                // each.
                canvasWidgetState.setPosX(((Number) progress.current()).floatValue());
                canvasWidgetState.setPosY(((Number) progress.current()).floatValue());
                return UnitValue.UNIT;
            case 8:
                ((PlayerHolder) this.captured).player = (MediaHandle) object;
                return UnitValue.UNIT;
            case 9:
                ((ListenerHolder) this.captured).listener = (Listener) object;
                return UnitValue.UNIT;
            case 10:
                HelperConfig databaseConfiguration = (HelperConfig) object;
                databaseConfiguration.getClass();
                return ((DatabaseFactory) this.captured).createOpenHelper(databaseConfiguration);
            case 11:
                // With no lookup set, every value is accepted with true.
                Lookup lookup = ((LookupHolder) this.captured).lookup;
                if (lookup == null) {
                    return true;
                }
                return lookup.resolve(object);
            case 12:
                FilterCheck filter = (FilterCheck) this.captured;
                QueueEntry queuedItem = (QueueEntry) object;
                // Only entries whose payload passes the filter are completed. The others are left
                // as they are.
                if (filter.check(queuedItem.payload)) {
                    queuedItem.complete();
                }
                return UnitValue.UNIT;
            case 13:
                RoleSpec roleSpec = (RoleSpec) this.captured;
                NodeProperties.applyRole((PropertyReceiver) object, roleSpec.value);
                return UnitValue.UNIT;
            case 14:
                ((List) object).add((Float) ((FloatSupplier) this.captured).supply());
                return Boolean.TRUE;
            case 15:
                return ((EngineSeed) this.captured).generate();
            case 16:
                JobHandle job = (JobHandle) this.captured;
                job.cancel(null);
                return UnitValue.UNIT;
            case 17:
                UriQueue uriQueue = (UriQueue) this.captured;
                Uri uri = (Uri) object;
                // A null uri is ignored and nothing is queued.
                if (uri != null) {
                    uriQueue.getClass();
                    uriQueue.enqueue(new UriTask(uriQueue, uri, null, (byte) 0));
                }
                return UnitValue.UNIT;
            case 18:
                ValueSetter valueSetter = (ValueSetter) this.captured;
                ((PreferenceBag) object).getClass();
                PreferenceOps.put((PreferenceBag) object, AppSettings.dailyDigestDay, valueSetter);
                return UnitValue.UNIT;
            case 19:
                // For each captured key, the new count is the larger of the captured value and the
                // current keyPaths count plus one, with a missing count treated as 0. For example,
                // captured {5→2} with keyPaths {5→4} gives 5, and with no entry for 5 gives max(1,
                // 2) = 2. The results are then merged into keyPaths.
                Map map = (Map) this.captured;
                Map keyPaths = (Map) object;
                keyPaths.getClass();
                Map merged = new LinkedHashMap(IntMath.mapCapacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key2 = entry.getKey();
                    long jLongValue = ((Number) entry.getKey()).longValue();
                    int iIntValue = ((Number) entry.getValue()).intValue();
                    Integer num = (Integer) keyPaths.get(jLongValue);
                    merged.put(key2, Integer.valueOf(Math.max((num != null ? num.intValue() : 0) + 1, iIntValue)));
                }
                return IntMath.mergeMaps(keyPaths, merged);
            case 20:
                PairedFlowValue reducerPair = (PairedFlowValue) this.captured;
                Identifiable option = (Identifiable) object;
                option.getClass();
                // Options outside the allowed set are marked with a leading "!". For example, a
                // name "A" that is not allowed returns "!A".
                if (!reducerPair.allowed.contains(option)) {
                    return "!" + option.name();
                }
                return option.name();
            case 21:
                ShadowLayerSpec shadowSpec = (ShadowLayerSpec) this.captured;
                WidgetStore canvasWidgetState2 = (WidgetStore) object;
                // The elevation is 3 scaled by the density, so a scale of 2 gives 6.
                canvasWidgetState2.setElevation(canvasWidgetState2.density.getScale() * 3.0f);
                canvasWidgetState2.applyLayer(shadowSpec.shape);
                canvasWidgetState2.applyClip(shadowSpec.clip);
                canvasWidgetState2.applyAmbient(-72057594037927936L);
                canvasWidgetState2.applySpot(-72057594037927936L);
                return UnitValue.UNIT;
            case 22:
                ((Invalidator) this.captured).invalidate();
                return UnitValue.UNIT;
            case 23:
                ValueSource valueSource = (ValueSource) this.captured;
                return new PackedValue(valueSource.value);
            case 24:
                TransformSettings transform = (TransformSettings) this.captured;
                WidgetStore canvasWidgetState3 = (WidgetStore) object;
                canvasWidgetState3.setPosX(transform.posX);
                canvasWidgetState3.setPosY(transform.posY);
                canvasWidgetState3.setRotationZ(transform.rotationZ);
                canvasWidgetState3.setScaleX(0.0f);
                canvasWidgetState3.setScaleY(0.0f);
                canvasWidgetState3.setElevation(transform.elevation);
                canvasWidgetState3.setHeight(transform.height);
                float f = transform.cameraDistance;
                // Camera distance, blend mode, layer flags and shape are compared before
                // assignment. Each change ORs its own bit into dirtyFlags: 2048, 32768, 524288 and
                // 1048576 respectively. An unchanged value leaves the flags alone.
                if (canvasWidgetState3.cameraDistance != f) {
                    canvasWidgetState3.dirtyFlags = 2048 | canvasWidgetState3.dirtyFlags;
                    canvasWidgetState3.cameraDistance = f;
                }
                canvasWidgetState3.setPivotX(transform.pivotX);
                canvasWidgetState3.applyLayer(transform.pivotY);
                canvasWidgetState3.applyClip(transform.clip);
                canvasWidgetState3.applyAmbient(transform.ambientColor);
                canvasWidgetState3.applySpot(transform.spotColor);
                int i = transform.blendMode;
                if (canvasWidgetState3.blendMode != i) {
                    canvasWidgetState3.dirtyFlags = 32768 | canvasWidgetState3.dirtyFlags;
                    canvasWidgetState3.blendMode = i;
                }
                byte b = transform.layerFlags;
                if (canvasWidgetState3.layerFlags != b) {
                    canvasWidgetState3.dirtyFlags = 524288 | canvasWidgetState3.dirtyFlags;
                    canvasWidgetState3.layerFlags = b;
                }
                ShapeRef shape = transform.shape;
                if (!PredicateOps.equalsSafe(canvasWidgetState3.shapeOutline, shape)) {
                    canvasWidgetState3.dirtyFlags |= 1048576;
                    canvasWidgetState3.shapeOutline = shape;
                }
                return UnitValue.UNIT;
            case 25:
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.captured;
                // Tracks the watched objects of a single subscription. The first object is kept in
                // soleWatched. The second moves both objects into a new WatchSet and clears
                // soleWatched. Later objects are added to that set. soleWatched must be null
                // whenever watchSet is non-null.
                FlowSource flowSource = subscriptionHolder.source;
                flowSource.getClass();
                if (!PredicateOps.equalsSafe(subscriptionHolder.source, flowSource)) {
                    Checks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                WatchSet watchSet = subscriptionHolder.watchSet;
                Object soleWatched = subscriptionHolder.soleWatched;
                if (watchSet == null) {
                    if (soleWatched == null) {
                        subscriptionHolder.soleWatched = object;
                    } else {
                        WatchSet emptyWatchSet = WatchSets.EMPTY;
                        WatchSet pairSet = new WatchSet();
                        pairSet.add(soleWatched);
                        pairSet.add(object);
                        subscriptionHolder.watchSet = pairSet;
                        subscriptionHolder.soleWatched = null;
                    }
                } else {
                    if (soleWatched != null) {
                        Checks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(object);
                }
                return UnitValue.UNIT;
            case 26:
                CounterPair counters = (CounterPair) this.captured;
                // For example, a packed value of (3L << 32) | 5 updates xCounter with 3 and
                // yCounter with 5.
                long packedSize = ((PackedPosition) object).packed;
                // The high 32 bits hold the first value, the low 32 bits the second.
                int i2 = (int) (packedSize >> 32);
                counters.xCounter.update(i2);
                int i3 = (int) (packedSize & 4294967295L);
                counters.yCounter.update(i3);
                return UnitValue.UNIT;
            case 27:
                PredicateHolder watchedObjectPredicate = (PredicateHolder) this.captured;
                // Returns whether the held value equals the captured predicate holder.
                return PredicateOps.equalsSafe(((ValueHolder2) object).value, watchedObjectPredicate);
            case 28:
                SyncHolder syncHolder = (SyncHolder) this.captured;
                // Under the holder's lock, the slot's cache is created on first use and put into
                // the table under the slot's key before storing. Later calls then store into that
                // same cache.
                synchronized (syncHolder.lock) {
                    Slot slot = syncHolder.slot;
                    slot.getClass();
                    Object key3 = slot.key;
                    key3.getClass();
                    int index = slot.index;
                    Cache cache = slot.cache;
                    if (cache == null) {
                        cache = new Cache();
                        slot.cache = cache;
                        slot.table().put(key3, cache);
                    }
                    slot.store(object, index, key3, cache);
                }
                return UnitValue.UNIT;
            default:
                // Any kind outside 0 through 28 comes here. The bounds are truncated to whole
                // pixels, so a 100.7 by 50.2 canvas gives bounds of 100 by 50.
                Drawable drawable = (Drawable) this.captured;
                CanvasScope canvasScope = (CanvasScope) object;
                LayerCanvas canvas = canvasScope.getDrawContext().getCanvas();
                // The packed size stores the width and height as float bits.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (0xffffffffL & canvasScope.getSize())));
                drawable.draw(CanvasBridge.toNativeCanvas(canvas));
                return UnitValue.UNIT;
        }
    }
}
