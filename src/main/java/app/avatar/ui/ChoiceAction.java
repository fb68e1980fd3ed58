/*
 * Zero-argument callback where only the instance whose index is 3 does anything. That instance
 * builds a fresh Koin module, hands it to the shared app callback, and then loads it into the
 * running Koin context. Instances with any other index return Unit with no side effects.
 */
package app.avatar.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Implements Function0 so it can be passed wherever a no-argument Kotlin lambda is expected; the
 * five shared instances differ only in their index.
 */
public final class ChoiceAction extends Lambda implements Function0 {
    /**
     * Preallocated instances for indices 0 through 4; of these, only FOURTH (index 3) reaches the
     * module-loading branch.
     */
    public static final ChoiceAction FIRST = new ChoiceAction(0);
    public static final ChoiceAction SECOND = new ChoiceAction(1);
    public static final ChoiceAction THIRD = new ChoiceAction(2);
    public static final ChoiceAction FOURTH = new ChoiceAction(3);
    public static final ChoiceAction FIFTH = new ChoiceAction(4);
    /**
     * Selects the behaviour in invoke. Any int is accepted; values outside 0 to 4 go to the
     * default branch, which also does nothing unless the index is 3.
     */
    public final int index;

    public ChoiceAction(int index) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        app.callback.Callback callback = app.callback.Callback.INSTANCE;
        int currentIndex = this.index;
        // Only the instance with index 3 dispatches an event; every other index does nothing.
        switch (currentIndex) {
            case 0:
                switch (currentIndex) {
                    case 3:
                        org.koin.core.module.Module event = new org.koin.core.module.Module(false);
                        callback.invoke(event);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(event);
                        break;
                }
                return unit;
            case 1:
                switch (currentIndex) {
                    case 3:
                        org.koin.core.module.Module event = new org.koin.core.module.Module(false);
                        callback.invoke(event);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(event);
                        break;
                }
                return unit;
            case 2:
                switch (currentIndex) {
                    case 3:
                        org.koin.core.module.Module event = new org.koin.core.module.Module(false);
                        callback.invoke(event);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(event);
                        break;
                }
                return unit;
            case 3:
                switch (currentIndex) {
                    case 3:
                        // The callback receives the new module before loadKoinModules, so anything
                        // it adds to the module is part of what Koin loads; swapping the two calls
                        // would load the module first.
                        org.koin.core.module.Module event = new org.koin.core.module.Module(false);
                        callback.invoke(event);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(event);
                        break;
                }
                return unit;
            default:
                switch (currentIndex) {
                    case 3:
                        org.koin.core.module.Module event = new org.koin.core.module.Module(false);
                        callback.invoke(event);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(event);
                        break;
                }
                return unit;
        }
    }
}
