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
import app.home.ListenerRegistrationTask;
import app.home.UpdateEmptyStateTask;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import app.prefs2.StringPref;
import app.stories.StoryCache;

// Two-argument callbacks of several screens, picked by kind
public final class UiActionHandler extends Lambda implements Function2 {

    public final int kind;
    public final Object target;

    /** The stories screen, opened by name: no file declares it yet. */
    static final String EXPLORE_STORIES_ACTIVITY =
            "com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity";

    /**
     * The target's class must match the kind, since each branch casts it without a check.
     */
    public UiActionHandler(Object target, int kind) {
        super(2); // Argument count is 2
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (this.kind) {
            case 0:
                // View model definitions hand back the captured instance
                return target;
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
                CoroutineScope scope = GalleryUtils.ioScope;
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
                    Intent intent = new Intent().setClassName(fragment.requireContext(), EXPLORE_STORIES_ACTIVITY)
                            .putExtra(fragment.getResources().getString(R.string.POSITION), position)
                            .putExtra(fragment.getResources().getString(R.string.STORY_LIST), fragment.storyList);
                    fragment.storyLauncher.launch(intent, null);
                }
                return Unit.INSTANCE;
            }
            case 24:
                return target;
            case 25:
                return target;
            case 26:
                return target;
            default:
                // The brush editor, video player, moments, search and flow-invariant kinds are
                // UiActionHandler2's (pending/).
                throw new ClassCastException("UiActionHandler kind " + this.kind + ": its screen is UiActionHandler2's");
            }
        }
    }
