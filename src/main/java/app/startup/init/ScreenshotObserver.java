package app.startup.init;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.AppExecutors;
import app.gallery.event.ExitEvent;
import app.lifecycle.LifecycleObserver;
import app.lifecycle.LifecycleOwner;
import app.screenshot.ScreenshotDetectionDelegate;
import app.screenshot.observer.ScreenshotContentObserver;
import app.system.SystemUtils;

import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication;

import java.lang.ref.WeakReference;

/**
 * The media observer is registered in onStart and removed in onStop, so it is only active between
 * those callbacks.
 */
public final class ScreenshotObserver implements LifecycleObserver {
   public final GalleryApplication application;

   public ScreenshotObserver(GalleryApplication application) {
      this.application = application;
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      AppExecutors.getInstance().postOnUi(new ExitEvent());
      // A missing delegate throws here, outside the try, so it is not swallowed like registration
      // errors.
      ScreenshotDetectionDelegate delegate = this.application.screenshotDetectionDelegate;
      if (delegate == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenshotDetectionDelegate");
         throw null;
      }

      try {
         // The context is held weakly, and once it has been collected, registration is skipped
         // without notice.
         Context context = (Context) ((WeakReference) delegate.contextRef).get();
         if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
               // Passing true also reports changes to URIs below the external images URI.
               contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                     (ScreenshotContentObserver) delegate.contentObserver);
            }
         }
      } catch (Exception e) {
         // Errors are only printed, so a failed registration never breaks the lifecycle callback.
         String message = e.getMessage();
         System.out.println((Object) message);
      }
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      GalleryApplication application = this.application;
      ScreenshotDetectionDelegate delegate = application.screenshotDetectionDelegate;
      if (delegate == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenshotDetectionDelegate");
         throw null;
      }

      try {
         Context context = (Context) ((WeakReference) delegate.contextRef).get();
         if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
               contentResolver.unregisterContentObserver((ScreenshotContentObserver) delegate.contentObserver);
            }
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println((Object) message);
      }

      // Launched after the unregister attempt, whether or not that attempt succeeded.
      BuildersKt.launch(SystemUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LockedActivityChecker(application, null));
   }
}
