/*
 * Holds five shared no-argument callbacks that differ only by actionId. Calling invoke always runs
 * performAction and returns Unit. Only id 2 does real work: it builds a Koin module from
 * ModuleDeclaration.level11 and loads it into the running Koin context, while every other id
 * returns at once.
 */
package app.recycle.bin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

// Several parameterless actions sharing one class, chosen by actionId
public final class RecycleBinAction2 extends Lambda implements Function0 {
    public static final RecycleBinAction2 ACTION_0 = new RecycleBinAction2(0);
    public static final RecycleBinAction2 ACTION_1 = new RecycleBinAction2(1);
    public static final RecycleBinAction2 ACTION_2 = new RecycleBinAction2(2);
    public static final RecycleBinAction2 ACTION_3 = new RecycleBinAction2(3);
    public static final RecycleBinAction2 ACTION_4 = new RecycleBinAction2(4);
    public final int actionId;

    /**
     * Arity 0 is passed to Lambda because invoke takes no arguments.
     */
    public RecycleBinAction2(int actionId) {
        super(0);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case is identical, so the id only matters inside performAction, and ids above 3
        // land in default too.
        switch (actionId) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        switch (actionId) {
            case 2:
                {
                    Module manager = ModuleHolder.module;
                    // loadKoinModules adds definitions to the already started global Koin context,
                    // so this id must run only after Koin has been started.
                    DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level11));
                    return;
                }
            default:
                return;
        }
    }
}
