/*
 * Checks, as a coroutine body, that the gallery item at the view model's pendingCount index
 * decodes into a bitmap, and only then launches ScreenshotCheckTask in GalleryUtils.mediaScope.
 * The decode goes through ImageUtils.getMediaThumbnail when the item yields an id, otherwise
 * through BitmapFactory.decodeFile. The bitmap is recycled at once because it only serves as a
 * test. A null bitmap, an exception or an OutOfMemoryError ends the run without launching the next
 * step. create and invoke follow the SuspendLambda pattern: each invoke builds a fresh instance
 * bound to the given continuation and runs invokeSuspend with Unit.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.util.ArrayList;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.ui.FullMediaAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BitmapValidityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFullScreenActivity activity;

    public BitmapValidityTask(MediaFullScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps each run's continuation separate; only the activity is
        // carried over.
        return new BitmapValidityTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapValidityTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaFullScreenActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; invoke passes Unit, so this returns normally.
        ResultKt.throwOnFailure(obj);
        try {
            FullMediaAdapter fullMediaAdapter = activity.galleryData;
            ArrayList arrayList;
            GalleryModel galleryModel;
            // l is null exactly when the adapter, its media list or the item is null; Long.valueOf
            // wraps the id, so any present item gives a non-null value. An index past the end of
            // the list throws, and the catch below ends the task.
            Long l = (fullMediaAdapter == null || (arrayList = fullMediaAdapter.mediaList) == null || (galleryModel = (GalleryModel) arrayList.get(activity.getViewModel().pendingCount)) == null) ? null : Long.valueOf(galleryModel.getId());
            if (l != null) {
                FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
                ArrayList arrayList2;
                GalleryModel galleryModel2;
                Bitmap mediaThumbnail = ImageUtils.getMediaThumbnail(activity, (fullMediaAdapter2 == null || (arrayList2 = fullMediaAdapter2.mediaList) == null || (galleryModel2 = (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount)) == null) ? null : galleryModel2.getFilePath());
                if (mediaThumbnail == null) {
                    return unit;
                }
                mediaThumbnail.recycle();
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outHeight = 10;
                options.outWidth = 10;
                FullMediaAdapter fullMediaAdapter3 = activity.galleryData;
                ArrayList arrayList3;
                GalleryModel galleryModel3;
                Bitmap decodeFile = BitmapFactory.decodeFile((fullMediaAdapter3 == null || (arrayList3 = fullMediaAdapter3.mediaList) == null || (galleryModel3 = (GalleryModel) arrayList3.get(activity.getViewModel().pendingCount)) == null) ? null : galleryModel3.getFilePath(), options);
                if (decodeFile == null) {
                    return unit;
                }
                decodeFile.recycle();
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; both
            // catches print the message and return before the screenshot check is launched.
            System.out.println((Object) e.getMessage());
            return unit;
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            return unit;
        }
        // The file decodes, so go on with the screenshot check
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotCheckTask(activity, null));
        // launch does not wait for ScreenshotCheckTask, so this coroutine ends right after
        // starting it.
        return unit;
    }
}
