/*
 * Runs the avatar processing screen's usage-limit flow through one callback type whose integer
 * case picks the behaviour. Case 0 takes the limit-check result and then does one of three things:
 * it updates the ad layout and starts the scan animation, it builds the limit-reached dialog, or
 * it reports an error. That dialog registers new instances with cases 5, 6 and 7 as its click
 * handlers. Case 5 opens the paywall with a case 4 instance as its result callback. Dialogs,
 * bindings and helpers all live on the activity, so every instance reads and writes that shared
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.avatar.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import ad.display.AdDisplayHelper
import app.analytics.AnalyticsLogger
import app.binding.LimitDialogBinding as DialogBinding
import app.dialog.MediaDialog as MediaDialog2
import app.camera.DismissHandler as DismissHandler2
import app.gallery.task.GalleryUtils
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity
import com.selvenor.model.AvatarLimitResponse
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlin.jvm.internal.Lambda

/**
 * Callback shared by several handlers of the avatar processing screen; [caseId] selects the handler.
 */
class AvatarLimitLambda(
    val activity: AvatarProcessingActivity,
    val caseId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Casts the untyped argument according to caseId. Case 0 is handled inline, cases 3 and 4 go
     * to invoke(flag) as a Boolean, and every other case goes to onClick as a View. An argument of
     * the wrong type for its case throws ClassCastException.
     */
    override fun invoke(analytics: Any?) {
        when (caseId) {
            0 -> {
                // The argument carries the limit response, a flag and a message.
                val result = analytics as Triple<*, *, *>

                // A null response, or one whose status is neither true nor false, skips both limit
                // branches and falls through to the error branch.
                val purchase = result.first as AvatarLimitResponse?

                val success = result.second as Boolean

                val message = result.third as String?

                if (purchase != null && purchase.status == true && !success) {
                    activity.updateAdLayout()
                    activity.startScanAnimation()
                } else if (purchase != null && purchase.status == false && !success) {
                    // A new dialog replaces the activity's loadingDialog each time this branch
                    // runs, and later steps read it back from the activity.
                    activity.loadingDialog = Dialog(activity)
                    val loadingBinding = DialogBinding.inflate(
                        activity.getLayoutInflater()
                    )
                    activity.loadingDialog?.setContentView(
                        loadingBinding.getRoot()
                    )
                    val loadingDialog = activity.loadingDialog
                    val dialogWindow = loadingDialog?.let { dialog ->
                        dialog.getWindow()
                    }
                    // The window first gets full width, then its width is overridden to the screen
                    // width minus 15 dp per side. At density 3.0 on a 1080 px screen, margin is 45
                    // px and width 990 px. Colour 0 gives a transparent window background.
                    if (dialogWindow != null) {
                        dialogWindow.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        dialogWindow.setGravity(Gravity.CENTER)
                        val layoutParams = dialogWindow.getAttributes()
                        val displayMetrics = activity.getResources().getDisplayMetrics()
                        val margin = (15 * displayMetrics.density).toInt()
                        val screenWidth = displayMetrics.widthPixels - (2 * margin)
                        layoutParams.width = screenWidth
                        dialogWindow.setAttributes(layoutParams)
                        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val layoutBinding = loadingBinding.multiLayout
                    // Ad-free users get the pro view and log the first value of the usage-limit
                    // pair. Others get the non-pro view and log the second value, each under its
                    // own event name.
                    if (GalleryUtils.isAdFree2(activity)) {
                        val eventName =
                            activity.getResources().getString(R.string.AI_AV_LIMIT_OVER_PRO_EVENT)
                        val bundle = Bundle()
                        val userLimit = GalleryUtils.getWelraTroUsageLimits(activity)
                        bundle.putInt(
                            activity.getResources()
                                .getString(R.string.PRO_USER_LIMIT_EVENT), userLimit.first
                        )
                        AnalyticsLogger.logEvent(bundle, eventName)
                        loadingBinding.clProUserView.setVisibility(View.VISIBLE)
                        loadingBinding.clNonProUserView.setVisibility(View.GONE)
                    } else {
                        val eventName = activity.getResources()
                            .getString(R.string.AI_AV_LIMIT_OVER_FREE_EVENT)
                        val bundle2 = Bundle()
                        val limit = GalleryUtils.getWelraTroUsageLimits(activity)
                        bundle2.putInt(
                            activity.getResources()
                                .getString(R.string.FREE_USER_LIMIT_EVENT), limit.second
                        )
                        AnalyticsLogger.logEvent(bundle2, eventName)
                        loadingBinding.clProUserView.setVisibility(View.GONE)
                        loadingBinding.clNonProUserView.setVisibility(View.VISIBLE)
                    }
                    // Joins the two parts of the activity's paywallCallback pair with no
                    // separator.
                    val paywallCallback = activity.paywallCallback
                    layoutBinding.extraView.setText(
                        "${paywallCallback?.first}${paywallCallback?.second}"
                    )
                    layoutBinding.extraView.setTextSize(13.0f)
                    // The multi layout opens the paywall (case 5). btnRate2 logs the free
                    // try-again event and closes the screen (case 6). btnRate logs the pro one
                    // (case 7, onClick's else branch).
                    GalleryUtils.setSafeClickListener(layoutBinding.root, AvatarLimitLambda(activity, 5))
                    GalleryUtils.setSafeClickListener(loadingBinding.btnRate2, AvatarLimitLambda(activity, 6))
                    GalleryUtils.setSafeClickListener(loadingBinding.btnRate, AvatarLimitLambda(activity, 7))
                    val dialog = activity.loadingDialog
                    dialog?.setCanceledOnTouchOutside(false)
                    // Shows only while the activity is alive and online, dismissing any
                    // no-internet dialog and hiding the plan offer first. Offline, the dialog is
                    // built and wired but stays hidden.
                    if (!activity.isFinishing && GalleryUtils.isInternetAvailable(activity)) {
                        activity.noInternetDialog?.dismiss()
                        layoutBinding.clPlanOffer.setVisibility(View.GONE)
                        activity.loadingDialog?.show()
                    }
                    val dialog2 = activity.loadingDialog
                    // The dismiss listener is attached whether or not the dialog was shown.
                    dialog2?.setOnDismissListener(
                        DismissHandler2(
                            activity,
                            3
                        )
                    )
                } else {
                    // Error branch: online, the response message is toasted. Offline, a new
                    // no-internet dialog is stored on the activity and shown unless the activity
                    // is finishing.
                    val isInternet = GalleryUtils.isInternetAvailable(activity)
                    if (isInternet) {
                        GalleryUtils.showToast(activity, message.toString())
                    } else {
                        activity.noInternetDialog = MediaDialog2(
                            activity,
                            ProcessingActionHandler(activity, 13),
                            ChoiceAction.FIFTH,
                        )
                        if (!activity.isFinishing()) {
                            activity.noInternetDialog?.show()
                        }
                    }
                }
            }

            1 -> {
                onClick(analytics as View)
            }

            2 -> {
                onClick(analytics as View)
            }

            3 -> {
                invoke(flag = analytics as Boolean)
            }

            4 -> {
                invoke(flag = analytics as Boolean)
            }

            5 -> {
                onClick(analytics as View)
            }

            6 -> {
                onClick(analytics as View)
            }

            else -> {
                onClick(analytics as View)
            }
        }
    }

    /**
     * Only caseId decides the action; the view argument is never read. Any case without its own
     * branch here runs the else branch.
     */
    fun onClick(view: View) {
        when (caseId) {
            1 -> {
                // Forwards the click to the header's action button, doing nothing if any link in
                // that chain is null.
                activity.binding?.headerLayout?.actionButton?.performClick()
            }

            2 -> {
                // Logs the go-pro event tagged with the face-swap value, then calls the activity's
                // showPaywallOrResult with fixed arguments.
                val eventName = activity.getResources().getString(R.string.AI_PR_GO_PRO_EVENT)
                val bundle = Bundle()
                bundle.putString(
                    activity.getResources().getString(R.string.AI_EVENT),
                    activity.getResources()
                        .getString(R.string.AVATAR_FACE_SWAP_EVENT)
                )
                AnalyticsLogger.logEvent(bundle, eventName)
                activity.showPaywallOrResult(false, false, true, 0)
            }

            5 -> {
                // Non-ad-free users who are online get the controller's prevent-open-ad flag set
                // before the paywall opens. Its boolean result returns through a case 4 instance.
                // Nothing opens if paywallHelper is null.
                if (!GalleryUtils.isAdFree2(activity) && GalleryUtils.isInternetAvailable(activity)) {
                    AdModuleController.with()
                        .setControlOnPreventOpenAdForSystemDialogAndShare(true)
                }
                val paywallHelper = activity.paywallHelper
                paywallHelper?.openPaywall(
                    activity,
                    activity.getString(R.string.PAYWALL_SCREEN_AI_EVENT),
                    AvatarLimitLambda(
                        activity,
                        4
                    )
                )
            }

            6 -> {
                val eventName =
                    activity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_FREE_TRYAGIN_EVENT)
                AnalyticsLogger.logEvent(null, eventName)
                // The screen finishes before the dialog is dismissed. Case 6 and the else branch
                // differ only in the event they log.
                activity.finish()
                val dialog = activity.loadingDialog
                dialog?.dismiss()
            }

            else -> {
                val eventName =
                    activity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_PRO_TRYAGIN_EVENT)
                AnalyticsLogger.logEvent(null, eventName)
                activity.finish()
                val dialog = activity.loadingDialog
                dialog?.dismiss()
            }
        }
    }

    /**
     * Both cases act only when the flag is false; true does nothing.
     */
    fun invoke(flag: Boolean) {
        when (caseId) {
            3 -> {
                // A full-screen ad is preloaded only when the remote switch is on and the
                // configured ad type is non-empty. The interstitial load below runs either way,
                // enabled by a second remote switch.
                if (!flag) {
                    val isTryReminderEnabled =
                        GalleryUtils.getPaywallRemoteBoolean(
                            activity,
                            activity.getResources()
                                .getString(R.string.PAYWALL_PRELOAD_AD_TRY_FREE_CLOSE_DIALOG_KEY),
                        )
                    if (isTryReminderEnabled) {
                        val tryReminderAdType =
                            GalleryUtils.getPaywallRemoteString(
                                activity,
                                activity.getResources()
                                    .getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                            )
                        if (!tryReminderAdType.isEmpty()) {
                            AdModuleController.with()
                                .preLoadFullScreenAd(
                                    activity, activity.getString(R.string.PAYWALL_SCREEN_AI_EVENT),
                                    GalleryUtils.getPaywallRemoteString(
                                        activity,
                                        activity.getResources()
                                            .getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY)
                                    )
                                )
                        }
                    }
                    AdDisplayHelper.loadInterstitialAd2(
                        activity,
                        activity.getString(R.string.PAYWALL_SCREEN_AI_EVENT),
                        isAdEnabled = GalleryUtils.getPaywallRemoteBoolean(
                            activity,
                            activity.getResources()
                                .getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY),
                        )
                    )
                }
            }

            else -> {
                // Other cases, such as the paywall callback of case 4, show a generic retry toast.
                if (!flag) {
                    val message =
                        activity.getString(R.string.something_went_wrong_try_again_later)
                    GalleryUtils.showToast(activity, message)
                }
            }
        }
    }
}
