/*
 * A result variant that wraps a non-null Throwable. Equality, hash and text all come from that
 * throwable, so two states are equal only when their throwables are equal.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionState extends ResultState {
    public final Throwable throwable;

    public ExceptionState(Throwable th) {
        // Rejects null, reporting the parameter name "e".
        Intrinsics.checkNotNullParameter(th, "e");
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionState) || !Intrinsics.areEqual(this.throwable, ((ExceptionState) obj).throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Exception(e=" + this.throwable + ")";
    }
}
