package app.dialog;

import android.view.View;

/**
 * The album details dialog's OK button (kind 0) and its header (kind 1): both close the dialog.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final PropertyDialog owner;
    public final int kind;

    public AlbumClickListener(PropertyDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
