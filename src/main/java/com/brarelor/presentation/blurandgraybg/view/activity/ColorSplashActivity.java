/*
 * Runs a colour-splash editor screen: it shows the image from the launching intent's file path,
 * loads it and builds a segmentation processor in the background, and lets the user preview
 * saturation changes before going on to the shared result screen. onCreate binds the views, reads
 * the intent extras, sets up the ruler, the banner ad and the click handlers, and starts
 * LoadColorSplashTask on an IO coroutine scope. The static helpers initMlKitModule,
 * applySaturation and scaleBitmapToFit take the activity as a parameter and work on its public
 * fields, so the task and callback classes can drive them. sourceBitmap, mlProcessor and
 * moduleInstallClient are shared state that onReleaseResources and onDestroy close, recycle and
 * clear. Every exit to the result screen goes through openResultScreen, which forwards the before
 * and after paths and the entry flags, then finishes this activity.
 */
package com.brarelor.presentation.blurandgraybg.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.rulerview.RulerView;
import face.detection.FaceModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.flow.MultiActionLambda;
import ad.display.AdDisplayHelper;
import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.crop.binding.CropPanelHolder;
import app.media.tasks.BitmapUtilsKt;
import app.segmentation.SegmenterFactory;
import ai.blurbg.tasks.ActivityRefHolder;
import ai.blurbg.tasks.ColorSplashAction;
import ai.blurbg.tasks.ColorSplashResultCallback;
import ai.blurbg.tasks.ColorSplashRunnable;
import ai.blurbg.tasks.LoadColorSplashTask;
import ai.blurbg.tasks.UnitSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.dispatch.DebugLog;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import app.concurrent.EventBus;
import app.gallery.event.GalleryAction;
import app.gallery.event.LoadingEvent;
import app.gallery.event.RetryEvent;
import app.filter.SaturationFilter;
import app.helper.ActivityHelper;
import androidx.activity.result.ActivityResultLauncher;
import app.matrixfilter.ColorMatrixFilter;
import app.segmenter.SegmenterSettings;
import app.prefs2.IntPref;
import app.remoteconfig2.RemoteConfigProvider;
import app.contract.LauncherContract;
import app.text.holder.BitmapHolder;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.binding2.EditorToolbarBinding;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import app.views.ViewFinder;

public final class ColorSplashActivity extends AdBaseActivity {
    /**
     * Set to 0 in the static initializer at the bottom of the class and not otherwise used in the
     * code shown here.
     */
    public static final int defaultScreenType;

    /**
     * View holder built in onCreate. Every access first checks it for null and throws an
     * uninitialized-property exception, so none of the static helpers may run before onCreate has
     * assigned it.
     */
    public CropPanelHolder binding;
    public boolean isPremium;

    /**
     * Full-size bitmap that applySaturation filters. It is owned here and recycled in onDestroy,
     * so no code should still hold it after the activity is destroyed.
     */
    public Bitmap sourceBitmap;

    /**
     * Starts at -1 and is set to 0 by initMlKitModule just before the module install check starts,
     * so -1 means the check has not begun.
     */
    public int installState = -1;

    /**
     * Created in onCreate and released and nulled in onReleaseResources. Nulling it makes a second
     * release call a no-op.
     */
    public ModuleInstallClient moduleInstallClient;

    /**
     * Segmentation processor created by initMlKitModule. Both failure paths and onReleaseResources
     * close it and set it to null, so a non-null value means it is still open.
     */
    public BitmapHolder mlProcessor;

    /**
     * aiType and filePath default to empty strings and are replaced in onCreate, where a missing
     * extra also becomes "". filePath is both the image shown at start and the "before" image
     * passed on. afterImageUrl is sent as the "after" image by openResultScreen.
     */
    public String aiType = "";
    public String filePath = "";
    public String dataFrom;
    public String afterImageUrl = "";

    /**
     * Width limit for scaleBitmapToFit, read from the stored screen-width preference in onCreate.
     * It stays 0 when no preference object is available.
     */
    public int maxWidth;

    /**
     * Height limit for scaleBitmapToFit. It is recomputed on each call from the top bar's height,
     * less a banner allowance when ads are shown.
     */
    public int availableHeight;
    public MediaDialog dialog;
    /**
     * Original width and height of the last bitmap passed to scaleBitmapToFit, recorded before
     * scaling. It starts as 0 by 0.
     */
    public ActivityHelper scaledSize=new ActivityHelper(0,0);
    /**
     * Set in onCreate when the intent says the screen was opened from a deep link or a
     * notification. It is never set back to false here.
     */
    public boolean openedFromExternal;
    /**
     * Cleared by openResultScreen just before it leaves this screen.
     */
    public boolean resultPending;

    /**
     * Both launchers share one callback class and are told apart by the second argument, 0 or 1.
     * They are created as field initializers during construction and unregistered in
     * onReleaseResources.
     */
    public final ActivityResultLauncher pickImageLauncher=(ActivityResultLauncher) registerLauncher(new LauncherContract(),new ColorSplashResultCallback(this,0));
    public final ActivityResultLauncher saveImageLauncher=(ActivityResultLauncher) registerLauncher(new LauncherContract(),new ColorSplashResultCallback(this,1));

    /**
     * Builds the segmentation processor and hands it to ModuleInstaller together with two
     * callbacks, which take over once the install check finishes. Out-of-memory and other failures
     * share the same cleanup, but only an out-of-memory error also closes the screen.
     */
    public static final void initMlKitModule(ColorSplashActivity activity) {
        try {
            // Both the confidence mask and the category mask are turned on before the options are
            // built, so the processor is created with both outputs.
            SegmenterSettings segmenterSettings = new SegmenterSettings();
            segmenterSettings.confidenceMaskEnabled = true;
            segmenterSettings.categoryMaskEnabled = true;
            // The processor is stored on the activity before the install call, so the catch blocks
            // and onReleaseResources can close it even if checkAndInstall throws.
            BitmapHolder segmenter = activity.mlProcessor= SegmenterFactory.create(new SegmenterOptionsBuilder(segmenterSettings));
            // Moves installState from -1 to 0 to show that the install path has started.
            activity.installState=0;
            ModuleInstaller.checkAndInstall(activity,segmenter,new ColorSplashAction(activity,3),new ColorSplashRunnable(activity,0));
        }catch (OutOfMemoryError unused) {
            // Out-of-memory path: close and drop the processor, hide the progress view, show the
            // module error toast and finish the activity, because the screen cannot go on without
            // a processor.
            System.out.println((Object) unused.getMessage());
            BitmapHolder bitmapHolder=activity.mlProcessor;
            if (bitmapHolder!=null) {
                bitmapHolder.close();
            }
            // Setting the field to null after close keeps onReleaseResources from closing the same
            // processor a second time.
            activity.mlProcessor=null;
            CropPanelHolder cropPanelHolder=activity.binding;
            if (cropPanelHolder==null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view=cropPanelHolder.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
            // 8 is View.GONE, so the spinner disappears instead of running forever after the
            // failure.
            view.setVisibility(8);
            String errorMsg= activity.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
            GalleryUtils.showToast(activity,errorMsg);
            AdBaseActivity.finishActivity(activity);
        }catch (Exception unused){
            // Any other exception gets the same cleanup and toast, but the activity stays open and
            // the user can still leave through the close or back controls.
            System.out.println((Object) unused.getMessage());
            BitmapHolder bitmapHolder=activity.mlProcessor;
            if (bitmapHolder!=null) {
                bitmapHolder.close();
            }
            activity.mlProcessor=null;
            CropPanelHolder cropPanelHolder=activity.binding;
            if (cropPanelHolder==null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view=cropPanelHolder.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
            view.setVisibility(8);
            String str=activity.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            GalleryUtils.showToast(activity,str);
        }
    }

    /**
     * Acts on the paywall screen-type extra, which reads as 0 when it is absent. With 0 the result
     * screen opens only if the user is ad-free. With 1 it always opens. With 2 the activity
     * finishes. Any other value does nothing. For example, an intent without the extra for a user
     * who is not ad-free gives 0, the ad-free check fails, and nothing happens. A null intent
     * leaves num null, and nothing happens either.
     */
    @Override
    public final void handleIntent(Intent intent) {
        Integer num=null;
        if (intent!=null) {
            // getIntExtra never returns null, so num is null only when there was no intent at all.
            num=intent.getIntExtra(getString(R.string.intent_key_for_paywall_screen_type),0);
        }
        if (num!=null&&num.intValue()==0) {
            if (GalleryUtils.isAdFree2(this)) {
                openResultScreen();
            }
        }else if (num!=null&&num.intValue()==1) {
            openResultScreen();
        }else {
            // The last branch is reached for every value other than 0 and 1, but only 2 closes the
            // screen.
            if (num!=null&&num.intValue()==2) {
                finish();
            }
        }
    }

    /**
     * Only a RetryEvent leads anywhere, straight to the result screen. Other gallery actions are
     * ignored.
     */
    @Override
    public final void onEventReceived(GalleryAction action) {
        Intrinsics.checkNotNullParameter(action, "event");
        if (action instanceof RetryEvent) {
            openResultScreen();
        }
    }

    /**
     * Builds a one-filter chain with f as the filter's strength, runs it over sourceBitmap, and
     * shows the output in the binding's rotateButton image view. The source bitmap is not
     * replaced, so each call starts again from the original and calls do not build on each other.
     */
    public static final void applySaturation(ColorSplashActivity activity, float f) {
        try {
            SaturationFilter photoFilter=new SaturationFilter(activity);
            // identity colour matrix, the saturation comes from f
            photoFilter.addFilter(new ColorMatrixFilter(f,new float[]{1.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f},0));
            // apply returns a new bitmap for display, and sourceBitmap stays the input for the
            // next call.
            Bitmap result=photoFilter.apply(activity.sourceBitmap);
            CropPanelHolder cropPanelHolder=activity.binding;
            if (cropPanelHolder==null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            cropPanelHolder.rotateButton.setImageBitmap(result);
        }catch (OutOfMemoryError unused) {
            // Errors are printed and swallowed, so on failure the view keeps the previous preview
            // and the caller gets no signal.
            System.out.println((Object) unused.getMessage());
        }catch (Exception unused){
            System.out.println((Object) unused.getMessage());
        }
    }

    /**
     * Posts a LoadingEvent on the shared event bus first, then shows a DiscardChangesDialog with
     * empty texts. Its confirm action is ColorSplashRunnable with code 5.
     */
    @Override
    public final void onContentReady() {
        // Posting before showing the dialog means subscribers get the event even if the dialog
        // fails to show.
        EventBus.getInstance().post(new LoadingEvent());
        new DiscardChangesDialog(this,"","","","",false,false,new ColorSplashRunnable(this,5), UnitSupplier.TWO).show();
    }

    /**
     * Frees every resource the screen holds: the dialog, both result launchers, the module
     * installer, the module install client, and the segmentation processor. Each one is nulled or
     * released so that a repeat call does no harm.
     */
    @Override
    public final void onReleaseResources() {
        // dialog is dismissed only while it is showing, but the reference is cleared in both cases
        // so a dismissed dialog is not kept.
        Dialog dialog=this.dialog;
        if (dialog!=null) {
            if (dialog.isShowing()) {
                Dialog dialog2=this.dialog;
                if (dialog2!=null) {
                    dialog2.dismiss();
                }
            }
            this.dialog=null;
        }
        // Unregistered launchers can no longer deliver results to this activity's callbacks.
        this.pickImageLauncher.unregister();
        this.saveImageLauncher.unregister();
        // The installer's shared state is released before the client's modules, and both come
        // before the processor is closed.
        ModuleInstaller.release();
        ModuleInstallClient moduleInstallClient=this.moduleInstallClient;
        if (moduleInstallClient!=null) {
            moduleInstallClient.releaseModules();
        }
        this.moduleInstallClient=null;
        // Closing the processor here matches the cleanup in initMlKitModule. Because the field is
        // nulled afterwards, a close that already happened there is not repeated.
        BitmapHolder bitmapHolder=this.mlProcessor;
        if (bitmapHolder!=null) {
            bitmapHolder.close();
        }
        this.mlProcessor=null;
    }

    /**
     * Returns a copy of bitmap scaled to fit maxWidth by availableHeight, using
     * BitmapUtilsKt.computeScaledSize. It also records the original size in scaledSize and
     * recomputes availableHeight as a side effect. The input bitmap is neither recycled nor
     * changed.
     */
    public static final Bitmap scaleBitmapToFit(ColorSplashActivity activity, Bitmap bitmap) {
        // The original dimensions are saved before scaling so later code can map back from the
        // display size.
        activity.scaledSize=new ActivityHelper(bitmap.getWidth(),bitmap.getHeight());
        CropPanelHolder cropPanelHolder=activity.binding;
        if (cropPanelHolder==null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The height comes from the laid-out top bar. Before layout it is 0, and the scaled size
        // is then computed against a height of 0.
        activity.availableHeight=cropPanelHolder.topBar.getHeight();
        try {
            if (!GalleryUtils.isAdFree2(activity)) {
                int i3=activity.availableHeight;
                // When ads are shown and the height is above 50 px, the _50sdp dimension is
                // subtracted to leave room for the banner. For example, 1200 px with a 150 px
                // dimension gives 1050. A height of 50 px or less is kept as it is.
                activity.availableHeight=i3>50?i3-((int) activity.getResources().getDimension(R.dimen._50sdp)):i3;
            }
        } catch (Exception e3) {
            System.out.println((Object) e3.getMessage());
        }
        // computeScaledSize returns the target width and height as a pair of numbers, read below
        // as first and second.
        kotlin.Pair ih=BitmapUtilsKt.computeScaledSize(bitmap.getWidth(),bitmap.getHeight(),activity.maxWidth,activity.availableHeight);
        // The false filter flag asks for unfiltered scaling, which is faster but can look blockier
        // than filtered scaling.
        Bitmap scaledBitmap=Bitmap.createScaledBitmap(bitmap,((Number) ih.getFirst()).intValue(),((Number) ih.getSecond()).intValue(),false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
        return scaledBitmap;
    }

    /**
     * Opens the result screen with filePath as the before image, afterImageUrl as the after image,
     * dataFrom and aiType. It copies the deep-link and notification flags from this activity's own
     * intent, each false when absent. It then clears resultPending and finishes through the base
     * class helper.
     */
    public final void openResultScreen() {
        startActivity(new Intent(this,AiToolsResultSaveActivity.class).putExtra(getResources().getString(R.string.BEFORE_IMAGE_URL),filePath).putExtra(getResources().getString(R.string.AFTER_IMAGE_URL),afterImageUrl).putExtra(getResources().getString(R.string.DATAFROM),dataFrom).putExtra(getString(R.string.AI_TYPE),aiType).putExtra(getResources().getString(R.string.IS_FROM_DEEPLINK),getIntent().getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK),false)).putExtra(getResources().getString(R.string.IS_FROM_NOTIFICATION),getIntent().getBooleanExtra(getString(R.string.IS_FROM_NOTIFICATION),false)));
        // The flag is cleared before finishing, so a pending result is not handled again while
        // this activity is closing.
        this.resultPending=false;
        AdBaseActivity.finishActivity(this);
    }

    /**
     * Passes null to AdBaseActivity, which is the only constructor argument this screen gives its
     * base class.
     */
    public  ColorSplashActivity() {
        super(null);
    }

    /**
     * Inflates the layout and looks up each required view by ID, building CropPanelHolder from
     * them. Then it reads the intent extras, sets up the ruler, the banner or its hidden
     * container, the module install client and the click handlers, and starts the background load.
     * If any view is missing, it throws before any of this setup runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is set before inflation, so the layout is inflated for the orientation that
        // setupOrientation sets.
        GalleryUtils.setupOrientation(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_color_splash, null, false);

        // i2 always holds the ID of the lookup in progress. If a lookup returns null, the code
        // drops to the end of the method and i2 names that view in the exception. For example, if
        // lottieProgress is absent, the message ends with its resource name.
        int i2 = R.id.BlurAndGrayClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewFinder.findChildView(R.id.BlurAndGrayClose, inflate);
        if (appCompatImageView != null) {
            i2 = R.id.blurAndGrayImageLayout;
            RelativeLayout relativeLayout = (RelativeLayout)ViewFinder.findChildView(R.id.blurAndGrayImageLayout, inflate);
            if (relativeLayout != null) {
                i2 = R.id.blurAndGrayLay;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewFinder.findChildView(R.id.blurAndGrayLay, inflate);
                if (linearLayoutCompat != null) {
                    i2 = R.id.blurAndGrayRuler;
                    RulerView rulerView = (RulerView)ViewFinder.findChildView(R.id.blurAndGrayRuler, inflate);
                    if (rulerView != null) {
                        i2 = R.id.blurAndGrayRulerText;
                        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewFinder.findChildView(R.id.blurAndGrayRulerText, inflate);
                        if (appCompatTextView != null) {
                            i2 = R.id.blurAndGraySave;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewFinder.findChildView(R.id.blurAndGraySave, inflate);
                            if (appCompatImageView2 != null) {
                                i2 = R.id.blurAndGrayText;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewFinder.findChildView(R.id.blurAndGrayText, inflate);
                                if (appCompatTextView2 != null) {
                                    i2 = R.id.imageObject;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView)ViewFinder.findChildView(R.id.imageObject, inflate);
                                    if (appCompatImageView3 != null) {
                                        i2 = R.id.imageView;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView)ViewFinder.findChildView(R.id.imageView, inflate);
                                        if (appCompatImageView4 != null) {
                                            i2 = R.id.llMainLayout;
                                            RelativeLayout relativeLayout2 = (RelativeLayout)ViewFinder.findChildView(R.id.llMainLayout, inflate);
                                            if (relativeLayout2 != null) {
                                                i2 = R.id.lottieProgress;
                                                LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewFinder.findChildView(R.id.lottieProgress, inflate);
                                                if (lottieAnimationView != null) {
                                                    i2 = R.id.pbGrayScaleBg;
                                                    ProgressBar progressBar = (ProgressBar)ViewFinder.findChildView(R.id.pbGrayScaleBg, inflate);
                                                    if (progressBar != null) {
                                                        i2 = R.id.progressBar;
                                                        FrameLayout frameLayout = (FrameLayout)ViewFinder.findChildView(R.id.progressBar, inflate);
                                                        if (frameLayout != null) {
                                                            i2 = R.id.rl_banner_ad;
                                                            View viewById2 = ViewFinder.findChildView(R.id.rl_banner_ad, inflate);
                                                            if (viewById2 != null) {
                                                                ViewState bind = ViewState.bind(viewById2);
                                                                i2 = R.id.toolBarLayout;
                                                                View viewById3 = ViewFinder.findChildView(R.id.toolBarLayout, inflate);
                                                                if (viewById3 != null) {
                                                                    EditorToolbarBinding bind2 = EditorToolbarBinding.bind(viewById3);
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                    // The banner-ad and toolbar views are wrapped in
                                                                    // their own bindings before they go into the holder.
                                                                    // The root is cast to RelativeLayout, so the
                                                                    // layout's root must be one.
                                                                    CropPanelHolder binding = new CropPanelHolder(relativeLayout3, appCompatImageView, relativeLayout, rulerView, appCompatTextView, appCompatImageView2, appCompatTextView2, appCompatImageView3, appCompatImageView4, relativeLayout2, lottieAnimationView, progressBar, frameLayout, bind, bind2, 1);
                                                                    this.binding = binding;

                                                                    // setContentView runs only after every lookup has
                                                                    // succeeded, so a half-bound screen is never shown.
                                                                    setContentView(relativeLayout3);
                                                                    CropPanelHolder cropPanelHolder=this.binding;
                                                                    if (cropPanelHolder==null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    EditorToolbarBinding editorToolbarBinding=cropPanelHolder.touchListener;
                                                                    View saveButtonView=editorToolbarBinding.saveButton;
                                                                    Intrinsics.checkNotNullExpressionValue(saveButtonView, "saveBtn");
                                                                    // 0 is View.VISIBLE. The toolbar save button is
                                                                    // shown with the "next" label, and its click handler
                                                                    // is attached further down.
                                                                    saveButtonView.setVisibility(0);
                                                                    editorToolbarBinding.titleText.setText(getResources().getString(R.string.color_splash));
                                                                    cropPanelHolder.valueText.setText(getResources().getString(R.string.color_splash));
                                                                    editorToolbarBinding.saveButton.setText(getString(R.string.next));

                                                                    // A missing AI type or file path becomes "", so
                                                                    // openResultScreen never puts null into these two
                                                                    // extras. dataFrom below has no default and may stay
                                                                    // null.
                                                                    String stringExtra = getIntent().getStringExtra(this.getResources().getString(R.string.AI_TYPE));
                                                                    if (stringExtra == null) {
                                                                        stringExtra = "";
                                                                    }

                                                                    this.aiType = stringExtra;
                                                                    String stringExtra2 = getIntent().getStringExtra(this.getResources().getString(R.string.FILE_PATH));
                                                                    this.filePath = stringExtra2 != null ? stringExtra2 : "";


                                                                    // isPremium is read here, but ad decisions in this
                                                                    // class use GalleryUtils.isAdFree2 instead.
                                                                    this.dataFrom = this.getIntent().getStringExtra(
                                                                            this.getResources().getString(R.string.DATAFROM));
                                                                    this.isPremium = this.getIntent().getBooleanExtra(
                                                                            this.getResources().getString(R.string.IS_PREMIUM),
                                                                            false);

                                                                    CropPanelHolder cropPanelHolder2 = this.binding;
                                                                    if (cropPanelHolder2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }


                                                                    AppCompatImageView appCompatImageView5 = cropPanelHolder2.rotateButton;
                                                                    Uri fromFile = Uri.fromFile(
                                                                            new File(this.filePath));

                                                                    // The file is shown straight from its path as a
                                                                    // quick preview while the background task loads the
                                                                    // bitmap. An empty path gives a URI for an empty
                                                                    // file name.
                                                                    appCompatImageView5.setImageURI(fromFile);

                                                                    CropPanelHolder cropPanelHolder4 = this.binding;
                                                                    if (cropPanelHolder4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    RulerView rulerView2 = cropPanelHolder4.ruler;
                                                                    // The ruler runs from 0 to 25, starts at its maximum
                                                                    // of 25, and takes no touch input at first.
                                                                    rulerView2.setMinValue(0);
                                                                    CropPanelHolder cropPanelHolder5 = this.binding;
                                                                    if (cropPanelHolder5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    RulerView rulerView3 = cropPanelHolder5.ruler;
                                                                    rulerView3.setMaxValue(25);
                                                                    CropPanelHolder cropPanelHolder6 = this.binding;
                                                                    if (cropPanelHolder6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    RulerView rulerView4 = cropPanelHolder6.ruler;
                                                                    rulerView4.setValue(25);
                                                                    CropPanelHolder cropPanelHolder7 = this.binding;
                                                                    if (cropPanelHolder7 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    RulerView rulerView5 = cropPanelHolder7.ruler;
                                                                    // Touch is turned off here, so the ruler listener
                                                                    // set at the end of onCreate gets no user changes
                                                                    // until something turns touch back on.
                                                                    rulerView5.setTouchEnable(false);

                                                                    IntPref screenWith = this.getPreferenceStore().getScreenWidth();
                                                                    // A missing screen-width preference leaves maxWidth
                                                                    // at 0, and scaleBitmapToFit then has a width limit
                                                                    // of 0.
                                                                    this.maxWidth = screenWith != null ? screenWith.read(0) : 0;

                                                                    boolean deeplink = this.getIntent().getBooleanExtra(
                                                                            getString(R.string.IS_FROM_DEEPLINK),
                                                                            false);

                                                                    boolean tempNoti = this.getIntent().getBooleanExtra(
                                                                            getString(R.string.IS_FROM_NOTIFICATION),
                                                                            false);
                                                                    // Either entry flag is enough to mark the screen as
                                                                    // opened from outside. The same flags are read again
                                                                    // and forwarded by openResultScreen.
                                                                    if (deeplink || tempNoti) {
                                                                        this.openedFromExternal = true;
                                                                    }
                                                                    // Users who are not ad-free get a banner in the ad
                                                                    // container. For ad-free users the container's root
                                                                    // is hidden, and scaleBitmapToFit then keeps the
                                                                    // full top-bar height.
                                                                    if (!GalleryUtils.isAdFree2(this)) {

                                                                        String resString = this.getResources().getString(R.string.AI_PROCESSING_COLOR_SPLASH_EVENT);
                                                                        String resString2 = this.getResources().getString(R.string.BANNER_AI_ID_EVENT);
                                                                        String string = this.getResources().getString(R.string.enable_banner_ai);

                                                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                                                                        // Whether the banner is turned on comes from remote
                                                                        // config under the enable_banner_ai key, and the
                                                                        // value is logged before loading.
                                                                        boolean firebaseConfigBoolean =
                                                                                RemoteConfigProvider.getRemoteConfig().getBoolean(string);

                                                                        DebugLog.log(
                                                                                "getFirebaseConfigBoolean: ", string, " : ", firebaseConfigBoolean,
                                                                                "message");

                                                                        CropPanelHolder cropPanelHolder3 = this.binding;
                                                                        if (cropPanelHolder3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }

                                                                        FrameLayout adContainer = (FrameLayout) cropPanelHolder3.aspectHelper.adContainer;
                                                                        Intrinsics.checkNotNull(resString);
                                                                        Intrinsics.checkNotNull(adContainer);
                                                                        Intrinsics.checkNotNull(resString2);
                                                                        // The container and both event strings are checked
                                                                        // non-null before the call. The two
                                                                        // ColorSplashRunnable instances with codes 2 and 3
                                                                        // are the callbacks given to the banner loader.
                                                                        AdDisplayHelper.loadBannerAd(this, resString, null, false,
                                                                                firebaseConfigBoolean, adContainer, false, resString2, false, false,
                                                                                new ColorSplashRunnable(this, 2),
                                                                                new ColorSplashRunnable(this, 3), 844);

                                                                    } else {

                                                                        CropPanelHolder cropPanelHolder3 = this.binding;
                                                                        if (cropPanelHolder3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }

                                                                        View relativeLayout5 = (RelativeLayout) cropPanelHolder3.aspectHelper.root;
                                                                        Intrinsics.checkNotNullExpressionValue(relativeLayout5, "getRoot(...)");

                                                                        // 8 is View.GONE, so the ad area takes up no space
                                                                        // for ad-free users.
                                                                        relativeLayout5.setVisibility(8);
                                                                    }

                                                                    // The client is created before the load task starts,
                                                                    // so the install path has it when it runs, and
                                                                    // onReleaseResources can release it later.
                                                                    this.moduleInstallClient = FaceModuleInstall.getClient(this);

                                                                    // LoadColorSplashTask runs on the IO scope, so
                                                                    // reading and processing the image happen off the
                                                                    // main thread while the rest of onCreate carries on.
                                                                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadColorSplashTask(this, null));

                                                                    CropPanelHolder cropPanelHolder2a = this.binding;
                                                                    if (cropPanelHolder2a == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    View progressBar2 = cropPanelHolder2a.progressBar;
                                                                    Intrinsics.checkNotNullExpressionValue(progressBar2, "pbGrayScaleBg");
                                                                    // The progress view is shown right after the task
                                                                    // starts. initMlKitModule hides it again on failure.
                                                                    progressBar2.setVisibility(0);

                                                                    CropPanelHolder binding_final = this.binding;
                                                                    if (binding_final == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    EditorToolbarBinding editorToolbarBinding_final = binding_final.touchListener;

                                                                    AppCompatImageView appCompatImageView_final = editorToolbarBinding_final.backButton;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView_final, "backBtn");

                                                                    // The back button, the close button and the toolbar
                                                                    // save button each get a ColorSplashAction with
                                                                    // their own code: 4, 5 and 6.
                                                                    GalleryUtils.setOnClickAction(appCompatImageView_final,
                                                                            new ColorSplashAction(this, 4));

                                                                    AppCompatImageView appCompatImageView_final2 = binding_final.closeButton;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView_final2, "BlurAndGrayClose");

                                                                    GalleryUtils.setOnClickAction(appCompatImageView_final2,
                                                                            new ColorSplashAction(this, 5));

                                                                    AppCompatTextView appCompatTextView2_final = editorToolbarBinding_final.saveButton;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2_final, "saveBtn");

                                                                    GalleryUtils.setOnClickAction(appCompatTextView2_final,
                                                                            new ColorSplashAction(this, 6));

                                                                    AppCompatImageView appCompatImageView_final3 = binding_final.saveImage;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView_final3, "blurAndGraySave");

                                                                    // The save-image button's handler is given the
                                                                    // binding rather than the activity, so it acts on
                                                                    // the holder's views.
                                                                    GalleryUtils.setOnClickAction(appCompatImageView_final3,
                                                                            (kotlin.jvm.functions.Function1) new MultiActionLambda(binding_final, 11));

                                                                    ActivityRefHolder atomicRef = new ActivityRefHolder(this, 1);

                                                                    // Ruler changes go to ActivityRefHolder, which is
                                                                    // given this activity and code 1.
                                                                    binding_final.ruler.setOnRulerValueChangeListener(atomicRef);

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
        // Reached only when a lookup failed. getResourceName turns the ID held in i2 into a
        // readable name for the exception message.
        String missingViewMessage = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(missingViewMessage);
    }

    /**
     * ViewFinder is released first, then sourceBitmap is recycled and nulled, and only then does
     * the base class tear down.
     */
    @Override
    public final void onDestroy() {
        ViewFinder.release(this);
        Bitmap bitmap=this.sourceBitmap;
        // The isRecycled check stops a bitmap that was already recycled elsewhere from being
        // recycled twice.
        if (bitmap!=null&&!bitmap.isRecycled()) {
            Bitmap bitmap2=this.sourceBitmap;
            if (bitmap2!=null) {
                bitmap2.recycle();
            }
        }
        // Nulling the field means later access sees no bitmap instead of a recycled one.
        this.sourceBitmap=null;
        super.onDestroy();
    }

    /**
     * ViewFinder is attached again on every resume, which matches the release in onDestroy.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.attach(this);
    }

    static {
        // The only place defaultScreenType gets its value.
        defaultScreenType = 0;
    }
}
