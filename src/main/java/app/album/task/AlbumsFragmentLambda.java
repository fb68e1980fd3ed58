/*
 * Implements one Kotlin Function1 class that serves as many of AlbumsFragment's callbacks,
 * choosing the behaviour by the index given at construction. invoke handles indexes 0, 1 and 9 to
 * 11 itself. It forwards 2 to 8 to onClick and everything else to openAlbum, and both of those
 * switch on the same index again, so one index has to be routed consistently through both
 * switches. Each path acts on the held fragment, mostly behind isReady, isAdded or context checks,
 * and invoke returns Unit.INSTANCE. The expected argument type depends on the index: Number,
 * AlbumModel, View, ArrayList, Boolean, List or String.
 */
package app.album.task;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger;
import app.databinding.FragmentAlbumBinding;
import app.concurrent.EventBus;
import app.gallery.event.VisibleEvent;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.album.adapter.AlbumAdapter;
import app.remoteconfig2.RemoteConfigProvider;
import ad.display.AdDisplayHelper;
import app.editor.actions.ContinuationDispatch;
import app.PathUtils.EventNameBuilder;

import com.selvenor.model.AlbumModel;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-argument callback for AlbumsFragment; the index selects which callback body runs.
 */
public final class AlbumsFragmentLambda extends Lambda implements Function1 {
    /**
     * Selects the callback body. 0 to 11 run in invoke or onClick and 12 runs in openAlbum's own
     * case; any other value, including negatives and 13 or more, reaches openAlbum's default
     * branch.
     */
    public final int index;
    /**
     * Fragment that every callback body reads and acts on; it is held for as long as this callback
     * object lives.
     */
    public final AlbumsFragment fragment;

    public AlbumsFragmentLambda(AlbumsFragment fragment, int index) {
        // Arity 1 tells the Kotlin Lambda base class that this callback takes one argument.
        super(1);
        this.index = index;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Shared return value; every branch returns it, since Function1 callers expect Unit.
        Unit unit = Unit.INSTANCE;

        // Reused in cases 1 and 9 to hold whichever binding view gets its visibility changed; it
        // stays null when the binding is gone, so the null checks below skip the update.
        View binding = null;

        // Empty-state flag for case 10; it stays false unless albums exist or media is reported.
        boolean flag = false;

        AlbumsFragment fragment = this.fragment;

        switch (this.index) {
            case 0:
                // Case 0: the argument is a feature id, passed unchanged to onFeatureClick.
                int value = ((Number) p0).intValue();
                AlbumAdapter albumAdapter = fragment.albumAdapter;
                if (albumAdapter != null) {
                    // Ignores the click while a multi-select is in progress: only a non-null,
                    // empty selectedAlbums lets it through. A missing adapter below also lets it
                    // through, and in both paths the fragment must still be alive.
                    if (albumAdapter.selectedAlbums == null || !albumAdapter.selectedAlbums.isEmpty() || !GalleryUtils.isFragmentAlive(fragment)) {
                        return unit;
                    }
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    AlbumsFragment.onFeatureClick(fragment, requireContext, value);
                    return unit;
                }
                if (!GalleryUtils.isFragmentAlive(fragment)) {
                    return unit;
                }
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                AlbumsFragment.onFeatureClick(fragment, requireContext2, value);
                return unit;

            case 1:
                // Case 1: an album tapped in the list; an analytics name is built first, then the
                // matching screen is opened.
                AlbumModel album = (AlbumModel) p0;
                Intrinsics.checkNotNullParameter(album, "it");
                if (fragment.isReady()) {
                    String join;
                    String albumsEvent = fragment.getResources().getString(R.string.HOME_ALBUMS_EVENT);
                    Intrinsics.checkNotNullExpressionValue(albumsEvent, "getString(...)");
                    // Pinned albums log the pinned event whatever their type, so pinning takes
                    // precedence over the type checks.
                    if (album.isPin()) {
                        join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_OTHER_PINNED_EVENT));
                    } else {
                        int albumType = album.getType();
                        if (albumType == fragment.getResources().getInteger(R.integer.ALL_IMAGE)) {
                            join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_ALL_IMAGE_EVENT));
                        } else if (albumType == fragment.getResources().getInteger(R.integer.ALL_VIDEO)) {
                            join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_VIDEOS_EVENT));
                        } else if (albumType == fragment.getResources().getInteger(R.integer.ALL_CAMERA)) {
                            join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_CAMERA_EVENT));
                        } else if (albumType == fragment.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                            join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_SCREENSHOTS_EVENT));
                        } else if (albumType == fragment.getResources().getInteger(R.integer.ALL_FAVORITE)) {
                            join = EventNameBuilder.joinParts(albumsEvent, "_", fragment.getResources().getString(R.string.ALBUMS_FAVORITE_EVENT));
                        } else {
                            // Unmatched types log the plain my-album event, which is not joined to
                            // the albums prefix.
                            join = fragment.getResources().getString(R.string.HOME_ALBUMS_MY_ALBUM_EVENT);
                            Intrinsics.checkNotNull(join);
                        }
                    }
                    // Logging happens before navigation, so the event is recorded even if the open
                    // below does nothing.
                    AnalyticsLogger.logEvent(null, join);
                    int type = album.getType();
                    // Folder path passed to openAlbumCategory; it stays empty for every built-in
                    // category except camera.
                    String str = "";
                    if (type == fragment.getResources().getInteger(R.integer.ALL_IMAGE)) {
                        String allPhotos = fragment.getResources().getString(R.string.all_photos);
                        Intrinsics.checkNotNullExpressionValue(allPhotos, "getString(...)");
                        // Only the all-images category passes the tapped album itself; the other
                        // categories pass null.
                        fragment.openAlbumCategory(allPhotos, fragment.getResources().getInteger(R.integer.ALL_IMAGE), str, album);
                    } else if (type == fragment.getResources().getInteger(R.integer.ALL_VIDEO)) {
                        String videos = fragment.getResources().getString(R.string.videos);
                        int videoType = fragment.getResources().getInteger(R.integer.ALL_VIDEO);
                        Intrinsics.checkNotNull(videos);
                        fragment.openAlbumCategory(videos, videoType, str, null);
                    } else if (type == fragment.getResources().getInteger(R.integer.ALL_CAMERA)) {
                        // Camera opens at the folder of the album's first item; with no items the
                        // path stays empty.
                        if (!album.getData().isEmpty()) {
                            str = album.getData().get(0).getFolderPath();
                        }
                        String camera = fragment.getResources().getString(R.string.camera);
                        Intrinsics.checkNotNullExpressionValue(camera, "getString(...)");
                        fragment.openAlbumCategory(camera, fragment.getResources().getInteger(R.integer.ALL_CAMERA), str, null);
                    } else if (type == fragment.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                        String screenshot = fragment.getResources().getString(R.string.screenshot);
                        Intrinsics.checkNotNullExpressionValue(screenshot, "getString(...)");
                        fragment.openAlbumCategory(screenshot, fragment.getResources().getInteger(R.integer.ALL_SCREENSHOT), str, null);
                    } else if (type == fragment.getResources().getInteger(R.integer.ALL_FAVORITE)) {
                        // Favorites have their own activity, launched only while the fragment is
                        // attached and has a context.
                        if (fragment.isReady() && fragment.isAdded() && fragment.getContext() != null) {
                            fragment.startActivity(new Intent(fragment.requireContext(), FavoriteActivity.class));
                        }
                    } else {
                        // Any other type is a user folder, opened by its title and path with the
                        // DEFAULT category.
                        fragment.openAlbumCategory(album.getTitle(), fragment.getResources().getInteger(R.integer.DEFAULT), album.getPath(), null);
                    }
                } else {
                    // Not ready yet: shows the progress bar (0 is View.VISIBLE) and a toast
                    // instead of opening anything; the tap is not remembered for later.
                    FragmentAlbumBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        binding = binding2.progressBar;
                    }
                    if (binding != null) {
                        binding.setVisibility(0);
                    }
                    Context requireContext3 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    GalleryUtils.showToastRes(requireContext3, R.string.progress_toast);
                }
                return unit;

            case 2:
                // Cases 2 to 8 are view clicks; onClick switches on the same index, so the index
                // chosen here picks its body there.
                onClick((View) p0);
                return unit;

            case 3:
                onClick((View) p0);
                return unit;

            case 4:
                onClick((View) p0);
                return unit;

            case 5:
                onClick((View) p0);
                return unit;

            case 6:
                onClick((View) p0);
                return unit;

            case 7:
                onClick((View) p0);
                return unit;

            case 8:
                // Index 8 has no case in onClick, so it lands in that method's default branch.
                onClick((View) p0);
                return unit;

            case 9:
                // Case 9: a new album list; a null argument becomes an empty list, so each later
                // list == null test is false.
                ArrayList list = p0 == null ? new ArrayList() : (ArrayList) p0;
                if (fragment.isAdded() && fragment.getActivity() != null && fragment.getContext() != null) {
                    ArrayList albums;
                    AlbumAdapter albumAdapter6 = fragment.albumAdapter;
                    // Clears and then refills the adapter's own list in place, so the adapter
                    // keeps the same list instance.
                    if (albumAdapter6 != null && (albums = albumAdapter6.albums) != null) {
                        albums.clear();
                    }
                    AlbumAdapter albumAdapter7 = fragment.albumAdapter;
                    if (albumAdapter7 != null && (albums = albumAdapter7.albums) != null) {
                        albums.addAll(list == null ? new ArrayList() : list);
                    }
                    // Logs the album count as text; for example, a list of 3 albums sends "3".
                    AnalyticsLogger.logEventWithValue("public_album", String.valueOf((list == null ? new ArrayList() : list).size()));
                    if (fragment.isCurrentTab) {
                        Intrinsics.checkNotNull(list);
                        // The empty-state call gets true when albums exist or when the view
                        // model's hasMedia is exactly TRUE; a null hasMedia counts as false.
                        fragment.updateEmptyState(!list.isEmpty() || Intrinsics.areEqual(fragment.getHomeViewModel().hasMedia.getValue(), Boolean.TRUE));
                    }
                    AlbumAdapter albumAdapter8 = fragment.albumAdapter;
                    if (albumAdapter8 != null) {
                        // A full refresh, because the whole list was replaced.
                        albumAdapter8.notifyDataSetChanged();
                    }
                    Intrinsics.checkNotNull(list);
                    // The recycler is shown (0, VISIBLE) when there are albums and removed from
                    // the layout (8, GONE) when the list is empty.
                    if (!list.isEmpty()) {
                        FragmentAlbumBinding binding3 = fragment.binding;
                        View view = binding3 != null ? binding3.albumRecycler : null;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    } else {
                        FragmentAlbumBinding binding4 = fragment.binding;
                        View view2 = binding4 != null ? binding4.albumRecycler : null;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                    }
                    // The ad slot is repositioned after the new list and visibility are in place,
                    // and only then is the loading shimmer hidden.
                    fragment.updateAdPosition();
                    FragmentAlbumBinding binding5 = fragment.binding;
                    if (binding5 != null) {
                        binding = binding5.shimmerAlbum;
                    }
                    if (binding != null) {
                        binding.setVisibility(8);
                    }
                }
                return unit;

            case 10:
                // Case 10: hasMedia changed; recomputes the same empty-state flag as case 9 from
                // the current albums value.
                Boolean it = (Boolean) p0;
                if (fragment.isCurrentTab) {
                    ArrayList albums = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                    if (albums == null || albums.isEmpty()) {
                        // Reached only when the album list is null or empty; a null Boolean then
                        // throws here.
                        Intrinsics.checkNotNull(it);
                        if (it) {
                            flag = true;
                        }
                    } else {
                        flag = true;
                    }
                    fragment.updateEmptyState(flag);
                }
                return unit;

            case 11:
                // Case 11: the media items to delete go straight to GalleryUtils with the hosting
                // activity; requireActivity throws if the fragment is detached.
                List list2 = (List) p0;
                Intrinsics.checkNotNullParameter(list2, "it");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                GalleryUtils.deleteMediaFiles(requireActivity, list2);
                return unit;

            case 12:
                // Index 12 and any remaining index go to openAlbum, which handles 12 separately.
                openAlbum((String) p0);
                return unit;

            default:
                openAlbum((String) p0);
                return unit;
        }
    }

    /**
     * Second dispatch, for view-click indexes 2 to 8. Each case logs an analytics event before
     * opening a category or activity, and skips both when its readiness checks fail.
     */
    public final void onClick(View it) {
        AlbumsFragment albumsFragment = this.fragment;
        switch (this.index) {
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady()) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_MEDIA_TYPE_PORTRAIT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    String portrait = albumsFragment.getResources().getString(R.string.portrait);
                    Intrinsics.checkNotNullExpressionValue(portrait, "getString(...)");
                    // Portrait and HD (case 4) reuse the album-category screen with their own type
                    // and no folder path.
                    albumsFragment.openAlbumCategory(portrait, albumsFragment.getResources().getInteger(R.integer.ALL_PORTRAIT_IMAGE), "", null);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady() && albumsFragment.getContext() != null) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_MEDIA_TYPE_MOMENT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    albumsFragment.startActivity(new Intent(albumsFragment.requireContext(), MomentsActivity.class));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady()) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_MEDIA_TYPE_HIGH_DEFINITION_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    String high_definition = albumsFragment.getResources().getString(R.string.high_definition);
                    Intrinsics.checkNotNullExpressionValue(high_definition, "getString(...)");
                    albumsFragment.openAlbumCategory(high_definition, albumsFragment.getResources().getInteger(R.integer.ALL_HD_IMAGE), "", null);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady() && albumsFragment.isAdded() && albumsFragment.getContext() != null) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_MEDIA_TYPE_BURST_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    albumsFragment.startActivity(new Intent(albumsFragment.requireContext(), BurstPhotoActivity.class));
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady()) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_MEDIA_TYPE_ANIMATED_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    // Only this launch is wrapped; any exception has its message printed and the
                    // click is dropped.
                    try {
                        if (albumsFragment.isReady() && albumsFragment.isAdded() && albumsFragment.getContext() != null) {
                            albumsFragment.startActivity(new Intent(albumsFragment.requireContext(), AlnoTorListActivity.class));
                        }
                        return;
                    } catch (Exception e) {
                        System.out.println((Object) e.getMessage());
                        return;
                    }
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                if (albumsFragment.isReady() && albumsFragment.isAdded() && albumsFragment.getActivity() != null) {
                    String eventName = albumsFragment.getResources().getString(R.string.HOME_ALBUMS_HLP_FDBCK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    AnalyticsLogger.logEvent(null, eventName);
                    // Uses the activity rather than the context as the Intent's source, matching
                    // the getActivity check above.
                    albumsFragment.startActivity(new Intent(albumsFragment.requireActivity(), FeedBackActivity.class));
                    return;
                }
                return;
            // Index 8 and any other index open the news screen on its trending tab. There is no
            // readiness check, so requireContext throws if the fragment is detached.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Intent intent = new Intent(albumsFragment.requireContext(), MainNewsActivity.class);
                intent.putExtra(albumsFragment.getResources().getString(R.string.NEWS_SELECTED_TAB), "trending");
                albumsFragment.startActivity(intent);
                return;
        }
    }

    /**
     * Creates an album named by the argument. Index 12 does so at once; every other index first
     * posts VisibleEvent(false) on the event bus and may show an interstitial.
     */
    public final void openAlbum(String albumName) {
        AlbumsFragment albumsFragment = this.fragment;
        switch (this.index) {
            default:
                Intrinsics.checkNotNullParameter(albumName, "albumName");
                EventBus eventBus = EventBus.getInstance();
                eventBus.post(new VisibleEvent(false));
                FragmentActivity requireActivity = albumsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String createAlbum = albumsFragment.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(createAlbum, "getString(...)");
                int remoteConfigKey = R.string.enable_create_album_interstitial;
                String string = albumsFragment.getResources().getString(remoteConfigKey);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // This remote config flag decides whether an interstitial is shown before album
                // creation.
                boolean booleanValue = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string + " : " + booleanValue, "message");
                // Album creation is wrapped in a ContinuationDispatch holding the name and the
                // fragment, so it can run either after the ad or directly.
                ContinuationDispatch createStep = new ContinuationDispatch(13, albumName, albumsFragment);
                // When the flag is off, the step runs at once; otherwise it is handed to the ad
                // helper as the Function0 to call.
                if (booleanValue) AdDisplayHelper.showInterstitialAd2(requireActivity, createAlbum, requireActivity.getString(R.string.ADLIB_CONST_APP), false, true, true, true, (kotlin.jvm.functions.Function0) createStep); else createStep.invoke();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(albumName, "it");
                // Index 12 (an album picked in the add-to sheet, by its title) skips the ad.
                AlbumsFragment.createAlbum(albumsFragment, albumName, "", true, false);
                return;
        }
    }
}
