/*
 * Holds a logging tag built once by androidx.work's Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class ReceiverTrackerConstants {

   public static final String TAG;


   static {
      TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
   }

}
