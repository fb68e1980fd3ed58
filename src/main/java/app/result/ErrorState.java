/*
 * A result variant for a failure given as an int code plus a message that may be null. Two
 * instances are equal when both fields match, and the hash is built from both.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ResultState {
    public final int code;
    public final String message;

    public ErrorState(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // areEqual treats two null messages as equal.
        if (this.code != errorState.code || !Intrinsics.areEqual(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The code is weighted by 31 and a null message adds 0, so code 404 with no message hashes
        // to 12524.
        int m = Integer.hashCode(this.code) * 31;
        String str = this.message;
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(code=").append(this.code).append(", message=").append(this.message).append(")").toString();
    }
}
