/*
 * Shows a small preview of the chosen image while an AI edit request runs, then opens the result
 * screen that matches the requested type. onCreate reads the image path and AI type from the
 * intent, builds the two dialogs and calls startProcessingIfAllowed. When online,
 * startProcessingIfAllowed launches AIEditApiCallCoroutine on GalleryUtils.ioScope; when offline,
 * it shows discardDialog. retryProcess simply runs that method again. showResult copies resultPath
 * into afterImageUrl and then, on the main thread, calls openEditorByType, which starts the next
 * activity based on aiType and finishes this one.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.callbacks.SwitchingCallback;
import app.imaging.TypedHolder;
import app.gallery.event.GalleryAction;
import app.ads.splash.AdBaseActivity;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import com.bumptech.glide.RequestBuilder;
import app.camera.ViewModelProducer;
import app.editor.actions.AIEditApiCallCoroutine;
import app.editor.actions.ActionDispatcher;
import app.actions.DialogButtonAction;
import app.gallery.task.GalleryUtils;
import app.tracking.ModelHolder;
import app.state.ViewModelState;
import app.observers.StateObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.views.ViewFinder;
import app.cache.RequestOptions;
import app.transform.ImageTransformation;
import app.cache.CacheOptions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import org.koin.core.module.Module;

public final class AIEditProcessActivity extends AdBaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built on the first getValue with no synchronization (LazyThreadSafetyMode.NONE); onCreate
     * and onCleanup are the readers shown here.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 22));
    /**
     * Null until onCreate finds both required views, so onContentReady and the preview load check
     * it. Its extra holds the processing view and its payload holds the preview image view.
     */
    public TypedHolder binding;
    /**
     * Null before onCreate builds it; startProcessingIfAllowed shows it only when there is no
     * internet connection, and it skips a null value.
     */
    public MediaDialog discardDialog;
    public boolean isPremium;
    public final int requestCode = 3;
    public StateObserver stateObserver;

    public boolean isLoading;
    /**
     * Uses the default synchronized lazy; onSetupComplete reads it only to force its creation.
     */
    public final Lazy lazyTracker = LazyKt.lazy(ActionDispatcher.saveAction);
    public int mode;
    /**
     * Empty until onCreate reads the AI_TYPE extra; an empty or unrecognised value makes
     * openEditorByType open nothing.
     */
    public String aiType = "";
    /**
     * Taken from the image_path extra; it feeds the preview and is sent on as the before image.
     */
    public String imagePath = "";
    public String dataFrom;
    /**
     * Set from resultPath by showResult just before openEditorByType sends it as the after image.
     */
    public String afterImageUrl = "";
    /** Read by the result handler (AiToolsResultHandler kind 3), which shares the cloud tools' form. */
    public static int initialPaywallType;
    /** Attempts made after the first request, up to maxRetryCount (the handler's retries). */
    public int retryCount;
    public final int maxRetryCount = 3;
    public boolean responseReceived;
    public boolean processSucceeded;
    /** The result image the server sent back, saved in the cache folder by the result handler. */
    public String resultPath = "";

    /**
     * Registered in a field initializer, so during construction, because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 28));

    public AIEditProcessActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // The event is ignored; the check only rejects a null argument by throwing.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }


    @Override
    public final void onCleanup() {
        // The Module is filled by ViewModelState before it is sent, so the sent event carries
        // the view model's state.
        ModelHolder viewModel = (ModelHolder) viewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        final ModelHolder galleryActionTrackingViewModel = viewModel;
        ViewModelState bVar = new ViewModelState(galleryActionTrackingViewModel, 1);
        Module aVar = new Module(false);
        bVar.invoke(aVar);
        // loadKoinModules adds the filled module to the running global Koin context.
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(aVar);

    }

    @Override
    public final void onContentReady() {
        TypedHolder aIEditProcessBinding = binding;
        // Stay on screen while the processing view is visible
        if (aIEditProcessBinding != null) {
            // extra is the aiEditProcessView set in onCreate, and visibility 0 is View.VISIBLE.
            View view = (LinearLayoutCompat) aIEditProcessBinding.extra;
            if (view != null && view.getVisibility() == 0) {
                return;
            }
        }
        // Otherwise, including when onCreate never set binding, the activity is closed through
        // AdBaseActivity.
        AdBaseActivity.finishActivity(this);

    }


    @Override
    public final void onSetupComplete() {
        // Reading the value makes lazyTracker build its object here rather than on some later
        // first use.
        lazyTracker.getValue();
    }

    public final void openEditorByType() {

        // An empty aiType, as left by a missing extra, skips every branch, so the activity stays
        // open.
        if (aiType.length() != 0) {
            String type = this.aiType;
            // Each branch sends imagePath as BEFORE_IMAGE_URL and afterImageUrl as
            // AFTER_IMAGE_URL, then finishes this activity so that back does not return to the
            // processing screen.
            if (Intrinsics.areEqual(type, "face_enhancer")) {

                {
                    Intent intent = new Intent(this, EnhanceEditActivity.class);
                    intent.putExtra(getString(R.string.BEFORE_IMAGE_URL), this.imagePath);
                    intent.putExtra(getString(R.string.AFTER_IMAGE_URL), this.afterImageUrl);
                    startActivity(intent);
                }

                finish();
            } else
                if (Intrinsics.areEqual(type, "exposure_corrector")) {
                    {
                        Intent intent = new Intent(this, HDBeautyEditActivity.class);
                        intent.putExtra(getString(R.string.BEFORE_IMAGE_URL), this.imagePath);
                        intent.putExtra(getString(R.string.AFTER_IMAGE_URL), this.afterImageUrl);
                        // Only the exposure corrector branch forwards dataFrom, which is null when
                        // the launching intent had no DATAFROM extra.
                        intent.putExtra(getResources().getString(R.string.DATAFROM), dataFrom);
                        startActivity(intent);
                    }
                    finish();
                } else
                    if (Intrinsics.areEqual(type, "lowlight_enhancer")) {
                        // AILightEditActivity reads these two extras in its own onCreate.
                        Intent intent = new Intent(this, AILightEditActivity.class);
                        intent.putExtra(getString(R.string.BEFORE_IMAGE_URL), this.imagePath);
                        intent.putExtra(getString(R.string.AFTER_IMAGE_URL), this.afterImageUrl);
                        startActivity(intent);
                        finish();

                    }
        }

    }

    /** The result handler's retry: the request goes out again (or the offline dialog shows). */
    public final void retryProcess() {
        startProcessingIfAllowed();
    }

    /**
     * The request's result arrived (resultPath is set): the matching result screen opens with it as
     * the after image. The handler runs off the main thread, so the screen is opened on it.
     */
    public final void showResult() {
        runOnUiThread(() -> {
            // Copied first because openEditorByType reads afterImageUrl when it builds the intent.
            this.afterImageUrl = this.resultPath;
            openEditorByType();
        });
    }

    public final void startProcessingIfAllowed() {
        if (GalleryUtils.isInternetAvailable(this)) {
            // The request's start time is handed to the coroutine together with this activity.
            final long currentTimeMillis = System.currentTimeMillis();
            // launch returns at once; the API call runs on GalleryUtils.ioScope while onCreate
            // goes on to load the preview.
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AIEditApiCallCoroutine(this, currentTimeMillis, null));

        } else {
            // A dialog cannot be shown on the window of a finishing or destroyed activity, so when
            // offline on a closing screen nothing is shown.
            if (!isFinishing() && !isDestroyed()) {
                Dialog dialog = this.discardDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_aiedit_process, null, false);
        int i = R.id.aiEditProcessView;
        // Each lookup first sets i to the id it looks for, so if a view is missing, the exception
        // at the end names that id.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(i, inflate);
        if (linearLayoutCompat != null) {
            i = R.id.imgAi;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
            if (appCompatImageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // Slot order matters: onContentReady reads extra as the LinearLayoutCompat, and
                // the preview code reads payload as the image view.
                this.binding = new TypedHolder(25, constraintLayout, linearLayoutCompat, appCompatImageView);
                setContentView(this.binding.getRoot());

                ModelHolder aIEditViewModel = (ModelHolder) this.viewModelLazy.getValue();
                this.stateObserver  = new StateObserver(
                        this,
                        aIEditViewModel.payload
                );

                String strDiscard = getString(R.string.ai_discard_dialog_discard);
                String strCancel = getString(R.string.ai_discard_dialog_cancel);
                String strTitle = getString(R.string.ai_discard_dialog_title);
                String strDesc = getString(R.string.ai_discard_dialog_desc);
                // These checks throw if any string came back null before the strings reach the
                // dialog.
                Intrinsics.checkNotNull(strCancel);
                Intrinsics.checkNotNull(strDiscard);
                Intrinsics.checkNotNull(strDesc);
                Intrinsics.checkNotNull(strTitle);

                DialogButtonAction discardChangesDialog  = new DialogButtonAction(
                        this,1
                );

                 DialogButtonAction discardChangesDialog2  = new DialogButtonAction(
                        this,2
                );

                // Arguments go in the order cancel, discard, description, title, then two false
                // flags, then DialogButtonAction kinds 1 and 2 for the buttons.
                new DiscardChangesDialog(
                        this,
                        strCancel,
                        strDiscard,
                        strDesc,
                        strTitle,
                        false,
                        false,
                        discardChangesDialog,
                        discardChangesDialog2
                );


                DialogButtonAction mediaDialog  = new DialogButtonAction(
                        this,3
                );
                DialogButtonAction mediaDialog2 = new DialogButtonAction(
                        this,4
                );



                // Only this MediaDialog is kept in a field; its buttons use DialogButtonAction
                // kinds 3 and 4, and it is the dialog shown when offline.
                this.discardDialog = new MediaDialog(
                        this,
                        mediaDialog,
                        mediaDialog2
                );


                Intent intent = getIntent();
                String str = null;
                if (intent != null) {
                    str = intent.getStringExtra("image_path");
                }
                // A null intent or a missing extra leaves an empty path rather than null, so the
                // later File and putExtra calls never get null.
                if (str == null) {
                    str = "";
                }
                this.imagePath = str;
                Intent intent2 = getIntent();
                String intentAITYPE = intent2.getStringExtra(getResources().getString(R.string.AI_TYPE));

                // The same empty default for the type makes openEditorByType do nothing instead of
                // comparing against null.
                if (intentAITYPE == null) {
                    intentAITYPE = "";

                }
                this.aiType = intentAITYPE;
                getIntent().getBooleanExtra(getResources().getString(R.string.IS_PREMIUM), false);
                this.dataFrom = getIntent().getStringExtra(getString(R.string.DATAFROM));
                // The request is started once imagePath and aiType have been read from the intent.
                startProcessingIfAllowed();
                final TypedHolder aIEditProcessBinding = this.binding;
                if (aIEditProcessBinding != null) {
                    final AppCompatImageView appCompatImageView2 = (AppCompatImageView) aIEditProcessBinding.payload;
                    if (appCompatImageView2 != null) {
                        // override decodes the preview at 200 by 200 pixels, so a large photo is
                        // not loaded at full size for a small image.
                        File file = new File(this.imagePath);
                        ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(file)
                                .apply(((RequestOptions) new RequestOptions().override(200, 200))
                                        .transform(new ImageTransformation(2, 2)))
                                .apply(CacheOptions.DEFAULT)).into(appCompatImageView2);
                    }
                }
                return;
            }
        }
        // Reached only when a lookup failed, since success returns above; for example, if imgAi is
        // absent, i is R.id.imgAi and getResourceName gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


}
