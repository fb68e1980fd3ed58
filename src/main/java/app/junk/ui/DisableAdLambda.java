package app.junk.ui;

import app.dialog.DialogManager;
import app.di3.ModuleDeclaration2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument callback. Invoking it turns ads off through DialogManager for
 * ModuleDeclaration2.level1.
 */
public final class DisableAdLambda extends Lambda implements Function0 {
    public static final DisableAdLambda INSTANCE = new DisableAdLambda(0);
    @Override
    public final Object invoke() {
        DialogManager.setAdEnabled(false, ModuleDeclaration2.level1);
        return Unit.INSTANCE;
    }
    public DisableAdLambda(int i) {
        super(i);
    }
}
