/*
 * Holds two shared Function0 instances whose behaviour depends on kind. Invoking one either just
 * returns Unit or registers a Koin module at runtime through loadKoinModules.
 */
package app.cleaner.largevideo;

import app.di3.ModuleDeclaration;
import org.koin.core.context.DefaultContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callbacks: noOp (kind 0) does nothing, while noOpAlt and any other kind call
 * load the koin module that level0 declares.
 */
public final class NoOpFunction extends Lambda implements Function0 {
    /**
     * Both instances are created once in the static block and then reused.
     */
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
        ModuleDeclaration moduleDeclaration = ModuleDeclaration.level0;
        switch (this.kind) {
            case 0:
                return unit;
            default:
                // The false argument is the createdAtStart flag of Koin's module builder, so the
                // module's definitions are not created eagerly when it loads.
                DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, moduleDeclaration));
                return unit;
        }
    }
}
