/*
 * Reacts to the subscription module's purchase lookup. When a purchase is found, it launches
 * ConfigInitContinuation on mediaScope to post a RetryEvent, marks the app ad-free in GalleryUtils
 * and in AdModuleController, and logs a one-time migration event carrying the first product id.
 * When no purchase is found, both ad-free states are cleared.
 */
package app.paywall.ui;

import android.content.Context;
import android.os.Bundle;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.List;

import app.ads.launch.ActivityProvider;
import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;

public final class PurchaseListener implements ProductPurchaseFoundListener {
    /**
     * Supplies the context used for preferences, strings and the ad-free setting.
     */
    public final PaywallManager host;

    public PurchaseListener(PaywallManager paywallManager) {
        this.host = paywallManager;
    }

    @Override
    public final void onPurchaseFound(String purchaseType, List productId, String purchaseList) {
        // The launch does not wait; the RetryEvent is posted by the coroutine running on
        // mediaScope.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigInitContinuation(2, null));
        GalleryUtils.setAdFree(this.host.context, true);
        Context context = this.host.context;
        // setAdFree writes on the IO scope, so reading the state back here still saw the old value
        // (the ad module stayed not ad-free); the ad module gets the value just stored.
        boolean isAdFree2 = true;
        AdModuleController.Companion.with().setIsAppAdFree(isAdFree2);
        BooleanPreference paywallMigrationEventTriggered = ActivityProvider.getPreferences(context).isPaywallMigrationEventTriggered();
        // A null preference counts as not yet triggered.
        boolean alreadyTriggered = false;
        if (paywallMigrationEventTriggered != null) {
            if (paywallMigrationEventTriggered.getBoolean(false)) {
                alreadyTriggered = true;
            }
        }
        // When the preference is null nothing can be stored, so the event is logged again on each
        // found purchase.
        if (!alreadyTriggered) {
            BooleanPreference paywallMigrationEventTriggered2 = ActivityProvider.getPreferences(context).isPaywallMigrationEventTriggered();
            if (paywallMigrationEventTriggered2 != null) {
                // The flag is stored before the event is logged.
                paywallMigrationEventTriggered2.setBoolean(true);
            }
            String string = context.getString(R.string.PAYWALL_S_MIGRATED_EVENT);
            Bundle bundle = new Bundle();
            // CollectionsKt.first throws NoSuchElementException on an empty productId list, and by
            // then the flag is already stored.
            bundle.putString(context.getString(R.string.PAYWALL_SCREEN_PLAN_ID_EVENT), (String) CollectionsKt.first(productId));
            AnalyticsLogger.logEvent(bundle, string);
        }
    }

    @Override
    public final void onPurchaseNotFound(String purchaseType) {
        // A missing purchase clears ad-free, in the ad module too.
        GalleryUtils.setAdFree(this.host.context, false);
        AdModuleController.Companion.with().setIsAppAdFree(false);
    }
}
