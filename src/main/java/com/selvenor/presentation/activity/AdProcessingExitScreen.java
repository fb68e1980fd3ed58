/*
 * Shows a full-screen wait screen made of a thank-you image, a looping loader animation and a text
 * label, then starts a background exit job. onCreate inflates the layout, looks up each required
 * child in turn and wraps them in a binding, then installs an insets listener on the main
 * container. It shows and starts the animation, and only then launches the job from exitDialogJob
 * on the scope obtained for this activity. If any child is absent, it throws with that view's
 * resource name instead. The event and content-ready callbacks do nothing.
 */
package com.selvenor.presentation.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.WeakHashMap;

import app.ads.splash.AdBaseActivity;
import app.reminder.PermissionDialogBinding;
import app.callbacks.InsetsHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.EdgeToEdge;
import app.gallery.event.GalleryAction;
import app.exit.ExitDialogJobKt;
import app.gallery.util.MediaUtilsKt;
import app.gallery.task.GalleryUtils;
import androidx.core.view.ViewCompat;
import app.ui.view.ViewStateCache;
import app.views.ViewFinder;

public final class AdProcessingExitScreen extends AdBaseActivity {
    public static final int DEFAULT_VALUE;
    public PermissionDialogBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public AdProcessingExitScreen() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onContentReady() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The layout is inflated with no parent and attachToRoot false, so it stays detached until
        // setContentView installs the binding's root below.
        View root = getLayoutInflater().inflate(R.layout.activity_ad_processing_exit_screen, null, false);
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.ivThankYou;
        ShapeableImageView ivThankYou = (ShapeableImageView) ViewFinder.findChildViewById(R.id.ivThankYou, root);
        // missingId is moved forward before each lookup, so the failure path names the first view
        // that was not found. For example, if the image is found but the animation view is not,
        // missingId holds lottieAnimationView when the lookups stop.
        if (ivThankYou != null) {
            missingId = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieAnimationView, root);
            if (lottieAnimationView != null) {
                // The root must itself be a ConstraintLayout for this cast to succeed, and it
                // fills two slots in the binding.
                ConstraintLayout layout = (ConstraintLayout) root;
                missingId = R.id.tvAdisLoading;
                AppCompatTextView tvAdisLoading = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvAdisLoading, root);
                if (tvAdisLoading != null) {
                    binding = new PermissionDialogBinding(layout, ivThankYou, lottieAnimationView, layout, tvAdisLoading, 9);
                    setContentView(binding.getRoot());
                    // mainExit is looked up only after setContentView, because the activity's
                    // findViewById searches the content view that has just been set.
                    View mainExit = findViewById(R.id.mainExit);
                    InsetsHandler insetsHandler = new InsetsHandler(22);
                    WeakHashMap map = ViewStateCache.viewCache;
                    ViewCompat.setOnApplyWindowInsetsListener(mainExit, insetsHandler);
                    // The animation view is made visible first, then set up by the helper with the
                    // "ad_loader" key, then started explicitly with playAnimation.
                    if (binding != null && binding.lottieAnimationView != null) {
                        ((LottieAnimationView) binding.lottieAnimationView).setVisibility(View.VISIBLE);
                    }
                    if (binding != null && binding.lottieAnimationView != null) {
                        GalleryUtils.playLottieAnimation((LottieAnimationView) binding.lottieAnimationView, AdProcessingExitScreen.this, "ad_loader", true);
                    }
                    if (binding != null && binding.lottieAnimationView != null) {
                        ((LottieAnimationView) binding.lottieAnimationView).playAnimation();
                    }
                    // The job is launched last, after the screen is showing, and
                    // CoroutineStart.DEFAULT schedules it at once.
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ExitDialogJobKt.exitDialogJob(this));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, so missingId names the view that was absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
