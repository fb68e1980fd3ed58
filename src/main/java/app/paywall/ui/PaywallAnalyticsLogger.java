/*
 * Coroutine body that logs one analytics event for the paywall selection and then refreshes the
 * ad-free state. It reads the day and session counters and the selected product from the captured
 * PaywallManager, splits the purchase token into two parameters, and logs a bundle of five
 * parameters under a name built from the captured prefix and suffix. It then stores the ad-free
 * flag, posts a RetryEvent, passes the flag to the ad module and calls the completion callback
 * with true and null. invoke runs the body directly, so all of this happens inside the invoke call
 * without suspending.
 */
package app.paywall.ui;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import app.gallery.task.AlbumsHelperKt;
import app.gallery.event.RetryEvent;
import app.prefs2.IntPref;
import app.prefs2.LongPreference;
import kotlin.text.StringsKt;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class PaywallAnalyticsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $purchaseToken;
    public final PaywallManager $this_runCatching;
    public final Function2 $onComplete;
    public final String $eventPrefix;
    public final String $eventSuffix;

    public PaywallAnalyticsLogger(String str, PaywallManager paywallManager, Function2 function2, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.$purchaseToken = str;
        this.$this_runCatching = paywallManager;
        this.$onComplete = function2;
        this.$eventPrefix = str2;
        this.$eventSuffix = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String eventPrefix = this.$eventPrefix;
        String eventSuffix = this.$eventSuffix;
        // Each new instance carries the same token, manager, callback, prefix and suffix; only the
        // continuation changes.
        return new PaywallAnalyticsLogger(this.$purchaseToken, this.$this_runCatching, this.$onComplete, eventPrefix, eventSuffix, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PaywallAnalyticsLogger paywallAnalyticsLogger = (PaywallAnalyticsLogger) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously and its return value is dropped; invoke hands back Unit.
        paywallAnalyticsLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String strSubstring = "";
        String purchaseToken = this.$purchaseToken;
        String str3;
        // The purchase token is split across two event parameters
        if (purchaseToken != null) {
            // Tokens longer than 80 characters are cut after 81: a 100-character token gives 81
            // characters in the first part and 19 in the second. Tokens of 81 or fewer characters
            // land whole in the first part with an empty second part, and a null token leaves both
            // parts empty.
            if (purchaseToken.length() > 80) {
                strSubstring = purchaseToken.substring(0, 81);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                str3 = purchaseToken.substring(81);
                Intrinsics.checkNotNullExpressionValue(str3, "substring(...)");
            } else {
                str3 = "";
                strSubstring = purchaseToken;
            }
        } else {
            str3 = "";
        }
        // Context, preference store and selected model are all read from the captured manager.
        PaywallManager paywallManager = this.$this_runCatching;
        Context context = paywallManager.context;
        IntPref dayOpenCount = paywallManager.preferenceStore.getAppOpenDayCount();
        Integer dayCount;
        // A missing preference object leaves the count null, which the label below prints as the
        // text null.
        if (dayOpenCount != null) {
            int i = dayOpenCount.read(1);
            dayCount = new Integer(i);
        } else {
            dayCount = null;
        }
        LongPreference sessionCount = paywallManager.preferenceStore.getSessionCount();
        Long session;
        if (sessionCount != null) {
            long l1 = sessionCount.getLong(1L);
            session = new Long(l1);
        } else {
            session = null;
        }
        // Builds the session label, e.g. day 3 and session 7 give day_3_session_7, while a null
        // day count gives day_null_session_7.
        String strSb = "day_" + dayCount + "_session_" + session;
        // This resource string forms the middle of the event name, between the prefix and the
        // product ID.
        String stringRes = AlbumsHelperKt.getStringRes(context, R.string.PAYWALL_SCREEN_S_EVENT);
        PaywallAllDataModel model = paywallManager.selectedModel;
        PaywallModel paywallDataModel;
        ProductDetailsModel productDetailsModel;
        String purchaseProductId;
        // Any null link among selected model, paywall data or product details leaves the product
        // ID null.
        if (model != null && (paywallDataModel = model.getPaywallDataModel()) != null
                && (productDetailsModel = paywallDataModel.getProductDetailsModel()) != null) {
            purchaseProductId = productDetailsModel.getPurchaseProductId();
        } else {
            purchaseProductId = null;
        }
        StringBuilder sb2 = new StringBuilder();
        // Event name is prefix, screen string, underscore, product ID, then suffix; a null product
        // ID is appended as the text null.
        StringsKt.append(sb2, this.$eventPrefix, stringRes, "_", purchaseProductId);
        String strSb2 = sb2.append(this.$eventSuffix).toString();
        Pair[] pairs = new Pair[5];
        String stringRes2 = AlbumsHelperKt.getStringRes(context, R.string.DEVICE_ID_EVENT);
        String androidId = AlbumsHelperKt.getDeviceId(context);
        pairs[0] = new Pair(stringRes2, androidId);
        String stringRes3 = AlbumsHelperKt.getStringRes(context, R.string.PAYWALL_KAY_PURCHASE_TOKEN_1_EVENT);
        pairs[1] = new Pair(stringRes3, strSubstring);
        String stringRes4 = AlbumsHelperKt.getStringRes(context, R.string.PAYWALL_KAY_PURCHASE_TOKEN_2_EVENT);
        pairs[2] = new Pair(stringRes4, str3);
        String stringRes5 = AlbumsHelperKt.getStringRes(context, R.string.PAYWALL_KAY_SESSION_EVENT);
        String sessionValue = strSb.toString();
        pairs[3] = new Pair(stringRes5, sessionValue);
        String stringRes6 = AlbumsHelperKt.getStringRes(context, R.string.PAYWALL_SCREEN_PLAN_ID_EVENT);
        PaywallAllDataModel model2 = paywallManager.selectedModel;
        PaywallModel paywallDataModel2;
        ProductDetailsModel productDetailsModel2;
        String subscriptionPlanId;
        if (model2 != null && (paywallDataModel2 = model2.getPaywallDataModel()) != null
                && (productDetailsModel2 = paywallDataModel2.getProductDetailsModel()) != null) {
            subscriptionPlanId = productDetailsModel2.getSubscriptionPlanId();
        } else {
            subscriptionPlanId = null;
        }
        // String.valueOf turns a missing plan ID into the text null rather than dropping the
        // parameter.
        String valueOf = String.valueOf(subscriptionPlanId);
        pairs[4] = new Pair(stringRes6, valueOf);
        AnalyticsLogger.logEvent(BundleKt.bundleOf(pairs), strSb2);
        // The ad-free flag is stored on the IO scope, so a read-back could still see the old value;
        // the ad module gets the same checkPro() value.
        AlbumsHelperKt.setAdFree(paywallManager.context, paywallManager.subscriptionBuilder.checkPro());
        EventBus.getInstance().post(new RetryEvent());
        boolean adFree = paywallManager.subscriptionBuilder.checkPro();
        AdModuleController.Companion.with().setIsAppAdFree(adFree);
        Boolean b = Boolean.TRUE;
        // The completion callback gets true and no second value, whereas FalseCallbackInvoker
        // passes false and 2 to its callback.
        this.$onComplete.invoke(b, null);
        return Unit.INSTANCE;
    }
}
