/*
 * Turns a Boolean result into one of two actions. On true it passes the install-result callback to
 * ModuleInstaller.installModules; on false it runs the fallback callback. Every call returns Unit.
 */
package app.gallery.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalAction extends Lambda implements Function1 {
    /**
     * Picks the switch branch, but both branches and both inner if arms do the same thing, so this
     * value does not change the outcome.
     */
    public final int $switch;
    public final Function1<? super Boolean, Unit> $onInstallStatusResult;
    public final Function0<Unit> $callback;

    public ConditionalAction(Function1<? super Boolean, Unit> function1, Function0<Unit> function0, int i) {
        super(1);
        this.$switch = i;
        this.$onInstallStatusResult = function1;
        this.$callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1<? super Boolean, Unit> function1 = this.$onInstallStatusResult;
        Function0<Unit> function0 = this.$callback;
        int i = this.$switch;
        switch (i) {
            case 0:
                // The cast and unboxing throw before any callback runs if the argument is null or
                // not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (i != 0) {
                    // On true the result callback goes to ModuleInstaller.installModules and the
                    // method returns without running $callback. On false only $callback runs.
                    if (booleanValue) {
                        ModuleInstaller.installModules(function1);
                        return unit;
                    }
                    function0.invoke();
                } else {
                    if (booleanValue) {
                        ModuleInstaller.installModules(function1);
                        return unit;
                    }
                    function0.invoke();
                }
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (i != 0) {
                    if (booleanValue2) {
                        ModuleInstaller.installModules(function1);
                        return unit;
                    }
                    function0.invoke();
                } else {
                    if (booleanValue2) {
                        ModuleInstaller.installModules(function1);
                        return unit;
                    }
                    function0.invoke();
                }
                return unit;
        }
    }
}
