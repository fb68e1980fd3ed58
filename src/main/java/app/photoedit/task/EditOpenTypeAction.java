/*
 * Holds two shared no-argument actions, ZERO and ONE. Invoking ZERO builds a Koin Module, lets
 * AppModuleDefinition.FIRST_MODULE fill it and loads it into the global Koin context, while
 * invoking ONE does nothing and returns Unit.
 */
package app.photoedit.task;

import app.di2.AppModuleDefinition;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditOpenTypeAction extends Lambda implements Function0 {
    public static final EditOpenTypeAction ZERO;
    public static final EditOpenTypeAction ONE;

    static {
        EditOpenTypeAction editOpenTypeAction = new EditOpenTypeAction(0);
        ZERO = editOpenTypeAction;
        EditOpenTypeAction editOpenTypeAction2 = new EditOpenTypeAction(1);
        ONE = editOpenTypeAction2;
    }

    /**
     * super(0) records an arity of zero, matching Function0; switchId selects the behaviour in
     * invoke.
     */
    public EditOpenTypeAction(int switchId) {
        super(0);
        this.switchId = switchId;
    }

    public final int switchId;

    // Both outer branches do the registration only when switchId is 0
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppModuleDefinition appModuleDefinition = AppModuleDefinition.FIRST_MODULE;
        switch (switchId) {
            case 0: {
                switch (this.switchId) {
                    case 0: {
                        // false leaves the module's definitions unmarked for creation at start.
                        Module eventKey = new Module(false);
                        appModuleDefinition.invoke(eventKey);
                        // loadKoinModules adds the module to the global context, which has to be
                        // started before ZERO is invoked; each call builds and loads a new module.
                        DefaultContextExtKt.loadKoinModules(eventKey);
                        break;
                    }
                }
                break;
            }
            default: {
                switch (switchId) {
                    case 0: {
                        Module eventKey2 = new Module(false);
                        appModuleDefinition.invoke(eventKey2);
                        DefaultContextExtKt.loadKoinModules(eventKey2);
                    }
                }
                break;
            }
        }
        return unit;
    }

}
