/*
 * Acts on results that come back to the explore tab fragment, choosing the branch by the action
 * code fixed at construction. Codes 0 and 1 ignore the returned value, check all-files permission
 * again and open the system cleaner only if it is now granted. Any other code treats the result as
 * a picked image. It reads a path and a GalleryModel from the returned Intent. It stops with a
 * toast for videos, plain files, empty or missing files and HEIF images the device cannot handle.
 * Otherwise it starts the magic eraser or crop screen, using the fragment's lastFilter, pendingTag
 * and hasLoaded fields.
 */
package app.album.task;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.brarelor.crop.view.CropActivity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0, 1, or anything else. It also fixes which type the
     * callback's argument is cast to.
     */
    public final int action;
    public final ExploreTabFragment owner;

    public ExploreActivityResultHandler(ExploreTabFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object file) {
        Serializable serializableExtra;
        int action = this.action;
        ExploreTabFragment owner = this.owner;
        switch (action) {
            case 0: {
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter((ActivityResult) file, "<anonymous parameter 0>");
                FragmentActivity requireActivity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Whatever the launched screen returned, only the permission state after returning
                // decides whether the cleaner opens. If permission is still missing, nothing
                // happens.
                if (SdCardUtils.hasAllFilesPermission(requireActivity)) {
                    owner.openSystemCleaner();
                    return;
                }
                return;
            }
            case 1: {
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The map's entries are never read; permission is checked again directly below.
                Intrinsics.checkNotNullParameter((Map) file, "<anonymous parameter 0>");
                FragmentActivity requireActivity2 = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                if (SdCardUtils.hasAllFilesPermission(requireActivity2)) {
                    owner.openSystemCleaner();
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) file;
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled pick or any other code falls through and
                // does nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A missing Intent or a missing path extra both become an empty path. new
                    // File("") reports length 0, so that case ends in the corrupted-image toast
                    // below.
                    String stringExtra = data != null ? data.getStringExtra(owner.getResources().getString(R.string.PATH)) : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    GalleryModel galleryModel = null;
                    Serializable serializable = null;
                    if (data != null) {
                        String string = owner.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // From API 33 the extra is cast directly, so a non-GalleryModel value
                        // throws here. On older versions such a value is turned into null by the
                        // instanceof test.
                        if (Build.VERSION.SDK_INT >= 33) {
                            galleryModel = (GalleryModel) data.getSerializableExtra(string);
                            serializable = galleryModel;
                        } else {
                            serializableExtra = data.getSerializableExtra(string);
                            if (serializableExtra instanceof GalleryModel) {
                                serializable = serializableExtra;
                            }
                            galleryModel = (GalleryModel) serializable;
                            serializable = galleryModel;
                        }
                    }
                    // On every path above, serializable and galleryModel hold the same reference.
                    // This single null check therefore also guards the galleryModel calls that
                    // follow.
                    if (serializable == null) {
                        FragmentActivity requireActivity3 = owner.requireActivity();
                        String string2 = owner.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(requireActivity3, string2);
                    } else if (galleryModel.getMediaType() == 2) {
                        FragmentActivity requireActivity4 = owner.requireActivity();
                        String string3 = owner.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(requireActivity4, string3);
                    } else if (galleryModel.getMediaType() == 16) {
                        FragmentActivity requireActivity5 = owner.requireActivity();
                        String string4 = owner.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        GalleryUtils.showToast(requireActivity5, string4);
                    } else {
                        File file2 = new File(stringExtra);
                        // File.length() returns 0 for a file that does not exist, so missing and
                        // empty files share the corrupted-image toast.
                        if (file2.length() <= 0) {
                            FragmentActivity requireActivity6 = owner.requireActivity();
                            String string5 = owner.getResources().getString(R.string.toast_corrupted_image);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            GalleryUtils.showToast(requireActivity6, string5);
                        } else {
                            // The HEIF check only runs for media type 1, and it tests the model's
                            // own file path, not the path extra.
                            if (galleryModel.getMediaType() == 1 && ViewFinder.isHeifFile(galleryModel.getFilePath())) {
                                try {
                                    // A nonzero result means HEIF is supported. A thumbnail must
                                    // still be produced, or the image is reported as corrupted.
                                    // Zero means unsupported and shows the HEIF toast. Each toast
                                    // returns before any screen starts.
                                    if (GalleryUtils.checkHeifSupport(galleryModel.getFilePath()) != 0) {
                                        FragmentActivity requireActivity7 = owner.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
                                        if (ImageUtils.getMediaThumbnail(requireActivity7, galleryModel.getFilePath()) == null) {
                                            FragmentActivity requireActivity8 = owner.requireActivity();
                                            String string6 = owner.getResources().getString(R.string.heif_corrupted_image_toast);
                                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                            GalleryUtils.showToast(requireActivity8, string6);
                                            return;
                                        }
                                    } else {
                                        FragmentActivity requireActivity9 = owner.requireActivity();
                                        String string7 = owner.getResources().getString(R.string.heif_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                        GalleryUtils.showToast(requireActivity9, string7);
                                        return;
                                    }
                                } catch (Exception e) {
                                    String message = e.getMessage();
                                    System.out.println(message);
                                    GalleryUtils.showToast(owner.requireActivity(), owner.getResources().getString(R.string.heif_corrupted_image_toast));
                                    return;
                                }
                            }
                            FragmentActivity requireActivity10 = owner.requireActivity();
                            boolean isValidFile = false;
                            // If the hosting activity is finishing, the result is dropped silently
                            // and no toast is shown.
                            if (!requireActivity10.isFinishing()) {
                                FragmentActivity requireActivity11 = owner.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
                                // Without storage access the pick is dropped without any message.
                                if (SdCardUtils.hasStorageAccess(requireActivity11)) {
                                    // Both conditions must hold. A file removed after the earlier
                                    // length check leads to the corrupted toast instead of opening
                                    // an editor.
                                    if (file2.exists() && file2.length() > 0) {
                                        isValidFile = true;
                                    }
                                    if (isValidFile) {
                                        // The magic eraser filter goes to MagicEraserActivity (opened by name: the AI-tools
                                        // screens are outside the start set) with
                                        // only the file path. Every other filter goes to
                                        // CropActivity with the full model and the AI sub type.
                                        if (Intrinsics.areEqual(owner.lastFilter, owner.getResources().getString(R.string.MAGIC_ERASER_AI))) {
                                            // The eraser gets the path as a string. It also gets
                                            // the fragment's hasLoaded flag as the premium extra,
                                            // but not the model or pendingTag.
                                            owner.startActivity(new Intent(owner.requireActivity(), MagicEraserActivity.class).putExtra(owner.getResources().getString(R.string.AI_TYPE), owner.lastFilter).putExtra(owner.getResources().getString(R.string.FILE_PATH), file2.toString()).putExtra(owner.getResources().getString(R.string.IS_PREMIUM), owner.hasLoaded));
                                            return;
                                        } else {
                                            // The crop screen gets the full model, the filter,
                                            // pendingTag as the sub type, and a fixed true for the
                                            // AI-editor extra.
                                            owner.startActivity(new Intent(owner.requireActivity(), CropActivity.class).putExtra(owner.getResources().getString(R.string.GALLERY_MODEL), serializable).putExtra(owner.getResources().getString(R.string.AI_TYPE), owner.lastFilter).putExtra(owner.getResources().getString(R.string.AI_SUB_TYPE), owner.pendingTag).putExtra(owner.getResources().getString(R.string.IS_FOR_AI_EDITOR), true));
                                            return;
                                        }
                                    } else if (owner.requireActivity().isFinishing()) {
                                        return;
                                    } else {
                                        FragmentActivity requireActivity12 = owner.requireActivity();
                                        String string8 = owner.getString(R.string.this_image_is_corrupted);
                                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                        GalleryUtils.showToast(requireActivity12, string8);
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
