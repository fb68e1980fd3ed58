package app.camera;

import android.content.Intent;

import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.commons.activities.UploadPhotosActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks.ClickListener;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The upload screen's photo source choice (the lines of ThumbnailClickHandler2 kind 2): the camera
 * route opens the camera for a result, a picked file goes to the face check with the category.
 */
public final class UploadSourceCallback extends Lambda<Object> implements ClickListener {
    public final UploadPhotosActivity target;

    public UploadSourceCallback(UploadPhotosActivity target) {
        super(3);
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        String filePath = (String) first;
        String folderPath = (String) second;
        // Unboxing throws NullPointerException if third is null.
        boolean useCamera = (Boolean) third;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(folderPath, "folderPath");
        // Both paths require filePath and folderPath to be non-null. The camera path
        // uses neither.
        if (useCamera) {
            UploadPhotosActivity activity = this.target;
            activity.photoPickerLauncher.launch(new Intent(activity, CameraActivity.class)
                    .putExtra(GalleryUtils.getStringRes(activity, R.string.key_category_id), activity.categoryId), null);
        } else {
            UploadPhotosActivity activity = this.target;
            Intent intent = new Intent(activity, com.belvinix.commons.activities.FaceDetectionActivity.class);
            intent.putExtra(GalleryUtils.getStringRes(activity, R.string.FILE_PATH), filePath);
            intent.putExtra(GalleryUtils.getStringRes(activity, R.string.key_category_id),
                    activity.categoryId);
            activity.startActivity(intent);
            // finish removes this screen, so Back from face detection does not return
            // to the upload screen.
            activity.finish();
        }
        return unit;
    }
}
