/*
 * Routes a dialog's dismissal to one of several screens or dialogs, chosen by the kind fixed at
 * construction. Each case casts the stored target to the type its kind expects and checks that it
 * is not null. It then finishes an activity, runs a callback the target holds, or restores part of
 * the target's UI. The handler holds only its two final fields and keeps no state between calls.
 */
package app.camera;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.commons.activities.FaceDetectionActivity;

import android.content.DialogInterface;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.panel.ActivityPanelHolder;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import photo.ui.layout.EditorLayoutBinding;
import app.album.dialog.AdLoadingDialog;
import app.binding2.EditorToolbarBinding;
import app.dialog.MediaDialog;
import app.dialog.PropertyDialog;
import app.permission.dialog.PermissionRequiredDialog;
import com.selvenor.presentation.activity.GuideActivity;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One dismiss listener for several dialogs; kind picks the behaviour and the type target is cast
 * to. The start set's kinds are here (0: the camera's limit dialog closes the screen, 1: the face check's limit dialog closes the screen, 4: the permission-required dialog reports its close, 5: the guide screen closes with its dialog, 6 and 9: the details dialog's close callback, 12: the
 * ad-loading dialog's callback, 13: the media list's select-all comes back); the others are
 * DismissHandler2.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Fixed per instance and must match the runtime type of target, or the cast in onDismiss
     * throws ClassCastException when the dialog closes.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve every kind; a null target passes the cast but is
     * rejected by the not-null check in its case.
     */
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The dialog argument is ignored and only target is acted on; a kind with no case here, such
     * as 2, 10 or 11, makes the dismissal do nothing.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) target;
                int defaultFlag = CameraActivity.DEFAULT_FLAG;
                // A null target gets through the cast above, so this check is the one that rejects
                // it, before the activity is used.
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Ends the camera screen through finishWithResult rather than the plain finish
                // used by kinds 1, 3 and 5.
                cameraActivity.finishWithResult();
                return;
            case 1:
                FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) target;
                int defaultIndex = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(faceDetectionActivity, "this$0");
                faceDetectionActivity.finish();
                return;
            // Same close-the-screen behaviour as kinds 1 and 5, applied to the avatar processing
            // screen.
            case 3:
                AvatarProcessingActivity processingActivity = (AvatarProcessingActivity) target;
                int initialIndex = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(processingActivity, "this$0");
                processingActivity.finish();
                return;
            case 4:
                PermissionRequiredDialog requiredDialog = (PermissionRequiredDialog) target;
                int defaultFlag2 = PermissionRequiredDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(requiredDialog, "this$0");
                // The close callback runs before the dialog's own dismiss, so the owner hears of
                // the close first; onClose is invoked without a null test, unlike the optional
                // callback of kinds 6 and 9.
                requiredDialog.onClose.invoke();
                // Here the target is the dismissed dialog itself, so it dismisses itself after
                // reporting.
                requiredDialog.dismiss();
                return;
            case 5:
                GuideActivity guideActivity = (GuideActivity) target;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                guideActivity.finish();
                return;
            case 6:
                PropertyDialog propertyDialog = (PropertyDialog) target;
                int defaultType = PropertyDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(propertyDialog, "this$0");
                // onDismiss is optional: if the dialog was given none, closing it does nothing.
                // Kind 9 repeats this path unchanged.
                Function0 function0 = propertyDialog.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 8:
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) target;
                int defaultMode2 = PhotoEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Each link from the view holder down to divider1 may be null; any missing link
                // ends the dismissal quietly without tinting.
                ActivityPanelHolder holder = photoEditActivity.viewHolder;
                if (holder != null) {
                    EditorLayoutBinding binding = (EditorLayoutBinding) holder.binding;
                    if (binding != null) {
                        AppCompatImageView divider1 = (AppCompatImageView) binding.divider1;
                        if (divider1 != null) {
                            // Re-tints divider1 with the dialog colour, resolved against the
                            // activity's context through ContextCompat.
                            divider1.setColorFilter(ContextCompat.getColor(photoEditActivity, R.color.dialog_color));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                PropertyDialog propertyDialog2 = (PropertyDialog) target;
                int defaultType2 = PropertyDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(propertyDialog2, "this$0");
                Function0 function02 = propertyDialog2.onDismiss;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 12:
                AdLoadingDialog loadingDialog = (AdLoadingDialog) target;
                int defaultId = AdLoadingDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                // The callback is invoked without a null test, so the loading dialog must already
                // hold one when it is dismissed.
                loadingDialog.callback.invoke();
                return;
            // Closing the dialog makes the toolbar's select-all text tappable again.
            case 13:
                MediaListActivity mediaListActivity = (MediaListActivity) target;
                int defaultLimit = MediaListActivity.DEFAULT_LIMIT;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                ActivityMediaListBinding binding2 = mediaListActivity.binding;
                // A binding that is still null means the views were never set up; Kotlin's
                // uninitialized-property error is thrown instead of touching the toolbar, and the
                // throw that follows is never reached.
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) binding2.toolBarLayout).selectAllText.setEnabled(true);
                return;
            case 7:
                // The AI editors' offline dialog closed: its dismiss callback runs.
                MediaDialog offlineDialog = (MediaDialog) target;
                // For this kind the callback is stored in data; the cast throws if data holds
                // anything but a Function0.
                Intrinsics.checkNotNullParameter(offlineDialog, "this$0");
                ((Function0) offlineDialog.data).invoke();
                return;
            case 14:
                // The video player's property sheet closed: the player's callback resumes it.
                MediaDialog mediaDialog = (MediaDialog) target;
                // This kind reads its callback through getOwner() instead of the data field used
                // by kind 7.
                Intrinsics.checkNotNullParameter(mediaDialog, "this$0");
                ((Function0) mediaDialog.getOwner()).invoke();
                return;
        }
    }
}
