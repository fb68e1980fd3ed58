/*
 * Wraps the Google Play Billing client for a paywall. It builds one shared BillingClient on
 * demand, loads product details for one-time and subscription ids into PaywallModel entries,
 * starts purchase flows and checks existing purchases. Every query goes through getBillingClient,
 * whose purchase listener sends flow results to onPurchasesUpdated; that method acknowledges new
 * purchases and reports to purchaseHandleListener. Queries return empty results, or fall through
 * to the next step, when the client is not connected, so the connection has to be made before
 * querying. productList and isReady are shared state written from the store's asynchronous
 * callbacks.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.selrabex.common.utilities.subscription_module.data.BillingDataModel;
import com.selrabex.common.utilities.subscription_module.data.IntroductoryDetails;
import com.selrabex.common.utilities.subscription_module.data.OneTimePurchaseOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseHandleListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BillingHelper {
    /**
     * Process-wide helper, built by BillingManagerFactory on the first getValue; Kotlin's default
     * lazy is synchronized, so only one instance is created.
     */
    public static final Lazy instance = LazyKt.lazy(BillingManagerFactory.instance);
    /**
     * Told of setup results, disconnections and product-detail query errors; it may be null, and
     * every use here checks for that.
     */
    public ProductBillingClientListener billingClientListener;
    /**
     * Told of purchase outcomes from onPurchasesUpdated and of a missing product in
     * handleProductDetailsResponse; while it is null those outcomes are dropped.
     */
    public ProductPurchaseHandleListener purchaseHandleListener;
    /**
     * Paywall entries built by addPaywallModels; queryAllPurchaseData empties and replaces it
     * before each load.
     */
    public ArrayList<PaywallModel> productList = new ArrayList<>();
    /**
     * Set to true when an owned, already-owned or newly acknowledged purchase is seen; nothing in
     * this class sets it back to false.
     */
    public boolean isReady = false;
    /**
     * Null until getBillingClient first runs, then reused for every later call.
     */
    public BillingClient billingClient = null;

    // Splits a billing period string into its number, unit letter and approximate length in days.
    public static Triple<String, String, Float> parsePeriod(String period) {
        // Defaults kept when the period cannot be read: number "not_found" and one day; unit is
        // always assigned below.
        String number = "not_found";
        float days = 1.0F;
        String unit;
        try {
            int length = period.length();
            int unitIndex = length - 1;
            // The text between the first and last characters, e.g. "3" for "P3M"; the store's
            // billing period is an ISO 8601 duration that starts with P.
            String substring = period.substring(1, unitIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = period.substring(unitIndex, length);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Locale.ROOT keeps the lowering independent of the device language, so "M" always
            // becomes "m".
            unit = substring2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(unit, "toLowerCase(...)");
            // Each case value is the hashCode of a one-letter string, which for a single character
            // is its char code; equals confirms the match.
            switch (unit.hashCode()) {
                case 100:
                    if (unit.equals("d")) {
                        // With no digits, e.g. "PD", days stays at 1.0 and number becomes the
                        // empty string.
                        if (substring.length() > 0) {
                            days = Integer.valueOf(substring).intValue();
                        }
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 109:
                    if (unit.equals("m")) {
                        // Months count as 30 days: "P3M" gives 3 * 30 = 90, and "PM" with no
                        // digits gives 30.
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 30 : 30.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 119:
                    if (unit.equals("w")) {
                        // Weeks count as 7 days: "P2W" gives 14.
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 7 : 7.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                case 121:
                    if (unit.equals("y")) {
                        // Years count as 365 days: "P1Y" gives 365.
                        days = substring.length() > 0 ? Integer.valueOf(substring).intValue() * 365 : 365.0F;
                        number = substring;
                    } else {
                        unit = "not_found";
                    }
                    break;
                default:
                    // Any other letter, e.g. "h", is unknown; number stays "not_found" and days
                    // stays 1.0.
                    unit = "not_found";
                    break;
            }
        } catch (Exception unused) {
            // A null or one-character period, or non-digit text such as "PxM", ends here; the
            // throw comes before number or days change, so both keep their defaults.
            unit = "not_found";
        }
        // For example "P1Y" gives ("1", "y", 365.0).
        return new Triple<>(number, unit, days);
    }

    /**
     * Asks the store for the owned purchases of one product type ("inapp" or "subs"). Owned ones are
     * reported to the listener (and mark the user as purchased); with none, or when the store
     * answers with an error, the next query {@code next} runs instead.
     */
    public static final void queryPurchases(BillingHelper billingHelper, Context context, String str, ProductPurchaseFoundListener productPurchaseFoundListener, Function0 next) {
        // Builds the client on first use; with a null context and no client yet this throws
        // IllegalArgumentException.
        BillingClient billingClient = billingHelper.getBillingClient(context);
        // A disconnected client or an empty type goes straight to next, so a chain of queries
        // still reaches its end.
        if (!billingClient.isReady() || TextUtils.isEmpty(str)) {
            next.invoke();
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(str).build(), (result, purchases) -> {
            // A null or empty purchase list is handled like an error and moves on to next; next
            // never runs once purchases are found.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                billingHelper.isReady = true;
                // Product ids of all purchases in one list; a purchase covering several products
                // adds each of them, and duplicates are kept.
                ArrayList<String> productIds = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    productIds.addAll(purchase.getProducts());
                }
                if (productPurchaseFoundListener != null) {
                    // The whole purchase list goes out as Gson JSON, alongside the type that was
                    // queried.
                    productPurchaseFoundListener.onPurchaseFound(str, productIds, JsonSupport.gson.toJson(purchases));
                }
            } else {
                next.invoke();
            }
        });
    }

    /**
     * Maps a BillingResponseCode value to its constant name in lowercase, e.g. 7 gives
     * "item_already_owned" and 0 gives "result_ok"; any other value gives "undefined error".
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

    /**
     * Builds the shared client on the first call only; later calls ignore context, so the purchase
     * listener keeps the context from that first call.
     */
    public final BillingClient getBillingClient(Context context) {
        if (this.billingClient == null) {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Every purchase-flow answer from the store arrives through this listener; pending
            // purchases are enabled for one-time products only.
            this.billingClient = BillingClient.newBuilder(context)
                    .setListener((result, purchases) -> onPurchasesUpdated(context, result, purchases))
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        BillingClient billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        return billingClient;
    }

    /**
     * A purchase flow ended. Bought purchases that are not acknowledged yet are acknowledged, and
     * the acknowledgement is reported as the success; ITEM_ALREADY_OWNED is a success without
     * purchase data; any other error is a failure.
     */
    private void onPurchasesUpdated(Context context, BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Checked before the generic error branch because ITEM_ALREADY_OWNED is a non-OK code that
        // still means the item is owned.
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            isReady = true;
            if (purchaseHandleListener != null) {
                purchaseHandleListener.onPurchaseSuccess(responseCodeToString(responseCode), null, null);
            }
        } else if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (purchaseHandleListener != null) {
                purchaseHandleListener.onPurchaseFailed(responseCode, responseCodeToString(responseCode), JsonSupport.gson.toJson(billingResult));
            }
        } else if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases and already acknowledged ones are skipped, so nothing is
                // reported for them.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
                    continue;
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // One acknowledgement per purchase, each reported on its own, so a list with two
                // new purchases gives two onPurchaseSuccess calls.
                getBillingClient(context).acknowledgePurchase(params, ackResult -> {
                    // A failed acknowledgement reports nothing and leaves isReady unchanged.
                    if (ackResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        isReady = true;
                        if (purchaseHandleListener != null) {
                            purchaseHandleListener.onPurchaseSuccess(responseCodeToString(ackResult.getResponseCode()),
                                    JsonSupport.gson.toJson(purchase), purchase.getPurchaseToken());
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the store for one product's details. The callback always gets a list (empty on any
     * failure); a failed answer is also told to the billing-client listener.
     */
    public final void queryProductDetails(Context context, String type, String productId, Function1 function1) {
        // Both arguments are checked before the client is touched, so a bad call throws even while
        // disconnected.
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (type == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        BillingClient billingClient = getBillingClient(context);
        // When the client is not connected, the callback runs at once on the calling thread with
        // an empty list, and billingClientListener hears nothing.
        if (!billingClient.isReady()) {
            function1.invoke(new ArrayList<>());
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(type).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, list) -> {
            int responseCode = result.getResponseCode();
            // An error is reported, but the callback below still runs afterwards.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                ProductBillingClientListener listener = billingClientListener;
                if (listener != null) {
                    listener.onBillingSetupFailed(responseCode, responseCodeToString(responseCode), JsonSupport.gson.toJson(result));
                }
            }
            // The callback gets a copy of the store's list, or an empty list when the store gave
            // null.
            function1.invoke(list != null ? new ArrayList<>(list) : new ArrayList<>());
        });
    }

    public final void queryProductDetailsForIds(Context context, String productType, List productIDs, Function1 productDetailsResponse) {
        // A null list does nothing. Otherwise one separate query is issued per id, each passed
        // through StringsKt.trim.
        if (productIDs != null) {
            for (String str : (List<String>) productIDs) {
                // productDetailsResponse therefore runs once per id, and nothing here marks when
                // the last one has answered; queryAllOfType counts the answers for that.
                queryProductDetails(context, productType, StringsKt.trim(str).toString(), productDetailsResponse);
            }
        }
    }

    /**
     * Loads the plans the paywall sells: the details of the one-time products {@code inAppIds},
     * then of the subscriptions {@code subsIds}, each turned into PaywallModel entries in
     * productList (one per subscription offer); then {@code callback} gets productList as JSON.
     */
    public final void queryAllPurchaseData(Context context, List inAppIds, List subsIds, Function1 callback) {
        // The old entries are removed and a new list is assigned before any query starts, so
        // nothing from an earlier load remains.
        productList.clear();
        productList = new ArrayList<>();
        // A null id list counts as empty, so that type's step finishes at once.
        List<String> inApp = inAppIds != null ? (List<String>) inAppIds : Collections.emptyList();
        List<String> subs = subsIds != null ? (List<String>) subsIds : Collections.emptyList();
        // The subscription step is passed in as the done action of the one-time step, so it starts
        // only after every one-time answer is in productList.
        queryAllOfType(context, BillingClient.ProductType.INAPP, inApp, () ->
                queryAllOfType(context, BillingClient.ProductType.SUBS, subs, () -> {
                    if (callback != null) {
                        callback.invoke(JsonSupport.gson.toJson(productList));
                    }
                }));
    }

    /**
     * Queries every id of one type and runs done once, after the last answer has been added to
     * productList; an empty list runs done at once.
     */
    private void queryAllOfType(Context context, String type, List<String> ids, Runnable done) {
        if (ids.isEmpty()) {
            done.run();
            return;
        }
        // Answers still awaited, held in a one-element array so the lambdas can count it down;
        // three ids start at 3, and done runs when the third answer brings it to 0.
        int[] pending = {ids.size()};
        for (String id : ids) {
            // productList follows the order in which answers arrive; when the client is not
            // connected, each callback runs during this loop.
            queryProductDetails(context, type, StringsKt.trim(id).toString(), list -> {
                for (Object item : (List) list) {
                    addPaywallModels((ProductDetails) item);
                }
                // Counted down after the models are added, so done never runs before the last
                // product is in productList.
                pending[0]--;
                if (pending[0] == 0) {
                    done.run();
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** The store's product as the paywall reads it; the same entry is never added twice. */
    private void addPaywallModels(ProductDetails details) {
        // The full ProductDetails as Gson JSON, stored with every entry made from this product.
        String json = JsonSupport.gson.toJson(details);
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            String oneTimeLabel = "one_time";
            // Price in currency units, e.g. 4,990,000 micros gives 4.99; the one-time entry counts
            // as one day, so this is also its per-day price.
            Float pricePerDay = oneTime.getPriceAmountMicros() / 1000000f;
            PaywallModel model = new PaywallModel(
                    new ProductDetailsModel(details.getProductId(), BillingClient.ProductType.INAPP, null,
                            details.getTitle(), details.getDescription(), details.getName(), json),
                    null,
                    new OneTimePurchaseOfferDetailsModel(JsonSupport.gson.toJson(oneTime), oneTime.getFormattedPrice(),
                            oneTime.getPriceCurrencyCode(), oneTime.getPriceAmountMicros()),
                    new BillingDataModel(null, 1.0f, oneTimeLabel, oneTimeLabel, null, pricePerDay),
                    null);
            // The check uses PaywallModel.equals, so it catches only repeats that compare equal.
            if (!productList.contains(model)) {
                productList.add(model);
            }
        }
        // This runs even after a one-time entry was added, so one product can yield both kinds of
        // entry.
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            // An offer without pricing phases yields no entry.
            if (phases.isEmpty()) {
                continue;
            }
            // The last phase is the regular price; an earlier one is the free trial or the
            // introductory price.
            ProductDetails.PricingPhase regular = phases.get(phases.size() - 1);
            // Days in one regular billing period, used as the per-day divisor below.
            Triple<String, String, Float> period = parsePeriod(regular.getBillingPeriod());
            Float periodDays = period.getThird();
            // Per-day price is micros / 1,000,000 / days, with days floored at 1 so the division
            // never uses zero; 9,990,000 micros for "P1M" gives 9.99 / 30, about 0.333.
            BillingDataModel billing = new BillingDataModel(regular.getBillingCycleCount(), periodDays,
                    regular.getBillingPeriod(), period.getFirst(), period.getSecond(),
                    regular.getPriceAmountMicros() / 1000000f / Math.max(1f, periodDays));
            IntroductoryDetails intro = null;
            // With two or more phases only the first is read for the intro; any middle phases are
            // not used.
            if (phases.size() > 1) {
                ProductDetails.PricingPhase first = phases.get(0);
                Triple<String, String, Float> trial = parsePeriod(first.getBillingPeriod());
                // Intro length is one period times its cycle count, with at least one cycle: a
                // "P1W" trial for 1 cycle gives 7 days, and a "P1M" intro for 3 cycles gives 90.
                Float trialDays = trial.getThird() * Math.max(1, first.getBillingCycleCount());
                // This flag is true only for a paid intro; a free trial has 0 micros and gives
                // false.
                intro = new IntroductoryDetails(first.getFormattedPrice(), first.getPriceAmountMicros() > 0,
                        first.getPriceCurrencyCode(), first.getBillingPeriod(), first.getPriceAmountMicros(),
                        first.getRecurrenceMode(), first.getBillingCycleCount(), trial.getFirst(), trial.getSecond(),
                        trialDays, first.getPriceAmountMicros() / 1000000f / Math.max(1f, trialDays));
            }
            PaywallModel model = new PaywallModel(
                    new ProductDetailsModel(details.getProductId(), BillingClient.ProductType.SUBS, offer.getBasePlanId(),
                            details.getTitle(), details.getDescription(), details.getName(), json),
                    new SubscriptionOfferDetailsModel(JsonSupport.gson.toJson(offer), offer.getOfferToken(), offer.getOfferId(),
                            offer.getOfferTags() != null ? new ArrayList<>(offer.getOfferTags()) : new ArrayList<>(), regular.getFormattedPrice(), regular.getPriceCurrencyCode(),
                            regular.getPriceAmountMicros(), regular.getRecurrenceMode()),
                    null,
                    billing,
                    intro);
            if (!productList.contains(model)) {
                productList.add(model);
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
        // A one-time plan has no subscription details, so its offerToken stays null and it is let
        // through.
        String offerToken = model.getSubscriptionOfferDetailsModel() != null ? model.getSubscriptionOfferDetailsModel().getOfferToken() : null;
        String purchaseType = model.getProductDetailsModel() != null ? model.getProductDetailsModel().getPurchaseType() : null;
        // A subscription needs an offer token to choose its plan, so without one the method
        // returns with no listener call.
        if (offerToken == null && BillingClient.ProductType.SUBS.equals(purchaseType)) {
            return;
        }
        String productId = model.getProductDetailsModel() != null ? model.getProductDetailsModel().getPurchaseProductId() : null;
        ProductDetails details = null;
        if (productDetails instanceof List) {
            for (Object item : (List) productDetails) {
                // Matched case-insensitively; with no product id, String.valueOf gives "null", so
                // only a product with that exact id would match.
                if (item instanceof ProductDetails && ((ProductDetails) item).getProductId().equalsIgnoreCase(String.valueOf(productId))) {
                    details = (ProductDetails) item;
                    break;
                }
            }
        }
        // Also taken when productDetails is not a List, e.g. null, or when the list holds no
        // ProductDetails.
        if (details == null) {
            if (purchaseHandleListener != null) {
                int code = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
                purchaseHandleListener.onPurchaseFailed(code, responseCodeToString(code), "");
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // One-time products go without an offer token.
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        // launchBillingFlow needs the Activity to show the purchase screen; the outcome arrives
        // later through onPurchasesUpdated.
        getBillingClient(activity).launchBillingFlow(activity, flowParams);
    }
}
