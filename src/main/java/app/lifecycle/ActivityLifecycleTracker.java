/*
 * Tracks activity lifecycle callbacks for the application, keeping a running count of started
 * activities and storing the most recently created activity in AppGlobals as a weak reference.
 * Only the created, started and stopped callbacks change state; the other callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

   // number of activities currently started
   public int startedCount;

   public ActivityLifecycleTracker() {
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
      startedCount = 0;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // Each creation replaces the previous entry. The weak reference lets the activity be
      // collected after it is gone, so readers must handle get() returning null.
      AppGlobals.currentActivity = new WeakReference(activity);
      new Date().getTime();
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // Starts and stops pair up. For example, A started, B started, then A stopped leaves the
      // count at 1.
      startedCount++;
      Application application = AppGlobals.application;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      startedCount--;
      Application application = AppGlobals.application;
   }
}
