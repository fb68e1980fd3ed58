package app.gallery.result;

import android.content.DialogInterface;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

/**
 * Choice 0 and any choice outside 0..4 dismiss the dialog. Choices 1–4 leave it open and only read
 * a static field, which initialises that class unless the field is a compile-time constant. The
 * which-button argument is ignored. Choices 1, 3 and 4 (the remove-background, AI edit and search
 * screens) wait in pending/ as ActivityDialogClickListener2.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int choice;

    public ActivityDialogClickListener(int i) {
        this.choice = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.choice) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int i2 = com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity.DEFAULT_TYPE;
                return;
            case 2:
                int i3 = PhotoEditActivity.DEFAULT_MODE;
                return;
            default:
                int i6 = SettingActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
