/*
 * Handles the copy and open_browser popup-menu items for two web-view fragments through one
 * listener, choosing the host by type. Both branches read a string from the host's NewsViewModel,
 * category for the news page and currentTopic for the topic page, then either put it on the
 * clipboard with a short toast or open it with an ACTION_VIEW intent. The type passed to the
 * constructor must match the host's class, because each branch casts host directly.
 */
package app.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.fragment.BaseEventFragment;
import app.gallery.task.GalleryUtils;
import app.news.repository.NewsViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 requires host to be a NewsWebViewFragment and any other value a TopicWebViewFragment; a
     * mismatch makes the cast throw ClassCastException.
     */
    public final int type;
    public final BaseEventFragment host;

    public MenuItemClickHandler(BaseEventFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId;
        String category;
        // type 0 serves the news page, any other value the topic page
        switch (this.type) {
            case 0:
                NewsWebViewFragment newsWebViewFragment = (NewsWebViewFragment) this.host;
                int i = NewsWebViewFragment.DEFAULT_VERSION;
                // Throws if host is null, since the cast above lets null through.
                Intrinsics.checkNotNullParameter(newsWebViewFragment, "this$0");
                itemId = item.getItemId();
                if (itemId == R.id.copy) {
                    // Copy is skipped unless GalleryUtils.isFragmentAlive returns true;
                    // requireActivity and requireContext below throw when the fragment has no
                    // host.
                    if (GalleryUtils.isFragmentAlive(newsWebViewFragment)) {
                        Object systemService = newsWebViewFragment.requireActivity().getSystemService("clipboard");
                        ClipboardManager clipboardManager = (ClipboardManager) systemService;
                        String string = newsWebViewFragment.getString(R.string.copied);
                        NewsViewModel newsViewModel = newsWebViewFragment.viewModel;
                        // The clip label is the localized copied string and the text is the
                        // category, or null when there is no view model, which still produces a
                        // clip.
                        ClipData newPlainText = ClipData.newPlainText(string, newsViewModel != null ? newsViewModel.category : null);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(newPlainText);
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(newsWebViewFragment.requireContext(), newsWebViewFragment.getString(R.string.copied), 0).show();
                    }
                } else if (itemId == R.id.open_browser) {
                    NewsViewModel newsViewModel2 = newsWebViewFragment.viewModel;
                    if (newsViewModel2 != null) {
                        category = newsViewModel2.category;
                    } else {
                        category = null;
                    }
                    // A null category, from a missing view model or an unset field, opens nothing;
                    // any other value is parsed as a URI and handed to whichever activity handles
                    // the view intent.
                    if (category != null) {
                        newsWebViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(category)));
                    }
                }
                // Returns true for every item id, including ones neither branch handles, so the
                // popup treats each click as consumed.
                return true;
            default:
                TopicWebViewFragment topicWebViewFragment = (TopicWebViewFragment) this.host;
                int i2 = TopicWebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(topicWebViewFragment, "this$0");
                itemId = item.getItemId();
                if (itemId == R.id.copy) {
                    if (GalleryUtils.isFragmentAlive(topicWebViewFragment)) {
                        Object systemService2 = topicWebViewFragment.requireActivity().getSystemService("clipboard");
                        ClipboardManager clipboardManager2 = (ClipboardManager) systemService2;
                        String string2 = topicWebViewFragment.getString(R.string.copied);
                        NewsViewModel topicViewModel = topicWebViewFragment.viewModel;
                        // Same clip handling as the news branch, but the text is currentTopic.
                        ClipData newPlainText2 = ClipData.newPlainText(string2, topicViewModel != null ? topicViewModel.currentTopic : null);
                        if (clipboardManager2 != null) {
                            clipboardManager2.setPrimaryClip(newPlainText2);
                        }
                        Toast.makeText(topicWebViewFragment.requireContext(), topicWebViewFragment.getString(R.string.copied), 0).show();
                    }
                } else if (itemId == R.id.open_browser) {
                    NewsViewModel topicViewModel2 = topicWebViewFragment.viewModel;
                    if (topicViewModel2 != null) {
                        category = topicViewModel2.currentTopic;
                    } else {
                        category = null;
                    }
                    // As in the news branch, a null topic skips the intent entirely.
                    if (category != null) {
                        topicWebViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(category)));
                    }
                }
                return true;
        }
    }
}
