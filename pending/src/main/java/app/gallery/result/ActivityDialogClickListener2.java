package app.gallery.result;

import android.content.DialogInterface;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

/**
 * Choice 0 and any choice outside 0..4 dismiss the dialog. Choices 1–4 leave it open and only read
 * a static field, which initialises that class unless the field is a compile-time constant. The
 * which-button argument is ignored.
 */
public final class ActivityDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int choice;

    public ActivityDialogClickListener2(int i) {
        this.choice = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.choice) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                // The static reads below only touch the activity classes
                int i2 = RemoveBgActivity.DEFAULT_TYPE;
                return;
            case 2:
                int i3 = PhotoEditActivity.DEFAULT_MODE;
                return;
            case 3:
                int i4 = RemoveAIEditActivity.DEFAULT_VALUE;
                return;
            case 4:
                int i5 = SearchActivity.DEFAULT_INDEX;
                return;
            default:
                int i6 = SettingActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
