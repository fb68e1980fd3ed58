package com.caldebex.presentation.internalselectmedia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.action.DelegatingFunction;
import ad.display.AdDisplayHelper;
import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.binding2.EditorToolbarBinding;
import app.cleanup.CleanupOptions;
import app.cleanup.builder.CleanupConfigurator;
import app.remoteconfig2.RemoteConfigProvider;
import app.dispatch.ActionDispatcher;
import app.gallery.GalleryBinding;
import app.gallery2.GalleryAdapter;
import app.gallery.event.GalleryAction;
import app.gallery.event.LoadingEvent;
import app.gallery.move.ActivityResultHandler;
import app.gallery.move.ItemClickHandler;
import app.gallery.move.ModelCallbackLambda;
import app.gallery.move.SelectMediaAction;
import app.gallery.move.SelectionClickHandler;
import app.gallery.move.StartGalleryRequestLambda;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.loader.GalleryViewModel;
import ai.avatar.sub.ItemSpanLookup;
import app.onboarding.OnboardingClickListener;
import app.loader.MediaFileUtils;
import app.views.ViewFinder;
import app.scroll.ScrollDispatcher;
import app.storage.StoragePaths;
import app.task.DelayedTask;
import app.text.PathJoiner;
import app.ui.dispatch.DebugLog;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Picker screen that hands the chosen media back to its caller through setResult and finishes. The
 * result extras are FROM, PATH, DATA, EDIT_TYPE and IS_FROM_DEEPLINK.
 */
public final class InternalSelectMediaActivity extends AdBaseActivity {
    public static final int INITIAL_FLAG;
    public GalleryBinding binding;
    public int editType;
    public GalleryAdapter mediaAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Set to true only in loadGalleryItems and never reset here. Once true, finishWithTransition
     * does nothing and onContentReady skips the launch-source check.
     */
    public boolean isClosing;
    public boolean isSingleSelect;

    public String eventName = "";
    public String albumName = "";
    public final Lazy initTask = LazyKt.lazy(StartGalleryRequestLambda.INSTANCE);
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, 4));
    public String firstFilePath = "";
    /**
     * Stays -1 until loadGalleryItems reads OPTION_HIDE from resources.
     */
    public int hideOption = -1;

    public final androidx.activity.result.ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 0));

    public final androidx.activity.result.ActivityResultLauncher captureLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultHandler(this, 1));

    static {
        INITIAL_FLAG = 0;
    }

    public InternalSelectMediaActivity() {
        super(null);
    }

    /**
     * Counts as 0 when the adapter or its selection list is null, and then shows the plain "select
     * items" title. Each link of the binding chain is null-checked, so a missing view only skips
     * the update.
     */
    public static final void updateTitle(final InternalSelectMediaActivity activity) {
        // Get the selected items count
        int selectedItemsCount = 0;
        if (activity.mediaAdapter != null && activity.mediaAdapter.selectedModels != null) {
            selectedItemsCount = activity.mediaAdapter.selectedModels.size();
        }

        // Set the title in the TextView
        String titleText = selectedItemsCount > 0 ? activity.getResources().getString(R.string.items_selected, selectedItemsCount) : activity.getResources().getString(R.string.select_items);

        GalleryBinding activitySelectMediaBinding = activity.binding;
        if (activitySelectMediaBinding != null) {
            EditorToolbarBinding actionBarToolbarBinding = (EditorToolbarBinding) activitySelectMediaBinding.owner;
            if (actionBarToolbarBinding != null) {
                TextView textView = actionBarToolbarBinding.titleText;
                if (textView != null) {
                    textView.setText(titleText, TextView.BufferType.SPANNABLE);
                }
            }
        }
    }

    /**
     * A click is ignored while mediaAdapter is null, which is the case after onReleaseResources.
     * Exceptions are printed and not rethrown.
     */
    public static final void handleMediaClick(final InternalSelectMediaActivity activity, final GalleryModel galleryFile) {

        if (activity.mediaAdapter != null) {

            try {

                // Only media type 1 goes through the HEIF checks. Every other type, and any
                // non-HEIF file, returns straight away.
                if (galleryFile.getMediaType() == 1) {
                    // Check if the file is a HEIF image
                    if (ViewFinder.isHeifFile(galleryFile.getFilePath())) {

                        // A result of 0 means the file is refused with a toast and nothing is
                        // returned to the caller.
                        if (GalleryUtils.checkHeifSupport(galleryFile.getFilePath()) == 0) {
                            String toasHeifImage = activity.getResources().getString(R.string.heif_image_toast);
                            GalleryUtils.showToast(activity, toasHeifImage);
                        } else if (ImageUtils.getMediaThumbnail(activity, galleryFile.getFilePath()) == null) {
                            String heifCorruptedImageToast = activity.getResources().getString(R.string.heif_corrupted_image_toast);
                            GalleryUtils.showToast(activity, heifCorruptedImageToast);
                        } else {
                            GalleryBinding activityInternalSelectBinding = activity.binding;
                            FrameLayout frameLayout;
                            if (activityInternalSelectBinding == null) {
                                frameLayout = null;
                            } else {
                                frameLayout = (FrameLayout) activityInternalSelectBinding.idMap;
                            }
                            if (frameLayout != null) {
                                // The loading frame is shown before the result is built, so the
                                // user sees progress while the activity finishes.
                                frameLayout.setVisibility(View.VISIBLE);
                            }
                            activity.returnSelectedMedia(galleryFile);
                        }
                    } else {
                        GalleryBinding activityInternalSelectBinding = activity.binding;
                        FrameLayout frameLayout;
                        if (activityInternalSelectBinding == null) {
                            frameLayout = null;
                        } else {
                            frameLayout = (FrameLayout) activityInternalSelectBinding.idMap;
                        }
                        if (frameLayout != null) {
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                        activity.returnSelectedMedia(galleryFile);
                    }
                } else {
                    GalleryBinding activityInternalSelectBinding = activity.binding;
                    FrameLayout frameLayout;
                    if (activityInternalSelectBinding == null) {
                        frameLayout = null;
                    } else {
                        frameLayout = (FrameLayout) activityInternalSelectBinding.idMap;
                    }
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    activity.returnSelectedMedia(galleryFile);
                }

            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);
            }
        }
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onCleanup() {
        GalleryViewModel viewModel = getViewModel();
        CleanupConfigurator configurator = new CleanupConfigurator(viewModel, 28);
        CleanupOptions options = new CleanupOptions(false);
        configurator.invoke(options);
        ActionDispatcher.dispatch(options);
    }

    @Override
    public final void onContentReady() {
        // This event is posted every time, including when isClosing is already true.
        app.concurrent.EventBus.getDefault().post(new LoadingEvent());

        // After loadGalleryItems has started, the launch-source check and the exit animation are
        // skipped.
        if (!isClosing) {
            boolean openFromEdit = getIntent().getBooleanExtra(getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);

            Intent intent = getIntent();
            GalleryUtils.checkLaunchSource(this, intent, new SelectMediaAction(this, 10));

            if (openFromEdit) {
                overridePendingTransition(R.anim.slide_out, R.anim.openfromedit_toolbar_close);
            }
        }

    }

    @Override
    public final void onSetupComplete() {
        // Runs the lazy initializer
        initTask.getValue();
    }

    /**
     * The order matters: empty and drop the adapter, detach it from the RecyclerView, then clear
     * the shared result list in place and remove this activity's observers. Everything sits in one
     * try, so a failure partway skips the remaining steps.
     */
    @Override
    public final void onReleaseResources() {
        try {
            if (mediaAdapter != null) mediaAdapter.items.clear();
            mediaAdapter = null;

            RecyclerView recyclerView = binding != null ? (RecyclerView) binding.secondary : null;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }

            pickerLauncher.unregister();

            // The list is cleared in place. Observers are not notified, because no new value is
            // posted.
            ArrayList allItems = (ArrayList) getViewModel().resultLiveData.getValue();
            if (allItems != null) allItems.clear();
            getViewModel().resultLiveData.removeObservers(this);

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public final void finishWithTransition() {
        // Does nothing once isClosing is set, so a call after loadGalleryItems leaves the activity
        // open.
        if (!isClosing) {
            // The flag is read before finishing. The transition is overridden right after finish()
            // so that it applies to this exit.
            boolean openFromEdit = getIntent().getBooleanExtra(getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);
            AdBaseActivity.finishActivity(this);
            if (openFromEdit) {
                overridePendingTransition(R.anim.slide_out, R.anim.openfromedit_toolbar_close);
            }
        }
    }

    public final void returnSelectedMedia(GalleryModel galleryFile) {
        try {
            Intent resultIntent = new Intent();
            // Echoes the caller's FROM extra, which onCreate stored as searchQuery, with "" when
            // it was absent.
            resultIntent.putExtra(getResources().getString(R.string.FROM), getViewModel().searchQuery);
            resultIntent.putExtra(getResources().getString(R.string.PATH), galleryFile.getFilePath());
            resultIntent.putExtra(getResources().getString(R.string.DATA), galleryFile);
            resultIntent.putExtra(getResources().getString(R.string.EDIT_TYPE), editType);
            // Passes the caller's deeplink flag straight through, defaulting to false.
            resultIntent.putExtra(getResources().getString(R.string.IS_FROM_DEEPLINK), getIntent().getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK), false));
            setResult(RESULT_OK, resultIntent);
            finishWithTransition();
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    /**
     * Builds rootDirectory + "/" + albumName. If that path does not exist, it is created and
     * returned as built; the mkdirs result is not checked.
     */
    public final String resolveAlbumDirectory() {
        String baseDirectory = StoragePaths.baseDirectory;
        String newFilePath = PathJoiner.join(StoragePaths.rootDirectory, "/", albumName);

        File directory = new File(newFilePath);
        if (directory.exists()) {
            File parentDir = directory.getParentFile();
            File[] children;
            ArrayList<File> matchingFolders;
            // When the folder exists, sibling folders are matched without regard to case, and the
            // first match wins. With albumName "Trips" and siblings "trips" and "Trips", either
            // may come back, because listFiles gives no order.
            if (parentDir != null && (children = parentDir.listFiles()) != null) {
                matchingFolders = new ArrayList<>();
                for (File file : children) {
                    if (file.isDirectory()
                            && file.getName().toLowerCase(Locale.ROOT).equals(albumName.toLowerCase(Locale.ROOT))) {
                        matchingFolders.add(file);
                    }
                }
            } else {
                matchingFolders = null;
            }
            // With no match, for example an empty albumName that no folder name can equal, the
            // joined path is returned unchanged.
            if (matchingFolders != null && !matchingFolders.isEmpty()) {
                newFilePath = matchingFolders.get(0).getPath();
            }
        } else directory.mkdirs();

        return newFilePath;
    }


    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) viewModel.getValue();
    }


    public final void loadGalleryItems() {

        hideOption = getResources().getInteger(R.integer.OPTION_HIDE);
        // Set before the hide call starts, so a later finish request or content-ready callback
        // cannot close or redirect the screen in the middle of the operation.
        isClosing = true;

        GalleryModel galleryModel;
        String filePath;

        // Falls back to "" when the adapter, its selection list, the picked model or that model's
        // path is null.
        firstFilePath = mediaAdapter == null || mediaAdapter.selectedModels == null || (galleryModel = (GalleryModel) CollectionsKt.firstOrNull(mediaAdapter.selectedModels)) == null || (filePath = galleryModel.getFilePath()) == null ? "" : filePath;

        // An empty list is passed rather than null when nothing is selected.
        MediaFileUtils.hideMediaFiles(this, mediaAdapter == null || mediaAdapter.selectedModels == null ? new ArrayList<>() : mediaAdapter.selectedModels, getViewModel().database,
                                      pickerLauncher, ModelCallbackLambda.ONE_INSTANCE,
                                      new SelectMediaAction(this, 1),
                                      new SelectMediaAction(this, 2));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any view lookup below. Every later access still
        // null-checks it.
        binding = GalleryBinding.inflateSelect(getLayoutInflater());
        setContentView((RelativeLayout) binding.items);

        GalleryBinding activitySelectMediaBinding = binding;
        TextView titleTextView;
        if (activitySelectMediaBinding == null) {
            titleTextView = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding = (EditorToolbarBinding) activitySelectMediaBinding.owner;
            if (actionBarToolbarBinding == null) {
                titleTextView = null;
            } else {
                titleTextView = actionBarToolbarBinding.titleText;
            }
        }

        if (titleTextView != null) {
            titleTextView.setText(this.getResources().getString(R.string.select_items));
        }

        GalleryBinding activitySelectMediaBinding2 = binding;

        View closeImageView;
        if (activitySelectMediaBinding2 == null) {
            closeImageView = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding2 = (EditorToolbarBinding) activitySelectMediaBinding2.owner;
            if (actionBarToolbarBinding2 == null) {
                closeImageView = null;
            } else {
                closeImageView = actionBarToolbarBinding2.closeButton;
            }
        }

        if (closeImageView != null) {
            closeImageView.setVisibility(View.VISIBLE);
        }


        GalleryBinding activitySelectMediaBinding3 = binding;

        AppCompatImageView selectImageView;
        if (activitySelectMediaBinding3 == null) {
            selectImageView = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding3 = (EditorToolbarBinding) activitySelectMediaBinding3.owner;
            if (actionBarToolbarBinding3 == null) {
                selectImageView = null;
            } else {
                selectImageView = (AppCompatImageView) actionBarToolbarBinding3.selectButton;
            }
        }

        if (selectImageView != null) {
            selectImageView.setVisibility(View.VISIBLE);
        }

        GalleryBinding activitySelectMediaBinding4 = binding;
        View backArrow;
        if (activitySelectMediaBinding4 == null) {
            backArrow = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding4 = (EditorToolbarBinding) activitySelectMediaBinding4.owner;
            if (actionBarToolbarBinding4 == null) {
                backArrow = null;
            } else {
                backArrow = actionBarToolbarBinding4.backButton;
            }
        }

        if (backArrow != null) {
            // The back arrow stays hidden, which leaves the close button as the visible way out.
            backArrow.setVisibility(View.GONE);
        }

        String albumNameExtra = getIntent().getStringExtra(getResources().getString(R.string.ALBUMNAME));
        // A missing extra becomes "" here and in the other string fields below, so later code
        // never sees null for these values.
        albumName = albumNameExtra == null ? "" : albumNameExtra;

        String fromExtra = getIntent().getStringExtra(getResources().getString(R.string.FROM));
        getViewModel().searchQuery = fromExtra == null ? "" : fromExtra;
        // Selection type defaults to 0 when absent, and only type 0 reads an event name.
        getViewModel().selectionType = getIntent().getIntExtra(getResources().getString(R.string.TYPE), 0);

        editType = getIntent().getIntExtra(getResources().getString(R.string.EDIT_TYPE), 0);

        isSingleSelect = getIntent().getBooleanExtra(getResources().getString(R.string.IS_SINGLE), false);

        if (getViewModel().selectionType == 0) {

            eventName = getIntent().getStringExtra(getResources().getString(R.string.EVENTNAME));
            eventName = eventName == null ? "" : eventName;

            getIntent().getStringExtra(getResources().getString(R.string.PARAMETERNAME));
        }

        // This branch overrides the visibility set above. Single-select mode has no confirm
        // button, so a tap on an item returns that item directly.
        if (this.isSingleSelect) {
            GalleryBinding activitySelectMediaBinding7 = binding;

            AppCompatImageView selectImageView2;
            if (activitySelectMediaBinding7 == null) {
                selectImageView2 = null;
            } else {
                EditorToolbarBinding actionBarToolbarBinding5 = (EditorToolbarBinding) activitySelectMediaBinding7.owner;
                if (actionBarToolbarBinding5 == null) {
                    selectImageView2 = null;
                } else {
                    selectImageView2 = (AppCompatImageView) actionBarToolbarBinding5.selectButton;
                }
            }

            if (selectImageView2 != null) {
                selectImageView2.setVisibility(View.GONE);
            }

        } else {
            GalleryBinding activitySelectMediaBinding8 = binding;

            AppCompatImageView selectImageView3;
            if (activitySelectMediaBinding8 == null) {
                selectImageView3 = null;
            } else {
                EditorToolbarBinding actionBarToolbarBinding6 = (EditorToolbarBinding) activitySelectMediaBinding8.owner;
                if (actionBarToolbarBinding6 == null) {
                    selectImageView3 = null;
                } else {
                    selectImageView3 = (AppCompatImageView) actionBarToolbarBinding6.selectButton;
                }
            }

            if (selectImageView3 != null) {
                selectImageView3.setVisibility(View.VISIBLE);
            }
        }


        // The adapter starts with an empty list. Its single-select mode comes from the IS_SINGLE
        // extra read above.
        mediaAdapter = new GalleryAdapter(this, new ArrayList<>(), this.isSingleSelect,
                                          new ItemClickHandler(this, 0),
                                          new ItemClickHandler(this, 1));

        GalleryBinding activitySelectMediaBinding9 = binding;
        if (activitySelectMediaBinding9 != null) {
            RecyclerView recyclerView = (RecyclerView) activitySelectMediaBinding9.secondary;
            if (recyclerView != null) {
                (gridLayoutManager = new GridLayoutManager(4, 1)).OooOoo0 = new ItemSpanLookup(this, 8);
                // The span lookup is attached to the layout manager before the layout manager is
                // set on the RecyclerView.
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(mediaAdapter);
            }
        }


        GalleryBinding activitySelectMediaBinding6s = binding;

        View closeImageView2;
        if (activitySelectMediaBinding6s == null) {
            closeImageView2 = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding6 = (EditorToolbarBinding) activitySelectMediaBinding6s.owner;
            if (actionBarToolbarBinding6 == null) {
                closeImageView2 = null;
            } else {
                closeImageView2 = actionBarToolbarBinding6.closeButton;
            }
        }

        if (closeImageView2 != null) {
            closeImageView2.setOnClickListener(new OnboardingClickListener(this, 4));
        }


        GalleryBinding activitySelectMediaBindings7 = binding;

        AppCompatImageView selectImageView4;

        if (activitySelectMediaBindings7 == null) {
            selectImageView4 = null;
        } else {
            EditorToolbarBinding actionBarToolbarBinding7 = (EditorToolbarBinding) activitySelectMediaBindings7.owner;
            if (actionBarToolbarBinding7 == null) {
                selectImageView4 = null;
            } else {
                selectImageView4 = (AppCompatImageView) actionBarToolbarBinding7.selectButton;
            }
        }

        if (selectImageView4 != null) {
            GalleryUtils.setOnClickAction(selectImageView4, new SelectionClickHandler(this, 0));
        }

        GalleryBinding activitySelectMediaBindings8 = binding;
        RecyclerView recyclerView4;

        if (activitySelectMediaBindings8 == null) {
            recyclerView4 = null;
        } else {
            recyclerView4 = (RecyclerView) activitySelectMediaBindings8.secondary;
        }

        if (recyclerView4 != null) {
            recyclerView4.OooO0O0(new ScrollDispatcher(this, 5));
        }

        // Observation is bound to this activity's lifecycle. onReleaseResources also removes it
        // explicitly.
        LiveData GalleryViewModelLiveData = getViewModel().resultLiveData;
        SelectionClickHandler resultCallback = new SelectionClickHandler(this, 1);
        GalleryViewModelLiveData.observe(this, new DelegatingFunction(6, resultCallback));

        // Ad-free users skip ad loading entirely and get the banner container hidden instead.
        if (!GalleryUtils.isAdFree2(this)) {
            String bannerAIEventName = getResources().getString(R.string.AI_IMAGE_PICKER_EVENT);
            String bannerAIParameterName = getResources().getString(R.string.BANNER_AI_ID_EVENT);

            String remoteBannerAi = getResources().getString(R.string.enable_banner_ai);
            // The remote-config boolean decides the banner flag passed to loadBannerAd. It is read
            // when this screen is created.
            boolean remoteBannerAiStatus = RemoteConfigProvider.getRemoteConfig().getBoolean(remoteBannerAi);

            DebugLog.logValue("getFirebaseConfigBoolean: ", remoteBannerAi, " : ", remoteBannerAiStatus, "message");

            GalleryBinding activitySelectMediaBinding13 = binding;
            FrameLayout adFrame2 = (FrameLayout) ((ViewState) activitySelectMediaBinding13.resource).flAd;

            AdDisplayHelper.loadBannerAd(this, bannerAIEventName, null, false, remoteBannerAiStatus, adFrame2, false, bannerAIParameterName, false, false,
                    new SelectMediaAction(this, 5), new SelectMediaAction(this, 6), 844);
        } else {
            GalleryBinding activitySelectMediaBinding14 = binding;
            View bannerRoot = null;
            if (activitySelectMediaBinding14 != null) {
                ViewState bannerBinding = (ViewState) activitySelectMediaBinding14.resource;
                if (bannerBinding != null) {
                    bannerRoot = (RelativeLayout) bannerBinding.primary;
                }
            }

            if (bannerRoot != null) {
                bannerRoot.setVisibility(View.GONE);
            }

        }

        // onCreate runs on the main thread, so this is the main looper. The delayed task therefore
        // also runs on the UI thread.
        Looper mainLooper = Looper.myLooper();

        // Handler on the current thread's looper
        Handler handler = new Handler(mainLooper);

        // Runs 200 ms after onCreate posts it, not during onCreate itself.
        handler.postDelayed(new DelayedTask(this, 5), 200L);

    }
}
