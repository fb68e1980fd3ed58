/*
 * Ties a media content observer to a lifecycle. On start it posts an ExitEvent and registers the
 * observer held in the application's appComponent for changes to external images. On stop it
 * unregisters that observer and launches LockedActivityChecker on GalleryUtils.ioScope. Both
 * callbacks read the context through a weak reference and the observer from the holder's payload,
 * so unregistering only removes the observer when the payload is the same object that was
 * registered.
 */
package app.startup.init;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import app.gallery.event.ExitEvent;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.imaging.TypedHolder;
import android.database.ContentObserver;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;

import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication;

import java.lang.ref.WeakReference;

public final class ScreenshotObserver implements DefaultLifecycleObserver {
   public final GalleryApplication application;

   public ScreenshotObserver(GalleryApplication application) {
      this.application = application;
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      EventBus.getInstance().post(new ExitEvent());
      TypedHolder delegate = this.application.appComponent;
      // appComponent is a lateinit property, so if it was never set this throws before any
      // registration is tried.
      if (delegate == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appComponent");
         throw null;
      }

      try {
         // The context is held weakly, so if it has been collected, registration is skipped
         // without notice; resolver failures are caught and only their message is printed.
         Context context = (Context) ((WeakReference) delegate.value).get();
         if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
               // Passing true also watches descendant URIs, so changes to single image rows are
               // reported.
               contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                     (ContentObserver) delegate.payload);
            }
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println((Object) message);
      }
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      GalleryApplication application = this.application;
      TypedHolder delegate = application.appComponent;
      if (delegate == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appComponent");
         throw null;
      }

      try {
         Context context = (Context) ((WeakReference) delegate.value).get();
         if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
               contentResolver.unregisterContentObserver((ContentObserver) delegate.payload);
            }
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println((Object) message);
      }

      // Runs after unregistering, on the IO scope so the stop callback is not blocked; it is
      // launched even if unregistering failed.
      BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
         new LockedActivityChecker(application).check();
         return Unit.INSTANCE;
      });
   }
}
