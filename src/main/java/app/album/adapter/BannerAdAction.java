/*
 * Zero-argument Kotlin function object used as a callback. It carries a kind selector, a target
 * object and an index, and when invoked either marks an AlbumAdapter2 row's banner as loaded or
 * asks a VaultMediaActivity to hide the selected items at that index.
 */
package app.album.adapter;

import com.selvenor.model.AlbumModel;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerAdAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments arrive in the order index, kind, target; AlbumAdapter2 passes its bind position, 0
     * and itself.
     */
    public BannerAdAction(int index, int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Both switch branches call dispatch, which does the choosing by kind; the result is always
     * Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }

    // kind 0 marks the album's banner as loaded, any other kind forwards the index to the vault screen
    public final void dispatch() {
        int i = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                AlbumAdapter2 adapter = (AlbumAdapter2) target;
                ((AlbumModel) adapter.albums.get(index)).setBannerAdGotFailed(false);
                ((AlbumModel) adapter.albums.get(index)).setBannerGotLoaded(true);
                return;
            default:
                VaultMediaActivity activity = (VaultMediaActivity) target;
                int initialOption = VaultMediaActivity.INITIAL_OPTION;
                activity.hideSelectedItems(index);
                return;
        }
    }
}
