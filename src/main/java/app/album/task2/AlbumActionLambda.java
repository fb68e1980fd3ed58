package app.album.task2;

import app.di3.ModuleDeclaration2;
import app.di3.ModuleHolder;
import app.dialogs.DialogManager;
import org.koin.core.module.Module;
import app.function.Invokable;
import kotlin.jvm.internal.Lambda;
import app.result.VoidValue;

/**
 * Three shared instances, told apart by kind. invoke always returns VoidValue.INSTANCE.
 */
public final class AlbumActionLambda extends Lambda implements Invokable {
    public static final AlbumActionLambda FIRST = new AlbumActionLambda(0);
    public static final AlbumActionLambda SECOND = new AlbumActionLambda(1);
    public static final AlbumActionLambda THIRD = new AlbumActionLambda(2);
    public final int kind;

    public AlbumActionLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        VoidValue unit = VoidValue.INSTANCE;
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
     * Only kind 0 has an effect: it sets the DialogManager state to false for
     * ModuleDeclaration2.level3. Kinds 1 and 2 return at once.
     */
    public final void invokeAction() {
        switch (this.kind) {
            case 0: {
                Module key = ModuleHolder.module;
                DialogManager.setState(false, ModuleDeclaration2.level3);
                return;
            }
            default:
                return;
        }
    }
}
