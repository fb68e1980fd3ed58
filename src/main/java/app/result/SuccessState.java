/*
 * A result variant holding data that must not be null, checked when it is built. Equality and hash
 * follow that data.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends ResultState {
    public final Object data;

    public SuccessState(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "data");
        this.data = obj;
    }

    /** The data, as the news reel's topic page reads it (value). */
    public final Object getValue() {
        return data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState) || !Intrinsics.areEqual(this.data, ((SuccessState) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs no null check, because the constructor rejects null data.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
