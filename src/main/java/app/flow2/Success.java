/*
 * Carries the success variant of Outcome with any data value, null included, and compares
 * instances by that value.
 */
package app.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of a successful load, with its data.
 *
 * @see Outcome
 * @see Failure
 * @see Loading
 */
public final class Success extends Outcome {

    public final Object data;

    public Success(Object data) {
        this.data = data;
    }

    /**
     * Replaces Outcome's "Success <data>" form with Success(data=...).
     */
    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }

    /**
     * Null data hashes to 0, so a Success holding null can still be hashed.
     */
    @Override
    public final int hashCode() {
        return this.data == null ? 0 : this.data.hashCode();
    }

    /**
     * Intrinsics.areEqual compares null-safely, so two Success(null) instances are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Success)) {
            return false;
        } else {
            Success other = (Success) o;
            if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
