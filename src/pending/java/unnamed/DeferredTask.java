/*
 * A Runnable holding one of two jobs, chosen by the constructor, which sets kind; the generic
 * fields hold that job's arguments. Kind 0 measures text inside a trace section, running a
 * Coordinator in a mutable child of the current snapshot and applying that child only on success.
 * Any other kind updates a stored work spec: it copies the new spec with state, counters and
 * overrides taken from the current one, saves it, refreshes the tags and, when flag is false, also
 * touches schedule time and progress.
 */
package unnamed;

import android.os.Trace;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedHashSet;
import java.util.List;

public final class DeferredTask implements Runnable {
    /**
     * The first constructor sets 0 and the second sets 1; run treats every value other than 0 as
     * the work-spec job.
     */
    public final byte kind;
    public final Object subject;
    public final Object context;
    public final Object source;
    public final List items;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public DeferredTask(ResolvedTextStyle style, Density density, List placeholders, StyledText text, MeasureOptions options, FontResolver fontResolver, boolean flag) {
        this.kind = 0;
        this.subject = style;
        this.context = density;
        this.items = placeholders;
        this.source = text;
        this.target = options;
        this.extra = fontResolver;
        this.flag = flag;
    }

    @Override
    public final void run() {
        MutableStateSnapshot snapshot;
        switch (this.kind) {
            case 0:
                ResolvedTextStyle style = (ResolvedTextStyle) this.subject;
                Density density = (Density) this.context;
                List list = this.items;
                StyledText text = (StyledText) this.source;
                MeasureOptions options = (MeasureOptions) this.target;
                FontResolver fontResolver = (FontResolver) this.extra;
                boolean enabled = this.flag;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    // Measuring requires the current snapshot to be a MutableStateSnapshot that
                    // yields a mutable child; with none, or with a read-only one, this throws
                    // before anything is measured.
                    StateSnapshot current = SnapshotRegistry.current();
                    if (!(current instanceof MutableStateSnapshot)) {
                        current = null;
                    }
                    MutableStateSnapshot parent = (MutableStateSnapshot) current;
                    if (parent == null || (snapshot = parent.takeMutable(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // makeCurrent returns the previous snapshot, and the finally block
                        // restores it even when measuring throws.
                        StateSnapshot previous = snapshot.makeCurrent();
                        try {
                            ResolvedTextStyle resolved = TextStyles.resolve(style, density);
                            List list2 = list;
                            // A null placeholder list is replaced by the empty list.
                            if (list == null) {
                                list2 = EmptyListValue.instance;
                            }
                            Coordinator coordinator = new Coordinator(text, options, fontResolver, resolved, list2, enabled);
                            coordinator.start();
                            coordinator.finish();
                        } finally {
                            StateSnapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable th) {
                        snapshot.dispose();
                        throw th;
                    }
                    // Only a successful measurement applies the snapshot before disposing of it.
                    snapshot.apply().check();
                    snapshot.dispose();
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                WorkDatabase workDatabase = (WorkDatabase) this.subject;
                WorkSpecRecord currentSpec = (WorkSpecRecord) this.context;
                WorkSpecRecord updatedSpec = (WorkSpecRecord) this.source;
                List list3 = this.items;
                String workId = (String) this.target;
                LinkedHashSet tags = (LinkedHashSet) this.extra;
                WorkSpecAccess specAccess = workDatabase.workSpecDao();
                WorkTagAccess tagAccess = workDatabase.workTagDao();
                JobState state = currentSpec.state;
                int attemptCount = currentSpec.attemptCount;
                long enqueueTime = currentSpec.enqueueTime;
                // The generation moves one past the current spec's, so 3 becomes 4. State, attempt
                // count, enqueue time, period count and the override fields come from currentSpec,
                // and the rest comes from updatedSpec.
                int generation = currentSpec.generation + 1;
                WorkSpecRecord copy = WorkSpecRecord.copyOf(updatedSpec, null, state, null, attemptCount, enqueueTime, currentSpec.periodCount, generation, currentSpec.overrideTime, currentSpec.overrideGeneration, 29613053);
                // When updatedSpec's overrideGeneration is 1, the copy takes its override time and
                // raises the overrideGeneration copied from currentSpec by one, so 2 becomes 3.
                if (updatedSpec.overrideGeneration == 1) {
                    copy.overrideTime = updatedSpec.overrideTime;
                    copy.overrideGeneration++;
                }
                // The list is applied to the copy before it is written.
                WorkSpecRecord adjusted = CommonOps.applyAll(list3, copy);
                WorkSpecAccessImpl specAccessImpl = (WorkSpecAccessImpl) specAccess;
                // The spec is written first. Then StringTask 23 runs for the work id on the tag
                // access's database, before the new tags are inserted.
                ComposeHelpers3.runWithConnection(specAccessImpl.db, false, true, new UpdateSpecAction(specAccessImpl, adjusted));
                WorkTagAccessImpl tagAccessImpl = (WorkTagAccessImpl) tagAccess;
                ComposeHelpers3.runWithConnection(tagAccessImpl.db, false, true, new StringTask(workId, (byte) 23));
                tagAccess.insertTags(workId, tags);
                // With flag false, the schedule time is set to -1 and StringTask 11 runs for the
                // work id on the progress database.
                if (!this.flag) {
                    ((WorkSpecAccessImpl) specAccess).updateScheduleTime(workId, -1L);
                    WorkProgressAccessImpl progressAccess = (WorkProgressAccessImpl) workDatabase.workProgressDao();
                    ComposeHelpers3.runWithConnection(progressAccess.db, false, true, new StringTask(workId, (byte) 11));
                }
                return;
        }
    }

    public DeferredTask(WorkDatabase workDatabase, WorkSpecRecord currentSpec, WorkSpecRecord updatedSpec, List list, String workId, LinkedHashSet tags, boolean flag) {
        this.kind = 1;
        this.subject = workDatabase;
        this.context = currentSpec;
        this.source = updatedSpec;
        this.items = list;
        this.target = workId;
        this.extra = tags;
        this.flag = flag;
    }

}
