/*
 * Holds one app's cache entry: its name, its cache size, its path and a selection flag. equals and
 * hashCode compare all four fields, so the value of the flag changes both results.
 */
package app.model3;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppCacheData {
    public final String appName;
    public final long cacheSize;
    public final String filePath;
    public boolean isChecked;

    /**
     * The size comes first in the argument order, then appName, then filePath, which differs from
     * the field order. A new entry is always unchecked.
     */
    public AppCacheData(long j, String str, String str2) {
        this.appName = str;
        this.cacheSize = j;
        this.filePath = str2;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCacheData)) {
            return false;
        }
        AppCacheData appCacheData = (AppCacheData) obj;
        if (!Intrinsics.areEqual(this.appName, appCacheData.appName)) {
            return false;
        }
        if (this.cacheSize != appCacheData.cacheSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, appCacheData.filePath)) {
            return false;
        }
        // Because isChecked is mutable and compared here, an entry stored in a hash-based
        // collection can no longer be found under its old hash once it is toggled.
        return this.isChecked == appCacheData.isChecked;
    }

    @Override
    public final int hashCode() {
        // appName is dereferenced directly, so a null name throws here even though equals accepts
        // it. The size and then the path are folded in, each with 31.
        int hashCodeAndFingerprint = HashUtils.hashString(this.filePath, HashUtils.hashLong(this.cacheSize, this.appName.hashCode() * 31, 31), 31);
        return Boolean.hashCode(this.isChecked) + hashCodeAndFingerprint;
    }

    @Override
    public final String toString() {
        String str = this.appName;
        long j = this.cacheSize;
        String str2 = this.filePath;
        boolean z = this.isChecked;
        StringBuilder sb = new StringBuilder("AppCacheData(appName=");
        sb.append(str);
        sb.append(", cacheSize=");
        sb.append(j);
        sb.append(", filePath=");
        sb.append(str2);
        sb.append(", isChecked=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
