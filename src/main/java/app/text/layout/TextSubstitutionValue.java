/*
 * Holds an original string, its current substitution, whether the substitution is shown, and an
 * optional LayoutCache for laying out the substitution. equals and hashCode both use all four
 * fields. Three of those fields are mutable, so changing one after the value is stored in a
 * hash-based collection changes its hash.
 */
package app.text.layout;

import app.bools.BooleanHash;
import kotlin.jvm.internal.Intrinsics;
import app.hashing.StringHash;

public final class TextSubstitutionValue {
    public final String original;
    public String substitution;
    public boolean isShowingSubstitution;
    /**
     * Null until it is set; SubstitutionAction attaches one when it first creates the value.
     */
    public LayoutCache layoutCache;

    public TextSubstitutionValue(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue other = (TextSubstitutionValue) obj;
        return Intrinsics.areEqual(this.original, other.original)
                && Intrinsics.areEqual(this.substitution, other.substitution)
                && this.isShowingSubstitution == other.isShowingSubstitution
                && Intrinsics.areEqual(this.layoutCache, other.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Starts from original's hash times 31, then folds in substitution and the flag with
        // multiplier 31; original must be non-null here, whereas equals accepts null.
        int withSubstitution = StringHash.combineString(this.substitution, this.original.hashCode() * 31, 31);
        int withFlag = BooleanHash.combineBoolean(this.isShowingSubstitution, withSubstitution, 31);
        LayoutCache cache = this.layoutCache;
        // A null cache adds 0.
        return withFlag + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }

}
