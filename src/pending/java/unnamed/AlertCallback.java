/*
 * Callback contract over item groups: init, start, result and error hooks, plus checks for item
 * readiness and activity.
 */
package unnamed;

import android.content.Context;

public interface AlertCallback {
   void onResult(final ItemGroup group, final boolean closed);

   boolean canHandle(final GroupItem item);

   void onError(final GroupCallback callback);

   boolean isReady(final GroupItem item);

   void onStart();

   void init(final Context context, final ItemGroup group);

   boolean onEvent(final SubGroup subGroup);

   boolean isActive();
}
