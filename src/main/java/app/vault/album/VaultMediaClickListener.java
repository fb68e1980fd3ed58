/*
 * Handles a click on the vault media screen by opening a confirmation dialog chosen by mode. Mode
 * 0 opens a delete prompt that states an item count; any other mode opens an unhide prompt built
 * from string resources. The stored position is passed on to the dialog's follow-up action: an
 * AlbumClickListener with code 1 for delete, or a BannerAdAction for unhide.
 */
package app.vault.album;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.album.adapter.BannerAdAction;
import app.vault.media.holder.MediaAlbumAdapter;

public final class VaultMediaClickListener implements View.OnClickListener
{
    public final VaultMediaActivity activity;
    public final int position;

    public VaultMediaClickListener(VaultMediaActivity activity, int position, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }
    public final int mode;
    @Override
    public void onClick(View view)
    {
        int position = this.position;
        VaultMediaActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int initialOption = VaultMediaActivity.INITIAL_OPTION;
                String title = activity.getResources().getString(R.string.deleted_title);
                // Stays 0 when the adapter or the chosen list is null, so the message then reports
                // 0.
                int size = 0;
                MediaAlbumAdapter vaultMediaAdapter = activity.mediaAdapter;
                ArrayList arrayList;
                // position 0 counts the selected items, any other value counts all items
                if (position == 0) {
                    if (vaultMediaAdapter != null) {
                        arrayList = vaultMediaAdapter.selectedItems;
                        if (arrayList != null) {
                            size = arrayList.size();
                        }
                    }
                } else if (vaultMediaAdapter != null) {
                    arrayList = vaultMediaAdapter.items;
                    if (arrayList != null) {
                        size = arrayList.size();
                    }
                }
                // The singular label is used only for exactly one item. For example, 3 items gives
                // the title, " 3 " and the plural deleted-items string.
                String label = size == 1 ? activity.getResources().getString(R.string.item) : activity.getResources().getString(R.string.deleted_items);
                String message = title + " " + size + " " + label;
                new app.dialog.AppDialog(activity, message, new AlbumClickListener(activity, position, 1), DialogCallbacks.DELETE).show();
                return;
            }
            default: {
                int initialOption = VaultMediaActivity.INITIAL_OPTION;
                String unhideTitle = activity.getResources().getString(R.string.unhide_media);
                String unhideMessage = activity.getResources().getString(R.string.are_you_sure_you_want_to_unhide_media);
                String unhideButton = activity.getResources().getString(R.string.unhide);
                new app.dialog.TwoButtonDialog(activity, unhideTitle, unhideMessage, unhideButton, new BannerAdAction(position, 1, activity), DialogCallbacks.UNHIDE).show();
                return;
            }
        }
    }
}
