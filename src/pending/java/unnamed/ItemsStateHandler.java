/*
 * Combines five inputs into one EventEditUiState. d builds a fresh handler holding the inputs and
 * the continuation and runs u immediately. u works out the selected entry id, adds that entry to
 * the listed entries when allowed, splits the field sets into visible and hidden, and gathers
 * flags from the edited value and the list state. It returns null when the inputs carry no
 * WidgetSnapshot.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ItemsStateHandler extends ContinuationBase implements yp1 {
    public LocalInputs state;
    public jc1 config;
    public List sourceItems;
    public List filterItems;
    public List resultItems;
    public final WidgetScope owner;

    public ItemsStateHandler(WidgetScope widgetScope, sm0 continuation) {
        super(6, continuation);
        this.owner = widgetScope;
    }

    @Override // unnamed.yp1
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        LocalInputs inputs = (LocalInputs) obj;
        jc1 timedEventListState = (jc1) obj2;
        List validationErrors = (List) obj3;
        List list = (List) obj4;
        List list2 = (List) obj5;
        sm0 continuation = (sm0) obj6;
        // A new instance per call keeps the five inputs of one evaluation apart from those of any
        // other.
        ItemsStateHandler itemsStateHandler = new ItemsStateHandler(this.owner, continuation);
        itemsStateHandler.state = inputs;
        itemsStateHandler.config = timedEventListState;
        itemsStateHandler.sourceItems = validationErrors;
        itemsStateHandler.filterItems = list;
        itemsStateHandler.resultItems = list2;
        return itemsStateHandler.u(UnitValue.a);
    }

    @Override
    public final Object u(Object obj) {
        LocalInputs localInputs = this.state;
        jc1 listState = this.config;
        List list = this.sourceItems;
        List list2 = this.filterItems;
        List list3 = this.resultItems;
        UiUtils.throwIfFailed(obj);
        WidgetSnapshot widgetSnapshot = localInputs.a;
        ic1 edited = localInputs.e;
        if (widgetSnapshot == null) {
            return null;
        }
        Long l = widgetSnapshot.a;
        r13 selection = listState.b;
        List entries = listState.a;
        // selectedId comes from the snapshot id, the list selection and filterItems via
        // ListUtils.t0.
        Long selectedId = ListUtils.t0(l, selection, list2);
        Long previousId;
        // z holds only when the snapshot had no id, a selection was found, and the list state's
        // earlier id exists and differs from it; in that case the copy is made again with a second
        // field mask.
        boolean z = l == null && selectedId != null && (previousId = listState.b.a) != null && !previousId.equals(selectedId);
        WidgetSnapshot a = WidgetSnapshot.a(widgetSnapshot, selectedId, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 131070);
        if (z) {
            a = WidgetSnapshot.a(a, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 81919);
        }
        // Linear search of filterItems for the entry whose id equals selectedId; found stays null
        // when selectedId is null or no id matches.
        Iterator it = list2.iterator();
        Object found;
        while (true) {
            if (it.hasNext()) {
                found = it.next();
                long entryId = ((CalendarEntry) found).a;
                if (selectedId != null && entryId == selectedId.longValue()) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        CalendarEntry calendarEntry = (CalendarEntry) found;
        boolean z2 = edited != null && calendarEntry != null && calendarEntry.j;
        // A selectable entry is added to the list only if no entry with the same id is already in it.
        CalendarEntry toAdd = calendarEntry;
        if (toAdd != null && toAdd.g) {
            if (entries == null || !entries.isEmpty()) {
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    if (((CalendarEntry) it2.next()).a == toAdd.a) {
                        toAdd = null;
                        break;
                    }
                }
            }
        } else {
            toAdd = null;
        }
        List list5 = entries;
        if (toAdd != null) {
            list5 = CollectionOps.e1(list5, toAdd);
        }
        // The Timezone field joins the gd1.r fields only when the snapshot's c flag is set.
        Set t1 = CollectionOps.t1(gd1.r);
        Set errors = s81.g;
        Set fields = r64.X(t1, (Iterable) (a.c ? kn3.M(gd1.Timezone) : errors));
        LinkedHashSet visibleFields = CollectionOps.U0(r64.Y(listState.c, (Iterable) localInputs.d), (Iterable) fields);
        // errors stays s81.g unless localInputs.c is set; then nf0.f0 computes it from the updated
        // snapshot and the system zone time.
        if (localInputs.c) {
            this.owner.f.getClass();
            dh1 zone = hx4.b;
            errors = nf0.f0(a, ComposeHelpers.systemZoneTime());
        }
        oy3 b = localInputs.b;
        // hiddenFields is r64.X of the full field set and visibleFields, turned into a list.
        List hiddenFields = CollectionOps.j1((Iterable) r64.X(fields, visibleFields));
        boolean z3 = edited != null;
        boolean z4 = listState.e;
        // z5 marks an edited value whose n field differs from the snapshot's, and z6 marks an
        // edited value whose m status is Cancelled; both are false when nothing is edited.
        boolean z5 = edited != null && !PredicateOps.k(a.n, edited.b.a.n);
        boolean z6 = (edited != null ? edited.b.a.m : null) == he1.Cancelled;
        boolean z7 = listState.d;
        return new EventEditUiState(a, list5, errors, b, visibleFields, hiddenFields, list3, z3, z2, z4, z5, z6, list, z7);
    }
}
