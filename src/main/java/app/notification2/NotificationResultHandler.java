/*
 * Handles the results that come back to NotificationIntentActivity from the launchers it starts,
 * with the route field choosing one of three branches. Route 0 and the default branch both read a
 * picked image from the returned extras: a path under R.string.PATH and a GalleryModel under
 * R.string.DATA. They then run the same checks (missing model, media type, empty file, HEIF
 * support and thumbnail, storage access) before opening the AI editor, crop screen or photo
 * editor. Route 1 opens the vault media screen after a successful unlock. Every branch reads flags
 * from the activity's public fields so the next screen gets the same deeplink, notification and
 * premium context.
 */
package app.notification2;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.NotificationIntentActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.io.File;
import java.io.Serializable;

import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import androidx.core.content.IntentCompat;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewFinder;

/**
 * One instance is built per launcher, so each registered callback carries a fixed route and a
 * reference to the activity it reports back to.
 */
public final class NotificationResultHandler implements ActivityResultCallback
{
    // 0: AI tool image pick, 1: vault unlock, otherwise: photo edit image pick
    public final int route;

    /**
     * The activity that receives the result; its public fields (aiType, aiSubType,
     * isFromNotification, isFromDeeplink, isPremium) and its preference store are read when
     * building the next Intent.
     */
    public final NotificationIntentActivity activity;

    /**
     * Stores both values unchanged; an unknown route value behaves like the photo edit branch
     * because the switch sends anything but 0 and 1 to default.
     */
    public NotificationResultHandler(NotificationIntentActivity activity, int route)
    {
        this.route = route;
        this.activity = activity;
    }

    /**
     * The parameter is untyped, so each branch casts it to ActivityResult; any other object fails
     * with a ClassCastException before any check runs.
     */
    @Override
    public final void onActivityResult(Object obj)
    {
        switch (route)
        {
            case 0: {
                ActivityResult result = (ActivityResult)obj;
                NotificationIntentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; a cancelled or failed pick skips all processing and
                // only reaches the finish call at the end of the case.
                if (result.getResultCode() == -1){

                    Intent data = result.getData();
                    // An empty default means a missing PATH extra gives new File(""), whose length
                    // is 0, so the empty-file check below rejects it rather than throwing.
                    String stringExtra = "";
                    if (data != null) {
                        String str = data.getStringExtra(activity.getResources().getString(R.string.PATH));
                        if (str != null) {
                            stringExtra = str;
                        }
                    }
                    GalleryModel model = null;
                    if (data != null) {
                        String resources = activity.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(resources, "getString(...)");
                        // On API 33 and above the typed IntentCompat getter is used; older
                        // versions read the untyped extra and keep it only if it is a
                        // GalleryModel, so a wrong type also ends as null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            model = IntentCompat.getSerializableExtra(data, resources, GalleryModel.class);
                        } else{
                            Serializable serializableExtra = data.getSerializableExtra(resources);
                            model = (GalleryModel) (serializableExtra instanceof GalleryModel ? serializableExtra : null);
                        }
                    }
                    // A missing model shows the corrupted-image message and returns before the
                    // final finish call, so the activity stays open in that case; the same holds
                    // for every early return below.
                    if (model == null){
                        String resources2 = activity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(resources2, "getString(...)");
                        GalleryUtils.showToast(activity, resources2);
                        return;
                    }
                    // Media type 2 is turned away with the R.string.toast_video message and type
                    // 16 with R.string.toast_file; any other type continues.
                    if (model.getMediaType() == 2){
                        String resources3 = activity.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(resources3, "getString(...)");
                        GalleryUtils.showToast(activity, resources3);
                        return;
                    }
                    if (model.getMediaType() == 16){
                        String resources4 = activity.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(resources4, "getString(...)");
                        GalleryUtils.showToast(activity, resources4);
                        return;
                    }
                    // The file is built from the PATH extra, not from model.getFilePath();
                    // File.length() returns 0 for a path that does not exist, so a missing file is
                    // rejected here too.
                    File file = new File(stringExtra);
                    if (file.length() <= 0){
                        String resources5 = activity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(resources5, "getString(...)");
                        GalleryUtils.showToast(activity, resources5);
                        return;
                    }
                    // The HEIF checks apply only to media type 1 and inspect model.getFilePath(),
                    // which can differ from the path checked above.
                    if (model.getMediaType() == 1 && ViewFinder.isHeifFile(model.getFilePath()) ){
                        try {
                            // A result of 0 from checkHeifSupport stops the flow with a HEIF
                            // message; a null thumbnail stops it with the corrupted-HEIF message.
                            if (GalleryUtils.checkHeifSupport(model.getFilePath()) == 0){
                                String resources6 = activity.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(resources6, "getString(...)");
                                GalleryUtils.showToast(activity, resources6);
                                return;
                            }
                            if (ImageUtils.getMediaThumbnail(activity, model.getFilePath()) == null){
                                String resources7 = activity.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(resources7, "getString(...)");
                                GalleryUtils.showToast(activity, resources7);
                                return;
                            }
                        }catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println((Object) message);
                            GalleryUtils.showToast(activity, activity.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    // Without storage access nothing is launched; permissions are requested and
                    // the case then reaches the finish call below.
                    if (SdCardUtils.hasStorageAccess(activity)){
                        // Existence and size are checked again right before launching; on failure
                        // this shows a different message string and still falls through to finish.
                        if (!file.exists() || file.length() <= 0){
                            String resources9 = activity.getString(R.string.this_image_is_corrupted);
                            Intrinsics.checkNotNullExpressionValue(resources9, "getString(...)");
                            GalleryUtils.showToast(activity, resources9);
                        }else if (Intrinsics.areEqual(activity.aiType, activity.getResources().getString(R.string.MAGIC_ERASER_AI))){
                            // Here the deeplink flag is read from the activity's launching Intent,
                            // while route 1 and the default branch pass the activity's
                            // isFromDeeplink field.
                            activity.startActivity(new Intent(activity, MagicEraserActivity.class)
                                    .putExtra(activity.getResources().getString(R.string.AI_TYPE), activity.aiType)
                                    .putExtra(activity.getResources().getString(R.string.FILE_PATH), file.toString())
                                    .putExtra(activity.getString(R.string.IS_FROM_NOTIFICATION), activity.isFromNotification)
                                    .putExtra(activity.getResources().getString(R.string.IS_FROM_DEEPLINK), activity.getIntent().getBooleanExtra(activity.getString(R.string.IS_FROM_DEEPLINK), false))
                                    .putExtra(activity.getString(R.string.IS_PREMIUM), activity.isPremium));
                            activity.finish();
                        }else {
                            // The crop screen receives the whole GalleryModel plus the AI type and
                            // sub type, whereas the magic eraser receives only the file path
                            // string.
                            activity.startActivity(new Intent(activity, CropActivity.class)
                                    .putExtra(activity.getResources().getString(R.string.GALLERY_MODEL), model)
                                    .putExtra(activity.getResources().getString(R.string.AI_TYPE), activity.aiType)
                                    .putExtra(activity.getResources().getString(R.string.AI_SUB_TYPE), activity.aiSubType)
                                    .putExtra(activity.getResources().getString(R.string.IS_FROM_DEEPLINK), activity.getIntent().getBooleanExtra(activity.getString(R.string.IS_FROM_DEEPLINK), false))
                                    .putExtra(activity.getString(R.string.IS_FROM_NOTIFICATION), activity.isFromNotification)
                                    .putExtra(activity.getString(R.string.IS_PREMIUM), activity.isPremium));
                            activity.finish();


                        }
                    }else {
                        SdCardUtils.requestStoragePermissions(activity);
                    }
                }
                // Reached after a non-OK result, a failed existence check, a permission request,
                // or a successful launch; in the launch case finish has already been called once.
                activity.finish();
                break;
            }
            // Vault unlock route: the child activity's RESULT_OK is treated as permission to open
            // the vault.
            case 1: {
                ActivityResult it = (ActivityResult)obj;
                NotificationIntentActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                // Only on RESULT_OK is VaultMediaActivity started; in every case the activity
                // finishes afterwards.
                if (it.getResultCode() == -1){
                    activity2.startActivity(new Intent(activity2, VaultMediaActivity.class)
                            .putExtra(activity2.getString(R.string.IS_FROM_DEEPLINK), activity2.isFromDeeplink)
                            .putExtra(activity2.getString(R.string.IS_FROM_NOTIFICATION), activity2.isFromNotification));
                }
                activity2.finish();
                break;

            }

            // Photo edit route; the validation steps mirror route 0, with an extra edit type read
            // from the result.
            default:
            {
                ActivityResult it = (ActivityResult)obj;
                NotificationIntentActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                if (it.getResultCode() == -1){

                    Intent data = it.getData();
                    // intExtra is null only when the result has no data Intent; with data present
                    // but no EDIT_TYPE key it is 0.
                    Integer intExtra = (data != null) ? data.getIntExtra(activity2.getResources().getString(R.string.EDIT_TYPE), 0) : null;
                    String stringExtra = "";
                    if (data != null) {
                        String str = data.getStringExtra(activity2.getResources().getString(R.string.PATH));
                        if (str != null) {
                            stringExtra = str;
                        }
                    }
                    GalleryModel model = null;
                    if (data != null) {
                        String resources2 = activity2.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(resources2, "getString(...)");
                        if (Build.VERSION.SDK_INT >= 33) {
                            model = IntentCompat.getSerializableExtra(data, resources2, GalleryModel.class);
                        } else{
                            Serializable serializableExtra = data.getSerializableExtra(resources2);
                            model = (GalleryModel) (serializableExtra instanceof GalleryModel ? serializableExtra : null);
                        }
                    }
                    if (model == null){
                        String resources3 = activity2.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(resources3, "getString(...)");
                        GalleryUtils.showToast(activity2, resources3);
                        return;
                    }
                    if (model.getMediaType() == 2){
                        String resources4 = activity2.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(resources4, "getString(...)");
                        GalleryUtils.showToast(activity2, resources4);
                        return;
                    }
                    if (model.getMediaType() == 16){
                        String resources5 = activity2.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(resources5, "getString(...)");
                        GalleryUtils.showToast(activity2, resources5);
                        return;
                    }
                    // As in route 0, a missing or empty PATH extra becomes a zero-length File and
                    // is rejected here.
                    File file = new File(stringExtra);
                    if (file.length() <= 0){
                        String resources6 = activity2.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(resources6, "getString(...)");
                        GalleryUtils.showToast(activity2, resources6);
                        return;
                    }
                    if (model.getMediaType() == 1 && ViewFinder.isHeifFile(model.getFilePath()) ){
                        try {
                            if (GalleryUtils.checkHeifSupport(model.getFilePath()) == 0){
                                String resources7 = activity2.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(resources7, "getString(...)");
                                GalleryUtils.showToast(activity2, resources7);
                                return;
                            }
                            if (ImageUtils.getMediaThumbnail(activity2, model.getFilePath()) == null){
                                String resources8 = activity2.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(resources8, "getString(...)");
                                GalleryUtils.showToast(activity2, resources8);
                                return;
                            }
                        }catch (Exception e) {
                            String message2 = e.getMessage();
                            System.out.println((Object) message2);
                            GalleryUtils.showToast(activity2, activity2.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    if (SdCardUtils.hasStorageAccess(activity2)){
                        if (!file.exists() || file.length() <= 0){
                            String resources10 = activity2.getString(R.string.this_image_is_corrupted);
                            Intrinsics.checkNotNullExpressionValue(resources10, "getString(...)");
                            GalleryUtils.showToast(activity2, resources10);
                        }else {

                            // Both preference values are written before the editor starts,
                            // presumably so it can read them on launch; each write is skipped when
                            // the store returns null for that entry.
                            BooleanPreference isFreshEdit = activity2.getPreferenceStore().isFreshEdit();
                            if (isFreshEdit != null) {
                                isFreshEdit.setBoolean(true);
                            }
                            IntPref editOpenType = activity2.getPreferenceStore().getEditOpenType();
                            if (editOpenType != null) {
                                // Falls back to 0 when intExtra is null, so the stored open type
                                // is never null.
                                int i = 0;
                                if (intExtra != null) {
                                    i = intExtra;
                                }
                                editOpenType.write(i);
                            }
                            // By this point data was non-null, since a null data gives a null
                            // model and an early return, so intExtra is a real Integer here; the
                            // editor gets the same value under OPEN_TYPE as was written to the
                            // preference.
                            activity2.startActivity(new Intent(activity2, PhotoEditActivity.class)
                                    .putExtra(activity2.getResources().getString(R.string.DATA), model)
                                    .putExtra(activity2.getResources().getString(R.string.OPEN_TYPE), intExtra)
                                    .putExtra(activity2.getString(R.string.IS_FROM_DEEPLINK), activity2.isFromDeeplink)
                                    .putExtra(activity2.getString(R.string.IS_FROM_NOTIFICATION), activity2.isFromNotification));
                            activity2.finish();

                        }
                    }else {
                        // Without storage access the editor is not opened; permissions are
                        // requested and the branch then finishes the activity.
                        SdCardUtils.requestStoragePermissions(activity2);
                    }
                }
                // Shared exit for non-OK results, the failed existence check, the permission
                // request and the successful launch, where finish was already called above.
                activity2.finish();
                break;

            }
        }

    }


}
