package com.brarelor.crop.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.crop.CropImageView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.animation.ViewState;
import app.animation.update.PickerAdapter;
import app.crop.CropClickListener;
import app.crop.FinishActivityAction;
import app.crop.LoadBitmapCoroutine;
import app.gallery.event.GalleryAction;
import app.gallery.item.CropImageModel;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The crop screen: shows the picture of the GALLERY_MODEL extra in a crop frame, with the ratio
 * presets below, turn and mirror buttons, and "next", which cuts the framed part out, saves it
 * (NextCropCoroutine) and hands the file to the AI tool the screen was opened for (AI_TYPE).
 */
public final class CropActivity extends AdBaseActivity {
    public static final int TAG_ID = 0;
    /** The AI tool screen the cropped picture goes to; opened by name like the other AI screens. */
    public static final String AI_PROCESS_SCREEN = "com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity";

    /** root, extra = back, tertiary = the crop view, primary/delegate = loading layout, quaternary = ratio list, secondary = next. */
    public ViewState viewState;
    public GalleryModel galleryModel;
    public boolean imageLoaded;
    public boolean nextPressed;
    public final ArrayList<CropImageModel> sizeList = new ArrayList<>();
    public PickerAdapter picker;

    public CropActivity() {
        super("CropActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_crop, null, false);
        setContentView(root);
        viewState = new ViewState(root, root.findViewById(R.id.ivBack), root.findViewById(R.id.cropImageView),
                root.findViewById(R.id.rlLoading), root.findViewById(R.id.rvCropSize), root.findViewById(R.id.tvNext), 21);
        Serializable model = getIntent().getSerializableExtra(getString(R.string.GALLERY_MODEL));
        galleryModel = model instanceof GalleryModel ? (GalleryModel) model : null;

        // The same presets, in the same order, as the editor's crop panel.
        sizeList.add(new CropImageModel(R.drawable.ic_expand, getString(R.string.free), "", null, getString(R.string.FREE_CROP_EVENT)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.IG_1), "1:1", R.drawable.ic_crop_bg, getString(R.string.IG_CROP_EVENT)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.IG_2), "5:4", R.drawable.rectangle_crop_bg, getString(R.string.IG_CROP_FOUR_EVENT)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.Ins_story), "8:4", R.drawable.rectangle_crop_img_bg, getString(R.string.INST_STORY_CROP_EVENT)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.IG_3), "5:8", R.drawable.ic_rectangle_9, getString(R.string.IG_CROP_FIVE_EVENT)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.IG_4), "4:3", R.drawable.ic_crop_bg, getString(R.string.IG_CROP_EVENT1)));
        sizeList.add(new CropImageModel(R.drawable.ic_crop_insta, getString(R.string.IG_5), "3:2", R.drawable.ic_crop_bg, getString(R.string.IG_CROP_EVENT2)));
        picker = new PickerAdapter(this, sizeList, index -> {
            applyRatio();
            return Unit.INSTANCE;
        });
        RecyclerView ratios = (RecyclerView) viewState.quaternary;
        ratios.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ratios.setAdapter(picker);

        root.findViewById(R.id.ivBack).setOnClickListener(new CropClickListener(this, 0));
        root.findViewById(R.id.ivRotate).setOnClickListener(new CropClickListener(this, 1));
        root.findViewById(R.id.ivFlipHorizontal).setOnClickListener(new CropClickListener(this, 2));
        root.findViewById(R.id.ivFlipVertical).setOnClickListener(new CropClickListener(this, 3));
        root.findViewById(R.id.tvNext).setOnClickListener(new CropClickListener(this, 4));

        ((View) viewState.delegate).setVisibility(View.VISIBLE);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapCoroutine(this, null));
    }

    /**
     * Sets the crop frame to the selected preset's ratio as the editor's crop panel maps the same
     * rows (PhotoEditActivity.applyCropRatio); the free preset frees the frame.
     */
    private void applyRatio() {
        CropImageView cropView = (CropImageView) viewState.tertiary;
        int[] types = {R.integer.CROP_IG_1_1, R.integer.CROP_IG_4_5, R.integer.CROP_INSTA_STORY, R.integer.CROP_FB_5_4, R.integer.CROP_IG_4_3, R.integer.CROP_IG_3_2};
        int[][] ratios = {{1, 1}, {4, 5}, {9, 16}, {5, 4}, {4, 3}, {3, 2}};
        for (int i = 0; i < types.length; i++) {
            if (getResources().getInteger(types[i]) == picker.getSelectedCropType()) {
                cropView.setAspectRatio(ratios[i][0], ratios[i][1]);
                return;
            }
        }
        cropView.setFixedAspectRatio(false);
    }

    /** Back: leaves the screen by the route the launch intent asks for. */
    public final void navigateBack() {
        GalleryUtils.checkLaunchSource(this, getIntent(), new FinishActivityAction(this, 1));
    }

    /** After the interstitial: goes on with the cropped file unless the screen is already gone. */
    public static void applyResult(CropActivity activity, String imagePath) {
        if (!activity.isFinishing()) {
            launchWithImage(activity, imagePath);
        }
    }

    /**
     * The screen of an AI tool: the on-device background tools (remove, blur, colour splash) have
     * their own screens, the other tools go to the cloud tools screen. Opened by name like the other
     * AI screens.
     */
    static String screenFor(Activity activity, String aiType) {
        if (activity.getString(R.string.REMOVE_BACKGROUND_AI).equals(aiType)) {
            return com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity.class.getName();
        } else if (activity.getString(R.string.BLUR_BACKGROUND_AI).equals(aiType)) {
            return com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity.class.getName();
        } else if (activity.getString(R.string.COLOR_SPLASH_AI).equals(aiType)) {
            return "com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity";
        }
        return AI_PROCESS_SCREEN;
    }

    /** Opens the AI tool screen with the cropped file and the extras this screen was opened with. */
    public static void launchWithImage(CropActivity activity, String imagePath) {
        Intent from = activity.getIntent();
        Intent intent = new Intent().setClassName(activity, screenFor(activity, from.getStringExtra(activity.getString(R.string.AI_TYPE))))
                .putExtra(activity.getString(R.string.FILE_PATH), imagePath)
                .putExtra(activity.getString(R.string.AI_TYPE), from.getStringExtra(activity.getString(R.string.AI_TYPE)))
                // The viewer's AI sheet sends the sub type as SUBCATEGORY, the other callers as AI_SUB_TYPE.
                .putExtra(activity.getString(R.string.AI_SUB_TYPE), from.hasExtra(activity.getString(R.string.AI_SUB_TYPE))
                        ? from.getStringExtra(activity.getString(R.string.AI_SUB_TYPE)) : from.getStringExtra(activity.getString(R.string.SUBCATEGORY)))
                .putExtra(activity.getString(R.string.DATAFROM), from.getStringExtra(activity.getString(R.string.DATAFROM)))
                .putExtra(activity.getString(R.string.IS_PREMIUM), from.getBooleanExtra(activity.getString(R.string.IS_PREMIUM), false))
                .putExtra(activity.getString(R.string.IS_FROM_DEEPLINK), from.getBooleanExtra(activity.getString(R.string.IS_FROM_DEEPLINK), false))
                .putExtra(activity.getString(R.string.IS_FROM_NOTIFICATION), from.getBooleanExtra(activity.getString(R.string.IS_FROM_NOTIFICATION), false));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
    }
}
