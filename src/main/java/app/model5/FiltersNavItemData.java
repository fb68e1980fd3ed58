/*
 * Pairs a mutable bitmap with a required filter and a random uuid made per instance. Because
 * equality and hashing include that uuid, an item practically never matches another instance.
 */
package app.model5;

import android.graphics.Bitmap;

import java.util.UUID;

import app.PathUtils.EventNameBuilder;
import app.filters.Filter;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersNavItemData {
    public Bitmap bitmap;
    public final Filter filter;

    public FiltersNavItemData(Bitmap bm, Filter filter) {
        // A fresh random UUID is drawn on every construction, so two items built from the same
        // bitmap and filter still compare unequal.
        String REQUEST_ID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(REQUEST_ID, "toString(...)");
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.bitmap = bm;
        this.filter = filter;
        this.uuid = REQUEST_ID;
    }

    public final String uuid;

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FiltersNavItemData)) return false;
        FiltersNavItemData filtersNavItemData = (FiltersNavItemData) other;

        if (Intrinsics.areEqual(this.bitmap, filtersNavItemData.bitmap)) {
            if (Intrinsics.areEqual(this.filter, filtersNavItemData.filter)) {

                if (Intrinsics.areEqual(this.uuid, filtersNavItemData.uuid)) {
                    return true;

                }
                return false;
            }

            return false;
        }

        return false;
    }

    @Override public int hashCode() {
        Bitmap bitmap = this.bitmap;
        // Computed as (bitmapHash × 31 + filterHash) × 31 + uuidHash, with a null bitmap counting
        // as 0. Reassigning bitmap changes the hash, so leave it alone while the item sits in a
        // hash-based collection.
        return this.uuid.hashCode() + ((this.filter.hashCode() + ((bitmap == null ? 0 : bitmap.hashCode()) * 31)) * 31);
    }
    @Override public String toString() {
        Bitmap bitmap = this.bitmap;
        String str = this.uuid;
        StringBuilder append = new StringBuilder("FiltersNavItemData(bitmap=").append(bitmap).append(", filter=").append(this.filter).append(", uniqueId=");
        return EventNameBuilder.appendTextField(append, str, ")");
    }
}
