/*
 * Scrolls the albums screen's layout manager in one of two steps, chosen by the constructor used:
 * passing the fragment first gives type 0, passing the layout manager first gives type 1. Type 0
 * jumps once to the feature adapter's last item and then schedules a type 1 task on the main
 * looper. Type 1 smooth-scrolls the features list back to position 0. The albumsScrollPosition
 * preference gates type 0, and type 0 sets it to false, so later runs do nothing.
 */
package app.album.task;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.fragment.AlbumsFragment$initAdapter$2$layoutManager$1;

import app.feature.adapter.FeatureAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.prefs2.BooleanPreference;
import app.databinding.FragmentAlbumBinding;

public final class ScrollToLastItemTask implements Runnable {
    public final AlbumsFragment$initAdapter$2$layoutManager$1 layoutManager;

    public ScrollToLastItemTask(AlbumsFragment fragment, AlbumsFragment$initAdapter$2$layoutManager$1 layoutManager) {
        this.type = 0;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    public final AlbumsFragment fragment;

    public final int type;

    public ScrollToLastItemTask(AlbumsFragment$initAdapter$2$layoutManager$1 layoutManager, AlbumsFragment fragment) {
        this.type = 1;
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AlbumsFragment$initAdapter$2$layoutManager$1 layoutManager = this.layoutManager;
        AlbumsFragment albumsFragment = this.fragment;
        switch (i) {
            case 0:
                // reading this field makes sure the fragment class is initialized
                int i2 = AlbumsFragment.DEFAULT_OPTION;
                // A missing preference, a false value or a null binding skips everything and
                // leaves the preference unchanged.
                BooleanPreference albumsScrollPosition = albumsFragment.getPreferenceStore().getAlbumsScrollPosition();
                if (albumsScrollPosition != null && albumsScrollPosition.getBoolean(true) && albumsFragment.binding != null) {
                    FeatureAdapter multiViewAdapter = albumsFragment.featureAdapter;
                    // Throws NullPointerException if the feature adapter is still null.
                    Intrinsics.checkNotNull(multiViewAdapter);
                    int itemCount = multiViewAdapter.getItemCount();
                    if (itemCount > 0) {
                        // The last index is the count minus one, so 6 items scroll to position 5.
                        // An empty adapter skips both this jump and the delayed scroll back.
                        layoutManager.scrollToPosition(itemCount - 1);
                        // afterwards scroll the features list back to its start
                        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToLastItemTask(layoutManager, albumsFragment), 500L);
                    }
                    // The preference is cleared even when the adapter was empty, so the one-time
                    // jump is used up either way.
                    BooleanPreference albumsScrollPosition2 = albumsFragment.getPreferenceStore().getAlbumsScrollPosition();
                    if (albumsScrollPosition2 != null) {
                        albumsScrollPosition2.setBoolean(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = AlbumsFragment.DEFAULT_OPTION;
                FragmentAlbumBinding homeBinding = albumsFragment.binding;
                // Like type 0, type 1 is skipped once the binding is gone.
                if (homeBinding == null) {
                    return;
                }
                RecyclerView recyclerView2 = homeBinding.rvFeaturesLists;
                // Passes a null RecyclerView.State and targets the first position.
                layoutManager.smoothScrollToPosition(recyclerView2, null, 0);
                return;
        }
    }
}
