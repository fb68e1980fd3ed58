/*
 * Handles a long press on one cell of the album grid, checking three cases in order. In layout
 * mode 0, when the adapter holds more albums than displayLimit, the last shown cell opens the
 * all-albums screen instead of being selectable. A non-public album only hides its selection mark.
 * A public album is toggled in the adapter's shared selectedAlbums list, which can turn selection
 * mode on or off, and actionCallback then runs.
 */
package app.album.adapter;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

public final class AlbumLongClickListener2 implements View.OnLongClickListener {
    public final AlbumAdapter adapter;
    public final int position;
    public final AlbumModel album;
    public final AlbumGridViews binding;

    public AlbumLongClickListener2(int i, AlbumGridViews binding, AlbumModel album, AlbumAdapter albumAdapter) {
        adapter = albumAdapter;
        this.position = i;
        this.album = album;
        this.binding = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlbumAdapter albumAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        AlbumModel album = this.album;
        Intrinsics.checkNotNullParameter(album, "$albumModel");
        AlbumGridViews binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");

        // Example: with displayLimit 6 and 10 albums, a long press at position 5 opens the
        // all-albums screen, or does nothing while selecting, and that album is never selected;
        // position is the value captured when the listener was made.
        if (albumAdapter.layoutMode == 0 && albumAdapter.albums.size() > albumAdapter.displayLimit && position == albumAdapter.displayLimit - 1) {
            if (!albumAdapter.isSelectionMode) {
                // The all-albums screen is opened by name: no file declares it yet.
                albumAdapter.activity.startActivity(new Intent().setClassName(albumAdapter.activity, "com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity").putExtra(albumAdapter.activity.getResources().getString(R.string.MAX_ALBUMS_COUNT), albumAdapter.cachedCount + albumAdapter.initialLimit));
            }
            return true;
        }

        // Returning true consumes the press, so a non-public album never enters selectedAlbums.
        if (!album.isPublic()) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) binding.getSelected();
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "selected");
            appCompatImageView.setVisibility(8);
            return true;
        }

        ArrayList<AlbumModel> arrayList = albumAdapter.selectedAlbums;
        if (!arrayList.contains(album)) {
            arrayList.add(album);
            ((AppCompatImageView) binding.getSelected()).setImageResource(R.drawable.ic_check);
            // Only the first pick and the last removal flip selection mode and rebind every row,
            // so other cells show or hide their marks; any other toggle updates just this cell's
            // icon.
            if (arrayList.size() == 1) {
                albumAdapter.isSelectionMode = true;
                albumAdapter.notifyDataSetChanged();
            }
        } else {
            arrayList.remove(album);
            ((AppCompatImageView) binding.getSelected()).setImageResource(R.drawable.ic_un_check);
            if (arrayList.isEmpty()) {
                albumAdapter.isSelectionMode = false;
                albumAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every toggle, whether or not the mode changed.
        albumAdapter.actionCallback.invoke();
        return true;
    }
}
