package app.camera;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

import app.album.dialog.AdLoadingDialog;
import app.binding.HomeScreenBinding;
import app.binding2.EditorToolbarBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.MediaDialog2;
import app.dialog.PropertyDialog;
import androidx.core.content.ContextCompat;
import app.panel.ActivityPanelHolder;
import app.compat.DialogCompat;
import app.permission.dialog.PermissionRequiredDialog;
import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import photo.ui.layout.EditorLayoutBinding;

/**
 * One dismiss listener shared by many screens. Kind picks the behaviour, and target must be an
 * instance of the class that kind casts to, or the cast throws ClassCastException.
 */
public final class DismissHandler2 implements DialogInterface.OnDismissListener {
    // Selects which of the shared dismiss behaviours this instance runs.
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind. This is the reverse of the field order.
     */
    public DismissHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) target;
                int defaultIndex = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(faceDetectionActivity, "this$0");
                faceDetectionActivity.finish();
                return;
            case 2:
                WelraTroResultSaveActivity resultSaveActivity = (WelraTroResultSaveActivity) target;
                int defaultKey = WelraTroResultSaveActivity.DEFAULT_KEY;
                Intrinsics.checkNotNullParameter(resultSaveActivity, "this$0");
                resultSaveActivity.finish();
                return;
            case 3:
                AvatarProcessingActivity processingActivity = (AvatarProcessingActivity) target;
                int initialIndex = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(processingActivity, "this$0");
                processingActivity.finish();
                return;
            case 7:
                MediaDialog2 mediaDialog = (MediaDialog2) target;
                int defaultMode = MediaDialog2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaDialog, "this$0");
                ((Function0) mediaDialog.data).invoke();
                return;
            case 8:
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) target;
                int defaultMode2 = PhotoEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Each link in the chain may be null, for example when the dialog outlives the
                // view. Any missing link silently skips the tint.
                ActivityPanelHolder holder = photoEditActivity.viewHolder;
                if (holder != null) {
                    EditorLayoutBinding binding = (EditorLayoutBinding) holder.binding;
                    if (binding != null) {
                        AppCompatImageView divider1 = (AppCompatImageView) binding.divider1;
                        if (divider1 != null) {
                            // Restores the divider tint to the dialog colour once the dialog is
                            // gone.
                            divider1.setColorFilter(ContextCompat.getColor(photoEditActivity, R.color.dialog_color));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                AllAlbumActivity allAlbumActivity = (AllAlbumActivity) target;
                int defaultSpan = AllAlbumActivity.DEFAULT_SPAN;
                Intrinsics.checkNotNullParameter(allAlbumActivity, "this$0");
                ActivityAllAlbumBinding videoProfileResolver = allAlbumActivity.binding;
                // The binding is set later, not in the constructor. If the dialog is dismissed
                // before it is assigned, throwLateinit raises an error naming "binding".
                if (videoProfileResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached. The explicit throw tells the compiler the branch ends, so the
                    // binding is non-null below.
                    throw null;
                }
                ((EditorToolbarBinding) videoProfileResolver.toolBarLayout).selectAllText.setEnabled(true);
                return;
            case 11:
                AlnoTorListActivity alnoTorListActivity = (AlnoTorListActivity) target;
                int defaultSize = AlnoTorListActivity.DEFAULT_SIZE;
                Intrinsics.checkNotNullParameter(alnoTorListActivity, "this$0");
                HomeScreenBinding homeScreenBinding = alnoTorListActivity.binding;
                if (homeScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) homeScreenBinding.listener).selectAllText.setEnabled(true);
                return;
            case 14:
                MediaDialog2 mediaDialog2 = (MediaDialog2) target;
                int defaultMode3 = MediaDialog2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mediaDialog2, "this$0");
                ((Function0) mediaDialog2.callback).invoke();
                return;
            default:
                // Every unlisted kind forwards the dismissed dialog to the compat helper together
                // with the target.
                DialogCompat dialogCompat = (DialogCompat) target;
                DialogCompat.onDismiss(dialogCompat, dialog);
                return;
        }
    }
}
