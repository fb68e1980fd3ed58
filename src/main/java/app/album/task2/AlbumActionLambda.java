package app.album.task2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Three shared instances, told apart by kind. invoke always returns Unit.INSTANCE. The build keeps
 * SECOND and THIRD (the all-albums dialogs' no-op callbacks); FIRST (kind 0, which loads the burst
 * album's Koin module, ModuleDeclaration2.level3) waits in pending/ as AlbumActionLambda3.
 */
public final class AlbumActionLambda extends Lambda implements Function0 {
    public static final AlbumActionLambda SECOND = new AlbumActionLambda(1);
    public static final AlbumActionLambda THIRD = new AlbumActionLambda(2);
    public final int kind;

    public AlbumActionLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
            default:
                return;
        }
    }
}
