package app.gallery.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AlbumModel;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.album.task.ExploreStoriesFragment;
import kotlin.jvm.functions.Function2;
import androidx.media3.exoplayer.ExoPlayer;
import app.concurrent.EventBus;
import app.concurrent.context.ContextElement;
import app.concurrent.context.ContextKey;
import app.concurrent.holder.CoroutineContextHolder;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.concurrent.impl.SupervisorJobImpl;
import app.concurrent.job.Awaitable;
import app.concurrent.job.ChildHandle;
import app.concurrent.job.JobKey;
import app.dialog.MultiModeDialog;
import app.gallery.event.ItemsUpdateEvent;
import app.gallery.task.GalleryUtils;
import app.home.ListenerRegistrationTask;
import app.home.UpdateEmptyStateTask;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import app.prefs2.StringPref;
import app.stories.StoryCache;
import gallery.search.ui.SearchSectionAdapter;

// The other screens' kinds of UiActionHandler (brush editor 1, video player 27, search 22 and 23, the
// flow-invariant count): they wait in pending/ until those screens are in the build. The moments'
// kind 20 is back in UiActionHandler (onSearchAlbumClick), which MomentsActivity builds.
// Two-argument callbacks of several screens, picked by kind
public final class UiActionHandler2 extends Lambda implements Function2 {

    public final int kind;
    public final Object target;

    /**
     * The target's class must match the kind, since each branch casts it without a check.
     */
    public UiActionHandler2(Object target, int kind) {
        super(2); // Argument count is 2
        this.kind = kind;
        this.target = target;
    }

    public final void handleGesture(float first, float second) {
        // Kind 1 drives the brush editor. Kind 27 falls to the default branch and drives the video
        // player.
        switch (kind) {
            case 1: {
                AdjustBrushEditActivity activity = (AdjustBrushEditActivity) target;
                Job scaleJob = activity.scaleJob;
                if (scaleJob != null) {
                    // A scale job that is still running is cancelled before fitScale changes, so
                    // it does not keep working against the old value.
                    scaleJob.cancel(null);
                }
                // The larger of the two ratios wins. For example, 1080x1920 against an image of
                // 540x1280 gives max(2.0, 1.5) = 2.0.
                activity.fitScale = Math.max(first / activity.imageWidth, second / activity.imageHeight);
                AdjustBrushEditActivity.applyScale(activity);
                return;
            }
            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                View brightnessLay = activity.binding.brightnessLay;
                // The overlays are hidden before the try block, so they stay hidden even when the
                // seek below throws.
                brightnessLay.setVisibility(View.GONE);
                View volumeLay = activity.binding.volumeLay;
                volumeLay.setVisibility(View.GONE);
                try {
                    activity.prepareSeek();
                    // The finger movement is scaled by 100 and added to the start position. For
                    // example, first 0.2 and second 0.5 give 30, and the cast to long truncates
                    // toward zero.
                    float offset = (second - first) * 100;
                    ExoPlayer player = activity.player;
                    if (player != null) {
                        // Seeks within the current item
                        player.seekTo(activity.seekStartPosition + (long) offset);
                    }
                    PlayerLayoutBinding progressBinding = activity.binding;
                    ProgressBar progressBar = progressBinding.videoProgress;
                    Player progressSource = activity.player;
                    // Without a player the progress bar and the time text both show 0.
                    progressBar.setProgress(progressSource != null ? (int) progressSource.getCurrentPosition() : 0);
                    PlayerLayoutBinding timeBinding = activity.binding;
                    AppCompatTextView timeText = timeBinding.currentTimeText;
                    Player positionSource = activity.player;
                    long position = positionSource != null ? positionSource.getCurrentPosition() : 0L;
                    VideoPlayerActivity.setTimeText(timeText, position);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                return;
            }
        }
    }

    public final void onAlbumClick(int type, AlbumModel album) {
        switch (kind) {
            case 22:
                // Type 1 opens the album by its path with the default source. Type 3 opens a
                // moment by its title, and other types are ignored.
                if (type != 1) {
                    if (type == 3) {
                        SearchSectionAdapter adapter = (SearchSectionAdapter) target;
                        String event = adapter.activity.getResources().getString(R.string.SEARCH_MOMENT_ALBUM_EVENT);
                        AnalyticsLogger.logEvent(null, event);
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
            default:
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
        switch (this.kind) {
            case 0:
                // View model definitions hand back the captured instance
                return target;
            case 1:
                handleGesture(((Number) first).floatValue(), ((Number) second).floatValue());
                return Unit.INSTANCE;
            // Kinds 2, 4 to 17 and 24 to 26 also hand back the captured target unchanged.
            case 2:
                return target;
            case 3: {
                String title = (String) first;
                String id = (String) second;
                MultiModeDialog dialog = (MultiModeDialog) target;
                ((Function2) dialog.listener).invoke(title, id);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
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
                CoroutineContext scope = GalleryUtils.ioScope;
                // The empty-state update runs on the IO scope whether or not notify is set.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateEmptyStateTask((HomeActivity) target, list, null));
                if (notify) {
                    EventBus bus = EventBus.getDefault();
                    // The event gets its own copy, so later changes to the passed list do not
                    // alter what subscribers receive.
                    ArrayList items = new ArrayList<>();
                    items.addAll(list);
                    bus.post(new ItemsUpdateEvent(items, true, true, 8));
                } else {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerRegistrationTask(2, null));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                int position = ((Number) second).intValue();
                ExploreStoriesFragment fragment = (ExploreStoriesFragment) target;
                // requireActivity throws while the fragment is detached, so the validity check
                // only ever sees an attached host.
                FragmentActivity hostActivity = fragment.requireActivity();
                if (GalleryUtils.isActivityValid(hostActivity)) {
                    String event = fragment.getResources().getString(R.string.MEMORIES_CLICK_EVENT);
                    AnalyticsLogger.logEvent(null, event);
                    // The story list goes both into the shared cache and into the intent extras.
                    StoryCache.storyList = fragment.storyList;
                    Intent intent = new Intent(fragment.requireContext(), ExploreStoriesActivity.class)
                            .putExtra(fragment.getResources().getString(R.string.POSITION), position)
                            .putExtra(fragment.getResources().getString(R.string.STORY_LIST), fragment.storyList);
                    fragment.storyLauncher.launch(intent, null);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                int position = ((Number) first).intValue();
                int sectionType = ((Number) second).intValue();
                SearchActivity activity = (SearchActivity) target;
                // The position is stored and the event logged even when the bounds check below
                // then opens nothing.
                activity.getViewModel().selectedPosition = position;
                String event;
                // Section type 1 counts as albums, and any other value counts as moments.
                if (sectionType == 1) {
                    event = activity.getResources().getString(R.string.SEARCH_ALBUMS_VIEW_ALL_EVENT);
                } else {
                    event = activity.getResources().getString(R.string.SEARCH_MOMENT_VIEW_ALL_EVENT);
                }
                AnalyticsLogger.logEvent(null, event);
                ArrayList results = (ArrayList) activity.getViewModel().searchResults.getValue();
                if (results == null) {
                    results = new ArrayList<>();
                }
                // Section type 3 opens moments. Other types open the view-all screen only after
                // the selected result is saved as JSON.
                if (results.size() > activity.getViewModel().selectedPosition && sectionType == 3) {
                    try {
                        activity.startActivity(new Intent(activity, MomentsActivity.class));
                    } catch (OutOfMemoryError e) {
                        System.out.println(e.getMessage());
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                } else if (results.size() > activity.getViewModel().selectedPosition) {
                    try {
                        StringPref searchData = activity.getAppData().getSearchData();
                        if (searchData != null) {
                            String json = null;
                            // An empty list passes the size check only when the position is
                            // negative. The guard then stores null instead of indexing.
                            if (!results.isEmpty()) {
                                Object selected = results.get(activity.getViewModel().selectedPosition);
                                json = GsonKt.getGson().toJson(selected);
                            }
                            searchData.set(json);
                        }
                        activity.startActivity(new Intent(activity, SearchViewAllActivity.class));
                    } catch (OutOfMemoryError e) {
                        System.out.println(e.getMessage());
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
            case 22:
                onAlbumClick(((Number) first).intValue(), (AlbumModel) second);
                return Unit.INSTANCE;
            case 23:
                onAlbumClick(((Number) first).intValue(), (AlbumModel) second);
                return Unit.INSTANCE;
            case 24:
                return target;
            case 25:
                return target;
            case 26:
                return target;
            case 27:
                handleGesture(((Number) first).floatValue(), ((Number) second).floatValue());
                return Unit.INSTANCE;
            default: {
                // Counts context elements and checks that emissions come from the collecting coroutine
                int count = ((Number) first).intValue();
                ContextElement element = (ContextElement) second;
                ContextKey key = element.getKey();
                // The target must be a CoroutineContextHolder, whose context is the collecting
                // side compared against here.
                ContextElement collectElement = ((CoroutineContextHolder) target).context.get(key);
                if (key == JobKey.Key) {
                    Job collectJob = (Job) collectElement;
                    Job currentJob = (Job) element;
                    Job emissionParent = null;
                    while (currentJob != null) {
                        // Supervisor jobs are stepped over, so an emission from a coroutine below
                        // a chain of supervisors resolves to the first ordinary job above it. The
                        // walk stops there, or at the collector's own job.
                        if (currentJob == collectJob || !(currentJob instanceof SupervisorJobImpl)) {
                            emissionParent = currentJob;
                            break;
                        }
                        Awaitable awaitable = (Awaitable) currentJob;
                        // The parent comes from the job's parent handle. A job without one ends
                        // the walk and leaves emissionParent null.
                        ChildHandle parentHandle = (ChildHandle) Awaitable.parents.get(awaitable);
                        if (parentHandle != null) {
                            currentJob = parentHandle.getParent();
                            continue;
                        }
                        currentJob = null;
                    }
                    // A null emissionParent passes this check only when the collecting context
                    // holds no job either.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\t" +
                                "Child of " + emissionParent + ", expected child of " + collectJob + ".\n\t\t" +
                                "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job key adds to the count only when the collecting context has a job of
                    // its own.
                    return collectJob != null ? count + 1 : count;
                }
                // Every other key must map to the very same element instance in the collecting
                // context. Integer.MIN_VALUE lies so far below any real count that a few later
                // increments still leave the total negative.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
