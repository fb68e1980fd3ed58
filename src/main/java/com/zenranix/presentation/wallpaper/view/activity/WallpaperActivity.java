/*
 * Shows one image full screen in a gesture view and sets it as the device wallpaper. onCreate
 * builds and checks the layout, styles the system bars, and turns off rotation, scrolling and
 * double tap on the image's gesture controller. It then loads the image from the intent's data URI
 * or from a file path extra, wires the buttons, and shakes the zoom hint. onCreate stores the
 * WallpaperManager that scaleAndSetWallpaper later reads. scaleAndSetWallpaper scales a bitmap to
 * the wallpaper height, applies it with wallpaperFlags, and always launches ApplyWallpaperAction
 * afterwards.
 */
package com.zenranix.presentation.wallpaper.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenranix.custom.gestures.views.GestureImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.ads.splash.AdBaseActivity;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;
import app.databinding.ActionProgressBinding;
import app.gallery.event.GalleryAction;
import fullview.gesture.GestureTouchBase;
import fullview.gesture.GravityParams;
import app.prefs2.BooleanPreference;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.views.ViewFinder;
import app.viewmodel5.ViewModelFactoryLambda;
import app.viewmodel5.WallpaperActions;
import app.viewmodel5.ApplyWallpaperAction;
import app.viewmodel5.WallpaperOptionClickListener;

public final class WallpaperActivity extends AdBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it after every required view has been found.
     */
    public ActionProgressBinding binding;
    public boolean isReady;
    public boolean isLoading;
    /**
     * Assigned in onCreate. scaleAndSetWallpaper treats null as "no manager" and skips setBitmap.
     */
    public WallpaperManager wallpaperManager;
    /**
     * Passed unchanged as the last argument of WallpaperManager.setBitmap. It starts at -1.
     */
    public int wallpaperFlags = -1;

    public WallpaperActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, DEFAULT_VALUE));
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // Events are not handled by this screen
    }

    @Override
    public final void onContentReady() {
        // Closes the screen as soon as content is reported ready.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GalleryUtils.setupOrientation(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so the root only takes effect through
        // setContentView below.
        View root = layoutInflater.inflate(R.layout.activity_wallpaper, null, false);
        // Id of the first required view that the layout lacks
        int missingId = R.id.applyButton;
        // Stays null unless all six views are found, so the check below catches any missing one.
        ActionProgressBinding inflated = null;
        AppCompatTextView applyView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.applyButton, root);
        if (applyView != null) {
            missingId = R.id.fullImageView;
            GestureImageView fullImageView = (GestureImageView) ViewFinder.findChildViewById(R.id.fullImageView, root);
            if (fullImageView != null) {
                missingId = R.id.imgScrollable;
                AppCompatImageView scrollImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgScrollable, root);
                if (scrollImage != null) {
                    missingId = R.id.tvZoomHint;
                    AppCompatTextView zoomHint = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvZoomHint, root);
                    if (zoomHint != null) {
                        missingId = R.id.wallpaperProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.wallpaperProgressBar, root);
                        if (progressBar != null) {
                            missingId = R.id.zoomImg;
                            AppCompatImageView zoomImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.zoomImg, root);
                            if (zoomImage != null) {
                                inflated = new ActionProgressBinding((ConstraintLayout) root, applyView, fullImageView,
                                        scrollImage, zoomHint, progressBar, zoomImage, 13);
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            // Fails fast with the resource name of the first view that could not be found.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(binding.getRoot());
        BooleanPreference wallpaperTooltip = getPreferenceStore().getWallpaperTooltip();
        // A missing preference counts as "not shown", so the hint is visible by default and hidden
        // once the preference reads true.
        boolean hasShown = wallpaperTooltip != null ? wallpaperTooltip.getBoolean(false) : false;
        ActionProgressBinding actionProgressBinding = binding;
        AppCompatTextView appCompatTextView = actionProgressBinding != null ? (AppCompatTextView) actionProgressBinding.zoomHint : null;
        if (appCompatTextView != null) {
            appCompatTextView.setVisibility(hasShown ? View.GONE : View.VISIBLE);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.backgroundColor));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.backgroundColor));
        View decorView = window.getDecorView();
        // XOR flips each of the three flags, so a flag ends up set only if it was clear before
        // this call.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() ^ (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN));
        AnalyticsLogger.trackScreen(this);
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        ActionProgressBinding actionProgressBinding2 = binding;
        GestureImageView gestureImageView = actionProgressBinding2 != null ? (GestureImageView) actionProgressBinding2.fullImageView : null;
        // The three blocks below each re-read binding and the image's controller and change one
        // GravityParams switch on it. Any null link in the chain skips that switch silently.
        GestureTouchBase controller = gestureImageView != null ? gestureImageView.getController() : null;
        GravityParams gravityParams = controller != null ? controller.gravityParams : null;
        if (gravityParams != null) {
            gravityParams.rotateEnabled = false;
        }
        ActionProgressBinding actionProgressBinding3 = binding;
        GestureImageView gestureImageView2 = actionProgressBinding3 != null ? (GestureImageView) actionProgressBinding3.fullImageView : null;
        GestureTouchBase controller2 = gestureImageView2 != null ? gestureImageView2.getController() : null;
        GravityParams gravityParams2 = controller2 != null ? controller2.gravityParams : null;
        if (gravityParams2 != null) {
            gravityParams2.scrollEnabled = false;
        }
        ActionProgressBinding actionProgressBinding4 = binding;
        GestureImageView gestureImageView3 = actionProgressBinding4 != null ? (GestureImageView) actionProgressBinding4.fullImageView : null;
        GestureTouchBase controller3 = gestureImageView3 != null ? gestureImageView3.getController() : null;
        GravityParams gravityParams3 = controller3 != null ? controller3.gravityParams : null;
        if (gravityParams3 != null) {
            gravityParams3.doubleTapEnabled = false;
        }
        // A data URI on the intent takes priority. The file path extra, keyed by the FILE_PATH
        // string resource, is used only when there is no URI. If that extra is absent, a null path
        // is passed to the loader.
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            ActionProgressBinding actionProgressBinding5 = binding;
            GestureImageView gestureImageView4 = actionProgressBinding5 != null ? (GestureImageView) actionProgressBinding5.fullImageView : null;
            if (gestureImageView4 != null) {
                ImageUtils.loadImageOrUri(gestureImageView4, null, data, new WallpaperActions(this, 2), 1);
            }
        } else {
            String stringExtra = getIntent().getStringExtra(getResources().getString(R.string.FILE_PATH));
            ActionProgressBinding actionProgressBinding6 = binding;
            GestureImageView gestureImageView5 = actionProgressBinding6 != null ? (GestureImageView) actionProgressBinding6.fullImageView : null;
            if (gestureImageView5 != null) {
                ImageUtils.loadImageOrUri(gestureImageView5, stringExtra, null, new WallpaperActions(this, 3), 2);
            }
        }
        ActionProgressBinding actionProgressBinding7 = binding;
        AppCompatImageView appCompatImageView = actionProgressBinding7 != null ? (AppCompatImageView) actionProgressBinding7.scrollImage : null;
        if (appCompatImageView != null) {
            // The scroll and zoom image buttons share one listener class and are told apart by the
            // second argument.
            appCompatImageView.setOnClickListener(new WallpaperOptionClickListener(this, DEFAULT_VALUE));
        }
        ActionProgressBinding actionProgressBinding8 = binding;
        AppCompatImageView appCompatImageView2 = actionProgressBinding8 != null ? (AppCompatImageView) actionProgressBinding8.zoomImage : null;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new WallpaperOptionClickListener(this, 1));
        }
        ActionProgressBinding actionProgressBinding9 = binding;
        AppCompatTextView applyButton = actionProgressBinding9 != null ? (AppCompatTextView) actionProgressBinding9.applyButton : null;
        if (applyButton != null) {
            // The apply button goes through GalleryUtils.setOnClickAction rather than a plain
            // click listener.
            GalleryUtils.setOnClickAction(applyButton, new WallpaperActions(this, 1));
        }
        ActionProgressBinding actionProgressBinding10 = binding;
        AppCompatTextView appCompatTextView2 = actionProgressBinding10 != null ? (AppCompatTextView) actionProgressBinding10.zoomHint : null;
        // Horizontal shake with shrinking amplitude (12, then 10, then 6 pixels) that returns to 0
        // at the end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(appCompatTextView2, "translationX", 0f, 12f, -12f, 12f, -12f, 10f, -10f, 6f, -6f, 0f);
        objectAnimator.setDuration(1200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A repeat count of 2 runs the 1200 ms shake three times in all, starting after a
        // one-second delay.
        objectAnimator.setRepeatCount(2);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setStartDelay(1000);
        objectAnimator.start();
    }

    /**
     * Static helper that works on the given activity's wallpaperManager and wallpaperFlags. It
     * never throws Exception or OutOfMemoryError to the caller, and it always schedules
     * ApplyWallpaperAction, whether or not the wallpaper was set.
     */
    public static final void scaleAndSetWallpaper(WallpaperActivity wallpaperActivity, Bitmap bitmap) {
        try {
            WallpaperManager wallpaperManager = wallpaperActivity.wallpaperManager;
            Integer desiredMinimumHeight;
            if (wallpaperManager != null) {
                desiredMinimumHeight = wallpaperManager.getDesiredMinimumHeight();
            } else {
                desiredMinimumHeight = null;
            }
            // Unboxing fails when no wallpaper manager is available
            int height = desiredMinimumHeight;
            // A desired minimum height of zero or less means the launcher gave no preference, so
            // the display height is used instead.
            if (height <= 0) {
                height = wallpaperActivity.getResources().getDisplayMetrics().heightPixels;
            }
            // The factor fits the bitmap's height to the target height, and width is scaled by the
            // same factor to keep the aspect ratio. Example: a 720x1280 bitmap with a target
            // height of 2560 gives f = 2.0 and a 1440x2560 result.
            float f = (float) height / (float) bitmap.getHeight();
            int width = (int) (bitmap.getWidth() * f);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int width2 = bitmap.getWidth();
            int height2 = bitmap.getHeight();
            int i = (int) (((float) height2) * f);
            int i2 = (int) (f * ((float) width2));
            int i3 = 1;
            if (height2 > i || width2 > i2) {
                int i4 = height2 / 2;
                int i5 = width2 / 2;
                while (true) {
                    if (i4 / i3 < i || i5 / i3 < i2) {
                        break;
                    }
                    i3 *= 2;
                }
            }
            options.inSampleSize = i3;
            // A desired height of zero or less falls back to the display height above. If
            // createScaledBitmap still throws, the catch below handles it.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            boolean supportsFlags = GalleryUtils.supportsWallpaperFlags;
            WallpaperManager wallpaperManager2 = wallpaperActivity.wallpaperManager;
            // A null manager leaves the wallpaper unchanged, and the finally block still runs.
            if (wallpaperManager2 != null) {
                // No crop hint is given, so the whole scaled bitmap is used, and backup of the
                // wallpaper is allowed.
                wallpaperManager2.setBitmap(createScaledBitmap, null, true, wallpaperActivity.wallpaperFlags);
            }
        } catch (Exception e) {
            // Failures are only printed to standard output. Nothing is rethrown, so the caller
            // cannot tell success from failure.
            String message = e.getMessage();
            System.out.println((Object) message);
        } catch (OutOfMemoryError e2) {
            String message2 = e2.getMessage();
            System.out.println((Object) message2);
        } finally {
            // Runs after success or after either catch and starts ApplyWallpaperAction in
            // GalleryUtils.mediaScope. Any follow-up work therefore happens even when the
            // wallpaper was not applied.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyWallpaperAction(wallpaperActivity, null));
        }
    }
}
