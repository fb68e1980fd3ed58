/*
 * Inflates activity_all_album without a parent and looks up each view once by id into final
 * fields, so callers reach them without further lookups.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;

/** Binding of activity_all_album: toolbar, album grid, empty text, progress and the select menu stub. */
public final class ActivityAllAlbumBinding {
    public final RelativeLayout root;
    public final EditorToolbarBinding toolBarLayout;
    public final RecyclerView albumRecycler;
    public final LinearLayoutCompat emptyLayout;
    public final FrameLayout progressBar;
    public final ViewStub selectMenuStub;

    private ActivityAllAlbumBinding(RelativeLayout root) {
        this.root = root;
        // The toolbar is an included layout, so its own binding is built from the included root
        // view.
        toolBarLayout = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        albumRecycler = root.findViewById(R.id.albumRecycler);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        progressBar = root.findViewById(R.id.progressBar);
        // This holds the stub itself; the select menu's views exist only after the stub is
        // inflated.
        selectMenuStub = root.findViewById(R.id.selectMenuStub);
    }

    public static ActivityAllAlbumBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach leave it to the caller to set root as content, and the
        // cast needs the layout's root to be a RelativeLayout.
        return new ActivityAllAlbumBinding((RelativeLayout) inflater.inflate(R.layout.activity_all_album, null, false));
    }
}
