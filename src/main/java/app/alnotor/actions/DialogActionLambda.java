/*
 * A zero-argument Kotlin function object whose behaviour depends on its variant, with shared
 * instances for variants 0 to 4. invoke always delegates to invoke_2 and returns Unit, so callers
 * get Unit whatever the variant does.
 */
package app.alnotor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

public final class DialogActionLambda extends Lambda implements Function0 {
    public static final DialogActionLambda FOUR_INSTANCE = new DialogActionLambda(4);
    public static final DialogActionLambda THREE_INSTANCE = new DialogActionLambda(3);
    public static final DialogActionLambda TWO_INSTANCE = new DialogActionLambda(2);
    public static final DialogActionLambda ONE_INSTANCE = new DialogActionLambda(1);
    public static final DialogActionLambda ZERO_INSTANCE = new DialogActionLambda(0);
    /**
     * The constructor accepts any int; values outside 0–4 go to the default branch of both
     * switches.
     */
    public final int variant;

    public DialogActionLambda(int i) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                invoke_2();
                return unit;
            case 1:
                invoke_2();
                return unit;
            case 2:
                invoke_2();
                return unit;
            case 3:
                invoke_2();
                return unit;
            default:
                invoke_2();
                return unit;
        }
    }

    public final void invoke_2() {
        switch (variant) {
            // Only variant 1 has an effect: it loads the koin module that
            // ModuleDeclaration.level4 declares. All other variants do nothing.
            case 1:
                Module eventKey = ModuleHolder.module;
                // A new module is built on each call, so every invocation of variant 1 loads it
                // again.
                DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level4));
                return;
            default:
                return;
        }
    }
}
