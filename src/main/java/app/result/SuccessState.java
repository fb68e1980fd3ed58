package app.result;

import app.util.Checks;

public final class SuccessState extends ResultState {
    public final Object data;

    /**
     * data must be non-null, because hashCode calls data.hashCode() without a null check.
     */
    public SuccessState(Object obj) {
        Checks.checkNotNullParam(obj, "data");
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two successes are equal exactly when their data objects are equal.
        if (!(obj instanceof SuccessState) || !Checks.equalsNullSafe(this.data, ((SuccessState) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
