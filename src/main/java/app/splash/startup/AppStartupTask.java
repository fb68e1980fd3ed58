/*
 * Singleton Function0 that, when invoked, reads ModuleHolder.KEY, which initializes ModuleHolder
 * if needed, then calls DialogManager.show with false and ModuleDeclaration.level12 and returns
 * Unit.
 */
package app.splash.startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import app.dialogs.DialogManager;
import org.koin.core.module.Module;

public final class AppStartupTask extends Lambda implements Function0 {
    public static final AppStartupTask INSTANCE = new AppStartupTask(0);

    @Override
    public final Object invoke() {
        Module eventKey = ModuleHolder.KEY;
        DialogManager.show(false, ModuleDeclaration.level12);
        return Unit.INSTANCE;
    }

    public AppStartupTask(int i) {
        super(i);
    }
}
