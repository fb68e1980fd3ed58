/*
 * Represents one temporary file that was found: its name, its path, its size and whether it is
 * selected. Equality checks name, then path, then size, then the flag, and the hash follows the
 * same order.
 */
package app.model3;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TempFileData {
    public final String filePath;
    public final String name;
    public final long size;
    public boolean isChecked;

    /**
     * The size argument comes first, but the fields are assigned as name, path, size. Every entry
     * starts unchecked.
     */
    public TempFileData(long j, String str, String str2) {
        this.name = str;
        this.filePath = str2;
        this.size = j;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TempFileData)) {
            return false;
        }
        TempFileData tempFileData = (TempFileData) obj;
        if (!Intrinsics.areEqual(this.name, tempFileData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, tempFileData.filePath)) {
            return false;
        }
        if (this.size != tempFileData.size) {
            return false;
        }
        return this.isChecked == tempFileData.isChecked;
    }

    @Override
    public final int hashCode() {
        // Unlike the other entry types, the path is hashed before the size. name must be non-null.
        int hashCodeAndFingerprint = HashUtils.hashString(this.filePath, this.name.hashCode() * 31, 31);
        return Boolean.hashCode(this.isChecked) + HashUtils.hashLong(this.size, hashCodeAndFingerprint, 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.filePath;
        long j = this.size;
        boolean z = this.isChecked;
        StringBuilder sb = new StringBuilder("TempFileData(name=");
        sb.append(str);
        sb.append(", filePath=");
        sb.append(str2);
        sb.append(", size=");
        sb.append(j);
        sb.append(", isChecked=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
