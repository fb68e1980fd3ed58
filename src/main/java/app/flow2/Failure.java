/*
 * Holds the failure variant of Outcome, made of the throwable that caused it and an integer code,
 * with value equality over both.
 */
package app.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of a failed load, with its cause and an error code.
 *
 * @see Outcome
 * @see Success
 * @see Loading
 */
public final class Failure extends Outcome {

    public final Throwable throwable;

    public final int errorCode;

    public Failure(Throwable throwable, int errorCode) {
        this.throwable = throwable;
        this.errorCode = errorCode;
    }

    /**
     * Overrides Outcome's text, which would show only the throwable message.
     */
    @Override
    public final String toString() {
        return "Failure(throwable=" + this.throwable + ", errorCode=" + this.errorCode + ")";
    }

    /**
     * Computes 31 times the throwable hash plus the code; for example, hash 10 and code 404 give
     * 714.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode) + this.throwable.hashCode() * 31;
    }

    /**
     * Throwable keeps identity equality, so two Failures match only when they share the same
     * exception object and the same code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Failure)) {
            return false;
        } else {
            Failure other = (Failure) o;
            if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
                return false;
            } else {
                return this.errorCode == other.errorCode;
            }
        }
    }
}
