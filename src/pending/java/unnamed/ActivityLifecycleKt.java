/*
 * Two helpers that connect an Activity to lifecycle handling. dispatchEvent passes the observer to
 * d on the activity's lifecycle, but only when the activity is an sv1 whose lifecycle is a vv1;
 * otherwise it does nothing. registerLifecycleDispatcher registers an activity lifecycle callback
 * and adds an nz2 fragment under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class ActivityLifecycleKt {
    public static void dispatchEvent(Activity activity, kv1 observer) {
        observer.getClass();
        if (activity instanceof sv1) {
            vv1 lifecycle = ((sv1) activity).g();
            if (lifecycle instanceof vv1) {
                lifecycle.d(observer);
            }
        }
    }

    public static void registerLifecycleDispatcher(Activity activity) {
        nz2.a.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new nz2.a());
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The callback is registered on every call, but the fragment is added only when none with
        // the tag exists yet. executePendingTransactions makes the fragment attach before the
        // method returns.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new nz2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
