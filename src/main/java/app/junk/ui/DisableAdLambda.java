/*
 * Declares a reusable callback whose single action registers an extra koin module at runtime.
 */
package app.junk.ui;

import org.koin.core.context.DefaultContextExtKt;
import app.di3.ModuleDeclaration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument callback. Invoking it loads the koin module that ModuleDeclaration.level1
 * declares.
 */
public final class DisableAdLambda extends Lambda implements Function0 {
    /**
     * One shared instance; the arity 0 passed up matches invoke taking no arguments.
     */
    public static final DisableAdLambda INSTANCE = new DisableAdLambda(0);
    @Override
    public final Object invoke() {
        DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level1));
        return Unit.INSTANCE;
    }
    public DisableAdLambda(int i) {
        super(i);
    }
}
