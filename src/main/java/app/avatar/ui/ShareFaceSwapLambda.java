/*
 * Zero-argument callback that opens ShareItActivity for a face-swap avatar result and then
 * finishes the current activity. As extras it sends the AI type, the result file's path, the
 * activity's filePath, the avatar pack id, the face-swap replace index, and the deep-link flag
 * read from the incoming intent.
 */
package app.avatar.ui;

import android.content.Intent;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.selvenor.model.AvatarFaceSwapData;
import com.selvenor.model.AvatarPackResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareFaceSwapLambda extends Lambda implements Function0 {
    public final WelraTroResultSaveActivity activity;
    public final File file;

    public ShareFaceSwapLambda(WelraTroResultSaveActivity welraTroResultSaveActivity, File file) {
        super(0);
        this.activity = welraTroResultSaveActivity;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        final WelraTroResultSaveActivity welraTroResultSaveActivity = this.activity;
        final File file = this.file;
        Intent intent = new Intent(welraTroResultSaveActivity, (Class<?>) ShareItActivity.class);
        // Extra keys are themselves string resources, so sender and receiver must resolve the same
        // resource names.
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.AI_TYPE), welraTroResultSaveActivity.getResources().getString(R.string.AI_AVATAR_FACE_SWAP));
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.ai_features_final_image_path), file.getPath());
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.FILE_PATH), welraTroResultSaveActivity.filePath);
        String string = welraTroResultSaveActivity.getString(R.string.api_key_pack_id);
        AvatarPackResponse.AvatarPack packData = welraTroResultSaveActivity.avatarPack;
        // With no avatar pack, String.valueOf receives null and the extra is the text "null"
        // rather than being left out.
        intent.putExtra(string, String.valueOf(packData != null ? packData.getId() : null));
        String string2 = welraTroResultSaveActivity.getString(R.string.api_key_index_of_avatar);
        AvatarFaceSwapData.FaceSwap faceData = welraTroResultSaveActivity.faceSwap;
        Integer replaceIndex;
        int intValue;
        // The index is -1 when faceSwap is null or its replace index is null. For example, a
        // replace index of 2 is sent as 2.
        if (faceData != null && (replaceIndex = faceData.getReplaceIndex()) != null) {
            intValue = replaceIndex;
        } else {
            intValue = -1;
        }
        intent.putExtra(string2, intValue);
        // The flag defaults to false when the incoming intent lacks it.
        intent.putExtra(welraTroResultSaveActivity.getResources().getString(R.string.IS_FROM_DEEPLINK), welraTroResultSaveActivity.getIntent().getBooleanExtra(welraTroResultSaveActivity.getString(R.string.IS_FROM_DEEPLINK), false));
        welraTroResultSaveActivity.startActivity(intent);
        // finish runs after startActivity, so this screen closes once the share screen has been
        // requested.
        welraTroResultSaveActivity.finish();
        return Unit.INSTANCE;
    }
}
