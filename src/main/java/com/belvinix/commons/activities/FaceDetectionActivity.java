package com.belvinix.commons.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belvinix.commons.utils.ZoomageView;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.koin.java.KoinJavaComponent;

import app.ads.splash.AdBaseActivity;
import app.ai.editor.AvatarContinuation;
import app.animation.VideoProfileResolver;
import app.avatar.upload.AvatarUploadCoroutine;
import app.avatar.upload.BitmapFaceScanner;
import app.binding2.EditorToolbarBinding;
import app.camera.AvatarProcessingLauncher;
import app.camera.DismissAndNotifyAction;
import app.camera.FaceDetectionHandler;
import app.flow2.AvatarApi;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.paywall.ui.PaywallManager;
import app.prefs2.BooleanPreference;
import app.result.ResultObserver;
import face.detection.FaceDetectionModule;
import face.detection.FaceModuleInstall;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The AI avatar's face check: the photo picked for the chosen pack (the intent's FILE_PATH, from the
 * upload screen or the camera) is shown in a zoom view; the toolbar's next button
 * (AvatarContinuation kind 26) captures the framed photo, FaceDetectionHandler kind 8 runs the face
 * detector on it (after the module check, kinds 3 and 2), handleDetectedFace asks for exactly one
 * straight face (BitmapFaceScanner), requestImageAccess asks the avatar server for the daily limit
 * of this user (pro or free) and FaceDetectionHandler kind 1 opens the processing screen or shows
 * the limit dialog.
 */
public final class FaceDetectionActivity extends AdBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public VideoProfileResolver binding;
    public Dialog activeDialog;
    public Dialog noticeDialog;
    public Dialog progressDialog;
    public boolean isProcessing;
    public boolean isAdDisplayedOnce;
    public ModuleInstallClient moduleInstallClient;
    public FaceDetectionModule avatar;
    public Bitmap faceBitmap;
    /** The photo as picked (FILE_PATH); the capture is saved under it. */
    public String cameraImgURI;
    /** The framed photo's saved copy, handed on to the processing screen. */
    public String savedImagePath;
    public String dataFrom;
    /** The chosen pack's category (key_category_id), handed on to the processing screen as the camera does. */
    public String categoryId;
    public PaywallManager paywallHelper;
    /** The paywall's offer text, shown in the limit dialog's plan offer. */
    public Pair paywallResult;
    /** The system settings, opened offline from the no-internet dialog; back online it retries the next tap. */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (GalleryUtils.isInternetAvailable(this)) {
                    if (binding != null && ((EditorToolbarBinding) binding.sizes).primaryButton != null) {
                        ((EditorToolbarBinding) binding.sizes).primaryButton.performClick();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            });
    private BitmapFaceScanner scanner;

    public FaceDetectionActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    /** Back (the toolbar's back button, FaceDetectionHandler kind 9): the screen closes. */
    @Override
    public final void onContentReady() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoProfileResolver.inflateFaceDetection(getLayoutInflater());
        setContentView((View) binding.source);
        cameraImgURI = getIntent().getStringExtra(getString(R.string.FILE_PATH));
        dataFrom = getIntent().getStringExtra(getString(R.string.DATAFROM));
        categoryId = getIntent().getStringExtra(getString(R.string.key_category_id));
        moduleInstallClient = FaceModuleInstall.getClient(this);
        paywallHelper = new PaywallManager(this);
        paywallResult = paywallHelper.getPriceLabels();

        ZoomageView zoomageView = (ZoomageView) binding.frameRateRange;
        Bitmap photo = cameraImgURI == null ? null : BitmapFactory.decodeFile(cameraImgURI);
        if (photo == null) {
            GalleryUtils.showToastRes(this, R.string.this_image_is_corrupted);
            finish();
            return;
        }
        zoomageView.setImageBitmap(photo);
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.sizes;
        GalleryUtils.setOnClickAction(toolbar.backButton, (kotlin.jvm.functions.Function1<View, Unit>) new FaceDetectionHandler(this, 9));
        toolbar.primaryButton.setOnClickListener(view -> new AvatarContinuation(26, this, binding).invoke(view));
        // The tooltip shows until the user has seen it once; a tap on it hides it for good.
        BooleanPreference seen = getPreferenceStore().isAvatarToolTip();
        View toolTip = (View) binding.cache;
        toolTip.setVisibility(seen != null && seen.getBoolean(false) ? View.GONE : View.VISIBLE);
        GalleryUtils.setOnClickAction(toolTip, (kotlin.jvm.functions.Function1<View, Unit>) new FaceDetectionHandler(this, 10));

        noticeDialog = new Dialog(this);
        noticeDialog.setContentView(new ProgressBar(this));
        noticeDialog.setCancelable(false);
    }

    /** The no-internet notice: retry, or the system settings (AvatarProcessingLauncher kind 1). */
    public final void showLoadingDialog() {
        isAdDisplayedOnce = false;
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.no_internet_connection)
                    .setPositiveButton(R.string.retry, (dialog, which) -> new AvatarProcessingLauncher(this, 1).invoke())
                    .create();
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /** The avatar server's client (Koin), in a view model that lives with this screen. */
    public final BitmapFaceScanner getScanner() {
        if (scanner == null) {
            AvatarApi api = KoinJavaComponent.get(AvatarApi.class);
            scanner = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new BitmapFaceScanner(api);
                }
            }).get(BitmapFaceScanner.class);
        }
        return scanner;
    }

    /** The module is there: the detector looks for one straight face in the framed photo. */
    public static void handleDetectedFace(FaceDetectionActivity activity) {
        activity.getScanner().detectFace(activity, activity.avatar, activity.faceBitmap, new DismissAndNotifyAction(activity, 1));
    }

    /**
     * One face was found: the avatar server says whether this user still has avatars left today,
     * with the pro limit for ad-free users and the free limit for the others (remote config
     * ai_avatar_usage_limit); FaceDetectionHandler kind 1 takes the answer.
     */
    public static void requestImageAccess(FaceDetectionActivity activity) {
        boolean isPremium = GalleryUtils.isAdFree2(activity);
        Pair limits = GalleryUtils.getWelraTroUsageLimits(activity);
        int limit = ((Number) (isPremium ? limits.getFirst() : limits.getSecond())).intValue();
        FaceDetectionHandler onLimit = new FaceDetectionHandler(activity, 1);
        BitmapFaceScanner scanner = activity.getScanner();
        new ResultObserver(activity, scanner.fragment).load(token -> {
            BuildersKt.launch(scanner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AvatarUploadCoroutine(scanner, (String) token, isPremium, limit, onLimit, null));
            return Unit.INSTANCE;
        }, error -> {
            onLimit.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)));
            return Unit.INSTANCE;
        });
    }
}
