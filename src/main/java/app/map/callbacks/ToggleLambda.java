package app.map.callbacks;

import app.dialog.DialogManager;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration2;
import app.di3.ModuleHolder;

/**
 * Shared no-argument callback; each call disables DialogManager at ModuleDeclaration2.level8.
 */
public final class ToggleLambda extends Lambda implements Function0 {
    public static final ToggleLambda INSTANCE = new ToggleLambda(0);

    public ToggleLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Module eventKey = ModuleHolder.defaultEventKey;
        // Always passes false, so repeated calls keep it disabled.
        DialogManager.setEnabled(false, ModuleDeclaration2.level8);
        return Unit.INSTANCE;
    }
}
