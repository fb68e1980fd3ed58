/* Stand-in for Google Play Billing (the store cannot be reached from here): see StandInStore. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A catalogue entry of StandInStore, as the JSON file describes it. */
public final class ProductDetails {
    private final String productId, productType, title, name, description, json;
    private final List<SubscriptionOfferDetails> offers;
    private final OneTimePurchaseOfferDetails oneTime;

    ProductDetails(JSONObject p) {
        json = p.toString();
        productId = p.optString("productId");
        productType = p.optString("type");
        title = p.optString("title");
        name = p.optString("name");
        description = p.optString("description");
        JSONArray array = p.optJSONArray("offers");
        if (array != null) {
            offers = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) offers.add(new SubscriptionOfferDetails(array.optJSONObject(i)));
        } else {
            offers = null;
        }
        oneTime = "inapp".equals(productType) ? new OneTimePurchaseOfferDetails(p) : null;
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    @Override
    public String toString() { return "ProductDetails{jsonString='" + json + "'}"; }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId, offerId, offerToken;
        private final List<String> offerTags = new ArrayList<>();
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject o) {
            basePlanId = o.optString("basePlanId");
            offerId = o.has("offerId") ? o.optString("offerId") : null;
            offerToken = o.optString("offerToken");
            JSONArray tags = o.optJSONArray("offerTags");
            if (tags != null) for (int i = 0; i < tags.length(); i++) offerTags.add(tags.optString(i));
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray array = o.optJSONArray("phases");
            if (array != null) for (int i = 0; i < array.length(); i++) phases.add(new PricingPhase(array.optJSONObject(i)));
            pricingPhases = new PricingPhases(phases);
        }

        public String getBasePlanId() { return basePlanId; }
        public String getOfferId() { return offerId; }
        public String getOfferToken() { return offerToken; }
        public List<String> getOfferTags() { return offerTags; }
        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String formattedPrice, currency, period;
        private final long micros;
        private final int cycles, recurrence;

        PricingPhase(JSONObject p) {
            formattedPrice = p.optString("price");
            micros = p.optLong("micros");
            currency = p.optString("currency");
            period = p.optString("period");
            cycles = p.optInt("cycles");
            recurrence = p.optInt("recurrence", 1);
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
        public String getBillingPeriod() { return period; }
        public int getBillingCycleCount() { return cycles; }
        public int getRecurrenceMode() { return recurrence; }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice, currency;
        private final long micros;

        OneTimePurchaseOfferDetails(JSONObject p) {
            formattedPrice = p.optString("price");
            micros = p.optLong("micros");
            currency = p.optString("currency");
        }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
    }
}
