/*
 * Callback for a loaded bitmap. A null bitmap clears the activity's saving flag and launches the
 * subscription-error toast. Otherwise, users who are not ad-free go through showAdAndSave, while
 * ad-free users have the bitmap written straight to a file and SaveFileContinuation launched to
 * carry on. Both non-null paths end by logging a save analytics event with the avatar pack name.
 */
package app.avatar.ui;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.selvenor.model.AvatarPackResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

public final class SaveBitmapAction extends Lambda implements Function1 {
    public final WelraTroResultSaveActivity activity;

    public SaveBitmapAction(WelraTroResultSaveActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        // Stays null and is used when the activity has no avatarPack; String.valueOf then records
        // the text "null" as the name.
        String fallbackName = null;
        WelraTroResultSaveActivity activity = this.activity;
        if (bitmap!= null) {
            if (!app.gallery.task.GalleryUtils.isAdFree2(activity)) {
                // The bitmap and a handler with code 9 go to the activity's ad flow instead of
                // being written here.
                WelraTroResultSaveActivity.showAdAndSave(activity, bitmap, new WelraTroResultSaveHandler(activity, 9));
            } else {
                // Timestamped name: a clock reading of 123456 ms gives Image_123456.jpg. Two saves
                // in the same millisecond get the same name.
                String fileName = "Image_" + System.currentTimeMillis() + ".jpg";
                String folderName = activity.folderName;
                // Falls back to LaunchConstants.DEFAULT_FOLDER when the activity has no
                // folderName.
                File file = WelraTroResultSaveActivity.saveBitmapToFile(activity, bitmap, fileName, folderName != null ? folderName : app.constants.LaunchConstants.DEFAULT_FOLDER);
                // Passes the file, which may be null, to SaveFileContinuation; that coroutine
                // handles the null case itself.
                BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFileContinuation(activity, file, null));
            }
            String eventName = activity.getResources().getString(R.string.AI_AV_RSLT_SUGGESTIONS_D_SAVE_EVENT);
            Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
            Bundle bundle = new Bundle();
            String avatarNameKey = activity.getResources().getString(R.string.AVATAR_NAME_EVENT);
            AvatarPackResponse.AvatarPack avatarPack = activity.avatarPack;
            bundle.putString(avatarNameKey, String.valueOf(avatarPack != null ? avatarPack.getName() : fallbackName));
            app.analytics.AnalyticsLogger.logEvent(bundle, eventName);
        } else {
            // Resets isSaving because a null bitmap ends the save here.
            activity.isSaving = false;
            BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSubErrorContinuation(activity, null));
        }
        return Unit.INSTANCE;
    }
}
