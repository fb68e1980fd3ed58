/*
 * Click handler for the burst photo screen whose action depends on type. Type 0 goes back through
 * the activity's back-press dispatcher, so registered callbacks get the event first. Any other
 * value logs a pro-button event and opens the paywall.
 */
package app.photo.burst.actions;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity;

import app.analytics.AnalyticsLogger;
import app.result.ResultKt;

public final class BurstClickListener implements View.OnClickListener {
   public final int type;
   public final BurstPhotoActivity activity;

   public BurstClickListener(BurstPhotoActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // type 0 is the back action, any other value opens the pro screen
      int type = this.type;
      if (type != 0) {
         int classInit = BurstPhotoActivity.initMarker;
         String proEvent = this.activity.getResources().getString(R.string.BURST_TOP_PRO_EVENT);
         // Logs the BURST_TOP_PRO_EVENT string with a null first argument. BURST_SCREEN_ACT_EVENT
         // is then passed to showPaywall as the screen name, with the other arguments as shown.
         AnalyticsLogger.logEvent(null, proEvent);
         String screenEvent = this.activity.getResources().getString(R.string.BURST_SCREEN_ACT_EVENT);
         ResultKt.showPaywall(
               this.activity,
               screenEvent,
               0,
               null,
               false,
               null,
               false,
               null,
               null,
               false,
               false,
               null,
               null,
               4062);
      } else {
         int classInit = BurstPhotoActivity.initMarker;
         activity.getOnBackPressedDispatcher().onBackPressed();
      }
   }
}
