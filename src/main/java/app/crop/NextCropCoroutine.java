package app.crop;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.custom.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

import app.animation.ViewState;
import app.avatar.ui.ScanCompletedHandler;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The crop screen's "next" work, on ioScope: cuts the framed part out of the crop view, writes it
 * as a PNG in the app's files and has it scanned; the scan callback (ScanCompletedHandler kind 1)
 * goes on to the interstitial and the AI tool. Without a picture, or when writing fails, the
 * loading layout is hidden again.
 */
public final class NextCropCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropActivity activity;

    public NextCropCoroutine(CropActivity cropActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cropActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NextCropCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NextCropCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CropActivity cropActivity = this.activity;
        ViewState viewState = cropActivity.viewState;
        CropImageView cropImageView = viewState != null ? (CropImageView) viewState.tertiary : null;
        Bitmap bitmap = cropImageView != null ? cropImageView.getCroppedBitmap(cropActivity) : null;
        if (bitmap != null) {
            File folder = new File(cropActivity.getFilesDir(), "crop");
            folder.mkdirs();
            File file = new File(folder, "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                String path = file.getAbsolutePath();
                MediaScannerConnection.scanFile(cropActivity, new String[]{path}, null, new ScanCompletedHandler(1, cropActivity, path));
                return Unit.INSTANCE;
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingCoroutine(cropActivity, null));
        return Unit.INSTANCE;
    }
}
