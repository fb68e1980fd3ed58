/*
 * Handles clicks on three explore-tab entries, choosing the branch by the action code fixed at
 * construction. Code 0 clears the system cleaner's "new" badge and its preference the first time.
 * It logs an event, then either asks for all-files access or opens the cleaner directly. Code 1
 * logs an event and opens the game zone link taken from remote config, falling back to the bundled
 * defaults map. Any other code opens a news article with an empty string and logs a see-more
 * event. Each branch returns without effect when the fragment is not added.
 */
package app.album.task;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

import app.analytics.AnalyticsLogger;
import app.loader.MediaFileUtils;
import app.crop.binding.AlbumGridItemBinding;
import app.gallery.result.GalleryResultAction;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreClickListener implements View.OnClickListener {
    /**
     * 0 is the system cleaner entry, 1 is free games, and any other value is see-more.
     */
    public final int action;
    public final ExploreTabFragment owner;

    public ExploreClickListener(ExploreTabFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only case 1 reassigns this, so the default branch always passes an empty string to
        // openNewsArticle.
        String str = "";
        ExploreTabFragment owner = this.owner;
        switch (action) {
            case 0: {
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The check guards the requireActivity and getResources calls below, which throw
                // once the fragment is detached.
                if (owner.isAdded() && owner.getContext() != null) {
                    BooleanPreference exploreSystemNewIcon = owner.getPreferenceStore().isExploreSystemNewIcon();
                    // Defaulting to true shows the badge until the first click stores false. After
                    // that, this block is skipped on every later click.
                    if (exploreSystemNewIcon != null && exploreSystemNewIcon.getBoolean(true)) {
                        AppCompatImageView appCompatImageView = null;
                        AlbumGridItemBinding albumGridItemBinding = owner.binding;
                        if (albumGridItemBinding != null) {
                            appCompatImageView = (AppCompatImageView) albumGridItemBinding.selected;
                        }
                        if (appCompatImageView != null) {
                            // 8 is View.GONE, so the badge also stops taking layout space.
                            appCompatImageView.setVisibility(8);
                        }
                        BooleanPreference isExploreSystemNewIcon = owner.getPreferenceStore().isExploreSystemNewIcon();
                        if (isExploreSystemNewIcon != null) {
                            isExploreSystemNewIcon.setBoolean(false);
                        }
                    }
                    String string = owner.getResources().getString(R.string.EXPLORE_SYSTEM_CLEANER_CLICK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    // Any exception from the permission check, the access request or opening the
                    // cleaner is printed and swallowed, so the click never crashes.
                    try {
                        androidx.fragment.app.FragmentActivity requireActivity = owner.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        if (!app.gallery.task.SdCardUtils.hasAllFilesPermission(requireActivity)) {
                            androidx.fragment.app.FragmentActivity requireActivity2 = owner.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                            // The request is passed a GalleryResultAction for this fragment with
                            // code 22, which receives the outcome of the access screen.
                            app.gallery.task.SdCardUtils.requestAllFilesAccess(requireActivity2, new GalleryResultAction(owner, 22));
                        } else {
                            owner.openSystemCleaner();
                        }
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println(message);
                        return;
                    }
                }
                return;
            }
            case 1: {
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded() && owner.getActivity() != null) {
                    String string2 = owner.getResources().getString(R.string.EXPLORE_FREE_GAMES_CLICK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.logEvent(null, string2);
                    androidx.fragment.app.FragmentActivity requireActivity3 = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    boolean loggingEnabled = GalleryUtils.isLoggingEnabled;
                    try {
                        // The game zone link comes from remote config, with the bundled default as fallback.
                        String configKey = requireActivity3.getResources().getString(R.string.gamezone_link);
                        Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
                        String link = RemoteConfigProvider.getRemoteConfig().getString(configKey);
                        Intrinsics.checkNotNullExpressionValue(link, "getString(...)");
                        Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + configKey + " : " + link, "message");
                        // An empty remote value is replaced by the default stored under the same
                        // key. If the defaults map is null or has no entry, link becomes the empty
                        // string.
                        if (link.length() == 0) {
                            Map map = MediaFileUtils.remoteConfigDefaults;
                            if (map != null) {
                                String defaultLink = (String) map.get(configKey);
                                if (defaultLink != null) {
                                    str = defaultLink;
                                }
                            }
                            link = str;
                        }
                        // A failure while parsing or opening the link is caught below and only
                        // printed.
                        Uri uri = Uri.parse(link);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                        GalleryUtils.openUrl(requireActivity3, uri);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println(message);
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Like cases 0 and 1, a click after the fragment is detached is ignored.
                if (!owner.isAdded()) {
                    return;
                }
                owner.openNewsArticle(str);
                String string3 = owner.getResources().getString(R.string.EXPLORE_SEE_MORE_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                return;
            }
        }
    }
}
