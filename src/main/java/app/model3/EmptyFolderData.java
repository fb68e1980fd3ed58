/*
 * Describes one empty folder found by a scan: its path, a size, a second path string and a
 * selection flag. All four fields decide equality and the hash, so the flag must stay unchanged
 * while the entry is used as a key.
 */
package app.model3;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyFolderData {
    public final String path;
    public final long size;
    public final String filePath;
    public boolean isChecked;

    /**
     * The arguments are size, path and filePath, in that order. New entries start unchecked.
     */
    public EmptyFolderData(long j, String str, String str2) {
        this.path = str;
        this.size = j;
        this.filePath = str2;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyFolderData)) {
            return false;
        }
        EmptyFolderData emptyFolderData = (EmptyFolderData) obj;
        if (!Intrinsics.areEqual(this.path, emptyFolderData.path)) {
            return false;
        }
        if (this.size != emptyFolderData.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, emptyFolderData.filePath)) {
            return false;
        }
        return this.isChecked == emptyFolderData.isChecked;
    }

    @Override
    public final int hashCode() {
        // path must be non-null. The hash takes path, then size, then filePath, and finally adds
        // the hash of the flag, matching the comparison order in equals.
        int hashCodeAndFingerprint = HashUtils.hashString(this.filePath, HashUtils.hashLong(this.size, this.path.hashCode() * 31, 31), 31);
        return Boolean.hashCode(this.isChecked) + hashCodeAndFingerprint;
    }

    @Override
    public final String toString() {
        String str = this.path;
        long j = this.size;
        String str2 = this.filePath;
        boolean z = this.isChecked;
        StringBuilder sb = new StringBuilder("EmptyFolderData(path=");
        sb.append(str);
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
