package app.editor.sheet;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.GalleryUtils;
import kotlin.text.StringsKt;

/**
 * The rename dialog's buttons: 0 cancel (closes it), 1 save. Save hands a new, non-blank name to the
 * dialog's callback and closes it; an unchanged name only closes it, and a name that another entry
 * beside path already has (with the file's extension, given without its dot) shows a toast and keeps it open.
 */
public final class RenameDialogClickListener implements View.OnClickListener {
    public final RenameDialog dialog;
    public final int kind;

    public RenameDialogClickListener(RenameDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RenameDialog dialog = this.dialog;
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        String typed = dialog.getBinding() != null ? String.valueOf(dialog.getBinding().searchInput.getText()) : "";
        String name = StringsKt.trim(typed).toString();
        if (name.length() == 0) {
            return;
        }
        if (name.equals(dialog.getName())) {
            dialog.dismiss();
            return;
        }
        File parent = new File(dialog.getPath()).getParentFile();
        if (parent != null && new File(parent, name + (dialog.getExt().isEmpty() ? "" : "." + dialog.getExt())).exists()) {
            GalleryUtils.showToast(dialog.getActivity(), dialog.getActivity().getString(
                    dialog.isDefault() ? R.string.album_name_already_exists : R.string.file_name_already_exists));
            return;
        }
        dialog.getCallback().invoke(name);
        dialog.dismiss();
    }
}
