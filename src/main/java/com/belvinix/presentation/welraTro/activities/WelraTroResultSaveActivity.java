package com.belvinix.presentation.welraTro.activities;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.selvenor.model.AvatarFaceSwapData;
import com.selvenor.model.AvatarPackResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;

import ad.display.AdDisplayHelper;
import app.ads.splash.AdBaseActivity;
import app.avatar.ui.ResultSaveAction;
import app.binding.MainLayoutBinding;
import app.binding2.EditorToolbarBinding;
import app.dialog.DiscardChangesDialog;
import app.gallery.event.GalleryAction;
import app.gallery.result.AppUtils;
import app.viewstate.ViewState;
import app.adapter.SuggestionsAdapter;
import app.avatar.ui.ActivityRefreshSuspend;
import app.avatar.ui.AvatarSuggestionsUpdater;
import app.avatar.ui.BearerTokenFetcher;
import app.flow2.Failure;
import app.gallery.task.GalleryUtils;
import app.result.ResultObserver;
import app.welratro.face.AvatarSubmitServiceHolder;
import android.content.Intent;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.selvenor.model.SuggestionsData;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.java.KoinJavaComponent;
import app.flow2.AvatarApi;

/**
 * The avatar result screen (the processing screen opens it): the swapped photo, saved as a .jpg
 * copy in the app's pictures folder and scanned into the gallery (ResultSaveAction and the save
 * chain of app.avatar.ui), after an interstitial for users who are not ad-free, then handed to the
 * share screen, where it may be liked; back asks whether to leave the result unsaved.
 */
public final class WelraTroResultSaveActivity extends AdBaseActivity {
    public static final int DEFAULT_KEY = 0;
    public static final int DEFAULT_FLAG = 0;
    /** The storage permission request of a save. */
    public static final int saveRequestCode = 1201;
    public static final int REQUEST_CODE = 1202;

    public MainLayoutBinding binding;
    /** The swapped image's local copy (the processing screen's avatar image). */
    public String imagePath = "";
    /** What a save writes: the swapped image. */
    public String avatarSource = "";
    /** The face photo that was sent. */
    public String filePath = "";
    public boolean hasResult;
    public boolean isSaving;
    public boolean saving;
    public AvatarPackResponse.AvatarPack avatarPack;
    /** The server's face-swap answer (its result index is what a like names). */
    public AvatarFaceSwapData.FaceSwap faceSwap;
    /** The temporary copy's folder name, and the gallery folder the saved copy goes to (the app's folder when null). */
    public String folderName;
    public String saveFolder;
    public String savedDir;
    public String savedUri = "";
    public Dialog loadingDialog;
    public RecyclerView.Adapter adapter;
    /** The suggestions' list, the current result first (AvatarSuggestionsUpdater). */
    public SuggestionsAdapter suggestionsAdapter;
    /** The current result as the suggestions' first entry: its picture, its pack and the swap's avatar. */
    public String resultImage = "";
    public String welraTroId;
    public String imageId;
    /** The tapped suggestion, which a new avatar is made with. */
    public SuggestionsData suggestionData;
    public String categoryId;
    /** The avatar server's client (Koin), in a view model that lives with this screen. */
    public AvatarSubmitServiceHolder viewModel;
    /** Back from the system settings (ResultSaveAction 8). */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new ResultSaveAction(this, 8).invoke());

    public WelraTroResultSaveActivity() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_welra_tro_result_save, null, false);
        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.includeLayout));
        toolbar.primaryButton = root.findViewById(R.id.btnAvatarSave);
        ViewState adSlot = ViewState.bind(root.findViewById(R.id.rl_native_ad));
        binding = new MainLayoutBinding((ConstraintLayout) root, (ConstraintLayout) root.findViewById(R.id.resultContainer),
                (ConstraintLayout) root.findViewById(R.id.resultContent), toolbar,
                (AppCompatImageView) root.findViewById(R.id.ivResult), (AppCompatImageView) root.findViewById(R.id.ivResultShare),
                (AppCompatImageView) root.findViewById(R.id.ivResultEdit), (AppCompatImageView) root.findViewById(R.id.ivResultDelete),
                (AppCompatImageView) root.findViewById(R.id.ivResultOverlay), (ConstraintLayout) root.findViewById(R.id.resultBottom),
                (LinearLayoutCompat) root.findViewById(R.id.resultTools), (ConstraintLayout) root.findViewById(R.id.resultTop),
                (FrameLayout) root.findViewById(R.id.savingPanel), adSlot, (RecyclerView) root.findViewById(R.id.rvSuggestions),
                (ShimmerFrameLayout) root.findViewById(R.id.resultShimmer), (MaterialTextView) root.findViewById(R.id.tvResultTitle),
                (MaterialTextView) root.findViewById(R.id.tvSuggestions), (MaterialTextView) root.findViewById(R.id.tvDontSave));
        setContentView(root);
        binding.clTryITVIew = root.findViewById(R.id.llTryItView);
        binding.ltMoreAvatar = root.findViewById(R.id.tvSuggestions);
        binding.shimmerMoreAvatar = root.findViewById(R.id.shimmerMoreAvatar);
        binding.rvImages = root.findViewById(R.id.rvSuggestions);
        AvatarApi api = KoinJavaComponent.get(AvatarApi.class);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new AvatarSubmitServiceHolder(api);
            }
        }).get(AvatarSubmitServiceHolder.class);

        String image = getIntent().getStringExtra(getString(R.string.intent_key_ai_avtar_image_string));
        imagePath = image != null ? image : "";
        avatarSource = imagePath;
        String face = getIntent().getStringExtra(getString(R.string.FILE_PATH));
        filePath = face != null ? face : "";
        avatarPack = AppUtils.getSelectedAvatarPack(this);
        faceSwap = new Gson().fromJson(getIntent().getStringExtra(getString(R.string.faceSwapData)), AvatarFaceSwapData.FaceSwap.class);
        hasResult = imagePath.length() > 0;
        resultImage = imagePath;
        categoryId = getIntent().getStringExtra(getString(R.string.key_category_id));
        welraTroId = avatarPack != null ? avatarPack.getId() : null;
        imageId = faceSwap != null ? faceSwap.getAvatarId() : null;
        if (hasResult) {
            binding.backImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new android.widget.ProgressBar(this));
        loadingDialog.setCancelable(false);

        toolbar.primaryButton.setOnClickListener(v -> {
            if (!isSaving) {
                isSaving = true;
                new ResultSaveAction(this, 9).invoke();
            }
        });
        toolbar.backButton.setOnClickListener(v -> showExitDialog(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ActivityRefreshSuspend(this, null));
    }

    public final AvatarSubmitServiceHolder getSubmitServiceHolder() {
        return viewModel;
    }

    /** The suggestions of the result's category from the avatar server, with the API token the app keeps or asks for. */
    public static final void refreshActivity(WelraTroResultSaveActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", activity.categoryId != null ? activity.categoryId : "");
        params.put("page", "1");
        params.put("perPage", "10");
        new ResultObserver(activity, activity.viewModel.service).load(token -> {
            BearerTokenFetcher fetcher = new BearerTokenFetcher(activity, (String) token, params, activity.binding);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> fetcher.fetch((Continuation<? super Unit>) continuation));
            return Unit.INSTANCE;
        }, error -> {
            new AvatarSuggestionsUpdater(new Failure(new Throwable(String.valueOf(error)), -1), activity.binding, activity).update();
            return Unit.INSTANCE;
        });
    }

    /**
     * A new avatar with the tapped suggestion, left unsaved: the suggestion becomes the chosen pack
     * and the face photo goes to the processing screen again.
     */
    public static final void startSave(WelraTroResultSaveActivity activity) {
        SuggestionsData next = activity.suggestionData;
        if (next == null) {
            return;
        }
        AppUtils.getPreferenceStore(activity).getPref_key_current_selected_ai_avatar().setValue(new Gson().toJson(next));
        activity.startActivity(new Intent(activity, AvatarProcessingActivity.class)
                .putExtra(activity.getString(R.string.AI_TYPE), activity.getString(R.string.AVATAR_FACE_SWAP_AI))
                .putExtra(activity.getString(R.string.FILE_PATH), activity.filePath)
                .putExtra(activity.getString(R.string.key_category_id), next.getCategoryId()));
        activity.finish();
    }

    public final void showNoNetwork() {
        GalleryUtils.showToastRes(this, R.string.no_internet_connection);
    }

    /** Back before saving asks whether to leave the result unsaved (ResultSaveAction 6 discards, 7 stays). */
    public static final void showExitDialog(WelraTroResultSaveActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new DiscardChangesDialog(activity, activity.getString(R.string.ai_discard_dialog_cancel),
                activity.getString(R.string.ai_discard_dialog_discard), activity.getString(R.string.ai_discard_dialog_desc),
                activity.getString(R.string.ai_discard_dialog_title), false, false,
                new ResultSaveAction(activity, 7), new ResultSaveAction(activity, 6)).show();
    }

    /** Asks for the storage access a save needs. */
    public final void requestPermissions() {
        isSaving = false;
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(permissions, saveRequestCode);
    }

    /** The image at path, decoded (null when there is none), for the result's callback. */
    public static final void processImage(WelraTroResultSaveActivity activity, String path, Function1 callback) {
        callback.invoke(path != null && path.length() > 0 ? BitmapFactory.decodeFile(path) : null);
    }

    /** The image a save writes, decoded (null when it cannot be read). */
    public static final void loadBitmap(WelraTroResultSaveActivity activity, String path, Function1 callback) {
        processImage(activity, path, callback);
    }

    /** The save's interstitial (none for ad-free users), then the save itself on the main thread. */
    public static final void showAdAndSave(WelraTroResultSaveActivity activity, Bitmap bitmap, Function1 onSaved) {
        activity.runOnUiThread(() -> AdDisplayHelper.showInterstitialAd2(activity,
                activity.getString(R.string.AI_AV_RSLT_SUGGESTIONS_D_SAVE_EVENT), null, false, false,
                () -> {
                    onSaved.invoke(bitmap);
                    return Unit.INSTANCE;
                }, 28));
    }

    /**
     * Writes the bitmap as a JPEG named fileName into a folder of the app's cache named after
     * folder's last segment; null when it cannot be written.
     */
    public static final File saveBitmapToFile(WelraTroResultSaveActivity activity, Bitmap bitmap, String fileName, String folder) {
        File dir = new File(activity.getCacheDir(), new File(folder).getName());
        File file = new File(dir, fileName);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null;
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onBackPressed() {
        showExitDialog(this);
    }
}
