package com.belvinix.commons.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.koin.java.KoinJavaComponent;

import app.ads.splash.AdBaseActivity;
import app.avatar.upload.AvatarUploadCoroutine;
import app.avatar.upload.BitmapFaceScanner;
import app.camera.AvatarLimitHandler;
import app.camera.CameraAction;
import app.camera.CameraCaptureLambda;
import app.camera.CameraResultHandler;
import app.camera.task.TimedTask;
import app.camera.ui.CameraOverlayController;
import app.controller.LifecycleController;
import app.flow2.AvatarApi;
import app.gallery.dao.GalleryDao;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.paywall.ui.PaywallManager;
import app.result.ResultObserver;
import face.detection.FaceDetectionModule;
import face.detection.FaceModuleInstall;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The AI avatar's camera (the upload screen's camera choice): the live preview with the face guide
 * (CameraAnalyzer, whose face position check lets the shutter work once one face has been held
 * straight and centred), the shot (CameraCaptureLambda 2, then 1: the still pane), retake (any other
 * mode) and continue (3: the photo is copied to the cache, AvatarLimitHandler 5 checks its face,
 * initCameraSession asks the avatar server for today's limit and AvatarLimitHandler 0 goes on to the
 * processing screen or shows the limit dialog). The gallery button picks a photo instead
 * (AvatarLimitHandler 6, CameraResultHandler 1); the camera opens once its permission is granted
 * (CameraResultHandler 2).
 */
public final class CameraActivity extends AdBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int Companion = 0;

    public GalleryDao viewBinding;
    public GalleryDao binding;
    public Dialog dialog;
    public Dialog permissionDialog;
    public LifecycleController helper;
    public FaceDetectionModule moduleListener;
    public ModuleInstallClient moduleInstallClient;
    public PaywallManager paywallHelper;
    public Pair paywallConfig;
    public CameraOverlayController adapter;
    /** The face guide's accepted task: the shutter works only while it is set. */
    public Object detector;
    public String categoryId;
    /** The shot's file, until retake. */
    public String pendingAction;
    /** The shot's copy in the cache, handed on to the processing screen. */
    public String cachedString;
    /** Set while continue runs; a failed face check clears it. */
    public boolean isPaywallShown;
    /** Whether the front camera is chosen. */
    public boolean flagChecked;
    /** The avatar server's client (Koin), in a view model that lives with this screen. */
    public final Lazy<BitmapFaceScanner> lazyConfig = LazyKt.lazy(() -> {
        AvatarApi api = KoinJavaComponent.get(AvatarApi.class);
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new BitmapFaceScanner(api);
            }
        }).get(BitmapFaceScanner.class);
    });
    /** The system settings, opened offline; back online, continue is tapped again. */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CameraResultHandler(this, 0));
    /** The app's picker for one photo. */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CameraResultHandler(this, 1));
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CameraResultHandler(this, 2));

    public CameraActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_camera, null);
        viewBinding = GalleryDao.bindCamera(root);
        binding = viewBinding;
        setContentView(root);
        categoryId = getIntent().getStringExtra(GalleryUtils.getStringRes(this, R.string.key_category_id));
        moduleInstallClient = FaceModuleInstall.getClient(this);
        paywallHelper = new PaywallManager(this);
        paywallConfig = paywallHelper.getPriceLabels();
        adapter = new CameraOverlayController(new TimedTask());

        GalleryUtils.setOnClickAction(root.findViewById(R.id.ivCameraBack), (Function1<View, Unit>) new CameraCaptureLambda(viewBinding, this));
        GalleryUtils.setOnClickAction((View) viewBinding.cache, (Function1<View, Unit>) new CameraCaptureLambda(this, viewBinding, 2));
        GalleryUtils.setOnClickAction((View) viewBinding.imageView, (Function1<View, Unit>) new CameraCaptureLambda(this, viewBinding, 4));
        GalleryUtils.setOnClickAction((View) viewBinding.flagStatement, (Function1<View, Unit>) new CameraCaptureLambda(this, viewBinding, 3));
        GalleryUtils.setOnClickAction(root.findViewById(R.id.ivCameraGallery), (Function1<View, Unit>) new AvatarLimitHandler(this, 6));
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /** Back to the upload screen, which closes with this answer. */
    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /** The no-internet notice: retry (CameraAction 1) taps continue again, or opens the system settings. */
    public final void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.no_internet_connection)
                    .setPositiveButton(R.string.retry, (d, which) -> new CameraAction(this, 1).invoke())
                    .create();
        }
        if (!isFinishing()) {
            permissionDialog.show();
        }
    }

    /**
     * The shot has one straight face: the avatar server says whether this user still has avatars
     * left today, with the pro limit for ad-free users and the free limit for the others (remote
     * config ai_avatar_usage_limit); AvatarLimitHandler 0 takes the answer.
     */
    public static void initCameraSession(CameraActivity activity) {
        boolean isPremium = GalleryUtils.isAdFree2(activity);
        Pair limits = GalleryUtils.getWelraTroUsageLimits(activity);
        int limit = ((Number) (isPremium ? limits.getFirst() : limits.getSecond())).intValue();
        AvatarLimitHandler onLimit = new AvatarLimitHandler(activity, 0);
        BitmapFaceScanner scanner = activity.lazyConfig.getValue();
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
