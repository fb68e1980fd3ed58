package app.flow2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The outcome of a load: success with its data, failure, or still loading.
 */
public abstract class Outcome {

    /**
     * Success and Failure override this, so only Loading and other subclasses reach it.
     */
    @Override
    public String toString() {
        if (this instanceof Success) {
            return "Success " + ((Success) this).data;
        } else if (this instanceof Failure) {
            return "Failure " + ((Failure) this).throwable.getMessage();
        } else if (Intrinsics.areEqual(this, Loading.INSTANCE)) {
            return "Loading";
        } else {
            // Any other subclass of Outcome throws here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
