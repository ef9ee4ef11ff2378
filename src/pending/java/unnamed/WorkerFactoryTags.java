/*
 * Holds the log tag for WorkerFactory, built once by vz1.i.
 */
package unnamed;

public abstract class WorkerFactoryTags {
  public static final String TAG = vz1.i("WorkerFactory");
}
