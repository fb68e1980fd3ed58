package app.gallery.move;

import android.content.Intent;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.concurrent.EventBus;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * End of the internal selection screen's copy into its album (MediaFileUtils.moveToAlbum's done
 * callback, handed whether every file was copied): the screen may close again; on success the
 * lists reload (SelectEvent), the user is told, and the album's title and folder go back to the
 * caller as the move's do (MoveCompleteCallback).
 */
public final class CopyCompleteCallback extends Lambda implements Function1 {
    public final InternalSelectMediaActivity activity;
    public final String path;

    public CopyCompleteCallback(InternalSelectMediaActivity activity, String path) {
        super(1);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Object invoke(Object copied) {
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        internalSelectMediaActivity.isClosing = false;
        if (Boolean.TRUE.equals(copied)) {
            EventBus.getInstance().post(new SelectEvent());
            GalleryUtils.showToast(internalSelectMediaActivity, internalSelectMediaActivity.getString(R.string.selected_media_files_successfully_copied));
            Intent intent = new Intent();
            intent.putExtra(internalSelectMediaActivity.getResources().getString(R.string.TITLE), internalSelectMediaActivity.albumName);
            intent.putExtra(internalSelectMediaActivity.getResources().getString(R.string.PATH), this.path);
            internalSelectMediaActivity.setResult(-1, intent);
            internalSelectMediaActivity.finishWithTransition();
        }
        return Unit.INSTANCE;
    }
}
