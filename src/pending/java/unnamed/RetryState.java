/*
 * Holds a queue entry and a long time value on top of TaskBase.
 */
package unnamed;

public final class RetryState extends TaskBase {
   public QueueEntry entry;
   public long time;
}
