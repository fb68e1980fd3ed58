/*
 * Handles the two outcomes of writing a camera capture to one fixed file. On success it decodes
 * that file into the image view found under the activity's binding, then passes the file to the
 * callback. On failure it clicks a binding image view, shows a toast and prints the trace.
 */
package app.camera;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvinix.commons.activities.CameraActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.resource.close.CloseException;
import kotlin.jvm.functions.Function1;

public final class CameraErrorHandler {
    public final CameraActivity activity;
    public final File file;
    public final Function1 listener;

    public CameraErrorHandler(CameraActivity cameraActivity, File file, Function1 captureCallback) {
        this.activity = cameraActivity;
        this.file = file;
        this.listener = captureCallback;
    }

    /** The picture is in the file: the still pane shows it, and the listener switches to that pane. */
    public final void onImageSaved() {
        GalleryDao binding = this.activity.viewBinding;
        if (binding != null) {
            ImageView still = ((View) binding.clearStatement).findViewById(R.id.ivCapturedImage);
            // decodeFile reads the whole image at full size and returns null when the file cannot
            // be decoded, which leaves the view empty.
            still.setImageBitmap(BitmapFactory.decodeFile(this.file.getPath()));
        }
        // Runs even when the binding is null, so the callback receives the file whether or not it
        // was shown.
        this.listener.invoke(this.file);
    }

    public final void onError(CloseException e) {
        GalleryDao galleryDao;
        AppCompatImageView appCompatImageView;
        CameraActivity cameraActivity = this.activity;
        if ((galleryDao = cameraActivity.viewBinding) != null && (appCompatImageView = (AppCompatImageView) galleryDao.imageView) != null) {
            appCompatImageView.performClick();
        }
        GalleryUtils.showToast(this.activity, GalleryUtils.getString(this.activity, R.string.something_went_wrong_try_again_later));
        e.printStackTrace();
    }

}
