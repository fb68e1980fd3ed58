/*
 * Opens a gallery item after posting gallery events about it. A GalleryCarrier for the model is
 * posted first. A GalleryHolder for the parent follows only when a parent exists, viewMode is 2,
 * and either the screen is not fullscreen or the parent's path contains none of the four
 * screenshot folder strings. The model's file is then shown through showScreenshot, preceded by a
 * PlayEvent, when the screen is fullscreen, or through showImage otherwise. All of this runs
 * synchronously inside the body.
 */
package app.editor.actions;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.event.GalleryCarrier;
import app.gallery.event.GalleryHolder;
import app.gallery.event.PlayEvent;
import app.media.tasks.BitmapUtilsKt;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class OpenImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryModel model;
   /**
    * May be null, which skips every GalleryHolder post.
    */
   public final GalleryModel parentModel;
   public final MediaFullScreenActivity activity;

   public OpenImageCoroutine(GalleryModel model, GalleryModel parentModel, MediaFullScreenActivity activity, Continuation continuation) {
      super(2, continuation);
      this.model = model;
      this.parentModel = parentModel;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      GalleryModel parentModel = this.parentModel;
      MediaFullScreenActivity activity = this.activity;
      // The continuation is the only new value. All three fields are carried over unchanged.
      return new OpenImageCoroutine(this.model, parentModel, activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The fresh instance runs its body right away, and Unit is returned whatever the body
      // yields.
      OpenImageCoroutine coroutine = (OpenImageCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean hasParent;
      if (this.parentModel != null) {
         hasParent = true;
      } else {
         hasParent = false;
      }

      // Posted for every call, before any parent check.
      EventBus.getInstance().postEvent(new GalleryCarrier(this.model));
      GalleryModel parent = this.parentModel;
      MediaFullScreenActivity activity = this.activity;
      if (hasParent) {
         String filePath = this.parentModel.getFilePath();
         // Any viewMode other than 2 posts no GalleryHolder for the parent.
         if (activity.viewMode == 2) {
            if (!activity.isFullscreen) {
               EventBus.getInstance().postEvent(new GalleryHolder(parent));
            } else {
               // Only posted for files outside the screenshot folders
               String folder = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
               Intrinsics.checkNotNullExpressionValue(folder, "getString(...)");
               // The match is case-sensitive because ignoreCase is false. A path that contains any
               // one of the four folder strings stops the chain, so no GalleryHolder is posted.
               if (!StringsKt.contains(filePath, folder, false)) {
                  folder = activity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                  Intrinsics.checkNotNullExpressionValue(folder, "getString(...)");
                  if (!StringsKt.contains(filePath, folder, false)) {
                     folder = activity.getResources().getString(R.string.DCIM_SCREENSHOT);
                     Intrinsics.checkNotNullExpressionValue(folder, "getString(...)");
                     if (!StringsKt.contains(filePath, folder, false)) {
                        folder = activity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                        Intrinsics.checkNotNullExpressionValue(folder, "getString(...)");
                        if (!StringsKt.contains(filePath, folder, false)) {
                           EventBus.getInstance().postEvent(new GalleryHolder(parent));
                        }
                     }
                  }
               }
            }
         }
      }

      // Read again from the field. In fullscreen, PlayEvent is posted before the screenshot is
      // shown.
      if (this.activity.isFullscreen) {
         EventBus.getInstance().postEvent(new PlayEvent());
         BitmapUtilsKt.showScreenshot(this.activity, this.model.getFilePath());
      } else {
         BitmapUtilsKt.showImage(this.activity, this.model.getFilePath());
      }

      return Unit.INSTANCE;
   }
}
