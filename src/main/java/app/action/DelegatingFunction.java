/*
 * Adapts a one-argument Kotlin function to an Observer, so each value passed to onChanged is
 * forwarded to the wrapped function. Because it also implements FunctionAdapter, equals compares
 * through getFunctionDelegate. Two separate wrappers, or this wrapper and any other Observer that
 * is a FunctionAdapter, therefore compare equal when they hold the same function. The kind value
 * picks a switch branch in each method, but every branch here does the same thing.
 */
package app.action;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a single-argument function as an Observer. Equality and hashing depend only on the
 * wrapped function, not on the wrapper or on kind.
 */
public final class DelegatingFunction implements Observer, FunctionAdapter {
    /**
     * Copied from the constructor's arity argument; onChanged, equals and hashCode switch on it,
     * naming values 0 to 6 and sending everything else to default.
     */
    public final int kind;
    /**
     * The function invoked on each change and the sole input to equals and hashCode.
     */
    public final Function1 function;

    /**
     * Every arity, including ones outside the listed cases, reaches an assignment of the same
     * function, so the final field is set on every path.
     */
    public DelegatingFunction(int arity, Function1 function) {
        this.kind = arity;
        switch (arity) {
            case 1:
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            case 3:
                this.function = function;
                return;
            case 4:
                this.function = function;
                return;
            case 5:
                this.function = function;
                return;
            case 6:
                this.function = function;
                return;
            case 7:
                this.function = function;
                return;
            default:
                this.function = function;
                return;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch makes the same call, and the function's return value is discarded, since
        // onChanged returns nothing.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Function1 function = this.function;
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 4:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 5:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 6:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        Function1 function = this.function;
        switch (this.kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            case 4:
                return function.hashCode();
            case 5:
                return function.hashCode();
            case 6:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
