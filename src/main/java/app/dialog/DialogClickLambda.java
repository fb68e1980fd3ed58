package app.dialog;

import android.view.View;

import app.core.Unit;
import app.functions.Function1;
import app.internal.NullChecks;
import app.lambda.LambdaBase;

/**
 * Click handler for WatchShortVideoDialog. Kind 0 runs onPositive and any other kind runs
 * onNegative.
 */
public final class DialogClickLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final WatchShortVideoDialog owner;

    public final void onButtonClicked(View it) {
        switch (kind){
            case 0:
                NullChecks.checkNotNullParam(it, "it");
                // The callback runs before dismiss, so the dialog is still showing while it
                // executes, and an exception there skips the dismiss.
                this.owner.onPositive.invoke();
                this.owner.dismiss();
                break;
            default:
                NullChecks.checkNotNullParam(it, "it");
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
        onButtonClicked((View) obj);
        return Unit.INSTANCE;
    }
}
