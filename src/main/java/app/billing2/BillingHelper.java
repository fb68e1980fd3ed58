package app.billing2;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseHandleListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.animation.TimeoutRunnable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import android.app.Activity;
import java.util.Collections;
import app.billing.BillingLogPayloads;
import app.billing.BillingResponseCode;
import app.billing.BillingResult;
import app.billing.BillingRunnable;
import app.billing.ItemListHolder;
import app.billing.StringPair;
import app.billing.TaggedWrapper;
import app.callbacks.PurchaseQueryCallback;
import app.callbacks2.ModuleInstallHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.core.AnalyticsEvent;
import app.gallery.task.MultiCallback;
import app.segmenter.SegmenterSettings;
import app.viewstate.ViewState;

/**
 * Keeps one BillingClient, created by the first getBillingClient call. instance is a Lazy backed
 * by BillingManagerFactory.
 */
public final class BillingHelper {
    public static final Lazy instance = LazyKt.lazy(BillingManagerFactory.instance);
    public ProductBillingClientListener billingClientListener;
    public ProductPurchaseHandleListener purchaseHandleListener;
    public ArrayList<PaywallModel> productList = new ArrayList<>();
    public boolean isReady = false;
    public BillingClient billingClient = null;

    // Splits a billing period string into its number, unit letter and approximate length in days.
    public static AnalyticsEvent parsePeriod(String period) {
        String number = "not_found";
        float days = 1.0F;
        String unit;
        try {
            int length = period.length();
            // The first and last characters are dropped from the number part. "P3M" gives number
            // "3", unit "m" and days 90. "P2W" gives 14 and "P1Y" gives 365.
            int unitIndex = length - 1;
            // A period shorter than 2 chars, or a null period, throws here. The catch turns that
            // into unit "not_found" with number "not_found" and days 1.0.
            String substring = period.substring(1, unitIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = period.substring(unitIndex, length);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
            unit = substring2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(unit, "toLowerCase(...)");
            // The cases are the hash codes of the single letters d, m, w and y. Each equals check
            // rejects any other string with the same hash.
            switch (unit.hashCode()) {
                case 100:
                    if (unit.equals("d")) {
                        if (substring.length() > 0) {
                            // Empty digits ("PD") leave days at 1.0. Non-numeric digits throw
                            // before number is assigned, so number stays "not_found".
                            days = Integer.valueOf(substring).intValue();
                        }
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 109:
                    if (unit.equals("m")) {
                        // The int multiply can overflow for very large counts, e.g. 100000000 * 30
                        // wraps to a negative value.
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 30 : 30.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 119:
                    if (unit.equals("w")) {
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 7 : 7.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 121:
                    if (unit.equals("y")) {
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 365 : 365.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                default:
                    unit = "not_found";
                    break;
            }
        } catch (Exception unused) {
            unit = "not_found";
        }
        return new AnalyticsEvent(number, unit, days);
    }

    /**
     * Each early failure logs its result, then reports it to callback once. These are: client not
     * ready, empty product type, or executeAsync returning null.
     */
    public static final void queryPurchases(BillingHelper billingHelper, Context context, String str, ProductPurchaseFoundListener productPurchaseFoundListener, Function0 function0) {
        BillingClient billingClient = billingHelper.getBillingClient(context);
        PurchaseQueryCallback callback = new PurchaseQueryCallback(billingHelper, productPurchaseFoundListener, str, function0);
        if (!billingClient.isReady()) {
            BillingResult result = BillingResponseCode.serviceDisconnected;
            billingClient.logBillingResult(BillingLogPayloads.create(2, 9, result));
            callback.onQueryPurchasesResponse(result, zzai.zzk());
        } else if (TextUtils.isEmpty(str)) {
            zzb.zzk("BillingClient", "Please provide a valid product type.");
            BillingResult result = BillingResponseCode.invalidProductType;
            billingClient.logBillingResult(BillingLogPayloads.create(50, 9, result));
            callback.onQueryPurchasesResponse(result, zzai.zzk());
        } else if (billingClient.executeAsync(new BillingRunnable(billingClient, str, callback, 1), 30000L,
                new TimeoutRunnable(billingClient, callback, 11), billingClient.getCallbackHandler()) == null) {
            BillingResult result = billingClient.getConnectionStateResult();
            billingClient.logBillingResult(BillingLogPayloads.create(25, 9, result));
            callback.onQueryPurchasesResponse(result, zzai.zzk());
        }
    }

    /**
     * Returns the lowercased constant name, e.g. 7 gives "item_already_owned". Any unlisted code
     * gives "undefined error".
     */
    public static String responseCodeToString(int i) {
        String str;
        switch (i) {
            case -3:
                str = "SERVICE_TIMEOUT";
                break;
            case -2:
                str = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                str = "SERVICE_DISCONNECTED";
                break;
            case 0:
                str = "RESULT_OK";
                break;
            case 1:
                str = "USER_CANCELED";
                break;
            case 2:
                str = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                str = "BILLING_UNAVAILABLE";
                break;
            case 4:
                str = "ITEM_UNAVAILABLE";
                break;
            case 5:
                str = "DEVELOPER_ERROR";
                break;
            case 6:
                str = "ERROR";
                break;
            case 7:
                str = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                str = "ITEM_NOT_OWNED";
                break;
            default:
                str = "unDefined Error";
                break;
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    public final BillingClient getBillingClient(Context context) {
        // Context is only checked and used on the first call. Later calls return the cached client
        // and ignore the argument.
        if (this.billingClient == null) {
            SegmenterSettings segmenterSettings = new SegmenterSettings(0);
            segmenterSettings.enabled = true;
            segmenterSettings.cacheEnabled = false;
            MultiCallback callback = new MultiCallback(11, this, context);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            this.billingClient = new BillingClient(segmenterSettings, context, callback);
        }
        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        return billingClient;
    }

    public final void queryProductDetails(Context context, String type, String productId, Function1 function1) {
        TaggedWrapper taggedWrapper = new TaggedWrapper((Object) null);
        ViewState viewState = new ViewState();
        viewState.productId = productId;
        viewState.productType = type;
        // Checks run in this order: "first_party" type, then null productId, then null type. Each
        // one throws before any billing call.
        if ("first_party".equals(type)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if ((String) viewState.productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if ((String) viewState.productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        List list = CollectionsKt.listOf(new StringPair(viewState));
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet set = new HashSet<>();
        for (StringPair product : (List<StringPair>) list) {
            // Types other than "play_pass_subs" must all match, or the query is rejected.
            if (!"play_pass_subs".equals(product.productType)) {
                set.add(product.productType);
            }
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        taggedWrapper.payload = zzai.zzj(list);
        ItemListHolder itemListHolder = new ItemListHolder(taggedWrapper);
        BillingClient billingClient = getBillingClient(context);
        MultiCallback callback = new MultiCallback(12, this, function1);
        // Every failure path hands callback the result together with a fresh empty list.
        if (!billingClient.isReady()) {
            BillingResult result = BillingResponseCode.serviceDisconnected;
            billingClient.logBillingResult(BillingLogPayloads.create(2, 7, result));
            callback.onBillingSetupResult(result, new ArrayList<>());
        } else if (!billingClient.productDetailsSupported) {
            zzb.zzk("BillingClient", "Querying product details is not supported.");
            BillingResult result = BillingResponseCode.featureNotSupported;
            billingClient.logBillingResult(BillingLogPayloads.create(20, 7, result));
            callback.onBillingSetupResult(result, new ArrayList<>());
        } else if (billingClient.executeAsync(new BillingRunnable(billingClient, itemListHolder, callback, 0), 30000L,
                new TimeoutRunnable(billingClient, callback, 12), billingClient.getCallbackHandler()) == null) {
            BillingResult result = billingClient.getConnectionStateResult();
            billingClient.logBillingResult(BillingLogPayloads.create(25, 7, result));
            callback.onBillingSetupResult(result, new ArrayList<>());
        }
    }

    public final void queryProductDetailsForIds(Context context, String productType, List productIDs, Function1 productDetailsResponse) {
        // A null list does nothing. Otherwise one separate query is issued per id, each passed
        // through StringsKt.trim.
        if (productIDs != null) {
            for (String str : (List<String>) productIDs) {
                queryProductDetails(context, productType, StringsKt.trim(str).toString(), new ModuleInstallHandler(23, productDetailsResponse));
            }
        }
    }

    /**
     * Starts the store's purchase flow for the plan the user picked, from the product details the
     * store returned: the product whose id is the plan's purchase id, and for a subscription the
     * plan's offer token. A subscription without an offer token is not bought; with no matching
     * product the purchase listener hears ITEM_UNAVAILABLE.
     */
    public final void handleProductDetailsResponse(Object productDetails, PaywallModel model, Activity activity) {
        String offerToken = model.getSubscriptionOfferDetailsModel() != null ? model.getSubscriptionOfferDetailsModel().getOfferToken() : null;
        String purchaseType = model.getProductDetailsModel() != null ? model.getProductDetailsModel().getPurchaseType() : null;
        if (offerToken == null && BillingClient.ProductType.SUBS.equals(purchaseType)) {
            return;
        }
        String productId = model.getProductDetailsModel() != null ? model.getProductDetailsModel().getPurchaseProductId() : null;
        ProductDetails details = null;
        if (productDetails instanceof List) {
            for (Object item : (List) productDetails) {
                if (item instanceof ProductDetails && ((ProductDetails) item).getProductId().equalsIgnoreCase(String.valueOf(productId))) {
                    details = (ProductDetails) item;
                    break;
                }
            }
        }
        if (details == null) {
            if (purchaseHandleListener != null) {
                int code = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
                purchaseHandleListener.onPurchaseFailed(code, responseCodeToString(code), "");
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        getBillingClient(activity).launchBillingFlow(activity, flowParams);
    }
}
