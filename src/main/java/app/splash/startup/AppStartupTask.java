package app.splash.startup;

import app.core.Unit;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import app.dialogs.DialogManager;
import app.events.EventKey;
import app.functions.Function0;
import app.lambda.LambdaBase;

/**
 * Shared singleton. Each invoke shows the ModuleDeclaration.level12 dialog with false as the first
 * argument and returns Unit.
 */
public final class AppStartupTask extends LambdaBase implements Function0 {
    public static final AppStartupTask INSTANCE = new AppStartupTask(0);

    @Override
    public final Object invoke() {
        EventKey eventKey = ModuleHolder.KEY;
        DialogManager.show(false, ModuleDeclaration.level12);
        return Unit.INSTANCE;
    }

    public AppStartupTask(int i) {
        super(i);
    }
}
