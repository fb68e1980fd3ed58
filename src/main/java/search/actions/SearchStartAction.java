package search.actions;

import app.di3.ModuleDeclaration;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.dsl.ModuleDSLKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument callback (the search screen's first setup): loads the module of
 * ModuleDeclaration.level6 (the search view model) and returns Unit.
 */
public final class SearchStartAction extends Lambda implements Function0 {
    public static final SearchStartAction INSTANCE = new SearchStartAction(0);

    public SearchStartAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // The search screen's module (its view model) loads as the screen starts.
        DefaultContextExtKt.loadKoinModules(ModuleDSLKt.module(false, ModuleDeclaration.level6));
        return Unit.INSTANCE;
    }
}
