/*
 * Wraps a TaggedWrapper's payload as a zzai list and returns the value of its first StringPair
 * element.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzai;

public final class ItemListHolder {

    public final zzai items;

    public ItemListHolder(TaggedWrapper taggedWrapper) {
        this.items = (zzai) taggedWrapper.payload;
    }

    public final String getFirstValue() {
        return ((StringPair) this.items.get(0)).getValue();
    }
}
