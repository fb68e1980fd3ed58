/*
 * A one-argument Kotlin function object that, given the clicked View, passes its stored position
 * to the onClick callback of its MediaAdapter. Both branches of each switch on kind run the same
 * steps, so every kind value leads to the same callback.
 */
package app.gallery.holder2;

import android.view.View;

import app.animation.update.MediaAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ClickListener extends Lambda implements Function1 {
    public final int kind;
    public final MediaAdapter handler;
    public final int position;

    public ClickListener(MediaAdapter handler, int position, int kind) {
        // The argument 1 gives Kotlin's Lambda base class the arity of a one-parameter function.
        super(1);
        this.kind = kind;
        this.handler = handler;
        this.position = position;
    }

    public final void dispatchClick(View view) {
        int kind = this.kind;
        int position = this.position;
        MediaAdapter handler = this.handler;
        switch (kind) {
            case 0:
                {
                    // Throws before the callback runs if the clicked view is null.
                    Intrinsics.checkNotNullParameter(view, "it");
                    ((Function1) handler.onClick).invoke(position);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    ((Function1) handler.onClick).invoke(position);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object view) {
        // Function1 callers expect a result, so the call returns Kotlin's Unit singleton once the
        // click has been forwarded.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                dispatchClick((View) view);
                return unit;
            default:
                dispatchClick((View) view);
                return unit;
        }
    }
}
