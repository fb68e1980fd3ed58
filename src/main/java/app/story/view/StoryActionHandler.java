/*
 * Callbacks for a story viewer screen, with actionType fixing which one an instance performs on
 * its StoryViewPhotoActivity. Type 0 is a view click that pauses playback and, for a CommonModel
 * item, shares the current media file; types 1 and 2 take a Boolean, where true hides the footer
 * and calls onConnected, and false hides the story layout and action image, then type 1 opens
 * system settings and type 2 shows a no-internet toast. Any other type is a view click that closes
 * the story.
 */
package app.story.view;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import app.analytics.AnalyticsLogger;
import app.ui.holder2.StoryItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.loader.MediaFileUtils;
import app.gallery.task.GalleryUtils;
import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

public final class StoryActionHandler extends Lambda implements Function1 {
    public final int actionType;
    public final StoryViewPhotoActivity activity;

    public StoryActionHandler(StoryViewPhotoActivity storyViewPhotoActivity, int i) {
        super(1);
        this.actionType = i;
        this.activity = storyViewPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a View for type 0 and types 3 or above, and a Boolean for types 1
        // and 2; otherwise the cast throws ClassCastException.
        switch (this.actionType) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 2:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }

    public final void onClick(View view) {
        View view2;
        StoryViewPhotoActivity storyActivity = this.activity;
        switch (this.actionType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                StoryItemBinding storyItemBinding = storyActivity.binding;
                if (storyItemBinding != null) {
                    MultiProgressBar multiProgressBar = storyItemBinding.storyProgressBar;
                    if (multiProgressBar != null) {
                        multiProgressBar.pause();
                    }
                }
                AnimatorSet animatorSet = storyActivity.animatorSet;
                if (animatorSet != null) {
                    animatorSet.pause();
                }
                // Playback is paused and marked as paused by the user for every item; the share
                // path below runs only when currentModel is a CommonModel.
                storyActivity.isPausedByUser = true;
                if (storyActivity.currentModel instanceof CommonModel) {
                    StoryItemBinding storyItemBinding2 = storyActivity.binding;
                    if (storyItemBinding2 != null) {
                        view2 = storyItemBinding2.footerLayout;
                    } else {
                        view2 = null;
                    }
                    if (view2 != null) {
                        // 8 is View.GONE, hiding the footer before sharing.
                        view2.setVisibility(8);
                    }
                    // The bounds check skips logging and sharing when currentIndex has run past
                    // mediaList; the element at that index is cast to GalleryModel for its file
                    // path.
                    if (storyActivity.currentIndex < storyActivity.mediaList.size()) {
                        String string = storyActivity.getResources().getString(R.string.HOME_ALBUMS_STORY_SHARE_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The analytics event is the HOME_ALBUMS_STORY_SHARE_EVENT string, logged
                        // with a null first argument.
                        AnalyticsLogger.logEvent(null, string);
                        MediaFileUtils.shareSingleMedia(storyActivity, ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).getFilePath());
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                boolean z = StoryViewPhotoActivity.isActive;
                // Other view-click types close the story without pausing or sharing.
                storyActivity.closeStory();
                return;
        }
    }

    public final void invoke(boolean z) {
        View view;
        // view2 starts null, so a missing binding turns the hides below into no-ops.
        View view2 = null;
        StoryViewPhotoActivity storyActivity = this.activity;
        switch (this.actionType) {
            case 1:
                // true hides the footer and hands over to onConnected, returning before the story
                // layout is touched.
                if (z) {
                    StoryItemBinding storyItemBinding = storyActivity.binding;
                    if (storyItemBinding != null) {
                        view2 = storyItemBinding.footerLayout;
                    }
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    storyActivity.onConnected();
                    return;
                }
                StoryItemBinding storyItemBinding2 = storyActivity.binding;
                if (storyItemBinding2 != null) {
                    view = storyItemBinding2.storyRootLayout;
                } else {
                    view = null;
                }
                if (view != null) {
                    // On the false path the story root layout and the action image are both set to
                    // View.GONE before the type-specific follow-up.
                    view.setVisibility(8);
                }
                StoryItemBinding storyItemBinding3 = storyActivity.binding;
                if (storyItemBinding3 != null) {
                    view2 = storyItemBinding3.actionImage;
                }
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // android.settings.SETTINGS opens the system Settings screen; when
                // settingsLauncher is null nothing is launched and the views stay hidden.
                Intent intent = new Intent("android.settings.SETTINGS");
                ActivityResultLauncher activityLauncher = storyActivity.settingsLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch(intent, null);
                    return;
                }
                return;
            default:
                // Type 2, and any type but 1 when this method is called directly, mirrors type 1
                // except that the false path ends with a no_internet_connection toast instead of
                // opening settings.
                if (z) {
                    StoryItemBinding storyItemBinding4 = storyActivity.binding;
                    if (storyItemBinding4 != null) {
                        view2 = storyItemBinding4.footerLayout;
                    }
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    storyActivity.onConnected();
                    return;
                }
                StoryItemBinding storyItemBinding5 = storyActivity.binding;
                if (storyItemBinding5 != null) {
                    view = storyItemBinding5.storyRootLayout;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                StoryItemBinding storyItemBinding6 = storyActivity.binding;
                if (storyItemBinding6 != null) {
                    view2 = storyItemBinding6.actionImage;
                }
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                String string = storyActivity.getResources().getString(R.string.no_internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(storyActivity, string);
                return;
        }
    }
}
