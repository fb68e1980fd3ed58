/*
 * Describes one old document: its name, its size, its last-modified time, its path and a user
 * selection flag. equals and hashCode cover all five fields, so two entries that differ only in
 * their tick state are treated as different.
 */
package app.model3;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OldDocumentData {
    public final String filePath;
    public final long lastModified;
    public final String name;
    public final long size;
    public boolean isChecked;

    /**
     * The argument order is size, name, filePath, lastModified. A caller that swaps the two longs
     * compiles without error but stores the timestamp as the size.
     */
    public OldDocumentData(long j, String str, String str2, long j2) {
        this.name = str;
        this.size = j;
        this.lastModified = j2;
        this.filePath = str2;
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OldDocumentData)) {
            return false;
        }
        OldDocumentData oldDocumentData = (OldDocumentData) obj;
        if (!Intrinsics.areEqual(this.name, oldDocumentData.name)) {
            return false;
        }
        if (this.size != oldDocumentData.size) {
            return false;
        }
        // lastModified is compared as a raw long, so the same file read at two different
        // modification times gives two unequal entries.
        if (this.lastModified != oldDocumentData.lastModified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, oldDocumentData.filePath)) {
            return false;
        }
        return this.isChecked == oldDocumentData.isChecked;
    }

    @Override
    public final int hashCode() {
        // Nests two hashLong calls, size inside lastModified, over the hash of name, then folds in
        // filePath, and the flag's hash is added last. name must not be null.
        int hashCodeAndFingerprint = HashUtils.hashString(this.filePath, HashUtils.hashLong(this.lastModified, HashUtils.hashLong(this.size, this.name.hashCode() * 31, 31), 31), 31);
        return Boolean.hashCode(this.isChecked) + hashCodeAndFingerprint;
    }

    @Override
    public final String toString() {
        String str = this.name;
        long j = this.size;
        long j2 = this.lastModified;
        String str2 = this.filePath;
        boolean z = this.isChecked;
        StringBuilder sb = new StringBuilder("OldDocumentData(name=");
        sb.append(str);
        sb.append(", size=");
        sb.append(j);
        sb.append(", lastModified=");
        sb.append(j2);
        sb.append(", filePath=");
        sb.append(str2);
        sb.append(", isChecked=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
