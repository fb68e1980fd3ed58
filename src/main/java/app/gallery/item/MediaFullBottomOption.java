/*
 * Immutable description of one option in a bottom bar, made of an image resource id, a title, a
 * type and a flag for full images. All four fields take part in equality and in the hash.
 */
package app.gallery.item;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFullBottomOption {
    public final boolean isFullImage;
    public final int optionImg;
    public final String title;
    public final String type;

    public MediaFullBottomOption(int i, String str, String str2, boolean z) {
        this.optionImg = i;
        this.title = str;
        this.type = str2;
        this.isFullImage = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaFullBottomOption)) {
            return false;
        }
        MediaFullBottomOption mediaFullBottomOption = (MediaFullBottomOption) obj;
        return this.optionImg == mediaFullBottomOption.optionImg && Intrinsics.areEqual(this.title, mediaFullBottomOption.title) && Intrinsics.areEqual(this.type, mediaFullBottomOption.type) && this.isFullImage == mediaFullBottomOption.isFullImage;
    }

    public int hashCode() {
        // Integer.hashCode(optionImg) is optionImg itself, so optionImg 5 seeds the chain with
        // 155. Boolean.hashCode adds 1231 for true and 1237 for false at the end. title and type
        // are folded in between by combineHash, in that order.
        return Boolean.hashCode(this.isFullImage) + HashUtils.combineHash(this.type, HashUtils.combineHash(this.title, Integer.hashCode(this.optionImg) * 31, 31), 31);
    }

    public String toString() {
        return "MediaFullBottomOption(optionImg=" + this.optionImg + ", tittle=" + this.title + ", type=" + this.type + ", isFullImage=" + this.isFullImage + ")";
    }
}
