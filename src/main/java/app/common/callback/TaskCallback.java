package app.common.callback;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import android.media.MediaScannerConnection;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;

import java.io.File;
import java.util.ArrayList;

import app.album.dialog.RenameProgressDialog;
import app.album.task.AlbumRenameFailedJob;
import app.album.task.AlbumsFragment;
import app.album.task.RenameAlbumJob;
import app.gallery.dao.GalleryDao;
import app.gallery.task.AlbumsHelperKt;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The albums tab's work that waits for write access; kind 5 (the only one the tab starts) renames
 * the first selected album's folder to newName under a progress dialog: the folder is renamed in
 * place (AlbumsFragment.renameFolder), its pin or place in the custom order, its cover and its rows
 * in images_table move to the new path, both paths are rescanned, and RenameAlbumJob (or
 * AlbumRenameFailedJob) ends it on the main thread.
 */
public final class TaskCallback extends Lambda implements Function0 {
    public final int kind;
    public final AlbumsFragment fragment;
    public final ArrayList albums;
    public final String newName;

    public TaskCallback(int kind, AlbumsFragment fragment, ArrayList albums, String newName) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.albums = albums;
        this.newName = newName;
    }

    @Override
    public Object invoke() {
        AlbumModel album = (AlbumModel) CollectionsKt.firstOrNull(albums);
        if (album == null || !fragment.isAdded() || fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentActivity activity = fragment.requireActivity();
        Context context = activity.getApplicationContext();
        RenameProgressDialog dialog = new RenameProgressDialog(activity, album.getData().size());
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        fragment.isRenaming = true;
        fragment.pendingLoad = true;
        String oldPath = album.getPath();
        new Thread(() -> {
            boolean renamed = AlbumsFragment.renameFolder(fragment, oldPath, newName);
            if (renamed) {
                String newPath = new File(new File(oldPath).getParent(), newName).getPath();
                if (album.isPin()) {
                    GalleryUtils.removePinAlbum(context, oldPath);
                    GalleryUtils.addPinAlbum(context, newPath);
                } else {
                    GalleryUtils.removeMyAlbum(context, oldPath);
                    AlbumsHelperKt.addMyAlbum(context, newPath);
                }
                GalleryUtils.renameAlbumCover(context, oldPath, newPath);
                // The album's rows follow its folder, as the all-albums rename keeps them
                // (RenameAlbumCoroutine), and MediaStore learns the old and the new paths.
                ArrayList<GalleryModel> rows = new ArrayList<>(album.getData());
                ArrayList<String> paths = new ArrayList<>();
                for (GalleryModel item : rows) {
                    paths.add(item.getFilePath());
                    item.setFolderName(newName);
                    item.setFolderPath(newPath);
                    item.setFilePath(newPath + item.getFilePath().substring(oldPath.length()));
                    paths.add(item.getFilePath());
                }
                GalleryDao dao = fragment.getHomeViewModel().database.imageDao();
                if (dao != null) {
                    dao.insertAll(rows);
                }
                MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
            }
            fragment.pendingLoad = false;
            BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    renamed ? (kotlin.jvm.functions.Function2) new RenameAlbumJob(dialog, fragment, null)
                            : (kotlin.jvm.functions.Function2) new AlbumRenameFailedJob(dialog, fragment, null));
        }).start();
        return Unit.INSTANCE;
    }
}
