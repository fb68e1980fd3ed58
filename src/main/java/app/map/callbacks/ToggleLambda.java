/*
 * A shared no-argument callback that, each time it is invoked, loads a newly built koin module.
 */
package app.map.callbacks;

import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;

/**
 * Shared no-argument callback; each call loads the koin module that ModuleDeclaration.level8
 * declares.
 */
public final class ToggleLambda extends Lambda implements Function0 {
    /**
     * The singleton is built with arity 0, matching Function0.
     */
    public static final ToggleLambda INSTANCE = new ToggleLambda(0);

    public ToggleLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Module eventKey = ModuleHolder.module;
        // module(...) builds a new Module on every call, so two invocations load two separate
        // modules with the same declarations.
        DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level8));
        return Unit.INSTANCE;
    }
}
