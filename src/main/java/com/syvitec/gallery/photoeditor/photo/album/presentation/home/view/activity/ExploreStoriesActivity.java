package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.selvenor.model.ExploreStories;
import com.selvenor.model.GalleryModel;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.binding.CompositeBinding;
import app.gallery.event.GalleryAction;
import app.home.ExploreStoriesClickHandler;
import app.home.ExploreStoriesClickListener;
import app.media.tasks.BitmapUtilsKt;
import app.stories.StoryCache;
import app.viewstate.ViewState;

/**
 * A memories story: the photos of one month (the memories tab's ExploreStories at POSITION; its
 * photos travel in StoryCache, the intent's parcel keeps only the month) shown one after another,
 * one segment of the progress bar each. A tap on the right moves on (ExploreStoriesClickListener
 * 0), on the left starts the story over (1); share shares the photo shown and close leaves
 * (ExploreStoriesClickHandler 0 and 2). The screen closes after the last photo.
 */
public final class ExploreStoriesActivity extends AdBaseActivity {
    public static boolean debugFlag;
    public static boolean DEBUG;
    public static boolean isLoaded;
    public static boolean isActive;

    /** The story's photos; the helpers read the one list under these names. */
    public final ArrayList<GalleryModel> stories = new ArrayList<>();
    public final ArrayList<GalleryModel> galleryList = stories;
    public final ArrayList<GalleryModel> mediaList = stories;
    public final ArrayList<GalleryModel> storyList = stories;
    /** The month shown (an ExploreStories of the memories tab). */
    public Object storyItem;
    public Object currentItem;
    public int currentIndex;
    /** The screen's binding (CompositeBinding layout 9) under the names its helpers read. */
    public CompositeBinding binding;
    public CompositeBinding storyBinding;
    public CompositeBinding progressHolder;
    public CompositeBinding contentBinding;
    /** The slow zoom of the photo shown, under the helpers' names. */
    public AnimatorSet animatorSet;
    public AnimatorSet progressAnimator;
    public AnimatorSet animator;
    public PopupWindow popupWindow;
    public boolean isPaused;

    public ExploreStoriesActivity() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_explore_stories, null, false);
        binding = new CompositeBinding((RelativeLayout) root,
                root.findViewById(R.id.ivStory), root.findViewById(R.id.ivStoryClose),
                root.findViewById(R.id.ivStoryShare), root.findViewById(R.id.ivStoryPaused),
                root.findViewById(R.id.vStoryReverse), root.findViewById(R.id.rlStoryTop),
                ViewState.bind(root.findViewById(R.id.storyAdLayout)), root.findViewById(R.id.rlStoryContent),
                root.findViewById(R.id.vStorySkip), root.findViewById(R.id.storyProgressBar),
                root.findViewById(R.id.tvStoryDate));
        storyBinding = progressHolder = contentBinding = binding;
        setContentView(root);
        ((View) binding.rootLayout).setOnClickListener(new ExploreStoriesClickListener(this, 0));
        ((View) binding.topLeftRadius).setOnClickListener(new ExploreStoriesClickListener(this, 1));
        BitmapUtilsKt.setClickAction((View) binding.secondaryTarget, new ExploreStoriesClickHandler(this, 0));
        BitmapUtilsKt.setClickAction((View) binding.contentView, new ExploreStoriesClickHandler(this, 2));
        MultiProgressBar bar = getStoryView();
        bar.setCallback(step -> {
            currentIndex = step;
            showNextStory();
        });
        bar.finishListener = () -> finishActivity(this);
        loadStories();
    }

    /** The progress bar, which moves the story on. */
    public final MultiProgressBar getStoryView() {
        return (MultiProgressBar) binding.layoutView;
    }

    /** The month at POSITION of the memories tab's list and its photos; the story starts. */
    public final void loadStories() {
        int position = getIntent().getIntExtra(getString(R.string.POSITION), 0);
        ArrayList list = StoryCache.storyList;
        if (list == null) {
            list = Build.VERSION.SDK_INT >= 33
                    ? getIntent().getParcelableArrayListExtra(getString(R.string.STORY_LIST), ExploreStories.class)
                    : getIntent().getParcelableArrayListExtra(getString(R.string.STORY_LIST));
        }
        stories.clear();
        if (list != null && position < list.size()) {
            storyItem = currentItem = list.get(position);
            if (storyItem instanceof ExploreStories) {
                ExploreStories month = (ExploreStories) storyItem;
                stories.addAll(month.getData());
                ((AppCompatTextView) binding.tertiaryTarget).setText(month.getDate() + " " + month.getYear());
            }
        }
        if (stories.isEmpty()) {
            finishActivity(this);
            return;
        }
        isLoaded = true;
        currentIndex = 0;
        getStoryView().setProgressStepsCount(stories.size());
        getStoryView().startProgress(0);
    }

    /** Shows the photo at currentIndex with its slow zoom. */
    public final void showNextStory() {
        if (currentIndex >= stories.size()) {
            return;
        }
        AppCompatImageView image = (AppCompatImageView) binding.imageView;
        Glide.with(this).load(stories.get(currentIndex).getFilePath()).into(image);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(image, View.SCALE_X, 1f, 1.1f),
                ObjectAnimator.ofFloat(image, View.SCALE_Y, 1f, 1.1f));
        animatorSet.setDuration(MultiProgressBar.defaultDuration);
        animatorSet.start();
        progressAnimator = animator = animatorSet;
    }

    public final void advanceStory() {
        showNextStory();
    }

    /** After the list changed: the photo now at currentIndex, or the end of the story. */
    public final void refreshStory(boolean restart) {
        if (currentIndex >= stories.size()) {
            finishActivity(this);
            return;
        }
        showNextStory();
        if (restart) {
            getStoryView().startProgress(currentIndex);
        }
    }

    public final void refreshAdapter(boolean restart) {
        refreshStory(restart);
    }

    /** The controls over the photo go while the story is held. */
    public final void hideStoryControls() {
        ((View) binding.topRightRadius).setVisibility(View.GONE);
    }

    public final void dismiss() {
        finishActivity(this);
    }

    @Override
    public void onCleanup() {
        getStoryView().stopProgress();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
        finishActivity(this);
    }
}
