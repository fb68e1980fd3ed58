/*
 * Runs as a coroutine body that renders the current adjustment slider values onto the activity's
 * original bitmap and saves the result as a PNG. It reads four slider values from the sticker
 * helper, turns each into an intensity on the matching adjustment object, and hands the list to a
 * BitmapAdjuster. The outcome picks one follow-up coroutine in GalleryUtils.mediaScope:
 * ApplyBitmapShowPanelTask on success, ShowEditorPanelTask when no bitmap is produced,
 * RefreshEditorPanelTask on OutOfMemoryError and ShowEditorControlsTask on any other exception.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.adjustment.Adjustment;
import app.adjustment.AdjustmentList;
import app.adjustment.LabelAdjustment;
import app.processing.BitmapAdjuster;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ApplyAdjustmentsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public ApplyAdjustmentsTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        activity = photoEditActivity;
    }
    public final PhotoEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyAdjustmentsTask(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyAdjustmentsTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        int i = PhotoEditActivity.DEFAULT_MODE;
        activity.getClass();
        BitmapAdjuster bitmapAdjuster = new BitmapAdjuster(activity);
        ArrayList arrayList = new ArrayList();
        Adjustment adjustment = activity.getStickerHelper().currentFilePath;
        Object value = activity.getStickerHelper().scrollToTop.getValue();
        // A null slider value throws NullPointerException here; this happens outside the try
        // block, so none of the fallback tasks are launched for it.
        Intrinsics.checkNotNull(value);
        // Slider to intensity is value * 4 / 100: 25 gives 1.0, 10 gives 0.4, 0 gives 0.0. The
        // intensity field is written first and the same number is passed to update with the
        // adjustment's key.
        adjustment.update(adjustment.intensity = (((Number) value).floatValue() * 4) / 100, adjustment.key);
        arrayList.add(adjustment);
        Adjustment adjustment2 = activity.getStickerHelper().binding2;
        Object value2 = activity.getStickerHelper().optionType.getValue();
        Intrinsics.checkNotNull(value2);
        adjustment2.update(adjustment2.intensity = (((Number) value2).floatValue() * 4) / 100, adjustment2.key);
        arrayList.add(adjustment2);
        Adjustment adjustment3 = activity.getStickerHelper().countryCode;
        Object value3 = activity.getStickerHelper().isSingleSelect.getValue();
        Intrinsics.checkNotNull(value3);
        adjustment3.update(adjustment3.intensity = (((Number) value3).floatValue() * 4) / 100, adjustment3.key);
        arrayList.add(adjustment3);
        LabelAdjustment labelAdjustment = activity.getStickerHelper().DEFAULT_TYPE;
        Object value4 = activity.getStickerHelper().isDeleteAction.getValue();
        Intrinsics.checkNotNull(value4);
        labelAdjustment.update(labelAdjustment.intensity = (((Number) value4).floatValue() * 4) / 100, labelAdjustment.key);
        arrayList.add(labelAdjustment);
        try {
            bitmapAdjuster.setAdjustments(new AdjustmentList(arrayList));
            Bitmap bitmap = activity.originalBitmap;
            Bitmap adjust;
            // A recycled original bitmap is treated like a failed adjustment and routed to
            // ShowEditorPanelTask rather than passed to the adjuster.
            if (bitmap != null && bitmap.isRecycled()) {
                adjust = null;
            } else {
                adjust = bitmapAdjuster.adjust(activity.originalBitmap);
            }
            if (adjust == null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEditorPanelTask(activity, null));
            } else {
                // Opening the file can throw FileNotFoundException, which the Exception handler
                // below catches.
                FileOutputStream fileOutputStream = new FileOutputStream(activity.editedImagePath);
                try {
                    Bitmap bitmap2 = adjust;
                    // PNG is lossless, so the quality of 100 has no effect; a false return becomes
                    // an IOException that reaches the Exception handler.
                    if (!bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        throw new IOException("PNG compression failed");
                    }
                    // The exit-confirm flag and the follow-up task are set only once compress has
                    // succeeded.
                    activity.showExitConfirm = true;
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBitmapShowPanelTask(activity, adjust, null));
                } catch (Throwable th) {
                    // Closes the stream while rethrowing the original error, as a Kotlin use block
                    // does; on success the stream is closed with no cause below.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th);
                    }
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            }
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshEditorPanelTask(activity, null));
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEditorControlsTask(activity, null));
        }
        return Unit.INSTANCE;
    }
}
