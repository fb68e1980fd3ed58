package com.zenranix.presentation.mediafull.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.google.android.material.slider.Slider;
import com.lanrofen.custom.CustomDrawingView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.File;

import app.ads.splash.AdBaseActivity;
import app.ai.upload.NetworkAwareViewModel;
import app.binding.MainLayoutBinding;
import app.binding2.EditorToolbarBinding;
import app.camera.ViewModelProducer;
import app.editor.actions.AdjustBrushCallback;
import app.editor.actions.AdjustBrushClickListener;
import app.editor.actions.ApplyBitmapToDrawing;
import app.editor.actions.BrushEditAction;
import app.editor.actions.BrushVisibilityListener;
import app.editor.actions.DeleteStaleCacheCoroutine;
import app.editor.actions.HideOverlayCoroutine;
import app.editor.actions.LoadBitmapAndShowTask;
import app.editor.actions.LoadBitmapFromFileTask;
import app.eraser.task.EmptyActionLambda;
import app.eraser.task.HeaderDecodedListener;
import app.eraser.task.LayoutListener;
import app.eraser.task.SliderChangeListener;
import app.function.Callback;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The remover (the viewer's AI sheet opens it by class name with image_path): the picture under a
 * brush layer. A brushed object is selected; Remove sends the picture and the brushed mask to the
 * AI server (NetworkAwareViewModel), and the answer, the picture with the object filled in, becomes
 * the next step (kept in the cache folder as prefix_N.webp, N = 1 the picture as opened; undo and
 * redo move between the steps); holding compare shows the original; Save copies the current step
 * into the gallery folder. The fields and methods are the ones its helpers (app/editor/actions
 * AdjustBrush*, BrushEditAction, ...) and the shared eraser helpers read.
 */
public final class AdjustBrushEditActivity extends AdBaseActivity {
    public static final int REQUEST_CODE = 1011;
    public static int requestCode = REQUEST_CODE;
    public static final int DEFAULT_FLAG = 0;
    public static int flag;
    public static int initFlag;

    public MainLayoutBinding binding;
    public final Lazy viewModelData = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 24));
    /** The system settings page (offline, BrushEditAction 8). */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
    public Dialog progressDialog;

    public String imagePath = "";
    /** The picture as opened. */
    public Bitmap resultBitmap;
    /** The current step's file; the picture the next removal sends (SaveMaskCoroutine's maskFile); a step undo or redo found; the saved copy (twice). */
    public File currentFile;
    public File maskFile;
    public File tempFile;
    public File mediaFile;
    public File outputFile;
    /** The size the picture is shown at, and the room for it (the screen's width, the height under the toolbar). */
    public Pair<Integer, Integer> loadBitmapSize;
    public Pair<Integer, Integer> showBitmapSize;
    /** A picture that arrived before the layout gave its size (LayoutListener draws it then). */
    public Bitmap mediaDetailDeleteGuideShowed;

    /** The steps: the step shown, the last one, and the one a removal's answer becomes. */
    public String filePrefix = "";
    public String fileBaseName = "";
    public String fileSuffix = "2";
    public int currentIndex = 1;
    public int minIndex = 1;
    public int historyIndex = 1;
    public int historyCounter = 1;

    /** A removal is running; something is brushed; the save ran. */
    public boolean isEraseMode;
    public boolean hasSelection;
    /** The brushed strokes the last removal sent as its mask. */
    public Bitmap selectionMask;
    public boolean isBusy;
    public boolean saveEventSent;
    public Job pendingJob;
    public int retryCount;
    public float brushSize = 40f;
    public float brushRatio = 0.4f;
    public float sliderValue = 40f;

    public AdjustBrushEditActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainLayoutBinding.inflateRemover(getLayoutInflater());
        setContentView(binding.getRoot());
        // The Koin module of the eraser's view model, which the remover shares.
        EmptyActionLambda.ZERO_INSTANCE.invoke();
        String path = getIntent().getStringExtra("image_path");
        imagePath = path == null ? "" : path;
        filePrefix = "remover_" + System.currentTimeMillis();
        fileBaseName = filePrefix;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        showBitmapSize = new Pair<>(metrics.widthPixels, metrics.heightPixels);

        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.firstPanel;
        toolbar.backButton.setOnClickListener(new AdjustBrushClickListener(this, 0));
        toolbar.saveButton.setOnClickListener(v -> new BrushEditAction(this, 3).invoke());
        binding.deleteImage.setOnClickListener(new AdjustBrushClickListener(this, 3));
        binding.editImage.setOnClickListener(new AdjustBrushClickListener(this, 1));
        binding.bottomBar.setOnClickListener(new AdjustBrushClickListener(this, 2));
        binding.backImage.setOnTouchListener(new BrushVisibilityListener(this, 1));
        Slider slider = (Slider) binding.overlayView;
        slider.setValue(sliderValue);
        ((android.widget.TextView) binding.dividerView).setText(String.valueOf((int) sliderValue));
        applyBrushSize(this);
        slider.addOnChangeListener(new SliderChangeListener(this, 1));
        slider.setOnTouchListener(new BrushVisibilityListener(this, 0));
        // A stroke on the brush layer selects what it covers.
        ((DrawingView) binding.toolbar).getDrawingContext().cache.listeners.add((Callback) changed -> {
            hasSelection = true;
            return null;
        });
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binding, this, 1));
        ((NetworkAwareViewModel) viewModelData.getValue()).resultLiveData.observe(this, answer -> new AdjustBrushCallback(this, 3).invoke(answer));

        setLoading(true);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapFromFileTask(this, null));
    }

    /** The progress cover while the picture loads or a removal runs; a removal's answer becomes the step shown. */
    public final void setLoading(boolean loading) {
        if (binding != null) {
            binding.secondPanel.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.overlayView.setEnabled(!loading);
        }
        if (!loading && isEraseMode) {
            isEraseMode = false;
            currentIndex = historyIndex;
            minIndex = historyIndex;
        }
    }

    /** The brush's size from the slider (1 to 100) on the brush layer, and on its preview circle. */
    public static void applyBrushSize(AdjustBrushEditActivity activity) {
        ((DrawingView) activity.binding.toolbar).getDrawingContext().brushConfig.value = Math.min(1f, activity.brushSize / 100f);
        ((CustomDrawingView) activity.binding.topBar).paint.setStrokeWidth(activity.brushSize);
    }

    /** LoadBitmapFromFileTask decoded the picture: it becomes step 1 and is shown; a file that is no picture closes the screen. */
    public static void showResultImage(AdjustBrushEditActivity activity) {
        Bitmap bitmap = activity.resultBitmap;
        if (bitmap == null) {
            activity.runOnUiThread(() -> {
                GalleryUtils.showToast(activity, R.string.toast_corrupted_image);
                activity.finish();
            });
            return;
        }
        activity.currentFile = saveBitmapToFile(activity, bitmap, activity.filePrefix + "_1", null);
        // The original for compare (LoadBitmapAndShowTask), decoded after the first decode, not beside it.
        new LoadBitmapAndShowTask(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            displayBitmap(activity, bitmap);
            activity.setLoading(false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Shows a picture fitted to showBitmapSize on the drawing view (kept until the layout gave the drawing view its size). */
    public static void displayBitmap(AdjustBrushEditActivity activity, Bitmap bitmap) {
        View drawingView = activity.binding.toolbar;
        if (drawingView.getWidth() == 0) {
            activity.mediaDetailDeleteGuideShowed = bitmap;
            return;
        }
        activity.mediaDetailDeleteGuideShowed = null;
        Bitmap shown = ImageUtils.scaleBitmap(bitmap, activity.showBitmapSize.getFirst(), activity.showBitmapSize.getSecond());
        activity.loadBitmapSize = new Pair<>(shown.getWidth(), shown.getHeight());
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBitmapToDrawing(activity, shown, null));
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            drawingView.invalidate();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** ActivityBitmapUpdate's name for displayBitmap. */
    public static void applyBitmap(AdjustBrushEditActivity activity, Bitmap bitmap) {
        displayBitmap(activity, bitmap);
    }

    /** Decodes a step's file (mutable, in software) for undo and redo. */
    public static Bitmap loadBitmap(AdjustBrushEditActivity activity, Context context, Uri uri) {
        try {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new HeaderDecodedListener(1));
        } catch (Exception e) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }

    /** A step's file in the cache folder (prefix_N.webp). */
    public final File stepFile(int step) {
        return new File(new File(getCacheDir(), getString(R.string.key_folder_magic_eraser)), filePrefix + "_" + step + ".webp");
    }

    /**
     * Writes a bitmap into the cache folder as name.webp (a step, or the mask with "_mask"); the bytes
     * are PNG, lossless, so the mask stays exact. Null for no bitmap or a failed write.
     */
    public static File saveBitmapToFile(AdjustBrushEditActivity activity, Bitmap bitmap, String name, String previousPath) {
        return MagicEraserActivity.writeStepFile(activity, bitmap, name);
    }

    public static File saveMaskFile(AdjustBrushEditActivity activity, Bitmap bitmap, String name, String previousPath) {
        return saveBitmapToFile(activity, bitmap, name, previousPath);
    }

    /** The step shown (the picture the next removal sends) to onFile (DeleteStaleCacheCoroutine). */
    public static void processWithCallback(AdjustBrushEditActivity activity, Function1 onFile) {
        File step = activity.stepFile(activity.currentIndex);
        onFile.invoke(step.exists() ? step : null);
    }

    /** Remove, and its retry: the brushed object goes to the server (DeleteStaleCacheCoroutine, then ActivityCallback 0). */
    public final void clearSelection() {
        if (hasSelection) {
            // A new removal takes the brushed strokes as its mask; a retry (a refused token, whose
            // answer clears the strokes) sends the same mask again.
            selectionMask = Bitmap.createBitmap(((DrawingView) binding.toolbar).getDrawingContext().getBitmaps().mainBitmap);
        }
        isEraseMode = true;
        setLoading(true);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteStaleCacheCoroutine(this, null));
    }

    /** Leaves a removal that failed: the cover goes, the brushed strokes may be drawn again. */
    public final void resetDrawing() {
        isEraseMode = false;
        setLoading(false);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideOverlayCoroutine(this, null));
    }

    /** Back: the discard (BrushEditAction 7). */
    public final void handleBack() {
        new BrushEditAction(this, 7).invoke();
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }
}
