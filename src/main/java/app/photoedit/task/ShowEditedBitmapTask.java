/*
 * Puts a decoded bitmap into the photo editor: stores it as the activity's originalBitmap, shows
 * it in the panel holder's image view and hides the panel. It then starts a BatchFilterJob on
 * GalleryUtils.ioScope over the result of scaleBitmap with 1000, or over the bitmap itself when
 * scaleBitmap returns null. Next it reads the editOpenType preference; for values 1, 3, 4 and 5 it
 * posts a PhotoEditActionRunnable to the image view and resets the preference to -1.
 * DecodeEditBitmapTask launches this task on mediaScope after a successful decode and downscale.
 */
package app.photoedit.task;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.fenrotec.BatchFilterJob;
import app.fenrotec.FilterEditorViewModel;
import app.panel.ActivityPanelHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.prefs2.IntPref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowEditedBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;
    public final Bitmap bitmap;

    public ShowEditedBitmapTask(PhotoEditActivity photoEditActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowEditedBitmapTask(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowEditedBitmapTask showEditedBitmapTask = (ShowEditedBitmapTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showEditedBitmapTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity photoEditActivity = activity;
        // Cleared before the bitmap is stored; nothing in this task sets it back.
        photoEditActivity.isEnabled = false;
        Bitmap bitmap = this.bitmap;
        // originalBitmap is replaced even when the bitmap is null or recycled; SaveEditedImageTask
        // later filters this same field.
        photoEditActivity.originalBitmap = bitmap;
        try {
            // A recycled bitmap is not handed to the view, so the view keeps its previous image; a
            // null bitmap is passed through.
            if (bitmap == null || !bitmap.isRecycled()) {
                ActivityPanelHolder activityPanelHolder = photoEditActivity.viewHolder;
                if (activityPanelHolder != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) activityPanelHolder.imageView;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageBitmap(photoEditActivity.originalBitmap);
                    }
                }
            }
        } catch (Exception e) {
            // Display errors are only printed, so hiding the panel and starting the filter job
            // still happen.
            System.out.println(e.getMessage());
        }
        ActivityPanelHolder activityPanelHolder2 = photoEditActivity.viewHolder;
        View findViewById = activityPanelHolder2 != null ? (FrameLayout) activityPanelHolder2.panel : null;
        if (findViewById != null) {
            // 8 is View.GONE: the panel is removed from layout, not just made invisible.
            findViewById.setVisibility(8);
        }
        FilterEditorViewModel stickerHelper = photoEditActivity.getStickerHelper();
        // When scaleBitmap returns null, the full bitmap is used instead; if both are null,
        // checkNotNullParameter below throws before the job is launched.
        Bitmap scaleBitmap = PhotoEditActivity.scaleBitmap(photoEditActivity, bitmap, 1000);
        Bitmap bitmap2 = bitmap;
        scaleBitmap = scaleBitmap != null ? scaleBitmap : bitmap2;
        PhotoEditCallback photoEditCallback = new PhotoEditCallback(photoEditActivity, 4);
        // getClass() dereferences the view model, so a null stickerHelper throws here.
        stickerHelper.getClass();
        Intrinsics.checkNotNullParameter(scaleBitmap, "bitmap");
        // The filter job runs on ioScope, not mediaScope, and reports back through
        // PhotoEditCallback with code 4.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatchFilterJob(scaleBitmap, photoEditActivity, stickerHelper, photoEditCallback, null));
        IntPref editOpenType = photoEditActivity.getMainViewModel().getEditOpenType();
        // -1 is the default when nothing is stored. A missing preference leaves valueOf null, and
        // like -1 or 2 it matches no branch.
        Integer valueOf = editOpenType != null ? editOpenType.read(-1) : null;
        // Maps editOpenType to a runnable code: 1 to 1, 3 to 2, 4 to 3 and 5 to 4. For example, a
        // stored 4 posts PhotoEditActionRunnable(activity, 3). Each branch acts only when
        // cropAdapter is set; otherwise the stored value is kept for a later run.
        if (valueOf == null || valueOf.intValue() != 1) {
            if (valueOf == null || valueOf.intValue() != 3) {
                if (valueOf == null || valueOf.intValue() != 4) {
                    if (valueOf != null && valueOf.intValue() == 5 && photoEditActivity.cropAdapter != null) {
                        ActivityPanelHolder activityPanelHolder3 = photoEditActivity.viewHolder;
                        if (activityPanelHolder3 != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) activityPanelHolder3.imageView;
                            if (appCompatImageView2 != null) {
                                // post queues the runnable on the view's message queue, so it runs
                                // later on the UI thread rather than inline.
                                appCompatImageView2.post(new PhotoEditActionRunnable(photoEditActivity, 4));
                            }
                        }
                        // The reset to -1 happens even when the view holder or image view is
                        // missing and nothing was posted, so the requested action is then dropped.
                        IntPref editOpenType2 = photoEditActivity.getMainViewModel().getEditOpenType();
                        if (editOpenType2 != null) {
                            editOpenType2.write(-1);
                        }
                    }
                } else if (photoEditActivity.cropAdapter != null) {
                    ActivityPanelHolder activityPanelHolder4 = photoEditActivity.viewHolder;
                    if (activityPanelHolder4 != null) {
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) activityPanelHolder4.imageView;
                        if (appCompatImageView3 != null) {
                            appCompatImageView3.post(new PhotoEditActionRunnable(photoEditActivity, 3));
                        }
                    }
                    IntPref editOpenType3 = photoEditActivity.getMainViewModel().getEditOpenType();
                    if (editOpenType3 != null) {
                        editOpenType3.write(-1);
                    }
                }
            } else if (photoEditActivity.cropAdapter != null) {
                ActivityPanelHolder activityPanelHolder5 = photoEditActivity.viewHolder;
                if (activityPanelHolder5 != null) {
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) activityPanelHolder5.imageView;
                    if (appCompatImageView4 != null) {
                        appCompatImageView4.post(new PhotoEditActionRunnable(photoEditActivity, 2));
                    }
                }
                IntPref editOpenType4 = photoEditActivity.getMainViewModel().getEditOpenType();
                if (editOpenType4 != null) {
                    editOpenType4.write(-1);
                }
            }
        } else if (photoEditActivity.cropAdapter != null) {
            ActivityPanelHolder activityPanelHolder6 = photoEditActivity.viewHolder;
            if (activityPanelHolder6 != null) {
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) activityPanelHolder6.imageView;
                if (appCompatImageView5 != null) {
                    appCompatImageView5.post(new PhotoEditActionRunnable(photoEditActivity, 1));
                }
            }
            IntPref editOpenType5 = photoEditActivity.getMainViewModel().getEditOpenType();
            if (editOpenType5 != null) {
                editOpenType5.write(-1);
            }
        }
        return Unit.INSTANCE;
    }
}
