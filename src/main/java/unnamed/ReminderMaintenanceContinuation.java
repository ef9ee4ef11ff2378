/*
 * Continuation used while ReminderMaintenanceWorker.doWork is suspended. On resumption it stores
 * the result, sets the sign bit of label so doWork can tell a resumption from a first call, and
 * calls doWork again with itself.
 */
package unnamed;

import de.pelrelor.calendula.data.reminders.ReminderMaintenanceWorker;

public final class ReminderMaintenanceContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ReminderMaintenanceWorker worker;

    public ReminderMaintenanceContinuation(ReminderMaintenanceWorker reminderMaintenanceWorker, Continuation2 continuation) {
        super(continuation);
        this.worker = reminderMaintenanceWorker;
    }

    @Override // Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
