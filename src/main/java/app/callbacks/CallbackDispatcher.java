package app.callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many callback interfaces. kind picks the behaviour, and first and second hold
 * its values. The face check's failure listener is here (kind 29: a failed detection; first the
 * result callback, FaceDetectCallback in the original, second the context); the other kinds wait in
 * pending/ as CallbackDispatcher2.
 */
public final class CallbackDispatcher implements OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFailure(Exception e) {
        Function2 onFaceDetect = (Function2) this.first;
        Context context = (Context) this.second;
        // The exception is not passed on. The caller gets false and a localized generic message.
        onFaceDetect.invoke(Boolean.FALSE, GalleryUtils.getString(context, R.string.something_went_wrong));
    }
}
