/*
 * Describes one found APK: its name, an optional icon, its size in bytes, its path and whether the
 * user has ticked it. Equality and hashing cover every field, including the mutable isChecked
 * flag.
 */
package app.model3;

import android.graphics.drawable.Drawable;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ApkFileData {
    public final String filePath;
    public final Drawable logo;
    public final String name;
    public final long size;
    public boolean isChecked;

    /**
     * The arguments come in the order name, logo, size, path. Every entry starts unchecked.
     */
    public ApkFileData(String str, Drawable drawable, long j, String str2) {
        this.name = str;
        this.logo = drawable;
        this.size = j;
        this.filePath = str2;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApkFileData)) {
            return false;
        }
        ApkFileData apkFileData = (ApkFileData) obj;
        if (!Intrinsics.areEqual(this.name, apkFileData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, apkFileData.logo)) {
            return false;
        }
        if (this.size != apkFileData.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, apkFileData.filePath)) {
            return false;
        }
        // isChecked takes part in equality, so toggling it makes an entry unequal to a copy that
        // was taken earlier.
        return this.isChecked == apkFileData.isChecked;
    }

    @Override
    public final int hashCode() {
        // name must not be null here. A null logo adds 0 instead of failing.
        int hashCode = this.name.hashCode() * 31;
        Drawable drawable = this.logo;
        // Chains the partial hash through size and then filePath with HashUtils, following the
        // field order used in equals.
        int hashCodeAndFingerprint = HashUtils.hashString(this.filePath, HashUtils.hashLong(this.size, (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31, 31), 31);
        return Boolean.hashCode(this.isChecked) + hashCodeAndFingerprint;
    }

    @Override
    public final String toString() {
        String str = this.name;
        Drawable drawable = this.logo;
        long j = this.size;
        String str2 = this.filePath;
        boolean z = this.isChecked;
        StringBuilder sb = new StringBuilder("ApkFileData(name=");
        sb.append(str);
        sb.append(", logo=");
        sb.append(drawable);
        sb.append(", size=");
        sb.append(j);
        sb.append(", filePath=");
        sb.append(str2);
        sb.append(", isChecked=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
