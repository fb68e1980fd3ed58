/*
 * Result callback for launches started from the AI tool screen, with requestCode choosing between
 * two behaviours. Code 0 ignores the result and only refreshes the activity's view state. Any
 * other code handles a picked image: it needs RESULT_OK and reads a path and a serialized
 * GalleryModel from the returned Intent. It rejects a missing model, media types 2 and 16, an
 * empty file or a HEIF file that fails its checks, each with one toast and an early return. If
 * storage access is held, it then opens either the magic eraser screen or CropActivity, depending
 * on activity.currentTag.
 */
package app.home;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

import java.io.File;
import java.io.Serializable;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.IntentCompat;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves both launches. requestCode is fixed at construction and only selects the branch
 * in onActivityResult.
 */
public final class AiToolResultCallback implements ActivityResultCallback {
    public final int requestCode;
    public final AiToolActivity activity;

    public AiToolResultCallback(AiToolActivity aiToolActivity, int i) {
        this.requestCode = i;
        this.activity = aiToolActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final ActivityResult activityResult = (ActivityResult) obj;
        final AiToolActivity aiToolActivity = this.activity;
        switch (this.requestCode) {
            case 0:
                int i = AiToolActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(aiToolActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                // Neither the result code nor the data is inspected here, so any return, including
                // a cancel, refreshes the view state.
                aiToolActivity.updateViewState();
                return;
            default:
                int i2 = AiToolActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(aiToolActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK; a cancelled or failed pick returns silently, with no
                // toast.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent data = activityResult.getData();
                // The extra keys are read from string resources, so the sender must put its extras
                // under the same resource values. A missing Intent or path extra becomes an empty
                // path, which then fails the file-length check below.
                String stringExtra = data != null ? data.getStringExtra(aiToolActivity.getResources().getString(R.string.PATH)) : null;
                final String str = "";
                if (stringExtra == null) {
                    stringExtra = str;
                }
                final Intent data2 = activityResult.getData();
                GalleryModel galleryModel = null;
                if (data2 != null) {
                    String key = aiToolActivity.getResources().getString(R.string.DATA);
                    Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
                    // From API 33 the typed IntentCompat overload is used. Older releases read the
                    // raw Serializable and keep it only if it is a GalleryModel, so an extra of
                    // the wrong type ends as null, the same as a missing one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        galleryModel = IntentCompat.getSerializableExtra(data2, key, GalleryModel.class);
                    } else {
                        Serializable serializableExtra = data2.getSerializableExtra(key);
                        if (serializableExtra instanceof GalleryModel) {
                            galleryModel = (GalleryModel) serializableExtra;
                        }
                    }
                }
                // The checks run in this order and each stops with a toast: missing model, media
                // type 2, media type 16, then an empty file at the returned path.
                if (galleryModel == null) {
                    String string = aiToolActivity.getResources().getString(R.string.toast_corrupted_image);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(aiToolActivity, string);
                    return;
                } else if (galleryModel.getMediaType() == 2) {
                    String string2 = aiToolActivity.getResources().getString(R.string.toast_video);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(aiToolActivity, string2);
                    return;
                } else if (galleryModel.getMediaType() == 16) {
                    String string3 = aiToolActivity.getResources().getString(R.string.toast_file);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(aiToolActivity, string3);
                    return;
                } else {
                    // The length comes from the path extra, not from galleryModel.getFilePath(),
                    // so both must refer to usable data. A file that does not exist reports length
                    // 0 and is rejected here.
                    final File file = new File(stringExtra);
                    if (file.length() <= 0) {
                        String string4 = aiToolActivity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        GalleryUtils.showToast(aiToolActivity, string4);
                        return;
                    }
                    // HEIF images must be supported and decodable before editing
                    if (galleryModel.getMediaType() == 1 && ViewFinder.isHeifFile(galleryModel.getFilePath())) {
                        try {
                            String filePath = galleryModel.getFilePath();
                            // A result of 0 stops with the HEIF toast. Any other result still
                            // needs getMediaThumbnail to return non-null before editing goes on.
                            int checkHeifSupport = GalleryUtils.checkHeifSupport(filePath);
                            if (checkHeifSupport == 0) {
                                String string5 = aiToolActivity.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                GalleryUtils.showToast(aiToolActivity, string5);
                                return;
                            } else if (ImageUtils.getMediaThumbnail(aiToolActivity, galleryModel.getFilePath()) == null) {
                                String string6 = aiToolActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                GalleryUtils.showToast(aiToolActivity, string6);
                                return;
                            }
                        } catch (Exception exception) {
                            String errorMessage = exception.getMessage();
                            System.out.println(errorMessage);
                            GalleryUtils.showToast(aiToolActivity, aiToolActivity.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    // If the activity is finishing or storage access is missing, the method ends
                    // silently, with no toast.
                    if (aiToolActivity.isFinishing() || !SdCardUtils.hasStorageAccess(aiToolActivity)) {
                        return;
                    }
                    String str2 = aiToolActivity.currentTag;
                    String string7 = aiToolActivity.getResources().getString(R.string.MAGIC_ERASER_AI);
                    // The file is checked again here. If it fails now and the activity is still
                    // alive, the this_image_is_corrupted toast is shown instead of the earlier
                    // corrupted-image one.
                    if (file.exists() && file.length() > 0) {
                        // Only the magic-eraser tag opens the class named by MAGIC_ERASER_SCREEN,
                        // passing the file path, the tag and hasLoaded as the premium flag. Every
                        // other tag goes to CropActivity with the whole GalleryModel, the tag,
                        // toolKey and the AI-editor flag set to true.
                        if (Intrinsics.areEqual(str2, string7)) {
                            aiToolActivity.startActivity(new Intent().setClassName(aiToolActivity, AiToolActivity.MAGIC_ERASER_SCREEN).putExtra(aiToolActivity.getResources().getString(R.string.AI_TYPE), aiToolActivity.currentTag).putExtra(aiToolActivity.getResources().getString(R.string.FILE_PATH), file.toString()).putExtra(aiToolActivity.getResources().getString(R.string.IS_PREMIUM), aiToolActivity.hasLoaded));
                            return;
                        } else {
                            aiToolActivity.startActivity(new Intent(aiToolActivity, CropActivity.class).putExtra(aiToolActivity.getResources().getString(R.string.GALLERY_MODEL), galleryModel).putExtra(aiToolActivity.getResources().getString(R.string.AI_TYPE), aiToolActivity.currentTag).putExtra(aiToolActivity.getResources().getString(R.string.AI_SUB_TYPE), aiToolActivity.toolKey).putExtra(aiToolActivity.getResources().getString(R.string.IS_FOR_AI_EDITOR), true));
                            return;
                        }
                    } else if (aiToolActivity.isFinishing()) {
                        return;
                    } else {
                        String string8 = aiToolActivity.getString(R.string.this_image_is_corrupted);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        GalleryUtils.showToast(aiToolActivity, string8);
                        return;
                    }
                }
        }
    }
}
