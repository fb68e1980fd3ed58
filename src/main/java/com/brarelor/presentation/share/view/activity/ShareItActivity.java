/*
 * Shows a finished image in a share screen, sends it to a chosen app and tracks two caption-rating
 * toggles whose icons follow two boolean flags. onCreate binds the layout, which must happen
 * before anything calls getBinding. It then reads the image path and other values from the
 * launching intent, loads a rounded preview and attaches click handlers. shareToApp sends the
 * image to one installed package through a FileProvider URI, or runs a fallback action when that
 * package is missing. Event-bus events and caption results from outside update the flags and
 * icons. onConfigurationChanged re-applies colours, tints and icons, choosing light or dark system
 * bars from the night-mode bits.
 */
package com.brarelor.presentation.share.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.ads.splash.AdBaseActivity;
import app.binding.MainLayoutBinding;
import app.concurrent.EventBus;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Triple;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.event.EnabledEvent;
import app.gallery.event.GalleryAction;
import app.gallery.event.LoadingEvent;
import app.gallery.event.SavePathEvent;
import app.flow.MultiActionLambda;
import app.gallery.task.GalleryUtils;
import app.graphics.DrawableTint;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.camera.ViewModelProducer;
import app.share.action.EmptyTextToast;
import app.share.action.ShareClickHandler;
import app.share.action.ShareSetupLambda;
import app.share.ShareSuspendLambda;
import app.share.action.ShareTargetAction;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.PathUtils.EventNameBuilder;
import app.ai.cartoon.ShareContext;
import app.views.ViewFinder;

import org.json.JSONObject;

public final class ShareItActivity extends AdBaseActivity {
    /**
     * Set once in onCreate after every required view is found; until then getBinding throws an
     * uninitialized-property exception instead of returning null.
     */
    public MainLayoutBinding binding;

    /**
     * Rating flags; the click handlers, onEventReceived, handleCaptionResult and
     * onConfigurationChanged read or write them to pick icon variants.
     */
    public boolean badQualitySelected;
    public boolean goodQualitySelected = true;
    public boolean isProcessing;

    /**
     * Absolute path of the image to preview and share; an empty string when the intent has no such
     * extra, never null.
     */
    public String imagePath = "";

    public String filePath = "";

    public String aiType = "";

    public String aiSubType = "";

    public String packId = "";

    /**
     * Read from the intent in onCreate, with 0 when the intent or the extra is absent.
     */
    public int avatarIndex;

    /**
     * Built with Kotlin's default synchronized lazy, so ShareSetupLambda.DEFAULT runs at most
     * once, on the first getValue in onSetupComplete.
     */
    public final Lazy shareMode$delegate;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads;
     * the main-thread lifecycle callbacks that read it satisfy this.
     */
    public final Lazy viewModel$delegate;
    /** The view model's lazy under the name the screen's actions read. */
    public final Lazy viewModel;

    /**
     * Both lazies are only wrapped here; neither initializer runs until its first getValue.
     */
    public ShareItActivity() {
        super(null);
        this.shareMode$delegate = kotlin.LazyKt.lazy(ShareSetupLambda.DEFAULT);
        this.viewModel$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 12));
        this.viewModel = this.viewModel$delegate;
    }

    public final MainLayoutBinding getBinding() {
        MainLayoutBinding mainLayoutBinding = binding;
        if (mainLayoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return mainLayoutBinding;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MainLayoutBinding binding = getBinding();

        // Only platform level 26 gets -1 (SCREEN_ORIENTATION_UNSPECIFIED); every other level is
        // locked to 1 (portrait).
        if (Build.VERSION.SDK_INT == 26) {
            setRequestedOrientation(-1);
        } else {
            setRequestedOrientation(1);
        }
        // Masks uiMode with UI_MODE_NIGHT_MASK (0x30 = 48) and compares with UI_MODE_NIGHT_YES
        // (0x20 = 32); a night value of 0x10 gives false and so light bars.
        boolean isDarkMode = (getResources().getConfiguration().uiMode & 48) == 32;

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The window's insets controller (androidx picks the form for the platform level).
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // 7 sets the WindowInsetsCompat type bits statusBars (1), navigationBars (2) and
        // captionBar (4), so all three are made visible.
        controller.show(7);
        // Light-appearance bars draw dark icons, so they are turned on only outside night mode to
        // keep icons readable on the background colour.
        controller.setAppearanceLightStatusBars(!isDarkMode);
        controller.setAppearanceLightNavigationBars(!isDarkMode);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.backgroundColor));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.backgroundColor));

        RelativeLayout root = binding.getRootLayout();
        GalleryUtils.setBackgroundColorRes(R.color.backgroundColor, root);

        Toolbar toolbarLayout = (Toolbar) binding.toolbar;
        GalleryUtils.setBackgroundColorRes(R.color.backgroundColor, toolbarLayout);

        ((AppCompatTextView) binding.titleText).setTextColor(getColor(R.color.titleColor));
        ((AppCompatTextView) binding.subtitleText).setTextColor(getColor(R.color.black));
        ((AppCompatTextView) binding.footerText).setTextColor(getColor(R.color.black));


        ((RelativeLayout) binding.fourthPanel).setBackground(ContextCompat.getDrawable(this, R.drawable.share_it_icon_background));
        ((RelativeLayout) binding.firstPanel).setBackground(ContextCompat.getDrawable(this, R.drawable.share_it_icon_background));
        ((RelativeLayout) binding.secondPanel).setBackground(ContextCompat.getDrawable(this, R.drawable.share_it_icon_background));
        ((RelativeLayout) binding.thirdPanel).setBackground(ContextCompat.getDrawable(this, R.drawable.share_it_icon_background));

        // Each icon is fetched again and tinted through getTintedDrawable so the new
        // configuration's resources and colours take effect.
        Drawable backButtonDrawable = getTintedDrawable(R.drawable.caption_tool_bar_image,R.color.black);
        binding.backImage.setImageDrawable(backButtonDrawable);
        Drawable whatsappDrawable = getTintedDrawable(R.drawable.ic_whats_app,R.color.black);
        ((AppCompatImageView) binding.topBar).setImageDrawable(whatsappDrawable);
        Drawable facebookDrawable = getTintedDrawable(R.drawable.ic_facebook_share_it,R.color.black);
        binding.facebookImage.setImageDrawable(facebookDrawable);
        Drawable instaDrawable = getTintedDrawable(R.drawable.ic_instra,R.color.black);
        ((AppCompatImageView) binding.overlayView).setImageDrawable(instaDrawable);
        Drawable otherDrawable = getTintedDrawable(R.drawable.ic_share_other,R.color.black);
        ((AppCompatImageView) binding.dividerView).setImageDrawable(otherDrawable);
        // The inverted test means the _click variant is chosen only when goodQualitySelected is
        // false, while the bad icon below takes _click when badQualitySelected is true.
        Drawable goodQualityIcon = !goodQualitySelected ? getTintedDrawable(R.drawable.img_caption_good_quality_click, R.color.img_caption_good_quality_click) : getTintedDrawable(R.drawable.img_caption_good_quality, R.color.img_caption_good_quality);
        binding.deleteImage.setImageDrawable(goodQualityIcon);
        Drawable badQualityIcon = badQualitySelected ? getTintedDrawable(R.drawable.img_caption_bad_quality_click, R.color.img_caption_good_quality_click) : getTintedDrawable(R.drawable.img_caption_bad_quality, R.color.img_caption_good_quality);
        binding.shareImage.setImageDrawable(badQualityIcon);

    }

    /**
     * Returns the drawable tinted with the colour resource. It is mutated first so the tint does
     * not spread to other drawables sharing the same constant state. Null comes back only when the
     * icon resource yields no drawable.
     */
    public final Drawable getTintedDrawable(int iconId , int colorValue) {
        Drawable drawable = ContextCompat.getDrawable(this, iconId);
        Drawable mutated = null;
        if ( drawable != null) {
            mutated = drawable.mutate();
        }
        if (mutated != null) {
            DrawableTint.setTint(mutated , ContextCompat.getColor(this, colorValue));
        }

        // mutate never returns null for a non-null drawable, so this is the tinted copy whenever a
        // drawable was found.
        return  (mutated != null ? mutated : drawable);
    }

    @Override
    public final void onCleanup() {
        // The first read here forces the non-synchronized view-model lazy.
        ShareContext viewModel = (ShareContext) viewModel$delegate.getValue();
        MultiActionLambda action = new MultiActionLambda(viewModel, 5);
        // A fresh Koin module is filled by the lambda with the view model and then loaded into the
        // global Koin context.
        Module key = new Module(false);
        action.invoke(key);
        DefaultContextExtKt.loadKoinModules(key);
    }

    @Override
    public final void onContentReady() {
        // Loading is posted before the save path, so bus subscribers see them in that order; the
        // path is whatever onCreate stored, possibly "".
        EventBus.getDefault().post(new LoadingEvent());
        EventBus.getDefault().post(new SavePathEvent(imagePath));
        Intent intent = getIntent();
        // GalleryUtils decides from the launching intent what happens next, with the
        // ShareTargetAction as its callback.
        GalleryUtils.checkLaunchSource(this, intent, new ShareTargetAction(this, 4));
    }

    @Override
    public final void onSetupComplete() {
        // Only forces the share-mode lazy so its initializer runs now; the value itself is
        // discarded.
        shareMode$delegate.getValue();
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // Only EnabledEvent is handled; any other GalleryAction is ignored.
        if (event instanceof EnabledEvent) {
            boolean enabled = ((EnabledEvent) event).enabled;
            badQualitySelected = enabled;
            // Turning the bad rating on also resets the good one to its plain icon and sets
            // goodQualitySelected to true; turning it off changes only the bad icon.
            if (enabled) {
                getBinding().shareImage.setImageResource(R.drawable.img_caption_bad_quality_click);
                goodQualitySelected = true;
                getBinding().deleteImage.setImageResource(R.drawable.img_caption_good_quality);
            } else {
                getBinding().shareImage.setImageResource(R.drawable.img_caption_bad_quality);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent so that setContentView below attaches the root view.
        View root = layoutInflater.inflate(R.layout.activity_share_it, null, false);
        int missingId = R.id.backBtn;
        // Each lookup that finds no view leaves the block and reports that view's id
        bind:
        {
            missingId = R.id.backBtn;
            AppCompatImageView backBtn = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backBtn, root);
            if (backBtn == null) {
                break bind;
            }
            missingId = R.id.feedback_view;
            ConstraintLayout feedbackView = (ConstraintLayout) ViewFinder.findChildViewById(R.id.feedback_view, root);
            if (feedbackView == null) {
                break bind;
            }
            missingId = R.id.img_bad_quality;
            AppCompatImageView imgBadQuality = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_bad_quality, root);
            if (imgBadQuality == null) {
                break bind;
            }
            missingId = R.id.img_facebook;
            AppCompatImageView imgFacebook = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_facebook, root);
            if (imgFacebook == null) {
                break bind;
            }
            missingId = R.id.img_good_quality;
            AppCompatImageView imgGoodQuality = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_good_quality, root);
            if (imgGoodQuality == null) {
                break bind;
            }
            missingId = R.id.img_insta;
            AppCompatImageView imgInsta = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_insta, root);
            if (imgInsta == null) {
                break bind;
            }
            missingId = R.id.img_other;
            AppCompatImageView imgOther = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_other, root);
            if (imgOther == null) {
                break bind;
            }
            missingId = R.id.img_share_it;
            AppCompatImageView imgShareIt = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_share_it, root);
            if (imgShareIt == null) {
                break bind;
            }
            missingId = R.id.img_whats_app;
            AppCompatImageView imgWhatsApp = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_whats_app, root);
            if (imgWhatsApp == null) {
                break bind;
            }
            missingId = R.id.layout_share_to;
            LinearLayoutCompat layoutShareTo = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.layout_share_to, root);
            if (layoutShareTo == null) {
                break bind;
            }
            missingId = R.id.share_facebook;
            RelativeLayout shareFacebook = (RelativeLayout) ViewFinder.findChildViewById(R.id.share_facebook, root);
            if (shareFacebook == null) {
                break bind;
            }
            missingId = R.id.share_insta;
            RelativeLayout shareInsta = (RelativeLayout) ViewFinder.findChildViewById(R.id.share_insta, root);
            if (shareInsta == null) {
                break bind;
            }
            missingId = R.id.share_other;
            RelativeLayout shareOther = (RelativeLayout) ViewFinder.findChildViewById(R.id.share_other, root);
            if (shareOther == null) {
                break bind;
            }
            missingId = R.id.share_whats_app;
            RelativeLayout shareWhatsApp = (RelativeLayout) ViewFinder.findChildViewById(R.id.share_whats_app, root);
            if (shareWhatsApp == null) {
                break bind;
            }
            missingId = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, root);
            if (title == null) {
                break bind;
            }
            missingId = R.id.toolbar_layout;
            Toolbar toolbarLayout = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar_layout, root);
            if (toolbarLayout == null) {
                break bind;
            }
            missingId = R.id.txt_feedBack;
            AppCompatTextView txtFeedBack = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_feedBack, root);
            if (txtFeedBack == null) {
                break bind;
            }
            missingId = R.id.txt_share_to;
            AppCompatTextView txtShareTo = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_share_to, root);
            if (txtShareTo == null) {
                break bind;
            }

            // The argument order must match the binding constructor; the views are passed in the
            // same order they were looked up.
            binding = new MainLayoutBinding((RelativeLayout) root, backBtn, feedbackView, imgBadQuality, imgFacebook,
                    imgGoodQuality, imgInsta, imgOther, imgShareIt, imgWhatsApp, layoutShareTo, shareFacebook,
                    shareInsta, shareOther, shareWhatsApp, title, toolbarLayout, txtFeedBack, txtShareTo);
            setContentView(binding.getRootLayout());

            Intent imageIntent = getIntent();
            // Each extra is keyed by a string resource, and a missing intent or extra turns into
            // "" so the String fields are never null.
            String finalImagePath = imageIntent != null
                    ? imageIntent.getStringExtra(getString(R.string.ai_features_final_image_path)) : null;
            imagePath = finalImagePath == null ? "" : finalImagePath;

            Intent fileIntent = getIntent();
            String extraFilePath = fileIntent != null
                    ? fileIntent.getStringExtra(getString(R.string.FILE_PATH)) : null;
            filePath = extraFilePath == null ? "" : extraFilePath;

            Intent packIntent = getIntent();
            String extraPackId = packIntent != null
                    ? packIntent.getStringExtra(getString(R.string.api_key_pack_id)) : null;
            packId = extraPackId == null ? "" : extraPackId;

            Intent avatarIntent = getIntent();
            avatarIndex = avatarIntent != null
                    ? avatarIntent.getIntExtra(getString(R.string.api_key_index_of_avatar), 0) : 0;

            // With an empty imagePath this still builds a file URI, and Glide then simply fails to
            // load. Corners are rounded by the _15sdp dimension converted to pixels.
            Uri uri = Uri.fromFile(new File(imagePath));
            Glide.with(this).as(Drawable.class).load(uri)
                    .transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen._15sdp)))
                    .into((AppCompatImageView) getBinding().shareItImage);

            Intent typeIntent = getIntent();
            String extraAiType = typeIntent != null
                    ? typeIntent.getStringExtra(getString(R.string.AI_TYPE)) : null;
            aiType = extraAiType == null ? "" : extraAiType;

            Intent subTypeIntent = getIntent();
            String extraAiSubType = null;
            if (subTypeIntent != null) {
                extraAiSubType = subTypeIntent.getStringExtra(getString(R.string.AI_SUB_TYPE));
            }
            aiSubType = extraAiSubType != null ? extraAiSubType : "";

            MainLayoutBinding viewBinding = getBinding();
            // Each view gets its own ShareClickHandler, which is told apart only by the integer
            // passed with the activity.
            GalleryUtils.setOnClickAction(viewBinding.backImage, new ShareClickHandler(this, 2));
            GalleryUtils.setOnClickAction((RelativeLayout) viewBinding.fourthPanel, new ShareClickHandler(this, 3));
            GalleryUtils.setOnClickAction((RelativeLayout) viewBinding.secondPanel, new ShareClickHandler(this, 4));
            GalleryUtils.setOnClickAction((RelativeLayout) viewBinding.firstPanel, new ShareClickHandler(this, 5));
            GalleryUtils.setOnClickAction((RelativeLayout) viewBinding.thirdPanel, new ShareClickHandler(this, 6));
            GalleryUtils.setOnClickAction(viewBinding.deleteImage, new ShareClickHandler(this, 7));
            GalleryUtils.setOnClickAction(viewBinding.shareImage, new ShareClickHandler(this, 8));
            return;
        }
        // Reached only through a break, where missingId holds the id of the first view that was
        // not found; getResourceName turns that id into its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // ViewFinder.release runs before super.onDestroy, while the activity is still in its
        // pre-destroy state; onResume below calls ViewFinder.resume only after super.onResume.
        ViewFinder.release(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.resume(this);
    }

    public static final void shareToApp(
            ShareItActivity activity,
            String packageName,
            ShareTargetAction action
    ) {
        // getShareUri returns null when the image file no longer exists, and that null is what the
        // stream extra then carries.
        Uri imageUri = activity.getShareUri();
        String shareText = EventNameBuilder.concat(
                activity.getString(R.string.share_content),
                " ",
                activity.getString(R.string.gallery_app_link)
        );
        if (GalleryUtils.isPackageInstalled(activity, packageName)) {
            // setPackage limits the send to the given app, so the chooser lists at most that one
            // target.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setPackage(packageName);
            // Any failure to start the chooser is caught and turned into the failed_share toast,
            // so this method does not throw it on to its caller.
            try {
                activity.startActivity(Intent.createChooser(intent,
                        "Share Image"
                ));
            } catch (Exception e) {
                String errorMsg = activity.getResources().getString(R.string.failed_share);
                GalleryUtils.showToast(activity, errorMsg);
            }
        } else {
            // When the package is not installed nothing is sent; the caller's action decides what
            // happens instead.
            action.invoke();
        }

    }

    /** The toolbar's back button: the same as the system back (AdBaseActivity hands it to onContentReady). */
    public final void handleBackClick() {
        onContentReady();
    }

    /**
     * The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
     * IllegalArgumentException if no provider with that authority is declared or the file lies
     * outside its configured paths.
     */
    public final Uri getShareUri() {
        File file = new File(imagePath);
        if (file.exists()) {
            Uri uriForFile = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider",
                    file
            );
            return uriForFile;
        } else {
            return null;
        }

    }

    /**
     * Expects a Triple whose second item is a Boolean success flag and whose third is the response
     * body string; a null second item fails when unboxed.
     */
    public static final void handleCaptionResult(ShareItActivity activity, Triple response) {
        boolean success = (Boolean) response.getSecond();
        String upload = (String) response.getThird();
        if (success) {
            activity.goodQualitySelected = true;

            activity.getBinding().deleteImage.setImageResource(R.drawable.img_caption_good_quality);
            // An ObjectRef holds the message so the coroutine launched below reads whatever the
            // parse stored in it.
            Ref.ObjectRef holder = new Ref.ObjectRef();
            holder.element = "";
            try {
                // For example, {"message":"Thanks"} puts "Thanks" in the holder, while a body that
                // is not JSON or has no message key leaves it "" after the stack trace is printed.
                JSONObject jsonObject = new JSONObject(upload);

                String string = jsonObject.getString("message");
                holder.element = string;

            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
            // Both branches launch their coroutines on GalleryUtils.mediaScope with the default
            // start, so each is scheduled at once and runs apart from this call.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyTextToast(activity, holder, null));

        } else {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareSuspendLambda(activity, null));
        }
    }


}
