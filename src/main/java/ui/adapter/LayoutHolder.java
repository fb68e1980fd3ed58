/*
 * RecyclerView row holder whose item view is the RelativeLayout taken from a VaultController, kept
 * along with a MultiViewAdapter.
 */
package ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiViewAdapter;
import app.gallery.dao.VaultController;

public final class LayoutHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter parent;

    public final VaultController binding;

    public LayoutHolder(
            MultiViewAdapter callback,
            VaultController binding
    ) {

        super(
                resolveLayout(binding)
        );
        this.parent = callback;
        this.binding = binding;
    }

    /**
     * Static because it runs inside the super call, before any field is set. Every kind, 7
     * included, returns database cast to RelativeLayout, which throws ClassCastException if it
     * holds another view type.
     */
    private static RelativeLayout resolveLayout(VaultController binder) {
        RelativeLayout layout;
        switch (binder.kind) {
            default:
                layout = (RelativeLayout) binder.database;
                break;
            case 7:
                layout = (RelativeLayout) binder.database;
                break;
        }
        return layout;
    }

}
