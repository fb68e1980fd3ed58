/*
 * Handles results from the home screen's activity launchers; caseIndex picks the launcher an
 * instance serves. Case 0 toasts on RESULT_OK and, on RESULT_CANCELED, may allow an open ad and
 * calls forceUpdate when a remote config flag is on. Case 1 and the default share one validation
 * path: read a path and a GalleryModel from the returned Intent, refuse a missing model, media
 * types 2 and 16, an empty file or a failing HEIF image, then start an AI screen or the photo
 * editor. Case 2 branches on storage access; cases 3 and 4 act only on RESULT_OK.
 */
package app.home;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.brarelor.crop.view.CropActivity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import com.selvenor.model.GalleryModel;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.io.File;
import java.io.Serializable;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;
import androidx.core.content.IntentCompat;

/**
 * Implements the untyped ActivityResultCallback, so each case casts the result itself.
 */
public final class HomeActivityResultHandler implements ActivityResultCallback {
    // Selects which of the home screen's launcher callbacks this instance serves.
    public final int caseIndex;
    /**
     * Every branch reads or writes state through this activity, such as aiType, aiSubType,
     * isPremium and getEditStore().
     */
    public final HomeActivity activity;

    public HomeActivityResultHandler(HomeActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }


    /**
     * Every case except 2 casts the argument to ActivityResult, so those cases throw
     * ClassCastException for any other type; case 2 never reads it.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (this.caseIndex) {
            case 0: {
                final ActivityResult activityResult = (ActivityResult) result;
                final HomeActivity homeActivity = this.activity;
                int resultOk = android.app.Activity.RESULT_OK;
                int resultCanceled = android.app.Activity.RESULT_CANCELED;
                // Result codes other than RESULT_OK and RESULT_CANCELED do nothing.
                if (activityResult.getResultCode() == resultOk) {
                    // The toast text is a fixed literal rather than a resource.
                    GalleryUtils.showToast(homeActivity, "Downloading started");
                } else if (activityResult.getResultCode() == resultCanceled) {
                    // The open ad is re-enabled only when the user is not ad-free and a connection
                    // is available. The remote config check below runs either way.
                    if (!GalleryUtils.isAdFree2(homeActivity) && GalleryUtils.isInternetAvailable(homeActivity)) {
                        AdModuleController.Companion.with().setCanShowOpenAd(true);
                    }
                    // The resource string is used as the remote config key, and the boolean read
                    // under it is logged before it decides the branch.
                    String failureReason = DebugLog.getString(homeActivity, R.string.enable_immediate_update_forcefully, "getString(...)");
                    boolean successMessage = RemoteConfigProvider.getRemoteConfig().getBoolean(failureReason);
                    DebugLog.logValue("getFirebaseConfigBoolean: ", failureReason, " : ", successMessage, "message");
                    if (successMessage) {
                        homeActivity.forceUpdate();
                        // Returning here has the same effect as the break below, since nothing
                        // else follows in this case.
                        return;
                    }
                }
                break;
            }
            case 1: {
                final HomeActivity homeActivity = this.activity;
                final ActivityResult activityResult = (ActivityResult) result;
                int resultOk = android.app.Activity.RESULT_OK;
                // Non-OK results are ignored without a toast.
                if (activityResult.getResultCode() == resultOk) {
                    final Intent intent = activityResult.getData();
                    // A missing PATH extra leaves the path empty, so the File built from it later
                    // has length 0 and is refused as corrupted.
                    String path = "";
                    if (intent != null) {
                        // The PATH key is itself read from resources, so the sending screen has to
                        // use the same resource string.
                        final String stringExtra = intent.getStringExtra(homeActivity.getResources().getString(R.string.PATH));
                        if (stringExtra != null) {
                            path = stringExtra;
                        }
                    }
                    // gModel stays null when no Intent came back, which leads to the
                    // corrupted-image toast below.
                    GalleryModel gModel = null;
                    if (intent != null) {
                        final String string = DebugLog.getString(homeActivity, R.string.DATA, "getString(...)");
                        // From API 33 the typed IntentCompat lookup is used; below it the untyped
                        // value is checked with instanceof. An extra of another type gives null
                        // either way.
                        if (Build.VERSION.SDK_INT >= 33) {
                            gModel = IntentCompat.getSerializableExtra(intent, string, GalleryModel.class);
                        } else {
                            final Serializable serializableExtra = intent.getSerializableExtra(string);
                            gModel = serializableExtra instanceof GalleryModel ? (GalleryModel) serializableExtra : null;
                        }
                    }
                    // Checks run in order: missing model, media type 2 (video toast), media type
                    // 16 (file toast), then file size. A model of type 2 is refused even when its
                    // file is valid.
                    if (gModel == null) {
                        final String string = homeActivity.getResources().getString(R.string.toast_corrupted_image);
                        GalleryUtils.showToast(homeActivity, string);
                    } else if (gModel.getMediaType() == 2) {
                        final String string = homeActivity.getResources().getString(R.string.toast_video);
                        GalleryUtils.showToast(homeActivity, string);
                    } else if (gModel.getMediaType() == 16) {
                        final String string = homeActivity.getResources().getString(R.string.toast_file);
                        GalleryUtils.showToast(homeActivity, string);
                    } else {
                        // The size check uses the PATH extra, while the HEIF checks below use the
                        // model's own file path.
                        final File it = new File(path);
                        // File.length() is 0 both for an empty file and for one that does not
                        // exist, so either case gets the corrupted toast.
                        if (it.length() <= 0) {
                            final String string = homeActivity.getResources().getString(R.string.toast_corrupted_image);
                            GalleryUtils.showToast(homeActivity, string);
                        } else {
                            // Only media type 1 is screened for HEIF; other types go straight to
                            // the access check.
                            if ((gModel.getMediaType() == 1)) {
                                if (ViewFinder.isHeifFile(gModel.getFilePath())) {
                                    try {
                                        // Only HEIF files with media type 1 are checked. A result
                                        // of 0 or a null thumbnail stops the flow. If either check
                                        // throws, the exception is printed and the file is refused
                                        // as damaged.
                                        if (GalleryUtils.checkHeifSupport(gModel.getFilePath()) == 0) {
                                            final String string = homeActivity.getResources().getString(R.string.heif_image_toast);
                                            GalleryUtils.showToast(homeActivity, string);
                                            return;
                                        } else if (ImageUtils.getMediaThumbnail(homeActivity, gModel.getFilePath()) == null) {
                                            final String string = homeActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                            GalleryUtils.showToast(homeActivity, string);
                                            return;
                                        }
                                    } catch (final Exception e) {
                                        System.out.println(e.getMessage());
                                        GalleryUtils.showToast(homeActivity, homeActivity.getResources().getString(R.string.heif_corrupted_image_toast));
                                        return;
                                    }
                                }
                            }
                            // Without storage access this case does nothing further, unlike the
                            // default case, which asks for permission.
                            if (GalleryUtils.hasStorageAccess(homeActivity)) {
                                // Both checks read the file system again at this point, so a file
                                // removed after the size check gets the corrupted toast.
                                if (it.exists() && it.length() > 0) {
                                    // isAiEnabled decides the target. MagicEraserActivity gets the
                                    // file path as a string, while CropActivity gets the whole
                                    // model, aiSubType and IS_FOR_AI_EDITOR set to true; both
                                    // receive aiType and isPremium.
                                    if (DebugLog.isAiEnabled(homeActivity, R.string.MAGIC_ERASER_AI, homeActivity.aiType)) {
                                        homeActivity.startActivity(new Intent(homeActivity, MagicEraserActivity.class).putExtra(homeActivity.getResources().getString(R.string.AI_TYPE), homeActivity.aiType).putExtra(homeActivity.getResources().getString(R.string.FILE_PATH), it.toString()).putExtra(homeActivity.getResources().getString(R.string.IS_PREMIUM), homeActivity.isPremium));

                                    } else {
                                        homeActivity.startActivity(new Intent(homeActivity, CropActivity.class).putExtra(homeActivity.getResources().getString(R.string.GALLERY_MODEL), gModel).putExtra(homeActivity.getResources().getString(R.string.AI_TYPE), homeActivity.aiType).putExtra(homeActivity.getResources().getString(R.string.AI_SUB_TYPE), homeActivity.aiSubType).putExtra(homeActivity.getResources().getString(R.string.IS_FOR_AI_EDITOR), true).putExtra(homeActivity.getResources().getString(R.string.IS_PREMIUM), homeActivity.isPremium));
                                    }
                                } else {
                                    String string = homeActivity.getString(R.string.this_image_is_corrupted);
                                    GalleryUtils.showToast(homeActivity, string);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final HomeActivity homeActivity = this.activity;
                // This branch does not use the result argument; it reads the current storage
                // access instead.
                if (!GalleryUtils.hasStorageAccess(homeActivity)) {
                    homeActivity.requestMediaAccessDenied();
                    // The event name joins the two resource strings with an underscore.
                    AnalyticsLogger.logEvent(null, homeActivity.getResources().getString(R.string.HOME_ACCESS_MEDIA_EVENT) + '_' + homeActivity.getResources().getString(R.string.ALLOW_EVENT));
                } else {
                    AnalyticsLogger.logEvent(null, homeActivity.getResources().getString(R.string.HOME_ACCESS_MEDIA_EVENT) + '_' + homeActivity.getResources().getString(R.string.DISALLOW_EVENT));
                    // Runs only while storage access is granted.
                    homeActivity.setMediaAccess(false);
                }
                break;
            }
            case 3: {
                final HomeActivity homeActivity = this.activity;
                final ActivityResult activityResult = (ActivityResult) result;
                int resultOk = android.app.Activity.RESULT_OK;
                if (activityResult.getResultCode() == resultOk) {
                    // The vault screen is started without extras.
                    homeActivity.startActivity(new Intent(homeActivity, VaultMediaActivity.class));
                }
                break;
            }
            case 4: {
                final HomeActivity homeActivity = this.activity;
                final ActivityResult activityResult = (ActivityResult) result;
                int resultOk = android.app.Activity.RESULT_OK;
                if (activityResult.getResultCode() == resultOk) {
                    // Any other result code leaves the home state unchanged.
                    homeActivity.updateCondition();
                }
                break;
            }
            // Serves caseIndex 5 and above as well as negative values. It repeats case 1's checks
            // but ends in the photo editor.
            default: {
                final ActivityResult activityResult = (ActivityResult) result;
                final HomeActivity homeActivity = this.activity;
                int resultOk = android.app.Activity.RESULT_OK;
                if (activityResult.getResultCode() == resultOk) {
                    Integer editType = null;
                    final Intent intent = activityResult.getData();
                    if (intent != null) {
                        // EDIT_TYPE falls back to 0 when the extra is absent; editType stays null
                        // only if the Intent itself is null.
                        editType = Integer.valueOf(intent.getIntExtra(homeActivity.getResources().getString(R.string.EDIT_TYPE), 0));
                    }
                    String path = "";
                    if (intent != null) {
                        final String stringExtra = intent.getStringExtra(homeActivity.getResources().getString(R.string.PATH));
                        if (stringExtra != null) {
                            path = stringExtra;
                        }
                    }
                    GalleryModel gModel = null;
                    if (intent != null) {
                        final String string = DebugLog.getString(homeActivity, R.string.DATA, "getString(...)");
                        if (Build.VERSION.SDK_INT >= 33) {
                            gModel = IntentCompat.getSerializableExtra(intent, string, GalleryModel.class);
                        } else {
                            final Serializable serializableExtra = intent.getSerializableExtra(string);
                            gModel = serializableExtra instanceof GalleryModel ? (GalleryModel) serializableExtra : null;
                        }
                    }
                    // With no Intent the model stays null, so a RESULT_OK without data shows the
                    // corrupted toast.
                    if (gModel == null) {
                        final String string = homeActivity.getResources().getString(R.string.toast_corrupted_image);
                        GalleryUtils.showToast(homeActivity, string);
                    } else if (gModel.getMediaType() == 2) {
                        final String string = homeActivity.getResources().getString(R.string.toast_video);
                        GalleryUtils.showToast(homeActivity, string);
                    } else if (gModel.getMediaType() == 16) {
                        final String string = homeActivity.getResources().getString(R.string.toast_file);
                        GalleryUtils.showToast(homeActivity, string);
                    } else {
                        final File it = new File(path);
                        if (it.length() <= 0) {
                            final String string = homeActivity.getResources().getString(R.string.toast_corrupted_image);
                            GalleryUtils.showToast(homeActivity, string);
                        } else {
                            if ((gModel.getMediaType() == 1)) {
                                if (ViewFinder.isHeifFile(gModel.getFilePath())) {
                                    // Mirrors the HEIF screening of case 1.
                                    try {
                                        if (GalleryUtils.checkHeifSupport(gModel.getFilePath()) == 0) {
                                            final String string = homeActivity.getResources().getString(R.string.heif_image_toast);
                                            GalleryUtils.showToast(homeActivity, string);
                                            return;
                                        } else if (ImageUtils.getMediaThumbnail(homeActivity, gModel.getFilePath()) == null) {
                                            final String string = homeActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                            GalleryUtils.showToast(homeActivity, string);
                                            return;
                                        }
                                    } catch (final Exception e) {
                                        System.out.println(e.getMessage());
                                        GalleryUtils.showToast(homeActivity, homeActivity.getResources().getString(R.string.heif_corrupted_image_toast));
                                        return;
                                    }
                                }
                            }
                            // Storage access is checked only after the model and file have passed
                            // every check above.
                            if (GalleryUtils.hasStorageAccess(homeActivity)) {
                                if (it.exists() && it.length() > 0) {
                                    // Both edit preferences are written before the editor starts;
                                    // a null preference is skipped.
                                    final BooleanPreference freshEdit = homeActivity.getEditStore().isFreshEdit();
                                    if (freshEdit != null) {
                                        freshEdit.setBoolean(true);
                                    }
                                    final IntPref editOpenType = homeActivity.getEditStore().getEditOpenType();
                                    if (editOpenType != null) {
                                        // gModel is non-null only when the Intent was non-null, so
                                        // editType is already set by this point. For example, an
                                        // Intent without EDIT_TYPE stores 0 here and passes
                                        // Integer 0 as OPEN_TYPE.
                                        editOpenType.write((editType != null) ? editType.intValue() : 0);
                                    }
                                    // OPEN_TYPE carries the boxed editType, matching the value
                                    // just written to editOpenType.
                                    homeActivity.startActivity(new Intent(homeActivity, PhotoEditActivity.class).putExtra(homeActivity.getResources().getString(R.string.DATA), gModel).putExtra(homeActivity.getResources().getString(R.string.OPEN_TYPE), editType));
                                } else {
                                    String string = homeActivity.getString(R.string.this_image_is_corrupted);
                                    GalleryUtils.showToast(homeActivity, string);
                                }
                            } else {
                                // Without storage access the user is asked for permission, and
                                // this result does not open the editor.
                                GalleryUtils.requestStoragePermissions(homeActivity);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
