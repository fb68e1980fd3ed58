/*
 * Runs one scan pass for the gallery item at the view model's pending index. It takes the passed
 * bitmap as the source. When that bitmap is null, it decodes the item's file and rotates it by its
 * EXIF orientation. The source is scaled by calculateScaledSize, using the activity's mediaMode
 * and pendingPosition, and is then handed to a new scanner client stored on the activity. Once a
 * task starts, the passed bitmap and the holder with the decoded bitmap go to its success and
 * failure listeners and are not recycled here. On every other path they are recycled and any error
 * message is printed. The body never returns the suspended marker.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import app.ai.avatar.adapter.ActionDispatcher;
import app.views.ViewFinder;
import app.gallery.ui.FullMediaAdapter;
import app.camera.TaskResultListener;
import app.media.tasks.BitmapUtilsKt;
import app.options.ScannerOptions;
import app.text.model.TextRecognizer;
import kotlin.jvm.internal.Ref;
import app.norlalia.ScannerTask;
import app.gallery.task.MultiCallback;
import app.vision.BitmapInput;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.util.ArrayList;

public final class DecodeAndScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Screen whose adapter, view model, media settings and scanner slot are read and updated.
    */
   public final MediaFullScreenActivity activity;
   /**
    * Bitmap that is already loaded. It may be null, in which case the item's file is decoded
    * instead.
    */
   public final Bitmap bitmap;

   /**
    * Arity 2 matches the (scope, continuation) pair that invoke receives.
    */
   public DecodeAndScanCoroutine(MediaFullScreenActivity activity, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is ignored. The new instance copies both fields and takes only the new
      // continuation.
      return new DecodeAndScanCoroutine(this.activity, this.bitmap, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh instance and runs its body at once on the calling thread. The body's return
      // value is dropped and Unit is returned.
      DecodeAndScanCoroutine coroutine = (DecodeAndScanCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MediaFullScreenActivity activity = this.activity;
      Bitmap bitmap = this.bitmap;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value this coroutine was resumed with is a failure.
      ResultKt.throwOnFailure(result);

      try {
         FullMediaAdapter adapter = activity.galleryData;
         ArrayList list;
         GalleryModel model;
         // The index comes from the view model's pendingCount. A missing adapter or list gives a
         // null model, and the method then returns without touching the passed bitmap.
         if (adapter != null && (list = adapter.mediaList) != null) {
            model = (GalleryModel)list.get(activity.getViewModel().pendingCount);
         } else {
            model = null;
         }

         if (model == null) {
            return Unit.INSTANCE;
         }

         // Mutable box that lets the listeners and the catch blocks reach the bitmap decoded
         // below. It stays null when a bitmap was passed in.
         Ref.ObjectRef holder = new Ref.ObjectRef();

         try {
            int width;
            int height;
            if (bitmap != null) {
               // A passed bitmap is measured as it is, with no rotation.
               Pair size = BitmapUtilsKt.calculateScaledSize(bitmap.getWidth(), bitmap.getHeight(), activity.mediaMode, activity.pendingPosition);
               width = ((Number)size.getFirst()).intValue();
               height = ((Number)size.getSecond()).intValue();
            } else {
               // If the file is missing, rotation stays 0, but decoding is still attempted.
               boolean exists = new File(model.getFilePath()).exists();
               float rotation = 0.0F;
               if (exists) {
                  // EXIF orientation 3, 6 and 8 map to 180, 90 and -90 degrees
                  int orientation = ViewFinder.exifRotation(model.getFilePath());
                  if (orientation == 3) {
                     rotation = 180.0F;
                  } else if (orientation == 6) {
                     rotation = 90.0F;
                  } else if (orientation == 8) {
                     rotation = -90.0F;
                  }
               }

               Bitmap decoded = BitmapFactory.decodeFile(model.getFilePath());
               holder.element = decoded;
               int decodedWidth = decoded.getWidth();
               int decodedHeight = ((Bitmap)holder.element).getHeight();
               Matrix matrix = new Matrix();
               // Rotating by 90 or -90 swaps the sides, so a 4000x3000 decode becomes 3000x4000
               // before scaling.
               matrix.postRotate(rotation);
               Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decodedWidth, decodedHeight, matrix, true);
               // From here the holder refers to the rotated copy, which later steps scale and
               // recycle.
               holder.element = rotated;
               Pair size = BitmapUtilsKt.calculateScaledSize(rotated.getWidth(), ((Bitmap)holder.element).getHeight(), activity.mediaMode, activity.pendingPosition);
               width = ((Number)size.getFirst()).intValue();
               height = ((Number)size.getSecond()).intValue();
            }

            BitmapInput image;
            try {
               Bitmap source;
               // Chooses the rotated decode only when no bitmap was passed in.
               if (bitmap == null) {
                  Object value = holder.element;
                  Intrinsics.checkNotNull(value);
                  source = (Bitmap)value;
               } else {
                  source = bitmap;
               }

               // Scales with filtering to the size computed above.
               image = BitmapInput.of(Bitmap.createScaledBitmap(source, width, height, true));
            } catch (OutOfMemoryError e) {
               String message = e.getMessage();
               System.out.println(message);
               image = null;
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
               image = null;
            }

            if (image != null) {
               // Replace the previous recognizer before scanning the new image
               TextRecognizer recognizer = activity.playbackController;
               // Closing the previous client first means only the newest one stays on the
               // activity.
               if (recognizer != null) {
                  recognizer.close();
               }

               // A new client is created for each pass and stored, so the next pass can close it.
               ScannerTask scanner = ScannerTask.getClient(new ScannerOptions(null));
               activity.playbackController = scanner;
               Task task = scanner.process(image);
               if (task != null) {
                  // The dispatcher receives both bitmap sources and the activity as owner, so the
                  // result handler can reach them.
                  ActionDispatcher dispatcher = new ActionDispatcher(18, bitmap, holder);
                  dispatcher.owner = activity;
                  Task successTask = task.addOnSuccessListener(new TaskResultListener(12, dispatcher));
                  if (successTask != null) {
                     // The failure path receives the same two bitmap references.
                     successTask.addOnFailureListener(new MultiCallback(2, bitmap, holder));
                  }
               }
               // Returns before the recycling below, leaving both bitmaps to the listeners.
               return Unit.INSTANCE;
            }

            // Reached only when scaling produced no image.
            if (bitmap != null) {
               bitmap.recycle();
            }

            Bitmap loaded = (Bitmap)holder.element;
            if (loaded != null) {
               loaded.recycle();
            }
         } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
            if (bitmap != null) {
               bitmap.recycle();
            }

            Bitmap loaded = (Bitmap)holder.element;
            if (loaded != null) {
               loaded.recycle();
            }
         } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            if (bitmap != null) {
               bitmap.recycle();
            }

            Bitmap loaded = (Bitmap)holder.element;
            if (loaded != null) {
               loaded.recycle();
            }
         }
      } catch (OutOfMemoryError e) {
         String message = e.getMessage();
         System.out.println(message);
         if (bitmap != null) {
            bitmap.recycle();
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         if (bitmap != null) {
            bitmap.recycle();
         }
      }

      return Unit.INSTANCE;
   }
}
