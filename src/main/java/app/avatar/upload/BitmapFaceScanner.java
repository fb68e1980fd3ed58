/*
 * View model that holds an AvatarApi, which AvatarUploadCoroutine reads as owner.fragment when it
 * builds a request, and that runs face detection on a bitmap. detectFace reports through a
 * two-argument callback. A null bitmap is answered at once with FALSE and the something-went-wrong
 * string. A non-null one is wrapped as a BitmapInput and passed to the detector, whose success and
 * failure listeners forward the outcome to the same callback.
 */
package app.avatar.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ai.editor.AiImageCallback;
import app.callbacks.CallbackDispatcher;
import app.camera.TaskResultListener;
import kotlin.jvm.internal.Intrinsics;
import face.detection.FaceDetectionModule;

import app.flow2.AvatarApi;
import kotlin.jvm.functions.Function2;
import app.gallery.task.GalleryUtils;
import app.viewmodel2.MainViewModel;
import app.vision.BitmapInput;

public final class BitmapFaceScanner extends MainViewModel {
    public final AvatarApi fragment;

    public BitmapFaceScanner(AvatarApi avatarApi) {
        this.fragment = avatarApi;
    }

    public final void detectFace(Context context, FaceDetectionModule faceDetector, Bitmap bitmap, Function2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (bitmap != null) {
            BitmapInput fromBitmap = BitmapInput.fromBitmap(bitmap);
            // The same BitmapInput given to the detector also goes to the success handler, along
            // with this view model and the context.
            faceDetector.detect(fromBitmap).addOnSuccessListener(new TaskResultListener(6, new AiImageCallback(callback, context, this, fromBitmap, 1))).addOnFailureListener(new CallbackDispatcher(29, callback, context));
            return;
        }
        callback.invoke(Boolean.FALSE, GalleryUtils.getStringRes(context, R.string.something_went_wrong));
    }
}
