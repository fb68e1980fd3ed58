/*
 * Builds and buys the paywall's offers from remote configuration and billing data. The paywall
 * layout is read as JSON from remote config, or from the bundled defaults when the remote value is
 * empty. loadAllPurchaseData sends every plan key and lifetime-offer key to the subscription
 * builder. loadPaywallOffers later matches the builder's product list against the visible offers
 * of the first plan set up for a screen. The result fills offerList and picks selectedModel.
 * getPriceLabels turns selectedModel into button text, and purchase or purchaseSelected logs an
 * analytics event and hands the chosen product to the builder. loadPaywallOffers finds matches
 * only once the builder's product list holds product details.
 */
package app.paywall.ui;

import android.content.Context;
import android.os.Bundle;

import app.ads.launch.ActivityProvider;
import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.callbacks.PurchaseDataCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ListUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import app.remoteconfig2.RemoteConfigProvider;
import app.PathUtils.EventNameBuilder;
import com.selvenor.common.GsonKt;
import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selvenor.presentation.paywall.activity.PaywallOfferItem;
import com.selvenor.presentation.paywall.activity.PaywallPlanDetailsItem;
import com.selvenor.presentation.paywall.activity.PaywallUIModel;
import com.selvenor.utility.PreferenceStore;
import com.selrabex.common.utilities.subscription_module.SubscriptionBuilder;
import com.selrabex.common.utilities.subscription_module.data.BillingDataModel;
import com.selrabex.common.utilities.subscription_module.data.IntroductoryDetails;
import com.selrabex.common.utilities.subscription_module.data.OneTimePurchaseOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PaywallManager {
    /**
     * Used for string resources, format strings and period-unit labels in every method below.
     */
    public final Context context;

    /**
     * Taken once from SubscriptionBuilder.Companion.getInstance(). Product loading, the purchase
     * listener, the product list and the purchase request all go through this object.
     */
    public final SubscriptionBuilder subscriptionBuilder;
 
    /**
     * Refilled by each loadPaywallOffers call. Entries from lifetime matches are built with a
     * third argument of 0 and come first, then subscription matches built with 1, unless sorting
     * reorders them.
     */
    public final ArrayList offerList;

    /**
     * Holds whatever getAllPurchaseDataList returned at construction; loadPaywallOffers asks the
     * builder for the list again instead of reading this field.
     */
    public final ArrayList allPurchaseData;
 
    /**
     * Null until set. loadPaywallOffers sets it to the first entry whose offer item is marked
     * selected, or to null. purchase overwrites it with any model that has product details, and
     * getPriceLabels reads it.
     */
    public PaywallAllDataModel selectedModel;

    public final PreferenceStore preferenceStore;

    public boolean isPurchasing;

    /**
     * The context must be non-null; the builder instance and the preference store are both
     * resolved here, once per manager.
     */
    public PaywallManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.subscriptionBuilder = SubscriptionBuilder.Companion.getInstance();
        this.offerList = new ArrayList();
        this.allPurchaseData = subscriptionBuilder.getAllPurchaseDataList();
        PreferenceStore.Companion.getClass();
        this.preferenceStore = ActivityProvider.getPreferenceStore(context);
    }
 
    /**
     * Buys whatever selectedModel currently holds. If no offer was marked selected, that is null
     * and purchase reports FALSE. A null callback is rejected inside purchase, not here.
     */
    public final void purchaseSelected(AdBaseActivity activity, String mainEventString, Function1 onSuccessCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mainEventString, "mainEventString");
        purchase(activity, mainEventString, selectedModel, onSuccessCallback);
    }

    /**
     * Reports TRUE or FALSE through onSuccessCallback. FALSE means the model, its paywall data or
     * its product details were missing, and then nothing is logged and no purchase is started.
     */
    public final void purchase(AdBaseActivity activity, String mainEventString, PaywallAllDataModel model, Function1 onSuccessCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mainEventString, "mainEventString");
        Intrinsics.checkNotNullParameter(onSuccessCallback, "onSuccessCallback");

        ProductDetailsModel productDetailsModel = null;
        // Each step is read null-safely, so a null model and a model without paywall data both end
        // with productDetailsModel left null.
        PaywallModel paywallDataModel = model != null ? model.getPaywallDataModel() : null;
        if (paywallDataModel != null) {
            productDetailsModel = paywallDataModel.getProductDetailsModel();
        }

        // A non-null productDetailsModel here means model and its paywall data are non-null too,
        // which is why the later lines dereference them directly.
        if (productDetailsModel != null) {
            // Remembering the model keeps getPriceLabels and later purchaseSelected calls pointed
            // at the offer actually bought.
            this.selectedModel = model;

            String suffix;
            // Models flagged 0 get no suffix. Any other flag appends the subscription plan id with
            // an underscore, so subscription events name the base plan as well as the product.
            if (model != null && model.isSubscription() == 0) {
                suffix = "";
            } else {
                ProductDetailsModel planDetails = model.getPaywallDataModel().getProductDetailsModel();
                suffix = EventNameBuilder.buildSuffix("_", planDetails != null ? planDetails.getSubscriptionPlanId() : null);
            }

            String screenEvent = activity.getString(R.string.PAYWALL_SCREEN_C_EVENT);
            ProductDetailsModel productDetails = model.getPaywallDataModel().getProductDetailsModel();
            // The event name joins the caller's prefix, the screen event string, an underscore,
            // the purchase product id and the suffix. For example, prefix "home", product "pro"
            // and plan "monthly" combine those parts in that order.
            String eventName = EventNameBuilder.buildScreenEventName(
                    mainEventString,
                    screenEvent,
                    "_",
                    productDetails != null ? productDetails.getPurchaseProductId() : null,
                    suffix

            );
            // The product id is also sent as a bundle parameter under the resource key, so it can
            // be read apart from the event name.
            Bundle bundle = new Bundle();
            String str = activity.getString(R.string.PAYWALL_SCREEN_KEY_EVENT);
            ProductDetailsModel productDetailsModel1 = model.getPaywallDataModel().getProductDetailsModel();
            bundle.putString(str, productDetailsModel1 != null ? productDetailsModel1.getPurchaseProductId() : null);
            AnalyticsLogger.logEvent(bundle, eventName);
            // Hands the paywall model to the builder to start billing; this call comes after the
            // analytics event is logged.
            subscriptionBuilder.getPurchaseFromSelectItem(activity, model.getPaywallDataModel());
            // TRUE is passed once getPurchaseFromSelectItem returns; this callback carries no
            // purchase outcome.
            onSuccessCallback.invoke(Boolean.TRUE);
        } else {
            onSuccessCallback.invoke(Boolean.FALSE);
        }
    }

    /**
     * Reads the same paywall_ui config as loadPaywallOffers and forwards plan keys and lifetime
     * keys to the builder, which reports back through the wrapped callback.
     */
    public final void loadAllPurchaseData(Function1 callback) {
        Context context = this.context;
        String string = context.getString(R.string.paywall_ui);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = RemoteConfigProvider.getRemoteConfig().getString(string);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + string + " : " + string2, "message");
        // An empty remote value falls back to the bundled defaults.
        String str = "";
        // When both the remote value and the default are missing, str stays empty and no JSON is
        // parsed.
        if (string2.length() == 0) {
            Map map = MediaFileUtils.remoteConfigDefaults;
            if (map != null && (string2 = (String) map.get(string)) != null) {
                str = string2;
            }
        } else {
            str = string2;
        }
        // An empty string yields a null model, which gives null planKeys and an empty lifetimeKeys
        // list.
        PaywallUIModel paywallUIModel = str.length() == 0 ? null : GsonKt.getGson().fromJson(str, PaywallUIModel.class);
        ArrayList<String> planKeys;
        List<PaywallPlanDetailsItem> paywallPlanDetails = paywallUIModel != null ? paywallUIModel.getPaywallPlanDetails() : null;
        if (paywallPlanDetails != null) {
            Iterable<PaywallPlanDetailsItem> iterable = paywallPlanDetails;
            // Presized to the plan count, falling back to 10 when that count can't be read.
            planKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PaywallPlanDetailsItem paywallPlanDetailsItem : iterable) {
                String key = paywallPlanDetailsItem.getKey();
                // A plan with no key adds an empty string instead of being skipped, so planKeys
                // keeps one entry per plan, in plan order.
                if (key == null) {
                    key = "";
                }
                planKeys.add(key);
            }
        } else {
            planKeys = null;
        }
        // Flattens every plan's lifetime offers into one list, not only the plans for one screen,
        // and keeps duplicates. Plans A with lifetime keys x and y and B with none give [x, y].
        ArrayList<String> lifetimeKeys = new ArrayList<>();
        List<PaywallPlanDetailsItem> paywallPlanDetails2 = paywallUIModel != null ? paywallUIModel.getPaywallPlanDetails() : null;
        if (paywallPlanDetails2 != null) {
            Iterator<PaywallPlanDetailsItem> it = paywallPlanDetails2.iterator();
            while (it.hasNext()) {
                PaywallPlanDetailsItem paywallPlanDetailsItem2 = it.next();
                List<PaywallOfferItem> lifetimeOffer = paywallPlanDetailsItem2.getLifetimeOffer();
                ArrayList<String> offerKeys;
                if (lifetimeOffer != null) {
                    Iterable<PaywallOfferItem> iterable2 = lifetimeOffer;
                    offerKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (PaywallOfferItem paywallOfferItem : iterable2) {
                        String key2 = paywallOfferItem.getKey();
                        // As with plan keys, a missing offer key becomes an empty string rather
                        // than being dropped.
                        if (key2 == null) {
                            key2 = "";
                        }
                        offerKeys.add(key2);
                    }
                } else {
                    offerKeys = new ArrayList<>();
                }
                lifetimeKeys.addAll(offerKeys);
            }
        }
        // The caller's callback is wrapped before it reaches the builder, so the caller hears back
        // only through this wrapper.
        PurchaseDataCallback purchaseDataCallback = new PurchaseDataCallback(21, callback);
        // planKeys may be null here when the config has no plan list, while lifetimeKeys is always
        // a list, possibly empty.
        subscriptionBuilder.getAllPurchaseData(context, planKeys, lifetimeKeys, purchaseDataCallback);
    }

    /**
     * Builds a PaywallPurchaseListener that holds this manager, the caller's scope function and
     * the event prefix, and registers it on the builder. scope is not null-checked.
     */
    public final void setPurchaseListener(String mainEventString, Function2 scope) {
        Intrinsics.checkNotNullParameter(mainEventString, "mainEventString");
        PaywallPurchaseListener listener = new PaywallPurchaseListener(this, scope, mainEventString);
        subscriptionBuilder.setProductPurchaseListener(listener);
    }

    /**
     * Clearing first keeps repeated calls, for example when the screen changes, from stacking
     * offers from earlier runs.
     */
    public final void loadPaywallOffers(String paywallScreenFrom, boolean sort) {
        Intrinsics.checkNotNullParameter(paywallScreenFrom, "paywallScreenFrom");
        this.offerList.clear();
 
        PaywallUIModel paywallUIModel;
        Context context = this.context;
        String string = context.getString(R.string.paywall_ui);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
 
        String string2 = RemoteConfigProvider.getRemoteConfig().getString(string);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + string + " : " + string2, "message");
 
        // An empty remote value falls back to the bundled defaults.
        if (string2.length() == 0) {
            Map map = MediaFileUtils.remoteConfigDefaults;
            // With no remote value and no bundled default, string2 becomes empty, so no plan
            // matches and offerList stays empty with selectedModel null.
            if (map == null || (string2 = (String) map.get(string)) == null) {
                string2 = "";
            }
        }
 
        paywallUIModel = string2.length() == 0 ? null : GsonKt.getGson().fromJson(string2, PaywallUIModel.class);
 
        List paywallPlanDetails = paywallUIModel != null ? paywallUIModel.getPaywallPlanDetails() : null;
        // A config without a plan list is handled as an empty list, so the loops below simply find
        // nothing.
        if (paywallPlanDetails == null) {
            paywallPlanDetails = new ArrayList();
        }

        Iterable iterable = (Iterable) paywallPlanDetails;
 
        ArrayList matchingPlans = new ArrayList();

        for (Object objectPaywallPlanDetailsItem : iterable) {
            PaywallPlanDetailsItem item = (PaywallPlanDetailsItem) objectPaywallPlanDetailsItem;
            List<String> screens = item.getScreens();
            // Matching is exact string containment in the plan's screens list, and plans with no
            // screens list never match.
            if (screens != null && screens.contains(paywallScreenFrom)) {
                matchingPlans.add(objectPaywallPlanDetailsItem);
            }
        }

        // Only the first plan listing this screen is used; any later plan that lists it is
        // ignored.
        PaywallPlanDetailsItem paywallPlanDetailsItem =
                (PaywallPlanDetailsItem) CollectionsKt.firstOrNull(matchingPlans);

        List<PaywallOfferItem> paywallOffer;
        ArrayList visibleOffers;
        // Only offers with isVisible true take part, and a plan with no offer list contributes
        // none.
        if (paywallPlanDetailsItem != null && (paywallOffer = paywallPlanDetailsItem.getPaywallOffer()) != null) {
            Iterable paywallOfferItemList = (Iterable) paywallOffer;
            visibleOffers = new ArrayList();
 
            for (Object obj : paywallOfferItemList) {
                PaywallOfferItem paywallOfferItem = (PaywallOfferItem) obj;
                boolean z = paywallOfferItem.isVisible();
                if (z) {
                    visibleOffers.add(obj);
                }
            }
        } else {
            visibleOffers = new ArrayList();
        }
 
        List<PaywallOfferItem> paywallOfferItemList2;
        ArrayList visibleLifetimeOffers;
        // Lifetime offers get the same visibility filter, kept apart because they are matched on a
        // different field below.
        if (paywallPlanDetailsItem != null && (paywallOfferItemList2 = paywallPlanDetailsItem.getLifetimeOffer()) != null) {
            Iterable iterable2 = (Iterable) paywallOfferItemList2;
            visibleLifetimeOffers = new ArrayList();
 
            for (Object obj : iterable2) {
                PaywallOfferItem paywallOfferItem = (PaywallOfferItem) obj;
                boolean z = paywallOfferItem.isVisible();
                if (z) {
                    visibleLifetimeOffers.add(obj);
                }
            }
        } else {
            visibleLifetimeOffers = new ArrayList();
        }
 
        // The chosen plan's key limits the subscription pass to products whose purchase id equals
        // it. With no matching plan the key is null and both visible lists are empty.
        String key = paywallPlanDetailsItem != null ? paywallPlanDetailsItem.getKey() : null;
        List list = this.subscriptionBuilder.getAllPurchaseDataList();
        Iterator iteratorAllData = list.iterator();
        while (iteratorAllData.hasNext()) {
            PaywallModel paywallModel = (PaywallModel) iteratorAllData.next();
            // Lifetime pass: an offer matches when its key equals the product's purchase id.
            // Output is ordered by product, then by offer, and an offer that matches several
            // products adds one entry per product.
            if (paywallModel.getProductDetailsModel() != null) {
                ProductDetailsModel productDetailsModel = paywallModel.getProductDetailsModel();
                if (productDetailsModel != null) {
                    Iterator lifetimeIterator = visibleLifetimeOffers.iterator();
                    while (lifetimeIterator.hasNext()) {
                        PaywallOfferItem paywallOfferItem = (PaywallOfferItem) lifetimeIterator.next();
                        if (Intrinsics.areEqual(paywallOfferItem.getKey(), productDetailsModel.getPurchaseProductId())) {
                            this.offerList.add(new PaywallAllDataModel(paywallOfferItem, paywallModel, 0));
                        }
                    }
                }

            }
        }
        // Subscription pass: an offer matches when its base plan equals the product's subscription
        // plan id and the product id equals the plan key. Plan key "pro" with offers "monthly" and
        // "yearly" against products (pro, monthly), (pro, yearly) and (other, monthly) gives two
        // entries; the third product's id differs.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PaywallModel paywallModel2 = (PaywallModel) iterator.next();
            ProductDetailsModel productDetailsModel2 = paywallModel2.getProductDetailsModel();
            if (productDetailsModel2 != null) {
                Iterator offerIterator = visibleOffers.iterator();
                while (offerIterator.hasNext()) {
                    PaywallOfferItem paywallOfferItem2 = (PaywallOfferItem) offerIterator.next();
                    if (Intrinsics.areEqual(paywallOfferItem2.getBasePlan(), productDetailsModel2.getSubscriptionPlanId())) {
                        if (Intrinsics.areEqual(productDetailsModel2.getPurchaseProductId(), key)) {
                            this.offerList.add(new PaywallAllDataModel(paywallOfferItem2, paywallModel2, 1));
                        }
                    }
                }
            }
        }
        Object selectedItem;
        // Picks the first entry whose offer item is marked selected, scanning the unsorted list,
        // so among several selected offers the earliest match wins.
        Iterator selectionIterator = this.offerList.iterator();
        while (true) {
            if (!selectionIterator.hasNext()) {
                selectedItem = null;
                break;
            }
            selectedItem = selectionIterator.next();
            PaywallAllDataModel paywallAllDataModel2 = (PaywallAllDataModel) selectedItem;

            PaywallOfferItem paywallOfferItem3 = paywallAllDataModel2.getPaywallOfferItem();
            if (paywallOfferItem3 != null && paywallOfferItem3.isSelected()) {
                break;
            }
        }

        // The reference is taken before sorting, so sorting moves the entry but does not change
        // which one is selected.
        this.selectedModel = (PaywallAllDataModel) selectedItem;
        if (sort) {
            // Sorting is skipped for zero or one entries, but the index logging below still runs
            // whenever sort is true.
            if (this.offerList.size() > 1) {
                // Selected offers first (the comparison is reversed); an entry with no offer item
                // counts as null.
                CollectionsKt.sortWith(this.offerList, (left, right) -> {
                    PaywallOfferItem leftOffer = ((PaywallAllDataModel) left).getPaywallOfferItem();
                    PaywallOfferItem rightOffer = ((PaywallAllDataModel) right).getPaywallOfferItem();
                    // compareValues ranks null below false and false below true, and swapping the
                    // arguments makes the order descending. The result is selected entries, then
                    // unselected, then entries with no offer item, with each group keeping its
                    // earlier order.
                    return ComparisonsKt.compareValues(rightOffer != null ? Boolean.valueOf(rightOffer.isSelected()) : null,
                            leftOffer != null ? Boolean.valueOf(leftOffer.isSelected()) : null);
                });
            }
            ListUtils.logIndices(CollectionsKt.getIndices(this.offerList));
        }
    }
     
    /**
     * Returns the button title as first and the line below it as second. A null title becomes
     * "------" and a null second line becomes empty, so a null selectedModel gives ("------", "").
     */
    public final Pair getPriceLabels() {
        PaywallAllDataModel paywallAllDataModel = this.selectedModel;
        String empty = "";
        String formattedPrice = null;
        Object title = null;
        String title_1;
        if (paywallAllDataModel != null) {
            PaywallModel paywallDataModel = paywallAllDataModel.getPaywallDataModel();
            IntroductoryDetails introductoryDetails = paywallDataModel != null ? paywallDataModel.getIntroductoryDetails() : null;
            Context context = this.context;
            // With introductory details present, an available intro offer shows the intro price
            // then the regular price. Otherwise the details are treated as a free trial.
            if (introductoryDetails != null) {
                IntroductoryDetails introOffer = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                if (introOffer != null && Intrinsics.areEqual(introOffer.isIntroductoryOfferAvailable(), Boolean.TRUE)) {
                    SubscriptionOfferDetailsModel offerDetailsModel = paywallAllDataModel.getPaywallDataModel().getSubscriptionOfferDetailsModel();
                    String offerDetailsModelFormattedPrice = offerDetailsModel != null ? offerDetailsModel.getFormattedPrice() : null;

                    BillingDataModel billingDataModel = paywallAllDataModel.getPaywallDataModel().getBillingDataModel();
                    String billingPeriodType;
                    if (billingDataModel == null || (billingPeriodType = billingDataModel.getBillingPeriodPeriodType()) == null) {
                        billingPeriodType = "";
                    }

                    // Regular price as "price/unit", using the base offer's price and the billing
                    // period's unit label; a missing period type becomes an empty string before
                    // lookup.
                    String regularPrice = EventNameBuilder.joinParts(offerDetailsModelFormattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context, billingPeriodType));
                    IntroductoryDetails cycleDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    String introPrice;
                    // A single discounted cycle (not a one-unit trial) shows the bare intro price.
                    introPriceBlock:
                    {
                        if (cycleDetails != null) {
                            Integer billingCycleCount = cycleDetails.getBillingCycleCount();
                            // A count of 1 combined with a free-trial period other than "1" gives
                            // the bare intro price. Any other case, such as a count of 3, gives
                            // "introPrice/unit" from the intro offer's period type.
                            if (billingCycleCount != null && billingCycleCount.intValue() == 1) {
                                IntroductoryDetails trialDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                                if (!Intrinsics.areEqual(trialDetails != null ? trialDetails.getFreeTrialPeriod() : null, "1")) {
                                    IntroductoryDetails priceDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                                    // String.valueOf turns a missing intro price into the text
                                    // "null" rather than an empty string.
                                    introPrice = String.valueOf(priceDetails != null ? priceDetails.getFormattedPrice() : null);
                                    break introPriceBlock;
                                }
                            }
                        }
                        IntroductoryDetails priceDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                        String introFormattedPrice = priceDetails != null ? priceDetails.getFormattedPrice() : null;
                        IntroductoryDetails periodDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                        String periodeType;
                        if (periodDetails == null || (periodeType = periodDetails.getTrialPeriodType()) == null) {
                            periodeType = "";
                        }
                        introPrice = EventNameBuilder.joinParts(introFormattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context, periodeType));
                    }
                    IntroductoryDetails countDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    if (countDetails != null) {
                        // title holds the Integer cycle count only briefly, as the number that is
                        // prefixed to the period label below.
                        title = countDetails.getBillingCycleCount();
                    }
                    IntroductoryDetails typeDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    String trialPeriodType;
                    if (typeDetails == null || (trialPeriodType = typeDetails.getTrialPeriodType()) == null) {
                        trialPeriodType = "";
                    }
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = introPrice;
                    String periodLabel = GalleryUtils.getPeriodUnitLabel(context, trialPeriodType);
                    // The second format argument is the count, a space and the unit label, for
                    // example 3 and the month label. A null count prints as "null".
                    formatArgs[1] = title + " " + periodLabel;
                    // The title is the continue-and-try text filled with the intro price and the
                    // cycle count with its unit. The second line wraps the regular price.
                    title = context.getString(R.string.sub_continue_try_month, formatArgs);
                    title_1 = context.getString(R.string.sub_then, regularPrice);
                } else {
                    IntroductoryDetails trialDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    String freeTrialPeriod1 = trialDetails != null ? trialDetails.getFreeTrialPeriod() : null;
                    IntroductoryDetails typeDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    String trialPeriodType;
                    if (typeDetails == null || (trialPeriodType = typeDetails.getTrialPeriodType()) == null) {
                        trialPeriodType = "";
                    }
                    IntroductoryDetails periodDetails = paywallAllDataModel.getPaywallDataModel().getIntroductoryDetails();
                    String freeTrialPeriod;
                    if (periodDetails == null || (freeTrialPeriod = periodDetails.getFreeTrialPeriod()) == null) {
                        freeTrialPeriod = "";
                    }
                    // Trial text is the free-trial period, a space and the plural-aware unit
                    // label, which gets both the period type and the period value.
                    String trialText = EventNameBuilder.joinParts(freeTrialPeriod1, " ", GalleryUtils.getPeriodUnitLabelPlural(context, trialPeriodType, freeTrialPeriod));
                    SubscriptionOfferDetailsModel offerDetailsModel = paywallAllDataModel.getPaywallDataModel().getSubscriptionOfferDetailsModel();
                    if (offerDetailsModel != null) {
                        formattedPrice = offerDetailsModel.getFormattedPrice();
                        // This assignment is overwritten at the next step; formattedPrice is what
                        // feeds the "then" price.
                        title = formattedPrice;
                    }
                    BillingDataModel billingDataModel = paywallAllDataModel.getPaywallDataModel().getBillingDataModel();
                    String billingPeriodType;
                    if (billingDataModel == null || (billingPeriodType = billingDataModel.getBillingPeriodPeriodType()) == null) {
                        billingPeriodType = "";
                    }
                    Object[] formatArgs = {EventNameBuilder.joinParts(formattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context, billingPeriodType))};
                    // Free-trial path: the title names the trial and the second line names the
                    // recurring price "price/unit".
                    title = context.getString(R.string.sub_continue_try_free_trial, trialText);
                    title_1 = context.getString(R.string.sub_then, formatArgs);
                }
            } else if (paywallAllDataModel.isSubscription() == 1) {
                String btnTitle2 = context.getString(R.string.sub_continue, "");
                PaywallModel paywallDataModel1 = paywallAllDataModel.getPaywallDataModel();
                if (paywallDataModel1 != null) {
                    SubscriptionOfferDetailsModel offerDetailsModel = paywallDataModel1.getSubscriptionOfferDetailsModel();
                    if (offerDetailsModel != null) {
                        formattedPrice = offerDetailsModel.getFormattedPrice();
                        title = formattedPrice;
                    }
                }
                PaywallModel paywallDataModel2 = paywallAllDataModel.getPaywallDataModel();
                BillingDataModel billingDataModel;
                String billingPeriodType;
                if (paywallDataModel2 == null || (billingDataModel = paywallDataModel2.getBillingDataModel()) == null
                        || (billingPeriodType = billingDataModel.getBillingPeriodPeriodType()) == null) {
                    billingPeriodType = "";
                }
                title_1 = EventNameBuilder.joinParts(formattedPrice, "/", GalleryUtils.getPeriodUnitLabel(context, billingPeriodType));
                title = btnTitle2;
            } else if (paywallAllDataModel.isSubscription() == 0) {
                PaywallModel paywallDataModel1 = paywallAllDataModel.getPaywallDataModel();
                OneTimePurchaseOfferDetailsModel oneTimePurchaseOfferDetails;
                if (paywallDataModel1 == null
                        || (oneTimePurchaseOfferDetails = paywallDataModel1.getOneTimePurchaseOfferDetailsModel()) == null
                        || (title_1 = oneTimePurchaseOfferDetails.getFormattedPrice()) == null) {
                    title_1 = "";
                }
                PaywallOfferItem paywallOfferItem = paywallAllDataModel.getPaywallOfferItem();
                CharSequence btnTitle = paywallOfferItem != null ? paywallOfferItem.getBtnTitle() : null;
                if (btnTitle != null && btnTitle.length() != 0) {
                    PaywallOfferItem paywallOfferItem1 = paywallAllDataModel.getPaywallOfferItem();
                    if (paywallOfferItem1 != null) {
                        formattedPrice = paywallOfferItem1.getBtnTitle();
                        title = formattedPrice;
                    }
                    // The button text replaces the title through joinWithSpace with a single
                    // space; when the offer item is null, formattedPrice stays null here.
                    title = EventNameBuilder.joinWithSpace(formattedPrice, " ");
                } else {
                    title = "";
                }
            } else {
                // Any other flag leaves title null, so the pair falls back to "------" and an
                // empty second line.
                title_1 = null;
            }
        } else {
            title_1 = null;
        }
        return new Pair(title == null ? "------" : title, title_1 != null ? title_1 : empty);
    }


    /**
     * The paywall for a screen's upgrade offer (the avatar face check's limit dialog). When no
     * paywall can be shown the screen hears false.
     */
    public final void openPaywall(android.app.Activity activity, String eventPrefix, Function1 onResult) {
        // Hands the activity and event prefix to showPaywall and fills the remaining parameters
        // with fixed values. The only callback it passes reports FALSE, so onResult never receives
        // TRUE from this method. onResult and eventPrefix are not null-checked.
        app.result.ResultKt.showPaywall(activity, eventPrefix, 0, null, false, null, false, null, null, false, false, null, () -> {
            onResult.invoke(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }, 2014);
    }
}
