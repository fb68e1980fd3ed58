/*
 * Routes two-argument Kotlin callbacks from several gallery screens to screen-specific actions,
 * chosen by an integer kind fixed at construction together with a target object. invoke switches
 * on kind: many kinds just return the target, while others cast the arguments and the target to
 * the types they expect and then forward to a dialog listener, launch background coroutines, start
 * activities with intent extras, or delegate to handleGesture and onSearchAlbumClick. Because the
 * target is cast separately for each kind, the kind and target given to the constructor must
 * match, or the first call fails with a ClassCastException.
 */
package app.gallery.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.album.task.ExploreStoriesFragment;
import kotlin.jvm.functions.Function2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import app.concurrent.EventBus;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.dialog.MultiModeDialog;
import app.gallery.event.ItemsUpdateEvent;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;
import app.home.ListenerRegistrationTask;
import app.home.UpdateEmptyStateTask;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import app.prefs2.StringPref;
import app.stories.StoryCache;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import gallery.search.ui.SearchSectionAdapter;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;

// Two-argument callbacks of several screens, picked by kind
public final class UiActionHandler extends Lambda implements Function2 {

    /**
     * Selects the branch in invoke, handleGesture and onSearchAlbumClick; it is final, so one
     * instance always performs the same action.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; each kind casts it to one type (VideoPlayerActivity for
     * 27, MultiModeDialog for 3, HomeActivity for 18 and so on), and for kinds that only return
     * it, it is the invoke result.
     */
    public final Object target;

    /**
     * Captures the target and kind without checking them, so a mismatched pair only fails later,
     * when invoke casts the target.
     */
    public UiActionHandler(Object target, int kind) {
        super(2); // Argument count is 2
        this.kind = kind;
        this.target = target;
    }

    /** Kind 27: the video player's horizontal drag seeks from where the drag began. */
    public final void handleGesture(float first, float second) {
        // Only kind 27 has a gesture action; every other kind returns without touching the target.
        switch (kind) {
            case 27: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                // Hides the brightness and volume overlays so only seek feedback shows during a
                // horizontal drag.
                View brightnessLay = activity.binding.getBrightnessLay();
                brightnessLay.setVisibility(View.GONE);
                View volumeLay = activity.binding.getVolumeLay();
                volumeLay.setVisibility(View.GONE);
                try {
                    activity.prepareSeek();
                    // Scales the drag distance by 100 to get a millisecond offset: first 0.2 and
                    // second 0.5 give (0.5 - 0.2) * 100 = 30, and a leftward drag gives a negative
                    // offset that seeks backwards; the long cast then drops any fraction, so 30.9
                    // becomes 30.
                    float offset = (second - first) * 100;
                    ExoPlayer player = activity.exoPlayer;
                    // With no player the seek is skipped, but the seek bar and time label are
                    // still updated, both falling back to position 0.
                    if (player != null) {
                        // Seeks within the current item
                        player.seekTo(activity.seekStartPosition + (long) offset);
                    }
                    PlayerLayoutBinding progressBinding = activity.binding;
                    ProgressBar progressBar = progressBinding.seekBar;
                    Player progressSource = activity.exoPlayer;
                    // Reads the position back from the player after the seek instead of reusing
                    // the computed target; the millisecond value is narrowed to int for the bar.
                    progressBar.setProgress(progressSource != null ? (int) progressSource.getCurrentPosition() : 0);
                    PlayerLayoutBinding timeBinding = activity.binding;
                    AppCompatTextView timeText = timeBinding.titleLabel;
                    Player positionSource = activity.exoPlayer;
                    long position = positionSource != null ? positionSource.getCurrentPosition() : 0L;
                    // Updates the time label with the same post-seek position read from the
                    // player.
                    VideoPlayerActivity.setTimeText(timeText, position);
                } catch (Exception e) {
                    // Any exception from the steps above, including from prepareSeek, is printed
                    // and swallowed, so a failed drag leaves the overlays hidden and stops at the
                    // step that failed.
                    System.out.println(e.getMessage());
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 20: a moment of the moments screen opens its media list. Kind 22: an album or moment of a search section (type 1 album, 3 moment) opens its media list. */
    public final void onSearchAlbumClick(int type, AlbumModel album) {
        // Kind 20 acts for the moments screen and kind 22 for a search section adapter; every
        // other kind falls to the default branch, which treats the target as a
        // SearchViewAllActivity.
        switch (kind) {
            case 20: {
                MomentsActivity activity = (MomentsActivity) target;
                // While the moment-finding service runs, a click only shows a wait toast; once it
                // has stopped, a type 3 click opens the moment's media list and any other type
                // does nothing.
                if (!GalleryUtils.isServiceRunning(activity, MomentFindService.class)) {
                    if (type == 3) {
                        String event = activity.getResources().getString(R.string.MOMENT_ALBUM_EVENT);
                        AnalyticsLogger.logEvent(null, event);
                        String title = album.getTitle();
                        // The moment's title is passed both as the screen title and as the
                        // DATAFROM value, together with the moment-wise ISFROM code.
                        activity.startActivity(new Intent(activity, MediaListActivity.class)
                                .putExtra(activity.getResources().getString(R.string.TITLE), title)
                                .putExtra(activity.getResources().getString(R.string.ISFROM),
                                        activity.getResources().getInteger(R.integer.ALL_MOMENT_WISE_IMAGE))
                                .putExtra(activity.getResources().getString(R.string.DATAFROM), title));
                    }
                } else {
                    String message = activity.getResources().getString(R.string.moment_sync_progress_wait);
                    GalleryUtils.showToast(activity, message);
                }
                return;
            }
            case 22:
                // Type 1 (album) opens the list keyed by the album's path with the DEFAULT ISFROM
                // code; type 3 (moment) is keyed by title with the moment-wise code; any other
                // type is ignored without logging.
                if (type != 1) {
                    if (type == 3) {
                        SearchSectionAdapter adapter = (SearchSectionAdapter) target;
                        String event = adapter.activity.getResources().getString(R.string.SEARCH_MOMENT_ALBUM_EVENT);
                        AnalyticsLogger.logEvent(null, event);
                        // The adapter's activity serves both as the resource source for the
                        // analytics event and as the Context for the intent.
                        Activity activity = adapter.activity;
                        activity.startActivity(new Intent(activity, MediaListActivity.class)
                                .putExtra(activity.getResources().getString(R.string.TITLE), album.getTitle())
                                .putExtra(activity.getResources().getString(R.string.ISFROM),
                                        activity.getResources().getInteger(R.integer.ALL_MOMENT_WISE_IMAGE))
                                .putExtra(activity.getResources().getString(R.string.DATAFROM), album.getTitle()));
                    }
                } else {
                    SearchSectionAdapter adapter = (SearchSectionAdapter) target;
                    String event = adapter.activity.getResources().getString(R.string.SEARCH_ALBUMS_ALBUM_EVENT);
                    AnalyticsLogger.logEvent(null, event);
                    Activity activity = adapter.activity;
                    activity.startActivity(new Intent(activity, MediaListActivity.class)
                            .putExtra(activity.getResources().getString(R.string.TITLE), album.getTitle())
                            .putExtra(activity.getResources().getString(R.string.ISFROM),
                                    activity.getResources().getInteger(R.integer.DEFAULT))
                            .putExtra(activity.getResources().getString(R.string.DATAFROM), album.getPath()));
                }
                return;
            // Within invoke, kind 23 reaches this branch, so the target must be a
            // SearchViewAllActivity.
            // Within invoke, kind 23 reaches this branch, so the target must be a
            // SearchViewAllActivity.
            default:
                // Same type rules as kind 22, with the view-all activity as both the Context and
                // the resource source.
                if (type != 1) {
                    if (type == 3) {
                        SearchViewAllActivity activity = (SearchViewAllActivity) target;
                        String event = activity.getResources().getString(R.string.SEARCH_MOMENT_ALBUM_EVENT);
                        AnalyticsLogger.logEvent(null, event);
                        activity.startActivity(new Intent(activity, MediaListActivity.class)
                                .putExtra(activity.getResources().getString(R.string.TITLE), album.getTitle())
                                .putExtra(activity.getResources().getString(R.string.ISFROM),
                                        activity.getResources().getInteger(R.integer.ALL_MOMENT_WISE_IMAGE))
                                .putExtra(activity.getResources().getString(R.string.DATAFROM), album.getTitle()));
                    }
                } else {
                    SearchViewAllActivity activity = (SearchViewAllActivity) target;
                    String event = activity.getResources().getString(R.string.SEARCH_ALBUMS_ALBUM_EVENT);
                    AnalyticsLogger.logEvent(null, event);
                    activity.startActivity(new Intent(activity, MediaListActivity.class)
                            .putExtra(activity.getResources().getString(R.string.TITLE), album.getTitle())
                            .putExtra(activity.getResources().getString(R.string.ISFROM),
                                    activity.getResources().getInteger(R.integer.DEFAULT))
                            .putExtra(activity.getResources().getString(R.string.DATAFROM), album.getPath()));
                }
                return;
        }
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Each branch casts first, second and target to the types its caller supplies, so a wrong
        // type throws ClassCastException; kinds that only return target ignore both arguments.
        switch (this.kind) {
            case 0:
                // View model definitions hand back the captured instance
                return target;
            case 2:
                return target;
            case 3: {
                String title = (String) first;
                String id = (String) second;
                // The dialog's listener receives the selected title and id before the dialog is
                // dismissed; if the listener throws, dismiss is never reached and the dialog stays
                // open.
                MultiModeDialog dialog = (MultiModeDialog) target;
                ((Function2) dialog.listener).invoke(title, id);
                dialog.dismiss();
                // Kinds with side effects return Unit.INSTANCE, the value a Kotlin Function2
                // declared to return Unit must give back.
                return Unit.INSTANCE;
            }
            // Kinds 4 through 17 likewise ignore both arguments and return the captured target
            // unchanged.
            case 4:
                return target;
            case 5:
                return target;
            case 6:
                return target;
            case 7:
                return target;
            case 8:
                return target;
            case 9:
                return target;
            case 10:
                return target;
            case 11:
                return target;
            case 12:
                return target;
            case 13:
                return target;
            case 14:
                return target;
            case 15:
                return target;
            case 16:
                return target;
            case 17:
                return target;
            case 18: {
                ArrayList list = (ArrayList) first;
                boolean notify = (Boolean) second;
                CoroutineScope scope = GalleryUtils.ioScope;
                // The home screen's empty-state update is launched on the IO scope in both
                // branches and is not awaited, so it may finish before or after the event post or
                // the registration task below.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateEmptyStateTask((HomeActivity) target, list, null));
                if (notify) {
                    EventBus bus = EventBus.getDefault();
                    // Posts a fresh copy of the list, so later changes to the caller's list do not
                    // alter what subscribers receive.
                    ArrayList items = new ArrayList<>();
                    items.addAll(list);
                    bus.post(new ItemsUpdateEvent(items, true, true, 8));
                } else {
                    // Without notify no event is posted; a ListenerRegistrationTask is launched on
                    // the same scope instead.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerRegistrationTask(2, null));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Only the second argument, the tapped position, is used; the first is ignored.
                int position = ((Number) second).intValue();
                ExploreStoriesFragment fragment = (ExploreStoriesFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this callback must run while it is attached.
                FragmentActivity hostActivity = fragment.requireActivity();
                if (GalleryUtils.isActivityValid(hostActivity)) {
                    String event = fragment.getResources().getString(R.string.MEMORIES_CLICK_EVENT);
                    AnalyticsLogger.logEvent(null, event);
                    // The story list is stored in StoryCache and also placed in the intent as an
                    // extra, both before the launch.
                    StoryCache.storyList = fragment.storyList;
                    Intent intent = new Intent(fragment.requireContext(), ExploreStoriesActivity.class)
                            .putExtra(fragment.getResources().getString(R.string.POSITION), position)
                            .putExtra(fragment.getResources().getString(R.string.STORY_LIST), fragment.storyList);
                    // Launches through the fragment's storyLauncher with no launch options; when
                    // the host activity is not valid, the click is dropped without logging.
                    fragment.storyLauncher.launch(intent, null);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                int position = ((Number) first).intValue();
                int sectionType = ((Number) second).intValue();
                SearchActivity activity = (SearchActivity) target;
                // The tapped position is saved in the view model before any check, so it is kept
                // even when no screen opens.
                activity.getViewModel().selectedIndex = position;
                String event;
                // Section type 1 logs the albums view-all event; every other section type logs the
                // moments one.
                if (sectionType == 1) {
                    event = activity.getResources().getString(R.string.SEARCH_ALBUMS_VIEW_ALL_EVENT);
                } else {
                    event = activity.getResources().getString(R.string.SEARCH_MOMENT_VIEW_ALL_EVENT);
                }
                AnalyticsLogger.logEvent(null, event);
                ArrayList results = (ArrayList) activity.getViewModel().searchResults.getValue();
                // A null result list becomes empty, which fails both size checks below, so nothing
                // is opened.
                if (results == null) {
                    results = new ArrayList<>();
                }
                // With 3 results, position 2 and section type 3 open the moments screen, position
                // 2 and type 1 open the view-all screen, and position 3 opens nothing whatever the
                // type.
                if (results.size() > activity.getViewModel().selectedIndex && sectionType == 3) {
                    try {
                        // The moments screen is opened by name (it waits with the cleaner part).
                        activity.startActivity(new Intent().setClassName(activity, "com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity"));
                    } catch (OutOfMemoryError e) {
                        System.out.println(e.getMessage());
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                } else if (results.size() > activity.getViewModel().selectedIndex) {
                    try {
                        // The selected result reaches the view-all screen as Gson JSON stored in
                        // the searchData preference, not as an intent extra; if the preference
                        // object is null the screen still opens without it.
                        StringPref searchData = activity.getAppData().getSearchData();
                        if (searchData != null) {
                            String json = null;
                            if (!results.isEmpty()) {
                                Object selected = results.get(activity.getViewModel().selectedIndex);
                                json = GsonKt.getGson().toJson(selected);
                            }
                            searchData.set(json);
                        }
                        // The view-all screen is opened by its class name.
                        activity.startActivity(new Intent().setClassName(activity, "com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity"));
                    } catch (OutOfMemoryError e) {
                        // OutOfMemoryError is caught as well as Exception, so a failure to
                        // serialize or to start the screen is printed and the click is dropped.
                        System.out.println(e.getMessage());
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
            case 20:
                // Kinds 20, 22 and 23 share onSearchAlbumClick, which picks the target type by
                // kind; the first argument is the item type and the second the AlbumModel.
                onSearchAlbumClick(((Number) first).intValue(), (AlbumModel) second);
                return Unit.INSTANCE;
            case 22:
                onSearchAlbumClick(((Number) first).intValue(), (AlbumModel) second);
                return Unit.INSTANCE;
            case 23:
                onSearchAlbumClick(((Number) first).intValue(), (AlbumModel) second);
                return Unit.INSTANCE;
            case 24:
                // Kinds 24 to 26 return the captured target, like the earlier kinds that only hand
                // it back.
                return target;
            case 25:
                return target;
            case 26:
                return target;
            case 27:
                // The two drag coordinates arrive as Numbers and are unboxed to floats for
                // handleGesture.
                handleGesture(((Number) first).floatValue(), ((Number) second).floatValue());
                return Unit.INSTANCE;
            // Any kind without a case here, such as 1 or a value above 27, ends in this branch.
            default:
                // The brush editor, moments, search and flow-invariant kinds are
                // UiActionHandler2's (pending/).
                throw new ClassCastException("UiActionHandler kind " + this.kind + ": its screen is UiActionHandler2's");
            }
        }
    }
