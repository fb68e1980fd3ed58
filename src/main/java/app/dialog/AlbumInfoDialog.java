/*
 * Builds the album details dialog entirely in its constructor. It totals the file sizes of the
 * album's entries, then sets the title, a three-line message and an OK button.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.Formatter;

import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

/**
 * The albums tab's album details: the album's name as title, its folder, how many items it
 * holds and their size on disk together.
 */
public final class AlbumInfoDialog extends AlertDialog {

    public AlbumInfoDialog(FragmentActivity activity, AlbumModel album) {
        super(activity);
        long bytes = 0;
        for (GalleryModel media : album.getData()) {
            String path = media.getFilePath();
            // Entries without a path add nothing to the size. A path whose file is gone adds 0,
            // since File.length returns 0 for a missing file, yet that entry still counts in the
            // item total.
            if (path != null) {
                bytes += new File(path).length();
            }
        }
        setTitle(album.getTitle());
        setMessage(activity.getString(R.string.album_info_path) + ": " + album.getPath() + "\n"
                + activity.getString(R.string.album_info_items) + ": " + album.getData().size() + "\n"
                + activity.getString(R.string.album_info_size) + ": " + Formatter.formatFileSize(activity, bytes));
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
    }
}
