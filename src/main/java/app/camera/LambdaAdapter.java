/*
 * Lets a Kotlin Function1 serve as an androidx.lifecycle Observer: each value given to onChanged
 * is handed unchanged to the wrapped callback. The callback is exposed through FunctionAdapter,
 * and equals and hashCode depend on it alone, so adapters wrapping one function compare and hash
 * alike whatever arity they carry. The arity field picks a switch branch in every method, but
 * every branch does the same thing, so arity has no effect on behavior.
 */
package app.camera;

import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaAdapter implements Observer, FunctionAdapter {
    /**
     * Stored exactly as passed to the constructor, with no range check; values below 0 or above 28
     * fall into the default branches, which behave like the numbered ones.
     */
    public final int arity;
    /**
     * The only field that affects behavior; it is set once in the constructor and returned by
     * getFunctionDelegate when another adapter's equals compares against this one.
     */
    public final Function1 callback;

    /**
     * Nothing is validated, copied or registered here, so attaching the adapter to something
     * observable is up to the caller.
     */
    public LambdaAdapter(int i, Function1 function1) {
        this.arity = i;
        // Case 1 falls through into default, so every arity value reaches the same assignment and
        // the final callback field is always set before the constructor returns.
        switch (i) {
            case 1:
            default:
                this.callback = function1;
                return;
        }
    }

    /**
     * Exposes the wrapped callback so that equals on another FunctionAdapter can compare against
     * it through the interface.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        // Hands back the stored reference itself, which the other adapter's equals then compares
        // with its own callback.
        return this.callback;
    }

    /**
     * Runs once for each value delivered to this observer; a null value is passed through as null
     * rather than filtered out, and whatever invoke returns is discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        // All thirty branches, 0 through 28 plus default, make the identical call, so changing
        // arity never changes what the callback receives.
        switch (this.arity) {
            case 0:
                // An exception thrown by the callback propagates out of onChanged to whatever
                // dispatched the value, since nothing here catches it.
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 26:
                this.callback.invoke(obj);
                return;
            case 27:
                this.callback.invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            // Reached by any arity outside 0 to 28, including negative values, and behaves like
            // every numbered case.
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    /**
     * Returns true for any object that is both an Observer and a FunctionAdapter whose callback
     * matches this one under the null-safe check. Arity is never compared, so adapters built with
     * arity 2 and arity 5 around the same callback are equal. A null argument fails both
     * instanceof tests and yields false. Because the other side may be a different class, symmetry
     * depends on that class comparing callbacks the same way.
     */
    public final boolean equals(Object obj) {
        switch (this.arity) {
            case 0:
                // Both interfaces are required: a FunctionAdapter that is not an Observer, or an
                // Observer that exposes no delegate, is never equal even if it wraps the same
                // function.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                // Intrinsics.areEqual returns true when both sides are null and otherwise calls
                // equals on this callback, so the result follows the function object's own equals;
                // for a lambda that keeps Object's identity equals, only the very same instance
                // matches.
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 14:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 15:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 16:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 17:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 18:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 19:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 20:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 21:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 22:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 23:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 24:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 25:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 26:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 27:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 28:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            // Arity values outside 0 to 28 compare the same way as the numbered cases.
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Hashes only the callback, which keeps hashCode consistent with equals: adapters built with
     * arity 0 and arity 40 around one function f both return f.hashCode(), so hash-based
     * collections treat them as one key. Hashing needs a non-null callback, since the call is made
     * on it directly.
     */
    public final int hashCode() {
        // As in the other methods, the switch selects nothing; every branch returns the same
        // value.
        switch (this.arity) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            case 7:
                return this.callback.hashCode();
            case 8:
                return this.callback.hashCode();
            case 9:
                return this.callback.hashCode();
            case 10:
                return this.callback.hashCode();
            case 11:
                return this.callback.hashCode();
            case 12:
                return this.callback.hashCode();
            case 13:
                return this.callback.hashCode();
            case 14:
                return this.callback.hashCode();
            case 15:
                return this.callback.hashCode();
            case 16:
                return this.callback.hashCode();
            case 17:
                return this.callback.hashCode();
            case 18:
                return this.callback.hashCode();
            case 19:
                return this.callback.hashCode();
            case 20:
                return this.callback.hashCode();
            case 21:
                return this.callback.hashCode();
            case 22:
                return this.callback.hashCode();
            case 23:
                return this.callback.hashCode();
            case 24:
                return this.callback.hashCode();
            case 25:
                return this.callback.hashCode();
            case 26:
                return this.callback.hashCode();
            case 27:
                return this.callback.hashCode();
            case 28:
                return this.callback.hashCode();
            // Out-of-range arity lands here and yields the same hash as every numbered branch.
            default:
                return this.callback.hashCode();
        }
    }
}
