/*
 * Runs one of several actions on the eraser activity, picked by the code given at construction,
 * and serves as a no-argument callback. invoke always delegates to performAction and returns Unit,
 * and performAction switches on the same code. The codes cover logged cancel and retry,
 * network-dependent finishing or settings launch, a discard that passes a code-3 handler to a
 * launch-source check, showing or hiding an overlay, and clearing the brush or calling
 * exitEditing. Any code outside 0 to 8 finishes the activity.
 */
package app.eraser.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.AlbumGridItemBinding;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.viewstate.ViewState;
import app.brush.BrushView;

public final class ClickActionHandler extends Lambda implements Function0 {
   /**
    * Selects the branch in performAction; codes 0 to 8 each have their own branch, and every other
    * value falls to default.
    */
   public final int action;
   public final MagicEraserActivity activity;

   public ClickActionHandler(MagicEraserActivity activity, int action){
      super(0);
      this.action = action;
      this.activity = activity;
   }

   public final Object invoke() {
      // Every branch, default included, makes the same call, so this switch only passes control
      // through.
      switch (this.action) {
         case 0 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 1 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 2 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 3 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 4 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 5 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 6 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 7 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         case 8 -> {
            this.performAction();
            return Unit.INSTANCE;
         }

         default -> {
            this.performAction();
            return Unit.INSTANCE;
         }
      }
   }

   public final void performAction(){
      View view = null;
      switch (this.action) {
         case 8 -> {
            // Code 8 logs the cancel event from the API-failure strings and then finishes the
            // activity.
            String event = this.activity.getResources().getString(R.string.AI_PR_API_FAIL_D_CANCEL_EVENT);
            Intrinsics.checkNotNullExpressionValue(event, "getString(...)");
            AnalyticsLogger.logEvent(null, event);
            this.activity.finish();
            return;
         }

         case 7 -> {
            // Code 7 logs the retry event and calls exitEditing instead of finishing.
            String event = this.activity.getResources().getString(R.string.AI_PR_API_FAIL_D_RETRY_EVENT);
            Intrinsics.checkNotNullExpressionValue(event, "getString(...)");
            AnalyticsLogger.logEvent(null, event);
            this.activity.exitEditing();
            return;
         }

         case 6 -> {
            // Code 6 finishes the activity only when there is no connection; with a connection it
            // does nothing.
            if (!GalleryUtils.isInternetAvailable(this.activity)) {
               this.activity.finish();
            }
            return;
         }

         case 5 -> {
            // With a connection, code 5 calls exitEditing and dismisses the loading dialog.
            // Clearing the field afterwards means a later call finds no dialog to dismiss.
            if (GalleryUtils.isInternetAvailable(this.activity)) {
               MagicEraserActivity eraser = this.activity;
               int requestCode = MagicEraserActivity.requestCode;
               eraser.exitEditing();
               Dialog dialog = this.activity.loadingDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }

               this.activity.loadingDialog = null;
               return;
            }

            // No connection: open the system settings screen
            Intent intent = new Intent("android.settings.SETTINGS");
            // The settings intent goes through the activity's launcher with null options.
            this.activity.launcher.launch(intent, null);
            return;
         }

         case 4 -> {
            // Result code 0 is Android's RESULT_CANCELED and is set before the discard event is
            // logged.
            this.activity.setResult(0);
            String event = this.activity.getResources().getString(R.string.AI_PR_MGC_ER_DISCARD_EVENT);
            Intrinsics.checkNotNullExpressionValue(event, "getString(...)");
            AnalyticsLogger.logEvent(null, event);
            Intent launchIntent = this.activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(launchIntent, "getIntent(...)");
            // The nested handler, if checkLaunchSource invokes it, runs the code 3 branch.
            GalleryUtils.checkLaunchSource(this.activity, launchIntent, new ClickActionHandler(this.activity, 3));
            return;
         }

         case 3 -> {
            AdBaseActivity.finishActivity(this.activity);
            return;
         }

         case 2 -> {
            // Codes 2 and 1 reach the overlay through binding.grid. If either link is null, view
            // stays null and nothing changes.
            AlbumGridItemBinding binding = this.activity.binding;
            if (binding != null){
               ViewState viewState = (ViewState)binding.grid;
               if (viewState != null){
                  view = (RelativeLayout) viewState.overlay;
               }
            }

            if (view != null) {
               view.setVisibility(View.VISIBLE);
            }
            return;
         }

         case 1 -> {
            AlbumGridItemBinding binding = this.activity.binding;
            if (binding != null){
               ViewState viewState = (ViewState)binding.grid;
               if (viewState != null){
                  view = (RelativeLayout) viewState.overlay;
               }
            }

            if (view != null) {
               // GONE hides the overlay and also drops it from layout, unlike INVISIBLE.
               view.setVisibility(View.GONE);
            }
            return;
         }

         case 0 -> {
            // When not editing, the brush on the drawing view is cleared, stopping quietly at any
            // null link. When editing, exitEditing is called and the flag is reset afterwards.
            if (!this.activity.isEditing) {
               AlbumGridItemBinding binding = this.activity.binding;
               if (binding != null) {
                  DrawingView drawingView = (DrawingView) binding.otherThumbs;
                  if (drawingView != null){
                     BrushView brushView = drawingView.getDrawingContext();
                     if (brushView != null){
                        brushView.clear();
                     }
                  }

               }
            } else {
               this.activity.exitEditing();
               this.activity.isEditing = false;
            }

            return;
         }

         default -> {
            this.activity.finish();
         }
      }

   }
}
