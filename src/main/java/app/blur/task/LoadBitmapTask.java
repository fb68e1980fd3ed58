/*
 * Decodes the image at imagePath for the blur editor and hands it to the image view, with loading
 * and error feedback. It first launches ShowLoadingTask on ToastUtils.mainScope and decodes the
 * file with BitmapFactory. A non-null result goes through BitmapUtils.normalizeBitmap and is then
 * posted to the binding's imageView inside an ActionRunnable. A null bitmap at either step
 * launches ShowCorruptedImageError. A thrown Exception or OutOfMemoryError is printed and reported
 * through BlurEditActivity.showError with the matching string resource.
 */
package app.blur.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.binding.BlurEditBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.ref.ObjectRef;
import app.runnable.ActionRunnable;
import app.utils.BitmapUtils;
import app.utils.ToastUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class LoadBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public LoadBitmapTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unlike the sibling tasks, invoke returns the body's own result, which every path below
        // makes Unit.
        return ((LoadBitmapTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new LoadBitmapTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final BlurEditActivity blurEditActivity = this.activity;
        // Launched without waiting, so the loading UI and the decode run independently. Nothing in
        // this method hides the loading UI again.
        BuildersKt.launch(ToastUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoadingTask(blurEditActivity, null));
        try {
            // Default options request no downsampling, so the file is decoded at its full size.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The mutable ObjectRef holds the bitmap so the same reference can go to
            // ActionRunnable below, which the view runs later on its UI thread.
            final ObjectRef bitmapRef = new ObjectRef();
            Bitmap decodeFile = BitmapFactory.decodeFile(blurEditActivity.imagePath, options);
            bitmapRef.element = decodeFile;
            if (decodeFile != null) {
                bitmapRef.element = BitmapUtils.normalizeBitmap(decodeFile, blurEditActivity.imagePath);
            }
            // Covers both a failed decode and normalizeBitmap returning null. The error task is
            // launched and the method returns without touching the view.
            if (bitmapRef.element == null) {
                BuildersKt.launch(ToastUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageError(blurEditActivity, null));
                return Unit.INSTANCE;
            }
            final BlurEditBinding binding = blurEditActivity.binding;
            // If binding or imageView is null, the decoded bitmap is not posted and no error is
            // shown.
            if (binding != null) {
                final View image = binding.imageView;
                if (image != null) {
                    // Hand the decoded bitmap over to the image view once it is ready
                    image.post(new ActionRunnable(2, bitmapRef, blurEditActivity));
                }
            }
        } catch (Exception ex) {
            String message = ex.getMessage();
            System.out.println(message);
            BlurEditActivity.showError(blurEditActivity, R.string.toast_corrupted_image);
        } catch (OutOfMemoryError error) {
            String message2 = error.getMessage();
            System.out.println(message2);
            BlurEditActivity.showError(blurEditActivity, R.string.outofmemory_msg);
        }
        return Unit.INSTANCE;
    }
}
