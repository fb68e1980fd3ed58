/*
 * Packages a mode code as a no-argument Kotlin function; invoking it runs runAction, where only
 * mode 1 does work by loading a Koin module into the default Koin context, and then returns Unit.
 */
package app.favorite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

public final class StaticAction extends Lambda implements Function0 {
    public final int mode;

    /**
     * Shared instances for modes 0, 1 and 2; only REFRESH has an effect.
     */
    public static final StaticAction IDLE = new StaticAction(0);
    public static final StaticAction REFRESH = new StaticAction(1);
    public static final StaticAction RESET = new StaticAction(2);

    public StaticAction(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.mode) {
            case 0:
                runAction();
                unit = Unit.INSTANCE;
                break;
            case 1:
                runAction();
                unit = Unit.INSTANCE;
                break;
            default:
                runAction();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    public final void runAction() {
        switch (this.mode) {
            case 1:
                Module eventKey = ModuleHolder.module;
                // Builds a fresh module from ModuleDeclaration.level6 on each call and loads it
                // into the global Koin context, which must already be started.
                DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level6));
                return;
            // Modes 0, 2 and any other value return without doing anything.
            default:
                return;
        }
    }
}
