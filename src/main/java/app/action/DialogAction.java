/*
 * A Kotlin-style no-argument callback whose behaviour depends on the integer kind it was built
 * with. Whatever the kind, invoke forwards to execute. Only kind 1 acts, by calling
 * DialogManager.dispatch with false and ModuleDeclaration.DECLARATION.
 */
package app.action;

import app.dialogs.DialogManager;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;

public final class DialogAction extends Lambda implements Function0 {
    /**
     * Shared instances for kinds 0, 1 and 2, so callers can reuse them instead of allocating one
     * per use.
     */
    public static final DialogAction ZERO = new DialogAction(0);
    public static final DialogAction ONE = new DialogAction(1);
    public static final DialogAction TWO = new DialogAction(2);
    public final int kind;

    public DialogAction(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Every branch runs execute and returns Unit.INSTANCE, which is the result a Function0
     * callback gives back.
     */
    @Override
    public final Object invoke() {
        Unit r2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return r2;
            case 1:
                execute();
                return r2;
            default:
                execute();
                return r2;
        }
    }

    // Only kind 1 does any work; the other kinds are no-ops.
    public final void execute() {
        switch (this.kind) {
            case 1:
                // Reading this static field makes sure ModuleHolder's class is initialized before
                // dispatch runs.
                Module key = ModuleHolder.module;
                DialogManager.dispatch(false, ModuleDeclaration.DECLARATION);
                return;
            default:
                return;
        }
    }
}
