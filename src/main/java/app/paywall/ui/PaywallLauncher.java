/*
 * Callback run with a Boolean that decides how a premium screen request ends. On true it logs an
 * opened event, starts loading purchase data when a fresh PaywallManager has none, builds an
 * Intent for PaywallActivity carrying the screen source, type and flags, starts it with or without
 * a slide-up animation and then calls onLaunched. On false it logs a different event that records
 * whether the Play Store package is installed and launches PlayStoreUnavailableToast on the media
 * scope, which may show a toast and then calls onUnavailable. Both branches pick the screen label
 * for their event the same way.
 */
package app.paywall.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import androidx.core.app.ActivityOptionsCompat;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.events.EventNameBuilder;
import app.gallery.task.AlbumsHelperKt;
import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class PaywallLauncher extends Lambda implements Function1 {
    public final String $aiType;
    public final String $tagFullName;
    public final Activity $this_openPremiumScreen;
    public final String $aiSubType;
    public final String $eventPrefix;
    public final String $screenFrom;
    public final int $screenType;
    public final boolean $fromSplash;
    public final boolean $isForAi;
    public final boolean $isFromDeepLink;
    public final String $avatarImage;
    public final boolean $useAnimation;
    public final Function0 $onLaunched;
    public final PaywallManager $this_runCatching;
    public final Function0 $onUnavailable;

    public PaywallLauncher(String str, String str2, Activity activity, String str3, String str4, String str5, int i, boolean z, boolean z2, boolean z3, String str6, boolean z4, Function0 function0, PaywallManager paywallManager, Function0 function02) {
        super(1);
        this.$aiType = str;
        this.$tagFullName = str2;
        this.$this_openPremiumScreen = activity;
        this.$aiSubType = str3;
        this.$eventPrefix = str4;
        this.$screenFrom = str5;
        this.$screenType = i;
        this.$fromSplash = z;
        this.$isForAi = z2;
        this.$isFromDeepLink = z3;
        this.$avatarImage = str6;
        this.$useAnimation = z4;
        this.$onLaunched = function0;
        this.$this_runCatching = paywallManager;
        this.$onUnavailable = function02;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument throws on unboxing.
        boolean z = (Boolean) o;
        boolean fromSplash = this.$fromSplash;
        String eventPrefix = this.$eventPrefix;
        String screenLabel = this.$tagFullName;
        String aiSubType = this.$aiSubType;
        String aiType = this.$aiType;
        Activity activity = this.$this_openPremiumScreen;
        if (z) {
            // For the cartoonize type the sub type is reported instead of the type
            if (aiType.length() != 0) {
                if (Intrinsics.areEqual(aiType, activity.getString(R.string.CARTOONIZE_AI))) {
                    screenLabel = aiSubType;
                } else {
                    screenLabel = aiType;
                }
            }
            // Event name is built from the caller's prefix and the opened-event string.
            String str = EventNameBuilder.buildEventName(eventPrefix, activity.getString(R.string.PAYWALL_SCREEN_OPENED_EVENT));
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.PAYWALL_SCREEN_FROM_EVENT), screenLabel);
            AnalyticsLogger.logEvent(bundle, str);
            String screenFrom = this.$screenFrom;
            if (z) {
                // A new manager is built just to check whether purchase data is loaded; when it is
                // empty, loading starts and its callback asks the captured manager to load offers
                // for this screen source with true. The Intent below is launched without waiting
                // for that load.
                PaywallManager paywallManager = new PaywallManager(activity);
                if (paywallManager.allPurchaseData.isEmpty()) {
                    paywallManager.loadAllPurchaseData(response -> { this.$this_runCatching.loadPaywallOffers(screenFrom, true); return Unit.INSTANCE; });
                }
            }
            Intent intent = new Intent(activity, PaywallActivity.class);
            intent.putExtra(activity.getString(R.string.intent_key_for_paywall_screen_from), screenFrom);
            String screenTypeKey = activity.getString(R.string.intent_key_for_paywall_screen_type);
            int screenType = this.$screenType;
            intent.putExtra(screenTypeKey, screenType);
            intent.putExtra(activity.getString(R.string.intent_key_for_paywall_screen_From_Splash), fromSplash);
            intent.putExtra(activity.getString(R.string.intent_key_for_paywall_is_for_ai), this.$isForAi);
            intent.putExtra(activity.getString(R.string.intent_key_for_paywall_is_for_open_isFromDeepLink), this.$isFromDeepLink);
            intent.putExtra(activity.getString(R.string.AI_TYPE), aiType);
            intent.putExtra(activity.getString(R.string.AI_SUB_TYPE), aiSubType);
            // The avatar image extra is added for any non-zero screen type and left out for type
            // 0.
            if (screenType != 0) {
                intent.putExtra(activity.getString(R.string.intent_key_ai_avtar_image_string), this.$avatarImage);
            }
            // Both option objects use the same animations: the compat one serves the
            // AdBaseActivity launcher and the platform one serves startActivity.
            final ActivityOptions activityOptionsMakeCustomAnimation = ActivityOptions.makeCustomAnimation(activity, R.anim.bottom_up, R.anim.nothing);
            final ActivityOptionsCompat animationOptions = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.bottom_up, R.anim.nothing);
            Function0 onLaunched = this.$onLaunched;
            boolean useAnimation = this.$useAnimation;
            // AdBaseActivity screens go through their permissionLauncher, others through plain
            // startActivity; in both cases onLaunched runs right after the launch request, not
            // once the paywall is showing.
            if (activity instanceof AdBaseActivity) {
                if (useAnimation) {
                    ((AdBaseActivity) activity).permissionLauncher.launch(intent, animationOptions);
                } else {
                    ((AdBaseActivity) activity).permissionLauncher.launch(intent, null);
                }
                onLaunched.invoke();
            } else {
                if (useAnimation) {
                    activity.startActivity(intent, activityOptionsMakeCustomAnimation.toBundle());
                } else {
                    activity.startActivity(intent);
                }
                onLaunched.invoke();
            }
        } else {
            if (aiType.length() != 0) {
                if (Intrinsics.areEqual(aiType, activity.getString(R.string.CARTOONIZE_AI))) {
                    screenLabel = aiSubType;
                } else {
                    screenLabel = aiType;
                }
            }
            // The failure path logs the BNOYSUP event string under the same prefix.
            String str = EventNameBuilder.buildEventName(eventPrefix, activity.getString(R.string.PAYWALL_SCREEN_BNOYSUP_EVENT));
            Bundle bundle2 = new Bundle();
            bundle2.putString(activity.getString(R.string.PAYWALL_SCREEN_FROM_EVENT), screenLabel);
            bundle2.putBoolean(activity.getString(R.string.PLAYSTORE_AVAILABLE_EVENT), AlbumsHelperKt.isPackageInstalled(activity, "com.android.vending"));
            AnalyticsLogger.logEvent(bundle2, str);
            // fromSplash is passed as the toast's flag, so the not-available toast appears only
            // when the launch did not come from the splash screen; onUnavailable runs afterwards
            // either way.
            BuildersKt.launch(AlbumsHelperKt.getMediaScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayStoreUnavailableToast(fromSplash, activity, this.$onUnavailable, null));
        }
        // Both branches return Unit; the outcome is reported only through the callbacks and
        // analytics.
        return Unit.INSTANCE;
    }
}
