/*
 * Acts as several callbacks of the blur background screen in one class, and the index set at
 * construction picks which one each call is. Index 2 receives the module check's boolean. On true
 * it starts detection on the activity's sourceBitmap and passes a new index 0 instance as the
 * error callback, which hides the overlay. On false it runs a network check and passes a new index
 * 1 instance, which picks the toast. Indices 3, 4 and 5, and any index outside 0 to 2, handle view
 * clicks through onViewClicked. All branches read and write the activity's shared fields: binding,
 * sourceBitmap, modelHandle and isModuleInstalled.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.callbacks2.MediaCallback;
import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import app.text.holder.BitmapHolder;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// The index selects which of the activity's callbacks this instance acts as.
public final class BlurBgActionHandler extends Lambda implements Function1 {
   /**
    * Chooses the branch in invoke, invoke(boolean) and onViewClicked.
    */
   public final int index;
   public final BlurBgActivity target;

   public BlurBgActionHandler(BlurBgActivity activity, int type) {
      // 1 is the arity of Function1, meaning invoke takes a single argument.
      super(1);
      this.index = type;
      this.target = activity;
   }

   /**
    * Only indices that fall to the default of invoke arrive here. Of those, 3 and 4 both call
    * onContentReady, 5 calls proceedToNext with true, and every other index calls it with false.
    */
   public final void onViewClicked(View view) {
      BlurBgActivity activity = this.target;
      switch (this.index) {
         case 3:
            // Throws a NullPointerException naming "it" if the clicked view is null.
            Intrinsics.checkNotNullParameter(view, "it");
            activity.onContentReady();
            break;
         case 4:
            Intrinsics.checkNotNullParameter(view, "it");
            activity.onContentReady();
            break;
         case 5:
            Intrinsics.checkNotNullParameter(view, "it");
            BlurBgActivity.proceedToNext(activity, true);
            break;
         default:
            Intrinsics.checkNotNullParameter(view, "it");
            BlurBgActivity.proceedToNext(activity, false);
      }

   }

   @Override
   public Object invoke(Object p1) {
      // Index 0 expects an Exception and indices 1 and 2 expect a Boolean. A wrong type throws
      // ClassCastException, and a null Boolean throws NullPointerException on unboxing.
      switch (this.index) {
         case 0:
            Intrinsics.checkNotNullParameter((Exception)p1, "it");
            CropPanelHolder binding = this.target.binding;
            View view;
            if (binding != null) {
               view = binding.overlay;
            } else {
               view = null;
            }

            if (view != null) {
               view.setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
         case 1:
            this.invoke(((Boolean)p1).booleanValue());
            return Unit.INSTANCE;
         case 2:
            this.invoke(((Boolean)p1).booleanValue());
            return Unit.INSTANCE;
         default:
            this.onViewClicked((View)p1);
            return Unit.INSTANCE;
      }
   }
    
   /**
    * Index 1 turns the flag into a toast. Every other index, index 2 when reached through invoke,
    * treats the flag as module availability.
    */
   public final void invoke(boolean it) {
      BlurBgActivity activity = this.target;
      switch (this.index) {
         case 1:
            String string;
            if (it) {
               string = activity.getString(R.string.ml_kit_module_error);
               Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
               GalleryUtils.showToast(activity, string);
            } else {
               string = activity.getString(R.string.please_turn_on_internet_and_try_again);
               Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
               GalleryUtils.showToast(activity, string);
            }
            break;
         default:
            String path;
            if (it) {
               // The flag is recorded before logging or detection, so it is set even if detection
               // later fails.
               activity.isModuleInstalled = true;
               path = activity.getResources().getString(R.string.AI_PR_BLUR_BG_SUCCESS_EVENT);
               Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
               AnalyticsLogger.logEvent(null, path);
               BitmapHolder interpreter = activity.modelHandle;
               try {
                  Bitmap source = activity.sourceBitmap;
                  // A recycled source returns without detecting and without a toast.
                  if (source != null && source.isRecycled()) {
                     return;
                  }

                  source = activity.sourceBitmap;
                  if (source != null) {
                     // A missing model handle also returns silently. A null source skips detection
                     // entirely.
                     if (interpreter == null) {
                        return;
                     }

                     // The MediaCallback receives the result. The new index 0 handler receives a
                     // failure and hides the overlay.
                     BitmapDetector detector = new BitmapDetector(interpreter, new MediaCallback(10, activity, interpreter, source), new BlurBgActionHandler(activity, 0));
                     detector.detect(source);
                  }
               } catch (OutOfMemoryError e) {
                  path = e.getMessage();
                  System.out.println((Object)path);
                  onDetectionFailed(activity);
               } catch (Exception e) {
                  path = e.getMessage();
                  System.out.println((Object)path);
                  onDetectionFailed(activity);
               }
            } else {
               // The progress bar is hidden here before the network check reports back.
               activity.isModuleInstalled = false;
               path = activity.getResources().getString(R.string.AI_PR_BLUR_BG_FAIL_EVENT);
               Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
               AnalyticsLogger.logEvent(null, path);
               CropPanelHolder binding = activity.binding;
               View view;
               if (binding != null) {
                  view = binding.progressBar;
               } else {
                  view = null;
               }

               if (view != null) {
                  view.setVisibility(View.GONE);
               }

               // The boolean that checkNetworkConnection passes to this index 1 handler decides
               // the toast: the module error if true, the turn-on-internet prompt if false.
               BlurBgActionHandler handler = new BlurBgActionHandler(activity, 1);
               GalleryUtils.checkNetworkConnection(activity, (Function1)handler);
            }
      }

   }

   // Hides the overlay and tells the user that detection could not start.
   private static void onDetectionFailed(BlurBgActivity activity) {
      CropPanelHolder binding = activity.binding;
      // Both binding and its overlay may be null, and either one skips hiding.
      if (binding != null && binding.overlay != null) {
         binding.overlay.setVisibility(View.GONE);
      }

      // The toast is the module error for both kinds of failure.
      GalleryUtils.showToast(activity, activity.getString(R.string.ml_kit_module_error));
   }
}
