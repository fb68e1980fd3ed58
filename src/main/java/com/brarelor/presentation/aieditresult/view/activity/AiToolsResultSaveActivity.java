package com.brarelor.presentation.aieditresult.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.ads.splash.AdBaseActivity;
import app.constants.LaunchConstants;
import app.ai.result.ResultViewAction;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.reminder.PermissionDialogBinding;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The cloud AI tools' result screen (opened by AiToolsProcessActivity and the background tools with
 * BEFORE_IMAGE_URL / AFTER_IMAGE_URL, AI_TYPE, AI_SUB_TYPE): the result over the original, back and
 * save. Its helpers (app/ai/result) read the fields below: the result's path and bitmaps, the tool's
 * names, the save folders and the saving overlay (permissionBinding, kind 30: its root only).
 */
public final class AiToolsResultSaveActivity extends AdBaseActivity {
    /** The result image (AFTER_IMAGE_URL). */
    public String imagePath = "";
    /** The original image (BEFORE_IMAGE_URL). */
    public String filePath = "";
    public String aiType = "";
    public String aiSubType = "";
    /** The tool logged with a save: its type, or for the cartoon styles its sub type. */
    public String toolName = "";
    public String defaultToolName = "";
    /** Where the watermarked copy is written first (null: LaunchConstants.DEFAULT_FOLDER_PATH). */
    public String outputDir;
    /** The gallery folder the saved image goes to (null: LaunchConstants.DEFAULT_FOLDER). */
    public String saveFolder;
    /** Where the saved image was written (the unscanned fallback's path). */
    public String outputPath = "";
    /** The storage-access request's code (read by the ad-free save). */
    public static int requestCode = 1001;
    public boolean hasCachedBitmap;
    public Bitmap cachedBitmap;
    public Bitmap resultBitmap;
    public Bitmap previewBitmap;
    public String watermarkText = "";
    /** The size the result is shown at (the screen's width and height). */
    public Pair showBitmapSize = new Pair(0, 0);
    /** The save tap runs once (ResultViewAction kind 1). */
    public boolean saveTriggered;
    public PermissionDialogBinding permissionBinding;
    public AppCompatImageView resultImage;
    public AppCompatImageView beforeImage;

    public AiToolsResultSaveActivity() {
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
        setContentView(R.layout.activity_ai_tools_result_save);
        String before = getIntent().getStringExtra(getString(R.string.BEFORE_IMAGE_URL));
        String after = getIntent().getStringExtra(getString(R.string.AFTER_IMAGE_URL));
        String type = getIntent().getStringExtra(getString(R.string.AI_TYPE));
        String subType = getIntent().getStringExtra(getString(R.string.AI_SUB_TYPE));
        filePath = before == null ? "" : before;
        imagePath = after == null ? "" : after;
        aiType = type == null ? "" : type;
        aiSubType = subType == null ? "" : subType;
        toolName = aiType;
        defaultToolName = aiSubType;
        // The save folder (LaunchConstants.DEFAULT_FOLDER_PATH, outputDir and saveFolder left at it)
        // is made here, before the save writes into it.
        new File(LaunchConstants.DEFAULT_FOLDER_PATH).mkdirs();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        showBitmapSize = new Pair(metrics.widthPixels, metrics.heightPixels);
        permissionBinding = new PermissionDialogBinding((FrameLayout) findViewById(R.id.resultSavingLayout), null, null, null, null, 30);
        resultImage = findViewById(R.id.resultAfterImage);
        beforeImage = findViewById(R.id.resultBeforeImage);
        findViewById(R.id.resultBackBtn).setOnClickListener(v -> navigateBack());
        // Save: the interstitial (once), then the image is saved, watermarked unless ad-free.
        findViewById(R.id.resultSaveBtn).setOnClickListener(v -> new ResultViewAction(this, 1).invoke());
        loadBitmap(imagePath, bitmap -> {
            if (bitmap == null) {
                GalleryUtils.showToast(this, getString(R.string.something_went_wrong_try_again_later));
            } else {
                cachedBitmap = (Bitmap) bitmap;
                hasCachedBitmap = true;
                resultImage.setImageBitmap(cachedBitmap);
            }
            return kotlin.Unit.INSTANCE;
        });
        loadBitmap(filePath, bitmap -> {
            if (bitmap != null) {
                beforeImage.setImageBitmap((Bitmap) bitmap);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Decodes the image at path off the main thread and hands it (or null) to onLoaded on it. */
    public final void loadBitmap(String path, Function1 onLoaded) {
        new Thread(() -> {
            Bitmap bitmap = path == null || path.isEmpty() || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
            runOnUiThread(() -> onLoaded.invoke(bitmap));
        }).start();
    }

    /** Back: the screen closes (the launch source decides what comes next). */
    public final void navigateBack() {
        new ResultViewAction(this, 5).invoke();
    }
}
