/*
 * Four shared no-argument callbacks, chosen by a type code, that each return Unit when called.
 * invoke sends types 0, 1 and 2 to their own handler and any other code to the fourth. The type 2
 * handler registers a Koin module built from ModuleDeclaration.level7 into the running Koin
 * context.
 */
package language.actions;

import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.context.DefaultContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function0 {
    /**
     * The only field is the type code, so one shared instance per type is enough.
     */
    public static final DialogDismissAction FIRST  = new DialogDismissAction(0);
    public static final DialogDismissAction SECOND = new DialogDismissAction(1);
    public static final DialogDismissAction THIRD  = new DialogDismissAction(2);
    public static final DialogDismissAction FOURTH = new DialogDismissAction(3);

    public final int type;

    public DialogDismissAction(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                onFirst();
                return unit;
            case 1:
                onSecond();
                return unit;
            case 2:
                onThird();
                return unit;
            // Any type outside 0 to 2, not only 3, lands here.
            default:
                onFourth();
                return unit;
        }
    }

    private static void onFirst() {
    }

    private static void onSecond() {
    }

    private static void onThird() {
        // loadKoinModules adds to the global Koin context, which must already be started; the
        // false passed to module is its createdAtStart flag.
        org.koin.core.module.Module eventKey = ModuleHolder.module;
        // Loads the module level7 declares. This is the only handler here with a body, so only
        // type 2 changes any state.
        DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level7));
    }

    private static void onFourth() {
    }
}
