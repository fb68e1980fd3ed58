package search.actions;

import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import app.dialog.DialogManager;
import app.modules.AppModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument callback. Every call only shows the dialog for
 * ModuleDeclaration.DECLARATION, with false as the first argument, and returns Unit.
 */
public final class SearchStartAction extends Lambda implements Function0 {
    public static final SearchStartAction INSTANCE = new SearchStartAction(0);

    public SearchStartAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        AppModule key = ModuleHolder.MODULE;
        DialogManager.show(false, ModuleDeclaration.DECLARATION);
        return Unit.INSTANCE;
    }
}
