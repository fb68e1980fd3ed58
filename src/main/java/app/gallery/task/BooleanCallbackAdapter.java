/*
 * Wraps a no-argument callback as a one-argument Kotlin function that takes a Boolean, with the
 * stored index choosing what happens. Index 2 runs the callback only when the Boolean is true.
 * Indices 0, 1, 3 and 4 run it whatever the Boolean is. Any other index ignores the argument and
 * returns the callback's own result instead of Unit.
 */
package app.gallery.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackAdapter extends Lambda implements Function1 {
    public final int index;
    public final Function0 callback;

    public BooleanCallbackAdapter(int n, Function0 function0) {
        // Arity 1 tells the Kotlin runtime that this lambda takes exactly one argument.
        super(1);
        this.index = n;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int n = this.index;
        // For indices 0 to 4 the argument is cast to Boolean, so a null or non-Boolean argument
        // fails here; other indices never touch it.
        switch(n) {
            case 4: {
                this.invoke(((Boolean)object).booleanValue());
                return unit;
            }
            case 3: {
                this.invoke(((Boolean)object).booleanValue());
                return unit;
            }
            case 2: {
                this.invoke(((Boolean)object).booleanValue());
                return unit;
            }
            case 1: {
                this.invoke(((Boolean)object).booleanValue());
                return unit;
            }
            case 0: {
                this.invoke(((Boolean)object).booleanValue());
                return unit;
            }
        }
        // Reached only for an index outside 0 to 4, so such an adapter passes the callback's
        // return value through rather than Unit.
        return this.callback.invoke();
    }

    public final void invoke(boolean bl) {
        switch(this.index) {

            case 0: {
                this.callback.invoke();
                return;
            }
            case 1: {
                this.callback.invoke();
                return;
            }
            case 2: {
                // The only index that filters: invoke(false) with index 2 does nothing, while
                // invoke(true) runs the callback.
                if (bl) {
                    this.callback.invoke();
                }
                return;
            }
            case 3: {
                this.callback.invoke();
                return;
            }
            case 4: {
                this.callback.invoke();
                return;
            }
        }
        this.callback.invoke();
    }
}
