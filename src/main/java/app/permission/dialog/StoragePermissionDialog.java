/*
 * Builds the storage permission dialog, anchored to the bottom of the screen. The constructor only
 * stores the activity and the grant callback. onCreate sets up the window, inflates the layout,
 * binds fourteen child views into a HomeScreenBinding and wires their clicks. DialogClickListener
 * actions 0, 1 and 2 read onGrant, onClose and cancelable back from this instance, while two other
 * views get ManageFilesClickListener variants. Finally onCreate fills two texts from string
 * resources and shows either the hand animation or the static hand image, depending on device
 * checks. A view missing from the layout aborts onCreate with a NullPointerException that names
 * it.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.permission.UnitCallback;
import app.ads.launch.DeviceMemoryChecks;
import app.binding.HomeScreenBinding;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Its fields are public because the listener classes it creates read them back.
 */
public final class StoragePermissionDialog extends Dialog {

    /**
     * Null until onCreate has found every view; assigned once, then read by the wiring code.
     */
    public HomeScreenBinding binding;
    public final Activity activity;
    /**
     * Always false. onCreate passes a literal false to setCancelable, but DialogClickListener
     * forwards this field to the nested PermissionDialog.
     */
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;
    /**
     * Run by DialogClickListener action 0, after the grant event is logged and before dismiss.
     */
    public final Function0 onGrant;
    /**
     * Run by DialogClickListener action 1 just before dismiss; here it does nothing.
     */
    public final Function0 onClose;

    /**
     * cancelable and canceledOnTouchOutside are always false here, and onClose is always
     * UnitCallback.INSTANCE (nothing happens on close). Only the activity and the grant action come from the
     * caller.
     */
    public StoragePermissionDialog(Activity activity, Function0 onGrant2) {
        super(activity, R.style.PermissionDialog);
        boolean z = false;
        Function0 onClose2 = UnitCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.cancelable = z;
        this.canceledOnTouchOutside = z;
        this.onGrant = onGrant2;
        this.onClose = onClose2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Literal false, so back-press cancelling stays off regardless of the cancelable field.
        setCancelable(false);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView or the
        // platform throws AndroidRuntimeException.
        requestWindowFeature(1);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom edge.
        window2.setGravity(80);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; it is attached only after all fourteen lookups succeed.
        View root = layoutInflater.inflate(R.layout.dialog_permission_storage, null, false);
        // Bind the layout's views; fail with the id of the first one that is missing
        int missingId = R.id.aboutPermissionBtn;
        AppCompatTextView aboutPermissionBtn = (AppCompatTextView) ViewFinder.findChildViewById(R.id.aboutPermissionBtn, root);
        if (aboutPermissionBtn != null) {
            missingId = R.id.allFilesLayout;
            ConstraintLayout allFilesLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.allFilesLayout, root);
            if (allFilesLayout != null) {
                missingId = R.id.btnAllow;
                AppCompatTextView btnAllow = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnAllow, root);
                if (btnAllow != null) {
                    missingId = R.id.hand_image;
                    AppCompatImageView handImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.hand_image, root);
                    if (handImage != null) {
                        missingId = R.id.hand_lottie;
                        LottieAnimationView handLottie = (LottieAnimationView) ViewFinder.findChildViewById(R.id.hand_lottie, root);
                        if (handLottie != null) {
                            missingId = R.id.ivBack;
                            AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBack, root);
                            if (ivBack != null) {
                                missingId = R.id.ivBackground;
                                AppCompatImageView ivBackground = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBackground, root);
                                if (ivBackground != null) {
                                    missingId = R.id.ivClose;
                                    AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivClose, root);
                                    if (ivClose != null) {
                                        missingId = R.id.ivLogo;
                                        AppCompatImageView ivLogo = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivLogo, root);
                                        if (ivLogo != null) {
                                            missingId = R.id.rl_permission;
                                            RelativeLayout rlPermission = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_permission, root);
                                            if (rlPermission != null) {
                                                missingId = R.id.txtAppName;
                                                AppCompatTextView txtAppName = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtAppName, root);
                                                if (txtAppName != null) {
                                                    missingId = R.id.txtDescription;
                                                    AppCompatTextView txtDescription = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtDescription, root);
                                                    if (txtDescription != null) {
                                                        missingId = R.id.txtPermissionTittle;
                                                        AppCompatTextView txtPermissionTittle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtPermissionTittle, root);
                                                        if (txtPermissionTittle != null) {
                                                            missingId = R.id.txtTitle;
                                                            AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtTitle, root);
                                                            if (txtTitle != null) {
                                                                // The layout root must be a FrameLayout, or this
                                                                // cast throws ClassCastException.
                                                                FrameLayout rootLayout = (FrameLayout) root;
                                                                // Arguments are positional. The binding's field
                                                                // names (subtitleText, actionView, includedItem and so
                                                                // on) differ from the layout ids, so which view a
                                                                // field holds depends entirely on this order
                                                                // matching HomeScreenBinding's constructor.
                                                                this.binding = new HomeScreenBinding(rootLayout,
                                                                        aboutPermissionBtn, allFilesLayout, btnAllow, handImage,
                                                                        handLottie, ivBack, ivBackground, ivClose, ivLogo,
                                                                        rlPermission, txtAppName, txtDescription,
                                                                        txtPermissionTittle, txtTitle);
                                                                // Window features were requested earlier, as
                                                                // setContentView requires.
                                                                setContentView(rootLayout);
                                                                HomeScreenBinding homeScreenBinding = this.binding;
                                                                if (homeScreenBinding != null) {
                                                                    AppCompatTextView subtitleView = homeScreenBinding.subtitleText;
                                                                    if (subtitleView != null) {
                                                                        // Action 0 logs the grant-access event, runs onGrant
                                                                        // and dismisses. The listener goes through
                                                                        // GalleryUtils as a Kotlin function rather than a
                                                                        // View.OnClickListener.
                                                                        GalleryUtils.setOnSafeClickListener(subtitleView, new DialogClickListener(this, 0));
                                                                    }
                                                                }
                                                                HomeScreenBinding homeScreenBinding2 = this.binding;
                                                                if (homeScreenBinding2 != null) {
                                                                    View allowButton = homeScreenBinding2.actionView;
                                                                    if (allowButton != null) {
                                                                        // Unlike the DialogClickListener views, this one
                                                                        // gets a plain View.OnClickListener set directly.
                                                                        allowButton.setOnClickListener(new ManageFilesClickListener(this, 0));
                                                                    }
                                                                }
                                                                HomeScreenBinding homeScreenBinding3 = this.binding;
                                                                if (homeScreenBinding3 != null) {
                                                                    View contentLayout = (ConstraintLayout) homeScreenBinding3.contentGroup;
                                                                    if (contentLayout != null) {
                                                                        // Variant 1 of the same listener class, so the two
                                                                        // views differ only in the id passed.
                                                                        contentLayout.setOnClickListener(new ManageFilesClickListener(this, 1));
                                                                    }
                                                                }
                                                                HomeScreenBinding homeScreenBinding4 = this.binding;
                                                                if (homeScreenBinding4 != null) {
                                                                    AppCompatImageView listenerView = (AppCompatImageView) homeScreenBinding4.includedItem;
                                                                    if (listenerView != null) {
                                                                        // Action 1 runs onClose, UnitCallback.INSTANCE here,
                                                                        // then dismisses, so this view just closes the
                                                                        // dialog.
                                                                        GalleryUtils.setOnSafeClickListener(listenerView, new DialogClickListener(this, 1));
                                                                    }
                                                                }
                                                                HomeScreenBinding homeScreenBinding5 = this.binding;
                                                                if (homeScreenBinding5 != null) {
                                                                    AppCompatTextView titleView = homeScreenBinding5.titleText;
                                                                    if (titleView != null) {
                                                                        // Action 2 logs the about-permission event and opens
                                                                        // a PermissionDialog over this one with cancelable
                                                                        // (false). This dialog stays open underneath.
                                                                        GalleryUtils.setOnSafeClickListener(titleView, new DialogClickListener(this, 2));
                                                                    }
                                                                }
                                                                HomeScreenBinding homeScreenBinding6 = this.binding;
                                                                if (homeScreenBinding6 != null) {
                                                                    // Strings come from the activity, while the
                                                                    // animation setup below uses the dialog's own
                                                                    // context.
                                                                    Context context = this.activity;
                                                                    String string = context.getString(R.string.manage_permission_required);
                                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                    String string2 = context.getString(R.string.manage_allow_storage_permission);
                                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                                    ((AppCompatTextView) homeScreenBinding6.footerView).setText(string);
                                                                    ((AppCompatTextView) homeScreenBinding6.extraItem).setText(string2);
                                                                    // The animated hand is shown only where the device allows it; otherwise the static image
                                                                    if (DeviceMemoryChecks.hasRamForScopedStorage(context, 5) && DeviceMemoryChecks.isQPlus) {
                                                                        // Reached only when hasRamForScopedStorage(context,
                                                                        // 5) returns true and isQPlus is true. The && skips
                                                                        // the isQPlus test when the memory check fails.
                                                                        LottieAnimationView actionView = (LottieAnimationView) homeScreenBinding6.actionView;
                                                                        if (actionView != null) {
                                                                            // 0 is View.VISIBLE.
                                                                            actionView.setVisibility(0);
                                                                            Context context2 = getContext();
                                                                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                                                            // GalleryUtils prepares the animation first;
                                                                            // playAnimation then starts it explicitly.
                                                                            GalleryUtils.playLottieAnimation(actionView, context2, "permission", true);
                                                                            actionView.playAnimation();
                                                                        }
                                                                        AppCompatImageView iconView = (AppCompatImageView) homeScreenBinding6.headerView;
                                                                        if (iconView != null) {
                                                                            // 8 is View.GONE, so the static image takes no space
                                                                            // while the animation shows.
                                                                            iconView.setVisibility(8);
                                                                        }
                                                                    } else {
                                                                        LottieAnimationView actionView = (LottieAnimationView) homeScreenBinding6.actionView;
                                                                        if (actionView != null) {
                                                                            // Stops any running animation before hiding the
                                                                            // view, so a GONE view is not left animating.
                                                                            actionView.cancelAnimation();
                                                                            actionView.setVisibility(8);
                                                                        }
                                                                        AppCompatImageView iconView = (AppCompatImageView) homeScreenBinding6.headerView;
                                                                        if (iconView != null) {
                                                                            // 0 is View.VISIBLE: the static hand image takes the
                                                                            // animation's place, so exactly one of the two shows
                                                                            // when both views exist.
                                                                            iconView.setVisibility(0);
                                                                        }
                                                                    }
                                                                }
                                                                // Normal exit; only a missing view reaches the throw
                                                                // below.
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
        // Worked case: if the first four views are found but hand_lottie is missing, missingId was
        // last set to R.id.hand_lottie. getResourceName then puts that package-qualified name into
        // the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
