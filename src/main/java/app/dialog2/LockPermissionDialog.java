/*
 * A bottom-anchored dialog that ignores outside touches, inflates a permission prompt layout,
 * plays a Lottie animation, and wires its close icon and set-up button. onCreate configures the
 * window, looks up each required child view, and throws if any is missing. Both buttons use
 * DialogButtonClickListener, which reads source, activity and callback from this dialog, logs,
 * dismisses, and reports true or false through callback.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.utility.AutoZoomRippleButton;
import com.syvitec.gallery.photoeditor.photo.album.R;

import media.track.BaseActivity;
import app.binding.ActivityAiToolBinding;
import app.views.ViewFinder;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LockPermissionDialog extends Dialog {

    /**
     * Null until onCreate builds it; the later null checks on it guard that state.
     */
    public ActivityAiToolBinding binding;

    public final String source;
    /**
     * Invoked with Boolean.TRUE after the set-up button or Boolean.FALSE after the close icon,
     * always after dismiss.
     */
    public final Function1 callback;
    public final BaseActivity activity;

    /**
     * Only activity is null-checked here; source and callback are stored as given and first used
     * when a button is clicked.
     */
    public LockPermissionDialog(AdBaseActivity activity, String str, Function1 function1) {
        super(activity, R.style.PermissionDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.source = str;
        this.callback = function1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView
        // runs below.
        requestWindowFeature(1);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so only the inflated layout draws, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // 80 is Gravity.BOTTOM, pinning the dialog to the bottom of the screen.
        window2.setGravity(80);
        // i always holds the ID currently being looked up, so the exception at the end can name
        // whichever view was missing.
        int i = R.id.anim;
        // Inflated without a parent; setContentView supplies the window as its container.
        View inflate = getLayoutInflater().inflate(R.layout.callsdk_lockpermission_popup, null, false);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(R.id.anim, inflate);
        if (lottieAnimationView != null) {
            i = R.id.btnSetUpNow;
            AutoZoomRippleButton autoZoomRippleButton = (AutoZoomRippleButton) ViewFinder.findView(R.id.btnSetUpNow, inflate);
            if (autoZoomRippleButton != null) {
                i = R.id.clcallsdk;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(R.id.clcallsdk, inflate);
                if (constraintLayout != null) {
                    i = R.id.cllock;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(R.id.cllock, inflate);
                    if (constraintLayout2 != null) {
                        i = R.id.clsuccsess;
                        ImageView imageView = (ImageView) ViewFinder.findView(R.id.clsuccsess, inflate);
                        if (imageView != null) {
                            i = R.id.ivClose;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.ivClose, inflate);
                            if (appCompatImageView != null) {
                                i = R.id.losuccsess;
                                ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.losuccsess, inflate);
                                if (imageView2 != null) {
                                    i = R.id.txttitle;
                                    TextView textView = (TextView) ViewFinder.findView(R.id.txttitle, inflate);
                                    if (textView != null) {
                                        // Reached only when all eight lookups succeeded. The root
                                        // is cast to CardView, so the layout's root element must
                                        // be one.
                                        binding = new ActivityAiToolBinding((CardView) inflate, lottieAnimationView, autoZoomRippleButton, constraintLayout, constraintLayout2, imageView, appCompatImageView, imageView2, textView, 4);
                                        setContentView(binding.getRoot());
                                        ActivityAiToolBinding activityAiToolBinding = binding;
                                        LottieAnimationView lottieAnimationView2 = null;
                                        if (activityAiToolBinding != null) {
                                            // Re-reads the animation view from the binding rather
                                            // than reusing the lookup result.
                                            lottieAnimationView = (LottieAnimationView) activityAiToolBinding.anim;
                                        } else {
                                            lottieAnimationView = null;
                                        }
                                        if (lottieAnimationView != null) {
                                            lottieAnimationView.setVisibility(0);
                                        }
                                        ActivityAiToolBinding activityAiToolBinding2 = binding;
                                        if (activityAiToolBinding2 != null) {
                                            lottieAnimationView2 = (LottieAnimationView) activityAiToolBinding2.anim;
                                        }
                                        Context context = getContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                        // Passes the animation view, this dialog's context, the
                                        // asset name string and a true flag to the helper;
                                        // playAnimation is then also called directly on the same
                                        // view.
                                        GalleryUtils.playLottieAnimation(lottieAnimationView2, context, "permisstion", true);
                                        ActivityAiToolBinding activityAiToolBinding3 = binding;
                                        if (!(activityAiToolBinding3 == null || (lottieAnimationView2 = (LottieAnimationView) activityAiToolBinding3.anim) == null)) {
                                            lottieAnimationView2.playAnimation();
                                        }
                                        ActivityAiToolBinding activityAiToolBinding4 = binding;
                                        // Type 0 turns the close icon into the cancel path, and
                                        // type 1 turns the set-up button into the accept path.
                                        if (activityAiToolBinding4 != null) {
                                            ((AppCompatImageView) activityAiToolBinding4.ivClose).setOnClickListener(new DialogButtonClickListener(this, 0));
                                            ((AutoZoomRippleButton) activityAiToolBinding4.btnSetUpNow).setOnClickListener(new DialogButtonClickListener(this, 1));
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName converts the last ID tried,
        // held in i, into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
