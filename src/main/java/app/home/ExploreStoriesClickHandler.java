/*
 * Serves the story screen as a one-argument Kotlin function object whose caseIndex picks the
 * behaviour. Index 0 stops playback and shares the current story file. Index 1 takes a Boolean and
 * either reloads stories or hides an image and shows a no-connection toast. Any other index
 * dismisses the screen. invoke dispatches on caseIndex and sends the view-based cases to bind,
 * which reads and writes the activity's public playback fields.
 */
package app.home;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvenor.model.ExploreStories;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;

import app.analytics.AnalyticsLogger;
import app.binding.CompositeBinding;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExploreStoriesClickHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; 1 is the only index whose argument is a Boolean rather than a View.
     */
    public final int caseIndex;
    public final ExploreStoriesActivity activity;

    public ExploreStoriesClickHandler(ExploreStoriesActivity activity, int i) {
        // Arity 1 matches Function1.
        super(1);
        this.caseIndex = i;
        this.activity = activity;
    }


    /**
     * invoke never sends index 1 here, so a direct call with index 1 takes the default branch and
     * dismisses the screen.
     */
    public final void bind(final View instance) {
        switch (this.caseIndex) {
            case 0:
                // Pause the story playback before sharing the current item.
                final CompositeBinding binding = this.activity.binding;
                if (binding != null) {
                    final MultiProgressBar layoutView = (MultiProgressBar) binding.layoutView;
                    if (layoutView != null) {
                        layoutView.reset();
                    }
                }
                final AnimatorSet animatorSet = this.activity.animatorSet;
                if (animatorSet != null) {
                    animatorSet.pause();
                }
                this.activity.isPaused = true;
                // Sharing needs the current item to be ExploreStories and currentIndex below
                // storyList.size(). With 3 stories and currentIndex 3 nothing is shared, yet
                // playback stays paused.
                if ((this.activity.currentItem instanceof ExploreStories) && this.activity.currentIndex < this.activity.storyList.size()) {
                    String string = this.activity.getResources().getString(R.string.HOME_ALBUMS_STORY_SHARE_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    MediaFileUtils.shareSingleMedia(this.activity, ((GalleryModel) this.activity.storyList.get(this.activity.currentIndex)).getFilePath());
                }
                break;
            default:
                this.activity.dismiss();
                break;
        }
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Casts the argument to View; bind does not read it.
                bind((View) obj);
                return Unit.INSTANCE;
            case 1:
                // The argument is unboxed, so a null or non-Boolean value throws here.
                boolean isItemChanged = ((Boolean) obj);
                if (isItemChanged) {
                    this.activity.loadStories();
                } else {
                    final CompositeBinding binding = this.activity.binding;
                    final AppCompatImageView imageView = (binding != null) ? (AppCompatImageView) binding.imageView : null;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    final String string = this.activity.getResources().getString(R.string.no_internet_connection);
                    GalleryUtils.showToast(this.activity, string);
                }
                return Unit.INSTANCE;
            default:
                bind((View) obj);
                return Unit.INSTANCE;
        }
    }
}
