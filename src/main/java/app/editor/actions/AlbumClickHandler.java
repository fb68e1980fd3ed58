package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The viewer's dialogs' dismissals that need no step of their own: the permanent-delete
 * confirmation's cancel (featureAdapter) and the add-to dialog's cancel (renameDialogCallback).
 */
public final class AlbumClickHandler implements Function0<Unit> {
    public static final AlbumClickHandler featureAdapter = new AlbumClickHandler();
    public static final AlbumClickHandler renameDialogCallback = new AlbumClickHandler();

    private AlbumClickHandler() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
