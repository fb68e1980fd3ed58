/*
 * A zero-argument Kotlin function that loads a Koin module built from ModuleDeclaration.level2 for
 * any id other than 0. EMPTY (id 0) returns Unit without doing anything, and DEFAULT (id 1) loads
 * the module.
 */
package app.cleaner;

import org.koin.core.context.DefaultContextExtKt;
import app.di3.ModuleDeclaration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleUpdateLambda extends Lambda implements Function0 {

    public static final ModuleUpdateLambda EMPTY = new ModuleUpdateLambda(0);
    public static final ModuleUpdateLambda DEFAULT = new ModuleUpdateLambda(1);

    public final int id;

    public ModuleUpdateLambda(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ModuleDeclaration level2 = ModuleDeclaration.level2;
        switch (id) {
            case 0:
                // the EMPTY instance does nothing
                return unit;
            default:
                // loadKoinModules adds to the global Koin context, so Koin must already be started
                // before this runs.
                DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, level2));
                return unit;
        }
    }

}
