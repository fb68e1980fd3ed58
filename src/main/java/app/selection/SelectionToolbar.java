package app.selection;

import android.view.View;
import android.view.ViewStub;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import app.binding2.EditorToolbarBinding;

/**
 * The animated list's selection bar: the toolbar's count of selected items and the select menu
 * below the grid, which an action closes (dismiss) while it runs.
 */
public final class SelectionToolbar {
    private final AlnoTorListActivity activity;

    public SelectionToolbar(AlnoTorListActivity activity) {
        this.activity = activity;
    }

    public void setSelectedCount(int count) {
        ((EditorToolbarBinding) activity.binding.includedItem).titleText
                .setText(activity.getResources().getString(R.string.items_selected, count));
    }

    public void dismiss() {
        ((ViewStub) activity.binding.bottomView).setVisibility(View.GONE);
    }
}
