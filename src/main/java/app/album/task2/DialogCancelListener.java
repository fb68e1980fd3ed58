/*
 * Cancel listener shared by three list screens. On cancel it re-enables the select-all text in the
 * host's toolbar binding. Each host exposes that toolbar as an EditorToolbarBinding through a
 * differently named field, so each branch casts both the host and that field.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.content.DialogInterface;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.ads.splash.AdBaseActivity;
import app.binding.HomeScreenBinding;
import app.binding2.EditorToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Re-enables the select-all text when a dialog is cancelled. kind picks the host type: 0
 * AllAlbumActivity, 1 AlnoTorListActivity, anything else MediaListActivity. Any other host
 * fails the cast.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * Typed as the common base AdBaseActivity so one class serves all three screens. onCancel
     * casts it back to the concrete type that kind names.
     */
    public final AdBaseActivity host;

    public DialogCancelListener(AdBaseActivity adBaseActivity, int i) {
        this.kind = i;
        this.host = adBaseActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // kind is fixed at construction, so the same listener always takes the same branch.
        switch (this.kind) {
            case 0:
                AllAlbumActivity allAlbumActivity = (AllAlbumActivity) this.host;
                int i = AllAlbumActivity.flag;
                // A null host passes the cast but fails this check with a NullPointerException.
                Intrinsics.checkNotNullParameter(allAlbumActivity, "this$0");
                ActivityAllAlbumBinding videoProfileResolver = allAlbumActivity.binding;
                // binding is unset until the screen assigns it. A cancel before that raises
                // UninitializedPropertyAccessException, and the throw null after it never runs.
                if (videoProfileResolver != null) {
                    ((EditorToolbarBinding) videoProfileResolver.toolBarLayout).selectAllText.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                AlnoTorListActivity alnoTorListActivity = (AlnoTorListActivity) this.host;
                int i2 = AlnoTorListActivity.flag;
                Intrinsics.checkNotNullParameter(alnoTorListActivity, "this$0");
                HomeScreenBinding homeScreenBinding = alnoTorListActivity.binding;
                // Same guard as the first branch; here the toolbar is the includedItem field.
                if (homeScreenBinding != null) {
                    ((EditorToolbarBinding) homeScreenBinding.includedItem).selectAllText.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Every kind other than 0 and 1 lands here, so a wrong kind fails this cast with
                // ClassCastException.
                MediaListActivity mediaListActivity = (MediaListActivity) this.host;
                int i3 = MediaListActivity.flag;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                ActivityMediaListBinding multiLayoutBinding = mediaListActivity.binding;
                // Same guard again; the toolbar is read from toolBarLayout of the media list
                // binding.
                if (multiLayoutBinding != null) {
                    ((EditorToolbarBinding) multiLayoutBinding.toolBarLayout).selectAllText.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
