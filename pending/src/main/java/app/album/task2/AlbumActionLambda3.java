/*
 * Wraps a Koin module load in a Kotlin no-argument function object. invoke passes every kind to
 * invokeAction, which for kind 0 builds a module from ModuleDeclaration.level3 and adds it to the
 * global Koin context, so of the three shared instances only FIRST has an effect.
 */
package app.album.task2;

import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Three shared instances, told apart by kind. invoke always returns Unit.INSTANCE.
 */
public final class AlbumActionLambda3 extends Lambda implements Function0 {
    public static final AlbumActionLambda3 FIRST = new AlbumActionLambda3(0);
    public static final AlbumActionLambda3 SECOND = new AlbumActionLambda3(1);
    public static final AlbumActionLambda3 THIRD = new AlbumActionLambda3(2);
    public final int kind;

    public AlbumActionLambda3(int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case calls invokeAction and returns Unit, so the kind matters only inside
        // invokeAction.
        switch (this.kind) {
            case 0:
                invokeAction();
                return unit;
            case 1:
                invokeAction();
                return unit;
            default:
                invokeAction();
                return unit;
        }
    }

    /**
     * Only kind 0 has an effect: it loads the koin module that
     * ModuleDeclaration.level3 declares. Kinds 1 and 2 return at once.
     */
    public final void invokeAction() {
        switch (this.kind) {
            case 0: {
                Module key = ModuleHolder.module;
                // Passing false as createdAtStart means the module's definitions are not created
                // eagerly when loaded.
                DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level3));
                return;
            }
            default:
                return;
        }
    }
}
