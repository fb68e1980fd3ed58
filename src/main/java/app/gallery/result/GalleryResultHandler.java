/*
 * Handles activity results for an ImageSourceDialogFragment, and kind decides whether the result
 * is a camera permission recheck, a permission request map or an image picked from the gallery.
 * Each branch reports success through the fragment's ClickListener. The two permission branches
 * send an empty path and folder with TRUE, while the gallery branch sends the picked file's
 * absolute path, its folder path and FALSE. Problems found in a gallery pick end in a toast and
 * leave the dialog open. The dialog is dismissed only once a pick gets past the model, media type,
 * size and HEIF checks.
 */
package app.gallery.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.views.ViewFinder;
import app.callbacks.ClickListener;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;

public final class GalleryResultHandler implements ActivityResultCallback {
    /**
     * 0 ignores its ActivityResult and rechecks the camera permission, 1 expects a map of
     * permission names to grant flags, and any other value handles a gallery ActivityResult.
     */
    public final int kind;
    public final ImageSourceDialogFragment owner;
    public GalleryResultHandler(ImageSourceDialogFragment imageSourceDialogFragment, int i) {
        this.kind = i;
        this.owner = imageSourceDialogFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // dataExtra stays null unless the DATA extra holds a GalleryModel, and filePath stays
        // empty unless the PATH extra is present; later checks depend on both defaults.
        Object dataExtra = null;
        String filePath = "";
        int i = this.kind;
        ImageSourceDialogFragment imageSourceDialogFragment = this.owner;
        switch (i) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultCode = ImageSourceDialogFragment.defaultCode;
                Intrinsics.checkNotNullParameter(imageSourceDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                SourcePicker multiTypeHolder = imageSourceDialogFragment.picker;
                // picker.value is cast to Activity for the check, and 0 means granted; if picker
                // is null, cameraGranted is null and checkNotNull on the next line throws a
                // NullPointerException instead of skipping.
                Boolean cameraGranted = multiTypeHolder != null ? Boolean.valueOf(ContextCompat.checkSelfPermission((Activity) multiTypeHolder.value, "android.permission.CAMERA") == 0) : null;
                Intrinsics.checkNotNull(cameraGranted);
                // If the permission is still missing, nothing happens: no callback and no dialog.
                if (cameraGranted.booleanValue()) {
                    ClickListener clickListener = imageSourceDialogFragment.callback;
                    if (clickListener != null) {
                        clickListener.invoke("", "", Boolean.TRUE);
                    }
                }
                return;
            }
            case 1: {
                Map map = (Map) obj;
                int defaultCode = ImageSourceDialogFragment.defaultCode;
                Intrinsics.checkNotNullParameter(imageSourceDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                // Every value true, or an empty map, counts as fully granted and fires the same
                // callback as the camera branch.
                if (!map.containsValue(Boolean.FALSE)) {
                    ClickListener clickListener = imageSourceDialogFragment.callback;
                    if (clickListener != null) {
                        clickListener.invoke("", "", Boolean.TRUE);
                        return;
                    }
                    return;
                }
                Iterable iterable = (Iterable) map.entrySet();
                // Reaching this point means at least one value is FALSE, so the map is never empty
                // here.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        // A denied permission that can still be explained leaves the settings dialog out.
                        if (!((Boolean) entry.getValue()).booleanValue() && imageSourceDialogFragment.shouldShowRequestPermissionRationale((String) entry.getKey())) {
                            return;
                        }
                    }
                }
                // The settings dialog appears only when pendingFlag is set and no denied
                // permission can still be explained; otherwise the denial ends here silently.
                if (imageSourceDialogFragment.pendingFlag) {
                    FragmentActivity requireActivity = imageSourceDialogFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The positive button runs a DeferredAction of kind 0 bound to the fragment,
                    // wrapped in a CallbackClickListener of kind 0.
                    DeferredAction settingsAction = new DeferredAction(imageSourceDialogFragment, 0);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity).setTitle(GalleryUtils.getStringRes(requireActivity, R.string.permission_title));
                    alertDialogBuilder.setMessage(GalleryUtils.getStringRes(requireActivity, R.string.permission_msg));
                    // Not cancelable, so a back press or an outside tap does not close it and the
                    // user has to pick one of the two buttons.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton(GalleryUtils.getStringRes(requireActivity, R.string.permission_setting), new CallbackClickListener(0, settingsAction));
                    // The negative button only dismisses the dialog; the permissions stay denied
                    // and the callback is not called.
                    alertDialogBuilder.setNegativeButton(17039360, (dialog, which) -> dialog.dismiss()).create().show();
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultCode = ImageSourceDialogFragment.defaultCode;
                Intrinsics.checkNotNullParameter(imageSourceDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is RESULT_OK; any other code, such as a cancelled pick, leaves the dialog
                // open with no toast.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // Both extra keys come from string resources, so they must match the keys
                        // the sending activity used.
                        String pathExtra = intent.getStringExtra(imageSourceDialogFragment.getResources().getString(R.string.PATH));
                        if (pathExtra != null) {
                            filePath = pathExtra;
                        }
                    }
                    GalleryModel galleryModel = null;
                    if (intent != null) {
                        String dataKey = imageSourceDialogFragment.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(dataKey, "getString(...)");
                        // From API 33 the typed getter is used; on older versions the instanceof
                        // check drops any extra that isn't a GalleryModel, so on both paths a
                        // missing or wrongly typed value leaves dataExtra null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            dataExtra = IntentCompat.getSerializableExtra(intent, dataKey, GalleryModel.class);
                        } else {
                            Object serializableExtra = intent.getSerializableExtra(dataKey);
                            if (serializableExtra instanceof GalleryModel) {
                                dataExtra = serializableExtra;
                            }
                        }
                        galleryModel = (GalleryModel) dataExtra;
                    }
                    // The checks run in order, and each failure shows its own toast and stops
                    // without dismissing: a missing model, media type 2, media type 16, then an
                    // empty file.
                    if (galleryModel == null) {
                        Context toastContext = imageSourceDialogFragment.requireContext();
                        String toastText = imageSourceDialogFragment.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                        GalleryUtils.showToast(toastContext, toastText);
                    } else if (galleryModel.getMediaType() == 2) {
                        Context toastContext = imageSourceDialogFragment.requireContext();
                        String toastText = imageSourceDialogFragment.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                        GalleryUtils.showToast(toastContext, toastText);
                    } else if (galleryModel.getMediaType() == 16) {
                        Context toastContext = imageSourceDialogFragment.requireContext();
                        String toastText = imageSourceDialogFragment.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                        GalleryUtils.showToast(toastContext, toastText);
                    } else {
                        File file = new File(filePath);
                        // filePath comes from the PATH extra, not from the model; with no extra it
                        // is empty, new File("") has length 0, and the pick is reported as
                        // corrupted.
                        if (file.length() <= 0) {
                            Context toastContext = imageSourceDialogFragment.requireContext();
                            String toastText = imageSourceDialogFragment.getResources().getString(R.string.toast_corrupted_image);
                            Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                            GalleryUtils.showToast(toastContext, toastText);
                        } else {
                            // The HEIF checks read the model's own file path, while file was built
                            // from the PATH extra.
                            if (galleryModel.getMediaType() == 1 && ViewFinder.isHeifFile(galleryModel.getFilePath())) {
                                try {
                                    // A result of 0 from checkHeifSupport shows its toast and
                                    // returns early, which leaves the dialog open.
                                    if (GalleryUtils.checkHeifSupport(galleryModel.getFilePath()) == 0) {
                                        Context toastContext = imageSourceDialogFragment.requireContext();
                                        String toastText = imageSourceDialogFragment.getResources().getString(R.string.heif_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                                        GalleryUtils.showToast(toastContext, toastText);
                                        return;
                                    }
                                    Context context = imageSourceDialogFragment.getContext();
                                    // A null context is treated the same as a failed thumbnail and
                                    // gets the corrupted-HEIF toast.
                                    if ((context != null ? ImageUtils.getMediaThumbnail(context, galleryModel.getFilePath()) : null) == null) {
                                        Context toastContext = imageSourceDialogFragment.requireContext();
                                        String toastText = imageSourceDialogFragment.getResources().getString(R.string.heif_corrupted_image_toast);
                                        Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                                        GalleryUtils.showToast(toastContext, toastText);
                                        return;
                                    }
                                } catch (Exception e) {
                                    // Any exception from the HEIF checks is printed to standard
                                    // output and answered with the corrupted-HEIF toast, then the
                                    // method returns without dismissing.
                                    String message = e.getMessage();
                                    System.out.println((Object) message);
                                    GalleryUtils.showToast(imageSourceDialogFragment.requireContext(), imageSourceDialogFragment.getResources().getString(R.string.heif_corrupted_image_toast));
                                    return;
                                }
                            }
                            Context context = imageSourceDialogFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            // Without storage access nothing is delivered, but the dialog is still
                            // dismissed below.
                            if (SdCardUtils.hasStorageAccess(context)) {
                                // Existence and size are checked again just before the path is
                                // handed on; a failure here shows its toast but still falls
                                // through to dismiss.
                                if (!file.exists() || file.length() <= 0) {
                                    Context toastContext = imageSourceDialogFragment.requireContext();
                                    String toastText = imageSourceDialogFragment.getString(R.string.this_image_is_corrupted);
                                    Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                                    GalleryUtils.showToast(toastContext, toastText);
                                } else {
                                    ClickListener clickListener = imageSourceDialogFragment.callback;
                                    if (clickListener != null) {
                                        String absolutePath = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                        // FALSE here, against TRUE in both permission branches,
                                        // lets the listener tell a picked file from a permission
                                        // grant.
                                        clickListener.invoke(absolutePath, galleryModel.getFolderPath(), Boolean.FALSE);
                                    }
                                }
                            }
                            // Reached by every pick that got past the model, media type, size and
                            // HEIF checks, whether or not the callback fired.
                            imageSourceDialogFragment.dismiss();
                        }
                    }
                }
                return;
            }
        }
    }
}
