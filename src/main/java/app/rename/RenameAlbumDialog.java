package app.rename;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.functions.Function1;

/**
 * Asks for an album folder's new name (dialog_rename), filled with its current title. Save with
 * an empty name, the same name, or the name of something already in the folder's parent keeps
 * the dialog open (the last with a toast); otherwise the dialog closes and onName gets the
 * trimmed name. Cancel just closes it.
 */
public final class RenameAlbumDialog extends Dialog {
    public final Activity activity;
    public final String path;
    public final String title;
    public final Function1 onName;

    public RenameAlbumDialog(Activity activity, String path, String title, Function1 onName) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        this.path = path;
        this.title = title;
        this.onName = onName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rename);
        EditText nameField = findViewById(R.id.fileName);
        nameField.setText(title);
        nameField.setSelection(nameField.length());
        TextView cancel = findViewById(R.id.cancelButton);
        TextView save = findViewById(R.id.saveButton);
        cancel.setOnClickListener(v -> dismiss());
        save.setOnClickListener(v -> {
            Editable text = nameField.getText();
            String name = text == null ? "" : text.toString().trim();
            if (name.isEmpty() || name.equals(title)) {
                return;
            }
            File parent = new File(path).getParentFile();
            if (parent != null && new File(parent, name).exists()) {
                GalleryUtils.showToast(activity, activity.getString(R.string.album_name_already_exists));
                return;
            }
            dismiss();
            onName.invoke(name);
        });
    }
}
