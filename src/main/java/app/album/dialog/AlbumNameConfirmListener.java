/*
 * Handles a click in a MultiTypeDialog in one of two ways, chosen by type. Type 0 closes the
 * dialog and then runs its listener. Any other type checks a new album name typed into the
 * dialog's search input and passes it to the dialog's extra callback. On that naming path the
 * dialog's binding, context and extra are cast to SearchBarViews, Activity and Function1, so the
 * dialog must hold those types.
 */
package app.album.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.GalleryUtils;
import app.dialog.MultiTypeDialog;
import app.binding3.SearchBarViews;
import app.ads.launch.StorageConstants;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AlbumNameConfirmListener implements View.OnClickListener {
    public final MultiTypeDialog dialog;

    public AlbumNameConfirmListener(MultiTypeDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    /**
     * 0 selects the close-and-notify path; every other value selects the naming path.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText;
        int i = this.type;
        MultiTypeDialog dialog = this.dialog;
        switch (i) {
            default:
                // reading this field makes sure the dialog class is initialized
                int i2 = MultiTypeDialog.initMarker;
                Editable text = null;
                SearchBarViews searchBarViews = (SearchBarViews) dialog.binding;
                if (searchBarViews != null && (appCompatEditText = searchBarViews.searchInput) != null) {
                    text = appCompatEditText.getText();
                }
                // If the binding or input is missing, text stays null and String.valueOf turns it
                // into "null", which then becomes the name. Trimming turns "  Trips  " into
                // "Trips", which is checked as ROOT_FOLDER_PATH/Trips.
                String obj = StringsKt.trim(String.valueOf(text)).toString();
                File file = new File(StorageConstants.ROOT_FOLDER_PATH + "/" + obj);
                // A blank name does nothing, and the dialog stays open.
                if (obj.length() != 0) {
                    // An existing folder gets a toast, and the dialog stays open for another try.
                    if (file.exists()) {
                        Context context = (Activity) dialog.context;
                        String string = context.getString(R.string.album_name_already_exists);
                        GalleryUtils.showToast(context, string);
                        return;
                    }
                    ((Function1) dialog.extra).invoke(obj);
                    dialog.dismiss();
                    return;
                }
                return;
            case 0:
                int i3 = MultiTypeDialog.initMarker;
                dialog.dismiss();
                dialog.listener.invoke();
                return;
        }
    }
}
