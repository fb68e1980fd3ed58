/*
 * Builds the vault privacy-settings screen. onCreate inflates the layout, looks up each required
 * child view and throws if one is absent, then wraps them in a binding stored in the binding
 * field. From that binding it sets the title, seeds two switches from stored booleans, shows or
 * hides the fingerprint row based on an availability status, attaches listeners, and requests a
 * banner or native ad into the ad container. Results from the two launchers registered in the
 * constructor go to SettingsResultCallback in modes 0 and 1, and a RefreshEvent launches
 * SettingsFinishAction on GalleryUtils.mediaScope.
 */
package com.belrito.presentation.vaultsetting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.auth.AdMediationHelper;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.ActivityResultLauncher;
import app.views.ViewFinder;
import app.binding2.EditorToolbarBinding;
import app.gallery.event.GalleryAction;
import app.gallery.event.RefreshEvent;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import ad.display.AdDisplayHelper;
import ad.display.AutoIntAds;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.vault.album.ViewModelResolver;
import app.banner.BannerAdBinding;
import app.prefs2.BooleanPreference;
import app.loader.MediaFileUtils;
import app.settings.listeners.SettingsClickListener;
import app.settings.listeners.NoOpFunction;
import com.selvenor.utility.PreferenceStore;
import app.settings.listeners.SettingsFinishAction;
import app.settings.listeners.SettingsHideAction;
import app.settings.listeners.SettingsResultCallback;
import app.settings.listeners.SettingsToggleListener;

// Screen with the vault's privacy settings.
public final class VaultSettingActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned once in onCreate, only after every view lookup succeeds; it is null before then,
     * which is why each later step reads it behind a null check.
     */
    public EditorToolbarBinding binding;
    /**
     * Registered in the constructor, with SettingsResultCallback mode 0 handling whatever the
     * launched activity returns.
     */
    public final ActivityResultLauncher passwordResultLauncher;
    /**
     * Same contract as passwordResultLauncher, but its results reach SettingsResultCallback in
     * mode 1.
     */
    public final ActivityResultLauncher fingerResultLauncher;

    public VaultSettingActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, 2));
        // registerForActivityResult must run before the activity reaches the STARTED state, so
        // both launchers are created during construction rather than in a click handler.
        passwordResultLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new SettingsResultCallback(this, 0));
        fingerResultLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new SettingsResultCallback(this, 1));
    }

    /** The vault settings (show pattern, fingerprint) are stored in the app preferences. */
    public final PreferenceStore getViewModel() {
        return getPreferenceStore();
    }

    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // A null event is rejected with an exception before any type test.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
        // Only RefreshEvent triggers work here; every other GalleryAction subtype is ignored.
        if (galleryAction instanceof RefreshEvent) {
            // The returned Job is not kept, so this screen cannot cancel the SettingsFinishAction
            // coroutine once it is launched.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsFinishAction(this, null));
        }
    }

    @Override
    public final void onContentReady() {
        com.google.gson.Gson gson = AutoIntAds.gson;
        String eventName = getResources().getString(R.string.PR_VLT_SET_SCREEN_ACT_EVENT);
        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
        // Reuses the PR_VLT_SET_SCREEN_ACT_EVENT string that onCreate also passes to the banner
        // request, and hands SettingsHideAction mode 1 as the callback.
        AutoIntAds.showAutoInt(this, eventName, true, new SettingsHideAction(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView attaches it further down.
        View rootView = layoutInflater.inflate(R.layout.activity_vault_setting, null, false);
        // Holds the ID currently being looked up, so the error built after the labeled block can
        // name exactly the view that was missing.
        int id;
        // Any failed lookup breaks out of this block to the exception at its end; the success path
        // leaves through the return at the block's close instead.
        missingId:
        {
            id = R.id.changePassword;
            RelativeLayout changePassword = (RelativeLayout) ViewFinder.findChildViewById(R.id.changePassword, rootView);
            if (changePassword == null) {
                break missingId;
            }
            id = R.id.fingerLay;
            RelativeLayout fingerLay = (RelativeLayout) ViewFinder.findChildViewById(R.id.fingerLay, rootView);
            if (fingerLay == null) {
                break missingId;
            }
            id = R.id.imgChangePassword;
            AppCompatImageView imgChangePassword = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgChangePassword, rootView);
            if (imgChangePassword == null) {
                break missingId;
            }
            id = R.id.imgFingerPrint;
            AppCompatImageView imgFingerPrint = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgFingerPrint, rootView);
            if (imgFingerPrint == null) {
                break missingId;
            }
            id = R.id.imgRecoveryQuestion;
            AppCompatImageView imgRecoveryQuestion = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgRecoveryQuestion, rootView);
            if (imgRecoveryQuestion == null) {
                break missingId;
            }
            id = R.id.imgShowPattern;
            AppCompatImageView imgShowPattern = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgShowPattern, rootView);
            if (imgShowPattern == null) {
                break missingId;
            }
            id = R.id.recoveryQuestion;
            RelativeLayout recoveryQuestion = (RelativeLayout) ViewFinder.findChildViewById(R.id.recoveryQuestion, rootView);
            if (recoveryQuestion == null) {
                break missingId;
            }
            id = R.id.rl_native_ad;
            View nativeAdView = ViewFinder.findChildViewById(R.id.rl_native_ad, rootView);
            if (nativeAdView == null) {
                break missingId;
            }
            // rl_native_ad is bound as a BannerAdBinding so the ad container flAd can be reached
            // through it later.
            BannerAdBinding nativeAdBinding = BannerAdBinding.bind(nativeAdView);
            id = R.id.showPattern;
            RelativeLayout showPattern = (RelativeLayout) ViewFinder.findChildViewById(R.id.showPattern, rootView);
            if (showPattern == null) {
                break missingId;
            }
            id = R.id.showPatternSwitch;
            SwitchCompat showPatternSwitch = (SwitchCompat) ViewFinder.findChildViewById(R.id.showPatternSwitch, rootView);
            if (showPatternSwitch == null) {
                break missingId;
            }
            id = R.id.textChangePassword;
            AppCompatTextView textChangePassword = (AppCompatTextView) ViewFinder.findChildViewById(R.id.textChangePassword, rootView);
            if (textChangePassword == null) {
                break missingId;
            }
            id = R.id.textFingerPrint;
            AppCompatTextView textFingerPrint = (AppCompatTextView) ViewFinder.findChildViewById(R.id.textFingerPrint, rootView);
            if (textFingerPrint == null) {
                break missingId;
            }
            id = R.id.textRecoveryQuestion;
            // This text view must exist but is not kept, because it is not among the arguments
            // passed to the binding constructor.
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.textRecoveryQuestion, rootView) == null) {
                break missingId;
            }
            id = R.id.textShowPattern;
            AppCompatTextView textShowPattern = (AppCompatTextView) ViewFinder.findChildViewById(R.id.textShowPattern, rootView);
            if (textShowPattern == null) {
                break missingId;
            }
            id = R.id.toolBarLayout;
            View toolBarLayout = ViewFinder.findChildViewById(R.id.toolBarLayout, rootView);
            if (toolBarLayout == null) {
                break missingId;
            }
            // The toolbar include gets its own nested binding, which later steps read back through
            // the contentLayout field to reach titleText and backButton.
            EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(toolBarLayout);
            id = R.id.unlockFingerSwitch;
            SwitchCompat unlockFingerSwitch = (SwitchCompat) ViewFinder.findChildViewById(R.id.unlockFingerSwitch, rootView);
            if (unlockFingerSwitch == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type makes it fail with ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;
            // Later steps read these views back through the binding's field names rather than the
            // local names, for example the toolbar through contentLayout and the ad binding
            // through setTopIcon.
            this.binding = new EditorToolbarBinding(root, changePassword, fingerLay, imgChangePassword, imgFingerPrint,
                    imgRecoveryQuestion, imgShowPattern, recoveryQuestion, nativeAdBinding, showPattern, showPatternSwitch,
                    textChangePassword, textFingerPrint, textShowPattern, toolbarBinding, unlockFingerSwitch);
            setContentView(root);

            EditorToolbarBinding current = this.binding;
            EditorToolbarBinding toolbar;
            TextView titleView;
            // The title is set only when the binding and its toolbar binding are both present;
            // otherwise the step is skipped silently.
            if (current != null && (toolbar = (EditorToolbarBinding) current.contentLayout) != null) {
                titleView = toolbar.titleText;
            } else {
                titleView = null;
            }
            if (titleView != null) {
                titleView.setText(getResources().getString(R.string.privacy_settings));
            }

            current = this.binding;
            SwitchCompat patternSwitch;
            if (current != null) {
                // constraintSetLayout is read as the switch that mirrors the isShowPattern
                // preference.
                patternSwitch = (SwitchCompat) current.constraintSetLayout;
            } else {
                patternSwitch = null;
            }
            if (patternSwitch != null) {
                BooleanPreference showPatternPreference = getViewModel().isShowPattern();
                // When isShowPattern returns null the switch is checked; otherwise its state comes
                // from getBoolean(true).
                patternSwitch.setChecked(showPatternPreference != null ? showPatternPreference.getBoolean(true) : true);
            }

            current = this.binding;
            SwitchCompat fingerSwitch;
            if (current != null) {
                // toolbarDivider is read as the switch that mirrors the isFinger preference.
                fingerSwitch = (SwitchCompat) current.toolbarDivider;
            } else {
                fingerSwitch = null;
            }
            if (fingerSwitch != null) {
                BooleanPreference fingerPreference = getViewModel().isFinger();
                // Unlike the pattern switch, this one falls back to unchecked when isFinger
                // returns null, and otherwise uses getBoolean(false).
                fingerSwitch.setChecked(fingerPreference != null ? fingerPreference.getBoolean(false) : false);
            }

            // The fingerprint row is shown for status 0 and hidden for 1, 11 and 12.
            int status = AdMediationHelper.from(this).checkAvailability();
            // Any status other than the four listed leaves the row at whatever visibility the
            // layout gave it.
            if (status == 0) {
                current = this.binding;
                View fingerLayout;
                if (current != null) {
                    fingerLayout = (RelativeLayout) current.propertyButton;
                } else {
                    fingerLayout = null;
                }
                if (fingerLayout != null) {
                    // 0 is View.VISIBLE.
                    fingerLayout.setVisibility(0);
                }
            } else if (status == 1 || status == 11 || status == 12) {
                current = this.binding;
                View fingerLayout;
                if (current != null) {
                    fingerLayout = (RelativeLayout) current.propertyButton;
                } else {
                    fingerLayout = null;
                }
                if (fingerLayout != null) {
                    // 8 is View.GONE, so the hidden fingerprint row takes no space in the list.
                    fingerLayout.setVisibility(8);
                }
            }

            current = this.binding;
            if (current != null) {
                toolbar = (EditorToolbarBinding) current.contentLayout;
                if (toolbar != null) {
                    View backButton = toolbar.backButton;
                    if (backButton != null) {
                        // The toolbar back button is wired to SettingsClickListener mode 0; each
                        // row below gets its own mode number.
                        backButton.setOnClickListener(new SettingsClickListener(this, 0));
                    }
                }
            }
            current = this.binding;
            if (current != null) {
                View row = (RelativeLayout) current.toolbarLayout;
                if (row != null) {
                    // Clicking the row stored in toolbarLayout dispatches SettingsClickListener
                    // mode 1.
                    row.setOnClickListener(new SettingsClickListener(this, 1));
                }
            }
            current = this.binding;
            if (current != null) {
                View row = (RelativeLayout) current.selectButton;
                if (row != null) {
                    // Clicking the row stored in selectButton dispatches SettingsClickListener
                    // mode 2.
                    row.setOnClickListener(new SettingsClickListener(this, 2));
                }
            }
            current = this.binding;
            if (current != null) {
                View row = (RelativeLayout) current.settingButton;
                if (row != null) {
                    // Clicking the row stored in settingButton dispatches SettingsClickListener
                    // mode 3.
                    row.setOnClickListener(new SettingsClickListener(this, 3));
                }
            }
            // Toggle listeners are attached only after both switches were seeded with setChecked,
            // so the initial state does not fire SettingsToggleListener.
            current = this.binding;
            if (current != null) {
                CompoundButton button = (SwitchCompat) current.constraintSetLayout;
                if (button != null) {
                    // The show-pattern switch reports changes to SettingsToggleListener mode 0.
                    button.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
                }
            }
            current = this.binding;
            if (current != null) {
                View row = (RelativeLayout) current.propertyButton;
                if (row != null) {
                    // The fingerprint row itself, shown or hidden above, dispatches
                    // SettingsClickListener mode 4 when clicked.
                    row.setOnClickListener(new SettingsClickListener(this, 4));
                }
            }
            current = this.binding;
            if (current != null) {
                CompoundButton button = (SwitchCompat) current.toolbarDivider;
                if (button != null) {
                    // The fingerprint switch reports changes to SettingsToggleListener mode 1.
                    button.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
                }
            }

            View nativeAdLayout = null;
            current = this.binding;
            if (current != null) {
                BannerAdBinding adState = (BannerAdBinding) current.setTopIcon;
                if (adState != null) {
                    nativeAdLayout = adState.root;
                }
            }
            if (nativeAdLayout != null) {
                // The ad include is made visible before the request, so the container is on screen
                // when content is placed in flAd.
                nativeAdLayout.setVisibility(0);
            }
            if (this.binding != null) {
                String eventName = getResources().getString(R.string.PR_VLT_SET_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                String adTypeKey = getResources().getString(R.string.big_native_ad_type);
                Intrinsics.checkNotNullExpressionValue(adTypeKey, "getString(...)");
                // The ad type is looked up through getFirebaseString, using a key taken from the
                // big_native_ad_type resource string.
                String firebaseString = MediaFileUtils.getFirebaseString(adTypeKey);
                String enableKey = getResources().getString(R.string.enable_vault_setting_native);
                Intrinsics.checkNotNullExpressionValue(enableKey, "getString(...)");
                // Whether a native ad is enabled on this screen is looked up through
                // getFirebaseBoolean, using the enable_vault_setting_native resource string as the
                // key.
                boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(enableKey);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                // flAd must be non-null here; otherwise checkNotNullExpressionValue on the next
                // line throws before any ad request is made.
                FrameLayout adContainer = (FrameLayout) ((BannerAdBinding) current.setTopIcon).flAd;
                Intrinsics.checkNotNullExpressionValue(adContainer, "flAd");
                // Both callbacks besides SettingsHideAction mode 0 are NoOpFunction, so only that
                // action reacts to the ad outcome on this screen.
                AdDisplayHelper.showBannerOrNativeAd(this, eventName, firebaseString, false, firebaseBoolean, false, 1, true,
                        adContainer, getString(R.string.ADLIB_CONST_APP), getString(R.string.square_banner), true,
                        getString(R.string.ADLIB_CONST_SQUARE_BANNER), NoOpFunction.INSTANCE, new SettingsHideAction(this, 0), NoOpFunction.INSTANCE);
            }
            // Returning here keeps the success path from reaching the missing-view exception after
            // the block.
            return;
        }
        // The message names the resource held in id; for example, if fingerLay is absent, id still
        // holds R.id.fingerLay and its resource name appears in the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
