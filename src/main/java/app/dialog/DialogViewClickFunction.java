/*
 * Adapts a MultiTypeDialog action to a one-argument function that takes the clicked View and
 * returns Unit, for callers that take a click lambda rather than an OnClickListener. The kind
 * given at construction picks the action: kind 0 runs the dialog's listener and then dismisses,
 * and any other kind only dismisses.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DialogViewClickFunction extends Lambda implements Function1
{
    public final int kind;
    public final MultiTypeDialog dialog;

    public DialogViewClickFunction(MultiTypeDialog dialog, int kind)
    {
        // The argument 1 declares the lambda's arity as one parameter.
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value)
    {
        Unit unit = Unit.INSTANCE;
        MultiTypeDialog dialog = this.dialog;
        int kind = this.kind;
        // Both outer branches hold the same inner switch on the same kind, so the outer choice
        // does not change the outcome; the inner switch alone decides between running the listener
        // and plain dismissal.
        switch (kind)
        {
            case 0:
            {
                View view = (View) value;
                switch (kind)
                {
                    case 0:
                    {
                        // The View argument is checked non-null first, so invoking with null
                        // throws instead of running the listener or dismissing.
                        Intrinsics.checkNotNullParameter(view, "it");
                        dialog.listener.invoke();
                        dialog.dismiss();
                        break;
                    }
                    default:
                        Intrinsics.checkNotNullParameter(view, "it");
                        dialog.dismiss();
                        break;
                }
                return unit;
            }
            default:
            {
                View view = (View) value;
                switch (kind)
                {
                    case 0:
                    {
                        Intrinsics.checkNotNullParameter(view, "it");
                        dialog.listener.invoke();
                        dialog.dismiss();
                        break;
                    }
                    default:
                        Intrinsics.checkNotNullParameter(view, "it");
                        dialog.dismiss();
                        break;
                }
                return unit;
            }
        }
    }
}
