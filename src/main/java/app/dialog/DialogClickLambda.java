/*
 * One-argument function for WatchShortVideoDialog buttons: given the clicked View, kind 0 runs
 * onPositive and any other kind runs onNegative, and the dialog is then dismissed.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogClickLambda extends Lambda implements Function1 {
    public final int kind;
    public final WatchShortVideoDialog owner;

    /**
     * In both branches the callback runs first and the dismissal second.
     */
    public final void onButtonClicked(View it) {
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                this.owner.onPositive.invoke();
                this.owner.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.owner.onNegative.invoke();
                this.owner.dismiss();
                break;
        }
    }

    public DialogClickLambda(WatchShortVideoDialog watchShortVideoDialog, int kind) {
        super(1);
        this.kind = kind;
        this.owner = watchShortVideoDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View or the cast throws; the result is always Unit.
        onButtonClicked((View) obj);
        return Unit.INSTANCE;
    }
}
