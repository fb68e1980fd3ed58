package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;
import app.junk.ui.JunkSizeListener;
import app.onboarding.OnboardingClickListener;
import app.recycle.bin.ViewActionRunnable;
import app.topic.ui.ActionLambda;

/**
 * The result of a junk clean: the size freed counts up on the button, the green header shrinks,
 * and three rows lead on to duplicate images, screenshots and large videos.
 */
public final class JunkClearedActivity extends AdBaseActivity {
    public static final int DEFAULT_FROM = 0;

    private Binding binding;

    /** The views this screen reads: the green header, its layout root and the button. */
    public static final class Binding {
        public final View greenView;
        public final ConstraintLayout layoutRoot;
        public final AppCompatTextView actionButton;

        Binding(View greenView, ConstraintLayout layoutRoot, AppCompatTextView actionButton) {
            this.greenView = greenView;
            this.layoutRoot = layoutRoot;
            this.actionButton = actionButton;
        }

        public View getGreenView() {
            return greenView;
        }
    }

    public JunkClearedActivity() {
        super(null);
    }

    public final Binding getBinding() {
        return binding;
    }

    public final Binding binding() {
        return binding;
    }

    /** What the back arrow and the done button hand on to (OnboardingClickListener kind 2). */
    public final JunkClearedActivity getNavigator() {
        return this;
    }

    /** Leaves the result screen as a back press does (its interstitial, then onContentReady). */
    public final void navigate() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_cleared);
        binding = new Binding(findViewById(R.id.junkClearedGreen), findViewById(R.id.junkClearedHeader),
                findViewById(R.id.junkClearedButton));
        AppCompatImageView back = findViewById(R.id.junkClearedBack);
        back.setOnClickListener(new OnboardingClickListener(this, 2));
        binding.actionButton.setOnClickListener(new OnboardingClickListener(this, 2));
        long junkSize = getIntent().getLongExtra(getString(R.string.TOTAL_CHECKED_SIZE), 0L);
        ValueAnimator count = ValueAnimator.ofFloat(0f, junkSize);
        count.addUpdateListener(new JunkSizeListener(junkSize, this));
        count.setDuration(1000L);
        count.start();
        binding.greenView.post(new ViewActionRunnable(this, 1));
        int[] rows = {R.id.junkClearedDuplicates, R.id.junkClearedScreenshots, R.id.junkClearedLargeVideos};
        for (int i = 0; i < rows.length; i++) {
            final int position = i;
            findViewById(rows[i]).setOnClickListener(v -> new ActionLambda(this, 23).invoke(position));
        }
    }
}
