package unnamed;

public abstract class ReceiverTrackerConstants {

   public static final String TAG;


   static {
      // Log tag, formatted once when the class loads.
      TAG = TagFormatter.format("BrdcstRcvrCnstrntTrckr");
   }

}
