package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of layout/vault_selection_bar, the selection actions the vault media screen
 * inflates from its stub. Field names are the ones the screen uses: cache shares, flagStatement
 * deletes, cacheHolder unhides (its icon albumDao and label unhideText); mediaDeleteLayout,
 * colorStatement and favoriteStatement are the gallery actions the vault hides.
 */
public final class VaultSelectMenuBinding {
    public final LinearLayoutCompat rootView;
    public final LinearLayoutCompat cache;
    public final LinearLayoutCompat favoriteStatement;
    public final LinearLayoutCompat colorStatement;
    public final LinearLayoutCompat cacheHolder;
    public final AppCompatImageView albumDao;
    public final AppCompatTextView unhideText;
    public final LinearLayoutCompat flagStatement;
    public final LinearLayoutCompat mediaDeleteLayout;

    private VaultSelectMenuBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
        this.cache = rootView.findViewById(R.id.vaultShareLay);
        this.favoriteStatement = rootView.findViewById(R.id.vaultFavLay);
        this.colorStatement = rootView.findViewById(R.id.vaultColorLay);
        this.cacheHolder = rootView.findViewById(R.id.vaultUnhideLay);
        this.albumDao = rootView.findViewById(R.id.vaultUnhideIcon);
        this.unhideText = rootView.findViewById(R.id.unhideText);
        this.flagStatement = rootView.findViewById(R.id.vaultDeleteLay);
        this.mediaDeleteLayout = rootView.findViewById(R.id.vaultRecycleLay);
        if (cache == null || favoriteStatement == null || colorStatement == null || cacheHolder == null
                || albumDao == null || unhideText == null || flagStatement == null || mediaDeleteLayout == null) {
            throw new NullPointerException("Missing required view in vault_selection_bar");
        }
    }

    public static VaultSelectMenuBinding bind(View rootView) {
        return new VaultSelectMenuBinding((LinearLayoutCompat) rootView);
    }
}
