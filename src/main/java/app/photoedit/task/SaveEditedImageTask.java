/*
 * Applies the filter chosen in the activity's filter list to originalBitmap, writes the result as
 * PNG over editedImagePath, then launches a UI task on GalleryUtils.mediaScope. A successful write
 * sets showExitConfirm and launches ApplyBitmapHidePanelTask with the filtered bitmap. A null
 * filter result launches HidePhotoEditPanelTask, an OutOfMemoryError launches HideEditorPanelTask
 * and any other Exception launches HidePhotoEditControlsTask. cropHelper must be set before this
 * runs, as it supplies both the filter list and the selected position.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import java.io.FileOutputStream;
import java.util.List;

import app.adapters.FilterAdapter;
import app.animation.update.ColorListAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.filter.FilterProcessor;
import app.gallery.task.GalleryUtils;
import app.model5.FiltersNavItemData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveEditedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    public SaveEditedImageTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEditedImageTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveEditedImageTask saveEditedImageTask = (SaveEditedImageTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveEditedImageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity photoEditActivity = activity;
        // With no cropHelper, nothing is filtered or written and no follow-up task is launched, so
        // no panel is hidden.
        if (photoEditActivity.cropHelper == null) {
            return Unit.INSTANCE;
        }
        FilterProcessor filterProcessor = new FilterProcessor(photoEditActivity);
        Bitmap bitmap = null;
        try {
            ColorListAdapter colorListAdapter = photoEditActivity.cropHelper;
            Intrinsics.checkNotNull(colorListAdapter);
            // The same cropHelper object is read both as a ColorListAdapter for its item list and
            // as a FilterAdapter for selectedPosition.
            List list = colorListAdapter.differ.items;
            FilterAdapter filterAdapter = photoEditActivity.cropHelper;
            Intrinsics.checkNotNull(filterAdapter);
            // A selectedPosition outside the list throws IndexOutOfBoundsException, which the
            // Exception catch handles as a failed save.
            filterProcessor.setFilter(((FiltersNavItemData) list.get(filterAdapter.selectedPosition)).filter);
            Bitmap bitmap2 = photoEditActivity.originalBitmap;
            // A recycled originalBitmap is skipped, so bitmap stays null and the hide-panel branch
            // runs; a null originalBitmap is still passed to applyFilter.
            if (bitmap2 == null || !bitmap2.isRecycled()) {
                bitmap = filterProcessor.applyFilter(photoEditActivity.originalBitmap);
            }
            if (bitmap == null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HidePhotoEditPanelTask(photoEditActivity, null));
            } else {
                // Write the filtered bitmap as PNG to the edit path
                FileOutputStream fileOutputStream = new FileOutputStream(photoEditActivity.editedImagePath);
                // A path that cannot be opened throws FileNotFoundException from the stream
                // constructor before this try, and the save ends in HidePhotoEditControlsTask.
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    photoEditActivity.showExitConfirm = true;
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBitmapHidePanelTask(photoEditActivity, bitmap, null));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the stream and attaches any close failure to the original
                        // throwable before rethrowing it. An error during compress or launch
                        // therefore still reaches the outer catches.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th2;
                    }
                }
                // An IOException from closing here reaches the Exception catch after
                // ApplyBitmapHidePanelTask has already been launched, so both follow-up tasks can
                // run.
                CloseableKt.closeFinally(fileOutputStream, null);
            }
        } catch (OutOfMemoryError e) {
            System.out.println(e.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideEditorPanelTask(photoEditActivity, null));
        } catch (Exception e2) {
            System.out.println(e2.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HidePhotoEditControlsTask(photoEditActivity, null));
        }
        return Unit.INSTANCE;
    }
}
