/*
 * Shows a subscription paywall whose background, texts, feature list, legal links and close delay
 * come from a remote-config JSON string, with a bundled default used when the remote value is
 * empty. screenType chooses between the standard layout (0) and alternative layouts (1 and 2),
 * which change margins, images, the try-free row and the exit flow. onCreate builds the UI, wires
 * clicks and billing listeners, then calls loadContent. loadContent either fetches plans through
 * paywallBilling or switches to an error view via showErrorState. Closing runs through
 * handleCloseAction, often reached from showExitDialog and finishWithResult, and re-enables open
 * ads; onDestroy re-enables them too.
 */
package com.selvenor.presentation.paywall.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.selvenor.common.getGson
import com.selvenor.utility.PreferenceStore
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import core.ads.loadInterstitialAd
import core.ads.showAdWithPreviewDialog
import core.ads.showInterstitialAd
import app.analytics.AnalyticsLogger.logEvent as logFirebaseEvent
import app.ads.splash.AdBaseActivity
import core.billing.BillingListenerAdapter
import core.callbacks.PlanFetchAction
import app.remoteconfig2.RemoteConfigProvider.getRemoteConfig
import core.databinding.*
import app.loader.MediaFileUtils.remoteConfigDefaults
import core.dialogs.PaywallExitDialog
import app.gallery.event.GalleryAction
import app.window.WindowHelper.clearEdgeToEdge
import app.window.WindowHelper.refreshEdgeToEdge
import core.listeners.PaywallBillingCallback
import app.paywall.ui.BackPressDialogAction as ExitDialogAction
import app.paywall.ui.PaywallActionRunner as PaywallAction
import app.paywall.ui.PaywallManager as PaywallBillingHelper
import app.paywall.ui.PaywallClickListener as PaywallClickAction
import app.paywall.ui.PaywallPlanAdapter as PlanDetailsAdapter
import app.paywall.ui.PaywallRefreshAction as PlansLoadedAction
import app.paywall.ui.ProFeaturesAdapter as SubBenefitsAdapter
import app.paywall.ui.LinkClickSpan as UrlClickableSpan
import app.window.WindowHelper.applyEdgeToEdge
import app.gallery.task.GalleryUtils.Companion.backgroundScope
import core.utils.getConfigBoolean
import core.utils.getConfigString
import core.utils.isAdmobOpenAdOnline
import core.utils.isOnline
import core.utils.loadImage
import app.gallery.task.GalleryUtils.Companion.mainScope
import app.gallery.task.setBackgroundColorRes
import app.gallery.task.setBackgroundDrawableRes
import core.utils.setGone
import core.utils.setOnSingleClickListener
import core.utils.setViewMargins
import core.utils.setVisible
import core.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaywallActivity : AdBaseActivity(null) {

    /**
     * When true and screenType is 0, closing calls closeCallback and finishes directly, with no
     * interstitial shown or preloaded.
     */
    var isFromSplash: Boolean = false
    /**
     * 0 is the standard paywall. Any other value uses the AI text and feature data, hides the pro
     * icon and closes after a 10 ms delay. 1 also shows the try-free row and may preload the
     * close-dialog ad; 2 changes the exit dialog texts.
     */
    @JvmField var screenType: Int = 0
    /**
     * Assigned in onCreate before any other use; loadContent, showErrorState and showMainContent
     * all depend on it.
     */
    lateinit var binding: ActivityPaywallNewBinding

    /**
     * Background image for non-zero screenType; empty means the bundled bg drawable is used
     * instead.
     */
    var avatarImage: String = ""
    /**
     * Passed to loadPaywallOffers to choose which offers are loaded; empty when the extra is
     * missing.
     */
    var paywallScreenFrom: String = ""
    /**
     * Prefix for analytics event names and ad names, e.g. the plans-count event becomes
     * screenEventName + "_" + that event's suffix.
     */
    @JvmField var screenEventName: String = ""
    @JvmField var isFromDeepLink: Boolean = false
    /**
     * Created during field initialization, before onCreate, with this activity; its offerList,
     * allPurchaseData and isPurchasing flag drive plan loading and closing.
     */
    @JvmField val paywallBilling = PaywallBillingHelper(this)
    @JvmField var planAdapter: PlanDetailsAdapter? = null
    /**
     * After loading, this holds the helper's offerList through a cast rather than a copy, so the
     * plan adapter shows that same list object.
     */
    private var productList: ArrayList<PaywallAllDataModel> = arrayListOf()
    /**
     * Starts true; showErrorState sets it false only for the no-plan case, after which
     * showExitDialog finishes with flag 2.
     */
    @JvmField var isPlanFound = true
    @JvmField var pendingFlag = false
    /**
     * aiType and aiSubType are read from the intent and become empty strings when the extras are
     * missing.
     */
    @JvmField var aiType = ""
    @JvmField var aiSubType = ""


    /**
     * The view must be inflated and bound first, because everything after it, including the
     * remote-config UI block, the click listeners and loadContent, writes through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge(this)
        val view = layoutInflater.inflate(R.layout.activity_paywall_new, null, false)
        binding = bindActivityPaywallNew(view)
        setContentView(binding.root)

        // Turns open ads off while the paywall is shown; handleCloseAction and onDestroy turn them
        // back on under the same condition, so both toggles stay paired.
        if (!isAdmobOpenAdOnline(this) && isOnline(this))
            AdModuleController.with().setCanShowOpenAd(false)

        aiType = intent.getStringExtra(resources.getString(R.string.AI_TYPE)).orEmpty()
        aiSubType = intent.getStringExtra(resources.getString(R.string.AI_SUB_TYPE)).orEmpty()

        isFromSplash = intent.getBooleanExtra(getString(R.string.intent_key_for_paywall_screen_From_Splash), false)
        screenType = intent.getIntExtra(getString(R.string.intent_key_for_paywall_screen_type), 0)
        avatarImage = intent.getStringExtra(getString(R.string.intent_key_ai_avtar_image_string)).orEmpty()
        paywallScreenFrom = intent.getStringExtra(getString(R.string.intent_key_for_paywall_screen_from)).orEmpty()

        val isFromAI = intent.getBooleanExtra(getString(R.string.intent_key_for_paywall_is_for_ai), false)
        // For example, an AI launch picks PAYWALL_SCREEN_AI_EVENT; any other launch picks
        // PAYWALL_SCREEN_ACT_EVENT.
        screenEventName = getString(if (isFromAI) R.string.PAYWALL_SCREEN_AI_EVENT else R.string.PAYWALL_SCREEN_ACT_EVENT)

        isFromDeepLink = intent.getBooleanExtra(getString(R.string.intent_key_for_paywall_is_for_open_isFromDeepLink), false)

        // On API 30 and above, both system bars are set to dark appearance (light icons) over a
        // transparent navigation bar. Below that, only the light-status-bar bit is cleared with
        // and/inv, which leaves the other visibility bits untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }

        val paywallUiKey = getString(R.string.paywall_ui)
        // An empty remote value falls back to the bundled default for the same key; if that is
        // missing too, paywallData is "".
        val paywallData = getRemoteConfig().getString(paywallUiKey).ifEmpty {
            (remoteConfigDefaults?.get(paywallUiKey) ?: "")
        }

        // An empty string becomes null, so Gson never parses it. A null model skips the whole UI
        // block below, while the click listeners, billing listeners and loadContent still run.
        val model = paywallData.ifEmpty { null }?.let { getGson().fromJson(it, PaywallUIModel::class.java) }

        model?.let { ui ->
            val timeout = ui.closeTimeout
            // close button becomes available once the configured timeout has passed
            mainScope.launch {
                binding.ivSubClose.setGone()
                delay((timeout ?: 0) * 1000L)
                binding.ivSubClose.setVisible()
            }
            val bgImg = ui.bgImgLink
            // Non-zero screenType uses the avatar image, and an exception while loading falls back
            // to the bg drawable. ScreenType 0 uses the remote bgImgLink, treating null as an
            // empty string.
            if (screenType != 0) {
                if (avatarImage.isNotEmpty())
                    try {
                        binding.ivSubMainBg.loadImage(avatarImage, R.drawable.bg)
                    } catch (e: Exception) {
                        binding.ivSubMainBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg))
                    }
                else
                    binding.ivSubMainBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg))
            } else {
                backgroundScope.launch {
                    // The image load is posted back to the UI thread, because views may only be
                    // touched there.
                    runOnUiThread { binding.ivSubMainBg.loadImage(bgImg.orEmpty(), R.drawable.bg) }
                }
            }

            // A null text block leaves both titles empty, since the text is assigned null.
            val textData = if (screenType == 0) ui.paywallTextData else ui.paywallAITextData
            binding.tvMainTitle.text = textData?.mainTitleTxt
            binding.tvSubTitle.text = textData?.subTitleTxt
            if (screenType != 0) {
                binding.tvSubTitle.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_28_sdp))
            }

            val planFeature = if (screenType == 0) ui.proFeaturesItems else ui.proFeaturesAIItems
            binding.rvSubBenefits.apply {
                setHasFixedSize(true)
                // The features are copied into a new ArrayList; a null list gives an empty
                // adapter.
                adapter = SubBenefitsAdapter(ArrayList(planFeature ?: emptyList()))
                if (screenType != 0) {
                    setViewMargins(
                        resources.getDimensionPixelSize(R.dimen.margin_34_sdp),
                        resources.getDimensionPixelSize(R.dimen.margin_34_sdp),
                        resources.getDimensionPixelSize(R.dimen.margin_24_sdp)
                    )
                }
            }

            productList.clear()
            // Offers are loaded synchronously here with true, so offerList is read right after;
            // loadContent(true) later relies on this list.
            paywallBilling.loadPaywallOffers(paywallScreenFrom, true)
            productList = paywallBilling.offerList as ArrayList<PaywallAllDataModel>

            // Logs one analytics event listing each plan. One-time products (isSubscription == 0)
            // are named by purchaseProductId and others by subscriptionPlanId; for example, two
            // plans log count 2 and a text such as "[a, b]".
            if (productList.isNotEmpty()) {
                val list: MutableList<String> = ArrayList()
                for (modal in productList) {
                    if (modal.isSubscription == 0) {
                        list.add("${modal.paywallDataModel?.productDetailsModel?.purchaseProductId}")
                    } else
                        list.add("${modal.paywallDataModel?.productDetailsModel?.subscriptionPlanId}")
                }
                logFirebaseEvent(Bundle().apply {
                    putInt(getString(R.string.PAYWALL_SCREEN_COUNT_EVENT), productList.size)
                    putString(getString(R.string.PAYWALL_SCREEN_PLANS_EVENT), "$list")
                }, "${screenEventName}_${getString(R.string.PAYWALL_SCREEN_PLANS_COUNT_EVENT)}")
            }

            // Setup plan details adapter
            planAdapter = PlanDetailsAdapter(this, productList, PaywallClickAction(this, 3))
            // The adapter shows productList, and taps go through a PaywallClickAction bound to
            // this activity.
            binding.rvPlanDetails.apply {
                adapter = planAdapter
                setHasFixedSize(true)
                if (screenType != 0) {
                    binding.cvPlanDetails.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_16_sdp))
                }
            }

            // Setup terms and privacy
            val termsUrl = ui.termsUrl
            val privacyUrl = ui.privacyPolicyUrl
            // LinkMovementMethod is required for the ClickableSpans below to receive taps; the
            // transparent highlight stops the tapped link from being tinted.
            with(binding.tvSubTermsPrivacy) {
                visibility = View.VISIBLE
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
            }
            val termsClickSpan = UrlClickableSpan(this, termsUrl, 1)
            val privacyClickSpan = UrlClickableSpan(this, privacyUrl, 0)
            val introAndSubTxt = getString(R.string.sub_intro_subscription_text)
            val termsStr = getString(R.string.sub_terms)
            val andStr = getString(R.string.and)
            val privacyStr = getString(R.string.sub_privacy_policy)

            // Screentype 0 starts the text with the intro sentence; other layouts start directly
            // with the terms link and hide the legal icon.
            val ssb = SpannableStringBuilder()
            if (screenType == 0) {
                binding.ivSubTermsPrivacy.setVisible()
                ssb.append(introAndSubTxt)
            } else
                binding.ivSubTermsPrivacy.setGone()

            // Each span range starts at the length before the append. With a 40-character intro
            // and a 5-character terms word, the terms spans cover 40..45, " and " fills 45..50,
            // and privacy starts at 50; EXCLUSIVE_EXCLUSIVE keeps later appends out of earlier
            // spans.
            val termsStart = ssb.length
            ssb.append(termsStr)
            ssb.setSpan(StyleSpan(Typeface.BOLD), termsStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(UnderlineSpan(), termsStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(termsClickSpan, termsStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            ssb.append(" $andStr ")
            val privacyStart = ssb.length
            ssb.append(privacyStr)
            ssb.setSpan(StyleSpan(Typeface.BOLD), privacyStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(UnderlineSpan(), privacyStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(privacyClickSpan, privacyStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSubTermsPrivacy.text = ssb

            //set ui details

            binding.tvSubPaywallNote.text = ui.paywallNote

            // Non-zero layouts hide the pro icon and show the try-free row only for screenType 1.
            if (screenType != 0) {
                binding.ivSubProIcon.setGone()

                binding.clTryFree.isVisible = screenType == 1

                binding.clSubDetails.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_22_sdp))

                //blur adjustments
                binding.ivSubBlurBg.apply {
                    val displayMetrics = DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
                    // The blur image is set to the full display width and a fixed height. The new
                    // LayoutParams carry no constraints, so the ConstraintSet below reattaches its
                    // bottom to the parent's bottom.
                    layoutParams = ConstraintLayout.LayoutParams(displayMetrics.widthPixels, resources.getDimensionPixelSize(R.dimen.blur_height_sdp))
                }
                ConstraintSet().apply {
                    clone(binding.clSubBlurBg)
                    connect(binding.ivSubBlurBg.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    applyTo(binding.clSubBlurBg)
                }
            } else {
                binding.ivSubProIcon.setVisible()

                // A missing preference counts as false. The try-free row is shown only on the
                // first splash launch; it then stores true, so later splash launches take the else
                // branch.
                if (!PreferenceStore.getInstance(this).isPremiumOpenFirstTime()?.getBoolean(false).let { it ?: false }
                    && isFromSplash) {
                    binding.cvPlanDetails.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_20_sdp))
                    binding.clTryFree.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_20_sdp))
                    binding.clTryFree.setVisible()

                    PreferenceStore.getInstance(this).isPremiumOpenFirstTime()?.setBoolean(true)

                    // In this branch the video icon is hidden and the row shows the
                    // limited-version text instead.
                    binding.ivTryFreeVideo.setGone()
                    val textLimit = resources.getString(R.string.or_try_limited_version)
                    binding.tvSubTryForFree.text = textLimit
                } else {
                    binding.cvPlanDetails.setViewMargins(0, 0, resources.getDimensionPixelSize(R.dimen.margin_34_sdp))
                    binding.clTryFree.setGone()
                }
            }
        }

        //click events
        binding.ivSubClose.setOnSingleClickListener {
            // Both close buttons share handleCloseAction; the try-free row opens the ad dialog;
            // the two refresh targets below forward to refreshButton, so the reload logic lives in
            // one place.
            handleCloseAction()
        }
        binding.ivNoInternetSubClose.setOnSingleClickListener {
            handleCloseAction()
        }
        binding.clTryFree.setOnSingleClickListener {
            showCloseDialog(this, true)
        }
        binding.refreshButton.setOnSingleClickListener { loadContent(false) }
        binding.tvRefreshAIFeature.setOnSingleClickListener {
            binding.refreshButton.performClick()
        }
        binding.noPlanView.clPlanBg.setOnSingleClickListener { binding.refreshButton.performClick() }

        // Both billing listeners are registered before loadContent starts plan loading.
        paywallBilling.subscriptionBuilder.setProductBillingClientListener(BillingListenerAdapter(0))
        paywallBilling.setPurchaseListener(screenEventName, PaywallBillingCallback(this, 18))

        // A first load skips reloading offers and uses those already fetched above; if offerList
        // is empty, the error state is shown.
        loadContent(true)

        if (screenType == 1) {
            // The close-dialog ad is preloaded only when the preload flag is on and an ad type is
            // configured; the same ad type string is passed to the preload call.
            if (getConfigBoolean(this,
                    resources.getString(R.string.PAYWALL_PRELOAD_AD_TRY_FREE_CLOSE_DIALOG_KEY)) &&
                getConfigString(this,
                    resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY))
                    .isNotEmpty()) {
                AdModuleController.with().preLoadFullScreenAd(
                    activity = this,
                    actName = screenEventName,
                    preloadAdType = getConfigString(this, resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)),
                )
            }
        }

        // Non-zero layouts preload the close interstitial behind the lose-it flag, while
        // screenType 0 uses the remote close flag. Splash launches load none, matching
        // handleCloseAction, which shows none for them.
        if (screenType != 0) {
            loadInterstitialAd(
                context = this,
                actNameForAdmobAnalytics = screenEventName,
                isAdEnable = getConfigBoolean(this, resources.getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY))
            )
        } else if (!isFromSplash) {
            loadInterstitialAd(
                context = this,
                actNameForAdmobAnalytics = resources.getString(R.string.PAYWALL_SCREEN_ACT_EVENT),
                isAdEnable = getRemoteConfig().getBoolean(resources.getString(R.string.enable_paywall_close_int_from_app))
            )
        }

    }

    /**
     * isFirstTimeLoad true is used from onCreate and false from the refresh button. Offline, both
     * layouts show a toast and the no-internet error state; online, non-zero layouts first switch
     * back to the main content, instantly on the first load and with a fade afterwards.
     */
    fun loadContent(isFirstTimeLoad: Boolean) {
        if (screenType == 0) {
            setBackgroundColorRes(R.color.sub_bg_color, binding.root)
            binding.mainGroup.setVisible()
            binding.clNoInternetAI.setGone()
            if (isOnline(this)) {
                binding.cvNoInternet.setGone()
                fetchPlans(isFirstTimeLoad, PlansLoadedAction(this, binding, 0))
            } else {
                toast(getString(R.string.no_internet_try_again_later))
                showErrorState(true)
            }
        } else {
            binding.cvNoInternet.setGone()
            if (isOnline(this)) {
                showMainContent(binding, isFirstTimeLoad)
                fetchPlans(isFirstTimeLoad, PlansLoadedAction(this, binding, 1))
            } else {
                toast(getString(R.string.no_internet_try_again_later))
                showErrorState(true)
            }
        }
    }

    /**
     * With shouldSkipContentReady true, onSuccess runs only if offers already exist; otherwise a
     * toast and the no-plan error state follow. With false, offers are reloaded, and
     * PlanFetchAction wrapping onSuccess runs either right away or after allPurchaseData is loaded
     * when it is empty.
     */
    private fun fetchPlans(shouldSkipContentReady: Boolean, onSuccess: () -> Any?) {
        if (!shouldSkipContentReady) {
            paywallBilling.loadPaywallOffers(paywallScreenFrom, true)
            val planFetchAction = PlanFetchAction(23, this, onSuccess)
            val productDetailsList = paywallBilling.allPurchaseData
            if (productDetailsList.isEmpty()) {
                paywallBilling.loadAllPurchaseData { planFetchAction.invoke() }
            } else if (productDetailsList.isEmpty()) {
                paywallBilling.loadAllPurchaseData { planFetchAction.invoke() }
            } else {
                planFetchAction.invoke()
            }
        } else if (paywallBilling.offerList.isNotEmpty()) {
            onSuccess.invoke()
        } else {
            toast(getString(R.string.sub_something_went_wrong_please_try_again_later))
            showErrorState(false)
        }
    }

    /**
     * Every GalleryAction is ignored here.
     */
    override fun onEventReceived(event: GalleryAction) {

    }

    /**
     * Does nothing while a purchase is in progress; otherwise it starts the exit flow with
     * isTryFree true.
     */
    override fun onContentReady() {
        if (!paywallBilling.isPurchasing) {
            showExitDialog(true)
        }
    }


    /**
     * Re-enables open ads under the same condition used to disable them in onCreate.
     */
    private fun handleCloseAction() {
        if (!isAdmobOpenAdOnline(this) && isOnline(this))
            AdModuleController.with().setCanShowOpenAd(true)

        if (screenType != 0) {
            // Non-zero layouts finish after a 10 ms post on the main looper rather than right
            // away.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 10)
        } else if (isFromSplash) {
            // The static closeCallback runs before finish; if it is null, nothing is called.
            closeCallback?.invoke()
            finish()
        } else {
            // A normal screenType 0 close shows the close interstitial if the remote flag allows
            // it, and leaves the next step to the onAdClosed action.
            showInterstitialAd(
                context = this,
                actNameForAdmobAnalytics = resources.getString(R.string.PAYWALL_SCREEN_ACT_EVENT),
                isAdEnable = getRemoteConfig().getBoolean(resources.getString(R.string.enable_paywall_close_int_from_app)),
                onAdClosed = PaywallAction(this, 0)
            )
        }
    }

    /**
     * Checks run in order: no plan found finishes with flag 2, screenType 0 finishes with flag 0,
     * and other layouts show an exit dialog when online or a toast when offline. screenType 2 uses
     * the subscribe texts; any other value uses the watch-video texts.
     */
    fun showExitDialog(isTryFree: Boolean) {
        if (!isPlanFound) {
            finishWithResult(2)
        } else if (screenType == 0) {
            finishWithResult(0)
        } else {
            if (isOnline(this)) {
                val title =
                    if (screenType == 2) resources.getString(R.string.almost_there) else resources.getString(
                        R.string.watch_video_title
                    )
                val subtitle = resources.getString(R.string.watch_short_video_disc)
                val positiveText =
                    if (screenType == 2) resources.getString(R.string.subscribe_now) else resources.getString(
                        R.string.watch_video_btn
                    )
                val negativeText =
                    if (screenType == 2) resources.getString(R.string.cancel) else resources.getString(
                        R.string.lose_it_btn
                    )
                PaywallExitDialog(
                    this@PaywallActivity,
                    title,
                    subtitle,
                    positiveText,
                    negativeText,
                    true,
                    screenType,
                    onPositiveButtonClick = ExitDialogAction(this, isTryFree, 0),
                    onNegativeButtonClick = ExitDialogAction(this, isTryFree, 1)
                ).show()
            } else {
                toast(
                    resources.getString(
                        R.string.cannot_delete_media_as_ad_cannot_be_loaded_please_turn_on_internet_and_try_again
                    )
                )
            }
        }
    }



    /**
     * Sets RESULT_OK with flag stored under the screen-type key: 0 from a standard close, 1 from
     * showCloseDialog when no ad is shown, and 2 when no plan was found. handleCloseAction then
     * decides how the activity ends.
     */
    fun finishWithResult(flag: Int) {
        Intent().apply {
            putExtra(getString(R.string.intent_key_for_paywall_screen_type), flag)
            setResult(Activity.RESULT_OK, this)
        }
        handleCloseAction()
    }

    /**
     * shouldShowNoInternet chooses between connectivity texts and no-plan texts; only the no-plan
     * case clears isPlanFound.
     */
    fun showErrorState(shouldShowNoInternet: Boolean) {
        if (screenType == 0) {
            // Screenspan type 0 replaces the progress view and plan list with the inline no-plan
            // card, which is tappable and triggers refresh.
            binding.clProgress.setGone()
            binding.rvPlanDetails.setGone()

            binding.cvNoInternet.setVisible()
            binding.noPlanView.apply {
                clPlanOffer.setVisible()
                setBackgroundDrawableRes(R.drawable.sub_btn_selected_bg, clPlanBg)
                tvPlanTitle.setTextColor(ContextCompat.getColorStateList(
                    tvPlanTitle.context, R.color.brown
                ))
                tvPlanTitle.text = getString(R.string.no_plan)
                tvPlanDescription.text = if (shouldShowNoInternet) getString(R.string.no_internet_paywall) else {
                    isPlanFound = false
                    getString(R.string.no_plan_found)
                }
            }
        } else {
            // The error view is made visible when the fade starts, so it fades from its current
            // alpha up to 1 over 350 ms.
            binding.clNoInternetAI.animate()
                .setDuration(350)
                .alpha(1f)
                .withStartAction { binding.clNoInternetAI.setVisible() }

            binding.clProgressMain.setGone()
            // A zero-length animation hides the main group at once, and its end action then marks
            // it gone.
            binding.mainGroup.animate()
                .alpha(0f)
                .setDuration(0)
                .withEndAction { binding.mainGroup.setGone() }

            binding.tvNoInternetTitle.text = if (shouldShowNoInternet) getString(R.string.no_internet_connection_paywall) else {
                isPlanFound = false
                getString(R.string.no_plan_found)
            }

            binding.ivNoInternet.setImageDrawable(
                if (shouldShowNoInternet) ContextCompat.getDrawable(this, R.drawable.ic_no_internet_white)
                else ContextCompat.getDrawable(this, R.drawable.ic_no_data_found_paywall)
            )

            binding.tvNoInternetSubTitle.text = if (shouldShowNoInternet) {
                getString(R.string.please_check_your_internet_make_sure_your_wi_fi_or_mobile_data_is_on_paywall)
            } else {
                getString(R.string.sub_something_went_wrong_please_try_again_later_paywall)
            }
        }
    }

    /**
     * Open ads are re-enabled here too, so the setting is restored even when the activity ends
     * without passing through handleCloseAction.
     */
    override fun onDestroy() {
        clearEdgeToEdge(this)
        if (!isAdmobOpenAdOnline(this) && isOnline(this))
            AdModuleController.with().setCanShowOpenAd(true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Edge-to-edge is reapplied on every resume; clearEdgeToEdge in onDestroy undoes it.
        refreshEdgeToEdge(this)
    }

    companion object {
        /**
         * Static, so it is shared by all instances and outlives any one activity; only the splash
         * close path in handleCloseAction invokes it.
         */
        @JvmField var closeCallback: (() -> Unit)? = null

        /**
         * When the open-ad check is false and a close-dialog ad type is configured, the ad with a
         * preview dialog is shown if online; offline, a toast appears and the screen stays open.
         * Otherwise it finishes with flag 1.
         */
        @JvmStatic
        fun showCloseDialog(activity: PaywallActivity, openFreeTrialReferral: Boolean) {
            if (!isAdmobOpenAdOnline(activity)) {
                val activityKey = activity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                val adType = getConfigString(activity, activityKey)
                if (adType.isNotEmpty()) {
                    if (isOnline(activity)) {
                        // The analytics name adds a try-free suffix when openFreeTrialReferral is
                        // true and a watch-video suffix otherwise.
                        val screenName = "${activity.screenEventName}_" +
                                if (openFreeTrialReferral) activity.resources.getString(R.string.PAYWALL_SCREEN_TRY_FREE_EVENT)
                                else activity.resources.getString(R.string.PAYWALL_SCREEN_WATCH_VIDEO_EVENT)
                        showAdWithPreviewDialog(
                            activity = activity,
                            actNameForAdmobAnalytics = screenName,
                            adKeyFromStrings = getConfigString(activity, activity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)),
                            isAdEnable = getConfigString(
                                activity,
                                activity.resources.getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                            ).isNotEmpty(),
                            showPreviewDialog = PaywallAction(activity, 3),
                            loadPreviewDialog = PaywallAction(activity, 4),
                            onAdClick = PaywallAction(activity, 5)
                        )
                    } else {
                        activity.toast(activity.resources.getString(R.string.cannot_delete_media_as_ad_cannot_be_loaded_please_turn_on_internet_and_try_again))
                    }
                } else
                    activity.finishWithResult(1)
            } else
                activity.finishWithResult(1)
        }

        /**
         * true swaps the views instantly. false cross-fades over 350 ms: the main group is reset
         * to alpha 0 and made visible when its fade starts, and the error view is marked gone when
         * its fade ends.
         */
        @JvmStatic
        fun showMainContent(binding: ActivityPaywallNewBinding, openFreeTrialReferral: Boolean) {
            with(binding) {
                if (openFreeTrialReferral) {
                    clNoInternetAI.setGone()
                    mainGroup.setVisible()
                } else {
                    clNoInternetAI.animate()
                        .setDuration(350)
                        .alpha(0f)
                        .withStartAction { }
                        .withEndAction { clNoInternetAI.setGone() }

                    mainGroup.animate()
                        .setDuration(350)
                        .alpha(1f)
                        .withStartAction {
                            mainGroup.apply {
                                alpha = 0f
                                visibility = View.VISIBLE
                            }
                        }
                }
            }
        }
    }

}
