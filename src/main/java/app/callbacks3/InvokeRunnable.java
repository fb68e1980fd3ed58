/*
 * Adapts a Kotlin Function0 to a Runnable so it can be posted to handlers or views; run invokes
 * the function once.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public InvokeRunnable(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                function0.invoke();
                return;
            default:
                // Only non-zero kinds check the function for null first, throwing a
                // NullPointerException that names "$tmp0". With kind 0, a null function fails with
                // a plain NullPointerException at invoke.
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                function0.invoke();
                return;
        }
    }
}
