/*
 * Immutable value object bundling a crop image resource id, size, type, an optional background and
 * an event key. Equality, hashing and the text form all cover the same five fields, so two
 * instances built from equal arguments compare equal and hash alike.
 */
package app.gallery.item;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import app.PathUtils.EventNameBuilder;

public final class CropImageModel {
    public final Integer background;
    public final int cropImg;
    public final String eventKey;
    public final String size;
    public final String type;

    /**
     * No argument is null-checked here, but hashCode calls eventKey.hashCode() directly, so
     * eventKey must be non-null for the object to be hashed or put in a hash-based collection.
     */
    public CropImageModel(int i, String str, String str2, Integer num, String str3) {
        this.cropImg = i;
        this.size = str;
        this.type = str2;
        this.background = num;
        this.eventKey = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImageModel)) {
            return false;
        }
        CropImageModel cropImageModel = (CropImageModel) obj;
        // Fields are compared with null-safe equality except cropImg, which is a primitive and
        // compared with ==.
        return this.cropImg == cropImageModel.cropImg && Intrinsics.areEqual(this.size, cropImageModel.size) && Intrinsics.areEqual(this.type, cropImageModel.type) && Intrinsics.areEqual(this.background, cropImageModel.background) && Intrinsics.areEqual(this.eventKey, cropImageModel.eventKey);
    }

    public int hashCode() {
        // The hash chain is seeded with cropImg * 31, and each combineHash result feeds the next
        // step, so the order size, type, background, eventKey matters.
        int combineHash = HashUtils.combineHash(this.size, this.cropImg * 31, 31);
        int combineHash2 = HashUtils.combineHash(this.type, combineHash, 31);
        Integer num = this.background;
        // A null background adds 0 before the final multiply by 31; eventKey's hash is added last
        // without a multiplier.
        return this.eventKey.hashCode() + ((combineHash2 + (num == null ? 0 : num.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CropImageModel(cropImg=");
        sb.append(this.cropImg);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", eventKey=");
        return EventNameBuilder.appendField(sb, this.eventKey, ")");
    }
}
