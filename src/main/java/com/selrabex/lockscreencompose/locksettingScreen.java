/*
 * Builds the lock-screen settings screen from activity_lock_setting, wraps its views in an
 * ItemViewHolder and wires the switch, its row, the guide row and the back arrow to listeners. The
 * switch starts from the stored "service_enabled" value. The guide row is shown, and
 * screenshotHelper created, only when the lower-cased manufacturer is in ServicePrefs.vendorList.
 * One Timer per activity can bring this screen back to the front, and onContentReady cancels it
 * before finishing.
 */
package com.selrabex.lockscreencompose;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Locale;

import app.ads.splash.AdBaseActivity;
import app.duplicate2.ToggleCheckListener;
import app.gallery.event.GalleryAction;
import app.lockscreen.LockSettingClickListener;
import app.prefs3.ServicePrefs;
import app.screenshot.ScreenshotHelper;
import app.viewholders.ItemViewHolder;

/**
 * Lock-screen settings, opened from the settings row and from the lock-screen news: the switch that
 * starts or stops LockScreenService ("service_enabled", ToggleCheckListener kind 2) and, on devices
 * that need an extra permission (ServicePrefs.vendorList), the permission guide.
 */
public final class locksettingScreen extends AdBaseActivity {
    public static final int defaultValue = 0;

    public ItemViewHolder binding;
    public ServicePrefs preferenceManager;
    /** Set only on devices that need the permission guide. */
    public ScreenshotHelper screenshotHelper;
    /**
     * A single instance, so start and cancelTimer always act on the same handler and runnable.
     */
    private final Timer timer = new Timer();

    /** Returns the user to this screen a while after the guide sent them to the system settings. */
    public final class Timer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * REORDER_TO_FRONT brings an existing instance of this screen forward instead of stacking
         * a second copy.
         */
        private final Runnable bringBack = () -> startActivity(new Intent(locksettingScreen.this, locksettingScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));

        public void start(long delayMs) {
            // Cancelling first means repeated calls leave only one pending return and restart the
            // countdown.
            cancelTimer();
            handler.postDelayed(bringBack, delayMs);
        }

        public void cancelTimer() {
            handler.removeCallbacks(bringBack);
        }
    }

    public locksettingScreen() {
        super("locksettingScreen");
    }

    public final Timer getTimer() {
        return timer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_lock_setting, null, false);
        // The argument order decides which field holds each view. Below, the switch is read as
        // fifthView, the enable row as secondView, the guide row as thirdView and the back arrow
        // as payload, so reordering the arguments breaks those casts.
        binding = new ItemViewHolder((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.lockSettingTitle),
                (ConstraintLayout) root.findViewById(R.id.lockSettingHeader), (ImageView) root.findViewById(R.id.lockSettingBack),
                (app.binding2.EditorToolbarBinding) null, (ImageView) root.findViewById(R.id.lockSettingIcon),
                (ConstraintLayout) root.findViewById(R.id.lockSettingEnableRow), (ConstraintLayout) root.findViewById(R.id.lockSettingGuideRow),
                (AppCompatCheckBox) root.findViewById(R.id.lockSettingSwitch), (TextView) root.findViewById(R.id.lockSettingGuideText),
                root.findViewById(R.id.lockSettingDivider));
        setContentView(root);
        preferenceManager = new ServicePrefs(this);
        // Locale.ROOT keeps the lower-casing independent of the user's language before it is
        // matched against vendorList.
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        boolean needsGuide = ServicePrefs.vendorList.contains(maker);
        if (needsGuide) {
            screenshotHelper = new ScreenshotHelper();
        }
        AppCompatCheckBox enabled = (AppCompatCheckBox) binding.fifthView;
        // The stored state is set before the listener is attached, so loading it does not trigger
        // ToggleCheckListener.
        enabled.setChecked(preferenceManager.prefs.getBoolean("service_enabled", false));
        enabled.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        // Tapping the whole row flips the checkbox, which runs the same toggle listener as tapping
        // the switch.
        binding.secondView.setOnClickListener(v -> enabled.setChecked(!enabled.isChecked()));
        binding.firstView.setOnClickListener(new LockSettingClickListener(this, 0));
        binding.thirdView.setVisibility(needsGuide ? View.VISIBLE : View.GONE);
        binding.thirdView.setOnClickListener(new LockSettingClickListener(this, 1));
        ImageView back = (ImageView) binding.payload;
        back.setOnClickListener(v -> {
            // The kind-2 listener runs first, then normal back handling closes or pops the screen.
            new LockSettingClickListener(this, 2).onClick(v);
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @Override
    public void onContentReady() {
        // Removes any pending return so a closed screen is not reopened by the timer.
        timer.cancelTimer();
        finish();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }
}
