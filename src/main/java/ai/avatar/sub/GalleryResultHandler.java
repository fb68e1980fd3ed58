/*
 * Handles results that launched activities return to a WelraTroSubFragment, with the behaviour
 * picked by the kind fixed at construction. Kind 0 ignores the returned result and only asks the
 * owner to refresh its content state. Any other kind treats the result as a picked gallery item:
 * it reads a path and a GalleryModel from the intent and rejects unusable picks with a toast.
 * Otherwise it opens MagicEraserActivity or CropActivity with extras built from the owner's
 * fields. Each failed check returns at once, so one result leads to at most one toast or one
 * launch.
 */
package ai.avatar.sub;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.IntentCompat;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.views.ViewFinder;
import androidx.activity.result.ActivityResultCallback;

public final class GalleryResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 refreshes the owner, and every other value runs
     * the picked-image flow.
     */
    public final int kind;
    /**
     * Fragment whose resources, context, fields and startActivity are used throughout; the Kotlin
     * null checks throw if it is null.
     */
    public final WelraTroSubFragment owner;

    public GalleryResultHandler(WelraTroSubFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object userClosed) {
        int kind = this.kind;
        WelraTroSubFragment owner = this.owner;

        switch (kind) {
            case 0: {
                int mediaType = 0;
                ActivityResult mediaModel = (ActivityResult) userClosed;
                mediaType = WelraTroSubFragment.DEFAULT_FLAG;
                // These Kotlin parameter checks throw at once if the owner or the result is null,
                // before any state is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(mediaModel, "<anonymous parameter 0>");
                // The result's code and data are never read here, so a cancelled result refreshes
                // the owner just the same.
                owner.updateContentState();
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) userClosed;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A result code other than -1 skips the whole block below, so cancelling the
                // picker does nothing.
                Intrinsics.checkNotNullParameter(result, "result");

                // -1 is Activity.RESULT_OK
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Extra keys come from string resources, so the sender must use the same
                    // R.string.PATH value; missing data or a missing extra yields "".
                    String filePath = (data != null) ? data.getStringExtra(owner.getResources().getString(R.string.PATH)) : null;
                    // An empty path later fails the size check, because File.length returns 0 for
                    // a file that does not exist.
                    if (filePath == null) filePath = "";

                    GalleryModel galleryModel = null;
                    if (data != null) {
                        String key = owner.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");

                        // On API 33 and up the lookup is typed through IntentCompat; below that,
                        // the untyped getter plus instanceof turns a value of any other type into
                        // null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object serialized = IntentCompat.getSerializableExtra(data, key, GalleryModel.class);
                            galleryModel = (GalleryModel) serialized;
                        } else {
                            Object serializable = data.getSerializableExtra(key);
                            galleryModel = (GalleryModel) ((serializable instanceof GalleryModel) ? serializable : null);
                        }
                    }

                    // No model gives the corrupted-image toast, the same message as an empty file.
                    if (galleryModel == null) {
                        Context context = owner.getContext();
                        String msg = owner.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        GalleryUtils.showToast(context, msg);
                        return;
                    }

                    // Media type 2 gets the video toast and type 16 the file toast; neither goes
                    // on to an editor.
                    if (galleryModel.getMediaType() == 2) {
                        Context context = owner.getContext();
                        String msg = owner.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        GalleryUtils.showToast(context, msg);
                        return;
                    }

                    if (galleryModel.getMediaType() == 16) {
                        Context context = owner.getContext();
                        String msg = owner.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        GalleryUtils.showToast(context, msg);
                        return;
                    }

                    // The size check uses the PATH extra, not the model's own path, and a
                    // zero-byte or missing file stops here.
                    File file = new File(filePath);
                    if (file.length() <= 0) {
                        Context context = owner.getContext();
                        String msg = owner.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                        GalleryUtils.showToast(context, msg);
                        return;
                    }

                    // Only type 1 items whose model path ViewFinder reports as HEIF get the extra
                    // decode checks; all others go straight to the launch step.
                    if (galleryModel.getMediaType() == 1 && ViewFinder.isHeifFile(galleryModel.getFilePath())) {
                        try {
                            // A return of 0 from checkHeifSupport shows the HEIF toast, and
                            // nothing is opened.
                            if (GalleryUtils.checkHeifSupport(galleryModel.getFilePath()) == 0) {
                                Context context = owner.getContext();
                                String msg = owner.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                GalleryUtils.showToast(context, msg);
                                return;
                            }
                            Context context = owner.getContext();
                            // The decode is tried only with a live context; with none, the
                            // expression is null and the item is reported as a corrupted HEIF
                            // image.
                            if ((context != null ? ImageUtils.decodeSafeBitmap(galleryModel.getFilePath()) : null) == null) {
                                Context toastContext = owner.getContext();
                                String msg = owner.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                GalleryUtils.showToast(toastContext, msg);
                                return;
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println(message);
                            GalleryUtils.showToast(owner.getContext(), owner.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }

                    // If the fragment is not alive, or storage access is missing, the result is
                    // dropped without a toast.
                    if (GalleryUtils.isFragmentAlive(owner)) {
                        Context context = owner.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                        if (SdCardUtils.hasStorageAccess(context)) {
                            // The file is checked again here; a failure uses
                            // this_image_is_corrupted shown on the activity, not the earlier
                            // corrupted-image toast.
                            if (file.exists() && file.length() > 0) {
                                // The editor is chosen by comparing owner.topBannerData with the
                                // MAGIC_ERASER_AI string. Equal opens MagicEraserActivity with the
                                // file path, and anything else, null included, opens CropActivity.
                                if (Intrinsics.areEqual(owner.topBannerData, owner.getResources().getString(R.string.MAGIC_ERASER_AI))) {
                                    Intent intent = new Intent(owner.requireActivity(), MagicEraserActivity.class);
                                    // owner.isRefreshing is passed under the IS_PREMIUM key.
                                    intent.putExtra(owner.getResources().getString(R.string.AI_TYPE), owner.topBannerData)
                                            .putExtra(owner.getResources().getString(R.string.FILE_PATH), file.toString())
                                            .putExtra(owner.getResources().getString(R.string.IS_PREMIUM), owner.isRefreshing);
                                    owner.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(owner.requireActivity(), CropActivity.class);
                                    // CropActivity gets the whole GalleryModel instead of a path.
                                    // It also gets the sub type from owner.bannerData and
                                    // IS_FOR_AI_EDITOR set to true.
                                    intent.putExtra(owner.getResources().getString(R.string.GALLERY_MODEL), galleryModel)
                                            .putExtra(owner.getResources().getString(R.string.AI_TYPE), owner.topBannerData)
                                            .putExtra(owner.getResources().getString(R.string.AI_SUB_TYPE), owner.bannerData)
                                            .putExtra(owner.getResources().getString(R.string.IS_FOR_AI_EDITOR), true)
                                            .putExtra(owner.getResources().getString(R.string.IS_PREMIUM), owner.isRefreshing);
                                    owner.startActivity(intent);
                                }
                            } else {
                                FragmentActivity activity = owner.requireActivity();
                                String msg = owner.getString(R.string.this_image_is_corrupted);
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                                GalleryUtils.showToast(activity, msg);
                            }
                        }
                    }
                }
            }
        }
    }
}
