/*
 * Builds the AI background-removal edit screen and keeps its bitmaps and helpers in fields that
 * the static helpers and lifecycle callbacks share. onCreate inflates the layout, checks each
 * required child view in a fixed order and wraps them in a MainLayoutBinding. It then starts
 * PrepareEditedImageTask on the IO scope, reads the screen width into maxWidth, wires the back and
 * save buttons, and fills a two-row horizontal color grid from a color array resource. The static
 * helpers take the activity as an argument. scaleBitmap refreshes maxHeight and sizes a bitmap
 * through calculateFitSize, cropTransparentBorders trims zero-valued pixels and keeps the result
 * in croppedBitmap, and updateLottieSize caps the animation view. onReleaseResources tears down
 * the dialog, adapter, backgrounds and bitmapHolder, and onDestroy recycles croppedBitmap and
 * previewBitmap.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lanrofen.custom.ZoomImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.editor.actions.PickerActionRunnable;
import app.editor.actions.LoadEditedImageTask;
import app.editor.actions.PrepareEditedImageTask;
import app.editor.actions.RecycleBitmapSuspend;
import app.editor.actions.RemoveAIEditCallback;
import app.editor.actions.ShowOutOfMemoryToast;
import app.editor.actions.RemoveAIEditCallback2;
import app.ads.splash.AdBaseActivity;
import colorpicker.adapter.ColorPickerAdapter;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding.MainLayoutBinding;
import app.dialog.MediaDialog;
import app.ai.avatar.adapter.ActionDispatcher;
import app.gallery.event.GalleryAction;
import app.text.holder.BitmapHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.prefs2.IntPref;
import app.binding2.EditorToolbarBinding;
import app.eraser.task.TouchDispatcher;
import app.gallery.task.ModuleInstaller;
import app.gallery.task.GalleryUtils;
import app.camera.ViewModelProducer;
import app.views.ViewFinder;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Triple;

public final class RemoveAIEditActivity extends AdBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate over bgColors and dropped again in onReleaseResources, together with the
     * RecyclerView's adapter.
     */
    public ColorPickerAdapter colorAdapter;
    public MainLayoutBinding binding;
    /**
     * Holds the latest result of cropTransparentBorders; each call overwrites it, and onDestroy
     * recycles whatever is left.
     */
    public Bitmap croppedBitmap;
    public boolean isProcessing;
    public int imageHeight;
    /**
     * Box width used by calculateFitSize, read in onCreate from the stored screen width; it stays
     * 0 when the preference store returns no value.
     */
    public int maxWidth;
    /**
     * Dismissed by onReleaseResources, but only if it is showing; the field is cleared in either
     * case.
     */
    public MediaDialog mediaDialog;
    /**
     * Closed and cleared by onReleaseResources.
     */
    public BitmapHolder bitmapHolder;
    /**
     * Recycled by onDestroy if it has not been recycled already.
     */
    public Bitmap previewBitmap;
    /**
     * Requested animation size in pixels; updateLottieSize uses it as both width and height,
     * capped at the _230sdp dimension.
     */
    public int lottieSize;
    /**
     * Box height used by calculateFitSize; scaleBitmap sets it from deleteImage's current height
     * before every fit.
     */
    public int maxHeight;
    /**
     * Loaded from R.array.remove_bg_color in onCreate and handed to the color adapter;
     * onReleaseResources sets it to null.
     */
    public int[] bgColors;
    /**
     * Set from the "image_path" intent extra in onCreate; becomes an empty string when the extra
     * is absent.
     */
    public String imagePath = "";
    public Integer selectedIndex = 0;
    public final ActivityResultLauncher firstLauncher;
    public final ActivityResultLauncher secondLauncher;

    public RemoveAIEditActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 29));
        // Both launchers use the StartActivityForResult contract and differ only in the integer
        // passed to RemoveAIEditCallback, 1 here and 2 below.
        firstLauncher = (ActivityResultLauncher) registerLauncher(new ActivityResultContracts.StartActivityForResult(), new RemoveAIEditCallback(this, 1));
        secondLauncher = (ActivityResultLauncher) registerLauncher(new ActivityResultContracts.StartActivityForResult(), new RemoveAIEditCallback(this, 2));
    }

    /**
     * Returns null whenever scaling fails, so callers must check the result. A fit size that
     * collapses to zero also ends here, because createScaledBitmap rejects it. For example, if
     * deleteImage has not been laid out, its height is 0, and a portrait image then fits to (0,
     * 0).
     */
    public static final Bitmap scaleBitmap(RemoveAIEditActivity activity, Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        try {
            // Re-read on every call so the fit follows the view's current height and not a value
            // cached before layout.
            activity.maxHeight = activity.binding.deleteImage.getHeight();
            Pair fitSize = activity.calculateFitSize(bitmap.getWidth(), bitmap.getHeight());
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, ((Number) fitSize.getFirst()).intValue(),
                    ((Number) fitSize.getSecond()).intValue(), false);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
            // Out of memory is logged and reported to the user through a toast coroutine on
            // mediaScope; the method then returns null without waiting for that coroutine.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryToast(activity, null));
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
        return scaledBitmap;
    }

    public static final void loadEditedImage(RemoveAIEditActivity activity) {
        // Only schedules LoadEditedImageTask on the IO scope and returns at once; the load
        // finishes later.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEditedImageTask(activity, null));
    }

    /**
     * Sets the animation view to a square, lottieSize by lottieSize, but never larger than the
     * _230sdp dimension. For example, with lottieSize 900 and a limit of 690.0 px, both sides
     * become 690; with lottieSize 400, both become 400. The float limit is truncated by the int
     * cast.
     */
    public static final void updateLottieSize(RemoveAIEditActivity activity) {
        boolean enabled = GalleryUtils.isEnabled;
        float maxSize = activity.getResources().getDimension(R.dimen._230sdp);
        // The int lottieSize is compared against a float, so a fractional limit such as 690.5
        // still caps any value of 691 and up.
        if (activity.lottieSize > maxSize) {
            ViewGroup.LayoutParams widthParams = ((LottieAnimationView) activity.binding.titleText).getLayoutParams();
            // Width and height are each written only if the view already has layout params; with
            // none, the size stays unchanged.
            if (widthParams != null) {
                widthParams.width = (int) maxSize;
            }
            ViewGroup.LayoutParams heightParams = ((LottieAnimationView) activity.binding.titleText).getLayoutParams();
            if (heightParams != null) {
                heightParams.height = (int) maxSize;
            }
        } else {
            ViewGroup.LayoutParams widthParams = ((LottieAnimationView) activity.binding.titleText).getLayoutParams();
            if (widthParams != null) {
                widthParams.width = activity.lottieSize;
            }
            ViewGroup.LayoutParams heightParams = ((LottieAnimationView) activity.binding.titleText).getLayoutParams();
            if (heightParams != null) {
                heightParams.height = activity.lottieSize;
            }
        }
    }

    /**
     * Crops the fully transparent border away and returns the cropped bitmap with its left and top offsets.
     */
    public static final Triple cropTransparentBorders(RemoveAIEditActivity activity, Bitmap bitmap) {
        Triple result;
        try {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int left = -1;
            // Scans columns left to right and stops at the first column holding any pixel whose
            // ARGB value is not 0. A pixel with alpha 0 but non-zero color bits therefore counts
            // as content. The value -1 means nothing has been found yet.
            for (int x = 0; x < width && left == -1; x++) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        left = x;
                        break;
                    }
                }
            }
            // Using 0 as the not-found marker still gives the right result. If content exists only
            // in column 0, the scan runs down to x = 0, leaves right at 0 and ends at x = -1.
            int right = 0;
            for (int x = width - 1; -1 < x && right == 0; x--) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        right = x;
                        break;
                    }
                }
            }
            // Row scan from the top, with the same -1 marker and the same non-zero pixel rule as
            // the left scan.
            int top = -1;
            for (int y = 0; y < height && top == -1; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        top = y;
                        break;
                    }
                }
            }
            // From here height is reused as the row index, starting at the last row, so it no
            // longer holds the bitmap height.
            height--;
            // Like right, 0 as the not-found marker also stands for content found only in row 0.
            int bottom = 0;
            for (; -1 < height && bottom == 0; height--) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, height) != 0) {
                        bottom = height;
                        break;
                    }
                }
            }
            // If the bitmap has no non-zero pixel, left and top stay -1 and createBitmap gets a
            // negative origin. It throws, and the catch below returns (null, 0, 0).
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
            activity.croppedBitmap = cropped;
            // The Triple carries the cropped bitmap with its left and top origin in the source
            // bitmap.
            result = new Triple(cropped, left, top);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            result = new Triple(null, 0, 0);
        }
        return result;
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // No events are handled on this screen.
    }

    @Override
    public final void onContentReady() {
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onReleaseResources() {
        // All teardown sits in one try block. An exception at any step logs its message and skips
        // every later step, including closing bitmapHolder.
        try {
            Dialog dialog = this.mediaDialog;
            if (dialog != null) {
                // A dialog that is not showing is only dropped from the field, not dismissed.
                if (!dialog.isShowing()) {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            this.mediaDialog = null;
            ((LottieAnimationView) binding.titleText).cancelAnimation();
            firstLauncher.unregister();
            bgColors = null;
            colorAdapter = null;
            ((RecyclerView) binding.fourthPanel).setAdapter(null);
            ((ZoomImageView) binding.thirdPanel).setBackground(null);
            binding.deleteImage.setBackground(null);
            binding.editImage.setBackground(null);
            ModuleInstaller.release();
            BitmapHolder holder = this.bitmapHolder;
            if (holder != null) {
                holder.close();
            }
            this.bitmapHolder = null;
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    public final void showFullScreenOverlay() {
        View fullScreenOverlay = (FrameLayout) binding.overlayView;
        // 0 is View.VISIBLE. The overlay is shown first, and then RecycleBitmapSuspend is launched
        // on the IO scope without waiting for it.
        fullScreenOverlay.setVisibility(0);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapSuspend(this, null));
    }

    /**
     * Fits the given image size into maxWidth x maxHeight, keeping the aspect ratio.
     */
    public final Pair calculateFitSize(int imgWidth, int imgHeight) {
        int finalHeight;
        int finalWidth;
        // Portrait images, with height greater than width, are fitted by height first. Square and
        // landscape images take the else branch and are fitted by width first. All divisions are
        // integer divisions, so results are truncated.
        if (imgHeight > imgWidth) {
            finalHeight = this.maxHeight;
            int widthLimit;
            // The box is taller than the image, so the image is scaled up to maxHeight. For
            // example, with maxWidth 600, maxHeight 1500 and an image of 1000x1200, the width
            // becomes 1000*1500/1200 = 1250. That is over 600, so the height becomes 1500*600/1250
            // = 720 and the result is (600, 720).
            if (finalHeight > imgHeight) {
                finalWidth = imgWidth * finalHeight / imgHeight;
                widthLimit = this.maxWidth;
                if (finalWidth > widthLimit) {
                    finalHeight = finalHeight * widthLimit / finalWidth;
                    finalWidth = widthLimit;
                }
            } else {
                // In this branch maxHeight is at most imgHeight, so the check only holds when they
                // are equal, and the height stays maxHeight. With maxWidth 1080, maxHeight 1500
                // and an image of 1000x2000, the result is (1000*1500/2000, 1500) = (750, 1500).
                if (imgHeight <= finalHeight) {
                    finalHeight = imgHeight;
                }
                finalWidth = imgWidth * finalHeight / imgHeight;
                widthLimit = this.maxWidth;
                if (finalWidth > widthLimit) {
                    finalHeight = finalHeight * widthLimit / finalWidth;
                    finalWidth = widthLimit;
                }
            }
        } else {
            finalWidth = this.maxWidth;
            int scaledHeight;
            // The box is wider than the image, so the image is scaled up to maxWidth. For example,
            // a 500x400 image with maxWidth 1080 gets a height of 400*1080/500 = 864. If that fits
            // maxHeight, the result is (1080, 864).
            if (finalWidth > imgWidth) {
                scaledHeight = imgHeight * finalWidth / imgWidth;
                finalHeight = this.maxHeight;
                if (scaledHeight <= finalHeight) {
                    finalHeight = scaledHeight;
                } else {
                    // When the height would exceed maxHeight, the height is clamped to maxHeight
                    // and the width shrinks by the same ratio.
                    finalWidth = finalWidth * finalHeight / scaledHeight;
                }
            } else {
                if (imgWidth <= finalWidth) {
                    finalWidth = imgWidth;
                }
                // For a 4000x3000 image with maxWidth 1080 and maxHeight 1500, the height is
                // 3000*1080/4000 = 810, so the result is (1080, 810). If maxWidth is 0, a
                // landscape image gets (0, 0).
                scaledHeight = imgHeight * finalWidth / imgWidth;
                finalHeight = this.maxHeight;
                if (scaledHeight <= finalHeight) {
                    finalHeight = scaledHeight;
                } else {
                    finalWidth = finalWidth * finalHeight / scaledHeight;
                }
            }
        }
        return new Pair(finalWidth, finalHeight);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryUtils.requestScreenOrientation(this);
        // Inflated with no parent and not attached, so the root must be attached below through
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_remove_aiedit, null, false);
        // missingId always holds the id being looked up, so if a lookup returns null, the
        // exception at the end names the first absent view. Lookups stop at the first failure.
        int missingId = R.id.AddBgLay;
        LinearLayoutCompat addBgLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.AddBgLay, root);
        if (addBgLay != null) {
            missingId = R.id.AddBgText;
            AppCompatTextView addBgText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.AddBgText, root);
            if (addBgText != null) {
                missingId = R.id.addBgColorRv;
                RecyclerView addBgColorRv = (RecyclerView) ViewFinder.findChildViewById(R.id.addBgColorRv, root);
                if (addBgColorRv != null) {
                    missingId = R.id.aiEditProcessView;
                    LinearLayoutCompat aiEditProcessView = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.aiEditProcessView,
                            root);
                    if (aiEditProcessView != null) {
                        missingId = R.id.beforeImageShowIcon;
                        AppCompatImageView beforeImageShowIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.beforeImageShowIcon,
                                root);
                        if (beforeImageShowIcon != null) {
                            missingId = R.id.beforeImageView;
                            AppCompatImageView beforeImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.beforeImageView,
                                    root);
                            if (beforeImageView != null) {
                                missingId = R.id.bottomView;
                                FrameLayout bottomView = (FrameLayout) ViewFinder.findChildViewById(R.id.bottomView, root);
                                if (bottomView != null) {
                                    missingId = R.id.clImagesHolder;
                                    RelativeLayout clImagesHolder = (RelativeLayout) ViewFinder.findChildViewById(R.id.clImagesHolder,
                                            root);
                                    if (clImagesHolder != null) {
                                        missingId = R.id.clImagesHolder3;
                                        RelativeLayout clImagesHolder3 = (RelativeLayout) ViewFinder.findChildViewById(R.id.clImagesHolder3,
                                                root);
                                        if (clImagesHolder3 != null) {
                                            missingId = R.id.fullScreenOverlay;
                                            FrameLayout fullScreenOverlay = (FrameLayout) ViewFinder.findChildViewById(R.id.fullScreenOverlay,
                                                    root);
                                            if (fullScreenOverlay != null) {
                                                missingId = R.id.ivBackgroundColor;
                                                AppCompatImageView ivBackgroundColor = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBackgroundColor,
                                                        root);
                                                if (ivBackgroundColor != null) {
                                                    missingId = R.id.ivBackgroundImg;
                                                    ZoomImageView ivBackgroundImg = (ZoomImageView) ViewFinder.findChildViewById(R.id.ivBackgroundImg,
                                                            root);
                                                    if (ivBackgroundImg != null) {
                                                        missingId = R.id.ivSelectedImage;
                                                        AppCompatImageView ivSelectedImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSelectedImage,
                                                                root);
                                                        if (ivSelectedImage != null) {
                                                            missingId = R.id.lottieProgress;
                                                            LottieAnimationView lottieProgress = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieProgress,
                                                                    root);
                                                            if (lottieProgress != null) {
                                                                missingId = R.id.progressBar;
                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar,
                                                                        root);
                                                                if (progressBar != null) {
                                                                    missingId = R.id.progressLoader;
                                                                    FrameLayout progressLoader = (FrameLayout) ViewFinder.findChildViewById(R.id.progressLoader,
                                                                            root);
                                                                    if (progressLoader != null) {
                                                                        missingId = R.id.svImages;
                                                                        StickerView svImages = (StickerView) ViewFinder.findChildViewById(R.id.svImages,
                                                                                root);
                                                                        if (svImages != null) {
                                                                            missingId = R.id.toolBarLayout;
                                                                            View toolBarLayout = ViewFinder.findChildViewById(R.id.toolBarLayout,
                                                                                    root);
                                                                            if (toolBarLayout != null) {
                                                                                // The toolbar is bound as its own nested binding
                                                                                // from the included layout view.
                                                                                EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(toolBarLayout);
                                                                                // The cast requires the layout's root element to be
                                                                                // a RelativeLayout.
                                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                setContentView((this.binding = new MainLayoutBinding(rootLayout,
                                                                                        addBgLay, addBgText, addBgColorRv, aiEditProcessView, beforeImageShowIcon,
                                                                                        beforeImageView, bottomView, clImagesHolder, clImagesHolder3,
                                                                                        fullScreenOverlay, ivBackgroundColor, ivBackgroundImg, ivSelectedImage, lottieProgress,
                                                                                        progressBar, progressLoader, svImages, toolbarBinding)).getRootLayout());
                                                                                // Launched as soon as binding exists. onCreate goes
                                                                                // on with the rest of the setup without waiting for
                                                                                // the task.
                                                                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareEditedImageTask(this, null));
                                                                                IntPref screenWidth = getPreferenceStore()
                                                                                        .getScreenWidth();
                                                                                maxWidth = screenWidth != null
                                                                                        ? screenWidth.read(0) : 0;
                                                                                View saveBtn = ((EditorToolbarBinding) binding.firstPanel).saveButton;
                                                                                // 0 is View.VISIBLE, so the toolbar's save button is
                                                                                // shown on this screen.
                                                                                saveBtn.setVisibility(0);
                                                                                String stringExtra = getIntent()
                                                                                        .getStringExtra("image_path");
                                                                                imagePath = stringExtra == null ? ""
                                                                                        : stringExtra;
                                                                                AppCompatImageView backButton = ((EditorToolbarBinding) binding.firstPanel).backButton;
                                                                                // The back and save buttons share the
                                                                                // RemoveAIEditCallback2 type, told apart by the
                                                                                // integers 4 and 5.
                                                                                GalleryUtils.setOnClickAction(backButton, new RemoveAIEditCallback2(this, 4));
                                                                                View backImage = binding.backImage;
                                                                                // backImage is optional in the binding; the touch
                                                                                // handler is attached only when that view exists.
                                                                                if (backImage != null) {
                                                                                    backImage.setOnTouchListener(new TouchDispatcher(this,
                                                                                            8));
                                                                                }
                                                                                AppCompatTextView saveButton = ((EditorToolbarBinding) binding.firstPanel).saveButton;
                                                                                GalleryUtils.setOnClickAction(saveButton, new RemoveAIEditCallback2(this, 5));
                                                                                this.bgColors = getResources()
                                                                                        .getIntArray(R.array.remove_bg_color);
                                                                                RecyclerView colorList = (RecyclerView) binding.fourthPanel;
                                                                                // Orientation 0 is horizontal, so the span count of
                                                                                // 2 gives two rows that scroll sideways, in normal
                                                                                // order.
                                                                                colorList.setLayoutManager(new GridLayoutManager(this, 2,
                                                                                        0, false));
                                                                                int[] colors = this.bgColors;
                                                                                // Both picker callbacks get the same RecyclerView
                                                                                // and differ only in the integer, 0 or 1.
                                                                                PickerActionRunnable firstCallback = new PickerActionRunnable(this, colorList, 0);
                                                                                PickerActionRunnable secondCallback = new PickerActionRunnable(this, colorList, 1);
                                                                                ActionDispatcher dispatcher = new ActionDispatcher(20,
                                                                                        this, colorList);
                                                                                colorList.setAdapter(colorAdapter = new ColorPickerAdapter(this,
                                                                                        colors, firstCallback, secondCallback, dispatcher));
                                                                                // Returning here is the only way out of onCreate
                                                                                // without reaching the exception below.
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
        }
        // Reached only when some lookup returned null. getResourceName gives the full resource
        // name of the id that was missing.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Each bitmap is recycled only if it exists and is not recycled yet. The field is then
        // cleared either way, and super.onDestroy runs last.
        Bitmap cropped = this.croppedBitmap;
        if (cropped != null && !cropped.isRecycled()) {
            Bitmap croppedToRecycle = this.croppedBitmap;
            if (croppedToRecycle != null) {
                croppedToRecycle.recycle();
            }
        }
        this.croppedBitmap = null;
        Bitmap preview = this.previewBitmap;
        if (preview != null && !preview.isRecycled()) {
            Bitmap previewToRecycle = this.previewBitmap;
            if (previewToRecycle != null) {
                previewToRecycle.recycle();
            }
        }
        this.previewBitmap = null;
        super.onDestroy();
    }
}
