package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import app.obvaza.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The confirm action of the vault's delete dialog. position is the selection level the dialog
 * counted: 0 deletes the selected media (directly, as the screen's first delete option does),
 * any other level deletes the selected albums with their media (the screen's album delete).
 * kind is the caller's variant number. The dialog hands in its recycle-bin checkbox; the vault
 * deletes for good either way.
 */
public final class AlbumClickListener implements Function1<Boolean, Unit> {
    public final VaultMediaActivity activity;
    public final int position;
    public final int kind;

    public AlbumClickListener(VaultMediaActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean checked) {
        if (position == 0) {
            activity.deleteSelectedItems(VaultMediaActivity.INITIAL_OPTION, true);
        } else {
            new ClickHandler(activity, 7).invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
