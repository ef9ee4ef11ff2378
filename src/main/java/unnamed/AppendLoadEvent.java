package unnamed;

/**
 * A month-pager load event asking for more months around the visible range. This version of the month
 * pager (CalendarViewModel2) sends none, so CoroutineTask's widening branch for it does not run.
 */
public interface AppendLoadEvent {
}
