/*
 * Filters query results against sets of ids, as a continuation whose variant picks the job. g
 * builds a fresh instance with the given completion and the same variant, stores the two inputs in
 * input and ids, and runs s at once. Variant 0 drops items whose calendar id is excluded. Variant
 * 1 keeps the enabled labels and turns them into sectioned options, each marked by whether it is
 * excluded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ExcludingFilterContinuation extends ip3 implements ga1 {
    public Set ids;
    public Object input;
    public final int variant;

    public ExcludingFilterContinuation(int arity, nc0 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0 -> {
                ExcludingFilterContinuation continuation = new ExcludingFilterContinuation(3, (nc0) p3, 0);
                continuation.input = (QueriedInstances) p1;
                continuation.ids = (Set) p2;
                return continuation.s(l34.a);
            }
            default -> {
                ExcludingFilterContinuation continuation = new ExcludingFilterContinuation(3, (nc0) p3, 1);
                continuation.input = (List) p1;
                continuation.ids = (Set) p2;
                return continuation.s(l34.a);
            }
        }
    }

    @Override
    public final Object s(Object result) {
        switch (variant) {
            case 0 -> {
                QueriedInstances queried = (QueriedInstances) this.input;
                Set enabledIds = this.ids;
                h52.O(result);
                // The exclusion set comes from kb3.r0 over the given ids and queried.b; when it is
                // empty, the original iterable is returned as is rather than a copy.
                Set effectiveExcluded = kb3.r0(enabledIds, queried.b);
                Iterable iterable = queried.a;
                if (effectiveExcluded.isEmpty()) return iterable;
                ArrayList kept = new ArrayList<>();
                for (Object item : iterable) {
                    long calendarId = ((uz0) item).c;
                    // Ids are boxed as Long, so the set must hold Long values; for excluded {2L}
                    // and items with ids 1, 2 and 3, items 1 and 3 are kept.
                    if (!effectiveExcluded.contains(Long.valueOf(calendarId))) kept.add(item);
                }
                return kept;
            }
            default -> {
                List labels = (List) this.input;
                Set excluded = this.ids;
                h52.O(result);
                ArrayList enabledLabels = new ArrayList<>();
                for (Object item : labels) {
                    if (((wy) item).f) enabledLabels.add(item);
                }
                // tx.G sees the full label list, not only the enabled labels, and a non-null
                // result ends the call with i21.
                o11 error = tx.G(labels);
                if (error != null) return new i21(error);
                ArrayList sections = tc4.n(enabledLabels);
                ArrayList options = new ArrayList<>(s50.g0(sections, 10));
                int size = sections.size();
                for (int i = 0; i < size; i++) {
                    bw section = (bw) sections.get(i);
                    Iterable entries = section.d;
                    ArrayList entryOptions = new ArrayList<>(s50.g0(entries, 10));
                    for (wy fullLabel : (Iterable<wy>) entries) {
                        // An entry counts as chosen when its id a is not in the excluded set.
                        entryOptions.add(new vy(fullLabel.a, fullLabel.b, fullLabel.e, !excluded.contains(fullLabel.a)));
                    }
                    options.add(new e2(section.b, section.a.b, section.c, entryOptions));
                }
                return new k21(options);
            }
        }
    }
}
