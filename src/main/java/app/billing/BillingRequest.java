/*
 * Unpacks the two slots of a TypedHolder into a typed AlbumsHelper callback and an SKU string.
 */
package app.billing;

import app.prefs2.TypedHolder;

public final class BillingRequest {

    public final AlbumsHelper callback;
    public final String sku;
    /**
     * A slot holding the wrong type throws ClassCastException here, while null passes both casts.
     */
    public BillingRequest(final TypedHolder holder) {
        this.callback = (AlbumsHelper) holder.first;
        this.sku = (String) holder.second;
    }
}
