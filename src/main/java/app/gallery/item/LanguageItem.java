/*
 * Immutable list entry for a language, holding a numeric id, a display title, a code and a
 * selection flag. The constructor always sets the flag to false, so every instance it builds has
 * isSelected false, and equality and hashing still include the flag alongside the other three
 * fields.
 */
package app.gallery.item;

import app.cache.HashUtils;
import app.events.AnalyticsEventBatch;
import kotlin.jvm.internal.Intrinsics;
import app.PathUtils.EventNameBuilder;

public final class LanguageItem {
    public final String code;
    public final boolean isSelected;
    public final int languageId;
    public final String title;

    public LanguageItem(int i, String str, String str2) {
        // Both strings are checked first, so title and code are never null afterwards; that is
        // what lets hashCode call code.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "code");
        this.languageId = i;
        this.title = str;
        this.isSelected = false;
        this.code = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        return this.languageId == languageItem.languageId && Intrinsics.areEqual(this.title, languageItem.title) && this.isSelected == languageItem.isSelected && Intrinsics.areEqual(this.code, languageItem.code);
    }

    public int hashCode() {
        // The chain is seeded with languageId * 31, then title is folded in, then the flag, and
        // code's hash is added last.
        return this.code.hashCode() + AnalyticsEventBatch.combineBoolHash(this.isSelected, HashUtils.combineHash(this.title, this.languageId * 31, 31), 31);
    }

    public String toString() {
        // The id is printed under the label "id", not "languageId".
        StringBuilder sb = new StringBuilder("LanguageItem(id=");
        sb.append(this.languageId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", code=");
        return EventNameBuilder.appendField(sb, this.code, ")");
    }
}
