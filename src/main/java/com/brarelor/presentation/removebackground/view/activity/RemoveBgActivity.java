/*
 * Shows a picked photo, cuts its subject out with an on-device segmenter, and hands the before and
 * after images to a result screen. onCreate looks up every required view, packs them into the
 * binding holder, reads the intent extras, and sets up the banner, toolbar clicks and a two-row
 * color grid. It then starts LoadImageTask on a background scope. The static helpers take the
 * activity as their first argument and read or write its public fields, so the tasks and callbacks
 * built with this activity share the same bitmaps, sizes and processingState. processingState
 * starts at -1, and initSegmenter sets it to 0. onReleaseResources and onDestroy tear down views,
 * launchers, the segmenter and bitmaps, and binding is null afterwards, which is why every view
 * access checks it first.
 */
package com.brarelor.presentation.removebackground.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lanrofen.custom.ZoomImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.ai.avatar.adapter.ActionDispatcher;
import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.panel.ActivityPanelHolder;
import colorpicker.adapter.ColorPickerAdapter;
import app.helper.ActivityHelper;
import kotlin.Triple;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.remoteconfig2.RemoteConfigProvider;
import app.contract.LauncherContract;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import app.gallery.event.GalleryAction;
import app.gallery.event.LoadingEvent;
import app.gallery.event.RetryEvent;
import app.concurrent.EventBus;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import androidx.activity.result.ActivityResultLauncher;
import app.camera.ViewModelProducer;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.removebackground.task.DecodeBitmapTask;
import app.removebackground.task.DelayedScrollTask;
import app.removebackground.task.EmptyAction;
import app.removebackground.task.LoadImageTask;
import app.removebackground.task.OutOfMemoryMessage;
import app.removebackground.task.PickerAction;
import app.removebackground.task.RemoveBgCallback;
import app.removebackground.task.RemoveBgCallbacks;
import app.removebackground.task.SaveBitmapCoroutine;
import app.removebackground.task.StepAction;
import app.removebackground.task.UpdatePreviewState;
import app.text.holder.BitmapHolder;
import app.segmenter.SegmenterSettings;
import app.binding2.EditorToolbarBinding;
import app.photoedit.task.DensityScaler;
import app.segmentation.SegmenterFactory;
import app.views.ViewFinder;

/**
 * Overrides the base activity's hooks for intents, bus events, content readiness and resource
 * release. Almost all state is public, so the helper task and callback classes constructed with
 * this activity can read and update it directly instead of going through accessors.
 */
public final class RemoveBgActivity extends AdBaseActivity {
    public static final int DEFAULT_TYPE;
    /**
     * Holder of every view found in onCreate. onReleaseResources sets it to null, so each use
     * checks it for null first and quietly skips the view work once it is gone.
     */
    public ActivityPanelHolder binding;
    /**
     * Cropped subject produced by cropToContent, trimmed to its non-transparent bounds. It is
     * recycled and cleared in onDestroy.
     */
    public Bitmap cutOutBitmap;
    /**
     * Full-size copy of the cut-out source, drawn by cropToContent at the source's original width
     * and height. It is recycled and cleared in onDestroy.
     */
    public Bitmap fullBitmap;
    public MediaDialog dialog;
    /**
     * Compared by resizeImageViews against the _230sdp dimension to pick the side length of the
     * square Lottie progress view.
     */
    public int imageWidth;
    public ColorPickerAdapter colorAdapter;
    public int imageHeight;
    /**
     * Set by startProcessing when it starts the save, so later Next taps do not launch a second
     * SaveBitmapCoroutine. Nothing in this class sets it back to false.
     */
    public boolean nextTriggered;
    /**
     * True when either the deeplink extra or the notification extra was set. openResultScreen
     * reads those extras again from the intent rather than using this field.
     */
    public boolean isFromDeeplink;
    /**
     * Forwarded to the result screen as the CUTOUT_BITMAP extra.
     */
    public String cutOutBitmapPath;
    /**
     * Forwarded to the result screen as the TRANSPARENT_BG extra.
     */
    public boolean isTransparentBg;
    /**
     * Recycled and cleared in onDestroy, together with the cut-out and full bitmaps.
     */
    public Bitmap resultBitmap;
    public String dataFrom;
    /**
     * Read from the IS_PREMIUM extra. The banner choices in this class call
     * GalleryUtils.isPremiumUser instead of reading this flag.
     */
    public boolean isPremium;
    /**
     * Height available for the fitted image. scaleBitmap fills it from the selected image view's
     * height, minus the banner space for non-premium users, right before it calls
     * calculateFitSize.
     */
    public int viewHeight;
    /**
     * Color list loaded from the remove_bg_color array resource in onCreate and handed to the
     * color picker adapter. It is cleared in onReleaseResources.
     */
    public int[] bgColors;
    /**
     * Segmentation client created by initSegmenter. It is closed and cleared when initSegmenter
     * fails and again in onReleaseResources.
     */
    public BitmapHolder segmenter;
    /**
     * Width available for the fitted image. onCreate reads it from the stored screen width
     * preference, with 0 when that preference is missing.
     */
    public int viewWidth;
    /**
     * Source image file path from the FILE_PATH extra. onCreate falls back to an empty string, so
     * the path is not null when it reaches setImageURI and BEFORE_IMAGE_URL.
     */
    public String imagePath = "";
    public Integer counter;
    public kotlin.Pair fitSize;
    /**
     * Processing phase. The constructor sets -1 and initSegmenter sets 0. startProcessing shows
     * the wait toast for 0, and for 2 it shows the toast and calls initSegmenter again.
     */
    public int processingState;
    /**
     * Starts empty and is forwarded to the result screen as the AFTER_IMAGE_URL extra.
     */
    public String resultImagePath;
    /**
     * Taken from the AI_TYPE extra, empty when that extra is absent, and passed unchanged to the
     * result screen.
     */
    public String aiType;
    /**
     * Registered in the constructor with RemoveBgCallbacks index 0 and unregistered in
     * onReleaseResources.
     */
    public final ActivityResultLauncher galleryLauncher;
    /**
     * Registered in the constructor with RemoveBgCallbacks index 2 and unregistered in
     * onReleaseResources.
     */
    public final ActivityResultLauncher settingsLauncher;

    static {
        DEFAULT_TYPE = 0;
    }

    public RemoveBgActivity() {
        super(null);
        // One boxed zero seeds both counter and the fitSize pair.
        Integer zero = 0;
        counter = zero;
        fitSize = new kotlin.Pair(zero, zero);
        // -1 means initSegmenter has not yet created a client. initSegmenter moves it to 0.
        processingState = -1;
        resultImagePath = "";
        kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 11));
        aiType = "";
        // All three launchers pair the same contract with a RemoveBgCallbacks bound to this
        // activity and a distinct index of 0, 1 or 2. The launchers at indexes 0 and 2 are stored
        // so onReleaseResources can unregister them.
        galleryLauncher = (ActivityResultLauncher) registerLauncher(new LauncherContract(),
                new RemoveBgCallbacks(this, 0));
        registerLauncher(new LauncherContract(), new RemoveBgCallbacks(this, 1));
        settingsLauncher = (ActivityResultLauncher) registerLauncher(new LauncherContract(),
                new RemoveBgCallbacks(this, 2));
    }

    /**
     * Returns the bitmap scaled to fit the selected image view, or null on any failure. It
     * measures the view height into viewHeight, trims banner space for non-premium users, sizes
     * the result with calculateFitSize, and scales with filtering off. For example, a 2000x1000
     * bitmap with viewWidth 1080 and viewHeight 1500 becomes 1080x540.
     */
    public static final Bitmap scaleBitmap(RemoveBgActivity activity, Bitmap bitmap) {
        Bitmap bitmap2 = null;
        try {
            ActivityPanelHolder activityPanelHolder = activity.binding;
            View selectedImage;
            int height;
            if (activityPanelHolder != null
                    && (selectedImage = (AppCompatImageView) activityPanelHolder.selectedImage) != null) {
                // The height is read at call time. If the view has not been laid out yet, or
                // binding is gone, the height is 0. calculateFitSize then returns a 0x0 size,
                // createScaledBitmap rejects non-positive sizes with an exception, and the generic
                // catch returns null.
                height = selectedImage.getHeight();
            } else {
                height = 0;
            }
            activity.viewHeight = height;
            // This step has its own try, so a failed resource lookup only skips the banner
            // adjustment and does not abort the scaling.
            try {
                // Leave room for the banner ad
                if (!GalleryUtils.isPremiumUser(activity)) {
                    int viewHeight = activity.viewHeight;
                    // The dimension is subtracted only when the measured height is above 50 px.
                    // For example, a 1200 px view with the dimension resolving to 150 px leaves
                    // 1050 px for the image.
                    activity.viewHeight = viewHeight > 50
                            ? viewHeight - (int) activity.getResources().getDimension(R.dimen._50sdp) : viewHeight;
                }
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println((Object) message);
            }
            // calculateFitSize puts the width in first and the height in second, and both are read
            // back here as Numbers.
            ActivityHelper fitSize = activity.calculateFitSize(bitmap.getWidth(), bitmap.getHeight());
            Object newHeight = fitSize.second;
            Object newWidth = fitSize.first;
            return Bitmap.createScaledBitmap(bitmap, ((Number) newWidth).intValue(), ((Number) newHeight).intValue(),
                    false);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println((Object) message);
            BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutOfMemoryMessage(activity, null));
            return bitmap2;
        } catch (Exception e2) {
            String message = e2.getMessage();
            System.out.println((Object) message);
            return bitmap2;
        }
    }

    /**
     * Encodes the bitmap as PNG in memory and writes it to the app-private file named cutOutImage,
     * replacing any earlier contents. The return value is that bare file name relative to the
     * app's files directory, not a full path. It is null when encoding or writing throws. The
     * quality argument 100 has no effect because PNG is lossless.
     */
    public static final String saveCutOutImage(RemoveBgActivity activity, Bitmap bitmap) {
        String fileName = "cutOutImage";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            FileOutputStream stream = activity.openFileOutput("cutOutImage", Context.MODE_PRIVATE);
            // The finally closes the stream even when the write throws. That exception still
            // reaches the outer catch, which turns the result into null.
            try {
                stream.write(byteArrayOutputStream.toByteArray());
            } finally {
                stream.close();
            }
        } catch (Exception exception) {
            // Any failure, including openFileOutput itself, is printed and reported only through
            // the null return value.
            exception.printStackTrace();
            fileName = null;
        }
        return fileName;
    }

    /**
     * Gate for the Next action. While processingState is 0, or while the progress bar or the
     * Lottie animation is visible, it shows the progress toast and returns. With processingState 2
     * it toasts and calls initSegmenter again. Otherwise it starts the save, but only on the first
     * call to get this far.
     */
    public static final void startProcessing(RemoveBgActivity activity, boolean isNext) {
        if (activity.processingState != 0) {
            ActivityPanelHolder binding = activity.binding;
            View progressBar;
            // A null binding counts as not visible, so after onReleaseResources both view checks
            // fall through to the state tests.
            if (binding == null || (progressBar = (ProgressBar) binding.progressBar) == null
                    || progressBar.getVisibility() != View.VISIBLE) {
                ActivityPanelHolder binding1 = activity.binding;
                View lottieView;
                if (binding1 == null || (lottieView = (LottieAnimationView) binding1.lottieProgress) == null
                        || lottieView.getVisibility() != View.VISIBLE) {
                    if (activity.processingState == 2) {
                        String message = activity.getResources().getString(R.string.progress_toast);
                        GalleryUtils.showToast(activity, message);
                        // initSegmenter sets processingState back to 0, so further taps get the
                        // toast until that state changes again.
                        activity.initSegmenter();
                        return;
                    }
                    // Example: with state -1, both progress views hidden and nextTriggered false,
                    // the loader appears and one save coroutine starts. A second tap then passes
                    // the same checks and returns silently at this test.
                    if (!activity.nextTriggered) {
                        activity.nextTriggered = true;
                        if (isNext) {
                            String event = activity.getResources().getString(R.string.AI_PR_REM_BG_NEXT_EVENT);
                            // The analytics event is logged only when the caller passes isNext as
                            // true. The save itself runs either way.
                            AnalyticsLogger.logEvent(null, event);
                        }
                        ActivityPanelHolder binding2 = activity.binding;
                        View frameLayout;
                        if (binding2 != null) {
                            frameLayout = (FrameLayout) binding2.progressLoader;
                        } else {
                            frameLayout = null;
                        }
                        if (frameLayout != null) {
                            // The loader is made visible before the coroutine is launched, so it
                            // is already showing when the background save begins.
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                        BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(activity, null));
                    }
                    return;
                }
            }
            String message = activity.getResources().getString(R.string.progress_toast);
            GalleryUtils.showToast(activity, message);
        } else {
            String message = activity.getResources().getString(R.string.progress_toast);
            GalleryUtils.showToast(activity, message);
        }
    }

    // Crops the bitmap to its non-transparent bounds and keeps a full-size copy of it
    public static final Triple cropToContent(RemoveBgActivity activity, Bitmap bitmap) {
        // Returns a Triple of the cropped bitmap and its left and top offsets in the source. It
        // stores the crop in cutOutBitmap and a same-size copy of the source in fullBitmap. Only a
        // pixel value of exactly 0, fully transparent black, is treated as empty. A pixel with
        // zero alpha but nonzero color bits still counts as content. Each edge scan calls getPixel
        // per pixel, so a nearly empty bitmap costs up to four full passes.
        Triple result;
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // -1 means not found yet. The outer loop stops after the first column that holds any
            // nonzero pixel.
            int left = -1;
            for (int x = 0; x < width && left == -1; x++) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        left = x;
                        break;
                    }
                }
            }
            // right and bottom use 0 as their not-found marker. If content reaches only column 0,
            // the scan still runs down to x = 0 and sets right to 0, which is the correct edge.
            int right = 0;
            for (int x = width - 1; -1 < x && right == 0; x--) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        right = x;
                        break;
                    }
                }
            }
            int top = -1;
            for (int y = 0; y < height && top == -1; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        top = y;
                        break;
                    }
                }
            }
            // Example: a 100x80 bitmap whose content spans columns 10 to 59 and rows 5 to 44 gives
            // left 10, right 59, top 5 and bottom 44. That yields a 50x40 crop taken at (10, 5),
            // and the Triple returned is (crop, 10, 5).
            int bottom = 0;
            for (int y = height - 1; -1 < y && bottom == 0; y--) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        bottom = y;
                        break;
                    }
                }
            }
            // A fully transparent bitmap leaves left and top at -1.
            // createBitmap rejects that origin, and the catch below then returns an event with a
            // null bitmap at 0, 0. Callers must check the bitmap for null.
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
            // getConfig returns null for configs outside the public enum. In that case ARGB_8888
            // is used so the copy keeps its alpha channel.
            Bitmap.Config config = bitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            // The copy is drawn onto a new mutable bitmap, so fullBitmap does not share pixels
            // with the source and can be recycled on its own.
            Bitmap bitmap3 = Bitmap.createBitmap(width, height, config);
            new Canvas(bitmap3).drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Both fields are assigned only after both bitmaps exist, so an exception earlier in
            // the method leaves their previous values untouched.
            activity.fullBitmap = bitmap3;
            activity.cutOutBitmap = bitmap2;
            result = new Triple(bitmap2, left, top);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
            result = new Triple(null, 0, 0);
        }
        return result;
    }

    /**
     * Sizes the Lottie progress animation as a square whose side is imageWidth, capped at the
     * _230sdp dimension. For example, if that dimension resolves to 600 px, an imageWidth of 500
     * gives 500x500 and an imageWidth of 800 gives 600x600. The float dimension is truncated to an
     * int.
     */
    public static final void resizeImageViews(RemoveBgActivity activity) {
        boolean flag = GalleryUtils.globalFlag;
        float dimension = activity.getResources().getDimension(R.dimen._230sdp);
        float size = activity.imageWidth;
        ViewGroup.LayoutParams heightParams = null;
        // The comparison is done in floats. The capped branch uses the dimension for both sides,
        // and the other branch uses imageWidth for both.
        if (size > dimension) {
            ActivityPanelHolder activityPanelHolder = activity.binding;
            View lottieAnimationView;
            ViewGroup.LayoutParams layoutParams;
            if (activityPanelHolder != null
                    && (lottieAnimationView = (LottieAnimationView) activityPanelHolder.lottieProgress) != null) {
                layoutParams = lottieAnimationView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.width = (int) dimension;
            }
            ActivityPanelHolder activityPanelHolder2 = activity.binding;
            if (activityPanelHolder2 != null) {
                View lottieView = (LottieAnimationView) activityPanelHolder2.lottieProgress;
                if (lottieView != null) {
                    heightParams = lottieView.getLayoutParams();
                }
            }
            if (heightParams != null) {
                heightParams.height = (int) dimension;
            }
        } else {
            ActivityPanelHolder activityPanelHolder = activity.binding;
            View lottieAnimationView;
            ViewGroup.LayoutParams layoutParams;
            if (activityPanelHolder != null
                    && (lottieAnimationView = (LottieAnimationView) activityPanelHolder.lottieProgress) != null) {
                layoutParams = lottieAnimationView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.width = activity.imageWidth;
            }
            ActivityPanelHolder activityPanelHolder2 = activity.binding;
            if (activityPanelHolder2 != null) {
                View lottieView = (LottieAnimationView) activityPanelHolder2.lottieProgress;
                if (lottieView != null) {
                    heightParams = lottieView.getLayoutParams();
                }
            }
            if (heightParams != null) {
                heightParams.height = activity.imageWidth;
            }
        }
    }

    /**
     * Reads the paywall screen type extra, which defaults to 0 when absent. A value of 0 opens the
     * result screen only for premium users, 1 opens it unconditionally, and 2 closes this
     * activity. Any other value, or a null intent, does nothing.
     */
    @Override
    public final void handleIntent(Intent intent) {
        Integer screenType;
        if (intent != null) {
            screenType = intent.getIntExtra(getString(R.string.intent_key_for_paywall_screen_type), 0);
        } else {
            screenType = null;
        }
        if (screenType == null || screenType.intValue() != 0) {
            if (screenType == null || screenType.intValue() != 1) {
                if (screenType != null && screenType.intValue() == 2) {
                    finish();
                }
            } else {
                openResultScreen();
            }
        } else if (GalleryUtils.isPremiumUser(this)) {
            openResultScreen();
        }
    }

    /**
     * Only RetryEvent has an effect: it opens the result screen, which also finishes this
     * activity. All other gallery actions are ignored.
     */
    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        if (galleryAction instanceof RetryEvent) {
            openResultScreen();
        }
    }

    /**
     * Showing a dialog on a finishing or destroyed activity can throw, so this guard skips the
     * work then. It first posts LoadingEvent on the shared bus, then shows the discard dialog with
     * empty texts and StepAction index 4 and EmptyAction.ZERO as its actions.
     */
    @Override
    public final void onContentReady() {
        if (!isFinishing() && !isDestroyed()) {
            EventBus.getInstance().post(new LoadingEvent());
            new DiscardChangesDialog(this, "", "", "", "", false, false, new StepAction(this, 4),
                    EmptyAction.ZERO).show();
        }
    }

    /**
     * Tears down in a fixed order: the dialog, the Lottie animation, both stored launchers, the
     * color data and adapter, the image backgrounds, binding itself, the module installer and the
     * segmenter. binding is set to null only after every view step, because each step reaches its
     * view through it. One try covers everything, so an exception at any step prints its message
     * and skips all remaining steps.
     */
    @Override
    public final void onReleaseResources() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    Dialog dialog2 = this.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // The field is cleared whether or not the dialog was showing, so a later call
                // finds nothing to dismiss.
                this.dialog = null;
            }
            ActivityPanelHolder activityPanelHolder = this.binding;
            if (activityPanelHolder != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) activityPanelHolder.lottieProgress;
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
            }
            // Releases the registrations made in the constructor. The launchers are not used again
            // after this.
            settingsLauncher.unregister();
            galleryLauncher.unregister();
            this.bgColors = null;
            this.colorAdapter = null;
            ActivityPanelHolder activityPanelHolder2 = this.binding;
            RecyclerView recyclerView;
            if (activityPanelHolder2 != null) {
                recyclerView = (RecyclerView) activityPanelHolder2.colorRecyclerView;
            } else {
                recyclerView = null;
            }
            if (recyclerView != null) {
                // Detaching the adapter drops the RecyclerView's reference to the color adapter
                // built in onCreate, matching the cleared colorAdapter field above.
                recyclerView.setAdapter(null);
            }
            ActivityPanelHolder activityPanelHolder3 = this.binding;
            View zoomImageView;
            if (activityPanelHolder3 != null) {
                zoomImageView = (ZoomImageView) activityPanelHolder3.backgroundImage;
            } else {
                zoomImageView = null;
            }
            if (zoomImageView != null) {
                // Clearing the backgrounds of the three image views releases the drawables they
                // hold.
                zoomImageView.setBackground(null);
            }
            ActivityPanelHolder activityPanelHolder4 = this.binding;
            View selectedImage;
            if (activityPanelHolder4 != null) {
                selectedImage = (AppCompatImageView) activityPanelHolder4.selectedImage;
            } else {
                selectedImage = null;
            }
            if (selectedImage != null) {
                selectedImage.setBackground(null);
            }
            ActivityPanelHolder activityPanelHolder5 = this.binding;
            View backgroundColorImage;
            if (activityPanelHolder5 != null) {
                backgroundColorImage = (AppCompatImageView) activityPanelHolder5.backgroundColorImage;
            } else {
                backgroundColorImage = null;
            }
            if (backgroundColorImage != null) {
                backgroundColorImage.setBackground(null);
            }
            this.binding = null;
            ModuleInstaller.release();
            BitmapHolder closableResource = this.segmenter;
            if (closableResource != null) {
                closableResource.close();
            }
            // Cleared after close, so onDestroy or a repeated release does not close it twice
            // through this field.
            this.segmenter = null;
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
    }

    /**
     * Builds a segmenter that outputs both the foreground bitmap and its confidence mask, and
     * stores it in segmenter. It sets processingState to 0 and passes the client to
     * ModuleInstaller.checkAndInstall with RemoveBgCallback index 3 and StepAction index 0.
     */
    public final void initSegmenter() {
        View progressBar = null;
        try {
            SegmenterSettings settings = new SegmenterSettings();
            settings.enableForegroundBitmap = true;
            settings.enableForegroundConfidenceMask = true;
            BitmapHolder client = this.segmenter = SegmenterFactory.create(
                    new SegmenterOptionsBuilder(settings));
            // Set before checkAndInstall is called, so startProcessing sees 0 from this point on
            // until something else changes the state.
            processingState = 0;
            ModuleInstaller.checkAndInstall(this, client, new RemoveBgCallback(this, 3), new StepAction(this, 0));
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println((Object) message);
            BitmapHolder closableResource = this.segmenter;
            if (closableResource != null) {
                closableResource.close();
            }
            this.segmenter = null;
            ActivityPanelHolder activityPanelHolder = this.binding;
            if (activityPanelHolder != null) {
                progressBar = (ProgressBar) activityPanelHolder.progressBar;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            String string = getString(R.string.ml_kit_module_error);
            GalleryUtils.showToast(this, string);
            AdBaseActivity.finishActivity(this);
        } catch (Exception e2) {
            String message = e2.getMessage();
            System.out.println((Object) message);
            BitmapHolder closableResource = this.segmenter;
            if (closableResource != null) {
                closableResource.close();
            }
            this.segmenter = null;
            ActivityPanelHolder activityPanelHolder = this.binding;
            if (activityPanelHolder != null) {
                progressBar = (ProgressBar) activityPanelHolder.progressBar;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            String string = getString(R.string.ml_kit_module_error);
            GalleryUtils.showToast(this, string);
        }
    }

    /**
     * Makes the progress bar visible, then launches UpdatePreviewState on the media scope. While
     * the bar is visible, startProcessing answers with the toast instead of saving.
     */
    public final void showProgress() {
        ActivityPanelHolder activityPanelHolder = this.binding;
        View progressBar;
        if (activityPanelHolder != null) {
            progressBar = (ProgressBar) activityPanelHolder.progressBar;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePreviewState(this, null));
    }

    // Fits the given size into the available view area, keeping the aspect ratio
    public final ActivityHelper calculateFitSize(int w, int h) {
        // Returns (width, height) for a w by h image inside viewWidth by viewHeight, using integer
        // division, so results round down. A taller image takes the full viewHeight and a
        // proportional width capped at viewWidth. A wider or square image takes the full viewWidth
        // and a proportional height capped at viewHeight. When capped, the other side is reduced
        // to keep the ratio, and small images are scaled up as well as down.
        int newHeight;
        int newWidth;
        // Example: w 1000, h 2000, viewWidth 1080, viewHeight 1500. The height is 1500 and the
        // width is 1000 * 1500 / 2000 = 750, which is below 1080, so the result is (750, 1500).
        if (h > w) {
            newHeight = this.viewHeight;
            int maxWidth;
            if (newHeight > h) {
                newWidth = w * newHeight / h;
                maxWidth = this.viewWidth;
                // Example of the cap: w 900, h 1000, viewWidth 1080, viewHeight 1500. The width
                // 900 * 1500 / 1000 = 1350 exceeds 1080. The height becomes 1500 * 1080 / 1350 =
                // 1200 and the width 1080.
                if (newWidth > maxWidth) {
                    newHeight = newHeight * maxWidth / newWidth;
                    newWidth = maxWidth;
                }
            } else {
                // In this branch h is at least newHeight, so the test is true only when they are
                // equal. Either way the height stays viewHeight, and this sub-branch computes the
                // same result as the one above.
                if (h <= newHeight) {
                    newHeight = h;
                }
                newWidth = w * newHeight / h;
                maxWidth = this.viewWidth;
                if (newWidth > maxWidth) {
                    newHeight = newHeight * maxWidth / newWidth;
                    newWidth = maxWidth;
                }
            }
        } else {
            // Example: w 4000, h 3000, viewWidth 1080, viewHeight 1500. The width is 1080 and the
            // height is 3000 * 1080 / 4000 = 810, which fits within 1500, so the result is (1080,
            // 810).
            newWidth = this.viewWidth;
            int scaledHeight;
            if (newWidth > w) {
                scaledHeight = h * newWidth / w;
                newHeight = this.viewHeight;
                if (scaledHeight <= newHeight) {
                    newHeight = scaledHeight;
                } else {
                    // Example of the cap: w 1000, h 1000, viewWidth 1080, viewHeight 800. The
                    // scaled height 1080 exceeds 800, so the width becomes 1080 * 800 / 1080 =
                    // 800, giving (800, 800).
                    newWidth = newWidth * newHeight / scaledHeight;
                }
            } else {
                // Mirror of the portrait case: w is at least newWidth here, so the width stays
                // viewWidth.
                if (w <= newWidth) {
                    newWidth = w;
                }
                scaledHeight = h * newWidth / w;
                newHeight = this.viewHeight;
                if (scaledHeight <= newHeight) {
                    newHeight = scaledHeight;
                } else {
                    newWidth = newWidth * newHeight / scaledHeight;
                }
            }
        }
        // scaleBitmap reads first as the width and second as the height.
        return new ActivityHelper(newWidth, newHeight);
    }

    /**
     * Starts the result screen with the before and after image paths, data source, AI type,
     * transparency flag and cut-out path. The deeplink and notification flags are read again from
     * this activity's own intent. It then finishes this activity through
     * AdBaseActivity.finishActivity.
     */
    public final void openResultScreen() {
        startActivity(new Intent(this, AiToolsResultSaveActivity.class)
                .putExtra(getResources().getString(R.string.BEFORE_IMAGE_URL), imagePath)
                .putExtra(getResources().getString(R.string.AFTER_IMAGE_URL), resultImagePath)
                .putExtra(getResources().getString(R.string.DATAFROM), dataFrom)
                .putExtra(getString(R.string.AI_TYPE), aiType)
                .putExtra(getString(R.string.TRANSPARENT_BG), isTransparentBg)
                .putExtra(getString(R.string.CUTOUT_BITMAP), cutOutBitmapPath)
                .putExtra(getResources().getString(R.string.IS_FROM_DEEPLINK),
                        getIntent().getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK), false))
                .putExtra(getResources().getString(R.string.IS_FROM_NOTIFICATION),
                        getIntent().getBooleanExtra(getString(R.string.IS_FROM_NOTIFICATION), false)));
        AdBaseActivity.finishActivity(this);
    }

    /**
     * Inflates the layout and looks up each required child in turn, setting i to each id just
     * before its lookup. If any lookup returns null, control drops out of the nesting to the end,
     * which throws with that view's resource name. Only once every view is found is the binding
     * built and set as content. The toolbar, intent extras, banner, image loading, click handlers,
     * color grid and tooltip are then set up in that order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryUtils.setupOrientation(this);
        // Inflated without a parent. The root is later cast to RelativeLayout and becomes the
        // content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_remove_bg, null, false);
        int i = R.id.AddBgClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.AddBgClose, inflate);
        if (appCompatImageView != null) {
            i = R.id.AddBgLay;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.AddBgLay, inflate);
            if (linearLayoutCompat != null) {
                i = R.id.AddBgSave;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.AddBgSave, inflate);
                if (appCompatImageView2 != null) {
                    i = R.id.AddBgText;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.AddBgText, inflate);
                    if (appCompatTextView != null) {
                        i = R.id.addBgColorRv;
                        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(R.id.addBgColorRv, inflate);
                        if (recyclerView2 != null) {
                            i = R.id.bottomView;
                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.bottomView, inflate);
                            if (frameLayout != null) {
                                i = R.id.clImagesHolder;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.clImagesHolder, inflate);
                                if (relativeLayout != null) {
                                    i = R.id.clImagesHolder3;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(R.id.clImagesHolder3, inflate);
                                    if (relativeLayout2 != null) {
                                        i = R.id.ivBackgroundColor;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBackgroundColor, inflate);
                                        if (appCompatImageView3 != null) {
                                            i = R.id.ivBackgroundImg;
                                            ZoomImageView zoomImageView = (ZoomImageView) ViewFinder.findChildViewById(R.id.ivBackgroundImg, inflate);
                                            if (zoomImageView != null) {
                                                i = R.id.ivSelectedImage;
                                                AppCompatImageView selectedImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSelectedImage, inflate);
                                                if (selectedImageView != null) {
                                                    i = R.id.lottieProgress;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieProgress, inflate);
                                                    if (lottieAnimationView != null) {
                                                        i = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, inflate);
                                                        if (progressBar != null) {
                                                            i = R.id.progressLoader;
                                                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(R.id.progressLoader, inflate);
                                                            if (frameLayout2 != null) {
                                                                i = R.id.rl_banner_ad;
                                                                // The banner and toolbar views are wrapped into
                                                                // their own holders with ViewState.bind and
                                                                // EditorToolbarBinding.bind instead of being stored
                                                                // as plain views.
                                                                View bannerView = ViewFinder.findChildViewById(R.id.rl_banner_ad, inflate);
                                                                if (bannerView != null) {
                                                                    ViewState bannerBinding = ViewState.bind(bannerView);
                                                                    i = R.id.svImages;
                                                                    StickerView stickerView = (StickerView) ViewFinder.findChildViewById(R.id.svImages, inflate);
                                                                    if (stickerView != null) {
                                                                        i = R.id.toolBarLayout;
                                                                        View toolbarView = ViewFinder.findChildViewById(R.id.toolBarLayout, inflate);
                                                                        if (toolbarView != null) {
                                                                            EditorToolbarBinding editorToolbarBinding = EditorToolbarBinding.bind(toolbarView);
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                            this.binding = new ActivityPanelHolder(relativeLayout3, appCompatImageView,
                                                                                    linearLayoutCompat, appCompatImageView2, appCompatTextView, recyclerView2,
                                                                                    frameLayout, relativeLayout, relativeLayout2, appCompatImageView3,
                                                                                    zoomImageView, selectedImageView, lottieAnimationView, progressBar,
                                                                                    frameLayout2, bannerBinding, stickerView, editorToolbarBinding, 1);
                                                                            setContentView(relativeLayout3);
                                                                            ActivityPanelHolder activityPanelHolder = this.binding;
                                                                            EditorToolbarBinding toolbar;
                                                                            View nextView;
                                                                            if (activityPanelHolder != null
                                                                                    && (toolbar = (EditorToolbarBinding) activityPanelHolder.toolbar) != null) {
                                                                                nextView = toolbar.nextButton;
                                                                            } else {
                                                                                nextView = null;
                                                                            }
                                                                            if (nextView != null) {
                                                                                // The next button is shown and labelled, and the
                                                                                // title is set to the removed background text.
                                                                                nextView.setVisibility(View.VISIBLE);
                                                                            }
                                                                            ActivityPanelHolder activityPanelHolder2 = this.binding;
                                                                            EditorToolbarBinding toolbar2;
                                                                            TextView titleText;
                                                                            if (activityPanelHolder2 != null
                                                                                    && (toolbar2 = (EditorToolbarBinding) activityPanelHolder2.toolbar) != null) {
                                                                                titleText = toolbar2.titleText;
                                                                            } else {
                                                                                titleText = null;
                                                                            }
                                                                            if (titleText != null) {
                                                                                titleText.setText(getString(R.string.removed_background));
                                                                            }
                                                                            ActivityPanelHolder activityPanelHolder3 = this.binding;
                                                                            EditorToolbarBinding toolbar3;
                                                                            TextView nextText;
                                                                            if (activityPanelHolder3 != null
                                                                                    && (toolbar3 = (EditorToolbarBinding) activityPanelHolder3.toolbar) != null) {
                                                                                nextText = toolbar3.nextButton;
                                                                            } else {
                                                                                nextText = null;
                                                                            }
                                                                            if (nextText != null) {
                                                                                nextText.setText(getString(R.string.next));
                                                                            }
                                                                            IntPref screenWidth = getPreferenceStore().getScreenWidth();
                                                                            // Only the width comes from preferences. viewHeight
                                                                            // is filled later by scaleBitmap from the laid-out
                                                                            // image view.
                                                                            this.viewWidth = screenWidth != null ? screenWidth.get(0) : 0;
                                                                            this.dataFrom = getIntent().getStringExtra(getResources().getString(R.string.DATAFROM));
                                                                            String stringExtra = getIntent().getStringExtra(getResources().getString(R.string.AI_TYPE));
                                                                            this.aiType = stringExtra == null ? "" : stringExtra;
                                                                            String stringExtra2 = getIntent().getStringExtra(getResources().getString(R.string.FILE_PATH));
                                                                            // A missing FILE_PATH leaves an empty path, which
                                                                            // still reaches setImageURI below as a file URI.
                                                                            this.imagePath = stringExtra2 != null ? stringExtra2 : "";
                                                                            this.isPremium = getIntent().getBooleanExtra(getResources().getString(R.string.IS_PREMIUM), false);
                                                                            ActivityPanelHolder activityPanelHolder4 = this.binding;
                                                                            if (activityPanelHolder4 != null) {
                                                                                AppCompatImageView selectedImage = (AppCompatImageView) activityPanelHolder4.selectedImage;
                                                                                String path = this.imagePath;
                                                                                // The picked file is shown right away.
                                                                                // LoadImageTask, launched further down, then runs on
                                                                                // the background scope.
                                                                                selectedImage.setImageURI(Uri.fromFile(new File(path)));
                                                                            }
                                                                            boolean booleanExtra = getIntent().getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK), false);
                                                                            boolean booleanExtra2 = getIntent().getBooleanExtra(getString(R.string.IS_FROM_NOTIFICATION), false);
                                                                            // Either flag alone is enough to set isFromDeeplink.
                                                                            if (booleanExtra || booleanExtra2) {
                                                                                this.isFromDeeplink = true;
                                                                            }
                                                                            // Non-premium users get a banner load whose enabled
                                                                            // flag comes from remote config, with StepAction
                                                                            // indexes 1 and 2 as callbacks. Premium users get
                                                                            // the banner root hidden. scaleBitmap reserves
                                                                            // banner space on the same isPremiumUser test, so
                                                                            // the reserved space follows whether a banner is
                                                                            // loaded.
                                                                            if (!GalleryUtils.isPremiumUser(this)) {
                                                                                String string = getResources().getString(R.string.AI_PROCESSING_REMOVE_BACKGROUND_EVENT);
                                                                                String string2 = getResources().getString(R.string.BANNER_AI_ID_EVENT);
                                                                                String string3 = getResources().getString(R.string.enable_banner_ai);
                                                                                boolean bannerEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(string3);
                                                                                ActivityPanelHolder activityPanelHolder5 = this.binding;
                                                                                // bannerAd is read without a null check here, which
                                                                                // relies on binding having just been built above.
                                                                                FrameLayout adContainer = (FrameLayout) ((ViewState) activityPanelHolder5.bannerAd).adContainer;
                                                                                AdDisplayHelper.loadBannerAd(this, string, null, false, bannerEnabled, adContainer,
                                                                                        false, string2, false, false, new StepAction(this, 1),
                                                                                        new StepAction(this, 2), 844);
                                                                            } else {
                                                                                ActivityPanelHolder activityPanelHolder5 = this.binding;
                                                                                ViewState viewState;
                                                                                View bannerRoot;
                                                                                if (activityPanelHolder5 != null
                                                                                        && (viewState = (ViewState) activityPanelHolder5.bannerAd) != null) {
                                                                                    bannerRoot = (RelativeLayout) viewState.root;
                                                                                } else {
                                                                                    bannerRoot = null;
                                                                                }
                                                                                if (bannerRoot != null) {
                                                                                    bannerRoot.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                            // The image loading coroutine is launched before the
                                                                            // click handlers below are attached, and it runs on
                                                                            // the background scope.
                                                                            BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageTask(this, null));
                                                                            ActivityPanelHolder activityPanelHolder6 = this.binding;
                                                                            if (activityPanelHolder6 != null) {
                                                                                EditorToolbarBinding toolbar4 = (EditorToolbarBinding) activityPanelHolder6.toolbar;
                                                                                if (toolbar4 != null) {
                                                                                    AppCompatImageView backButton = toolbar4.backButton;
                                                                                    if (backButton != null) {
                                                                                        // Back, Next, close and save each get a
                                                                                        // RemoveBgCallback bound to this activity, told
                                                                                        // apart by indexes 4, 5, 6 and 7.
                                                                                        GalleryUtils.setOnClickAction(backButton, new RemoveBgCallback(this, 4));
                                                                                    }
                                                                                }
                                                                            }
                                                                            ActivityPanelHolder activityPanelHolder7 = this.binding;
                                                                            if (activityPanelHolder7 != null) {
                                                                                EditorToolbarBinding toolbar5 = (EditorToolbarBinding) activityPanelHolder7.toolbar;
                                                                                if (toolbar5 != null) {
                                                                                    AppCompatTextView nextButton = toolbar5.nextButton;
                                                                                    if (nextButton != null) {
                                                                                        GalleryUtils.setOnClickAction(nextButton, new RemoveBgCallback(this, 5));
                                                                                    }
                                                                                }
                                                                            }
                                                                            ActivityPanelHolder activityPanelHolder8 = this.binding;
                                                                            if (activityPanelHolder8 != null) {
                                                                                AppCompatImageView addBgClose = (AppCompatImageView) activityPanelHolder8.addBgClose;
                                                                                if (addBgClose != null) {
                                                                                    GalleryUtils.setOnClickAction(addBgClose, new RemoveBgCallback(this, 6));
                                                                                }
                                                                            }
                                                                            ActivityPanelHolder activityPanelHolder9 = this.binding;
                                                                            if (activityPanelHolder9 != null) {
                                                                                AppCompatImageView addBgSave = (AppCompatImageView) activityPanelHolder9.addBgSave;
                                                                                if (addBgSave != null) {
                                                                                    GalleryUtils.setOnClickAction(addBgSave, new RemoveBgCallback(this, 7));
                                                                                }
                                                                            }
                                                                            // The colors must be loaded before the adapter is
                                                                            // built, because the adapter receives this array.
                                                                            this.bgColors = getResources().getIntArray(R.array.remove_bg_color);
                                                                            ActivityPanelHolder activityPanelHolder10 = this.binding;
                                                                            if (activityPanelHolder10 != null) {
                                                                                RecyclerView recyclerView = (RecyclerView) activityPanelHolder10.colorRecyclerView;
                                                                                if (recyclerView != null) {
                                                                                    // A two-row grid that scrolls horizontally.
                                                                                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2,
                                                                                            GridLayoutManager.HORIZONTAL, false));
                                                                                    int[] iArr = this.bgColors;
                                                                                    PickerAction action1 = new PickerAction(this, recyclerView, 0);
                                                                                    PickerAction action2 = new PickerAction(this, recyclerView, 1);
                                                                                    ActionDispatcher adapterPosChange = new ActionDispatcher(8, this, recyclerView);
                                                                                    // The adapter is kept in colorAdapter so the tooltip
                                                                                    // code below can count its colors, and so
                                                                                    // onReleaseResources can clear it.
                                                                                    recyclerView.setAdapter(this.colorAdapter = new ColorPickerAdapter(this, iArr,
                                                                                            action1, action2, adapterPosChange));
                                                                                }
                                                                            }
                                                                            BooleanPreference scrollToolTipPref = getPreferenceStore().isRemoveBgScrollToolTip();
                                                                            // The tooltip block runs only while the preference
                                                                            // is missing or false. When the preference exists,
                                                                            // it is set to true right away, before the delayed
                                                                            // task, so later launches skip this block.
                                                                            if (scrollToolTipPref == null || !scrollToolTipPref.getBoolean(false)) {
                                                                                DensityScaler scaler = new DensityScaler(this);
                                                                                ColorPickerAdapter colorAdapter = this.colorAdapter;
                                                                                int[] colors;
                                                                                int itemCount;
                                                                                // itemCount is the number of colors, or 0 if the
                                                                                // adapter or its array is missing.
                                                                                if (colorAdapter != null && (colors = colorAdapter.colors) != null) {
                                                                                    itemCount = colors.length;
                                                                                } else {
                                                                                    itemCount = 0;
                                                                                }
                                                                                BooleanPreference prefs = getPreferenceStore().isRemoveBgScrollToolTip();
                                                                                if (prefs != null) {
                                                                                    prefs.setBoolean(true);
                                                                                }
                                                                                Looper myLooper = Looper.myLooper();
                                                                                Handler scrollTimerHandler = new Handler(myLooper);
                                                                                // The handler uses the current thread's looper,
                                                                                // which in onCreate is the main looper.
                                                                                // DelayedScrollTask runs 2000 ms later with the
                                                                                // scaler, the color count, this activity and the
                                                                                // handler itself.
                                                                                scrollTimerHandler.postDelayed(new DelayedScrollTask(scaler, itemCount, this,
                                                                                        scrollTimerHandler, 0), 2000L);
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The message names the id held in i at
        // that moment.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Undoes the ViewFinder.attach made in onResume before the bitmaps are released.
        ViewFinder.release(this);
        Bitmap bitmap = this.cutOutBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = this.cutOutBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        Bitmap bitmap3 = this.fullBitmap;
        if (bitmap3 != null && !bitmap3.isRecycled()) {
            Bitmap bitmap4 = this.fullBitmap;
            if (bitmap4 != null) {
                bitmap4.recycle();
            }
        }
        // A recycled bitmap cannot be drawn or read again, so the fields are cleared to keep later
        // code from reaching those bitmaps.
        this.cutOutBitmap = null;
        this.fullBitmap = null;
        Bitmap bitmap5 = this.resultBitmap;
        if (bitmap5 != null && !bitmap5.isRecycled()) {
            Bitmap bitmap6 = this.resultBitmap;
            if (bitmap6 != null) {
                bitmap6.recycle();
            }
        }
        this.resultBitmap = null;
        // super.onDestroy runs last, after all three bitmaps have been recycled and cleared.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, after super.onResume, and is paired with ViewFinder.release in
        // onDestroy.
        ViewFinder.attach(this);
    }
}
