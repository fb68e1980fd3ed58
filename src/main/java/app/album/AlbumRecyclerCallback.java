package app.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The binding of an included banner slot (SettingsBinding.listAdapter, NewsListBinding,
 * NewsSectionBinding): the slot's RelativeLayout (root), shown or hidden as the banner loads or
 * fails, and the FrameLayout the banner goes in (albumAdapter, id fl_ad).
 */
public final class AlbumRecyclerCallback {
    public RelativeLayout root;
    public FrameLayout albumAdapter;

    public AlbumRecyclerCallback() {
    }

    public static AlbumRecyclerCallback bind(View view) {
        AlbumRecyclerCallback binding = new AlbumRecyclerCallback();
        binding.root = (RelativeLayout) view;
        binding.albumAdapter = view.findViewById(R.id.fl_ad);
        return binding;
    }
}
