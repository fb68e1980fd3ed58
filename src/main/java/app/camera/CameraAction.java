/*
 * Packages one of two camera-screen actions as a no-argument Kotlin function, chosen by the
 * integer given to the constructor. invoke hands off to doAction and returns Unit. Action 0 opens
 * AvatarProcessingActivity with the activity's cached file path, category id and deep-link flag,
 * then finishes the activity. Any other id opens the system settings screen when there is no
 * connectivity, or otherwise clicks the bound generate button.
 */
package app.camera;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraAction extends Lambda implements Function0 {
    public final int actionId;
    public final CameraActivity activity;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call doAction, which is where the id is actually checked.
        switch (this.actionId) {
            case 0:
                doAction();
                return unit;
            default:
                doAction();
                return unit;
        }
    }

    public CameraAction(CameraActivity cameraActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = cameraActivity;
    }

    public final void doAction() {
        int i = this.actionId;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                // The deep-link flag is read from the activity's incoming intent, defaulting to
                // false, and is passed on unchanged to the next screen.
                cameraActivity.startActivity(new Intent(cameraActivity, (Class<?>) AvatarProcessingActivity.class).putExtra(cameraActivity.getResources().getString(R.string.AI_TYPE), cameraActivity.getResources().getString(R.string.AVATAR_FACE_SWAP_AI)).putExtra(cameraActivity.getResources().getString(R.string.FILE_PATH), cameraActivity.cachedString).putExtra(cameraActivity.getResources().getString(R.string.IS_FROM_DEEPLINK), cameraActivity.getIntent().getBooleanExtra(cameraActivity.getString(R.string.IS_FROM_DEEPLINK), false)).putExtra(GalleryUtils.getStringRes(cameraActivity, R.string.key_category_id), cameraActivity.categoryId));
                cameraActivity.finishWithResult();
                return;
            default:
                // With no connectivity, the settings screen is launched through galleryLauncher
                // instead of starting generation.
                if (!GalleryUtils.isInternetAvailable(cameraActivity)) {
                    cameraActivity.galleryLauncher.launch(new Intent("android.settings.SETTINGS"), null);
                    return;
                }
                GalleryDao cameraActivityBinding = cameraActivity.viewBinding;
                // If the binding or its button is null, the action does nothing.
                if (cameraActivityBinding != null) {
                    AppCompatImageView generateButton = (AppCompatImageView) cameraActivityBinding.flagStatement;
                    if (generateButton != null) {
                        generateButton.performClick();
                    }
                }
                return;
        }
    }
}
