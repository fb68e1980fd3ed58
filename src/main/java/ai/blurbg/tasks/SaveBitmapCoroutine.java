/*
 * SaveBitmapCoroutine is a coroutine body that ColorSplashAction's click handler launches on
 * ioScope to export the edited image. It captures the bottomBar view as a bitmap and scales it
 * when scaledSize is set. It writes the result as PNG to the path it builds from the activity's
 * filePath and stores that path in afterImageUrl. On both success and Exception paths it ends by
 * launching ColorSplashProgressTask on mediaScope, and a failure also shows a toast and clears
 * resultPending. The body has no suspension points, so one invokeSuspend call does all the work.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import app.media.tasks.BitmapUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.helper.ActivityHelper;
import miretix.util.NotificationUtils;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity that supplies binding, scaledSize and filePath, and receives afterImageUrl and
     * resultPending changes.
     */
    public final ColorSplashActivity activity;

    /**
     * super(2, continuation) sets the arity to two (scope and continuation).
     */
    public SaveBitmapCoroutine(ColorSplashActivity colorSplashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorSplashActivity;
    }

    /**
     * invoke builds a fresh instance through create and runs invokeSuspend with Unit straight
     * away; the body never suspends, so the whole save is done before Unit is returned.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Only the activity is carried into the new instance, and the scope argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ColorSplashActivity colorSplashActivity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed Result, its exception is rethrown here before
        // any work starts.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap2 = null;
        try {
            CropPanelHolder cropPanelHolder = colorSplashActivity.binding;
            if (cropPanelHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The snapshot is kept in bitmap2 outside the inner branch, so the step after the try
            // can recycle it. A null or zero-sized snapshot skips the write and still reaches that
            // step.
            bitmap2 = BitmapUtilsKt.getBitmapFromView(cropPanelHolder.bottomBar);
            // Only a non-empty snapshot is scaled and written out.
            if (bitmap2 != null && bitmap2.getWidth() > 0 && bitmap2.getHeight() > 0) {
                ActivityHelper activityHelper = colorSplashActivity.scaledSize;
                ActivityHelper activityHelper3;
                // Each dimension uses scaledSize's value only when it is non-null and positive,
                // and otherwise the snapshot's own size. For example, scaledSize (1080, 0) with a
                // 720x1280 snapshot gives 1080x1280.
                int intValue = (activityHelper != null ? (Integer) activityHelper.first : null) != null ? ((Number) activityHelper.first).intValue() > 0 ? (activityHelper3 = colorSplashActivity.scaledSize) != null ? ((Number) activityHelper3.first).intValue() : bitmap2.getWidth() : bitmap2.getWidth() : bitmap2.getWidth();
                ActivityHelper activityHelper2 = colorSplashActivity.scaledSize;
                ActivityHelper activityHelper4;
                int intValue2 = (activityHelper2 != null ? (Integer) activityHelper2.second : null) != null ? ((Number) activityHelper2.second).intValue() > 0 ? (activityHelper4 = colorSplashActivity.scaledSize) != null ? ((Number) activityHelper4.second).intValue() : bitmap2.getHeight() : bitmap2.getHeight() : bitmap2.getHeight();
                Bitmap bitmap;
                // A scaled copy is made whenever scaledSize is non-null, even if both dimensions
                // fell back to the snapshot size. Later the code compares bitmap to bitmap2 by
                // reference to decide whether to recycle.
                if (colorSplashActivity.scaledSize != null) {
                    bitmap = Bitmap.createScaledBitmap(bitmap2, intValue, intValue2, false);
                    Intrinsics.checkNotNull(bitmap);
                } else {
                    bitmap = bitmap2;
                }
                // The folder is filePath's parent, or "" when filePath has no parent. The folder
                // and file name go to generateUniqueFilePath, whose result becomes the output
                // path.
                File parentFile = new File(colorSplashActivity.filePath).getParentFile();
                String path = parentFile != null ? parentFile.getPath() : null;
                if (path == null) {
                    path = "";
                }
                String name = new File(colorSplashActivity.filePath).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String fileFolderName = GalleryUtils.generateUniqueFilePath(path, name);
                Intrinsics.checkNotNullParameter(fileFolderName, "<set-?>");
                // afterImageUrl is set before the file is opened, so it holds the new path even if
                // the write later fails.
                colorSplashActivity.afterImageUrl = fileFolderName;
                FileOutputStream fileOutputStream = new FileOutputStream(colorSplashActivity.afterImageUrl);
                try {
                    // The image is written as PNG, and a false return from compress is turned into
                    // an IOException.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        throw new IOException("Bitmap could not be written");
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        NotificationUtils.closeFinally(fileOutputStream, th);
                        if (bitmap != bitmap2) {
                            bitmap.recycle();
                        }
                        throw th2;
                    }
                }
                // On success the stream is closed with no error, and a scaled copy is recycled
                // because it was only needed for the write.
                NotificationUtils.closeFinally(fileOutputStream, null);
                if (bitmap != bitmap2) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e3) {
            // Any Exception from capture, path building, opening or writing is printed and a
            // generic toast is shown. resultPending is cleared, the progress task is launched, and
            // the method returns before the recycle step. An Error such as OutOfMemoryError is not
            // caught here.
            String message3 = e3.getMessage();
            System.out.println((Object) message3);
            String string = colorSplashActivity.getResources().getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(colorSplashActivity, string);
            colorSplashActivity.resultPending = false;
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorSplashProgressTask(colorSplashActivity, null));
            return Unit.INSTANCE;
        }
        try {
            // The snapshot is recycled after a write and also after a skipped write, unless it is
            // null or already recycled.
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
            // A failed recycle clears resultPending but still goes on to launch the progress task.
            colorSplashActivity.resultPending = false;
        }
        // The progress task runs on mediaScope after both successful and skipped writes.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorSplashProgressTask(colorSplashActivity, null));
        return Unit.INSTANCE;
    }
}
