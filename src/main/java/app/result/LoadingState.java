/*
 * A result variant with no fields. Every instance equals every other, hashes to 0 and prints as
 * loading with null data.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends ResultState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        ((LoadingState) obj).getClass();
        // null always equals null, so this check never returns false.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Loading(data=null)";
    }
}
