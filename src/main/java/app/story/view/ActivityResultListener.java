/*
 * Handles the results of two activity launches made from StoryViewPhotoActivity, with the
 * constructor's type choosing the handler. For type 0, an OK result runs a network check that
 * continues into StoryActionHandler mode 2. Any other result hides the loading views and shows the
 * no-internet toast. For any other type, an OK result is checked as a picked image, and a usable
 * image opens MagicEraserActivity or CropActivity. Both handlers read the activity's binding,
 * storyAiDataList and currentIndex directly.
 */
package app.story.view;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.crop.view.CropActivity;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

import java.io.File;
import java.io.Serializable;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.image.ViewFinder;
import app.ui.holder2.StoryItemBinding;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements ActivityResultCallback {

    /**
     * Selects the handler: 0 goes to firstInstance and every other value goes to secondInstance.
     */
    public final int type;
    public final StoryViewPhotoActivity activity;
    public ActivityResultListener(StoryViewPhotoActivity activity, int i) {
        this.type=i;
        this.activity=activity;
    }

    private static void firstInstance(StoryViewPhotoActivity this$0, ActivityResult result) {
        // -1 is Activity.RESULT_OK. Only that code goes on to the network check; any other code
        // counts as a failure.
        if (result.getResultCode() == -1) {
            GalleryUtils.checkNetworkConnection(this$0, new StoryActionHandler(this$0, 2));
        } else {
            // binding may be null, so each view is fetched behind a null check.
            StoryItemBinding storyItemBinding = this$0.binding;
            View view = storyItemBinding != null ? storyItemBinding.loadingView : null;
            if (view != null) {
                // 8 is View.GONE, so the loading overlay is removed from layout, not only hidden.
                view.setVisibility(8);
            }
            StoryItemBinding storyItemBinding2 = this$0.binding;
            AppCompatImageView loadingImage = storyItemBinding2 != null ? storyItemBinding2.loadingImage : null;
            if (loadingImage != null) {
                loadingImage.setVisibility(8);
            }
            String string = this$0.getResources().getString(R.string.no_internet_connection);
            GalleryUtils.showToast(this$0, string);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast to ActivityResult assumes this callback is only registered for ActivityResult
        // contracts.
        switch (this.type){
            case 0:
                firstInstance(this.activity, (ActivityResult) obj);
                break;
                default:
                    secondInstance(this.activity, (ActivityResult) obj);
        }
    }

    private static void secondInstance(StoryViewPhotoActivity this$0, ActivityResult result) {
        if (result.getResultCode() == -1) {
            // currentIndex must be a valid index into storyAiDataList, because these three reads
            // run before any other check and get throws when it is out of range.
            String redirection = this$0.storyAiDataList.get(this$0.currentIndex).getRedirection();
            String subCategory = this$0.storyAiDataList.get(this$0.currentIndex).getSubCategory();
            boolean isPremium = this$0.storyAiDataList.get(this$0.currentIndex).isPremium();
            Intent intent = result.getData();
            String stringExtra;
            // A missing intent or path extra becomes an empty path. File("").length() is 0, so
            // that case ends at the corrupted-image toast.
            if (intent == null || (stringExtra = intent.getStringExtra(this$0.getResources().getString(R.string.PATH))) == null) {
                stringExtra = "";
            }
            GalleryModel galleryModels = null;
            if (intent != null) {
                String string = this$0.getResources().getString(R.string.DATA);
                // From API 33 the extra is read through getSerializableExtra(name, class). Below 33, the instanceof
                // check turns an extra of another type into null instead of a ClassCastException.
                if (Build.VERSION.SDK_INT >= 33) {
                    galleryModels = intent.getSerializableExtra(string, GalleryModel.class);
                } else {
                    Serializable serializableExtra = intent.getSerializableExtra(string);
                    galleryModels = serializableExtra instanceof GalleryModel ? (GalleryModel) serializableExtra : null;
                }
            }
            GalleryModel galleryModel = galleryModels;
            // Checks run in a fixed order: a missing model, media type 2, media type 16, the file
            // size, then HEIF. Each refusal shows one toast and stops.
            if (galleryModel == null) {
                String string2 = this$0.getResources().getString(R.string.toast_corrupted_image);
                GalleryUtils.showToast(this$0, string2);
            } else if (galleryModel.getMediaType() == 2) {
                String string3 = this$0.getResources().getString(R.string.toast_video);
                GalleryUtils.showToast(this$0, string3);
            } else if (galleryModel.getMediaType() == 16) {
                String string4 = this$0.getResources().getString(R.string.toast_file);
                GalleryUtils.showToast(this$0, string4);
            } else {
                File file = new File(stringExtra);
                // File.length() returns 0 for a file that does not exist, so this one test refuses
                // both missing and empty files.
                if (file.length() <= 0) {
                    String string5 = this$0.getResources().getString(R.string.toast_corrupted_image);
                    GalleryUtils.showToast(this$0, string5);
                } else {
                    // HEIF probing applies only to media type 1. Any exception is printed and the
                    // image is refused as damaged.
                    if (galleryModel.getMediaType() == 1 && ViewFinder.isHeifImage(galleryModel.getFilePath())) {
                        try {
                            // A result of 0 from checkHeifSupport refuses the image. A supported
                            // HEIF is still refused if no thumbnail can be decoded.
                            if (GalleryUtils.checkHeifSupport(galleryModel.getFilePath()) == 0) {
                                String string6 = this$0.getResources().getString(R.string.heif_image_toast);
                                GalleryUtils.showToast(this$0, string6);
                                return;
                            } else if (ImageUtils.getMediaThumbnail(this$0, galleryModel.getFilePath()) == null) {
                                String string7 = this$0.getResources().getString(R.string.heif_corrupted_image_toast);
                                GalleryUtils.showToast(this$0, string7);
                                return;
                            }
                        } catch (Exception e) {
                            System.out.println((Object) e.getMessage());
                            GalleryUtils.showToast(this$0, this$0.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    // Without storage access the method returns with no toast.
                    if (!SdCardUtils.hasStorageAccess(this$0)) {
                        return;
                    }
                    // Existence and size are checked again after the HEIF probe, just before the
                    // file is handed to the next screen.
                    if (file.exists() && file.length() > 0) {
                        // A redirection equal to the MAGIC_ERASER_AI string goes to
                        // MagicEraserActivity with the AI type, the file path and the premium
                        // flag. Every other redirection falls through to crop.
                        if (Intrinsics.areEqual(redirection, this$0.getResources().getString(R.string.MAGIC_ERASER_AI))) {
                            this$0.startActivity(new Intent(this$0, MagicEraserActivity.class).putExtra(this$0.getResources().getString(R.string.AI_TYPE), redirection).putExtra(this$0.getResources().getString(R.string.FILE_PATH), file.toString()).putExtra(this$0.getResources().getString(R.string.IS_PREMIUM), isPremium));
                            return;
                        }
                        // CropActivity receives the whole GalleryModel plus the AI type,
                        // subcategory and premium flag, with IS_FOR_AI_EDITOR set to true.
                        this$0.startActivity(new Intent(this$0, CropActivity.class).putExtra(this$0.getResources().getString(R.string.GALLERY_MODEL), galleryModel).putExtra(this$0.getResources().getString(R.string.AI_TYPE), redirection).putExtra(this$0.getResources().getString(R.string.AI_SUB_TYPE), subCategory).putExtra(this$0.getResources().getString(R.string.IS_FOR_AI_EDITOR), true).putExtra(this$0.getResources().getString(R.string.IS_PREMIUM), isPremium));
                        return;
                    }
                    // Reached only if the file vanished or emptied between the size check and the
                    // recheck.
                    String string8 = this$0.getString(R.string.this_image_is_corrupted);
                    GalleryUtils.showToast(this$0, string8);
                }
            }
        }
    }
}
