/*
 * Wraps one of two screen actions as a no-argument Kotlin function, choosing between them by the
 * int passed with the face detection activity. invoke always returns Unit after calling runAction,
 * which branches on the same id. Id 0 opens the avatar processing screen with the saved image and
 * then finishes the current screen. Any other id clicks the toolbar's primary button when online,
 * or opens system settings when offline.
 */
package app.camera;

import android.content.Intent;
import android.view.View;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.VideoProfileResolver;
import app.binding2.EditorToolbarBinding;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarProcessingLauncher extends Lambda implements Function0 {
    /**
     * Selects the branch in runAction. It is 0 for the launch path and any other value for the
     * button-or-settings path.
     */
    public final int switchId;
    public final FaceDetectionActivity activity;

    public AvatarProcessingLauncher(FaceDetectionActivity faceDetectionActivity, int i) {
        super(0);
        this.switchId = i;
        this.activity = faceDetectionActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases call runAction, so the id only matters inside runAction.
        switch (this.switchId) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int i = this.switchId;
        final FaceDetectionActivity faceDetectionActivity = this.activity;
        switch (i) {
            case 0:
                // Processing is cleared before leaving the screen; the saved path is savedImagePath.
                faceDetectionActivity.isProcessing = false;
                // IS_FROM_DEEPLINK is copied from this screen's own launch intent and defaults to
                // false, so the next screen sees the same origin. Data source and category id are
                // passed along unchanged.
                faceDetectionActivity.startActivity(new Intent(faceDetectionActivity, AvatarProcessingActivity.class).putExtra(faceDetectionActivity.getResources().getString(R.string.AI_TYPE), faceDetectionActivity.getResources().getString(R.string.AVATAR_FACE_SWAP_AI)).putExtra(faceDetectionActivity.getResources().getString(R.string.FILE_PATH), faceDetectionActivity.savedImagePath).putExtra(faceDetectionActivity.getResources().getString(R.string.IS_FROM_DEEPLINK), faceDetectionActivity.getIntent().getBooleanExtra(faceDetectionActivity.getString(R.string.IS_FROM_DEEPLINK), false)).putExtra(faceDetectionActivity.getString(R.string.DATAFROM), faceDetectionActivity.dataFrom).putExtra(faceDetectionActivity.getString(R.string.key_category_id), faceDetectionActivity.categoryId));
                // Finishing takes the detection screen off the back stack, so going back from
                // processing does not return here.
                faceDetectionActivity.finish();
                return;
            default:
                // Each nested null check stops quietly if the binding, the toolbar binding or the
                // button is absent, and then no click is made.
                if (GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                    VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                    if (videoProfileResolver != null) {
                        EditorToolbarBinding editorToolbarBinding = (EditorToolbarBinding) videoProfileResolver.sizes;
                        if (editorToolbarBinding != null) {
                            View customEditorBtn = editorToolbarBinding.primaryButton;
                            if (customEditorBtn != null) {
                                customEditorBtn.performClick();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }

                // When offline, the general settings screen is started through the activity's
                // launcher so the user can turn on a connection.
                Intent intent = new Intent("android.settings.SETTINGS");
                faceDetectionActivity.pickImageLauncher.launch(intent, null);
                return;
        }
    }
}
