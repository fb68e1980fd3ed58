/*
 * Click listener for a RenameDialog: mode 0 only closes the dialog, while any other mode checks
 * the entered name and, if it passes, closes the dialog and hands the trimmed name to its
 * callback.
 */
package app.editor.sheet;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.binding3.SearchBarViews;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.events.EventNameBuilder;
import app.gallery.task.GalleryUtils;

public final class RenameClickListener implements View.OnClickListener {
    public final int mode;
    public final RenameDialog owner;

    public RenameClickListener(RenameDialog renameDialog, int i) {
        this.mode = i;
        this.owner = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog renameDialog = this.owner;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                renameDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                SearchBarViews searchBarViews = renameDialog.getBinding();
                AppCompatEditText editText;
                Editable editable;
                if (searchBarViews != null && (editText = searchBarViews.searchInput) != null) {
                    editable = editText.getText();
                } else {
                    editable = null;
                }
                // With no binding or input, String.valueOf turns the null editable into the text
                // null, which is not empty.
                String name = StringsKt.trim(String.valueOf(editable)).toString();
                boolean keepExtension;
                // The new file sits in the same folder as the current path; with keepExtension
                // set, path /a/b/old and name new give /a/b/new, otherwise getExt() is joined on
                // after a period.
                File file = new File(new File(renameDialog.getPath()).getParent(),
                        (keepExtension = renameDialog.keepExtension) ? name
                        : EventNameBuilder.joinWith(name, ".").append(renameDialog.getExt()).toString());
                // An empty trimmed name does nothing: no message is shown and the dialog stays
                // open.
                if (name.length() != 0) {
                    SearchBarViews currentBinding = renameDialog.getBinding();
                    Context context = renameDialog.getActivity();
                    if (currentBinding != null) {
                        AppCompatEditText input = currentBinding.searchInput;
                        if (input != null) {
                            Editable text = input.getText();
                            if (text != null) {
                                String entered = text.toString();
                                // Periods are not allowed in the entered name
                                if (entered != null && StringsKt.contains(entered, ".", false)) {
                                    String message = context.getString(R.string.period_character_are_disallowed);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    GalleryUtils.showToast(context, message);
                                    return;
                                }
                            }
                        }
                    }
                    if (file.exists()) {
                        // keepExtension selects the album message instead of the file message.
                        String message = context.getString(keepExtension ? R.string.album_name_already_exists
                                : R.string.file_name_already_exists);
                        Intrinsics.checkNotNull(message);
                        GalleryUtils.showToast(context, message);
                    } else {
                        // The dialog closes before the callback runs, and the callback gets the
                        // bare name without any extension.
                        renameDialog.dismiss();
                        renameDialog.getCallback().invoke(name);
                    }
                }
                return;
            }
        }
    }
}
