/*
 * Plain value holder pairing a title with an icon resource number; two items are equal and hash
 * alike when both iconId and title match.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    public String title;
    public int iconId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoryItem)) {
            return false;
        } else {
            CategoryItem item = (CategoryItem) other;
            if (iconId != item.iconId) {
                return false;
            } else {
                // Intrinsics.areEqual accepts nulls, so two items with null titles and the same
                // iconId count as equal.
                if (!Intrinsics.areEqual(title, item.title)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: with iconId 2 and a null title, the hash is 2*31+0 = 62.
        int result = Integer.hashCode(iconId);
        // Like equals, this accepts a null title; a null title contributes 0.
        return result * 31 + (title == null ? 0 : title.hashCode());
    }

    @Override
    public String toString() {
        return "CategoryItem(iconID=" + iconId + ", title=" + title + ")";
    }
}
