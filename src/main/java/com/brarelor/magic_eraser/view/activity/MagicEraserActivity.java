package com.brarelor.magic_eraser.view.activity;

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
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.launch.LaunchPaths;
import app.ads.splash.AdBaseActivity;
import app.ai.upload.NetworkAwareViewModel;
import app.brush.BrushView;
import app.camera.ViewModelProducer;
import app.crop.binding.AlbumGridItemBinding;
import app.eraser.task.ApplyBitmapCoroutine;
import app.eraser.task.BitmapLoader;
import app.eraser.task.ButtonClickListener;
import app.eraser.task.CacheCleanupTask;
import app.eraser.task.ClickActionHandler;
import app.eraser.task.EmptyActionLambda;
import app.eraser.task.EraserResultHandler;
import app.eraser.task.HideProgressTask;
import app.eraser.task.LayoutListener;
import app.eraser.task.SliderChangeListener;
import app.eraser.task.TouchDispatcher;
import app.eraser.task.UploadImageCoroutine;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.loader.MediaFileUtils;
import app.eraser.task.HeaderDecodedListener;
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
 * The magic eraser (opened by class name from the AI tools picker, the home screen, the explore tab
 * and a notification, with FILE_PATH, AI_TYPE and IS_PREMIUM). The picture is shown under a brush
 * layer; Erase sends the picture and the brushed mask to the AI server (NetworkAwareViewModel) and
 * the answer, the picture with the brushed area filled in, becomes the next step (kept in the cache
 * folder, undo and redo move between the steps); Next saves the current step into the gallery. The fields and methods are the ones its helpers in app/eraser/task read.
 */
public final class MagicEraserActivity extends AdBaseActivity {
    public static final int REQUEST_CODE = 1010;
    public static int requestCode = REQUEST_CODE;
    public static final int INITIAL_STATE = 0;
    public static int sessionCount;

    public AlbumGridItemBinding binding;
    public final Lazy networkViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 6));
    /** The system settings page (offline, ClickActionHandler 5). */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
    public Dialog loadingDialog;

    public String imagePath = "";
    public String aiType = "";
    public boolean isPremium;
    /** The picture the next erase sends (the current step's file). */
    public File imageFile;
    public Bitmap currentBitmap;
    /** The size the picture is shown at, and the room for it (the screen's width, the height under the toolbar). */
    public Pair<Integer, Integer> loadBitmapSize;
    public Pair<Integer, Integer> showBitmapSize;
    /** A picture that arrived before the layout gave its size (LayoutListener draws it then). */
    public Bitmap mediaDetailDeleteGuideShown;

    /** The steps: baseName_N.webp in the cache folder, N = 0 the picture as opened. */
    public String baseName = "";
    public String fileNamePrefix = "";
    public String tag = "1";
    public int currentStep;
    public int lastStep;
    public int pageIndex;
    public int itemCount = 1;
    public File savedFile;
    public File maskFile;

    public boolean isEditing;
    public boolean useAlternate;
    public boolean delayFinished;
    public boolean retryPending;
    public Job delayJob;
    public int retryCount;
    public float brushSize = 40f;
    public float brushRatio = 0.4f;
    public float sliderValue = 40f;

    public MagicEraserActivity() {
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
        binding = AlbumGridItemBinding.inflateEraser(getLayoutInflater());
        setContentView(binding.getRoot());
        // The screen's Koin module (its view model over the AI server's service).
        EmptyActionLambda.ZERO_INSTANCE.invoke();
        String path = getIntent().getStringExtra(getString(R.string.FILE_PATH));
        String type = getIntent().getStringExtra(getString(R.string.AI_TYPE));
        imagePath = path == null ? "" : path;
        aiType = type == null ? "" : type;
        isPremium = getIntent().getBooleanExtra(getString(R.string.IS_PREMIUM), false);
        imageFile = new File(imagePath);
        baseName = "eraser_" + System.currentTimeMillis();
        fileNamePrefix = baseName;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        showBitmapSize = new Pair<>(metrics.widthPixels, metrics.heightPixels);
        binding.openTitle.setVisibility(View.GONE);
        binding.loadingProgressBar.setVisibility(View.GONE);

        app.binding2.EditorToolbarBinding toolbar = (app.binding2.EditorToolbarBinding) binding.showImageId;
        toolbar.backButton.setOnClickListener(new ButtonClickListener(this, 0));
        toolbar.saveButton.setOnClickListener(new ButtonClickListener(this, 3));
        binding.albumType.setOnClickListener(new ButtonClickListener(this, 2));
        binding.selected.setOnClickListener(new ButtonClickListener(this, 1));
        binding.extraView.setOnClickListener(v -> erase());
        Slider slider = (Slider) binding.thumbnail;
        slider.setValue(sliderValue);
        ((android.widget.TextView) binding.count).setText(String.valueOf((int) sliderValue));
        applyBrushSize(this);
        slider.addOnChangeListener(new SliderChangeListener(this, 0));
        slider.setOnTouchListener(new TouchDispatcher(this, 0));
        // The picture's room under the toolbar, once laid out (a picture that came first is drawn then).
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binding, this, 0));
        ((NetworkAwareViewModel) networkViewModel.getValue()).resultLiveData.observe(this, answer -> new EraserResultHandler(this, 3).invoke(answer));

        setLoading(true);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapLoader(this, null));
    }

    /** The progress cover over the screen while the picture loads or an erase runs. */
    public final void setLoading(boolean loading) {
        if (binding != null) {
            binding.otherThumbCover.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.thumbnail.setEnabled(!loading);
        }
        if (!loading) {
            // Undo and redo step from the step shown.
            pageIndex = currentStep;
        }
        itemCount = lastStep + 1;
    }

    /** The brush's size from the slider (1 to 100) on the brush layer, and on its preview circle. */
    public static void applyBrushSize(MagicEraserActivity activity) {
        BrushView brush = ((DrawingView) activity.binding.otherThumbs).getDrawingContext();
        brush.brushConfig.value = Math.min(1f, activity.brushSize / 100f);
        ((com.lanrofen.custom.CustomDrawingView) activity.binding.otherLayout).paint.setStrokeWidth(activity.brushSize);
    }

    /** BitmapLoader decoded the picture: it becomes step 0 and is shown; a file that is no picture closes the screen. */
    public static void applyLoadedBitmap(MagicEraserActivity activity) {
        Bitmap bitmap = activity.currentBitmap;
        if (bitmap == null) {
            activity.runOnUiThread(() -> {
                GalleryUtils.showToast(activity, R.string.toast_corrupted_image);
                activity.finish();
            });
            return;
        }
        activity.imageFile = saveMaskFile(activity, bitmap, activity.baseName + "_0", null);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            displayBitmap(activity, bitmap);
            activity.setLoading(false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Shows a picture fitted to showBitmapSize on the drawing view (its brush layer takes the same size). */
    public static void displayBitmap(MagicEraserActivity activity, Bitmap bitmap) {
        if (((View) activity.binding.otherThumbs).getWidth() == 0) {
            activity.mediaDetailDeleteGuideShown = bitmap;
            return;
        }
        Pair<Integer, Integer> size = activity.showBitmapSize;
        Bitmap shown = ImageUtils.scaleBitmap(bitmap, size.getFirst(), size.getSecond());
        activity.loadBitmapSize = new Pair<>(shown.getWidth(), shown.getHeight());
        activity.mediaDetailDeleteGuideShown = null;
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBitmapCoroutine(activity, shown, null));
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            ((View) activity.binding.otherThumbs).requestLayout();
            ((View) activity.binding.otherThumbs).invalidate();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Decodes a step's file (mutable, in software) for undo and redo. */
    public static Bitmap decodeFromUri(MagicEraserActivity activity, Context context, Uri uri) {
        try {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new HeaderDecodedListener(0));
        } catch (Exception e) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }

    /**
     * Writes a bitmap into the cache folder as name.webp (a step, or the mask with "_mask"); the bytes
     * are PNG, lossless, so the mask stays exact. Null for no bitmap or a failed write.
     */
    public static File saveMaskFile(MagicEraserActivity activity, Bitmap bitmap, String name, String previousPath) {
        return writeStepFile(activity, bitmap, name);
    }

    /** The step-file write that the eraser and the remover share (their cache folder, name.webp, PNG bytes). */
    public static File writeStepFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(context.getCacheDir(), context.getString(R.string.key_folder_magic_eraser));
        folder.mkdirs();
        File file = new File(folder, name + ".webp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return null;
        }
    }

    /** The current step's file (the picture the next erase sends) to onSaved (CacheCleanupTask). */
    public static void saveCurrentImage(MagicEraserActivity activity, Function1 onSaved) {
        File step = activity.stepFile(activity.currentStep);
        onSaved.invoke(step.exists() ? step : null);
    }

    /** Erase: the brushed area goes to the server (CacheCleanupTask, then SavedFileTask). */
    public final void erase() {
        isEditing = true;
        setLoading(true);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheCleanupTask(this, null));
    }

    /** The last erase's picture and mask go to the server again (a refused token, EraserResultHandler). */
    public final void retryErase() {
        if (maskFile == null) {
            return;
        }
        isEditing = true;
        setLoading(true);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageCoroutine(this, maskFile, null));
    }

    /** Leaves an erase that failed: the cover goes, the brushed strokes stay for another try. */
    public final void exitEditing() {
        isEditing = false;
        setLoading(false);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressTask(this, null));
    }

    /** A step's file in the cache folder (baseName_N.webp). */
    public final File stepFile(int step) {
        return new File(new File(getCacheDir(), getString(R.string.key_folder_magic_eraser)), baseName + "_" + step + ".webp");
    }

    /**
     * Next: the current step is saved into the app's gallery folder (a PNG, as the steps are kept)
     * and scanned; then the screen closes the way it was opened.
     */
    public final void switchMode(int mode) {
        File target = new File(LaunchPaths.outputDirectory, "Image_" + System.currentTimeMillis() + ".png");
        MediaFileUtils.copyMediaFile(this, stepFile(currentStep), target, copied -> {
            if (copied) {
                GalleryUtils.showToast(this, R.string.ai_image_save);
                GalleryUtils.checkLaunchSource(this, getIntent(), new ClickActionHandler(this, 3));
            } else {
                GalleryUtils.showToast(this, R.string.something_went_wrong_try_again_later);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Back: the discard (ClickActionHandler 4). */
    public final void goBack() {
        new ClickActionHandler(this, 4).invoke();
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }
}
