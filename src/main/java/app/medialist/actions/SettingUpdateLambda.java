/*
 * Provides five shared no-argument functions that differ only in actionType. Invoking one calls
 * runAction, and only UPDATE (type 1) does anything: it shows a dialog through DialogManager with
 * ModuleDeclaration.DEFAULT.
 */
package app.medialist.actions;

import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import app.dialog.DialogManager;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingUpdateLambda extends Lambda implements Function0 {

    /**
     * Shared instances, one for each type from 0 to 4, with no state besides actionType.
     */
    public static final SettingUpdateLambda IGNORE = new SettingUpdateLambda(0);

    public static final SettingUpdateLambda UPDATE = new SettingUpdateLambda(1);

    public static final SettingUpdateLambda SKIP = new SettingUpdateLambda(2);

    public static final SettingUpdateLambda NONE = new SettingUpdateLambda(3);

    public static final SettingUpdateLambda EMPTY = new SettingUpdateLambda(4);

    public final int actionType;

    public SettingUpdateLambda(int i4) {
        super(0);
        this.actionType = i4;
    }

    /**
     * Every case calls runAction, so the result is always Unit and the switch does not change what
     * runs.
     */
    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionType) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * Types 0, 2, 3 and 4 return at once without doing anything.
     */
    public final void runAction() {
        switch (this.actionType) {
            case 1:
                Module eventKey = ModuleHolder.module;
                DialogManager.show(false, ModuleDeclaration.DEFAULT);
                return;
            default:
                return;
        }
    }
}
