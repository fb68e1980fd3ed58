package app.cleaner.largevideo;

import app.di3.ModuleDeclaration2;
import app.dialog.DialogManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callbacks: noOp (kind 0) does nothing, while noOpAlt and any other kind call
 * DialogManager.update with false and level0.
 */
public final class NoOpFunction extends Lambda implements Function0 {
    public static final NoOpFunction noOp;
    public static final NoOpFunction noOpAlt;

    public final int kind;

    static {
        NoOpFunction noOpFunction = new NoOpFunction(0);
        noOp = noOpFunction;
        NoOpFunction noOpFunction2 = new NoOpFunction(1);
        noOpAlt = noOpFunction2;
    }

    public NoOpFunction(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ModuleDeclaration2 moduleDeclaration = ModuleDeclaration2.level0;
        switch (this.kind) {
            case 0:
                return unit;
            default:
                DialogManager.update(false, moduleDeclaration);
                return unit;
        }
    }
}
