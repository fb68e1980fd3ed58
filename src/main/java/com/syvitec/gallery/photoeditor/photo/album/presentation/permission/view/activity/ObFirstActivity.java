/*
 * Builds the onboarding screen. onCreate inflates activity_ob_first, looks up each required child
 * view in a fixed order and bundles them into a GalleryBinding, throwing with the resource name of
 * the first view that is absent. It then reads the launch source from an intent extra and decides
 * whether to show an ad. When the device is online, not ad-free, and the loaded
 * OnboardingAdManager enables native onboarding, a "native" or "big_native" config shows a native
 * ad through AdModuleController and any other config shows a banner through AdDisplayHelper;
 * otherwise the ad area is hidden. Every path ends by attaching the click listener to the next
 * button, and later steps read views only through the binding field set here.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.OnboardingAdManager;
import com.selvenor.utility.AutoZoomRippleButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.viewstate.ViewState;
import ad.display.AdActionListener2;
import ad.display.AdDisplayHelper;
import app.binding2.GntBigTemplateBinding;
import app.binding.TemplateBinding;
import app.binding.CleanupTemplateBinding;
import app.ads.splash.AdBaseActivity;
import app.gallery.GalleryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import app.binding2.GntLanguageMediumTemplateBinding;
import app.binding2.GntTemplateBinding;
import app.binding2.NativeAdTemplateBinding;
import app.binding2.TemplateViewBinding;
import app.onboarding.AdVisibilityAction;
import app.onboarding.OnboardingAdListener;
import app.onboarding.OnboardingClickListener;
import app.permission.UnitCallback;
import app.panel.ActivityPanelHolder;
import app.views.ViewFinder;

public final class ObFirstActivity extends AdBaseActivity {
    /**
     * Value of fromType that counts as a first launch. It equals the literal default passed to
     * getIntExtra, so an intent without the FROM extra is also treated as a first launch.
     */
    public static final int DEFAULT_FROM = 0;
    /**
     * Stays null until onCreate has found every required view, so the reads later in onCreate
     * still check it for null before use.
     */
    public GalleryBinding binding;
    /**
     * Launch source read from the intent extra whose key is the FROM string resource. It is
     * compared with DEFAULT_FROM to set the isFirstLaunch flag passed to both ad calls.
     */
    public int fromType;

    /**
     * Passes null to the AdBaseActivity constructor.
     */
    public ObFirstActivity() {
        super(null);
    }

    /**
     * Only checks that the event is non-null and otherwise ignores it.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Deliberately empty: this screen takes no action when content is reported ready.
     */
    @Override
    public final void onContentReady() {
    }

    /**
     * Sets up the whole screen in one pass: binding views, choosing the ad path, and wiring the
     * next button. A missing view throws a NullPointerException out of onCreate, and
     * setContentView is never reached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The view is inflated without a parent and not attached here; it becomes the content only
        // through setContentView further down, after all lookups succeed.
        View view = layoutInflater.inflate(R.layout.activity_ob_first, null, false);
        // Binds the layout's views; the first missing one is reported by its resource name.
        int missingId = R.id.bgImgGallery;
        // missingId is set just before each lookup, so when a lookup returns null, control falls
        // out of the nested ifs to the throw at the end with that view's id. For example, if
        // tvDesc is absent, missingId holds R.id.tvDesc and the exception names tvDesc.
        AppCompatImageView bgImgGallery = (AppCompatImageView) ViewFinder.findChildViewById(R.id.bgImgGallery, view);
        if (bgImgGallery != null) {
            missingId = R.id.btnNext;
            AutoZoomRippleButton btnNext = (AutoZoomRippleButton) ViewFinder.findChildViewById(R.id.btnNext, view);
            if (btnNext != null) {
                missingId = R.id.constOnboardLayout;
                ConstraintLayout constOnboardLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.constOnboardLayout, view);
                if (constOnboardLayout != null) {
                    missingId = R.id.imgGallery;
                    AppCompatImageView imgGallery = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgGallery, view);
                    if (imgGallery != null) {
                        missingId = R.id.rl_banner_ad;
                        View bannerAdView = ViewFinder.findChildViewById(R.id.rl_banner_ad, view);
                        if (bannerAdView != null) {
                            // The banner area is a nested layout, so it is wrapped in its own
                            // ViewState. Its adLayout and adContainer are used later to show, hide
                            // and fill the ad slot.
                            ViewState bannerAd = ViewState.bind(bannerAdView);
                            missingId = R.id.tvDesc;
                            AppCompatTextView tvDesc = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDesc, view);
                            if (tvDesc != null) {
                                missingId = R.id.tvTitle;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                if (tvTitle != null) {
                                    // Built only once every lookup has succeeded. Later code reads
                                    // the banner ViewState back through the binding's resource
                                    // field and the next button through its webView field.
                                    this.binding = new GalleryBinding((ConstraintLayout) view, bgImgGallery, btnNext,
                                            constOnboardLayout, imgGallery, bannerAd, tvDesc, tvTitle, 12);
                                    // Read before any ad decision because both ad paths derive
                                    // isFirstLaunch from it. For example, an intent with FROM set
                                    // to 1 gives fromType 1 and isFirstLaunch false.
                                    this.fromType = getIntent().getIntExtra(getResources().getString(R.string.FROM), 0);
                                    GalleryBinding contentBinding = this.binding;
                                    Intrinsics.checkNotNull(contentBinding);
                                    // Attaches the inflated root before any ad views are shown or
                                    // filled, so they load into an attached hierarchy.
                                    setContentView(contentBinding.getLayout());
                                    OnboardingAdManager onboardingAdLoad;
                                    // The checks short-circuit: the onboarding ad manager is
                                    // loaded only when the device is online and not ad-free. A
                                    // null manager, or getEnable_native_onboarding returning
                                    // false, sends control to the branch that hides the ad layout.
                                    if (GalleryUtils.isInternetAvailable(this) && !GalleryUtils.isAdFree2(this)
                                            && (onboardingAdLoad = MediaFileUtils.loadOnboardingAdManager()) != null
                                            && onboardingAdLoad.getEnable_native_onboarding()) {
                                        GalleryBinding visibleBinding = this.binding;
                                        // Each step is null-checked, so a binding without a
                                        // ViewState or adLayout simply skips the visibility
                                        // change.
                                        ViewState viewState = visibleBinding == null ? null : (ViewState) visibleBinding.resource;
                                        RelativeLayout relativeLayout = viewState == null ? null : (RelativeLayout) viewState.adLayout;
                                        if (relativeLayout != null) {
                                            // Shows the ad layout for both the native and the
                                            // banner paths below.
                                            relativeLayout.setVisibility(View.VISIBLE);
                                        }
                                        // The manager is loaded again rather than reusing
                                        // onboardingAdLoad, and each load in this method is
                                        // null-checked on its own.
                                        OnboardingAdManager onboardingAdLoad2 = MediaFileUtils.loadOnboardingAdManager();
                                        String onboarding_ad = onboardingAdLoad2 == null ? null : onboardingAdLoad2.getOnboarding_ad();
                                        // Only the exact strings "native" and "big_native" take
                                        // the native path. Any other value, including null or a
                                        // string that contains "collapsible", goes to the banner
                                        // path in the else branch.
                                        if (Intrinsics.areEqual(onboarding_ad, "native")
                                                || Intrinsics.areEqual(onboarding_ad, "big_native")) {
                                            GalleryBinding marginBinding = this.binding;
                                            if (marginBinding != null) {
                                                ViewState viewState2 = (ViewState) marginBinding.resource;
                                                if (viewState2 != null) {
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) viewState2.adLayout;
                                                    if (relativeLayout2 != null) {
                                                        // This margin adjustment is made only on the native
                                                        // path; the banner path leaves the layout's margins
                                                        // as they are.
                                                        GalleryUtils.setViewMargins(relativeLayout2, 0, 0, 8);
                                                    }
                                                }
                                            }
                                            String eventName = getResources().getString(R.string.ONBOARD_SCREEN_ACT_EVENT);
                                            String adKey = getResources().getString(R.string.ONBOARD_KEY);
                                            // True only when fromType is 0, which includes the
                                            // case where the intent had no FROM extra.
                                            boolean isFirstLaunch = this.fromType == DEFAULT_FROM;
                                            GalleryBinding nativeBinding = this.binding;
                                            Intrinsics.checkNotNull(nativeBinding);
                                            // The native ad is placed into the banner ViewState's
                                            // adContainer. The checkNotNull above makes a null
                                            // binding fail here instead of later.
                                            FrameLayout adContainer = (FrameLayout) ((ViewState) nativeBinding.resource).adContainer;
                                            OnboardingAdManager onboardingAdLoad3 = MediaFileUtils.loadOnboardingAdManager();
                                            // Chooses the template case for the switch below. With
                                            // onboarding_ad "big_native" the value is 13 (the
                                            // onboarding medium template); with "native" it is 9
                                            // (the TemplateBinding layout).
                                            int templateType = Intrinsics.areEqual(onboardingAdLoad3 != null
                                                    ? onboardingAdLoad3.getOnboarding_ad() : null, "big_native") ? 13 : 9;
                                            AdActionListener2 adActionListener = new AdActionListener2(this, 5);
                                            OnboardingAdListener onboardingAdListener = new OnboardingAdListener(this);
                                            // Inflation and the ad request happen only while the
                                            // activity is alive. A finishing or destroyed activity
                                            // just logs and shows no ad, though the ad layout has
                                            // already been made visible.
                                            if (!isFinishing() && !isDestroyed()) {
                                                // Picks the native ad template for the requested type.
                                                ViewGroup group;
                                                // Maps the template number to an inflated root view
                                                // group that is then handed to AdModuleController as
                                                // the native ad layout.
                                                switch (templateType) {
                                                    case 0:
                                                        group = GntTemplateBinding.inflateList(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 1:
                                                        group = GntBigTemplateBinding.inflate(getLayoutInflater()).rootView;
                                                        break;
                                                    case 2:
                                                        group = ActivityPanelHolder.inflate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 3:
                                                        group = TemplateViewBinding.inflateNewsReelsTemplate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 4:
                                                        group = GntLanguageMediumTemplateBinding.inflate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 5:
                                                        group = NativeAdTemplateBinding.inflateNewsLanguage(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 6:
                                                        group = TemplateViewBinding.inflateVideoTemplate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 7:
                                                        group = GntTemplateBinding.inflateFullScreenBottom(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 8:
                                                        group = NativeAdTemplateBinding.inflateCallerMedium(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 9:
                                                        group = TemplateBinding.inflate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 10:
                                                        group = CleanupTemplateBinding.inflateClearedTemplate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 11:
                                                        group = CleanupTemplateBinding.inflateRemoveJunkTemplate(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 12:
                                                        group = NativeAdTemplateBinding.inflateExitNative(getLayoutInflater()).getRoot();
                                                        break;
                                                    case 13: {
                                                        // Inflates the onboarding medium template and checks
                                                        // its required children in order, using the same
                                                        // pattern as the screen binding: templateMissingId
                                                        // tracks the view being looked for, and the first
                                                        // null sends control past the nested ifs to the
                                                        // throw.
                                                        View templateView = getLayoutInflater()
                                                                .inflate(R.layout.gnt_onboarding_medium_template_view, null, false);
                                                        int templateMissingId = R.id.adBgCardView;
                                                        if ((MaterialCardView) ViewFinder.findChildViewById(R.id.adBgCardView, templateView) != null) {
                                                            templateMissingId = R.id.ad_icon;
                                                            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, templateView) != null) {
                                                                templateMissingId = R.id.adLib_gnt_id_fl_media;
                                                                if ((FrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_fl_media, templateView) != null) {
                                                                    templateMissingId = R.id.adLib_gnt_id_txt_cta;
                                                                    if ((MaterialButton) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, templateView) != null) {
                                                                        templateMissingId = R.id.adLib_gnt_id_txt_description;
                                                                        if ((MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_description, templateView) != null) {
                                                                            templateMissingId = R.id.adLib_gnt_id_txt_primary;
                                                                            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_primary, templateView) != null) {
                                                                                templateMissingId = R.id.adLib_gnt_id_vg_adView_main;
                                                                                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, templateView) != null) {
                                                                                    templateMissingId = R.id.adLib_gnt_id_vg_shimmer_main;
                                                                                    if ((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, templateView) != null) {
                                                                                        templateMissingId = R.id.cl_all_ad_data;
                                                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all_ad_data, templateView) != null) {
                                                                                            templateMissingId = R.id.cl_media;
                                                                                            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_media, templateView) != null) {
                                                                                                templateMissingId = R.id.shimmer_ad_icon;
                                                                                                if ((MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, templateView) != null) {
                                                                                                    templateMissingId = R.id.shimmer_adLib_gnt_id_txt_cta;
                                                                                                    if ((MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_cta, templateView) != null) {
                                                                                                        templateMissingId = R.id.shimmer_adLib_gnt_id_txt_description;
                                                                                                        if ((MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_description, templateView) != null) {
                                                                                                            templateMissingId = R.id.shimmer_adLib_gnt_id_txt_primary;
                                                                                                            if ((MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_primary, templateView) != null) {
                                                                                                                templateMissingId = R.id.shimmer_adLib_gnt_id_vg_adView_main;
                                                                                                                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_vg_adView_main, templateView) != null) {
                                                                                                                    templateMissingId = R.id.shimmer_cl_all_ad_data;
                                                                                                                    if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_cl_all_ad_data, templateView) != null) {
                                                                                                                        templateMissingId = R.id.shimmer_cl_media;
                                                                                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_cl_media, templateView) != null) {
                                                                                                                            // Reached only when every child was found. The
                                                                                                                            // template's root becomes the ad layout, and break
                                                                                                                            // leaves the switch, skipping the throw below.
                                                                                                                            group = (ConstraintLayout) templateView;
                                                                                                                            break;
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
                                                            }
                                                        }
                                                        // Runs only after a failed lookup. The
                                                        // NullPointerException propagates out of onCreate
                                                        // with the resource name of the absent template
                                                        // view.
                                                        String templateResourceName = templateView.getResources().getResourceName(templateMissingId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(templateResourceName));
                                                    }
                                                    default:
                                                        // Any template number without a case gets an empty
                                                        // LinearLayout as the ad layout.
                                                        group = new LinearLayout(this);
                                                        break;
                                                }
                                                // Requests the native ad with the event name, the
                                                // "big_native" type string, the isFirstLaunch flag,
                                                // the container to fill, the inflated template
                                                // group, the ONBOARD_KEY string and the two
                                                // listeners built above.
                                                AdModuleController.Companion.with()
                                                        .showBannerOrNativeAd1(this, eventName, "big_native", true, isFirstLaunch,
                                                                true, true, adContainer, group, null, adKey, true,
                                                                adActionListener, onboardingAdListener);
                                            } else {
                                                // Logged instead of showing an ad, so the failure
                                                // can be seen without crashing.
                                                Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
                                            }
                                        } else {
                                            // Banner path: onboarding_ad was neither "native" nor
                                            // "big_native".
                                            String eventName = getResources().getString(R.string.ONBOARD_SCREEN_ACT_EVENT);
                                            OnboardingAdManager onboardingAdLoad3 = MediaFileUtils.loadOnboardingAdManager();
                                            String adType = null;
                                            String onboardingAd;
                                            // The "collapsible" check is case-sensitive because
                                            // ignoreCase is false. A matching config uses the
                                            // ADLIB_CONST_ADAPTIVE_BANNER string as the ad type;
                                            // otherwise the raw onboarding_ad value is used, and
                                            // adType stays null if the manager fails to load.
                                            if (onboardingAdLoad3 != null
                                                    && (onboardingAd = onboardingAdLoad3.getOnboarding_ad()) != null
                                                    && StringsKt.contains(onboardingAd, "collapsible", false)) {
                                                adType = getResources().getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER);
                                            } else {
                                                OnboardingAdManager onboardingAdLoad4 = MediaFileUtils.loadOnboardingAdManager();
                                                if (onboardingAdLoad4 != null) {
                                                    adType = onboardingAdLoad4.getOnboarding_ad();
                                                }
                                            }
                                            // String.valueOf turns a null adType into the text
                                            // "null", so the call below always gets a non-null
                                            // string. For example, a manager that fails to load on
                                            // both fetches yields "null".
                                            String adTypeName = String.valueOf(adType);
                                            OnboardingAdManager onboardingAdLoad5 = MediaFileUtils.loadOnboardingAdManager();
                                            String collapsibleAd;
                                            // Repeats the case-sensitive "collapsible" test on a
                                            // freshly loaded manager. A null manager or a null
                                            // onboarding_ad gives false.
                                            boolean isCollapsible = onboardingAdLoad5 != null
                                                    && (collapsibleAd = onboardingAdLoad5.getOnboarding_ad()) != null
                                                    && StringsKt.contains(collapsibleAd, "collapsible", false);
                                            boolean isFirstLaunch = this.fromType == DEFAULT_FROM;
                                            // Both the ad key and the native ad key come from the
                                            // same ONBOARD_KEY resource.
                                            String adKey = getResources().getString(R.string.ONBOARD_KEY);
                                            String nativeAdKey = getResources().getString(R.string.ONBOARD_KEY);
                                            GalleryBinding bannerBinding = this.binding;
                                            Intrinsics.checkNotNull(bannerBinding);
                                            // As on the native path, checkNotNull makes a null
                                            // binding fail here, before its ViewState's
                                            // adContainer is read.
                                            FrameLayout adContainer = (FrameLayout) ((ViewState) bannerBinding.resource).adContainer;
                                            // Shows the banner in the same adContainer, passing
                                            // the computed type name, the collapsible flag, the
                                            // first-launch flag, the square-banner constant as a
                                            // further type string, and two AdVisibilityAction
                                            // callbacks built with 0 and 1.
                                            AdDisplayHelper.showBannerOrNativeAd(this, eventName, adTypeName, isCollapsible, true,
                                                    isFirstLaunch, 4, true, adContainer, adKey, nativeAdKey, true, getString(R.string.ADLIB_CONST_SQUARE_BANNER),
                                                    new AdVisibilityAction(this, 0), new AdVisibilityAction(this, 1), UnitCallback.INSTANCE);
                                        }
                                    } else {
                                        // Reached when the device is offline, ad-free, the manager
                                        // is null, or native onboarding is disabled.
                                        GalleryBinding hiddenBinding = this.binding;
                                        RelativeLayout relativeLayout3 = null;
                                        if (hiddenBinding != null) {
                                            ViewState viewState3 = (ViewState) hiddenBinding.resource;
                                            relativeLayout3 = viewState3 == null ? null : (RelativeLayout) viewState3.adLayout;
                                        }
                                        if (relativeLayout3 != null) {
                                            // GONE rather than INVISIBLE, so the empty ad area
                                            // takes no space in the layout.
                                            relativeLayout3.setVisibility(View.GONE);
                                        }
                                    }
                                    // Runs after every ad branch, including the invalid-activity
                                    // case, so the next button is always wired once binding
                                    // succeeds.
                                    GalleryBinding footerBinding = this.binding;
                                    if (footerBinding != null) {
                                        // The button is read back from the binding's webView field
                                        // as an AutoZoomRippleButton, the same type found for
                                        // btnNext; a null value leaves the button without a
                                        // listener.
                                        AutoZoomRippleButton autoZoomRippleButton = (AutoZoomRippleButton) footerBinding.webView;
                                        if (autoZoomRippleButton != null) {
                                            // The listener is built with this activity and 0.
                                            autoZoomRippleButton.setOnClickListener(new OnboardingClickListener(this, 0));
                                        }
                                    }
                                    // Ends onCreate on success, so only a failed view lookup
                                    // reaches the throw below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. getResourceName turns
        // missingId into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
