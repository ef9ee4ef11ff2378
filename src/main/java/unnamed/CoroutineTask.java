/*
 * Runs one of two coroutine bodies, chosen by caseIndex. Kind 15 reacts to an AppendLoadEvent by
 * widening the view model's padding and publishing a new loaded month range. Kind 17 looks up,
 * through the activity's calendar store, the sync-state item whose id matches the alert's
 * calendarId. invoke first calls create, which builds a fresh task carrying the same secondary
 * object, and then calls invokeSuspend on that new task with the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.glance.session.SessionWorker;

import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity;
import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class CoroutineTask extends ContinuationBase implements Function2<Object, Object, Object> {
    public final Object secondary;
    /**
     * Selects which body create, invoke and invokeSuspend run; only 15 and 17 are handled, and any
     * other value throws IllegalStateException in each of the three methods.
     */
    public final byte caseIndex;
    /**
     * Holds the incoming event for kind 15, set by create after construction, and the
     * ReminderAlertActivity for kind 17; the two-argument constructor leaves it null.
     */
    public Object primary;
    public CoroutineTask(Object primary, Object secondary, Continuation completion, byte caseIndex){
        super(2, completion);
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    public CoroutineTask(Object secondary, Continuation completion, byte caseIndex){
        super(2, completion);
        this.caseIndex = caseIndex;
        this.secondary = secondary;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch(this.caseIndex) {
            case 15: {
                // Each call yields a new task, so the event is stored on that task rather than on
                // this instance.
                CoroutineTask task = new CoroutineTask(((CalendarViewModel2)this.secondary), completion, ((byte)15));
                task.primary = value;
                return task;
            }
            case 17: {
                return new CoroutineTask(((ReminderAlertActivity)this.primary), ((ReminderAlert)this.secondary), completion, ((byte)17));
            }
            // Other kinds wait in CoroutineTask.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.caseIndex);
        }
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        Object unit = UnitResult.INSTANCE;
        switch(this.caseIndex) {
            case 15: {
                Object event = receiver;
                ((CoroutineTask)this.create(((Continuation)completion), event)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            // Other kinds wait in CoroutineTask.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.caseIndex);
        }
    }

    @Override
    public Object invokeSuspend(Object arg) {
        switch(this.caseIndex) {
            case 15: {
                Object event = this.primary;
                // Rethrows if the resumed value carries a failure, before any model state is
                // changed.
                ResultChecks.throwOnFailure(arg);
                if(event instanceof AppendLoadEvent) {
                    CalendarViewModel2 model = (CalendarViewModel2)this.secondary;
                    // Padding grows by two per append event and is capped at five: 0 becomes 2, 4
                    // becomes 6 and is then cut to 5, and at 5 the branch is skipped, so the range
                    // is not published again.
                    if(model.padding < 5) {
                        int padding = model.padding + 2;
                        model.padding = padding <= 5 ? padding : 5;
                        MutableStateFlow loadedRange = model.loadedRange;
                        Object emptyRange = IntRange.Companion.getEMPTY();
                        // With a visible range of 10..12 and padding 2, the range 8..14 is passed
                        // to MonthIndex.rangeOf before it is published.
                        int first = model.visibleRange.getFirst() - model.padding;
                        int last = model.visibleRange.getLast() + model.padding;
                        IntRange range = MonthIndex.rangeOf(new IntRange(first, last));
                        // Dereferences the flow, so a null loadedRange fails here with a
                        // NullPointerException before setValue runs.
                        loadedRange.getClass();
                        loadedRange.setValue(range);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 17: {
                ResultChecks.throwOnFailure(arg);
                CalendarStore calendarStore = ((ReminderAlertActivity)this.primary).calendarDataSource;
                if(calendarStore == null) {
                    Objects2.throwUninitialized("calendarDataSource");
                    throw null;
                }
                Iterable calendars = calendarStore.querySyncStates();
                ReminderAlert alert = (ReminderAlert)this.secondary;
                // Returns the first item whose id equals the alert's calendarId, so later items
                // with the same id are ignored; the method returns null if nothing matches or the
                // list is empty.
                for(Object calendar: calendars) {
                    if(((EventItem)calendar).id == alert.calendarId) {
                        return calendar;
                    }
                }
                return null;
            }
            // Other kinds wait in CoroutineTask.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.caseIndex);
        }
    }
}
