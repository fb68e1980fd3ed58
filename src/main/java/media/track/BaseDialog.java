package media.track;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The base of the app's own dialogs (PropertyDialog, BottomSheetDialog): a themed AppCompat
 * dialog that its subclasses fill in onCreate.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
